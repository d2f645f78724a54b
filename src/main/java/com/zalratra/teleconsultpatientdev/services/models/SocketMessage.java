/*
 * Immutable event. Only a constructor sets message, and the one-argument constructor leaves
 * isAction at its default, false.
 */
package com.zalratra.teleconsultpatientdev.services.models;

/**
 * EventBus event carrying one text frame for SocketService to send over the open socket.
 */
public class SocketMessage {
    private String message;
    /**
     * Set by the follow-up messages about a pending call (cancel, resend). SocketService sends
     * them the same way as the others.
     */
    private boolean isAction;

    public SocketMessage(String message) {
        this.message = message;
    }

    public SocketMessage(String message, boolean isAction) {
        this.message = message;
        this.isAction = isAction;
    }

    public String getMessage() {
        return message;
    }
}
