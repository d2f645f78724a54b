package com.zalratra.teleconsultpatientdev.models.dependent;

/**
 * Request object for get ECard service
 */
public class GetEcardRequest {
    //no body
}
