/*
 * Binds a tile's image overlay: it maps the tile root, the image view and an overlay view.
 * Whenever any dirty bit is set, it loads the image URL from the attached TileContentBinding's
 * contents into the image view. setBindingListener registers that content binding as observable
 * field 0, so its reported changes rerun the load; invalidateAll sets bit 4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.mypage.TileContentBinding;
import app.util.AppUtils;

import com.prirenia.members.R;

public final class TileOverlayBinding extends OverlayBaseBinding {

    /**
     * Only the overlay view needs an id entry, at slot 2; the tagged root and image view take
     * slots 0 and 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.tile_overlay_view, 2);
    }

    public TileOverlayBinding(Object component, View view, RelativeLayout bindingListener, ImageView contents, View overlayView) {
        super(component, view, bindingListener, contents, overlayView);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlag = 0L;
        synchronized (this) {
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String imageUrl = null;
        TileContentBinding bindingListener = this.bindingListener;
        // Mask 7 covers bits 1, 2 and 4, so a new content binding, a change of field 0 or 31, or a
        // full invalidation all reload the image.
        if ((dirtyFlag & 7L) != 0) {
            if (bindingListener != null) {
                // contents must be non-null once a content binding is attached; without one,
                // imageUrl stays null and that null is passed to the loader.
                imageUrl = bindingListener.contents.getImageUrl();
            }
        }
        if ((dirtyFlag & 7L) != 0) {
            AppUtils.loadImageOrPlaceholder(this.imageView, imageUrl);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                TileContentBinding contents = (TileContentBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                // Field 31 gets its own bit, but executeBindings() treats it the same as bit 1.
                if (fieldId == 31) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
     * binding over them.
     */
    public TileOverlayBinding(View root) {
        // 3 slots: root and image view at 0 and 1, overlay view at 2.
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private TileOverlayBinding(View root, Object[] bindings) {
        this(null, root, (RelativeLayout) bindings[0], (ImageView) bindings[1], (View) bindings[2]);
        // invalidateAll below replaces this -1 with 4, the full-invalidation bit.
        this.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        ((ImageView) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final void setBindingListener(TileContentBinding bindingListener) {
        // Registers the content binding as observable local field 0, replacing any earlier one,
        // before storing it.
        updateRegistration(0, bindingListener);
        this.bindingListener = bindingListener;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }
}
