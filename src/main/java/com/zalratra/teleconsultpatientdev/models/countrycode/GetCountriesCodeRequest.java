/*
 * Request model for fetching the country code list; it has no fields.
 */
package com.zalratra.teleconsultpatientdev.models.countrycode;

public class GetCountriesCodeRequest {
}
