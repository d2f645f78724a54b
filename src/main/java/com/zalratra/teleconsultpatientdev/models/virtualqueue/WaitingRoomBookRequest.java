/*
 * Empty Serializable request class; Gson writes an instance as {}.
 */
package com.zalratra.teleconsultpatientdev.models.virtualqueue;

import java.io.Serializable;

@SuppressWarnings("unused")
public class WaitingRoomBookRequest implements Serializable {
}
