/*
 * Binds a tab menu of rows and icons to a MenuClickHandler presenter held by the base class. A
 * presenter change sets flag 0x1 and invalidateAll sets 0x2. On either flag, executeBindings
 * points four reused click listeners at the current presenter and attaches them to row1, row2,
 * row4 and row5. Each listener is created lazily with its own constant, and a null presenter
 * attaches null listeners instead.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.handlers.MenuClickHandler;
import app.util.AppUtils;

public final class TabMenuBinding extends ContentBaseBinding {

    public static final android.util.SparseIntArray viewIdMap;

    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(com.prirenia.members.R.id.bg_screen, 5);
        viewIdMap.put(com.prirenia.members.R.id.icon1, 6);
        viewIdMap.put(com.prirenia.members.R.id.title1, 7);
        viewIdMap.put(com.prirenia.members.R.id.icon2, 8);
        viewIdMap.put(com.prirenia.members.R.id.title2, 9);
        viewIdMap.put(com.prirenia.members.R.id.coupon_badge, 10);
        viewIdMap.put(com.prirenia.members.R.id.tab_membercard, 11);
        viewIdMap.put(com.prirenia.members.R.id.icon3, 12);
        viewIdMap.put(com.prirenia.members.R.id.title3, 13);
        viewIdMap.put(com.prirenia.members.R.id.icon4, 14);
        viewIdMap.put(com.prirenia.members.R.id.title4, 15);
    }

    /**
     * Each cached listener is built once and afterwards only given the current presenter, so
     * repeated rebinds reuse the same objects.
     */
    public MainMenuClickListener priceBinder_8;
    public MainMenuClickListener titleBinder_6;
    public MainMenuClickListener iconBinder_5;
    public MainMenuClickListener badgeBinder_7;
    /**
     * Stays 0 after the public constructor; the tag-mapping constructor sets it to -1, and
     * invalidateAll() then narrows it to 0x2.
     */
    public long dirtyFlags;

    public TabMenuBinding(Object _bindingComponent, View root, View bgView, TextView title0, FrameLayout menuLayout, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4, RelativeLayout row1, RelativeLayout row2, RelativeLayout row3, RelativeLayout row4, RelativeLayout row5, TextView title1, TextView title2, TextView title3, TextView title4) {
        // Hands every view straight to the base class; this constructor sets no flags or tags, so
        // nothing is reported pending until a change is marked.
        super(_bindingComponent, root, bgView, title0, menuLayout, icon1, icon2, icon3, icon4, row1, row2, row3, row4, row5, title1, title2, title3, title4);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((MenuClickHandler) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(MenuClickHandler objPresenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            MenuClickHandler presenter = this.presenter;
        MainMenuClickListener priceListener = null;
        MainMenuClickListener titleListener = null;
        MainMenuClickListener iconListener = null;
        MainMenuClickListener badgeListener = null;

        // Both masks are 0x3, so a presenter change and a full rebind lead to the same work.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null presenter the four locals stay null, and the setters below receive null.
            if ((dirtyFlags & 0x3L) != 0 && (presenter) != null) {
                    if (this.titleBinder_6 == null) {
                        this.titleBinder_6 = new MainMenuClickListener(14);
                    }
                    this.titleBinder_6.presenter = presenter;
                    titleListener = this.titleBinder_6;
                    if (this.iconBinder_5 == null) {
                        this.iconBinder_5 = new MainMenuClickListener(15);
                    }
                    this.iconBinder_5.presenter = presenter;
                    iconListener = this.iconBinder_5;
                    if (this.priceBinder_8 == null) {
                        this.priceBinder_8 = new MainMenuClickListener(17);
                    }
                    this.priceBinder_8.presenter = presenter;
                    priceListener = this.priceBinder_8;
                    if (this.badgeBinder_7 == null) {
                        this.badgeBinder_7 = new MainMenuClickListener(16);
                    }
                    this.badgeBinder_7.presenter = presenter;
                    badgeListener = this.badgeBinder_7;
            }
        }
        // The pairing is titleBinder_6 to row1, badgeBinder_7 to row2, priceBinder_8 to row4 and
        // iconBinder_5 to row5; row3 gets no listener here.
        if ((dirtyFlags & 0x3L) != 0) {
                AppUtils.setClickListener(titleListener, this.row1);
                AppUtils.setClickListener(badgeListener, this.row2);
                AppUtils.setClickListener(priceListener, this.row4);
                AppUtils.setClickListener(iconListener, this.row5);
        }
    }

    /**
     * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
     * binding over them.
     */
    public TabMenuBinding(View root) {
        // Sixteen slots: the root at 0, four tagged rows at 1 to 4, and the eleven id-mapped views
        // at 5 to 15.
        this(root, mapBindings(null, root, 16, null, viewIdMap));
    }

    private TabMenuBinding(View root, Object[] bindings) {
        // Slot order differs from parameter order: row1 comes from slot 2 and row2 from slot 1,
        // title0 is the coupon badge at slot 10, and row3 is the membercard tab at slot 11.
        this(null, root, (View) bindings[5], (TextView) bindings[10], (FrameLayout) bindings[0], (ImageView) bindings[6], (ImageView) bindings[8], (ImageView) bindings[12], (ImageView) bindings[14], (RelativeLayout) bindings[2], (RelativeLayout) bindings[1], (RelativeLayout) bindings[11], (RelativeLayout) bindings[4], (RelativeLayout) bindings[3], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[13], (TextView) bindings[15]);
        // Marks everything dirty until invalidateAll() below narrows it to 0x2.
        this.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        ((RelativeLayout) bindings[2]).setTag(null);
        ((RelativeLayout) bindings[1]).setTag(null);
        ((RelativeLayout) bindings[4]).setTag(null);
        ((RelativeLayout) bindings[3]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
