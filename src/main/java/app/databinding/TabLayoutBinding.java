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
        super(1, v, obj);
        this.tabLayout = smartTabLayout;
        this.viewPager = viewPager2;
    }
}
