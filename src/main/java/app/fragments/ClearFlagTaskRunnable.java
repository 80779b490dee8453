/*
 * A Runnable that clears the locationForwarded flag on the MemberWebViewClient it was built with.
 * The id is stored, but every value of it leads to the same assignment, so callers can pass any
 * id.
 */
package app.fragments;

public final class ClearFlagTaskRunnable implements Runnable {
    public final int id;
    public final MemberWebViewClient memberWebViewClient;

    public ClearFlagTaskRunnable(MemberWebViewClient memberWebViewClient, int id) {
        this.id = id;
        this.memberWebViewClient = memberWebViewClient;
    }

    @Override
    public final void run() {
        switch (id) {
            case 0:
                this.memberWebViewClient.locationForwarded = false;
                break;
            default:
                this.memberWebViewClient.locationForwarded = false;
        }
    }
}
