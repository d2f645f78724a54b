/*
 * A stateless message type whose constructor takes a single boolean.
 */
package com.zalratra.teleconsultpatientdev.activities.claim;

public class MessageEventClaim {


    public MessageEventClaim(boolean mType) {

    }
}
