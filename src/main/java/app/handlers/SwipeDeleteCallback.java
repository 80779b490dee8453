/*
 * Connects ItemTouchHelper swipes on the scan history RecyclerView to the history delete API and
 * draws the swipe feedback. onSwiped maps the swiped row to a ProductModel in ScanHistoryAdapter
 * and builds a JSON body from its item code and the session id. It then runs the request on the IO
 * scheduler, with four DeleteProductCallback modes for subscribe, finally, success and error.
 * onChildDraw paints the feedback on each frame and clears it when a swipe is cancelled.
 */
package app.handlers;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prirenia.members.MembersApplication;
import com.prirenia.members.api.IEcaApi;
import com.prirenia.members.models.common.ProductModel;
import com.prirenia.members.sharedobjects.SessionStore;

import app.mypage.ScanHistoryAdapter;
import app.rx.RxRegistry;
import app.util.RomUtils;
import device.DeviceInfo;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Swipe-to-delete of the scan history list: a row swiped to the left is deleted from the history
 * on the server (DeleteProductCallback gets the outcome, and the list is then loaded again).
 * Paints a red background and a delete icon behind a swiped row. The background spans from right +
 * dX to right, so it covers the exposed strip when dX is negative.
 */
public final class SwipeDeleteCallback extends ItemTouchHelper.SimpleCallback
{
    public final RecyclerView recyclerView;
    public final ScanHistoryPresenter listener;
    public final androidx.appcompat.widget.u_2 repository;
    public final Drawable deleteIconDrawable;

    public SwipeDeleteCallback(final ScanHistoryPresenter listener, final RecyclerView recyclerView, final androidx.appcompat.widget.u_2 repository, final Drawable deleteIconDrawable) {
        // Drag flags of 0 turn dragging off, so only leftward swipes reach this callback.
        super(0, ItemTouchHelper.LEFT);
        this.listener = listener;
        this.recyclerView = recyclerView;
        this.repository = repository;
        this.deleteIconDrawable = deleteIconDrawable;
    }

    @Override
    public boolean onMove(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final RecyclerView.ViewHolder target) {
        // Rows never move, since dragging is turned off.
        return false;
    }

    /** Deletes the swiped product from the scan history. */
    @Override
    public void onSwiped(final RecyclerView.ViewHolder viewHolder, final int direction) {
        final int position = viewHolder.getAdapterPosition();
        final RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
        // A stale swipe is dropped. The adapter must be a ScanHistoryAdapter and the position must
        // still fall inside its items; NO_POSITION (-1) after the row was removed, or index 5 in a
        // 5-item list, both return early.
        if (!(adapter instanceof ScanHistoryAdapter) || position == RecyclerView.NO_POSITION
                || position >= ((ScanHistoryAdapter) adapter).items.size()) {
            return;
        }
        final ProductModel product = (ProductModel) ((ScanHistoryAdapter) adapter).items.get(position);
        final String sessionId = ((SessionStore) MembersApplication.instance.userSession.store).sessionId;
        final JsonObject body = RomUtils.buildEcloginJson(product.getItemCode(), sessionId);
        // The success, error and finally callbacks run on the main thread because of observeOn;
        // the request itself runs on the IO scheduler.
        RxRegistry.add(((IEcaApi) this.repository.b).deleteProductFromHistory("application/json", DeviceInfo.getDeviceId(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new DeleteProductCallback(this, 0))
                .doFinally(new DeleteProductCallback(this, 1))
                .subscribe(new DeleteProductCallback(this, 2), new DeleteProductCallback(this, 3)));
    }

    @Override
    public final void onChildDraw(final Canvas canvas, final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final float dX, final float dY, final int actionState, final boolean isCurrentlyActive) {
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        final View itemView = viewHolder.itemView;
        if (dX == 0.0f && !isCurrentlyActive) {
            // Clear the area behind the item once the swipe has been cancelled
            final int left = itemView.getRight() + (int)dX;
            final int top = itemView.getTop();
            final int right = itemView.getRight();
            final int bottom = itemView.getBottom();
            final Paint paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawRect(left, top, right, bottom, paint);
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, false);
            return;
        }
        final ColorDrawable colorDrawable = new ColorDrawable();
        // For example, dX of -120 on a row whose right edge is at 1080 fills x from 960 to 1080.
        colorDrawable.setColor(Color.parseColor("#f44336"));
        colorDrawable.setBounds(itemView.getRight() + (int)dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
        colorDrawable.draw(canvas);
        // The icon is centred vertically and keeps the same gap from the right edge as from the
        // top and bottom. A 48 px icon in a 160 px row, for example, gets a 56 px margin. The icon
        // does not follow dX; the red strip uncovers it as the row slides.
        final int n = (itemView.getHeight() - this.deleteIconDrawable.getIntrinsicHeight()) / 2 + itemView.getTop();
        final int n2 = (itemView.getHeight() - this.deleteIconDrawable.getIntrinsicHeight()) / 2;
        this.deleteIconDrawable.setBounds(itemView.getRight() - n2 - this.deleteIconDrawable.getIntrinsicWidth(), n, itemView.getRight() - n2, this.deleteIconDrawable.getIntrinsicHeight() + n);
        this.deleteIconDrawable.draw(canvas);
    }
}
