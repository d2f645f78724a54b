package com.zalratra.teleconsultpatientdev.utils;

import com.zalratra.teleconsultpatientdev.utils.listener.OnCryptoListener;

public interface Crypto {
    void encrypt(String rawString, OnCryptoListener onCryptoListener);
}
