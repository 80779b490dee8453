/*
 * Forwards an error broadcast's extras to the handler of the activity that created this receiver,
 * as a message with what code 100. The handler used depends on whether the application has a
 * thread pool: with one, it goes to a ModalActivity's handler; without one, to a MainActivity's UI
 * handler. If the activity is not of the expected type, or the intent has another action or no
 * extras, the broadcast is dropped.
 */
package com.prirenia.members.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.activities.ModalActivity;

public class AppErrorReceiveBroadcast extends BroadcastReceiver {

    /**
     * Fixed at construction, and the only source of the target handler, so the receiver's
     * behaviour depends on which activity registered it.
     */
    public final AppCompatActivity activity;

    public AppErrorReceiveBroadcast(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!action.equals("com.prirenia.members.ACTION_ERROR_OCCURRED"))
            return;

        Bundle extras = intent.getExtras();
        if (extras == null)
            return;

        Handler handler = null;
        // The thread-pool state is read on every broadcast, so the same receiver can route to
        // different handlers over time.
        if (MembersApplication.instance.hasThreadPool()) {
            if (!(activity instanceof ModalActivity))
                return;
            ModalActivity modalActivity = (ModalActivity) activity;
            handler = modalActivity.getHandler();
        } else {
            if (!(activity instanceof MainActivity))
                return;
            MainActivity mainActivity = (MainActivity) activity;
            handler = mainActivity.getUiHandler();
        }
        // The extras bundle becomes the message data as it is, so the receiving handler sees the
        // same keys the broadcaster put in.
        Message message = handler.obtainMessage(100);
        message.setData(extras);
        handler.sendMessage(message);
    }

}
