/*
 * Holds an empty binding for the home carousel layout whose only state is a dirty flag.
 * invalidateAll sets the flag to 1 and executeBindings clears it; no field or variable can set it
 * again.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binds the home carousel layout. It binds no views and has no variables; only its root carries
 * the layout's tag.
 */
public final class HomeCarouselBinding extends ViewDataBinding {

    public long dirtyFlags = -1L;

    public HomeCarouselBinding(View root) {
        super((Object) null, root, 0);
        // The root's tag is cleared before setRootTag; no view slots are mapped.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is refused with false.
        return false;
    }
}
