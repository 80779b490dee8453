/*
 * Data binding that draws the point balances of a PointsViewController, with labels, card image
 * and click handlers chosen from member type and session card type. setItems or property 0 of the
 * model marks it dirty, and the rebind request leads to executeBindings, which computes every
 * value from the model and from global application state and writes the views together. Because
 * member type and card type are read from MembersApplication rather than observed, a change to
 * them shows only at the next model change or full invalidation.
 */
package app.databinding;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.handlers.PointsViewController;
import app.util.AppUtils;
import app.util.MemberHelper;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.sharedobjects.SessionStore;
import com.prirenia.members.views.customs.PullToRefreshLayout;

import java.text.NumberFormat;

/**
 * Binds a PointsViewController to the point-history layout. Bit 0x1 of dirtyFlags marks a model
 * change and bit 0x2 the initial bind. executeBindings() redraws every view when either bit is set.
 */
public final class PointHistoryBinding extends PullToRefreshListBinding {
    /**
     * Maps untagged view ids to slots 15 to 26 of the 27-slot array from mapBindings; slots 15, 25
     * and 26 go to the superclass constructor.
     */
    public static final SparseIntArray VIEW_INDEX_MAP;
    /**
     * Both handlers are created on the first pass that has a model and then reused, only their
     * target being repointed at the current model.
     */
    public PointClickHandler inLimitedPointHandler;
    public PointClickHandler pointHandler;
    public long dirtyFlags;
    public final TextView pointsText;
    public final LinearLayout inLimitedPointContainer;
    public final LinearLayout pointHistoryContainer;
    public final ImageView pointImage;
    public final TextView limitedPointText;
    public final TextView pointUnitText;
    public final TextView storeLimitedPointText;
    public final LinearLayout limitedPointContainer;
    public final FrameLayout pointListArea;

    static {
        VIEW_INDEX_MAP = new SparseIntArray();
        VIEW_INDEX_MAP.put(R.id.pull_to_refresh_layout, 15); // PullToRefreshLayout
        VIEW_INDEX_MAP.put(R.id.myScrollingContent, 16); // NestedScrollView
        VIEW_INDEX_MAP.put(R.id.point_image, 17); // ImageView
        VIEW_INDEX_MAP.put(R.id.point_unit, 18); // TextView
        VIEW_INDEX_MAP.put(R.id.in_limited_point_message, 19); // TextView
        VIEW_INDEX_MAP.put(R.id.in_limited_point_unit, 20); // TextView
        VIEW_INDEX_MAP.put(R.id.store_limited_point_message, 21); // TextView
        VIEW_INDEX_MAP.put(R.id.store_limited_point_unit, 22); // TextView
        VIEW_INDEX_MAP.put(R.id.limited_point_image, 23); // ImageView
        VIEW_INDEX_MAP.put(R.id.limited_point_unit, 24); // TextView
        VIEW_INDEX_MAP.put(R.id.point_history_list_area, 25); // LinearLayout
        VIEW_INDEX_MAP.put(R.id.point_history_list, 26); // ListView
    }
    public PointHistoryBinding(final View v) {
        this(v, androidx.databinding.ViewDataBinding.mapBindings(null, v, 27, null, VIEW_INDEX_MAP));
    }
    private PointHistoryBinding(final View v, final Object[] b) {
        super(null, v, (TextView) b[3], (TextView) b[5], (TextView) b[1], (ListView) b[26], (LinearLayout) b[25], (PullToRefreshLayout) b[15], (TextView) b[4]);
        // -1 marks every bit dirty; invalidateAll() below narrows the flags to the initial-bind bit 0x2.
        this.dirtyFlags = -1L;
        // Inherited and local views alike have their layout tags cleared once mapped, since
        // mapBindings has already used those tags to place each view in its slot.
        this.headerText.setTag((Object)null);
        this.footerText.setTag((Object)null);
        ((RelativeLayout) b[0]).setTag((Object)null);
        ((TextView) (this.pointsText = (TextView) b[10])).setTag((Object)null);
        ((LinearLayout) (this.inLimitedPointContainer = (LinearLayout) b[11])).setTag((Object)null);
        ((LinearLayout) (this.pointHistoryContainer = (LinearLayout) b[12])).setTag((Object)null);
        ((ImageView) (this.pointImage = (ImageView) b[13])).setTag((Object)null);
        ((TextView) (this.limitedPointText = (TextView) b[14])).setTag((Object)null);
        ((TextView) (this.pointUnitText = (TextView) b[2])).setTag((Object)null);
        ((TextView) (this.storeLimitedPointText = (TextView) b[6])).setTag((Object)null);
        ((LinearLayout) b[7]).setTag((Object)null);
        ((LinearLayout) (this.limitedPointContainer = (LinearLayout) b[8])).setTag((Object)null);
        ((FrameLayout) (this.pointListArea = (FrameLayout) b[9])).setTag((Object)null);
        this.emptyText.setTag((Object)null);
        this.statusText.setTag((Object)null);
        this.setRootTag(v);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        // Flags are read and cleared under the lock, so a change arriving while this pass runs
        // sets a fresh bit for the next pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final PointsViewController model = this.model;
        final long changed = j & 3L;
        String storeLimitedPointString = null;
        String limitedPointString = null;
        String updateDate = null;
        int cardImage = 0;
        String cardName = null;
        String pointsLabel = null;
        String storeLabel = null;
        PointClickHandler inLimitedHandler = null;
        PointClickHandler pointClickHandler = null;
        String inLimitedPointString = null;
        String pointString = null;
        boolean inLimitedPointVisible = false;
        boolean limitedPointVisible = false;
        // With a null model every string stays null, the image resource 0, both visibility flags
        // false and both handlers null, and these are still written to the views below.
        if (changed != 0L && model != null) {
            // A value of -1 shows as "-"; any other is formatted with the default locale's
            // grouping, for example 12345 as "12,345" in an English locale.
            storeLimitedPointString = (model.storeLimitedPoint == -1) ? "-" : NumberFormat.getNumberInstance().format(model.storeLimitedPoint);
            limitedPointString = (model.limitedPoint == -1) ? "-" : NumberFormat.getNumberInstance().format(model.limitedPoint);
            updateDate = model.formatUpdateDate();
            // The type-04 check comes first here and for cardName, so a member for whom both
            // checks pass gets the type-04 image and name; a member of neither type gets image 0
            // and an empty name.
            if (MemberHelper.isType04Member()) {
                cardImage = R.mipmap.img_edioncard_m;
            }
            else if (MemberHelper.isType06Member()) {
                cardImage = R.mipmap.img_hyakumanborucard_m;
            }
            final Context appContext = MembersApplication.instance.appContext;
            if (MemberHelper.isType04Member()) {
                cardName = appContext.getString(R.string.point_detail_string_8);
            }
            else if (!MemberHelper.isType06Member()) {
                cardName = "";
            }
            else {
                cardName = appContext.getString(R.string.point_detail_string_10);
            }
            pointsLabel = MembersApplication.instance.appContext.getString(MemberHelper.isJPrefixedStore() ? R.string.point_detail_string_11 : R.string.point_detail_string_7);
            // Within the store-specific branch, J-prefixed stores get the 100volt label and the
            // rest the prirenia label; TextUtils.equals accepts a null cardType, which counts as
            // neither F0 nor F1.
            final MembersApplication app = MembersApplication.instance;
            // Stores other than "F0" / "F1" get the store-specific label
            storeLabel = app.appContext.getString(!TextUtils.equals(((SessionStore) app.userSession.store).cardType, "F0")
                    && !TextUtils.equals(((SessionStore) MembersApplication.instance.userSession.store).cardType, "F1")
                    ? MemberHelper.isJPrefixedStore() ? R.string.point_detail_string_3_100volt : R.string.point_detail_string_3_prirenia
                    : R.string.point_detail_string_3);
            if (this.inLimitedPointHandler == null) {
                this.inLimitedPointHandler = new PointClickHandler(1);
            }
            inLimitedHandler = this.inLimitedPointHandler;
            inLimitedHandler.target = model;
            if (this.pointHandler == null) {
                this.pointHandler = new PointClickHandler(0);
            }
            pointClickHandler = this.pointHandler;
            pointClickHandler.target = model;
            inLimitedPointString = (model.inLimitedPoint == -1) ? "-" : NumberFormat.getNumberInstance().format(model.inLimitedPoint);
            pointString = (model.holdingPoint == -1) ? "-" : NumberFormat.getNumberInstance().format(model.holdingPoint);
            inLimitedPointVisible = MemberHelper.isType04Member() || MemberHelper.isType06Member();
            final String storeType = ((SessionStore) MembersApplication.instance.userSession.store).cardType;
            // Calling equals on the literals accepts a null cardType, which makes the
            // limited-point container visible, matching the store-specific label chosen above.
            limitedPointVisible = !"F1".equals(storeType) && !"F0".equals(storeType);
        }
        if (changed != 0L) {
            // The inherited fields receive the in-limited value in headerText, the limited value
            // in footerText, the held points in emptyText and the store-limited value in
            // statusText.
            TextViewBindingAdapter.setText(this.headerText, inLimitedPointString);
            TextViewBindingAdapter.setText(this.footerText, limitedPointString);
            TextViewBindingAdapter.setText(this.pointsText, pointsLabel);
            AppUtils.setVisibleOrGone(this.inLimitedPointContainer, inLimitedPointVisible);
            // PointClickHandler 1 goes on pointHistoryContainer and handler 0 on pointListArea.
            AppUtils.setClickListener(inLimitedHandler, this.pointHistoryContainer);
            this.pointImage.setImageResource(cardImage);
            TextViewBindingAdapter.setText(this.limitedPointText, cardName);
            // pointUnitText receives the date from formatUpdateDate, and limitedPointText the card
            // name.
            TextViewBindingAdapter.setText(this.pointUnitText, updateDate);
            TextViewBindingAdapter.setText(this.storeLimitedPointText, storeLabel);
            AppUtils.setVisibleOrGone(this.limitedPointContainer, limitedPointVisible);
            AppUtils.setClickListener(pointClickHandler, this.pointListArea);
            TextViewBindingAdapter.setText(this.emptyText, pointString);
            TextViewBindingAdapter.setText(this.statusText, storeLimitedPointString);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, since invalidateAll leaves bit 0x2 set.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing into them. The 3L mask in executeBindings() picks up bit
            // 0x2.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only property 0 of the model, registered as local field 0, is handled; any other
        // property id returns false, so its change neither sets a bit nor triggers a rebind.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setItems(final PointsViewController model) {
        // The model is stored before bit 0x1 is set, so the next executeBindings() reads the new model.
        this.updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(80);
        this.requestRebind();
    }
}
