/*
 * Abstract base that holds a TouchInterceptLayout, a ViewPager and its ViewPagerIndicator for a
 * subclass to bind. The constructor stores them and reserves one observable slot.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.prirenia.members.views.customs.TouchInterceptLayout;
import com.prirenia.members.views.customs.ViewPagerIndicator;

public abstract class TouchInterceptPagerBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    public final TouchInterceptLayout touchIntercept;
    public final ViewPager viewPager;
    public final ViewPagerIndicator viewPagerIndicator;

    /**
     * The order is intercept layout, then pager, then indicator. Subclasses map slots into this
     * order.
     */
    public TouchInterceptPagerBinding(Object bindingComponent, View root, TouchInterceptLayout touchInterceptLayout, final ViewPager viewPager2, final ViewPagerIndicator viewPagerIndicator2) {
        super(bindingComponent, root, 1);
        this.touchIntercept = touchInterceptLayout;
        this.viewPager = viewPager2;
        this.viewPagerIndicator = viewPagerIndicator2;
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
