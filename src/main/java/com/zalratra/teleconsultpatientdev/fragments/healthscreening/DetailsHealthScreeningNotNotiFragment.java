package com.zalratra.teleconsultpatientdev.fragments.healthscreening;

/**
 * The package detail as HealthScreeningActivity shows it from its own list. It is the same screen
 * as DetailsHealthScreeningFragment, whose purchase button already checks out through
 * HealthScreeningActivity, so it adds nothing; its views are bound by
 * DetailsHealthScreeningFragment_ViewBinding.
 */
public class DetailsHealthScreeningNotNotiFragment extends DetailsHealthScreeningFragment {
}
