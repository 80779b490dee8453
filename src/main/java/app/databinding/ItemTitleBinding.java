/*
 * Binds an s_2 item to a title row. The item's b value becomes the title text, and a cached b_2
 * listener, created once with 8 and pointed at the item, is attached to the action button. setItem
 * marks bit 1 and invalidateAll marks bit 2; either one makes executeBindings update both views.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.b_2;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.emoji2.text.s_2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.AppUtils;

public final class ItemTitleBinding extends ViewDataBinding {
    public static final int sLayoutFlags = 0;
    public s_2 mItem;
    public b_2 mCallback;
    public long mDirtyFlags = -1L;
    public final TextView mTitleView;
    public final AppCompatButton mActionButton;

    public ItemTitleBinding(final View view) {
        // No id map is passed, so all three slots come from the layout's tagged views: the root,
        // the title and the button.
        this(view, mapBindings(null, view, 3, null, null));
    }

    private ItemTitleBinding(final View view, final Object[] mapBindings) {
        super(null, view, 0);
        ((RelativeLayout)mapBindings[0]).setTag((Object)null);
        (this.mTitleView = (TextView)mapBindings[1]).setTag((Object)null);
        (this.mActionButton = (AppCompatButton)mapBindings[2]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final s_2 mItem = this.mItem;
        final long changed = dirtyFlags & 0x3L;
        b_2 action;
        String title;
        // With no item, both the title text and the button listener are set from null.
        if (changed != 0x0L && mItem != null) {
            action = this.mCallback;
            if (action == null) {
                action = new b_2(8);
                this.mCallback = action;
            }
            // The same listener instance is reused across items; only its b field is repointed.
            action.b = mItem;
            title = mItem.b;
        } else {
            action = null;
            title = null;
        }
        if (changed != 0x0L) {
            TextViewBindingAdapter.setText(this.mTitleView, title);
            AppUtils.setClickListener(action, this.mActionButton);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public final void setItem(androidx.emoji2.text.s_2 mItem) {
        this.mItem = mItem;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies id 80 and schedules a rebind. The item is not registered for observation, so
        // later changes inside it need another setItem call.
        notifyPropertyChanged(80);
        requestRebind();
    }
}
