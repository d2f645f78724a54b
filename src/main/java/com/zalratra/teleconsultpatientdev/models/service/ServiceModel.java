/*
 * Pairs a title string with a drawable image. Both are set in the constructor and read back
 * through getters, with no setters.
 */
package com.zalratra.teleconsultpatientdev.models.service;

import android.graphics.drawable.Drawable;

public class ServiceModel {
    String tittle;
    Drawable image;

    public ServiceModel(String tittle, Drawable image) {
        this.tittle = tittle;
        this.image = image;
    }

    public String getTittle() {
        return tittle;
    }

    public Drawable getImage() {
        return image;
    }
}
