package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.j_2;

import com.prirenia.members.R;

public final class CoinBalanceBinding extends ImageTextBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.bg_image, 1);
        viewIdMap.put(R.id.coin_image, 2);
        viewIdMap.put(R.id.coin_count_text, 3);
    }

	/**
	 * Starts with every bit set, then the constructor's k() replaces it with 0x1; e() has nothing
	 * to bind and only clears it.
	 */
	public long dirtyFlags = -1L;

	public CoinBalanceBinding(final View root) {
		// 4 is one more than 3, the highest slot in viewIdMap.
		this(root, j_2.m(root, 4, null, viewIdMap));
	}

    private CoinBalanceBinding(final View root, final Object[] bindings) {
        // Slot 2 is mapped by id but is not passed to super.
        super(root, (ImageView) bindings[1], (TextView) bindings[3], null);
        final LinearLayout coinBalanceContainerView0 = (LinearLayout) bindings[0];
        coinBalanceContainerView0.setTag(null);
        q(root);
        k();
    }

    @Override
    public final void e() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        o();
    }

    @Override
    public final boolean n(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }
}
