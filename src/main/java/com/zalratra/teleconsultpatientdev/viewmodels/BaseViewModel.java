/*
 * Shared ViewModel base whose onCleared only calls through to the androidx implementation.
 */
package com.zalratra.teleconsultpatientdev.viewmodels;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
