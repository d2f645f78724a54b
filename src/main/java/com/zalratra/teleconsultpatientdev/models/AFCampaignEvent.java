/*
 * An event object with no fields, whose eventType always returns CAMPAIGN.
 */
package com.zalratra.teleconsultpatientdev.models;

public class AFCampaignEvent implements AFEvent {

    public AFCampaignEvent(String campaign) {
    }

    @Override
    public AFEventType eventType() {
        return AFEventType.CAMPAIGN;
    }
}
