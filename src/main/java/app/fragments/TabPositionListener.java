/*
 * Maps the selected tab to the barcode reader's startupFormat, where position 0 gives 1 and any
 * other position gives 2; reselection and unselection are ignored.
 */
package app.fragments;

import com.google.android.material.tabs.TabLayout;

public final class TabPositionListener implements TabLayout.OnTabSelectedListener {

    public final BarcodeReaderFragment fragment;

    public TabPositionListener(BarcodeReaderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        fragment.startupFormat = tab.getPosition() == 0 ? 1 : 2;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
