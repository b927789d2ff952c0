package baselibrary.karision.com.baselibrary.http;

import android.content.Context;

import com.jiameng.lib.http.HttpRequest;

import java.util.Map;

import baselibrary.karision.com.baselibrary.dao.INetListenner;
import baselibrary.karision.com.baselibrary.model.HttpResultNew;

public class HttpUtils {
    /**
     * Posts params with diy4 and diy5 to url, as HttpRequest does; the answer carries what, and a
     * failure errcode -1. This client does nothing different for the last flag.
     */
    public static void post(String diy4, String diy5, String url, Map<String, String> params, Context context,
                            Class<?> cls, final INetListenner listener, final int what, boolean flag) {
        params.put("diy4", diy4);
        params.put("diy5", diy5);
        HttpRequest.getSingle().send(url, params, cls, "msg", new HttpRequest.Answer() {
            @Override
            public void onAnswer(int errcode, String message, Object data) {
                HttpResultNew result = new HttpResultNew();
                result.what = what;
                result.errcode = errcode;
                result.msg = message;
                result.data = data;
                listener.onResult(result);
            }
        });
    }
}
