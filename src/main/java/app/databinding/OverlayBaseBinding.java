/*
 * Abstract base for overlay bindings that keeps the root layout, image view and content view
 * passed in by a subclass, plus a mutable TileContentBinding reference.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.mypage.TileContentBinding;

public abstract class OverlayBaseBinding extends ViewDataBinding {

    /**
     * Not set by this class, so it stays null until other code assigns it.
     */
    public TileContentBinding bindingListener;

    public final RelativeLayout rootLayout;
    public final ImageView imageView;
    public final View contentView;

    public OverlayBaseBinding(Object bindingComponent, View root
        , RelativeLayout rootLayout
        , ImageView imageView
        , View contentView
        ) {
        // Reserves one observable slot in which a subclass can register its variable.
        super(bindingComponent, root, 1);
            this.rootLayout = rootLayout;
            this.imageView = imageView;
            this.contentView = contentView;
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
