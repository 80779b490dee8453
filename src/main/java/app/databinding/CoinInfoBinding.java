/*
 * Binds a coin summary screen to a PullRefreshPresenter: the holding-coin count goes into the
 * title, and three tiles get click listeners aimed at the presenter. A functions row is shown or
 * hidden by the member's attributes, and a prize image is shown and loaded from the shared version
 * model. Presenter changes arrive through onFieldChange, which sets one dirty bit per field id,
 * and invalidateAll sets bit 32, which every mask includes. executeBindings takes and clears the
 * bits under the lock, computes only the values whose mask is hit, and then updates only the views
 * tied to those masks.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.handlers.PullRefreshPresenter;
import app.util.AppUtils;
import app.util.MemberHelper;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.models.common.CoinExchangePrizeInfoModel;
import com.prirenia.members.models.common.CoinModel;
import com.prirenia.members.models.common.FunctionsModel;
import com.prirenia.members.models.service.MsaVersionModel;
import com.prirenia.members.sharedobjects.SessionStore;
import com.prirenia.members.views.customs.PullToRefreshLayout;

public final class CoinInfoBinding extends PullRefreshBinding {

    /**
     * Created on the first bind that has a presenter and reused after that; each later rebind only
     * points their target at the current presenter.
     */
    public ClickHandler coinListener;
    public ClickHandler pointsListener;
    public ClickHandler couponListener;

    /**
     * Slots 6 and 7 are found by view id; slots 0 to 5 come from tagged views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pull_to_refresh_layout, 6);
        sViewsWithIds.put(R.id.myScrollingContent, 7);
    }

    public final FrameLayout frameLayout;

    public final LinearLayout linearLayout;

    public final ImageView imageView;

    public long mDirtyFlags = -1L;


    public CoinInfoBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, sViewsWithIds));
    }


    private CoinInfoBinding(View view, Object[] objs) {

        super(null, view, (TextView) objs[1], (PullToRefreshLayout) objs[6]);

        NestedScrollView myScrollingContent = (NestedScrollView) objs[7];
        this.titleText.setTag(null);
        LinearLayout layout00 = (LinearLayout) objs[0];
        layout00.setTag(null);

        LinearLayout layout01 = (LinearLayout) objs[2];
        layout01.setTag(null);
        this.frameLayout = (FrameLayout) objs[3];
        this.frameLayout.setTag(null);

        this.linearLayout = (LinearLayout) objs[4];
        this.linearLayout.setTag(null);

        imageView = (ImageView) objs[5];
        imageView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        long annotatedExpression;
        synchronized (this) {
            annotatedExpression = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        PullRefreshPresenter viewModel = this.viewModel;

        boolean functionsVisible = false;

        ClickHandler coinListener1;

        ClickHandler pointsListener1;

        ClickHandler couponListener1;

        boolean prizeVisible;

        String holdingCoin;

        String serviceModelImageUrl;

        // 0x3F covers every bit, so when no bit is set all values stay null or false and no view
        // below is touched, because each later mask lies within 0x3F.
        if ((annotatedExpression & 0x3FL) != 0L) {

            // Example: a field id 26 change sets bit 2 only. 2 & 0x23 is nonzero, so the coin text
            // is recomputed, while 2 & 0x21, 0x25, 0x29 and 0x31 are all zero and those views are
            // left alone.
            if ((annotatedExpression & 0x23L) != 0L && viewModel != null) {
                CoinModel coinModel = viewModel.coin;
                if (coinModel != null) {
                    holdingCoin = coinModel.getHoldingCoin();
                    // A missing coin model or an empty holding-coin string shows "0"; only a null
                    // presenter leaves the text null.
                    if (TextUtils.isEmpty(holdingCoin)) {
                        holdingCoin = "0";
                    }
                } else {
                    holdingCoin = "0";
                }
            } else {
                holdingCoin = null;
            }

            // With no presenter the three listeners are null, so the tiles get null listeners
            // below, while the cached handlers keep their last target.
            if ((annotatedExpression & 0x21L) != 0L && viewModel != null) {

                coinListener1 = coinListener;
                if (coinListener1 == null) {
                    coinListener1 = new ClickHandler(2);
                    coinListener = coinListener1;
                }
                coinListener1.target = viewModel;

                pointsListener1 = pointsListener;
                if (pointsListener1 == null) {
                    pointsListener1 = new ClickHandler(0);
                    pointsListener = pointsListener1;
                }
                pointsListener1.target = viewModel;

                couponListener1 = couponListener;
                if (couponListener1 == null) {
                    couponListener1 = new ClickHandler(1);
                    couponListener = couponListener1;
                }
                couponListener1.target = viewModel;
            } else {
                coinListener1 = null;
                pointsListener1 = null;
                couponListener1 = null;
            }

            // The visibility check and the image URL each read the version model from the shared
            // objects on their own, because their masks are tested independently and either can
            // run alone.
            if ((annotatedExpression & 0x29L) != 0L && viewModel != null) {
                MsaVersionModel msaVersionModel1 = MembersApplication.getSharedObjects().version;
                CoinExchangePrizeInfoModel coinExchangePrizeInfoModel;
                if (msaVersionModel1 == null) {
                    coinExchangePrizeInfoModel = null;
                } else {
                    coinExchangePrizeInfoModel = msaVersionModel1.getCoinExchangePrizeInfoModel();
                }
                // The prize banner needs to be visible and have both an image and a link
                if (coinExchangePrizeInfoModel != null && coinExchangePrizeInfoModel.isVisible()
                        && !TextUtils.isEmpty(coinExchangePrizeInfoModel.getImageUrl())
                        && !TextUtils.isEmpty(coinExchangePrizeInfoModel.getLinkUrl())) {
                    prizeVisible = true;
                } else {
                    prizeVisible = false;
                }
            } else {
                prizeVisible = false;
            }

            if ((annotatedExpression & 0x31L) != 0L && viewModel != null) {
                MsaVersionModel msaVersionModel1 = MembersApplication.getSharedObjects().version;
                CoinExchangePrizeInfoModel coinExchangePrizeInfoModel;
                if (msaVersionModel1 == null) {
                    coinExchangePrizeInfoModel = null;
                } else {
                    coinExchangePrizeInfoModel = msaVersionModel1.getCoinExchangePrizeInfoModel();
                }
                // Unlike the visibility check, the URL needs only a non-empty image URL; neither
                // the link nor the visible flag is checked here.
                if (coinExchangePrizeInfoModel != null && !TextUtils.isEmpty(coinExchangePrizeInfoModel.getImageUrl())) {
                    serviceModelImageUrl = coinExchangePrizeInfoModel.getImageUrl();
                } else {
                    serviceModelImageUrl = null;
                }
            } else {
                serviceModelImageUrl = null;
            }

            if ((annotatedExpression & 0x25L) != 0L && viewModel != null) {
                // The member type, card type and status come from the current user session's
                // store, which is cast to SessionStore.
                SessionStore mySessionStore = (SessionStore) MembersApplication.instance.userSession.store;
                String memberType = mySessionStore.memberType;
                String storeCode = mySessionStore.cardType;
                String grade = mySessionStore.memberStatus;
                // Example trace: member type "04" with status "Q" fails the fourth test and hides
                // the row, while "04" with status "H" passes it; card type "A1" is excluded only
                // together with status "H".
                FunctionsModel functionsModel = MemberHelper.getFunctionsModel();
                // Coins and points must both be enabled and the member must not belong to an excluded type
                if (functionsModel != null && functionsModel.isCoins() && functionsModel.isPoints()
                        && !"01".equals(memberType) && !"F1".equals(storeCode) && !"F0".equals(storeCode)
                        && (!"04".equals(memberType) || !"Q".equals(grade))
                        && (!"06".equals(memberType) || !"Q".equals(grade))
                        && (!"A1".equals(storeCode) || !"H".equals(grade))) {
                    functionsVisible = true;
                }
            }
        } else {
            functionsVisible = false;
            prizeVisible = false;
            coinListener1 = null;
            serviceModelImageUrl = null;
            holdingCoin = null;
            pointsListener1 = null;
            couponListener1 = null;
        }

        if ((annotatedExpression & 0x23L) != 0L) {
            // Title text, listeners, row visibility, prize visibility and image load each run
            // under the same mask that guarded their value above.
            TextViewBindingAdapter.setText(this.titleText, holdingCoin);
        }

        if ((annotatedExpression & 0x21L) != 0L) {
            AppUtils.setClickListener(coinListener1, this.frameLayout);
            AppUtils.setClickListener(pointsListener1, this.linearLayout);
            AppUtils.setClickListener(couponListener1, this.imageView);
        }

        if ((annotatedExpression & 0x25L) != 0L) {
            // The row is hidden whenever the presenter is null, since functionsVisible then keeps
            // its initial false.
            AppUtils.setVisibleOrGone(this.linearLayout, functionsVisible);
        }

        if ((annotatedExpression & 0x29L) != 0L) {
            AppUtils.setVisibleOrGone(this.imageView, prizeVisible);
        }

        if ((annotatedExpression & 0x31L) != 0L) {
            // When both masks hit, the image load runs after the visibility call, and it receives
            // null when the prize has no image URL.
            AppUtils.loadImageOrPlaceholder(this.imageView, serviceModelImageUrl);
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
            // Bit 32 is in every mask, so a full invalidation recomputes and rebinds everything;
            // it also replaces the -1 the field starts with.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PullRefreshPresenter) object, fieldId);
        }
        return false;
    }

    @Override
    public final void setViewModel(PullRefreshPresenter viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }

    /**
     * Maps each presenter field id to its own bit: 0 to 1, 26 to 2, 81 to 4, 82 to 8 and 66 to 16.
     * Any other id returns false and marks nothing.
     */
    private boolean onChangeViewModel(PullRefreshPresenter viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        else if (fieldId == 81) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

}
