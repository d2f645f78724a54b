package com.zalratra.teleconsultpatientdev.models.income;

/**
 * Holds no fields, so Gson writes it as {}.
 */
public class HashRequest {
    public HashRequest(String value){

    }
}
