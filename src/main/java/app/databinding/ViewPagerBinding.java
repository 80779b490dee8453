/*
 * Abstract binding holding an image view, a ViewPager with its ViewPagerIndicator, and a host
 * reference assigned from outside. It has no binding variables, so setVariable rejects every id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.prirenia.members.views.customs.ViewPagerIndicator;

public abstract class ViewPagerBinding extends ViewDataBinding {

    public static final int LAYOUT_ID;
    /**
     * The constructor leaves this null; it is assigned directly by the code that uses the binding.
     */
    public androidx.appcompat.app.e_2 host;
    public final ImageView imageView;
    public final ViewPagerIndicator indicator;
    public final ViewPager pager;

    static {
        LAYOUT_ID = 0;
    }

    public ViewPagerBinding(Object obj, View v, ImageView imageView2, ViewPager viewPager, ViewPagerIndicator viewPagerIndicator) {
        // A local field count of 0: this binding observes no objects.
        super(obj, v, 0);
        this.imageView = imageView2;
        this.pager = viewPager;
        this.indicator = viewPagerIndicator;
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
