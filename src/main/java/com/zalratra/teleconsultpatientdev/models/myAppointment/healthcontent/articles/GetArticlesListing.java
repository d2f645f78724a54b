/*
 * Declares an empty class in the articles package that holds no data.
 */
package com.zalratra.teleconsultpatientdev.models.myAppointment.healthcontent.articles;

public class GetArticlesListing {
}
