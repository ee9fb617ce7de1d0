/*
 * Runs DataPresenter and its model over real HTTP against a MockWebServer. setUp points the API
 * host at that server through a system property and stores key, user and device numbers in SP so
 * the request can be built. tearDown clears the property, so later tests are not sent to a server
 * that has shut down. The inner View records what the presenter hands to the screen; on failure it
 * must stay null while the network-error toast appears.
 */
package com.talrator.app.huideduo.android.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talrator.app.huideduo.android.App;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.contract.DataContract;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.SP;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** DataModel and DataPresenter against a local server reached through app.api.host. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class DataPresenterTest {

    private static final String KEY = "k2024abcXYZ";
    private final MockWebServer server = new MockWebServer();
    private DataReportBean shown;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Set before any request, so every call in a test reaches this server.
        System.setProperty(RetrofitCreateHelper.API_HOST_PROPERTY, "http://" + server.getHostName() + ":" + server.getPort());
        SP.put("key", KEY);
        SP.put("uNo", "u-7");
        SP.put("dNo", "d-9");
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(RetrofitCreateHelper.API_HOST_PROPERTY);
        server.shutdown();
    }

    @Test
    public void failedRequestEndsInTheNetworkErrorToast() throws Exception {
        // A 500 answer with no body drives the failure path.
        server.enqueue(new MockResponse().setResponseCode(500));

        requestReport();

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.net_error_go),
                ShadowToast.getTextOfLatestToast());
        assertNull(shown);
    }

    /** Sends the report request as the screen does and runs the main looper until an answer is handled. */
    private void requestReport() throws InterruptedException {
        DataPresenter presenter = new DataPresenter();
        // The presenter's own model is attached together with the recording view.
        presenter.attachMV(presenter.getModel(), new View());
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        // The JSON payload is encrypted with the stored key; the whole params object is then
        // base64-encoded into the single data form field.
        params.setData(DesUtil.encode(StringUtils.getKey(), "{\"type\":\"1\"}"));
        Map<String, String> form = new HashMap<>();
        form.put("data", AppUtils.base64Params(params));
        presenter.getDataReport(form);
        // Polls up to 250 times at 20 ms, about 5 s, and stops once the view has a report or any
        // toast has appeared. Idling the main looper each round lets the callbacks posted there
        // run.
        for (int i = 0; i < 250 && shown == null && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Only getDataReport is recorded; the other updates are ignored.
     */
    private class View implements DataContract.IDataView {
        @Override
        public void getDataReport(DataReportBean dataReportBean) {
            shown = dataReportBean;
        }

        @Override
        public void updateToday(String data) {
        }

        @Override
        public void updateTotal(String data) {
        }

        @Override
        public void updateSaleList(String data) {
        }

        @Override
        public void updateOrderList(String data) {
        }
    }
}
