/*
 * Round-trips the request and answer formats through the app's utility classes, using a key, uNo
 * and dNo put in SP before each test. The request test builds PostParams the way a call does,
 * turns it into the Base64 field, then opens it again with Gson and DesUtil. The answer test
 * builds both layers of an answer by hand and opens them with desDatas and DesUtil. The last test
 * requires that anything which cannot be opened gives empty text rather than an exception.
 */
package com.talrator.app.huideduo.android.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.App;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The request field every call sends and the two layers every answer is opened through. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ProtocolTest {

    private static final String KEY = "k2024abcXYZ";
    private final Gson gson = new Gson();

    @Before
    public void signIn() {
        // The StringUtils getters and the one-argument DesUtil.decode used below are expected to
        // read these entries. That is why the decoded values match the ones set here.
        SP.put("key", KEY);
        SP.put("uNo", "u-7");
        SP.put("dNo", "d-9");
    }

    @Test
    public void requestIsBase64JsonWithDesEncryptedData() {
        // The note holds characters that are special to HTML and to form encoding, and it must
        // come back unchanged after the full round trip.
        String json = "{\"phoneNum\":\"13800000000\",\"note\":\"a<b&c=d\"}";
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        params.setData(DesUtil.encode(StringUtils.getKey(), json));

        String field = AppUtils.base64Params(params);

        // Opens the field as the receiving side would: Base64 to UTF-8 JSON, then Gson into
        // PostParams.
        PostParams sent = gson.fromJson(new String(Base64Util.decode(field), StandardCharsets.UTF_8), PostParams.class);
        assertEquals("u-7", sent.getuNo());
        assertEquals("d-9", sent.getdNo());
        // data carries only ciphertext, so no plain field name may show in it.
        assertFalse(sent.getData().contains("phoneNum"));
        // Decoding with the raw KEY shows the data was encrypted with the key stored in SP.
        assertEquals(json, DesUtil.decode(KEY, sent.getData()));
    }

    @Test
    public void answerOpensWithDesDatasThenTheStoredKey() {
        String payload = "{\"unionid\":\"o-1\"}";
        // Built as an answer arrives: an inner JSON whose data is encrypted under the key, with
        // the Base64 of that whole inner JSON as the outer data. desDatas is expected to undo the
        // Base64 layer and return the inner JSON, which Gson reads as BaseBean.
        String inner = "{\"state\":\"0000\",\"msg\":\"ok\",\"data\":\"" + DesUtil.encode(KEY, payload) + "\"}";
        String outerData = Base64Util.encode(inner.getBytes(StandardCharsets.UTF_8));

        BaseBean answer = gson.fromJson(AppUtils.desDatas(outerData), BaseBean.class);

        assertEquals("0000", answer.getState());
        assertEquals("ok", answer.getMsg());
        // This decode is given no key, so it has to fall back to the key stored in SP.
        assertEquals(payload, DesUtil.decode(answer.getData()));
    }

    @Test
    public void unreadableAnswersOpenToEmptyText() {
        String cipher = DesUtil.encode(KEY, "{\"a\":1}");
        // A wrong key, text that is not Base64, and an outer layer that cannot be read all give
        // empty text, so callers never see an exception from a bad answer.
        assertEquals("", DesUtil.decode("another-key", cipher));
        assertEquals("", DesUtil.decode(KEY, "%%%"));
        assertEquals("", AppUtils.desDatas("%%%"));
    }
}
