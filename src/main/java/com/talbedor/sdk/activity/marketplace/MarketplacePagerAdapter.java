package com.talbedor.sdk.activity.marketplace;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.sdk.core.R;
import java.lang.ref.WeakReference;

/**
 * Pager whose page count and titles both come from the same string array, so they stay in step.
 */
class MarketplacePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Weak references let the fragment manager own the fragments; a cached entry can turn null
     * once one is collected.
     */
    private final SparseArray<WeakReference<Fragment>> fragments = new SparseArray<>();
    /** Holds a newly created fragment strongly until the base class has asked for it. */
    private Fragment pending;
    private final String[] titles;

    public MarketplacePagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.titles = context.getResources().getStringArray(R.array.jet_8_asset_manager_title);
    }

    // Creates the page's fragment on first use, before the base class asks for it.
    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        // Position 1 and 2 get their own fragment types; 0 and every other index fall back to
        // MarketPlaceFragment.
        if (this.fragments.get(i) == null) {
            if (i == 1) {
                this.pending = MarketplaceFragment4.newInstance();
            } else if (i == 2) {
                this.pending = MarketplaceFragment3.newInstance();
            } else {
                this.pending = MarketPlaceFragment.newInstance();
            }
            this.fragments.put(i, new WeakReference<>(this.pending));
        }
        try {
            return super.instantiateItem(viewGroup, i);
        } finally {
            this.pending = null;
        }
    }

    @Override
    public CharSequence getPageTitle(int i) {
        // An index outside the titles array throws ArrayIndexOutOfBoundsException.
        return this.titles[i];
    }

    // Returns the fragment cached for this position, or null if there is none.
    @Override
    public Fragment getItem(int i) {
        WeakReference<Fragment> weakReference = this.fragments.get(i);
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // The cache entry is dropped before the base class destroys the page, so the next
        // instantiate builds a new fragment.
        this.fragments.remove(i);
        super.destroyItem(viewGroup, i, obj);
    }

    @Override
    public int getCount() {
        return this.titles.length;
    }
}
