/*
 * Binds the navigation drawer: a title text, an expandable menu, the drawer layout, an included
 * overlay binding, and a header with an avatar and a status label, all filled from a
 * HomeHeaderModel. Each observed property of the model sets its own dirty bit, and executeBindings
 * uses bit masks to update only the views those bits affect. The included overlay binding is
 * invalidated, checked for pending work and executed together with this binding. setListViewModel
 * registers the model in observable slot 2, while slots 0 and 1 belong to the menu handler and the
 * overlay.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.handlers.HomeHeaderModel;
import app.handlers.MenuClickHandler;
import com.prirenia.members.R;
import com.prirenia.members.views.customs.AutoShrinkTextView;
import com.google.android.material.navigation.NavigationView;

import app.util.AppUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class MainDrawerBinding extends DrawerContentBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Bit 1 is the menu handler, 2 the overlay, 4 a replaced model, 8 property 53, 16 property 41,
     * 32 property 43, 64 property 44 and 128 a full rebind.
     */
    public long dirtyFlags;
    public final LinearLayout headerLayout;
    public final ImageView avatarView;
    public final TextView titleView;

    static {
        // Slot 6 is filled by the included main layout's binding rather than by a view; 10 is the
        // total slot count.
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        INCLUDES.setIncludes(0, new String[]{"layout_main"}, new int[]{6}, new int[]{R.layout.layout_main});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.toolbar_menu_badge, 5);
        VIEWS_WITH_IDS.put(R.id.navigationView, 7);
        VIEWS_WITH_IDS.put(R.id.navigation_layout, 8);
        VIEWS_WITH_IDS.put(R.id.expandable_menu, 9);
    }

    public MainDrawerBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 10, INCLUDES, VIEWS_WITH_IDS));
    }

    private MainDrawerBinding(View root, Object[] bindings) {
        // The overlay binding in slot 6 becomes drawerContent in the base class.
        super(null, root, (AutoShrinkTextView) bindings[1], (ExpandableListView) bindings[9], (DrawerLayout) bindings[0], (OverlayBinding) bindings[6]);
        this.dirtyFlags = -1;
        LinearLayout navigationLayout = (LinearLayout) bindings[8];
        NavigationView navigationView = (NavigationView) bindings[7];
        View menuBadge = (View) bindings[5];
        this.titleText.setTag(null);
        this.drawerLayout.setTag(null);
        ViewDataBinding included = this.drawerContent;
        if (included != null) {
            // Registers the included binding as contained, so its rebind requests are routed
            // through this binding.
            setContainedBinding(included);
        }
        this.headerLayout = (LinearLayout) bindings[2];
        this.headerLayout.setTag(null);
        this.avatarView = (ImageView) bindings[3];
        this.avatarView.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 128;
        }
        // Invalidating the included binding as well makes a full refresh reach its views.
        this.drawerContent.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (this.drawerContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int i = 0;
        HomeHeaderModel listViewModel = this.listViewModel;
        // the header is shown only when a status icon is set
        boolean hasStatusIcon = false;
        String statusLabel = null;
        boolean loggedIn = false;
        String userName = null;
        // 252 is bits 4 through 128, so model values are read only when the model or one of its
        // properties changed, or when a full rebind is due.
        if ((252 & flags) != 0) {
            // 132 is bits 4 and 128, so header visibility is recomputed only when the model is
            // replaced or on a full rebind, not when property 43 alone changes. A null model or an
            // icon of 0 hides the header.
            hasStatusIcon = (132 & flags) != 0 && listViewModel != null && listViewModel.statusIconRes != 0;
            if ((164 & flags) != 0 && listViewModel != null) {
                // 164 adds bit 32 for property 43; with a null model the image resource stays 0.
                i = listViewModel.statusIconRes;
            }
            if ((140 & flags) != 0 && listViewModel != null) {
                userName = listViewModel.userName;
            }
            if ((196 & flags) != 0 && listViewModel != null) {
                statusLabel = listViewModel.statusLabel;
            }
            if ((148 & flags) != 0 && listViewModel != null) {
                loggedIn = listViewModel.loggedIn;
            }
        }
        // Each write uses the same mask as its read: 140 adds bit 8 for the user name, 148 bit 16
        // for the logged-in flag, and 196 bit 64 for the status label. Example: a change of
        // property 41 sets flags to 16, so only the title's visibility is rewritten, from
        // loggedIn.
        if ((140 & flags) != 0) {
            TextViewBindingAdapter.setText(this.titleText, userName);
        }
        if ((148 & flags) != 0) {
            AppUtils.setVisibleOrGone(this.titleText, loggedIn);
        }
        if ((flags & 132) != 0) {
            AppUtils.setVisibleOrGone(this.headerLayout, hasStatusIcon);
        }
        if ((flags & 164) != 0) {
            this.avatarView.setImageResource(i);
        }
        if ((196 & flags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, statusLabel);
        }
        // The included binding runs its own pending bindings after this one.
        executeBindingsOn(this.drawerContent);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMenuHandler((MenuClickHandler) obj, fieldId);
            case 1:
                return onChangeLayout((OverlayBinding) obj, fieldId);
            case 2:
                return onChangeListViewModel((HomeHeaderModel) obj, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeMenuHandler(MenuClickHandler menuHandler, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayout(OverlayBinding layout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListViewModel(HomeHeaderModel listViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        // Property ids 53, 41, 43 and 44 each set one bit; any other id apart from 0 is ignored
        // and returns false.
        if (fieldId == 53) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        if (fieldId == 41) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        if (fieldId == 43) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        if (fieldId != 44) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    public final void setListViewModel(HomeHeaderModel listViewModel) {
        updateRegistration(2, listViewModel);
        this.listViewModel = listViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        // Tells observers that the property with id 1 changed, then schedules a rebind.
        notifyPropertyChanged(1);
        requestRebind();
    }
}
