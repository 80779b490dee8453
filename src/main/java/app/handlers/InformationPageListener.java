package app.handlers;

import androidx.viewpager.widget.ViewPager;

import app.databinding.ViewPagerBinding;

/**
 * Page listener of the news popup pager: the dot indicator is redrawn for the page now shown.
 */
public final class InformationPageListener implements ViewPager.OnPageChangeListener {
    public final Object presenter;
    public final ViewPagerBinding binding;

    public InformationPageListener(Object presenter, ViewPagerBinding binding) {
        this.presenter = presenter;
        this.binding = binding;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        this.binding.indicator.invalidate();
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
