/*
 * Receives a loader's outcome: either a result code with data, or an error.
 */
package asset.loader;

import java.io.Serializable;

public interface LoadCallback {
    void onResult(int code, Serializable data);

    void onError();
}
