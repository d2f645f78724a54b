package com.zalratra.teleconsultpatientdev.models.dependent;

import java.io.Serializable;

/**
 * Request object for dependent finished registration service
 */
public class DependentFinishedRegistrationRequest implements Serializable {
    //no body
}
