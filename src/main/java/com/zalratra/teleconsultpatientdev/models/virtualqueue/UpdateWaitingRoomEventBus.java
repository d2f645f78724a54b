/*
 * Empty class with no fields or methods, so an instance carries no data.
 */
package com.zalratra.teleconsultpatientdev.models.virtualqueue;

public class UpdateWaitingRoomEventBus {
}
