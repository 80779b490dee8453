/*
 * A Runnable that clears navigationPending on the AnnouncementWebViewClient it was built with. The
 * id is stored, but both branches make the same assignment, so every id gives the same result.
 */
package app.fragments;

public final class ResetFlagTaskRunnable implements Runnable {
    public final int id;
    public final AnnouncementWebViewClient announcementWebViewClient;

    public ResetFlagTaskRunnable(AnnouncementWebViewClient announcementWebViewClient, int id) {
        this.id = id;
        this.announcementWebViewClient = announcementWebViewClient;
    }

    @Override
    public final void run() {
        switch (id) {
            case 0:
                this.announcementWebViewClient.navigationPending = false;
                break;
            default:
                this.announcementWebViewClient.navigationPending = false;
        }
    }
}
