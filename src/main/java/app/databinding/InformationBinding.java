package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prirenia.members.models.common.InformationNewModel;
import com.prirenia.members.views.customs.TagView;

/**
 * Base for news rows. With a local field count of 0, the information model is never registered for
 * observation.
 */
public abstract class InformationBinding extends ViewDataBinding {


    public final View divider;
    public InformationNewModel information;
    public final TagView tagView;

    public InformationBinding(final Object bindingComponent, final View root, final View divider, final TagView tagView) {
        super(bindingComponent, root, 0);
        this.divider = divider;
        this.tagView = tagView;
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
