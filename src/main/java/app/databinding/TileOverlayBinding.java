package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.mypage.TileContentBinding;
import app.util.AppUtils;

import com.prirenia.members.R;

/**
 * Overlay tile binding that loads the tile content's image URL into imageView.
 */
public final class TileOverlayBinding extends OverlayBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means the listener object changed, bit 2 means its field 31 changed, and bit 4 means
     * the initial bind is pending. All three reload the image.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.tile_overlay_view, 2);
    }

    public TileOverlayBinding(Object component, View view, RelativeLayout bindingListener, ImageView contents, View overlayView) {
        super(component, view, bindingListener, contents, overlayView);
    }

    @Override
    public final void e() {
        long dirtyFlag = 0L;
        synchronized (this) {
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String imageUrl = null;
        TileContentBinding bindingListener = this.bindingListener;
        // With no bindingListener the URL stays null, and null is what the loader receives.
        if ((dirtyFlag & 7L) != 0) {
            if (bindingListener != null) {
                imageUrl = bindingListener.content.getImageUrl();
            }
        }
        if ((dirtyFlag & 7L) != 0) {
            AppUtils.loadImageOrPlaceholder(this.imageView, imageUrl);
        }
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            // Bit 4 is the initial-bind bit. Other pending bits are dropped.
            this.dirtyFlags = 4L;
        }
        this.o();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                TileContentBinding contents = (TileContentBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                // Field 31 gets its own bit, but e() treats it the same as bit 1.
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
}
