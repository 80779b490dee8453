package app.databinding;

import android.view.View;

/**
 * Holds a SmartTabLayout and its ViewPager, which are set once and never replaced.
 */
public abstract class TabPagerBinding extends androidx.databinding.j_2 {
    public static final int DEFAULT_VALUE;
    public final com.ogaclejapan.smarttablayout.SmartTabLayout tabLayout;
    public final androidx.viewpager.widget.ViewPager viewPager;

    static {
        // Always 0, assigned once in the static block.
        DEFAULT_VALUE = 0;
    }

    public TabPagerBinding(Object bindingComponent, View root, com.ogaclejapan.smarttablayout.SmartTabLayout tabLayout, androidx.viewpager.widget.ViewPager viewPager) {
        super(1, root, bindingComponent);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
