/*
 * Declares a fragment with no members of its own, relying entirely on BaseFragment.
 */
package com.zalratra.teleconsultpatientdev.fragments.signup;

import com.zalratra.teleconsultpatientdev.bases.BaseFragment;

public class TcAndPrivacyFragment extends BaseFragment {
}
