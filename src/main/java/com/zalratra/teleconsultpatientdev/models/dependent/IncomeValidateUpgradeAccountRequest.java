/*
 * Request with no fields, so its JSON form is an empty object.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import java.io.Serializable;

public class IncomeValidateUpgradeAccountRequest implements Serializable {
}
