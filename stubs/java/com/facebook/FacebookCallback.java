// Stand-in for the Facebook SDK's FacebookCallback (facebook-login is dropped: Facebook's servers
// cannot be reached): the outcome of a login.
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
