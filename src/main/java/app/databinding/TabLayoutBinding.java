package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Unlike the sibling base bindings, passes 1 rather than 0 as the first constructor argument.
 * LAYOUT_ID is 0.
 */
public abstract class TabLayoutBinding extends ViewDataBinding {

    public static final int LAYOUT_ID;
    public final SmartTabLayout tabLayout;
    public final ViewPager viewPager;

    static {
        LAYOUT_ID = 0;
    }

    public TabLayoutBinding(Object obj, View v, SmartTabLayout smartTabLayout, ViewPager viewPager2) {
        super(obj, v, 1);
        this.tabLayout = smartTabLayout;
        this.viewPager = viewPager2;
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
