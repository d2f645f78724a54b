/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.zalratra.teleconsultpatientdev.models;

public class UpdateEventRefund {
}
