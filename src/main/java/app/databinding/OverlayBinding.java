/*
 * Abstract base binding that holds the shared views of an overlay screen, including two nested
 * bindings, plus an overlayViewModel field, and has no binding logic of its own. Subclasses
 * receive these views through the constructor and do the binding; setVariable() accepts no
 * variable id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.prirenia.members.views.customs.TouchInterceptLayout;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import app.handlers.MenuClickHandler;

public abstract class OverlayBinding extends ViewDataBinding {

    public final MainScreenBinding navBinding;
    public final ContentBaseBinding contentBinding;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ImageView closeIcon;
    public final LinearLayout bottomContainer;
    public final ImageView centerIcon;
    public final TouchInterceptLayout touchLayout;
    public final CircularProgressView progressView;
    public final View loadingOverlay;
    public MenuClickHandler overlayViewModel;

    public OverlayBinding(Object others, View root, MainScreenBinding tabButtonArea, ContentBaseBinding kakaotalkHeader, ImageView leftIcon, ImageView startIconHidden, ImageView closeIcon, LinearLayout bottomContainer, ImageView centerIcon, TouchInterceptLayout touchLayout, CircularProgressView progressView, View loadingOverlay) {
        // Sizes the observable field table at three slots, which bounds the local field ids
        // available to updateRegistration() in subclasses.
        super(others, root, 3);
        this.navBinding = tabButtonArea;
        this.contentBinding = kakaotalkHeader;
        this.leftIcon = leftIcon;
        // The rightIcon field takes the parameter named startIconHidden.
        this.rightIcon = startIconHidden;
        this.closeIcon = closeIcon;
        this.bottomContainer = bottomContainer;
        this.centerIcon = centerIcon;
        this.touchLayout = touchLayout;
        this.progressView = progressView;
        this.loadingOverlay = loadingOverlay;
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
