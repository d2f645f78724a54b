/*
 * Declares a BaseFragment subclass with no members of its own.
 */
package com.zalratra.teleconsultpatientdev.fragments.teleconsult.matchdoctor;

import com.zalratra.teleconsultpatientdev.bases.BaseFragment;

public class MainMatchDoctorFragment extends BaseFragment {
}
