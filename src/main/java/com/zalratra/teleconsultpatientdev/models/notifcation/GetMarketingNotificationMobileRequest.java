/*
 * Empty request type; Gson writes an instance as an empty JSON object.
 */
package com.zalratra.teleconsultpatientdev.models.notifcation;

import java.io.Serializable;

public class GetMarketingNotificationMobileRequest implements Serializable {
}
