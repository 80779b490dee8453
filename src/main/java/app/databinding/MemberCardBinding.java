/*
 * Binds the member card screen from two observed objects: a ScreenBindingState in local slot 0
 * supplies five texts, and a MemberCardPresenter in slot 1 is attached to nine click listeners.
 * Bit 0x1 marks the whole state, 0x2 the presenter, 0x4 to 0x40 one state text each, and 0x80 a
 * full rebind. executeBindings() snapshots and clears the flags, reads only the values whose masks
 * match, then writes only the matching views, so one text change touches one view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.handlers.MemberCardPresenter;
import app.handlers.ScreenBindingState;
import app.util.AppUtils;
import com.prirenia.members.R;
import com.prirenia.members.views.customs.AutoShrinkTextView;
import com.prirenia.members.views.customs.PullToRefreshLayout;

/**
 * The view fields come from ServiceGridBaseBinding's constructor; this class adds the dirty-bit
 * scheme and the listener cache.
 */
public final class MemberCardBinding extends ServiceGridBaseBinding {

    /**
     * Indices 15 to 24 follow the fifteen views, 0 to 14, whose tags the constructor clears.
     */
    public static final android.util.SparseIntArray VIEW_IDS
            = new android.util.SparseIntArray();

    static {
        VIEW_IDS.put(R.id.container, 15);
        VIEW_IDS.put(R.id.pull_to_refresh_frame, 16);
        VIEW_IDS.put(R.id.layout_top, 17);
        VIEW_IDS.put(R.id.card_area, 18);
        VIEW_IDS.put(R.id.card_top_area, 19);
        VIEW_IDS.put(R.id.membercard_logo_image, 20);
        VIEW_IDS.put(R.id.barcode_image, 21);
        VIEW_IDS.put(R.id.card_top_empty_area, 22);
        VIEW_IDS.put(R.id.membercard_empty_text, 23);
        VIEW_IDS.put(R.id.info_group, 24);
    }

    /**
     * Nine listeners, indices 0 to 8, each created on the first pass with a presenter and reused
     * afterwards; later passes only re-point viewModel to the current presenter.
     */
    public MenuItemClickListener clickListener8;
    public MenuItemClickListener clickListener0;
    public MenuItemClickListener clickListener1;
    public MenuItemClickListener clickListener2;
    public MenuItemClickListener clickListener3;
    public MenuItemClickListener clickListener4;
    public MenuItemClickListener clickListener5;
    public MenuItemClickListener clickListener6;
    public MenuItemClickListener clickListener7;

    /**
     * All bits are set until invalidateAll() in the constructor replaces the value with 0x80.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    /**
     * Expects a root whose layout yields 25 mappable views; the private constructor casts each
     * slot to a fixed view type, so a layout change must keep those slots aligned.
     */
    public MemberCardBinding (final View view) {
        // Indices 0 to 24 of the returned array are read below.
        this(view, ViewDataBinding.mapBindings(null, view, 25, null, VIEW_IDS));
    }

    // Receives the views mapped once from the layout
    private MemberCardBinding (final View view, final Object[] bindings) {
        // Slots are passed in the order of the super constructor's parameters, not numerically.
        // Slot 0 is the root layout and slot 24 the info group; slots 15, 17 and 18 are mapped but
        // not kept.
        super(null, view, (AutoShrinkTextView) bindings[12], (AutoShrinkTextView) bindings[9],
                (ImageView) bindings[21], (RelativeLayout) bindings[19], (RelativeLayout) bindings[22],
                (TextView) bindings[13], (ImageView) bindings[7], (RelativeLayout) bindings[14],
                (TextView) bindings[3], (TextView) bindings[23], (ImageView) bindings[20], (TextView) bindings[1],
                (TextView) bindings[10], (PullToRefreshLayout) bindings[16], (RelativeLayout) bindings[11],
                (ImageView) bindings[6], (ImageView) bindings[2], (ImageView) bindings[8],
                (AutoShrinkTextView) bindings[5], (AutoShrinkTextView) bindings[4]);
        this.infoGroup = (View) bindings[24];
        this.nameText.setTag(null);
        this.subNameText.setTag(null);
        this.firstLabel.setTag(null);
        this.firstIcon.setTag(null);
        this.thirdContainer.setTag(null);
        ((RelativeLayout) bindings[0])
                .setTag(null);
        this.secondLabel.setTag(null);
        this.fourthLabel.setTag(null);
        this.fifthLabel.setTag(null);
        this.fourthContainer.setTag(null);
        this.fourthIcon.setTag(null);
        this.fifthIcon.setTag(null);
        this.sixthIcon.setTag(null);
        this.sixthText.setTag(null);
        this.seventhText.setTag(null);
        setRootTag(view);
        // Runs after the tags are cleared and the root tag is set, so the first pass finds 0x80
        // and writes every view.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Locked because change callbacks set bits while executeBindings() clears them.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs. 0x80 lies in every mask executeBindings() tests, so the next pass
            // reads and writes every view.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration() calls: 0 in setScreenState(), 1 in
        // setPresenter().
        switch (localFieldId) {
            case 0 :
                return onChangeScreenState((ScreenBindingState) object, fieldId);
            case 1 :
                return onChangePresenter((MemberCardPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScreenState(ScreenBindingState ScreenState, int fieldId) {
        // fieldId 0 marks the whole object as changed. The other ids set one bit each, so executeBindings()
        // refreshes only that text.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            // Returning true lets the base class schedule a pass; 0x1 is part of every text mask,
            // so all five texts are re-read.
            return true;
        }
        else if (fieldId == 8) {
            // title
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 53) {
            // point
            synchronized (this) {
                // Worked case: fieldId 53 sets 0x8. In the next pass 0x8 matches only masks 0xfd
                // and 0x89, so firstText alone is read and only seventhText is rewritten.
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 17) {
            // title5
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 57) {
            // title4
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 13) {
            // titleNew
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        // Other property ids of the state set no bit and return false, so they do not rebind.
        return false;
    }
    /**
     * fieldId 0 sets 0x2, which only mask 0x82 tests, so the next pass rebinds the nine listeners
     * and leaves every text alone.
     */
    private boolean onChangePresenter(MemberCardPresenter Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a bit set during the pass survives for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are copied to locals once, so the whole pass works on one state and one presenter
        // even if a setter runs meanwhile.
        final ScreenBindingState screenState = this.screenState;
        final MemberCardPresenter presenter = this.presenter;
        java.lang.String screenStateTitle4 = null;
        java.lang.String screenStateTitle5 = null;
        java.lang.String screenStateTitleNew = null;
        java.lang.String screenStatePoint = null;
        java.lang.String screenStateTitle = null;
        MenuItemClickListener presenterClickListener0 = null;
        MenuItemClickListener presenterClickListener1 = null;
        MenuItemClickListener presenterClickListener2 = null;
        MenuItemClickListener presenterClickListener3 = null;
        MenuItemClickListener presenterClickListener4 = null;
        MenuItemClickListener presenterClickListener5 = null;
        MenuItemClickListener presenterClickListener6 = null;
        MenuItemClickListener presenterClickListener7 = null;
        MenuItemClickListener presenterClickListener8 = null;

        // 0xfd is every low bit except 0x2, so a presenter-only change skips all state reads.
        if ((dirtyFlags & 0xfdL) != 0) {
            // Each text mask is its own bit plus 0x1 for the whole state and 0x80 for a full
            // rebind, e.g. 0xa1 = 0x80 | 0x20 | 0x1. A null state leaves the string null, which
            // clears the view.
            if ((dirtyFlags & 0xa1L) != 0 && screenState != null) {
                // read screenState.thirdText
                screenStateTitle4 = screenState.thirdText;
            }
            if ((dirtyFlags & 0x89L) != 0 && screenState != null) {
                // read screenState.firstText
                screenStatePoint = screenState.firstText;
            }
            if ((dirtyFlags & 0xc1L) != 0 && screenState != null) {
                // read screenState.fourthText
                screenStateTitleNew = screenState.fourthText;
            }
            if ((dirtyFlags & 0x91L) != 0 && screenState != null) {
                // read screenState.fifthText
                screenStateTitle5 = screenState.fifthText;
            }
            if ((dirtyFlags & 0x85L) != 0 && screenState != null) {
                // read screenState.secondText
                screenStateTitle = screenState.secondText;
            }
        }
        // With a null presenter all nine locals stay null, and those nulls are handed to
        // setClickListener().
        if ((dirtyFlags & 0x82L) != 0 && presenter != null) {
            presenterClickListener8 = ((clickListener8 == null) ? (clickListener8 = new MenuItemClickListener(8)) : clickListener8);
            presenterClickListener8.viewModel = presenter;
            presenterClickListener0 = ((clickListener0 == null) ? (clickListener0 = new MenuItemClickListener(0)) : clickListener0);
            presenterClickListener0.viewModel = presenter;
            presenterClickListener1 = ((clickListener1 == null) ? (clickListener1 = new MenuItemClickListener(1)) : clickListener1);
            presenterClickListener1.viewModel = presenter;
            presenterClickListener2 = ((clickListener2 == null) ? (clickListener2 = new MenuItemClickListener(2)) : clickListener2);
            presenterClickListener2.viewModel = presenter;
            presenterClickListener3 = ((clickListener3 == null) ? (clickListener3 = new MenuItemClickListener(3)) : clickListener3);
            presenterClickListener3.viewModel = presenter;
            presenterClickListener4 = ((clickListener4 == null) ? (clickListener4 = new MenuItemClickListener(4)) : clickListener4);
            presenterClickListener4.viewModel = presenter;
            presenterClickListener5 = ((clickListener5 == null) ? (clickListener5 = new MenuItemClickListener(5)) : clickListener5);
            presenterClickListener5.viewModel = presenter;
            presenterClickListener6 = ((clickListener6 == null) ? (clickListener6 = new MenuItemClickListener(6)) : clickListener6);
            presenterClickListener6.viewModel = presenter;
            presenterClickListener7 = ((clickListener7 == null) ? (clickListener7 = new MenuItemClickListener(7)) : clickListener7);
            presenterClickListener7.viewModel = presenter;
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Locals do not follow the field order: nameText gets fourthText, subNameText
            // thirdText, fourthLabel secondText, sixthText fifthText and seventhText firstText.
            TextViewBindingAdapter.setText(this.nameText, screenStateTitleNew);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.subNameText, screenStateTitle4);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // Each view gets the listener built with the index shown, which is not in view order;
            // swapping two locals here swaps what those views are bound to.
            AppUtils.setClickListener(presenterClickListener3, this.firstLabel);
            AppUtils.setClickListener(presenterClickListener8, this.firstIcon);
            AppUtils.setClickListener(presenterClickListener4, this.thirdContainer);
            AppUtils.setClickListener(presenterClickListener0, this.secondLabel);
            AppUtils.setClickListener(presenterClickListener1, this.fifthLabel);
            AppUtils.setClickListener(presenterClickListener2, this.fourthContainer);
            AppUtils.setClickListener(presenterClickListener5, this.fourthIcon);
            AppUtils.setClickListener(presenterClickListener6, this.fifthIcon);
            AppUtils.setClickListener(presenterClickListener7, this.sixthIcon);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            TextViewBindingAdapter.setText(this.fourthLabel, screenStateTitle);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            TextViewBindingAdapter.setText(this.sixthText, screenStateTitle5);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            TextViewBindingAdapter.setText(this.seventhText, screenStatePoint);
        }
    }

    public final void setScreenState(ScreenBindingState screenState) {
        // Registering in slot 0 routes the state's property callbacks to onChangeScreenState();
        // bit 0x1 makes the next pass re-read all five texts.
        updateRegistration(0, screenState);
        this.screenState = screenState;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(47);
        requestRebind();
    }

    public final void setPresenter(MemberCardPresenter presenter) {
        // Registering in slot 1 routes presenter callbacks to onChangePresenter(); bit 0x2 rebinds
        // only the click listeners.
        updateRegistration(1, presenter);
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }
}
