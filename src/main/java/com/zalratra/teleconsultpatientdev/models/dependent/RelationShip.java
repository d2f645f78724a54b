/*
 * Pairs a relationship tier with a role, serialized under "type" and "role". Reads of the role
 * pass through migration, so an old role such as SON comes back as CHILDREN, while setRole stores
 * the role unchanged.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RelationShip implements Serializable, Cloneable {
    @SerializedName("type")
    @Expose
    public RelationShipType type;

    @SerializedName("role")
    @Expose
    private RelationShipRoleType role;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public RelationShipRoleType getRole() {
        return role.migration();
    }

    public void setRole(RelationShipRoleType role) {
        this.role = role;
    }
}
