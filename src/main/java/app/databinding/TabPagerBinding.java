package app.databinding;

import android.view.View;

/**
 * Holds a SmartTabLayout and its ViewPager, which are set once and never replaced.
 */
public abstract class TabPagerBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final com.ogaclejapan.smarttablayout.SmartTabLayout tabLayout;
    public final androidx.viewpager.widget.ViewPager viewPager;

    static {
        // Always 0, assigned once in the static block.
        DEFAULT_VALUE = 0;
    }

    public TabPagerBinding(Object bindingComponent, View root, com.ogaclejapan.smarttablayout.SmartTabLayout tabLayout, androidx.viewpager.widget.ViewPager viewPager) {
        super(bindingComponent, root, 1);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
