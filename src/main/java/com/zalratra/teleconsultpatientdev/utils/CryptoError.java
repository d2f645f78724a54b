package com.zalratra.teleconsultpatientdev.utils;

public class CryptoError extends Error {
    public CryptoError(String message) {
        super(message);
    }
}
