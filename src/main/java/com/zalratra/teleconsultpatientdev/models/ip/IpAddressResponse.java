/*
 * Maps a JSON reply whose "IP" key holds an address and whose "err" key holds error text; getIp
 * returns the address.
 */
package com.zalratra.teleconsultpatientdev.models.ip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IpAddressResponse {
    @Expose
    @SerializedName("err")
    private String err;

    @Expose
    @SerializedName("IP")
    private String ip;

    public String getIp() {
        return ip;
    }
}
