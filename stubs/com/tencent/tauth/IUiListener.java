// Stand-in for com.tencent.tauth.IUiListener (Tencent QQ open SDK, not served): the answer to a QQ
// sign-in or user-info request.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
