/*
 * Contract for the account-switching screen: load the dependents, read them by index with a
 * tutorial mode, and move the session to one of them.
 */
package com.zalratra.teleconsultpatientdev.viewmodels;

import com.zalratra.teleconsultpatientdev.models.dependent.SwitchDependent;
import com.zalratra.teleconsultpatientdev.utils.listener.OnActionListener;

public interface SwitchAccountViewModel {

    /**
     * Each call builds a fresh implementation, so callers never share dependent lists or tutorial
     * state.
     */
    static SwitchAccountViewModel injected() {
        return new SwitchAccountViewModelImpl();
    }

    void fetchSharedPhoneDependents(OnActionListener callback);

    void setShowTutorial(boolean isShowTutorial);
    int selectedIndex();

    SwitchDependent dependentAtIndex(int index);

    int numbersOfDependent();

    void switchToDependentAtIndex(int index, String deviceToken, OnActionListener callback);
}
