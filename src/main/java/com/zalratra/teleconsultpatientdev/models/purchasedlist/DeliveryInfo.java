package com.zalratra.teleconsultpatientdev.models.purchasedlist;

import com.zalratra.teleconsultpatientdev.models.confirmmedicine.Delivery;

/**
 * The "delivery" of a purchased drug order: the same keys as the Delivery sent with the order.
 */
public class DeliveryInfo extends Delivery {
}
