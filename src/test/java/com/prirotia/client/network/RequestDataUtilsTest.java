/*
 * Stops the shared backend server, sends the app-key request through the app's request pipeline,
 * and checks that the observer's onError receives an ApiException with code -1 while onSuccess
 * never fires. The server is started again on the same port afterwards, so later tests in this JVM
 * still reach it.
 */
package com.prirotia.client.network;

import static org.junit.Assert.assertEquals;

import com.prirotia.client.TestHelper;
import com.prirotia.client.network.exception.ApiException;
import com.prirotia.client.network.request.HttpResponse;
import com.prirotia.client.network.request.HttpRxObservable;
import com.prirotia.client.network.request.RxTextObserver;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import backend.BackendServer;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The request layer: a server that is down. */
@RunWith(RobolectricTestRunner.class)
public class RequestDataUtilsTest {

    /** A screen to bind requests to, as the app's screens are. */
    public static class Host extends RxFragmentActivity {
    }

    private RxFragmentActivity activity;
    private Object reply;
    private ApiException error;

    @Before
    public void setUp() {
        // An empty RxFragmentActivity subclass is enough to bind a request to a lifecycle.
        activity = Robolectric.buildActivity(Host.class).setup().get();
    }

    /**
     * Clears both results, subscribes with an observer that records whichever callback fires, and
     * pumps the main looper until one of them has fired. It returns the success reply, or null
     * when onError fired.
     */
    private Object call(Observable<HttpResponse> api) {
        reply = null;
        error = null;
        HttpRxObservable.getObservable(api, activity, ActivityEvent.PAUSE).subscribe(new RxTextObserver("test") {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onSuccess(Object response) {
                reply = response;
            }

            @Override
            protected void onError(ApiException e) {
                error = e;
            }
        });
        TestHelper.await(() -> reply != null || error != null);
        return reply;
    }

    @Test
    public void serverDownReachesOnErrorAsApiException() throws Exception {
        // The port is kept because backend.url already names it.
        int port = TestHelper.server.port();
        TestHelper.server.stop();
        try {
            assertEquals(null, call(RequestDataUtils.requestForAppKey("YOUR_APP_SECRET", "1", "0000")));
            assertEquals(-1, error.getCode());
        } finally {
            // Restarts in the finally block, so the server is back for the tests that follow even
            // if an assertion above fails.
            TestHelper.server = BackendServer.start(port);
        }
    }
}
