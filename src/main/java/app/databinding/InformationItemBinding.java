/*
 * Binds one information list row: the date and title of its InformationInfoModel, plus a title
 * colour that shows whether the item has been read. setInfo stores the model and marks bit 1,
 * invalidateAll marks bit 2, and executeBindings redraws the whole row whenever either bit is set.
 * When the user session is ready, the read state comes from the matching entry's read flag.
 * Otherwise it comes from the locally stored visited lists.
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
import com.prirenia.members.models.common.InformationInfoModel;
import com.prirenia.members.sharedobjects.AppStateStore;

import java.util.List;

public final class InformationItemBinding extends InformationBaseBinding{
    public final TextView mDateView;
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sViewIds2 = new SparseIntArray();
        sViewIds = sViewIds2;
        // Only the divider is found by id; the other slots of the 4-slot array are filled from the
        // layout's tagged views.
        sViewIds2.put(R.id.divider, 3);
    }
    public InformationItemBinding(View bindingComponent ) {
        this(bindingComponent, ViewDataBinding.mapBindings(null, bindingComponent, 4, null, sViewIds));
    }

    private InformationItemBinding(View bindingComponent, Object[] bindings) {
        super(null, bindingComponent,  (View) bindings[3], (TextView) bindings[2]);
        ((FrameLayout) bindings[0]).setTag((Object)null);
        (mDateView = (TextView)bindings[1]).setTag((Object)null);
        titleView.setTag((Object)null);
        setRootTag(bindingComponent);
        invalidateAll();
    }

    final public void executeBindings() {
        long j;
        String date = null;
        String title = null;

        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        InformationInfoModel info1 = this.info;
        if(((j & 3))  != 0)
        {
            if(info1 != null)
            {
                date = info1.getDate();
                title = info1.getTitle();
            }
        }

        if(((j & 3)) != 0)
        {
            AppUtils.setDateOnly(this.mDateView, date);
            TextViewBindingAdapter.setText(this.titleView, title);

            TextView textView = this.titleView;
            boolean sessionReady = MembersApplication.instance.userSession.isSessionReady();
            InformationInfoModel info = null;

            // The row's model must be equal to an entry of MemberHelper's information list, and
            // the matching entry, not the bound model, supplies the read and badge flags. With no
            // match, or with info unset, an exception is thrown instead of colouring the row.
            for (InformationInfoModel informationInfo : MemberHelper.getInformationInfoList()) {
                if (informationInfo.equals(info1)) {
                    info = informationInfo;
                    break;
                }
            }

            if (info == null) {
                throw new IllegalStateException("infoNo: " + info1.getInfoNo() + "に該当するお知らせが見つかりませんでした");
            }
            Context context = textView.getContext();
            boolean isFetch;
            if (sessionReady) {
                // When the session is ready, a read flag above 0 counts as read.
                isFetch = info.getReadFlg() > 0;
            } else {
                AppStateStore preferenceAccess = MembersApplication.instance.preferences;
                List<String> infoVisitedList = preferenceAccess.getInfoVisitedList();
                List<String> infoNewsVisitedList = preferenceAccess.getInfoNewsVisitedList();
                // Without a session, the item counts as read if its infoNo is in either visited
                // list.
                isFetch = infoVisitedList.contains(info1.getInfoNo());
                if (!isFetch) {
                    isFetch = infoNewsVisitedList.contains(info1.getInfoNo());
                }
            }

            boolean badgeShown = info.getBadgeDipflg() == 1;

            // Read items use black_alpha_54. Unread items use red_1 only when the badge flag is 1
            // and the session is ready, and blue_1 otherwise. For example, an unread item with
            // badge flag 1 shows blue_1 when no session is ready.
            textView.setTextColor(ContextCompat.getColor(context, isFetch ? R.color.black_alpha_54 : (badgeShown && sessionReady ? R.color.red_1 : R.color.blue_1)));
        }
    }

    final public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    final public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    /**
     * setInfo registers nothing for observation, so changes reach this binding only through
     * setInfo.
     */
    final public boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }

    public final void setInfo(InformationInfoModel info) {
        this.info = info;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(47);
        requestRebind();
    }
}
