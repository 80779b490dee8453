package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * There are no variables here. n() ignores every change and e() only clears the flags, so this
 * class never writes to the text views.
 */
public final class DateTextBinding extends SingleTextBaseBinding {

    public static final android.util.SparseIntArray viewIdMap;

    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(com.prirenia.members.R.id.date_text, 1);
    }

    public long dirtyFlags;

    public DateTextBinding(Object _bindingComponent, View root, TextView title) {
        super(_bindingComponent, root, title);
    }

    @Override
    public final void k() {
        synchronized(this) {
                // 0x1 is the only flag. It keeps j() true until e() clears it.
                this.dirtyFlags = 0x1L;
        }
        o();
    }

    @Override
    public final boolean j() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void e() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
