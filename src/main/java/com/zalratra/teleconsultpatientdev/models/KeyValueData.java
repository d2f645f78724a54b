/*
 * Public fields, read and written directly, holding one label and its value.
 */
package com.zalratra.teleconsultpatientdev.models;

/**
 * One labelled line of the eCard content, e.g. "Name" and the holder's name.
 */
public class KeyValueData {

    public String key;

    public String value;

    public KeyValueData(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
