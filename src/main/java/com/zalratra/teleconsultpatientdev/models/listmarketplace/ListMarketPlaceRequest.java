/*
 * An empty request type marked Serializable. It has no fields, so Gson writes it as {}.
 */
package com.zalratra.teleconsultpatientdev.models.listmarketplace;

import java.io.Serializable;

public class ListMarketPlaceRequest implements Serializable {
}
