/*
 * Network capability for the credential client. initConfig starts the network kit with an empty
 * callback, then builds an HTTP client and REST service from the given timeout and retry count.
 * Any setup failure is reported as UcsException with code 2001.
 */
package credential;

import android.content.Context;

import com.huawei.hms.network.NetworkKit;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.restclient.RestClient;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkCapability;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkRequest;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkResponse;

import android.util.Log;

import exceptions.UcsException;

import app.fragment.FragmentUtils;

public final class RemoteNetworkCapability implements NetworkCapability {
    /**
     * Must be set before initConfig, which passes it to NetworkKit.init.
     */
    public Context context;

    @Override
    public final void initConfig(int timeoutMillis, int retryCount) {
        try {
            try {
                NetworkKit.init(context, new HuaweiNetworkCallback());
                // The same timeout value bounds both the connection and the whole call, and
                // retryCount sets how often a failed connection is retried.
                HttpClient httpClient = new HttpClient.Builder()
                        .connectTimeout(timeoutMillis)
                        .callTimeout(timeoutMillis)
                        .retryTimeOnConnectionFailure(retryCount)
                        .build();
                FragmentUtils.requireNull(new RestClient.Builder()
                        .httpClient(httpClient)
                        .build()
                        .create(RemoteCredentialApi.class));
            } catch (Exception e) {
                // Any exception during setup becomes UcsException code 2001 whose message includes
                // the cause's message. The cause itself is not attached.
                String message = new StringBuilder("RemoteRestClient init failed, ").append(e.getMessage()).toString();
                Log.e("RemoteRestClient", message);
                throw new UcsException(2001L, message);
            }
        } catch (Throwable thrown) {
            // The UcsException, or anything else thrown, goes through sneakyThrow so it leaves
            // initConfig without being declared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final NetworkResponse get(NetworkRequest networkRequest) {
        NetworkResponse networkResponse = new NetworkResponse();
        networkRequest.getUrl();
        networkRequest.getHeaders();
        throw null;
    }

    @Override
    public final NetworkResponse post(NetworkRequest networkRequest) {
        NetworkResponse networkResponse = new NetworkResponse();
        networkRequest.getUrl();
        networkRequest.getHeaders();
        networkRequest.getBody();
        throw null;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens and the original throwable propagates. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
