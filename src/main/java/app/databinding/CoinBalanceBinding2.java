/*
 * Binds a coin view model to a title text and a clickable container. setTitleHandler registers the
 * model in observable slot 0 and marks bit 0x1. Later property changes of that model arrive
 * through onFieldChange and onChangeModel, which also set bits. executeBindings takes a snapshot
 * of the bits, clears them, then pushes the holding-coin text and a click listener built around
 * the handler. Every read and write of mDirtyFlags is synchronized on the binding, so setters and
 * the rebind pass always see one consistent set of bits.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.handlers.CoinBase;
import app.mypage.CoinViewModel;
import app.util.AppUtils;
import com.prirenia.members.R;
import com.prirenia.members.models.common.CoinModel;

/**
 * Dirty bits: 0x1 when the model's field 0 changes, 0x2 when field 26 changes, 0x4 from invalidateAll().
 * Example: a field-26 change alone (0x2) refreshes the text but leaves the container's listener
 * alone, because 0x2 & 0x5 is 0.
 */
public final class CoinBalanceBinding2 extends TitleBinding {

    /**
     * Maps the two views that have ids but no binding expressions to slots 3 and 4 of the array
     * that mapBindings returns.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @Nullable
    public androidx.appcompat.app.b_2 coinState;
    /**
     * Starts with all bits set; the View constructor then ends with invalidateAll, which replaces
     * the value with 0x4.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final FrameLayout container;

    static {
        sViewsWithIds.put(R.id.coin_image, 3);
        sViewsWithIds.put(R.id.coin_unit, 4);
    }

    public CoinBalanceBinding2(View root) {
        // Five slots: index 0 is the root LinearLayout, 1 the title text, 2 the container, and 3
        // and 4 come from sViewsWithIds.
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    // The mapped views are needed before the super constructor call.
    private CoinBalanceBinding2(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[1]);
        ImageView coinImage = (ImageView) bindings[3];
        TextView coinUnit = (TextView) bindings[4];
        this.mDirtyFlags = -1L;
        this.titleView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.container = (FrameLayout) bindings[2];
        this.container.setTag(null);
        setRootTag(root);
        // Queues a first full bind; with no handler set yet, that pass sets the title text to null
        // and puts a null listener on the container.
        invalidateAll();
    }

    /**
     * Only property ids 0 and 26 mark the binding dirty; returning false for any other id tells
     * ViewDataBinding that no rebind is needed.
     */
    private boolean onChangeModel(CoinViewModel model, int bindingId) {
        switch (bindingId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 26:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String titleHandlerCoinHoldingCoin = null;
        CoinBase titleHandler = this.titleHandler;

        final CoinModel titleHandlerCoin;
        androidx.appcompat.app.b_2 coinState = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {
                if (titleHandler != null) {
                    // coinState is created once, with argument 9, and reused on later passes; each
                    // pass only points its field b at the current handler.
                    coinState = this.coinState;
                    if (coinState == null) {
                        coinState = new androidx.appcompat.app.b_2(9);
                        this.coinState = coinState;
                    }
                    coinState.b = titleHandler;
                }
            }
            if (titleHandler != null) {
                // read titleHandler.coin
                titleHandlerCoin = titleHandler.coin;


                if (titleHandlerCoin != null) {
                    titleHandlerCoinHoldingCoin = titleHandlerCoin.getHoldingCoin();
                }
                // A null or empty holding coin shows as "0": for example "" becomes "0" while
                // "120" stays "120". With a null handler the text stays null.
                titleHandlerCoinHoldingCoin = TextUtils.isEmpty(titleHandlerCoinHoldingCoin) ? "0" : titleHandlerCoinHoldingCoin;
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleHandlerCoinHoldingCoin);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // When the handler is null, coinState is still null at this point, so a null listener
            // is passed for the container.
            AppUtils.setClickListener(coinState, this.container);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, but 0x4 lies inside both masks 0x7 and 0x5, so the
            // next pass still refreshes the text and the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int bindingId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((CoinViewModel) object, bindingId);
        }
        return false;
    }

    public final void setTitleHandler(CoinViewModel titleHandler) {
        // Registering in slot 0 makes the model's property changes reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, titleHandler);
        this.titleHandler = titleHandler;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }
}
