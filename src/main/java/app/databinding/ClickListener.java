/*
 * Routes a view click to one of three SmartShoppingStarter actions, chosen by the id fixed at
 * construction.
 */
package app.databinding;

import android.view.View;

import app.handlers.SmartShoppingStarter;

public final class ClickListener implements View.OnClickListener {
    /**
     * Must be assigned before the first click, because onClick dereferences it without a null
     * check and a null listener throws NullPointerException.
     */
    public SmartShoppingStarter listener;
    /**
     * For ids 0 to 13, remainder 0 after dividing by three opens the NFC screen, remainder 1
     * checks the session and remainder 2 checks the camera. Any id outside 0 to 13, negatives
     * included, takes the camera branch.
     */
    public final int id;

    public ClickListener(int id) {
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        // For example, id 7 leaves remainder 1 and runs checkSessionAndProceed. Id 15 falls to
        // default and runs checkCameraAndScan.
        switch (this.id) {
            case 0:
                this.listener.openNfcScreen();
                break;
            case 1:
                this.listener.checkSessionAndProceed();
                return;
            case 2:
                this.listener.checkCameraAndScan();
                break;
            case 3:
                this.listener.openNfcScreen();
                break;
            case 4:
                this.listener.checkSessionAndProceed();
                return;
            case 5:
                this.listener.checkCameraAndScan();
                break;
            case 6:
                this.listener.openNfcScreen();
                break;
            case 7:
                this.listener.checkSessionAndProceed();
                return;
            case 8:
                this.listener.checkCameraAndScan();
                break;
            case 9:
                this.listener.openNfcScreen();
                break;
            case 10:
                this.listener.checkSessionAndProceed();
                return;
            case 11:
                this.listener.checkCameraAndScan();
                break;
            case 12:
                this.listener.openNfcScreen();
                break;
            case 13:
                this.listener.checkSessionAndProceed();
                return;
            default:
                this.listener.checkCameraAndScan();
        }

    }
}
