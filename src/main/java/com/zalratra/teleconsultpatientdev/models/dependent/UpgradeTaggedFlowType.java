package com.zalratra.teleconsultpatientdev.models.dependent;

/**
 * Names the two upgrade paths a flow can take; the constants carry no data.
 */
public enum  UpgradeTaggedFlowType {
    BECOME_MAIN,
    BECOME_INDEPENDENT
}
