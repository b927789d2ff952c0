package baselibrary.karision.com.baselibrary.model;

/**
 * The taoke API's answer: errcode 200 is success; what is the request's own what.
 */
public class HttpResultNew implements IBaseModel {
    public int what;
    public int errcode;
    public String msg;
    public Object data;

    public int getErrcode() {
        return errcode;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
