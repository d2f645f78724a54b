/*
 * Declares an empty class in the category package that holds no data.
 */
package com.zalratra.teleconsultpatientdev.models.myAppointment.healthcontent.category;

public class GetHealthCategoryListing {
}
