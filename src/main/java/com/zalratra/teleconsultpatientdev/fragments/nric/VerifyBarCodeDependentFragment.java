/*
 * Declares a fragment that adds no members to BaseFragment.
 */
package com.zalratra.teleconsultpatientdev.fragments.nric;

import com.zalratra.teleconsultpatientdev.bases.BaseFragment;

public class VerifyBarCodeDependentFragment extends BaseFragment {
}
