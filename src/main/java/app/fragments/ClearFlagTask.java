/*
 * Runnable that clears the target client's locationForwarded flag when run; both switch branches
 * set it to false, so the mode value does not change the outcome.
 */
package app.fragments;

public final class ClearFlagTask implements Runnable {
    public final int mode;
    public final MemberWebViewClient target;

    public ClearFlagTask(MemberWebViewClient host, int mode) {
        this.mode = mode;
        this.target = host;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.target.locationForwarded = false;
                return;

            default:
                this.target.locationForwarded = false;
                return;
        }
    }
}
