/*
 * Holds the views of a coupon list item (code text, icon, description, and cancel and apply
 * buttons inside a container) plus the CouponModel they show, all passed in or set from outside.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prirenia.members.models.common.CouponModel;

public abstract class CouponItemBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView codeText;
    public final ImageView iconImage;
    public final TextView descriptionText;
    public final Button cancelButton;
    public final Button applyButton;
    /**
     * This is public and never set here, so anything reading it must allow for null.
     */
    public CouponModel coupon;

    public CouponItemBinding(Object bindingComponent, View root, LinearLayout container, TextView codeText, ImageView iconImage, TextView descriptionText, Button cancelButton, Button applyButton) {
        // The 0 reserves no observable-field slots, so nothing is registered for property changes.
        super(bindingComponent, root, 0);
        this.container = container;
        this.codeText = codeText;
        this.iconImage = iconImage;
        this.descriptionText = descriptionText;
        this.cancelButton = cancelButton;
        this.applyButton = applyButton;
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
