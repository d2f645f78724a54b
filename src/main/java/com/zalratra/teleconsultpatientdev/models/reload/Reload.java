/*
 * Empty class with only a no-argument constructor, so an instance carries no data.
 */
package com.zalratra.teleconsultpatientdev.models.reload;

public class Reload {
    public Reload() {
    }
}
