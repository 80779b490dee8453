package lib.loyalty.sdk.internal.service;

import java.util.concurrent.CountDownLatch;

import lib.loyalty.sdk.internal.download.GifDownloadTask;

/**
 * Counts the service's latch down once for each design download that ends.
 */
public class DownloadLatchCallback implements GifDownloadTask.Callback {

    public final CommandIntentService service;
    public final CountDownLatch latch;

    public DownloadLatchCallback(CommandIntentService service, CountDownLatch latch) {
        this.service = service;
        this.latch = latch;
    }

    @Override
    public void onFinished(GifDownloadTask task) {
        latch.countDown();
    }
}
