package app.handlers;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;

import app.databinding.MainControlsBinding;
import app.http.DialogResultHandler;

/**
 * Barcode reader tabs: choosing a tab gives the screen a new reading state, 1 (barcode) for the
 * first tab and 2 (QR code) for the second, so the hint text and the focus frame follow the tab.
 */
public final class ReaderModeTabListener implements TabLayout.OnTabSelectedListener {
    public final ShoppingSessionController controller;
    public final MainControlsBinding binding;

    public ReaderModeTabListener(ShoppingSessionController controller, MainControlsBinding binding) {
        this.controller = controller;
        this.binding = binding;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int format = tab.getPosition() == 0 ? 1 : 2;
        binding.setState(new DialogResultHandler((FragmentActivity) controller.context, format));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
