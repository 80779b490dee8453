package app.handlers;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Paints a red background and a delete icon behind a swiped row. The background spans from right +
 * dX to right, so it covers the exposed strip when dX is negative.
 */
public final class SwipeDeleteCallback extends androidx.recyclerview.widget.z_2
{
    public final RecyclerView recyclerView;
    public final ScanHistoryFragment listener;
    public final androidx.appcompat.widget.u_2 errorInfo;
    public final Drawable deleteIconDrawable;

    public SwipeDeleteCallback(final ScanHistoryFragment listener, final RecyclerView recyclerView, final androidx.appcompat.widget.u_2 errorInfo, final Drawable deleteIconDrawable) {
        this.listener = listener;
        this.recyclerView = recyclerView;
        this.errorInfo = errorInfo;
        this.deleteIconDrawable = deleteIconDrawable;
        this.a = -1;
    }

    @Override
    public final void e(final Canvas canvas, final RecyclerView recyclerView, final androidx.recyclerview.widget.v1_2 viewHolder, final float dX, final float dY, final int actionState, final boolean isCurrentlyActive) {
        super.e(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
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
            super.e(canvas, recyclerView, viewHolder, dX, dY, actionState, false);
            return;
        }
        final ColorDrawable colorDrawable = new ColorDrawable();
        colorDrawable.setColor(Color.parseColor("#f44336"));
        colorDrawable.setBounds(itemView.getRight() + (int)dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
        colorDrawable.draw(canvas);
        // The icon is centred vertically and inset from the right edge by the same margin as above
        // and below it. A 120 px row with a 48 px icon gives a 36 px margin.
        final int n = (itemView.getHeight() - this.deleteIconDrawable.getIntrinsicHeight()) / 2 + itemView.getTop();
        final int n2 = (itemView.getHeight() - this.deleteIconDrawable.getIntrinsicHeight()) / 2;
        this.deleteIconDrawable.setBounds(itemView.getRight() - n2 - this.deleteIconDrawable.getIntrinsicWidth(), n, itemView.getRight() - n2, this.deleteIconDrawable.getIntrinsicHeight() + n);
        this.deleteIconDrawable.draw(canvas);
    }
}
