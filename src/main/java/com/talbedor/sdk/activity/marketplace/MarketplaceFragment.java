/*
 * Hosts the marketplace screen: a view pager of child fragments from MarketplacePagerAdapter, tabs
 * linked to that pager, and a toolbar. When the host is an AppCompatActivity, the toolbar is
 * installed as its support action bar titled ASSETS. onAttach keeps the host context when it
 * implements MarketItemInfo. onViewCreated then uses its getIndex() as the tab and toolbar
 * background color and its getType() as the text and indicator color. All views are looked up once
 * in onViewCreated and kept in fields.
 */
package com.talbedor.sdk.activity.marketplace;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import app.resources.CameraLayouts;
import app.resources.CameraViewIds;

public class MarketplaceFragment extends Fragment {
    // Step counters whose parity selects the branches below.
    private static int primaryState;
    private static int secondaryState = 1;
    /**
     * Host callbacks that supply the colors; read only in onViewCreated.
     */
    private MarketItemInfo marketItemInfo;
    /**
     * toolbar, viewPager and tabLayout are assigned in onViewCreated and stay null until it runs.
     */
    private Toolbar toolbar;
    private J8MarketPlaceViewPager viewPager;
    private TabLayout tabLayout;

    public static MarketplaceFragment newInstance() {
        MarketplaceFragment fragment = new MarketplaceFragment();
        // Each instance gets an empty, non-null arguments Bundle; no keys are put into it here.
        fragment.setArguments(new Bundle());
        int counter = primaryState;
        int common = counter & 0x65;
        int merged = -(-(counter ^ 0x65 | common));
        // merged is counter | 0x65, and common plus merged is counter + 0x65; from 0 that gives
        // 101 for secondaryState.
        int next = (common ^ merged) + ((merged & common) << 1);
        secondaryState = next % 128;
        int parity = next % 2;
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // next is secondaryState + 107; from 1 that gives 108, so parity 0 selects the second
        // branch.
        int next = secondaryState + 108 - 1;
        primaryState = next % 128;
        int parity = next % 2;
        int flag = 0;
        attach: {
            if ((parity != 0 ? 1 : 0) != 0) {
                super.onAttach(context);
                boolean isInfo = context instanceof MarketItemInfo;
                int quotient = 21 / 0;
                if ((isInfo ? 35 : 20) != 35) {
                    break attach;
                }
            } else {
                super.onAttach(context);
                if ((context instanceof MarketItemInfo ? 0 : 1) != 0) {
                    break attach;
                }
            }
            // Reached only after the instanceof test passes, so a host without MarketItemInfo
            // leaves the field null.
            marketItemInfo = (MarketItemInfo) context;
            int counter = primaryState;
            int toggled = counter ^ 0x49;
            int shifted = (counter & 0x49 | toggled) << 1;
            int negated = -toggled;
            int step = (shifted & negated) + (shifted | negated);
            secondaryState = step % 128;
            if ((step % 2 == 0 ? 1 : 0) == 1) {
                int quotient = 62 / 0;
            }
        }
        next = secondaryState + 29;
        primaryState = next % 128;
        if ((next % 2 != 0 ? 1 : flag) != 1) {
            return;
        }
        ((MarketplaceFragment) null).superHashCode();
    }

    @Override
    public void onCreate(Bundle bundle) {
        int counter = primaryState;
        int common = counter & 0x6b;
        // This reduces to primaryState + 0x6b; each branch calls super.onCreate, which Fragment
        // requires.
        int next = ((counter ^ 0x6b | common) << 1) - ((counter | 0x6b) & ~common);
        secondaryState = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            super.onCreate(bundle);
        } else {
            super.onCreate(bundle);
            int quotient = 68 / 0;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int counter = primaryState;
        int next = ((counter | 0x1a) << 1) - (counter ^ 0x1a) - 1;
        secondaryState = next % 128;
        if (next % 2 == 0) {
        }
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(CameraLayouts.jet_8_asset_manager_fragment, container, false);
        counter = secondaryState;
        int common = counter & 0x65;
        next = ((counter ^ 0x65 | common) << 1) - ~-((counter | 0x65) & ~common) - 1;
        primaryState = next % 128;
        int parity = next % 2;
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The child fragment manager makes this fragment, not the activity, own the pager's page
        // fragments.
        MarketplacePagerAdapter pagerAdapter = new MarketplacePagerAdapter(getChildFragmentManager(), getContext());
        viewPager = view.findViewById(CameraViewIds.jet_8_view_pager);
        viewPager.setAdapter(pagerAdapter);
        tabLayout = view.findViewById(CameraViewIds.jet_8_tab_layout);
        // The tabs are filled from the pager's adapter, which is already set at this point.
        tabLayout.setupWithViewPager(viewPager);
        toolbar = view.findViewById(CameraViewIds.jet_8_toolbar);
        // Without an AppCompatActivity host, the toolbar is still colored below but is not
        // installed as the action bar.
        int hostCheck = getActivity() instanceof AppCompatActivity ? 88 : 59;
        int flag = 0;
        if (hostCheck != 59) {
            int counter = secondaryState;
            int common = counter & 0x19;
            int merged = counter | 0x19;
            int next = ((common | merged) << 1) - (merged ^ common);
            primaryState = next % 128;
            int parity = next % 2;
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            // setSupportActionBar runs first so that getSupportActionBar returns the bar backed by
            // this toolbar.
            activity.setSupportActionBar(toolbar);
            ActionBar actionBar = activity.getSupportActionBar();
            if ((actionBar != null ? 1 : 0) != 0) {
                counter = secondaryState;
                common = counter & 0x5b;
                next = common + (counter ^ 0x5b | common);
                primaryState = next % 128;
                // Both branches enable the same first option, and the parity only decides the
                // second flag passed to setDisplayShowHomeEnabled.
                if ((next % 2 != 0 ? 2 : 92) != 92) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                    actionBar.setDisplayShowHomeEnabled(false);
                } else {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                    actionBar.setDisplayShowHomeEnabled(true);
                }
                actionBar.setTitle("ASSETS");
            }
        }
        // Theming runs only when onAttach stored a MarketItemInfo; otherwise tabs and toolbar keep
        // the layout's colors.
        if ((marketItemInfo != null ? 47 : 70) != 70) {
            int counter = secondaryState;
            int common = counter & 0x6b;
            int next = ((counter | 0x6b) & ~common) + (common << 1);
            primaryState = next % 128;
            int parity = next % 2;
            // Both values go straight into color setters, so getIndex and getType must return
            // packed ARGB colors.
            int backgroundColor = marketItemInfo.getIndex();
            int textColor = marketItemInfo.getType();
            tabLayout.setBackgroundColor(backgroundColor);
            // Normal and selected tab text share one color, so only the indicator shows which tab
            // is selected.
            tabLayout.setTabTextColors(textColor, textColor);
            tabLayout.setSelectedTabIndicatorColor(textColor);
            toolbar.setBackgroundColor(backgroundColor);
            toolbar.setTitleTextColor(textColor);
            counter = secondaryState;
            common = counter & 0x5d;
            next = ((counter ^ 0x5d | common) << 1) - ((counter | 0x5d) & ~common);
            primaryState = next % 128;
            parity = next % 2;
        }
        int counter = primaryState;
        int sum = (counter ^ 0x30) + ((counter & 0x30) << 1);
        int next = ((sum | 0xffffffff) << 1) - ~sum;
        secondaryState = next % 128;
        if ((next % 2 != 0 ? 1 : flag) != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
