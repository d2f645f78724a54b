/*
 * Declares a BaseFragment subclass that adds no members of its own.
 */
package com.zalratra.teleconsultpatientdev.fragments.teleconsult.matchdoctor;

import com.zalratra.teleconsultpatientdev.bases.BaseFragment;

public class DoctorCancelFragment extends BaseFragment {


}
