/*
 * Type tags returned by AFInvitationEvent and AFCampaignEvent from eventType.
 */
package com.zalratra.teleconsultpatientdev.models;

public enum AFEventType {
    INVITATION, CAMPAIGN
}
