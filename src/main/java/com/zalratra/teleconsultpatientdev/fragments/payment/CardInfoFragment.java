/*
 * Empty fragment adding nothing to what BaseFragment provides.
 */
package com.zalratra.teleconsultpatientdev.fragments.payment;

import com.zalratra.teleconsultpatientdev.bases.BaseFragment;

public class CardInfoFragment extends BaseFragment {
}
