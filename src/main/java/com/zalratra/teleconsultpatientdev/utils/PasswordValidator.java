package com.zalratra.teleconsultpatientdev.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks a password against the regex of the server's password config. The whole password must
 * match; a config without a regex sets no rule beyond a non-empty password.
 */
public class PasswordValidator {
    private final String password;
    private final String regex;

    public PasswordValidator(String password, String regex) {
        this.password = password;
        this.regex = regex;
    }

    public boolean isValid() {
        if (TextUtils.isEmpty(password)) {
            return false;
        }
        if (TextUtils.isEmpty(regex)) {
            return true;
        }
        return Pattern.compile(regex).matcher(password).matches();
    }
}
