/*
 * Shows a ParagraphModel's title and detail in two text views. setParagraph stores the model and
 * sets bit 1, invalidateAll sets bit 2, and executeBindings copies both strings when either bit is
 * present; a null model clears both views. No object is observed, so model changes appear only
 * after setParagraph is called again.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prirenia.members.models.common.ParagraphModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ParagraphBinding extends ViewDataBinding {

    @NonNull
    public final TextView detailView;
    @NonNull
    public final TextView titleView;

    public long dirtyFlags;

    @Nullable
    public ParagraphModel paragraph;

    public ParagraphBinding(@NonNull final View root) {
        // Passes no local field slots, matching onFieldChange ignoring every notice.
        super(null, root, 0);

        // Three slots and no id table: slot 0 is the root, 1 the title and 2 the detail, each
        // found by its binding tag.
        final Object[] bindings = ViewDataBinding.mapBindings(null, root, 3, null, null);

        detailView = (TextView) bindings[2];
        titleView = (TextView) bindings[1];

        // Every bit is set until invalidateAll() replaces them with 2, the full-rebind bit.
        dirtyFlags = -1L;
        detailView.setTag(null);
        titleView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        final long dirtyFlags;
        // Taking and zeroing the flags under the lock keeps a setParagraph made during the pass
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }


        final String title;
        final String detail;
        final ParagraphModel paragraph = this.paragraph;

        // Mask 3 covers bits 1 and 2; after setParagraph the flags are 1, 1 & 3 = 1, and both
        // texts are rewritten.
        if ((dirtyFlags & 3L) != 0L) {
            if (paragraph == null) {
                title = null;
                detail = null;
            } else {
                title = paragraph.getTitle();
                detail = paragraph.getDetail();
            }
        } else {
            title = null;
            detail = null;
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.detailView, detail);
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public final void setParagraph(ParagraphModel paragraph) {
        // The model is stored before bit 1 is set so the scheduled pass reads it.
        this.paragraph = paragraph;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }
}
