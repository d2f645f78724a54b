/*
 * Declares no members, so it behaves exactly as BaseFragment.
 */
package com.zalratra.teleconsultpatientdev.fragments.home;

import com.zalratra.teleconsultpatientdev.bases.BaseFragment;

public class FAQFragment extends BaseFragment {
}
