/*
 * Declares a BaseFragment subtype with no members of its own.
 */
package com.zalratra.teleconsultpatientdev.fragments.account;

import com.zalratra.teleconsultpatientdev.bases.BaseFragment;

public class SignUpVerifyAccountFragment extends BaseFragment {
}
