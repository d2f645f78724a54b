// Stand-in for the Facebook SDK's FacebookException (facebook-login is dropped: Facebook's servers
// cannot be reached).
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
