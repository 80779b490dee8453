package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.j_2;

import com.prirenia.members.models.common.ParagraphModel;

import app.adapters.TextBindingAdapters;

/**
 * Binds a ParagraphModel's title and detail to two text views.
 */
public final class ParagraphBinding extends j_2 {

    @NonNull
    public final TextView detailView;
    @NonNull
    public final TextView titleView;

    public long dirtyFlags;

    @Nullable
    public ParagraphModel paragraph;

    public ParagraphBinding(@NonNull final View root) {
        // 0 is passed as the first base argument; no observable field is tracked.
        super(0, root, null);

        // Three slots and no id map: 0 is the root layout, 1 the title and 2 the detail.
        final Object[] bindings = j_2.m(root, 3, null, null);

        detailView = (TextView) bindings[2];
        titleView = (TextView) bindings[1];

        // Every bit is set until k() replaces them with 2, the full-rebind bit.
        dirtyFlags = -1L;
        detailView.setTag(null);
        titleView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);

        q(root);
        k();
    }

    @Override
    public final void e() {

        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }


        final String title;
        final String detail;
        // paragraph is a public field and assigning it sets no dirty bit. Only a flagged pass
        // reads it again.
        final ParagraphModel paragraph = this.paragraph;

        // 3 means bit 1 or the full-rebind bit 2. With a null paragraph, both texts are set to
        // null.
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
            TextBindingAdapters.setText(this.detailView, detail);
            TextBindingAdapters.setText(this.titleView, title);
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        o();
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * No observable field is tracked, so this always returns false.
     */
    @Override
    public final boolean n(final int localFieldId, final int fieldId, final Object object) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
