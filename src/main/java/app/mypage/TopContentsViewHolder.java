package app.mypage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ScanItemBinding;

import com.prirenia.members.models.common.TopContentsModel;

/**
 * Only one binding is set, chosen by the view type passed in: type 1 fills binding, any other type
 * fills binding2.
 */
public final class TopContentsViewHolder extends RecyclerView.ViewHolder {

    public ScanItemBinding binding;
    public ScanItemBinding binding2;

    /**
     * Constructor
     *
     * @param adapter  Owner adapter instance
     * @param itemView The item root view instance
     * @param type     View type indicating the specific view layout
     */
    public TopContentsViewHolder(final TopContentsAdapter adapter, final View itemView, final int type) {
        super(itemView);

        // A holder created with type 1 leaves binding2 null, and one with any other type leaves
        // binding null.
        if (type == 1)
            this.binding = (ScanItemBinding) androidx.databinding.DataBindingUtil.bind(itemView);
        else
            this.binding2 = (ScanItemBinding) androidx.databinding.DataBindingUtil.bind(itemView);
    }

    /**
     * Binds to this view holder instance the given {@link TopContentsModel}
     *
     * @param model {@link TopContentsModel} instance contains the data to bind
     */
    public void bind(TopContentsModel model) {
        // Models with dispDiv "7" need a holder created with a type other than 1, because only
        // then is binding2 non-null. Every other model needs type 1.
        if (model.getDispDiv().equals("7")) {
            final CategoryLabelBinding viewModel = new CategoryLabelBinding(model);

            final ScanItemBinding binding2 = this.binding2;
            binding2.setItem(viewModel);

        } else {
            final CategoryLabelBinding viewModel = new CategoryLabelBinding(model);

            final ScanItemBinding binding = this.binding;
            binding.setItem(viewModel);
        }
    }
}
