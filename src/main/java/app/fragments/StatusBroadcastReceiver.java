/*
 * Receives one of three app broadcasts for NewMemberCardFragment, chosen by kind, and rechecks the
 * action before acting. Kind 0 reads a list of changed-data codes, kind 1 records login status on
 * the host, and any other kind reacts to UI events. Each path may refresh or adjust the host's
 * presenter, so host.viewModel must be set; a null intent is ignored.
 */
package app.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.logging.AppLogger;
import app.callbacks.UiEvent;

public final class StatusBroadcastReceiver extends BroadcastReceiver
{
    public final NewMemberCardFragment host;
    public final int kind;

    public StatusBroadcastReceiver(NewMemberCardFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch(kind)
        {
            case 0:
                if(intent == null)
                    break;

                String action;
                if((action = intent.getAction()) != null && action.equals("com.prirenia.members.ACTION_DATA_CHANGED"))
                {
                    var events = intent.getIntegerArrayListExtra("com.prirenia.members.DATA_KEY");
                    if(events != null)
                    {
                        // Logs the list size with each code.
                        for(var e: events)
                            AppLogger.d(events.size(), e);

                        // Code 1 always refreshes, code 4 only when logged in; for example, [4]
                        // with loggedIn false does nothing, while [1, 4] refreshes.
                        if(events.contains(1)
                                || (events.contains(4) && host.loggedIn))
                        {
                            host.viewModel.refreshAll();
                        }
                    }
                }

                break;

            case 1:
                if(intent == null)
                    break;

                if((action = intent.getAction()) != null && action.equals("com.prirenia.members.ACTION_LOGIN_STATUS"))
                {
                    // A missing extra counts as logged out, which triggers a refresh.
                    AppLogger.d(host.loggedIn = intent.getBooleanExtra("com.prirenia.members.LOGIN_STATUS_KEY", false));

                    if(!host.loggedIn)
                        host.viewModel.refreshAll();
                }

                break;

            default:
                if(intent == null)
                    break;

                if((action = intent.getAction()) != null && action.equals("com.prirenia.members.ACTION_APPLICATION_STATUS"))
                {
                    var event = (UiEvent) intent.getSerializableExtra("com.prirenia.members.APPLICATION_STATUS_KEY");
                    AppLogger.d(event);
                    // Opening the side menu or showing a message dialog restores normal
                    // brightness.
                    if(event == UiEvent.SIDE_MENU_OPEN || event == UiEvent.MESSAGE_DIALOG_SHOW)
                    {
                        host.viewModel.restoreBrightness();
                    }
                }
        }
    }
}
