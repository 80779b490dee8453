package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.j_2;

import app.adapters.TextBindingAdapters;
import app.util.AppUtils;
import com.prirenia.members.models.common.TopContentsModel;

public final class TopContentsBinding extends j_2 {
    public long mDirtyFlags = -1;

    @NonNull
    public final TextView mboundView2;

    @NonNull
    public final TextView mboundView3;

    @NonNull
    public final ImageView thumb;

    @Nullable
    public TopContentsModel mModel;

    /**
     * Maps four views. Index 0 is the root layout, 1 the thumbnail, and 2 and 3 the two text
     * views; each has its tag cleared after lookup.
     */
    public TopContentsBinding(View root) {
        super(0, root, null);
        Object[] bindings = j_2.m(root, 4, null, null);
        this.thumb = (ImageView) bindings[1];
        this.mDirtyFlags = -1L;
        this.thumb.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        q(root);
        k();
    }

    @Override
    public final void e() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null model leaves all four values null, and they are still handed to the setters
        // below. The views get null rather than being skipped.
        TopContentsModel model = mModel;


        String imageUrl = null;
        String contentsNo = null;
        String startDate = null;
        String text = null;

        // 0x3 covers bit 0x2 from k() plus bit 0x1. n() never sets a bit, so only k() marks this
        // binding dirty.
        if ((dirtyFlags & 0x3L) != 0) {


            if (model != null) {
                contentsNo = model.getContentsNo();
                startDate = model.getStartDate();
                text = model.getText();
                imageUrl = model.getImageUrl();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            AppUtils.loadImageOrPlaceholder(this.thumb, imageUrl);
            TextBindingAdapters.setText(this.mboundView2, text);
            // Runs after setText on the same view, and is given contentsNo rather than the text.
            AppUtils.setFavoriteTextColor(this.mboundView2, contentsNo);
            AppUtils.setMonthDay(this.mboundView3, startDate);
        }
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        o();
    }

    @Override
    public final boolean n(int localFieldId, int bindingId, Object object) {
        return false;
    }

}
