/*
 * Empty Serializable request class with no fields, so its instances carry no data.
 */
package com.zalratra.teleconsultpatientdev.models.account;

import java.io.Serializable;

public class ConfirmTermsRequest implements Serializable{

}
