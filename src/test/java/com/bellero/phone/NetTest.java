/*
 * Exercises OkGoUtil directly: how the server.url system property redirects a URL, that HTTP and
 * connection failures reach onError, and that cancelling a tag silences its callbacks. Recorder
 * keeps whatever response a callback hands it, and the tests poll its fields.
 */
package com.bellero.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bellero.phone.callback.JsonCallback;
import com.bellero.phone.config.ConstantConfig;
import com.bellero.phone.model.BaseModel;
import com.bellero.phone.net.OkGoUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import org.junit.Test;

public class NetTest extends AppTestCase {

    /** What a callback was handed: the answer, or the error. */
    private static class Recorder extends JsonCallback<BaseModel> {
        /**
         * Null until the matching callback runs; the tests wait on these.
         */
        Response<BaseModel> success;
        Response<BaseModel> error;

        Recorder() {
            super(BaseModel.class);
        }

        @Override
        public void onSuccess(Response<BaseModel> response) {
            success = response;
        }

        @Override
        public void onError(Response<BaseModel> response) {
            error = response;
        }
    }

    /** Unset, a URL goes out as written; set, it goes to the server with its path kept. */
    @Test
    public void serverSettingKeepsThePath() {
        assertEquals("http://127.0.0.1:" + server.port() + "/api/sys/contactus", OkGoUtil.serverUrl(ConstantConfig.CONTACT_US));
        Recorder recorder = new Recorder();
        OkGoUtil.postRequest(ConstantConfig.CONTACT_US, this, new HttpParams(), recorder);
        waitUntil(() -> recorder.success != null);
        // The redirected request must decode a body whose code is "0".
        assertEquals("0", recorder.success.body().getCode());
        System.clearProperty("server.url");
        assertEquals(ConstantConfig.CONTACT_US, OkGoUtil.serverUrl(ConstantConfig.CONTACT_US));
    }

    /** An HTTP error and an unreachable server reach onError. */
    @Test
    public void failuresReachOnError() {
        Recorder notFound = new Recorder();
        // An unknown path gets a 404, and the exception reaching onError names that status in its
        // message.
        OkGoUtil.postRequest(ConstantConfig.BASE_URL + "api/no/such", this, new HttpParams(), notFound);
        waitUntil(() -> notFound.error != null);
        assertTrue(notFound.error.getException().getMessage().contains("404"));

        // With the server stopped, the request fails to connect and the exception is an
        // IOException.
        server.stop();
        Recorder unreachable = new Recorder();
        OkGoUtil.postRequest(ConstantConfig.CONTACT_US, this, new HttpParams(), unreachable);
        waitUntil(() -> unreachable.error != null);
        assertTrue(unreachable.error.getException() instanceof IOException);
    }

    /** The callbacks of a request whose tag is cancelled never run. */
    @Test
    public void cancelledTagRunsNoCallback() throws Exception {
        Object tag = new Object();
        Recorder cancelled = new Recorder();
        Recorder kept = new Recorder();
        OkGoUtil.postRequest(ConstantConfig.CONTACT_US, tag, new HttpParams(), cancelled);
        OkGoUtil.postRequest(ConstantConfig.CONTACT_US, this, new HttpParams(), kept);
        // Both requests go out before the cancel; the one under another tag shows that requests
        // still complete.
        OkGo.getInstance().cancelTag(tag);
        waitUntil(() -> kept.success != null);
        // After the kept answer, a further 200 ms and an idle give a late callback for the
        // cancelled request time to be delivered before both fields are checked.
        Thread.sleep(200);
        idle();
        assertNull(cancelled.success);
        assertNull(cancelled.error);
    }
}
