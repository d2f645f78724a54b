/*
 * Declares a BaseFragment subclass that adds no fields or methods.
 */
package com.zalratra.teleconsultpatientdev.fragments.informationdetails;

import com.zalratra.teleconsultpatientdev.bases.BaseFragment;

public class AddDependentFragment extends BaseFragment {
}
