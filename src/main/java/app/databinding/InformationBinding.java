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
        super(0, root, bindingComponent);
        this.divider = divider;
        this.tagView = tagView;
    }
}
