package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.j_2;

import com.prirenia.members.models.common.CouponModel;

/**
 * Abstract holder for a coupon row. Its six views are final and set once in the constructor. The
 * coupon field is not set by this constructor and stays null until assigned.
 */
public abstract class CouponItemBinding extends j_2 {
    public final LinearLayout container;
    public final TextView codeText;
    public final ImageView iconImage;
    public final TextView descriptionText;
    public final Button cancelButton;
    public final Button applyButton;
    public CouponModel coupon;

    public CouponItemBinding(Object bindingComponent, View root, LinearLayout container, TextView codeText, ImageView iconImage, TextView descriptionText, Button cancelButton, Button applyButton) {
        super(0, root, bindingComponent);
        this.container = container;
        this.codeText = codeText;
        this.iconImage = iconImage;
        this.descriptionText = descriptionText;
        this.cancelButton = cancelButton;
        this.applyButton = applyButton;
    }
}
