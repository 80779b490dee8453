/*
 * Abstract binding for an item layout that exposes its views as final fields: three images, an
 * action button, and title and subtitle texts. It also holds price and count texts that may be
 * null. Subclasses supply setViewModel, which receives the CartItemPresenter.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.handlers.CartItemPresenter;

public abstract class ItemBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView iconAlt;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    @Nullable
    public final TextView countView;

    @Nullable
    public final TextView priceView;

    @Nullable
    public CartItemPresenter mViewModel;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ItemBinding(@Nullable Object _bindingComponent, @NonNull View _root, @NonNull ImageView icon, @NonNull ImageView iconAlt, @NonNull Button actionButton, @NonNull ImageView badge, @NonNull TextView titleView, @NonNull TextView subtitleView, @Nullable TextView priceView, @Nullable TextView countView) {
        // Reserves one observable-field slot, then stores each view as passed, the nullable price
        // and count views included.
        super(_bindingComponent, _root, 1);
        this.icon = icon;
        this.iconAlt = iconAlt;
        this.actionButton = actionButton;
        this.badge = badge;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.countView = countView;
    }

    /**
     * Implemented by subclasses; setVariable never routes to it, so callers must call it directly
     * to set the presenter.
     */
    public abstract void setViewModel(@Nullable CartItemPresenter viewModel);

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
