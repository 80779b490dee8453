/*
 * Builds the reactive request that reads content for a key between from and to, choosing request
 * type "01" or "02" by mode. call() takes the device key from u_2, sends fetchContentRead through
 * service.a as IMsaApi, checks the response, retries through MembersDataLoader and maps the result
 * to a Boolean.
 */
package api.calls;

import androidx.appcompat.widget.u_2;

import com.prirenia.members.api.IMsaApi;

import java.util.concurrent.Callable;

import app.handlers.MembersDataLoader;

public final class ContentReadCall implements Callable {
    public final u_2 service;
    public final int mode;
    public final String key;
    public final String from;
    public final String to;

    public ContentReadCall(u_2 service, String key, String from, String to) {
        this.service = service;
        this.mode = 1;
        this.key = key;
        this.from = from;
        this.to = to;
    }

    /** Mode 2 sends type "02", the new-information (news) read. */
    public ContentReadCall(u_2 service, String key, String from, String to, int mode) {
        this.service = service;
        this.mode = mode;
        this.key = key;
        this.from = from;
        this.to = to;
    }

    @Override
    public final Object call() {
        u_2 service = this.service;
        String deviceKey = u_2.A();
        int mode = this.mode;
        String type;
        if (mode != 1) {
            if (mode != 2) {
                // Any mode other than 1 or 2 ends here with a NullPointerException, since throw
                // null throws one.
                throw null;
            }
            type = "02";
        } else {
            type = "01";
        }
        IMsaApi msaApi = (IMsaApi) service.a;
        String from = this.from;
        String to = this.to;
        // ResponseHandler kind 17 throws ApiException unless the result code is 1, so ModelMapper
        // kind 7 then yields true only for result code 1.
        return msaApi.fetchContentRead(deviceKey, type, this.key, from, to).doOnNext(new ResponseHandler(service, 17))
                .retryWhen(new MembersDataLoader(service, 29))
                .map(new ModelMapper(7));
    }
}
