/*
 * Adds a footer row to a list view whenever a full invalidate is bound. The constructor maps two
 * slots (root LinearLayout and ListView) and calls invalidateAll, which sets bit 2.
 * executeBindings adds the item_list_footer_24 footer only when bit 2 is present. A
 * PrefectureSelectFragment observed in slot 0 sets bit 1 on a whole-object change, which starts a
 * rebind but adds no footer.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import app.handlers.PrefectureSelectFragment;
import app.util.AppUtils;

import com.prirenia.members.R;
import androidx.databinding.DataBindingUtil;

public final class ListFooterBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    public final ListView listView;
    public long dirtyFlags;

    public ListFooterBinding(final View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, null));
    }

    private ListFooterBinding(final View root, final Object[] array) {
        super(null, root, 1);
        // Slot 1 is the list view. Slot 0 is the root and is not kept.
        this.listView = (ListView) array[1];
        this.dirtyFlags = -1;
        ((LinearLayout) array[0]).setTag(null);
        this.listView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 2 leads to the footer call. A model change alone reruns binding without
        // reaching it, while every invalidateAll reaches it again.
        if ((flags & 0x2) != 0x0) {
            AppUtils.addListFooter(this.listView, R.layout.item_list_footer_24);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Only a whole-object change (field 0) is recorded. Other property ids return false and
        // leave the flags unchanged.
        final PrefectureSelectFragment model = (PrefectureSelectFragment) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Looks the binding up through data binding's mapper for the fragment_weather_region layout.
     * The cast assumes the mapper returns this class for that view.
     */
    public static ListFooterBinding bind(View view) {
        return (ListFooterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_weather_region);
    }
}
