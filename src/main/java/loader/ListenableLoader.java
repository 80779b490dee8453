/*
 * Abstract loader that returns Guava ListenableFutures, either for a default source or for a given
 * Uri.
 */
package loader;

import android.net.Uri;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class ListenableLoader {
    public abstract ListenableFuture loadDefault();
    public abstract ListenableFuture loadUri(Uri uri);
}
