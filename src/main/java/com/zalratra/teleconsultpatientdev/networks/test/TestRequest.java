/*
 * Request body object for the convert call, built from a content string.
 */
package com.zalratra.teleconsultpatientdev.networks.test;

public class TestRequest {

    public TestRequest(String content) {
    }
}
