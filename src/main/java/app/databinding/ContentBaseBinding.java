/*
 * Abstract base that holds the views of a content screen: a title, a container, a divider, four
 * icons, five rows and four labels, plus a MenuClickHandler presenter field. It only stores
 * references. Subclasses do the view mapping and the binding passes.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.handlers.MenuClickHandler;

public abstract class ContentBaseBinding extends androidx.databinding.ViewDataBinding {
    // variables
    public MenuClickHandler presenter;
    // views
    public final View divider;
    public final TextView titleText;
    public final FrameLayout container;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;
    public final RelativeLayout row1;
    public final RelativeLayout row2;
    public final RelativeLayout row3;
    public final RelativeLayout row4;
    public final RelativeLayout row5;

    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;

    public ContentBaseBinding(Object bindingComponent, View root, View divider, TextView titleText, FrameLayout container, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4, RelativeLayout row1, RelativeLayout row2, RelativeLayout row3, RelativeLayout row4, RelativeLayout row5, final TextView label1, final TextView label2, final TextView label3, final TextView label4) {
        // Reserves one observable slot for subclasses to register an object in.
        super(bindingComponent, root, 1);
        this.divider = divider;
        this.titleText = titleText;
        this.container = container;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;

        // The labels are stored like the other views. There are five rows but only four icons and
        // four labels.
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
