/*
 * Groups relationship roles into five tiers, each serialized under its own name. roles lists a
 * tier's roles, defaultDependents turns them into placeholder OutputDependent entries, and index
 * gives a tier's position from 0 to 4. Failures use the nested Exception, an IOException subtype
 * that shadows java.lang.Exception by name inside this enum.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.GenderType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.InvalidPropertiesFormatException;
import java.util.List;

import static com.zalratra.teleconsultpatientdev.models.dependent.RelationShipRoleType.*;

public enum RelationShipType {
    @SerializedName("TIER_1")
    TIER_1,
    @SerializedName("TIER_2")
    TIER_2,
    @SerializedName("TIER_3")
    TIER_3,
    @SerializedName("TIER_4")
    TIER_4,
    @SerializedName("TIER_5")
    TIER_5;

    /**
     * Returns a fixed-size list. For example, TIER_2 gives six roles, FATHER through AUNT.
     */
    public List<RelationShipRoleType> roles(GenderType gender) throws Exception {
        switch (this) {
            case TIER_1:
                return Arrays.asList(GRANDPARENT);
            case TIER_2:
                return Arrays.asList(FATHER, MOTHER, FATHER_IN_LAW, MOTHER_IN_LAW, UNCLE, AUNT);
            case TIER_3:
                return Arrays.asList(ME, SPOUSE, SIBLING, SIBLING_IN_LAW);
            case TIER_4:
                return Arrays.asList(CHILDREN, NIECE, NEPHEW);
            case TIER_5:
                return Arrays.asList(GRANDCHILDREN);
        }
        // This line runs only for a constant added without a case, since every current tier
        // returns above.
        throw new Exception("Unknown relation type. ");
    }

    /**
     * Builds one OutputDependent for each role of this tier, setting only a new RelationShip with
     * that role and this tier. For example, TIER_4 gives three entries: CHILDREN, NIECE and
     * NEPHEW.
     */
    public List<OutputDependent> defaultDependents(GenderType gender) throws Exception {
        List<OutputDependent> dependents = new ArrayList<>();
        for (RelationShipRoleType role : roles(gender)) {
            OutputDependent dependent = new OutputDependent();
            dependent.relationship = new RelationShip();
            dependent.relationship.setRole(role);
            dependent.relationship.type = this;
            dependents.add(dependent);
        }
        return dependents;
    }

    /**
     * Maps each tier explicitly, TIER_1 to 0 through TIER_5 to 4, so the result does not depend on
     * declaration order.
     */
    public int index() throws Exception {
        switch (this) {
            case TIER_1:
                return 0;
            case TIER_2:
                return 1;
            case TIER_3:
                return 2;
            case TIER_4:
                return 3;
            case TIER_5:
                return 4;
        }
        throw new Exception("Unknown relation type. ");
    }

    public class Exception extends InvalidPropertiesFormatException {
        public Exception(String message) {
            super(message);
        }
    }
}
