package com.zalratra.teleconsultpatientdev.utils;

import android.view.View;

public class ViewIdGenerator {
    // Ids that do not clash with the ids of the R class or with other generated ones.
    public static int generateViewId() {
        return View.generateViewId();
    }
}
