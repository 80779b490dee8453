/*
 * Handles clicks for the scan history screen, with the index chosen at construction picking the
 * action. Index 0 calls show(-1, null) on getThreadPool() and then adds an NfcAboutFragment into
 * the scan_history container. Any other index forwards the click to the current fragment's
 * performAction when that fragment implements ActionTarget.
 */
package app.handlers;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;

import app.fragments.BaseFragment;
import app.fragments.NfcAboutFragment;
import app.listeners.ActionTarget;

public final class ScanHistoryClickListener implements android.view.View.OnClickListener {
    public final int index;
    
    public ScanHistoryClickListener(final int index) {
        this.index = index;
    }
    
    @Override public final void onClick(final android.view.View v) {
        switch (this.index) {
            case 0:
                    MembersApplication.instance.
                            getThreadPool()
                            .show(-1, null);
                    
                    // The scheduler's fragmentManager field is cast to a FragmentManager. commit
                    // schedules the add rather than running it at once.
                    final androidx.fragment.app.FragmentManager manager = (androidx.fragment.app.FragmentManager) MembersApplication.instance.scheduler.fragmentManager;

                    final androidx.fragment.app.FragmentTransaction tx = manager.beginTransaction();

                    tx.add(R.id.scan_history, new NfcAboutFragment(), null);

                    tx.commit();

                    break;
            default:
                final BaseFragment current = MembersApplication.instance.getThreadPool().getCurrentFragment();

                // If there is no current fragment, or it does not implement ActionTarget, the
                // click does nothing.
                if (current != null && current instanceof ActionTarget) {
                    ((ActionTarget) current).performAction();
                }

                break;
        }
    }
}
