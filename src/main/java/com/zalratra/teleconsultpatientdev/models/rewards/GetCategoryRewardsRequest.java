/*
 * Request type with no fields, so Gson serialises it as {}.
 */
package com.zalratra.teleconsultpatientdev.models.rewards;

public class GetCategoryRewardsRequest {
}
