/*
 * Runs the scan history list screen. loadScanHistory, once the user session is ready, requests the
 * device's scan history with the session id sent as an EcloginSid property, and hands each result
 * to ShopActionTask with the list view. On every call it then resets the list to a new empty
 * adapter and swaps in a new swipe helper. hasScanItems and updateDeleteAllState both decide
 * emptiness from the list's adapter, and showErrorDialog shows a dialog that only its OK button
 * can close.
 */
package app.handlers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.api.IEcaApi;
import api.calls.ResultHandler;
import device.DeviceInfo;
import app.rx.RxRegistry;
import app.databinding.ContentFrameBinding;
import app.dialogs.AlertDialogBuilder;
import app.mypage.ScanHistoryAdapter;
import session.SessionHelper;
import com.prirenia.members.sharedobjects.SessionStore;
import com.prirenia.members.sharedobjects.ShopActionTask;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Both activity and binding must be set before any method runs, because each one looks up its
 * views through them.
 */
public final class ScanHistoryPresenter extends PullRefreshPresenter2 {
    public MainActivity activity;
    public ContentFrameBinding binding;
    /** The swipe-to-delete handling of the list, made on each load. */
    public ItemTouchHelper swipeHelper;

    public ScanHistoryPresenter(FragmentCallback screenContext) {
        super(screenContext);
    }

    /**
     * Before the first loadScanHistory the list has no adapter, so this returns false. After it,
     * the result is true only when the adapter holds at least one row.
     */
    public final boolean hasScanItems() {
        RecyclerView recyclerView = binding.getRoot().findViewById(R.id.scan_list);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();

        if (adapter == null) {
            return false;
        } else {
            return recyclerView.getAdapter().getItemCount() != 0;
        }
    }

    public final void loadScanHistory() {
        // When the session isn't ready no request is sent, but the list below is still reset to an
        // empty adapter.
        boolean needsLoad = MembersApplication.instance.userSession.isSessionReady();
        RecyclerView recyclerView = binding.getRoot().findViewById(R.id.scan_list);

        androidx.appcompat.widget.u_2 repository = MembersApplication.instance.connectivity.getApis();

        if (needsLoad) {
            String deviceId = DeviceInfo.getDeviceId();
            String sid = ((SessionStore) MembersApplication.instance.userSession.store).sessionId;

            JsonObject session = new JsonObject();
            String cookieHost = null;

            // A failure here is ignored: cookieHost stays null, the property is skipped, and the
            // request goes out with an empty JSON object.
            try {
                cookieHost = SessionHelper.getSid(sid);
            } catch(Exception ignore) {
            }

            if (!TextUtils.isEmpty(cookieHost)) {
                session.addProperty("EcloginSid", cookieHost);
            }

            // The request works on Schedulers.io() and delivers on AndroidSchedulers.mainThread(). ListLoadTask variants 0
            // and 1 bracket the call on subscribe and on finish, and variant 2 is the error
            // callback. The subscription is kept in RxRegistry.
            RxRegistry.add(((IEcaApi) repository.b).fetchScanHistory("application/json", deviceId, session)
                    .doOnNext(new ResultHandler(13))
                    .map(new ResultHandler(14))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new ListLoadTask(this, 0))
                    .doFinally(new ListLoadTask(this, 1))
                    .subscribe(new ShopActionTask(this, recyclerView, 18), new ListLoadTask(this, 2)));
        }

        // Each call replaces the adapter with a new empty one, so rows shown by an earlier load
        // are dropped.
        ArrayList dataList = new ArrayList<>();
        ScanHistoryAdapter adapter = new ScanHistoryAdapter(dataList);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        adapter.deleteCallback = new DeleteHistoryCallback(this, 2);

        recyclerView.setAdapter(adapter);

        Drawable deleteIcon = ContextCompat.getDrawable(activity, R.drawable.ic_action_delete);
        // The swipe callback gets the same list view and API holder that this load used, along
        // with the icon drawn behind a swiped row.
        SwipeDeleteCallback swipeCallback = new SwipeDeleteCallback(this, recyclerView, repository, deleteIcon);
        // The helper of an earlier load is detached first, so one swipe never deletes twice.
        if (this.swipeHelper != null) {
            this.swipeHelper.attachToRecyclerView(null);
        }
        this.swipeHelper = new ItemTouchHelper(swipeCallback);
        this.swipeHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * 스캔 이력 삭제 버튼 상태 갱신. 조회이력이 없을 경우 삭제 버튼을 회색으로 처리.
     */
    public final void updateDeleteAllState() {
        // This calls getItemCount on the adapter without a null check, so it must only run after
        // loadScanHistory has set an adapter. The delete-all button is looked up in the activity,
        // not in the binding.
        ContentFrameBinding binding = this.binding;
        RecyclerView recyclerView = binding.getRoot().findViewById(R.id.scan_list);
        MainActivity activity = this.activity;
        TextView deleteAllButton = activity.findViewById(R.id.history_delete_all);

        // Disabled delete button when Scan indexes is 0 items.
        if (recyclerView.getAdapter().getItemCount() == 0) {
            // No History message
            binding.getRoot().findViewById(R.id.scan_no_list_area).setVisibility(View.VISIBLE);
            // With zero rows the button turns grey and ignores clicks. With one or more rows it
            // turns blue and accepts clicks again.
            deleteAllButton.setTextColor(
                    ContextCompat.getColor(activity.getApplicationContext(), R.color.black_alpha_38));
            deleteAllButton.setClickable(false);
        } else {
            binding.getRoot().findViewById(R.id.scan_no_list_area).setVisibility(View.GONE);
            deleteAllButton.setTextColor(
                    ContextCompat.getColor(activity.getApplicationContext(), R.color.blue_1));
            deleteAllButton.setClickable(true);
        }
    }

    /**
     * The dialog can't be cancelled, so the user has to press OK to close it. That press goes to
     * UcsCredential with mode 0.
     */
    public final void showErrorDialog(String message) {
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(activity);
        dialogBuilder.message = message;
        dialogBuilder.setPositiveButton(R.string.dialog_positive_ok);
        dialogBuilder.cancelable = false;
        dialogBuilder.listener = new UcsCredential(0);
        dialogBuilder.show();
    }
}
