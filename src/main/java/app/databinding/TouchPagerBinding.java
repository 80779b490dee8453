/*
 * Abstract base binding for a pager layout: a view pager inside a touch-intercepting layout, plus
 * a page indicator. All three views are exposed as final fields. The super call reserves one
 * observable field slot for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.prirenia.members.views.customs.TouchInterceptLayout;
import com.prirenia.members.views.customs.ViewPagerIndicator;

public abstract class TouchPagerBinding extends androidx.databinding.ViewDataBinding {

    public static final int ID_NONE = 0;

    public final ViewPagerIndicator indicator;
    public final TouchInterceptLayout touchLayout;
    public final ViewPager viewPager;

    public TouchPagerBinding(Object _bindingComponent, View root
        , TouchInterceptLayout touchLayout
        , ViewPager viewPager
        , ViewPagerIndicator indicator
        ) {
        super(_bindingComponent, root, 1);
        this.indicator = indicator;
        this.touchLayout = touchLayout;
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
