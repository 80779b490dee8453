/*
 * Stand-in for the request cache of the HUAWEI location SDK's network location provider (not
 * served by any registry; the app's DispatchingCallback names it recorder.RequestRecorder): keeps
 * every location update request made, in order.
 */
package recorder;

import java.util.ArrayList;
import java.util.List;

import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesRequest;

public final class RequestRecorder {
    private static final RequestRecorder INSTANCE = new RequestRecorder();

    public final List<RequestLocationUpdatesRequest> requests = new ArrayList<>();

    private RequestRecorder() {
    }

    public static RequestRecorder getInstance() {
        return INSTANCE;
    }

    public synchronized void record(RequestLocationUpdatesRequest request) {
        requests.add(request);
    }
}
