/*
 * Binds a member card to two observed objects, a DateTimeBinding listener and a
 * MembersCardController presenter. The setters and onFieldChange() OR bits into dirtyFlags,
 * invalidateAll() replaces them with 0x100, and each of these paths requests a rebind.
 * executeBindings() takes and clears the flags, then gates every group of views behind its own
 * mask, so one reported property refreshes only its own text view. Listener values fill the texts,
 * visibility, colors and images. The presenter is wired into six cached click listeners and
 * decides whether the dividers show.
 */
package app.databinding;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.views.customs.RoundImageView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.handlers.DateTimeBinding;
import app.handlers.MembersCardController;
import androidx.core.content.ContextCompat;
import app.util.AppUtils;
import app.util.MemberHelper;

/**
 * Dirty bits: 0x1 listener replaced, 0x2 presenter replaced, 0x4-0x80 listener properties (ids 16,
 * 74, 68, 53, 8, 57), and 0x100 full rebind from invalidateAll().
 */
public final class MemberCardBinding2 extends FloatingMenuBinding {

    /**
     * Layout view ids mapped to slots 21 to 31 of the 32-slot array. These views take part in no
     * binding expression but are still collected, and most of them are passed to the superclass
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 21);
        sViewsWithIds.put(R.id.card_root, 22);
        sViewsWithIds.put(R.id.member_card_layout, 23);
        sViewsWithIds.put(R.id.card_center_area, 24);
        sViewsWithIds.put(R.id.image_view, 25);
        sViewsWithIds.put(R.id.indicator_bg, 26);
        sViewsWithIds.put(R.id.indicator_fast, 27);
        sViewsWithIds.put(R.id.a, 28);
        sViewsWithIds.put(R.id.b, 29);
        sViewsWithIds.put(R.id.card_right_area, 30);
        sViewsWithIds.put(R.id.floating_shadow, 31);
    }

    public final View dividerTop;
    public final TextView titleText;
    public final View dividerBottom;
    public final LinearLayout detailLayout;
    public final TextView subtitleText;
    public final TextView priceText;
    public final Button actionButton;
    public final ImageView logoImage;
    public final LinearLayout pointsLayout;
    public final TextView pointsText;
    public final TextView tierText;
    public final TextView expiryText;
    /**
     * Six click listeners, each built once with its own index on the first pass that has a
     * non-null presenter and then reused; later passes only repoint their viewModel.
     */
    public ActionClickListener3 firstHolder;
    public ActionClickListener3 secondHolder;
    public ActionClickListener3 thirdHolder;
    public ActionClickListener3 fourthHolder;
    public ActionClickListener3 fifthHolder;
    public ActionClickListener3 sixthHolder;
    /**
     * Starts at -1 and is replaced with 0x100 by the constructor's invalidateAll().
     */
    public long dirtyFlags = -1L;

    public MemberCardBinding2(View root) {
        // mapBindings finds the tagged views and the views listed in sViewsWithIds and returns
        // them in one array, which the private constructor reads once.
        this(root, ViewDataBinding.mapBindings(null, root, 32, null, sViewsWithIds));
    }

    // Receives the mapped views so the mapping runs once, before the super constructor
    private MemberCardBinding2(View root, Object[] objectArr) {
        super(null, root, (View) objectArr[28], (View) objectArr[29], (ImageView) objectArr[9], (RoundImageView) objectArr[1], (RelativeLayout) objectArr[24], (LinearLayout) objectArr[30], (RelativeLayout) objectArr[22], (FloatingActionButton) objectArr[19], (View) objectArr[31], (ImageView) objectArr[25], (FrameLayout) objectArr[7], (View) objectArr[26], (LinearLayout) objectArr[27], (View) objectArr[8], (LinearLayout) objectArr[23], (FloatingActionButton) objectArr[17], (FloatingActionButton) objectArr[20], (FloatingActionButton) objectArr[18]);
        final LinearLayout linearLayout = (LinearLayout) objectArr[21];
        // mapBindings located these views through their binding tags, so each tag is cleared once
        // the view has been collected.
        avatarImage.setTag(null);
        profileImage.setTag(null);
        primaryButton.setTag(null);
        badgeContainer.setTag(null);
        separatorView.setTag(null);
        final RelativeLayout relativeLayout = (RelativeLayout) objectArr[0];
        relativeLayout.setTag(null);
        dividerTop = (View) objectArr[10];
        dividerTop.setTag(null);
        titleText = (TextView) objectArr[11];
        titleText.setTag(null);
        dividerBottom = (View) objectArr[12];
        dividerBottom.setTag(null);
        detailLayout = (LinearLayout) objectArr[13];
        detailLayout.setTag(null);
        subtitleText = (TextView) objectArr[14];
        subtitleText.setTag(null);
        priceText = (TextView) objectArr[15];
        priceText.setTag(null);
        actionButton = (Button) objectArr[16];
        actionButton.setTag(null);
        logoImage = (ImageView) objectArr[2];
        logoImage.setTag(null);
        pointsLayout = (LinearLayout) objectArr[3];
        pointsLayout.setTag(null);
        pointsText = (TextView) objectArr[4];
        pointsText.setTag(null);
        tierText = (TextView) objectArr[5];
        tierText.setTag(null);
        expiryText = (TextView) objectArr[6];
        expiryText.setTag(null);
        secondaryButton.setTag(null);
        tertiaryButton.setTag(null);
        quaternaryButton.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x100 and requests the first rebind, so every mask in
        // executeBindings() matches on the first pass.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every mask tested in executeBindings(), so a full rebind refreshes
            // all bound views.
            this.dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int i) {
        boolean changed = false;
        // Field 1 is the presenter from setPresenter(); only a whole-object change, property id 0,
        // marks it.
        if (localFieldId != 0) {
            if (localFieldId != 1)
                return false;
            MembersCardController changedPresenter = (MembersCardController) object;
            if (i == 0) {
                synchronized (this) {
                    dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        // Field 0 is the listener. Each listed property id sets one bit, and that bit later
        // selects one text view. For example, id 74 sets 0x8; in executeBindings() only the 0x109
        // mask then matches, so only lastTime is read and only tierText is set.
        DateTimeBinding changedListener = (DateTimeBinding) object;
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
        } else if (i == 16) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
        } else if (i == 74) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
        } else if (i == 68) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
        } else if (i == 53) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
        } else if (i == 8) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
        } else {
            // An unlisted property id leaves the flags as they were and returns false.
            if (i != 57)
                return changed;
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long lDirtyFlag = 0L;
        synchronized (this) {
            lDirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read after the flags are cleared. A setter that stores a new object after this point
        // also sets a bit, and that bit is kept for the next pass.
        DateTimeBinding listener = this.listener;
        MembersCardController presenter = this.presenter;
        boolean listenerVisible;
        int member_bg;
        int card_logo;
        int card_bg;
        String listenerDisplayDate;
        String listenerLastTime;
        String listenerLastDay;
        String listenerDatePattern;
        String listenerLastDate;
        String listenerDisplayTime;

        // 0x1FD is every bit except 0x2, so this branch covers any listener change or a full
        // rebind.
        if ((lDirtyFlag & 0x1FDL) != 0) {
            // Each value below is read only when its own mask matches and the listener is
            // non-null; otherwise it stays null, 0 or false.
            if ((lDirtyFlag & 0x181L) != 0 && listener != null) {
                listenerDatePattern = listener.datePattern;
            } else {
                listenerDatePattern = null;
            }
            // Visibility, colors and images are recomputed only for bit 0x1 or 0x100; none of the
            // property bits 0x4 to 0x80 reach them.
            if ((lDirtyFlag & 0x101L) != 0 && listener != null) {
                listenerVisible = listener.visible;
                Activity activity = listener.owner.activity;
                // listener.count selects a row of cardStyles. Column 0 is a color resource
                // resolved against the owner's activity, column 1 is the image for profileImage,
                // and column 2 is the logo unless isJPrefixedStore() picks from logoImages. count
                // must be a valid row index of every array it reaches.
                int[][] cardStyles = MembersCardController.cardStyles;
                member_bg = ContextCompat.getColor(activity, cardStyles[listener.count][0]);
                card_logo = MemberHelper.isJPrefixedStore() ? MembersCardController.logoImages[listener.count] : cardStyles[listener.count][2];
                card_bg = cardStyles[listener.count][1];
            } else {
                listenerVisible = false;
                member_bg = 0;
                card_logo = 0;
                card_bg = 0;
            }
            listenerDisplayDate = (lDirtyFlag & 0x121L) != 0 && listener != null ? listener.displayDate : null;
            if ((lDirtyFlag & 0x111L) != 0 && listener != null) {
                listenerLastDay = listener.lastDay;
            } else {
                listenerLastDay = null;
            }
            if ((lDirtyFlag & 0x105L) != 0 && listener != null) {
                listenerLastDate = listener.lastDate;
            } else {
                listenerLastDate = null;
            }
            if ((lDirtyFlag & 0x141L) != 0 && listener != null) {
                listenerDisplayTime = listener.displayTime;
            } else {
                listenerDisplayTime = null;
            }
            if ((lDirtyFlag & 0x109L) != 0 && listener != null) {
                listenerLastTime = listener.lastTime;
            } else {
                listenerLastTime = null;
            }
        } else {
            // These defaults are never applied, because each setter below that would use them is
            // gated by a mask inside 0x1FD.
            listenerVisible = false;
            member_bg = 0;
            card_logo = 0;
            card_bg = 0;
            listenerLastTime = null;
            listenerDatePattern = null;
            listenerDisplayDate = null;
            listenerLastDay = null;
            listenerLastDate = null;
            listenerDisplayTime = null;
        }
        // Presenter work runs for bit 0x2 or a full rebind (0x100); listener bits never reach it.
        long presenterFlags = lDirtyFlag & 0x102L;
        boolean membersShowCardDivider;
        ActionClickListener3 fifthListener;
        ActionClickListener3 firstListener;
        ActionClickListener3 thirdListener;
        ActionClickListener3 sixthListener;
        ActionClickListener3 secondListener;
        ActionClickListener3 fourthListener;
        if (presenterFlags != 0L && presenter != null) {
            firstListener = this.firstHolder;
            if (firstListener == null) {
                firstListener = new ActionClickListener3(5);
                this.firstHolder = firstListener;
            }
            firstListener.viewModel = presenter;
            secondListener = this.secondHolder;
            if (secondListener == null) {
                secondListener = new ActionClickListener3(0);
                this.secondHolder = secondListener;
            }
            secondListener.viewModel = presenter;
            // The divider preference is read only in this branch, so a change to it shows only
            // after the next presenter change or full rebind.
            membersShowCardDivider = MembersApplication.instance.preferences.shouldShowDivider();
            thirdListener = this.thirdHolder;
            if (thirdListener == null) {
                thirdListener = new ActionClickListener3(1);
                this.thirdHolder = thirdListener;
            }
            thirdListener.viewModel = presenter;
            fourthListener = this.fourthHolder;
            if (fourthListener == null) {
                fourthListener = new ActionClickListener3(2);
                this.fourthHolder = fourthListener;
            }
            fourthListener.viewModel = presenter;
            fifthListener = this.fifthHolder;
            if (fifthListener == null) {
                fifthListener = new ActionClickListener3(3);
                this.fifthHolder = fifthListener;
            }
            fifthListener.viewModel = presenter;
            sixthListener = this.sixthHolder;
            if (sixthListener == null) {
                sixthListener = new ActionClickListener3(4);
                this.sixthHolder = sixthListener;
            }
            sixthListener.viewModel = presenter;
        } else {
            membersShowCardDivider = false;
            secondListener = null;
            fifthListener = null;
            sixthListener = null;
            fourthListener = null;
            thirdListener = null;
            firstListener = null;
        }
        // With a null listener this still runs, applying false visibility, image resource 0 and
        // color 0, which ColorDrawable draws as transparent.
        if ((lDirtyFlag & 0x101L) != 0) {

            AppUtils.setVisibleOrGone(this.avatarImage, listenerVisible);
            this.profileImage.setImageResource(card_bg);
            AppUtils.setVisibleOrGone(this.badgeContainer, listenerVisible);
            this.separatorView.setBackground(new ColorDrawable(member_bg));
            AppUtils.setVisibleOrGone(this.titleText, listenerVisible);
            AppUtils.setVisibleOrGone(this.detailLayout, listenerVisible);
            this.logoImage.setImageResource(card_logo);
            AppUtils.setVisibleOrGone(this.pointsLayout, listenerVisible);
            AppUtils.setVisibleOrGone(this.secondaryButton, listenerVisible);
        }

        if (presenterFlags != 0) {

            // Listener index to view: 0 to profileImage, 3 to primaryButton, 1 to actionButton, 5
            // to secondaryButton, 2 to tertiaryButton, 4 to quaternaryButton. With a null
            // presenter, null is applied to all six.
            AppUtils.setClickListener(secondListener, this.profileImage);
            AppUtils.setClickListener(fifthListener, this.primaryButton);
            AppUtils.setVisibleOrInvisible(this.dividerTop, membersShowCardDivider);
            AppUtils.setVisibleOrInvisible(this.dividerBottom, membersShowCardDivider);
            AppUtils.setClickListener(thirdListener, this.actionButton);
            AppUtils.setClickListener(firstListener, this.secondaryButton);
            AppUtils.setClickListener(fourthListener, this.tertiaryButton);
            AppUtils.setClickListener(sixthListener, this.quaternaryButton);
        }

        // Each text view uses the same mask (0x100, 0x1 and one property bit) under which its
        // value was read above, so a value is never applied without having been read.
        if ((lDirtyFlag & 0x121L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, listenerDisplayDate);
        }
        if ((lDirtyFlag & 0x141L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, listenerDisplayTime);
        }
        if ((lDirtyFlag & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.priceText, listenerDatePattern);
        }
        if ((lDirtyFlag & 0x105L) != 0) {

            TextViewBindingAdapter.setText(this.pointsText, listenerLastDate);
        }
        if ((lDirtyFlag & 0x109L) != 0) {

            TextViewBindingAdapter.setText(this.tierText, listenerLastTime);
        }
        if ((lDirtyFlag & 0x111L) != 0) {

            TextViewBindingAdapter.setText(this.expiryText, listenerLastDay);
        }
    }

    public final void setPresenter(MembersCardController presenter) {
        // Registers the presenter as field 1, so its whole-object changes return through
        // onFieldChange() as bit 0x2.
        updateRegistration(1, presenter);
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }

    public final void setListener(DateTimeBinding listener) {
        // Registers the listener as field 0, whose property changes map to bits 0x4 to 0x80 in
        // onFieldChange().
        updateRegistration(0, listener);
        this.listener = listener;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        requestRebind();
    }
}
