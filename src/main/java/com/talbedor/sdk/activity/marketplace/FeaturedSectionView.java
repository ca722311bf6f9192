/*
 * Shows one horizontally scrolling row of a marketplace screen. init inflates the layout and wires
 * the RecyclerView with a horizontal layout manager, item spacing and start-edge snapping.
 * bindSection later fills the row from one SectionItem: it picks the item list and binder by
 * section type, reuses an adapter cached under the section id, and writes a title with an item
 * count. The view-more label sends clicks to onClick, which opens a MarketplaceMoreFragment for
 * the stored section and uri, so bindSection must run first.
 */
package com.talbedor.sdk.activity.marketplace;

import java.util.List;
import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.CameraLayouts;
import app.resources.CameraViewIds;
import app.sdk.core.DimenIds;
import app.catalog.api.SectionItem;
import app.sdk.core.fetch.snap.EdgeSnapHelper;

import java.util.HashMap;
import java.util.Map;

class FeaturedSectionView extends RelativeLayout implements View.OnClickListener {
    // Counters for the parity checks that guard the deliberate fault branches.
    private static int guardCount;
    private static int guardStep = 1;

    /**
     * Adapters keyed by section id; when bindSection finds one here it skips building and swaps
     * the cached adapter back in.
     */
    private final Map<Integer, ItemListAdapter> adapters = new HashMap<>();
    private EdgeSnapHelper snapHelper;
    private RecyclerView recyclerView;
    private TextView titleView;
    private TextView viewMoreView;
    private WrapContentLinearLayoutManager layoutManager;
    private SectionItem section;
    private Uri sectionUri;
    private int paddingLarge;

    public FeaturedSectionView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // attachToRoot is true, so the inflated views become children of this layout and lookups
        // on view search this layout.
        View view = LayoutInflater.from(getContext()).inflate(CameraLayouts.jet_8_asset_manager_section_featured_item, this, true);
        this.paddingLarge = view.getContext().getResources().getDimensionPixelSize(DimenIds.jet_8_padding_offset_large);
        this.recyclerView = view.findViewById(CameraViewIds.jet_8_recycle_view);
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(view.getContext());
        this.layoutManager = wrapContentLinearLayoutManager;
        // Items scroll sideways.
        wrapContentLinearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.titleView = view.findViewById(CameraViewIds.j8_asset_title_text_view);
        this.viewMoreView = view.findViewById(CameraViewIds.j8_view_more_text_view);
        // The gap between items is the small padding dimension, rounded to whole pixels by
        // getDimensionPixelSize.
        this.recyclerView.addItemDecoration(new SpacingItemDecoration(view.getContext().getResources().getDimensionPixelSize(DimenIds.jet_8_padding_offset_small)));
        // onClick on this view handles the view-more tap.
        this.viewMoreView.setOnClickListener(this);
        // Snapping aligns items to the leading edge.
        this.snapHelper = new EdgeSnapHelper(Gravity.START);
        // Attaching makes a fling settle with an item aligned to the start edge instead of
        // stopping part-way.
        this.snapHelper.attachToRecyclerView(this.recyclerView);
        guardStep = (guardCount + 0x69) % 128;
    }

    @Override
    public void onClick(View view) {
        int step = guardCount + 0x7d;
        guardStep = step % 128;
        boolean hasSection;
        if (step % 2 == 0) {
            SectionItem current = this.section;
            int length = ((Object[]) null).length;
            hasSection = current != null;
        } else {
            hasSection = this.section != null;
        }
        // Before any bindSection the section is null and the click is dropped.
        if (hasSection) {
            step = guardCount + 0x71;
            guardStep = step % 128;
            boolean fromMarketplace;
            if (step % 2 != 0) {
                fromMarketplace = view.getContext() instanceof J8MarketPlaceActivity;
            } else {
                fromMarketplace = view.getContext() instanceof J8MarketPlaceActivity;
                int fault = 64 / 0;
            }
            // Only a J8MarketPlaceActivity context can show the fragment; a context that merely
            // wraps the activity fails instanceof and the click does nothing.
            if (fromMarketplace) {
                J8MarketPlaceActivity activity = (J8MarketPlaceActivity) view.getContext();
                // The section type picks the list mode sent to the more screen: 202 (collections)
                // gives 302, 205 (brands) gives 306, and any other type, such as 201 assets or 203
                // categories, gives 301.
                switch (this.section.getSectionType()) {
                    case 202:
                        activity.showFragment(MarketplaceMoreFragment.newInstance(this.sectionUri, this.section.getId(), this.section.getName(), 302));
                        step = guardStep + 0x41;
                        guardCount = step % 128;
                        if (step % 2 != 0) {
                            ((Object) null).hashCode();
                        }
                        break;
                    case 205:
                        activity.showFragment(MarketplaceMoreFragment.newInstance(this.sectionUri, this.section.getId(), this.section.getName(), 306));
                        guardCount = (guardStep + 7) % 128;
                        return;
                    default:
                        activity.showFragment(MarketplaceMoreFragment.newInstance(this.sectionUri, this.section.getId(), this.section.getName(), 301));
                        guardStep = (guardCount + 0x41) % 128;
                        return;
                }
            }
        }
        guardCount = (guardStep + 3) % 128;
    }

    /**
     * Stores the section and uri before anything else, so a later onClick opens whichever section
     * was bound last. For example, a type 203 section named "Themes" with 7 categories gets a
     * GridItemBinder adapter and the title "THEMES (7)".
     */
    void bindSection(SectionItem section, Uri uri) {
        int step = guardStep + 0x35;
        guardCount = step % 128;
        this.section = section;
        this.sectionUri = uri;
        // A cached adapter for this id skips the switch, so its items and binder stay as they were
        // first built.
        ItemListAdapter adapter = this.adapters.get(section.getId());
        int itemCount = step % 2 != 0 ? 1 : 0;
        if (adapter == null) {
            switch (section.getSectionType()) {
                case 201:
                    itemCount = section.getAssets().getItems().size();
                    adapter = new ItemListAdapter<>((List) section.getAssets().getItems(), new MarketItemViewFactory(this, uri));
                    step = guardStep + 0x5d;
                    guardCount = step % 128;
                    if (step % 2 != 0) {
                        ((Object) null).hashCode();
                    }
                    break;
                case 202:
                    itemCount = section.getCollections().getItems().size();
                    adapter = new ItemListAdapter<>(section.getCollections().getItems(), new CarouselItemBinder(this, uri));
                    guardCount = (guardStep + 0x75) % 128;
                    break;
                case 203:
                    itemCount = section.getCategories().getItems().size();
                    adapter = new ItemListAdapter<>(section.getCategories().getItems(), new GridItemBinder(this, uri));
                    guardStep = (guardCount + 0x6b) % 128;
                    break;
                case 205:
                    itemCount = section.getBrands().getItems().size();
                    adapter = new ItemListAdapter<>(section.getBrands().getItems(), new BannerItemBinder(this, uri));
                    guardStep = (guardCount + 0x45) % 128;
                    break;
                // An unknown section type leaves the adapter null, so the list keeps whatever
                // adapter it showed before.
                default:
                    break;
            }
        }
        if (adapter != null) {
            guardStep = (guardCount + 0x47) % 128;
            // Passing true removes and recycles the current rows, so rows built by another
            // section's factory are not handed to the new adapter.
            this.recyclerView.swapAdapter(adapter, true);
            guardStep = (guardCount + 0x5d) % 128;
        }
        // The name is upper-cased with the default locale and followed by the count, so "Shoes"
        // with 12 items reads "SHOES (12)".
        this.titleView.setText(String.format("%s (%d)", section.getName().toUpperCase(), Integer.valueOf(itemCount)));
        guardStep = (guardCount + 0x2f) % 128;
    }
}
