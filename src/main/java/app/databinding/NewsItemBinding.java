/*
 * Shows a news item's date and title and colors the title by read state. setInformation stores the
 * model and sets bit 1, and invalidateAll sets bit 2. On either bit, executeBindings writes the
 * date and title, then finds the matching entry in MemberHelper's news list by equals. When a
 * session is ready, the color comes from that entry's read and badge flags. Otherwise it comes
 * from two visited lists in AppStateStore. The model is never registered as observable, so
 * onFieldChange ignores every change.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.content.ContextCompat;
import app.util.AppUtils;
import app.util.MemberHelper;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.models.common.InformationNewModel;
import com.prirenia.members.sharedobjects.AppStateStore;
import com.prirenia.members.views.customs.TagView;

import java.util.List;

public final class NewsItemBinding extends InformationBinding {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public final TextView dateView;
    public long dirtyFlags;
    public final TextView titleView;

    static {
        // tag_view and divider need id lookups for slots 3 and 4. The root, date and title in
        // slots 0 to 2 are found by tag.
        viewIdToIndex.put(R.id.tag_view, 3);
        viewIdToIndex.put(R.id.divider, 4);
    }

    public NewsItemBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, (SparseIntArray) NewsItemBinding.viewIdToIndex));
    }

    private NewsItemBinding(View root, Object[] bindings) {
        super(null, root, (View) bindings[4], (TagView) bindings[3]);
        this.dirtyFlags = -1;
        ((FrameLayout) bindings[0]).setTag(null);
        this.dateView = (TextView) bindings[1];
        this.dateView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final InformationNewModel information = this.information;
        final long changed = flags & 3;
        InformationNewModel found = null;
        String date;
        String title;
        // A null information leaves the date and title null.
        if (changed != 0x0 && information != null) {
            date = information.getDate();
            title = information.getTitle();
        } else {
            date = null;
            title = null;
        }

        if (changed != 0x0) {
            AppUtils.setDateOnly(this.dateView, date);
            TextViewBindingAdapter.setText(this.titleView, title);
            final TextView textView = this.titleView;
            final boolean loggedIn = MembersApplication.instance.userSession.isSessionReady();
            // The search uses equals, so the first list entry equal to the bound model supplies
            // the flags.
            for (InformationNewModel item : (List<InformationNewModel>) MemberHelper.getNewInformationList()) {
                if (item.equals(information)) {
                    found = item;
                    break;
                }
            }
            // Binding throws when the bound item is absent from the current news list, so the item
            // must be in that list before setInformation triggers a pass.
            if (found == null) {
                throw new IllegalStateException("newsNo: " + information.getNewsNo() + "に該当するお知らせが見つかりませんでした");
            }

            final Context context = textView.getContext();
            // Read state: the model's flag when logged in, otherwise the locally stored news numbers
            boolean read;
            if (loggedIn) {
                // When logged in, the read state comes from the matching list entry, not from the
                // bound model.
                read = found.getReadFlg() > 0;
            } else {
                final AppStateStore store = MembersApplication.instance.preferences;
                final List readNewsNos = store.getNewNewsVisitedList();
                final List seenNewsNos = store.getNewsPopupVisitedList();
                final boolean contains = readNewsNos.contains(information.getNewsNo());
                // Logged out, the item counts as read when its news number is in either stored
                // list, which is the same as readNewsNos.contains or seenNewsNos.contains.
                read = !contains ? seenNewsNos.contains(information.getNewsNo()) : contains;
            }
            // Read items get black_alpha_54. Unread items get red_1 only when the badge flag is 1
            // and the user is logged in, and blue_1 otherwise. For example, logged out, unread and
            // badge 1 gives blue_1.
            final boolean showBadge = found.getBadgeDipflg() == 1;
            textView.setTextColor(ContextCompat.getColor(context,
                    read ? R.color.black_alpha_54 : showBadge && loggedIn ? R.color.red_1 : R.color.blue_1));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is registered for observation, so a changed model is shown only after
        // setInformation is called again.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 falls inside the mask of 3 in executeBindings, so a full invalidate redraws
            // the date, title and color.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    public final void setInformation(InformationNewModel information) {
        this.information = information;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(47);
        requestRebind();
    }
}
