package com.zalratra.teleconsultpatientdev.models.dependent;

/**
 * Request object for active ECard service
 */
public class ActiveEcardRequest {
    //no content
}
