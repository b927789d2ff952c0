/*
 * Callback through which HttpUtils.post hands each request's HttpResultNew.
 */
package baselibrary.karision.com.baselibrary.dao;

import baselibrary.karision.com.baselibrary.model.IBaseModel;

public interface INetListenner {
    void onResult(IBaseModel iBaseModel);
}
