/*
 * Lists every relationship role the server may send, each bound to its JSON name, and maps each
 * role to an Android string resource for display. Deprecated constants remain so that older
 * payloads still parse. migration folds each of them onto a current role, and RelationShip.getRole
 * applies it on every read. The multiples list marks the roles that may repeat. limit gives a cap
 * for some of those roles and throws for any role outside the list.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatient.R;

import java.util.Arrays;
import java.util.List;

public enum  RelationShipRoleType {
    /**
     * Deprecated constants still parse from JSON, and migration turns each one into a current
     * role; for example, GRANDFATHER becomes GRANDPARENT.
     */
    @SerializedName("GRANDFATHER")
    @Deprecated
    GRANDFATHER,
    @SerializedName("GRANDMOTHER")
    @Deprecated
    GRANDMOTHER,
    @SerializedName("GRANDFATHER_IN_LAW")
    @Deprecated
    GRANDFATHER_IN_LAW,
    @SerializedName("GRANDMOTHER_IN_LAW")
    @Deprecated
    GRANDMOTHER_IN_LAW,
    @SerializedName("GRANDPARENT")
    GRANDPARENT,
    @SerializedName("FATHER")
    FATHER,
    @SerializedName("MOTHER")
    MOTHER,
    @SerializedName("FATHER_IN_LAW")
    FATHER_IN_LAW,
    @SerializedName("MOTHER_IN_LAW")
    MOTHER_IN_LAW,
    @SerializedName("UNCLE")
    UNCLE,
    @SerializedName("AUNT")
    AUNT,
    @SerializedName("WIFE_UNCLE")
    WIFE_UNCLE,
    @SerializedName("ME")
    ME,
    @SerializedName("SPOUSE")
    SPOUSE,
    @SerializedName("SIBLING")
    SIBLING,
    @SerializedName("SIBLING_IN_LAW")
    SIBLING_IN_LAW,
    @SerializedName("BROTHER")
    @Deprecated
    BROTHER,
    @SerializedName("SISTER")
    @Deprecated
    SISTER,
    @SerializedName("BROTHER_IN_LAW")
    @Deprecated
    BROTHER_IN_LAW,
    @SerializedName("SISTER_IN_LAW")
    @Deprecated
    SISTER_IN_LAW,
    @SerializedName("CHILDREN")
    CHILDREN,
    @SerializedName("SON")
    @Deprecated
    SON,
    @SerializedName("DAUGHTER")
    @Deprecated
    DAUGHTER,
    @SerializedName("NIECE")
    NIECE,
    @SerializedName("NEPHEW")
    NEPHEW,
    /**
     * The JSON name is "GRANDCHILD", not the constant's name, so payloads must send "GRANDCHILD"
     * for this role.
     */
    @SerializedName("GRANDCHILD")
    GRANDCHILDREN,
    @SerializedName("GRANDDAUGHTER")
    @Deprecated
    GRANDDAUGHTER,
    @SerializedName("GRANDSON")
    @Deprecated
    GRANDSON,

    @SerializedName("OTHER")
    OTHER;

    /**
     * Returns an Android string resource ID for the role's label. Every constant has a case,
     * deprecated ones included, so a role read before migration still gets a label.
     */
    public int getName() {
        switch (this) {
            case GRANDPARENT:
                return R.string.info_relation_role_grandparent;
            case ME:
                return R.string.info_relation_role_me;
            case FATHER:
                return R.string.info_relation_role_father;
            case MOTHER:
                return R.string.info_relation_role_mother;
            case SPOUSE:
                return R.string.info_relation_role_spouse;
            case CHILDREN:
                return R.string.info_relation_role_children;
            case AUNT:
                return R.string.info_relation_role_aunt;
            case UNCLE:
                return R.string.info_relation_role_uncle;
            case SIBLING:
                return R.string.info_relation_role_sibling;
            case SIBLING_IN_LAW:
                return R.string.info_relation_role_sibling_in_law;
            case MOTHER_IN_LAW:
                return R.string.info_relation_role_mother_in_law;
            case FATHER_IN_LAW:
                return R.string.info_relation_role_father_in_law;
            case GRANDCHILDREN:
                return R.string.info_relation_role_grandchildren;
            case DAUGHTER:
                return R.string.info_relation_role_daughter;
            case SON:
                return R.string.info_relation_role_son;
            case NIECE:
                return R.string.info_relation_role_niece;
            case NEPHEW:
                return R.string.info_relation_role_nephew;
            case WIFE_UNCLE:
                return R.string.info_relation_role_wife_uncle;
            case GRANDMOTHER:
                return R.string.info_relation_role_grandmother;
            case GRANDFATHER:
                return R.string.info_relation_role_grandfather;
            case SISTER:
                return R.string.info_relation_role_sister;
            case BROTHER:
                return R.string.info_relation_role_brother;
            case BROTHER_IN_LAW:
                return R.string.info_relation_role_brother_in_law;
            case SISTER_IN_LAW:
                return R.string.info_relation_role_sister_in_law;
            case GRANDMOTHER_IN_LAW:
                return R.string.info_relation_role_grandmother_in_law;
            case GRANDFATHER_IN_LAW:
                return R.string.info_relation_role_grandfather_in_law;
            case GRANDDAUGHTER:
                return R.string.info_relation_role_granddaughter;
            case GRANDSON:
                return R.string.info_relation_role_grandson;
            case OTHER:
                return R.string.info_relation_role_other;
            // No current constant reaches this branch; a constant added later without its own case
            // would get -1 instead of a resource ID.
            default:
                return -1;
        }
    }

    /**
     * Maps each deprecated role to its current group: the four grandparent roles to GRANDPARENT,
     * SON and DAUGHTER to CHILDREN, GRANDDAUGHTER and GRANDSON to GRANDCHILDREN, BROTHER and
     * SISTER to SIBLING, and BROTHER_IN_LAW and SISTER_IN_LAW to SIBLING_IN_LAW.
     */
    public RelationShipRoleType migration() {
        switch (this) {
            case GRANDFATHER:
            case GRANDFATHER_IN_LAW:
            case GRANDMOTHER:
            case GRANDMOTHER_IN_LAW:
                return GRANDPARENT;
            case SON:
            case DAUGHTER:
                return CHILDREN;
            case GRANDDAUGHTER:
            case GRANDSON:
                return GRANDCHILDREN;
            case BROTHER:
            case SISTER:
                return SIBLING;
            case BROTHER_IN_LAW:
            case SISTER_IN_LAW:
                return SIBLING_IN_LAW;
        }
        // Every role without a case, including FATHER and OTHER, maps to itself, so applying
        // migration twice gives the same result as applying it once.
        return this;
    }

    /**
     * Gives the cap for a repeatable role: GRANDPARENT gives 4, and GRANDFATHER and GRANDMOTHER
     * give 2.
     */
    public final int limit() throws Exception {
        // Roles outside multiples, such as FATHER or ME, throw java.lang.Exception here before the
        // switch is reached.
        if (!multiples.contains(this)) {
            throw new Exception("Role type not supported multiple.");
        }
        switch (this) {
            case GRANDPARENT:
                return 4;
            case GRANDFATHER:
            case GRANDMOTHER:
                return 2;
            // Other repeatable roles, such as CHILDREN or NIECE, return -1; this method gives them
            // no numeric cap.
            default:
                return -1;
        }
    }

    /**
     * Roles marked as repeatable; limit checks this list first. Arrays.asList returns a fixed-size
     * list, so adding or removing entries throws UnsupportedOperationException.
     */
    public static final List<RelationShipRoleType> multiples = Arrays.asList(new RelationShipRoleType[]{
            GRANDPARENT,
            // TODO: Not use anymore.
            GRANDFATHER, GRANDMOTHER,
            // Children.
            CHILDREN, SON, DAUGHTER,
            // Niece, nephew
            NIECE, NEPHEW,
            AUNT, UNCLE, WIFE_UNCLE,
            // Sibling.
            SIBLING, SIBLING_IN_LAW,
            // TODO: Not use anymore.
            BROTHER, SISTER, BROTHER_IN_LAW, SISTER_IN_LAW,
            // Grand Children
            GRANDCHILDREN,
            // TODO: Not use anymore.
            GRANDDAUGHTER, GRANDSON
    });
}
