/*
 * Binds a tab strip and view pager layout. The smart tab layout (slot 3) and the view pager (slot
 * 4) go to the base class, while the root and a frame at slot 1 only have their binding tags
 * cleared. The view model is observed as field 0, so its changes still mark the binding pending
 * and schedule a pass, even though no view depends on it.
 */
package app.databinding;

import android.view.View;

import app.handlers.ArticleTabsFragment;

public final class PagerTabBinding2 extends TabPagerBinding {

    public static final android.util.SparseIntArray viewIdMap;

    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(com.prirenia.members.R.id.toolbar_shadow, 2);
        viewIdMap.put(com.prirenia.members.R.id.pager_tab, 3);
        viewIdMap.put(com.prirenia.members.R.id.pager_view, 4);
    }

    public long dirtyFlags = -1L;

    public PagerTabBinding2(View root) {
        // Five slots: the root, the tagged frame and the three id-mapped views; the toolbar shadow
        // at slot 2 is mapped but not kept.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, viewIdMap));
    }
    private PagerTabBinding2(View root, Object[] bindings) {
        super(null, root, (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        ((android.widget.FrameLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind and 0x1 a view model change. executeBindings() applies nothing for
                // either and only clears them.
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
                return onChangeViewModel((ArticleTabsFragment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ArticleTabsFragment objViewModel, int fieldId) {
        // Only field id 0 is tracked; any other property change returns false and schedules no
        // rebind.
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
