/*
 * Sends form-encoded POSTs, one new thread per call, and hands the result back on the main looper.
 * send encodes params, posts them, reads errcode, the message under the caller's key and data, and
 * converts data through toData into cls or a List of cls. post prefixes AppInfoUtil's host url and
 * puts the message from errmsg into an HttpResult; HttpUtils.post calls send directly with msg.
 * Any exception gives errcode -1 and null data.
 */
package com.jiameng.lib.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jiameng.lib.util.AppInfoUtil;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Form POSTs to the backend that answer JSON. The work runs off the main thread; the answer comes
 * back on it.
 */
public class HttpRequest {
    private static final HttpRequest single = new HttpRequest();
    private static final Gson gson = new Gson();

    /** A failed request answers errcode -1, with a message that says why. */
    public interface Answer {
        void onAnswer(int errcode, String message, Object data);
    }

    public static HttpRequest getSingle() {
        return single;
    }

    /** Posts to the host url + "/" + path; data becomes cls, or a List of cls for a JSON array. */
    @SuppressWarnings("unchecked")
    public void post(String path, Map<String, String> params, Class<?> cls, final HttpCallBackListener listener) {
        // E.g. path need5/mzacctlist becomes the host url, a slash, then that path.
        send(AppInfoUtil.getInstance().getHostUrl() + "/" + path, params, cls, "errmsg", new Answer() {
            @Override
            public void onAnswer(int errcode, String message, Object data) {
                // Raw type: data is null, one cls object or a List, and the listener's type
                // parameter must match that shape.
                HttpResult result = new HttpResult();
                result.errcode = errcode;
                result.errmsg = message;
                result.data = data;
                listener.onBack(result);
            }
        });
    }

    /** The core of every request: the answer's errcode, its message under messageName, and data as cls. */
    public void send(final String url, final Map<String, String> params, final Class<?> cls, final String messageName, final Answer answer) {
        new Thread() {
            @Override
            public void run() {
                int errcode;
                String message;
                Object data;
                try {
                    StringBuilder form = new StringBuilder();
                    for (Map.Entry<String, String> param : params.entrySet()) {
                        // A null value is sent as an empty field, e.g. key=.
                        String value = param.getValue() == null ? "" : param.getValue();
                        // Pairs are joined with &; values are encoded but keys are not, e.g. a
                        // value x y goes out as x+y.
                        form.append(form.length() == 0 ? "" : "&").append(param.getKey()).append('=').append(URLEncoder.encode(value, "UTF-8"));
                    }
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(10000);
                    // Enabling output makes HttpURLConnection send a POST.
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(form.toString().getBytes("UTF-8"));
                    }
                    // An HTTP error status throws here and ends in the catch as errcode -1.
                    try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                        JsonObject json = JsonParser.parseReader(in).getAsJsonObject();
                        // A missing errcode throws too and is also reported as -1.
                        errcode = json.get("errcode").getAsInt();
                        // messageName is errmsg for post and msg for HttpUtils; if the key is
                        // absent the message is null.
                        message = json.has(messageName) ? json.get(messageName).getAsString() : null;
                        data = toData(json.get("data"), cls);
                    }
                } catch (Exception e) {
                    errcode = -1;
                    message = "网络连接失败：" + e.getMessage();
                    data = null;
                }
                final int answerErrcode = errcode;
                final String answerMessage = message;
                final Object answerData = data;
                // Delivered on the main looper so callbacks can touch views directly.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        answer.onAnswer(answerErrcode, answerMessage, answerData);
                    }
                });
            }
        }.start();
    }

    /**
     * Null for absent or JSON-null data, one cls object for a non-array, and a List for an array;
     * e.g. an array of two objects with ItemBean gives a List of two ItemBeans.
     */
    private static Object toData(JsonElement data, Class<?> cls) {
        if (data == null || data.isJsonNull()) {
            return null;
        }
        if (!data.isJsonArray()) {
            return gson.fromJson(data, cls);
        }
        List<Object> list = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray()) {
            list.add(gson.fromJson(element, cls));
        }
        return list;
    }
}
