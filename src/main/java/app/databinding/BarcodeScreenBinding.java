/*
 * Keeps the barcode screen's views in step with a ShoppingSessionController and a
 * DialogResultHandler state. Setters and observed field changes only OR bits into dirtyFlags and
 * request a rebind. executeBindings() later takes and clears the flags under the object's lock and
 * rewrites only the views whose inputs changed. The session picks the button click targets and
 * which buttons, titles and tabs are visible, while the state's position picks the camera frame
 * drawable and the title text.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.handlers.ShoppingSessionController;
import app.http.DialogResultHandler;
import app.util.AppUtils;
import com.prirenia.members.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds a shopping session and a state to the barcode screen. All view writes happen in executeBindings(),
 * driven by the dirty flag bits below.
 */
public final class BarcodeScreenBinding extends MainControlsBinding {

    /**
     * Puts the three views found by id rather than by binding tag into slots 8 to 10 of the
     * 11-slot array that mapBindings() fills; the private constructor then casts that array by
     * index.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.barcode_view, 8);
        viewIdMap.put(R.id.barcode_action_bar, 9);
        viewIdMap.put(R.id.barcode_about_button_under_space, 10);
    }
    public final ImageView cameraImage;
    public final TextView subtitleText;
    public final TextView titleText;
    /**
     * Created lazily in executeBindings() and then kept, so later passes only swap the target
     * session instead of allocating a new listener.
     */
    public TypedClickListener mShoppingSessionNextEx;
    public TypedClickListener mShoppingSessionPrev;

    /* flag mapping
        0x1L: shoppingSession
        0x2L: state
        0x4L: all
    */
    public long dirtyFlags = -1L;

    public BarcodeScreenBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 11, null, viewIdMap));
    }

    private BarcodeScreenBinding(View root, Object[] views) {
        // Each cast by index must match the slot that mapBindings() filled from the layout tags
        // and viewIdMap; a mismatch fails here with ClassCastException.
        super(null, root, (ImageButton) views[3],
                (Button) views[7],
                (Space) views[10],
                (SurfaceView) views[8],
                (ImageButton) views[2],
                (TabLayout) views[4]);
        this.backButton.setTag(null);
        this.nextButton.setTag(null);
        this.flashButton.setTag(null);
        ((RelativeLayout) views[0]).setTag(null);
        this.cameraImage = (ImageView) views[1];
        this.cameraImage.setTag(null);
        this.titleText = (TextView) views[5];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) views[6];
        this.subtitleText.setTag(null);
        this.tabs.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so invalidateAll() sees a fully built binding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, leaving only the all bit. Both masks in executeBindings() include 0x4,
            // so every view is rewritten on the next pass.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setState(DialogResultHandler State) {
        this.state = State;
        synchronized(this) {
            // Marks only the state bit, so the next pass rewrites the camera image and both texts
            // but leaves visibility and click listeners as they are.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0 is handled, which is where setViewModel() registers the session.
        // Field id 0 sets the session bit; any other id returns false and sets no bit.
        if (localFieldId != 0) {
            return false;
        }
        ShoppingSessionController shoppingSession = (ShoppingSessionController) object;
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DialogResultHandler state = this.state;
        ShoppingSessionController shoppingSession = this.viewModel;
        // 0x6 is state plus all. A setState() alone leaves 0x2, which gives a nonzero state mask
        // here and a zero session mask below (0x2 & 0x5 = 0).
        long stateDirty = 0x6L & dirtyFlags;
        Boolean shoppingSessionEnabledFlag = null;
        TypedClickListener shoppingSessionPrev = null;
        boolean shoppingSessionNotChecked = false;
        String stateBarcodeTextString;
        int stateCameraImageRes;

        // With a null state the text becomes null and the image resource 0, and these are still
        // written when stateDirty is set.
        if (stateDirty != 0 && state != null) {
            Context stateSourceContext = (Context) state.source;
            int statePosition = state.position;
            // Positions 1 and 4 choose the 1_1 string and the cross drawable; every other
            // position, such as 0 or 2, chooses the 1_2 string and the rect drawable.
            stateBarcodeTextString = stateSourceContext.getString(statePosition != 1 && statePosition != 4
                    ? R.string.barcode_reader_string_1_2
                    : R.string.barcode_reader_string_1_1);
            int statePosition1 = state.position;
            stateCameraImageRes = statePosition1 != 1 && statePosition1 != 4
                    ? R.drawable.camera_focus_rect
                    : R.drawable.camera_focus_cross;
        } else {
            stateBarcodeTextString = null;
            stateCameraImageRes = 0;
        }

        long shoppingSessionDirty = dirtyFlags & 0x5L;
        TypedClickListener shoppingSessionNextEx;
        boolean shoppingSessionChecked;
        boolean shoppingSessionNotEnabled;
        boolean shoppingSessionEnabled;
        // With a null session both flags stay null and safeUnbox turns them into false.
        // setVisibleOrGone then gets false for next, flash, title and tabs, and true for back and
        // subtitle.
        if (shoppingSessionDirty != 0) {
            Boolean shoppingSessionCheckedFlag;
            if (shoppingSession != null) {
                shoppingSessionEnabledFlag = shoppingSession.enabledFlag;
                shoppingSessionNextEx = this.mShoppingSessionNextEx;
                if (shoppingSessionNextEx == null) {
                    shoppingSessionNextEx = new TypedClickListener(1);
                    this.mShoppingSessionNextEx = shoppingSessionNextEx;
                }
                shoppingSessionNextEx.target = shoppingSession;
                shoppingSessionPrev = this.mShoppingSessionPrev;
                if (shoppingSessionPrev == null) {
                    shoppingSessionPrev = new TypedClickListener(0);
                    this.mShoppingSessionPrev = shoppingSessionPrev;
                }
                shoppingSessionPrev.target = shoppingSession;
                shoppingSessionCheckedFlag = shoppingSession.checkedFlag;
            } else {
                shoppingSessionNextEx = null;
                shoppingSessionPrev = null;
                shoppingSessionCheckedFlag = null;
            }
            shoppingSessionEnabled = androidx.databinding.ViewDataBinding.safeUnbox(shoppingSessionEnabledFlag);
            shoppingSessionChecked = androidx.databinding.ViewDataBinding.safeUnbox(shoppingSessionCheckedFlag);
            shoppingSessionNotEnabled = !shoppingSessionEnabled;
            shoppingSessionNotChecked = !shoppingSessionChecked;
        } else {
            shoppingSessionNextEx = null;
            shoppingSessionEnabled = false;
            shoppingSessionChecked = false;
            shoppingSessionNotEnabled = false;
        }
        if (shoppingSessionDirty != 0) {
            AppUtils.setClickListener(shoppingSessionPrev, this.backButton);
            AppUtils.setVisibleOrGone(this.backButton, shoppingSessionNotChecked);
            AppUtils.setClickListener(shoppingSessionNextEx, this.nextButton);
            AppUtils.setVisibleOrGone(this.nextButton, shoppingSessionEnabled);
            AppUtils.setClickListener(shoppingSessionPrev, this.flashButton);
            AppUtils.setVisibleOrGone(this.flashButton, shoppingSessionChecked);
            AppUtils.setVisibleOrGone(this.titleText, shoppingSessionEnabled);
            AppUtils.setVisibleOrGone(this.subtitleText, shoppingSessionNotEnabled);
            AppUtils.setVisibleOrGone(this.tabs, shoppingSessionEnabled);
        }
        // titleText and subtitleText always get the same string; the session's enabled flag above
        // decides which of the two setVisibleOrGone is passed true for.
        if (stateDirty != 0) {
            this.cameraImage.setImageResource(stateCameraImageRes);
            TextViewBindingAdapter.setText(this.titleText, stateBarcodeTextString);
            TextViewBindingAdapter.setText(this.subtitleText, stateBarcodeTextString);
        }
    }

    public final void setViewModel(ShoppingSessionController viewModel) {
        // Registering as local field 0 routes the controller's property changes into
        // onFieldChange() with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }
}
