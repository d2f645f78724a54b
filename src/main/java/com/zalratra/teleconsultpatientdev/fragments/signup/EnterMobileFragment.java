/*
 * Declares the mobile-entry sign-up fragment, with no members beyond BaseFragment's.
 */
package com.zalratra.teleconsultpatientdev.fragments.signup;

import com.zalratra.teleconsultpatientdev.bases.BaseFragment;

public class EnterMobileFragment extends BaseFragment {
}
