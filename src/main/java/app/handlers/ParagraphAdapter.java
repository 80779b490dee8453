/*
 * Renders paragraphs from an RxSingleChain into a list with no tappable rows, binding each row to
 * its ParagraphModel through data binding and reusing row bindings kept in the view tag.
 */
package app.handlers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.databinding.ParagraphBinding;

import com.prirenia.members.R;
import com.prirenia.members.models.common.ParagraphModel;

import credential.RxSingleChain;

import java.util.List;

    /**
     * List adapter over source.paragraphs, read as List<ParagraphModel>. The count follows that list
     * directly.
     */
    public final class ParagraphAdapter extends BaseAdapter {
    /**
     * Its context builds the inflater, and its paragraphs list is read on each call rather than
     * copied.
     */
    public final RxSingleChain source;
    public final LayoutInflater inflater;
    public ParagraphAdapter(RxSingleChain source) {
        this.source = source;
        this.inflater = LayoutInflater.from((Context) this.source.context);
    }

    @Override
    public final boolean isEnabled(int position) {
        // Every row is disabled, so none reacts to taps.
        return false;
    }

    @Override
    public final int getCount() {
        return ((List) this.source.paragraphs).size();
    }

    @Override
    public final Object getItem(int position) {
        // No item object is exposed; callers must read source.paragraphs.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so they do not stay with an item when the list changes.
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        ParagraphBinding binding;
        // A new row inflates item_paragraph and stores its binding as the root's tag; a recycled
        // row recovers the binding from that tag, so recycled views must come from this adapter.
        if (view == null) {
            binding = (ParagraphBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_paragraph, viewGroup, false);
            binding.getRoot().setTag(binding);
        } else {
            binding = (ParagraphBinding) view.getTag();
        }
        ParagraphModel paragraphModel = ((List<ParagraphModel>) this.source.paragraphs).get(position);

        binding.setParagraph(paragraphModel);
        return binding.getRoot();
    }
}
