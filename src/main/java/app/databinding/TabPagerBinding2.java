package app.databinding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Base for a material TabLayout paired with a ViewPager; subclasses pass both views in.
 */
public abstract class TabPagerBinding2 extends androidx.databinding.ViewDataBinding {

    public static final int ID_NONE = 0;

    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public TabPagerBinding2(Object _bindingComponent, View root
        , TabLayout tabLayout
        , ViewPager viewPager
        ) {
        super(_bindingComponent, root, 1);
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
