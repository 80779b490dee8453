/*
 * Data binding that attaches one click handler, tied to the bound PrefectureSelectFragment, to the
 * dialog container of the item_weather_region_header layout. Bit 0x1 of dirtyFlags marks an item
 * change, from setItem or from property 0 of the observed item, and bit 0x2 marks the initial bind
 * from invalidateAll. executeBindings rebinds the container when either bit is set and otherwise
 * does nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.handlers.PrefectureSelectFragment;
import app.util.AppUtils;
import androidx.databinding.DataBindingUtil;
import com.prirenia.members.R;
import android.view.LayoutInflater;

public final class DialogFrameBinding extends androidx.databinding.ViewDataBinding {

    public PrefectureSelectFragment item;
    public androidx.appcompat.app.b_2 dialog;
    public long dirtyFlags;
    public final FrameLayout dialogContainer;
    public DialogFrameBinding(final View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 3, null, null));
    }
    private DialogFrameBinding(final View view, final Object[] b) {
        super(null, view, 1);
        // -1 is replaced by 2 in invalidateAll below, so the first pass sees only the initial-bind
        // bit.
        this.dirtyFlags = -1L;
        ((LinearLayout) b[0]).setTag((Object)null);
        ((FrameLayout) (this.dialogContainer = (FrameLayout) b[1])).setTag((Object)null);
        ((FrameLayout) b[2]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock, so a change made while this pass runs sets a
        // bit that survives for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final PrefectureSelectFragment item = this.item;
        androidx.appcompat.app.b_2 onClickHandler = null;
        // The handler is created once and reused on later passes; with a null item it stays null,
        // and null is what setClickListener receives.
        if ((dirtyFlags & 0x3L) != 0x0L && item != null) {
            if (this.dialog == null) {
                this.dialog = new androidx.appcompat.app.b_2(11);
            }
            onClickHandler = this.dialog;
            onClickHandler.b = item;
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            AppUtils.setClickListener(onClickHandler, this.dialogContainer);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only property 0 of the item registered as local field 0 marks the binding dirty; any
        // other change returns false and triggers no rebind.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
            return true;
        }
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public final void setItem(PrefectureSelectFragment item) {
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }

    public static DialogFrameBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.item_weather_region_header, null, false, DataBindingUtil.getDefaultComponent());
    }
}
