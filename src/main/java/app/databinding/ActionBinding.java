package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.j_2;

import app.handlers.TutorialController;

/**
 * Base for a layout with one action button and an optional TutorialController model.
 */
public abstract class ActionBinding extends j_2 {

    public static final int LAYOUT_ID = 0;

    @NonNull
    public final Button actionButton;

    @Nullable
    public TutorialController model;

    public ActionBinding(@Nullable final Object bindingComponent, @NonNull final View root,
                         @NonNull final Button actionButton) {
        // Passes 1 as the first base argument, where the classes without a model pass 0.
        super(1, root, bindingComponent);
        this.actionButton = actionButton;
    }
}
