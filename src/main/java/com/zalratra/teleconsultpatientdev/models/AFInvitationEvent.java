/*
 * An event of type INVITATION that carries an invitation string; getInvitation returns it
 * unchanged, or null if null was passed to the constructor.
 */
package com.zalratra.teleconsultpatientdev.models;

public class AFInvitationEvent implements AFEvent {

    private String invitation;

    public AFInvitationEvent(String campaign, String invitation) {
        this.invitation = invitation;
    }

    @Override
    public AFEventType eventType() {
        return AFEventType.INVITATION;
    }

    public String getInvitation() {
        return invitation;
    }

}
