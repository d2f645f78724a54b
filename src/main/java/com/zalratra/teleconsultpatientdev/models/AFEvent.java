/*
 * Common type for events: Serializable, and each event reports its AFEventType.
 */
package com.zalratra.teleconsultpatientdev.models;

import java.io.Serializable;

public interface AFEvent extends Serializable {
    AFEventType eventType();
}
