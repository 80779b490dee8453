/*
 * Renders point totals from a PointViewModel: three numeric texts, a summary text from the view
 * model, the visibility of the in-limited container by member type, and click listeners on the
 * limited-point container and the point icon. setViewModel() registers the model as field 0 and
 * sets bit 0, a property-0 change sets the same bit, and invalidateAll() sets bit 1.
 * executeBindings() clears the flags under the lock and rewrites all views when either bit is set.
 * The two listeners are created once and reused, with their host pointed at the current view model
 * on each pass.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.sharedobjects.SessionStore;

import java.text.NumberFormat;

import app.mypage.PointViewModel;

import app.util.AppUtils;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a PointViewModel to the point summary. Bit 0 marks a view model change and bit 1 a pass
 * requested by invalidateAll().
 */
public final class PointSummaryBinding extends TextTripleBinding {

    /**
     * Views with bindings. firstText, secondText and thirdText come from indices 5, 6 and 3
     * through the superclass constructor.
     */
    public final FrameLayout pointIconFrame;
    public final LinearLayout inLimitedPointContainer;
    public final LinearLayout limitedPointContainer;
    public final TextView pointValueView;

    /**
     * Cached between passes and pointed at the current view model each time. They are built with 0
     * and 1 respectively.
     */
    public MenuClickListener limitedPointBinding;
    public MenuClickListener pointIconBinding;

    /**
     * Views that have an id but no binding expression, mapped from resource id to their index in
     * the bindings array (8 to 13). The constructor only reads them into locals.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.point_image, 8);
        sViewsWithIds.put(R.id.point_unit, 9);
        sViewsWithIds.put(R.id.in_limited_point_message, 10);
        sViewsWithIds.put(R.id.in_limited_point_unit, 11);
        sViewsWithIds.put(R.id.limited_point_image, 12);
        sViewsWithIds.put(R.id.limited_point_unit, 13);
    }

    /**
     * Every bit starts set, so hasPendingBindings() reports pending work until the first executeBindings().
     */
    public long mDirtyFlags = -1L;

    public PointSummaryBinding(View view) {
        // Fourteen slots: indices 0 to 7 carry bindings, and 8 to 13 come from sViewsWithIds.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 14, null, sViewsWithIds));
    }

    private PointSummaryBinding(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[3]);

        TextView inLimitedPointMessage = (TextView) bindings[10];
        TextView inLimitedPointUnit = (TextView) bindings[11];

        ImageView limitedPointImage = (ImageView) bindings[12];
        TextView limitedPointUnit = (TextView) bindings[13];

        ImageView pointImage = (ImageView) bindings[8];
        TextView pointUnit = (TextView) bindings[9];

        this.firstText.setTag(null);
        this.secondText.setTag(null);

        LinearLayout rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        this.inLimitedPointContainer = (LinearLayout) bindings[1];
        this.inLimitedPointContainer.setTag(null);
        this.limitedPointContainer = (LinearLayout) bindings[2];
        this.limitedPointContainer.setTag(null);
        this.pointValueView = (TextView) bindings[4];
        this.pointValueView.setTag(null);
        this.pointIconFrame = (FrameLayout) bindings[7];
        this.pointIconFrame.setTag(null);
        this.thirdText.setTag(null);


        setRootTag(view);
        invalidateAll();
    }

    /**
     * 変更をレンダリング
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String membershipCode;
        String laterPeriod;
        String remainingPoint;
        PointViewModel viewModel = this.viewModel;
        boolean isMembership04;
        String status1OrPoint;
        MenuClickListener pointIconBinding;
        MenuClickListener limitedPointBinding;

        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // -1 marks a missing value and shows "-". Any other value goes through the
            // default-locale number format; for example, 12345 becomes "12,345" in a locale that
            // groups with commas.
            if (viewModel.inLimitedPoint == -1) {
                laterPeriod = "-";
            } else {
                laterPeriod = NumberFormat.getNumberInstance().format(viewModel.inLimitedPoint);
            }
            if (viewModel.storeLimitedPoint == -1) {
                status1OrPoint = "-";
            } else {
                status1OrPoint = NumberFormat.getNumberInstance().format(viewModel.storeLimitedPoint);
            }
            if (viewModel.limitedPoint == -1) {
                remainingPoint = "-";
            } else {
                remainingPoint = NumberFormat.getNumberInstance().format(viewModel.limitedPoint);
            }
            pointIconBinding = this.pointIconBinding;
            if (pointIconBinding == null) {
                pointIconBinding = new MenuClickListener(1);
                this.pointIconBinding = pointIconBinding;
            }
            pointIconBinding.host = viewModel;
            // Reads the member type from the application-wide session store at bind time, so a
            // later change only shows after another pass. TextUtils.equals accepts null, so a null
            // type counts as not "04".
            isMembership04 = TextUtils.equals(((SessionStore) MembersApplication.instance.userSession.store).memberType, "04");
            membershipCode = viewModel.getPointSummaryText();
            limitedPointBinding = this.limitedPointBinding;
            if (limitedPointBinding == null) {
                limitedPointBinding = new MenuClickListener(0);
                this.limitedPointBinding = limitedPointBinding;
            }
            limitedPointBinding.host = viewModel;
        } else {
            // With no view model, the texts become null, the flag is false and null listeners are
            // passed to AppUtils.setClickListener.
            laterPeriod = null;
            isMembership04 = false;
            remainingPoint = null;
            status1OrPoint = null;
            pointIconBinding = null;
            membershipCode = null;
            limitedPointBinding = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.firstText, status1OrPoint);
            TextViewBindingAdapter.setText(this.secondText, laterPeriod);
            // inLimitedPointContainer is handed the member-type flag, which is true only for "04".
            AppUtils.setVisibleOrGone(this.inLimitedPointContainer, isMembership04);
            AppUtils.setClickListener(limitedPointBinding, this.limitedPointContainer);
            TextViewBindingAdapter.setText(this.pointValueView, membershipCode);
            AppUtils.setClickListener(pointIconBinding, this.pointIconFrame);
            TextViewBindingAdapter.setText(this.thirdText, remainingPoint);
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
            // Assigns bit 1, replacing the construction value -1 and any pending bit 0; the 0x3
            // mask still matches.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PointViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PointViewModel ViewModel, int fieldId) {
        // Only property id 0 of the view model marks the view dirty; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final void setViewModel(PointViewModel viewModel) {
        // Registers the model under field 0 before storing it, so its change callbacks route to
        // onChangeViewModel().
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }
}
