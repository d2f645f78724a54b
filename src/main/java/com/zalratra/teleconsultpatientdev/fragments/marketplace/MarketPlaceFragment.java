/*
 * A marketplace fragment built on BaseFragment that registers as a listener for ProductAdapter
 * item clicks and adds no members of its own.
 */
package com.zalratra.teleconsultpatientdev.fragments.marketplace;

import com.zalratra.teleconsultpatientdev.adapters.marketplace.ProductAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;

public class MarketPlaceFragment extends BaseFragment implements ProductAdapter.OnClickItemListener {
}
