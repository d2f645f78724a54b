// Stand-in for the app's backend: the operations of family, dependants, invitations and upgrades.
// A dependant is an account whose main_account names its main holder; its place in the family is
// kept on the account: _relationship (role), _status (pending, dependent, reject), _dep_type (how
// it was added), registration (has its own log-in) and _access (family members it is shown to).
// Tagged NRICs are the people the insurer already knows; agent codes are the agencies it knows.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.List;

public final class FamilyOps {
    private FamilyOps() { }

    /** The relationship roles of each tier of the family tree, as the app groups them. */
    private static final List<List<String>> TIERS = Arrays.asList(
            Arrays.asList("GRANDPARENT", "GRANDFATHER", "GRANDMOTHER", "GRANDFATHER_IN_LAW", "GRANDMOTHER_IN_LAW"),
            Arrays.asList("FATHER", "MOTHER", "FATHER_IN_LAW", "MOTHER_IN_LAW", "UNCLE", "AUNT", "WIFE_UNCLE"),
            Arrays.asList("ME", "SPOUSE", "SIBLING", "SIBLING_IN_LAW", "BROTHER", "SISTER", "BROTHER_IN_LAW", "SISTER_IN_LAW", "OTHER"),
            Arrays.asList("CHILDREN", "SON", "DAUGHTER", "NIECE", "NEPHEW"),
            Arrays.asList("GRANDCHILD", "GRANDDAUGHTER", "GRANDSON"));

    static void register(Backend b) {
        JsonObject family = com.google.gson.JsonParser.parseString(Backend.resource("family.json")).getAsJsonObject();
        for (JsonElement e : family.getAsJsonArray("family_accounts")) {
            JsonObject a = b.db.getAsJsonObject("account_defaults").deepCopy();
            for (String k : e.getAsJsonObject().keySet()) a.add(k, e.getAsJsonObject().get(k));
            b.table("accounts").add(a);
        }
        b.db.add("tagged_nrics", family.get("tagged_nrics"));
        b.db.add("agent_codes", family.get("agent_codes"));
        for (JsonElement e : family.getAsJsonArray("invitations")) b.table("invitations").add(e);

        // family tree and dependants list
        b.ops.put("getListDependentNew", r -> {
            JsonObject me = r.me();
            List<String> types = strings(r.vars.get("type"));
            JsonArray list = new JsonArray();
            for (JsonObject d : b.rows("accounts", "main_account", mainOf(me))) {
                if (num(d) == num(me) || !types.isEmpty() && !types.contains(status(d))) continue;
                list.add(view(b, me, d));
            }
            // a dependant viewing the tree also sees the main holder
            if (isDependant(me)) {
                JsonObject main = b.account(Integer.parseInt(mainOf(me)));
                JsonObject v = view(b, me, main);
                v.addProperty("is_main", true);
                v.addProperty("type", "MAIN_HOLDER");
                v.add("role", Backend.obj("type", "TIER_3", "role", "OTHER"));
                list.add(v);
            }
            return Backend.obj("listDependent", list, "error", null);
        });

        // adding a dependant
        b.ops.put("addDependentNewCountryCode", r -> {
            JsonObject d = addDependant(b, r.me(), r.in("input"));
            return Backend.obj("create", true, "user", Backend.obj("id", num(d), "user_id", num(d), "status", status(d)), "error", null);
        });
        // a tagged dependant: a person the insurer knows by NRIC is added without the form
        b.ops.put("checkNricTagged", r -> {
            JsonObject me = r.me();
            String nric = nric(b, Backend.str(r.vars, "nric"));
            JsonObject a = b.row("accounts", "nric", nric);
            if (a != null && (num(a) == num(me) || mainOf(a).equals(mainOf(me))))
                throw new Backend.Fail("NRIC_EXIST", "This person is already in your family tree.");
            if (a != null) throw new Backend.Fail("NRIC_EXIST", "Your family member has an existing account. We are unable to add your family member to your family tree.");
            return Backend.obj("type", b.row("tagged_nrics", "nric", nric) != null ? "NRIC_EXIST" : "NRIC_NOT_EXIST", "error", null);
        });
        b.ops.put("getDependentByNric", r -> {
            r.me();
            JsonObject t = b.row("tagged_nrics", "nric", String.valueOf(Backend.str(r.vars, "nric")).trim().toUpperCase());
            if (t == null) throw new Backend.Fail("NOT_FOUND", "No one is tagged under this NRIC");
            JsonObject v = t.deepCopy();
            v.addProperty("avatar", "");
            return Backend.obj("detail", v, "error", null);
        });
        b.ops.put("addDependentNewByNric", r -> {
            JsonObject me = r.me();
            String nric = nric(b, Backend.str(r.vars, "nric"));
            JsonObject t = b.row("tagged_nrics", "nric", nric);
            if (t == null) throw new Backend.Fail("NOT_FOUND", "No one is tagged under this NRIC");
            if (b.row("accounts", "nric", nric) != null) throw new Backend.Fail("NRIC_EXIST", "This NRIC is already registered");
            JsonObject in = r.in("info").deepCopy();
            for (String k : new String[]{"firstName", "lastName", "birthday", "gender", "email", "mobile", "country_code"}) in.add(k, t.get(k));
            in.addProperty("role", Backend.str(r.vars, "role"));
            in.addProperty("type", "TAGGED");
            JsonObject d = addDependant(b, me, in);
            d.addProperty("nric", nric);
            return Backend.obj("create", true, "user", Backend.obj("id", num(d), "user_id", num(d)), "error", null);
        });
        b.ops.put("updateAvartarDependentNew", r -> {
            JsonObject d = myDependant(b, r.me(), Backend.num(r.vars, "dependent_id"));
            d.addProperty("img", Backend.str(r.vars, "avatar"));
            return Backend.obj("update", true, "error", null);
        });

        // viewing and editing a dependant: its ID, contacts, medical history and owners
        b.ops.put("getDependentDetailNew", r -> {
            JsonObject me = r.me();
            return Backend.obj("detail", view(b, me, seenBy(b, me, Backend.num(r.vars, "dependent_id"))), "error", null);
        });
        b.ops.put("updateContactDependentNewCountryCode", r -> {
            JsonObject d = editable(b, r.me(), Backend.num(r.vars, "dependent_id"));
            String address = Backend.str(r.vars, "address"), postal = Backend.str(r.vars, "postal_code");
            if (address == null || address.trim().isEmpty() || postal == null || postal.trim().isEmpty())
                throw new Backend.Fail("INVALID_REQUEST", "Please fill in the address and postal code");
            JsonArray contacts = new JsonArray();
            if (r.vars.has("emergency_contact") && r.vars.get("emergency_contact").isJsonArray())
                for (JsonElement e : r.vars.getAsJsonArray("emergency_contact")) {
                    JsonObject c = e.getAsJsonObject();
                    contacts.add(Backend.obj("name", Backend.str(c, "name"), "relationship", Backend.str(c, "relationship"), "mobile", Backend.str(c, "mobile")));
                }
            d.add("_contacts", contacts);
            d.addProperty("user_address", address.trim());
            d.addProperty("postal_code", postal.trim());
            d.addProperty("house_unit_number", Backend.str(r.vars, "unit_number"));
            d.addProperty("country_code", Backend.str(r.vars, "country_code"));
            d.addProperty("mobile", Backend.str(r.vars, "mobile"));
            return Backend.obj("update", true, "error", null);
        });
        b.ops.put("updateMedicalDependentNew", r -> {
            JsonObject d = editable(b, r.me(), Backend.num(r.vars, "dependent_id"));
            if (!r.vars.has("height") || !r.vars.has("weight") || r.vars.get("height").isJsonNull() || r.vars.get("weight").isJsonNull())
                throw new Backend.Fail("INVALID_REQUEST", "Please fill in the height and weight");
            medical(b, d, r.vars);
            return Backend.obj("update", true, "error", null);
        });
        b.ops.put("checkNricDependent", r -> {
            r.me();
            String nric = b.decrypt(Backend.str(r.vars, "nric")).trim().toUpperCase();
            if ("nric".equalsIgnoreCase(Backend.str(r.vars, "type"))) nric(b, Backend.str(r.vars, "nric"));
            else if (nric.isEmpty()) throw new Backend.Fail("INVALID_REQUEST", "Please enter the passport number");
            return Backend.obj("valid", b.row("accounts", "nric", nric) == null, "error", null);
        });
        b.ops.put("updateNricDependentNew", r -> {
            JsonObject d = editable(b, r.me(), Backend.num(r.vars, "dependent_id"));
            String nric = b.decrypt(Backend.str(r.vars, "nric")).trim().toUpperCase();
            JsonObject other = b.row("accounts", "nric", nric);
            if (other != null && num(other) != num(d)) throw new Backend.Fail("NRIC_EXIST", "This NRIC is already registered");
            d.addProperty("nric", nric);
            d.addProperty("nric_pic", Backend.str(r.vars, "nric_pic"));
            d.addProperty("nationality", Backend.str(r.vars, "country"));
            return Backend.obj("update", true, "error", null);
        });
        // a dependant picked for a consult without its ID card or contacts: the card, medical history and contacts in one go
        b.ops.put("updateDependentInfo", r -> {
            JsonObject d = editable(b, r.me(), Backend.num(r.vars, "dependent_id")), in = r.in("input");
            String nric = String.valueOf(Backend.str(in, "nric")).trim().toUpperCase();
            JsonObject other = b.row("accounts", "nric", nric);
            if (nric.isEmpty() || blank(in, "nric_pic")) throw new Backend.Fail("INVALID_REQUEST", "Please add the identification card");
            if (other != null && num(other) != num(d)) throw new Backend.Fail("NRIC_EXIST", "This NRIC is already registered");
            if (blank(in, "address") || blank(in, "postal_code")) throw new Backend.Fail("INVALID_REQUEST", "Please fill in the address and postal code");
            d.addProperty("nric", nric);
            for (String k : new String[]{"nric_pic", "country", "address", "postal_code", "country_code", "mobile"})
                d.add(k.equals("address") ? "user_address" : k.equals("country") ? "nationality" : k, in.get(k));
            d.add("_contacts", in.has("emergency_contact") && in.get("emergency_contact").isJsonArray() ? in.get("emergency_contact") : new JsonArray());
            medical(b, d, in);
            return Backend.obj("update", true, "error", null);
        });
        b.ops.put("getListDependentOwner", r -> {
            JsonObject me = r.me(), d = b.row("accounts", "nric", b.decrypt(Backend.str(r.vars, "nric")).trim().toUpperCase());
            if (d == null || !isDependant(d)) throw new Backend.Fail("NOT_FOUND", "Dependant not found");
            seenBy(b, me, num(d));
            JsonArray owners = new JsonArray();
            JsonObject main = b.account(Integer.parseInt(mainOf(d)));
            owners.add(Backend.obj("id", num(main), "name", (Backend.str(main, "firstName") + " " + Backend.str(main, "lastName")).trim(), "email", Backend.str(main, "email")));
            return Backend.obj("listOwner", owners, "error", null);
        });

        // upgrading a dependant to a main holder: a new token for the account on its own
        b.ops.put("becomeMainHolder", r -> {
            JsonObject me = r.me();
            if (!isDependant(me) || !Backend.flag(me, "can_become_main")) throw new Backend.Fail("INVALID_REQUEST", "This account cannot be upgraded");
            String code = Backend.str(r.vars, "agent_code");
            if (code != null && !code.trim().isEmpty() && b.row("agent_codes", "code", code.trim()) == null)
                throw new Backend.Fail("INVALID_AGENT_CODE", "The agent code is not valid.");
            leaveFamily(b, me);
            me.addProperty("agent_code", code == null ? "" : code.trim());
            me.addProperty("can_become_main", false);
            me.add("income_user_type", null);
            b.tokens.remove(r.auth);
            return Backend.obj("token", b.issueToken(num(me), num(me)), "error", null);
        });

        // a tagged dependant upgraded: it becomes a main holder or an independent dependant
        // once it registers through the invitation sent to its own e-mail
        b.ops.put("validateUpgradeMain", r -> {
            JsonObject me = r.me();
            if (!isDependant(me) || !Backend.flag(me, "can_become_main")) throw new Backend.Fail("INVALID_REQUEST", "This account cannot be upgraded");
            return Backend.obj("error", null);
        });
        b.ops.put("upgradeAccountNew", r -> {
            JsonObject me = r.me(), in = r.in("info");
            String type = Backend.str(r.vars, "type");
            if (!isDependant(me) || !Backend.flag(me, "can_become_main")) throw new Backend.Fail("INVALID_REQUEST", "This account cannot be upgraded");
            if (!"BECOME_MAIN".equals(type) && !"BECOME_INDEPENDENT".equals(type)) throw new Backend.Fail("INVALID_REQUEST", "Unknown upgrade");
            if (age(Backend.str(in, "birthday")) < 18) throw new Backend.Fail("INVALID_REQUEST", "Your dependant needs to be at least 18 years old for them to be upgraded.");
            b.checkEmailFree(Backend.str(in, "email"), num(me));
            for (String k : new String[]{"firstName", "lastName", "mobile", "country_code", "gender", "birthday"})
                if (in.has(k) && !in.get(k).isJsonNull()) me.add(k, in.get(k));
            if (!blank(in, "avatar")) me.add("img", in.get("avatar"));
            me.addProperty("email", Backend.str(in, "email").trim().toLowerCase());
            me.addProperty("can_become_main", false);
            invite(b, b.account(Integer.parseInt(mainOf(me))), me);
            if ("BECOME_MAIN".equals(type)) me.addProperty("_become_main", true);
            else me.addProperty("income_user_type", "INDEPENDENT");
            return Backend.obj("status", true, "error", null);
        });

        // the agent code of the account
        b.ops.put("updateAgentCodeDependentNew", r -> {
            JsonObject me = r.me();
            String code = Backend.str(r.vars, "agent_code");
            if (code == null || b.row("agent_codes", "code", code.trim()) == null) throw new Backend.Fail("INVALID_AGENT_CODE", "The agent code is not valid.");
            me.addProperty("agent_code", code.trim());
            return Backend.obj("update", true, "error", null);
        });

        // a rejected dependant sent for review again
        b.ops.put("resubmitDependentNew", r -> {
            JsonObject d = myDependant(b, r.me(), Backend.num(r.vars, "dependent_id"));
            if (!"reject".equals(status(d))) throw new Backend.Fail("INVALID_REQUEST", "Only a rejected dependant can be submitted again");
            d.addProperty("_status", "pending");
            return Backend.obj("update", true, "error", null);
        });

        // access grants: the family members with their own log-in who may see a dependant
        b.ops.put("getListGrantedAccess", r -> {
            JsonObject me = r.me(), d = myDependant(b, me, Backend.num(r.vars, "dependent_id"));
            JsonArray users = new JsonArray();
            for (JsonObject u : members(b, me, d)) {
                JsonObject v = Backend.obj("id", num(u), "firstName", Backend.str(u, "firstName"), "lastName", Backend.str(u, "lastName"),
                        "role", Backend.obj("role", role(u), "type", tier(role(u))), "granted", d.getAsJsonArray("_access").contains(new JsonPrimitive(num(u))));
                users.add(v);
            }
            return Backend.obj("users", users, "error", null);
        });
        b.ops.put("updateListGrantedAccess", r -> {
            JsonObject me = r.me(), d = myDependant(b, me, Backend.num(r.vars, "dependent_id"));
            List<JsonObject> members = members(b, me, d);
            JsonArray access = new JsonArray();
            for (String id : strings(r.vars.get("access_list_ids"))) {
                if (members.stream().noneMatch(u -> String.valueOf(num(u)).equals(id))) throw new Backend.Fail("INVALID_REQUEST", "This person is not in your family");
                access.add(Integer.parseInt(id));
            }
            d.add("_access", access);
            return Backend.obj("update", true, "error", null);
        });

        // removing a dependant: one with a log-in of its own keeps it and leaves the family
        b.ops.put("removeDependentNew", r -> {
            JsonObject me = r.me(), d = myDependant(b, me, Backend.num(r.vars, "dependent_id"));
            if (d.has("_password")) leaveFamily(b, d);
            else {
                b.table("accounts").remove(d);
                for (JsonObject o : b.rows("accounts", "main_account", num(me)))
                    if (o.has("_access")) o.getAsJsonArray("_access").remove(new JsonPrimitive(num(d)));
            }
            return Backend.obj("update", true, "error", null);
        });

        // an invitation link: the invited person registers through it, joins with the
        // account it has, or declines it
        b.ops.put("getDependentInfoByInviteLink", r -> {
            JsonObject i = invitation(b, Backend.str(r.vars, "invite_id")), d = b.account(Backend.num(i, "dependent_id"));
            JsonObject info = d.deepCopy(), main = b.account(Backend.num(i, "main_id"));
            info.add("role", Backend.obj("type", tier(role(d)), "role", role(d)));
            info.addProperty("avatar", Backend.str(d, "img"));
            info.add("main", Backend.obj("id", num(main), "firstName", Backend.str(main, "firstName"), "lastName", Backend.str(main, "lastName")));
            return Backend.obj("info", info, "passwordConfig", b.db.get("passwordConfig"), "error", null);
        });
        b.ops.put("recheckNricInviteLink", r -> {
            JsonObject i = invitation(b, Backend.str(r.vars, "invite_id"));
            String nric = String.valueOf(Backend.str(r.vars, "nric")).trim().toUpperCase();
            if (!nric.matches("[STFGM]\\d{7}[A-Z]")) throw new Backend.Fail("INVALID_FORMAT_NRIC", "Please enter a valid NRIC.");
            JsonObject a = b.row("accounts", "nric", nric);
            if (a == null || num(a) == Backend.num(i, "dependent_id")) return Backend.obj("tag", "NRIC_VALID", "error", null);
            if (mainOf(a).equals(String.valueOf(Backend.num(i, "main_id")))) throw new Backend.Fail("NRIC_EXIST", "This person is already in the family tree.");
            if (!a.has("_password")) throw new Backend.Fail("NRIC_EXIST", "This NRIC is already registered");
            return Backend.obj("tag", isDependant(a) ? "NRIC_OF_INDEPENDENT" : "NRIC_OF_MAIN", "error", null);
        });
        // the code that proves the invited person holds the e-mail the invitation was sent to
        b.ops.put("requestOtpNew", r -> {
            JsonObject d = b.row("accounts", "email", Backend.str(r.vars, "email"));
            if (d == null || d.has("_password") || b.rows("invitations", "dependent_id", num(d)).stream().noneMatch(i -> "sent".equals(Backend.str(i, "status"))))
                return Backend.obj("status", false);
            b.sendOtp(d, Backend.str(d, "email"));
            return Backend.obj("status", true);
        });
        b.ops.put("verifyRequestOtp", r -> {
            JsonObject d = b.row("accounts", "email", Backend.str(r.vars, "email"));
            try {
                b.useOtp(d == null ? 0 : num(d), Integer.parseInt(String.valueOf(Backend.str(r.vars, "code")).trim()));
                d.addProperty("_otp_verified", true);
                return Backend.obj("status", true);
            } catch (RuntimeException e) {
                return Backend.obj("status", false);
            }
        });
        b.ops.put("checkEmailAndMobile", r -> {
            String email = Backend.str(r.vars, "email"), mobile = Backend.str(r.vars, "mobile");
            JsonObject byEmail = b.row("accounts", "email", email);
            if (byEmail != null && byEmail.has("_password")) throw new Backend.Fail("USER_EXIST", "This e-mail address is already in use");
            if (mobile != null && !mobile.trim().isEmpty()) for (JsonObject a : b.rows("accounts", "mobile", mobile.trim()))
                if (a.has("_password")) throw new Backend.Fail("USER_EXIST", "This mobile number is already in use");
            return Backend.obj("status", true, "error", null);
        });
        b.ops.put("createDependentNewCountryCodeByLink", r -> {
            JsonObject in = r.in("input"), i = invitation(b, Backend.str(in, "invite_id")), d = b.account(Backend.num(i, "dependent_id"));
            if (!Backend.flag(d, "_otp_verified")) throw new Backend.Fail("INVALID_REQUEST", "Please verify the code sent to your e-mail first");
            b.checkEmailFree(Backend.str(in, "email"), num(d));
            String pass = Backend.str(in, "password"), nric = String.valueOf(Backend.str(in, "nric")).trim().toUpperCase();
            JsonObject config = b.db.getAsJsonObject("passwordConfig");
            if (pass == null || !pass.matches(Backend.str(config, "password_regex"))) throw new Backend.Fail("INVALID_REQUEST", Backend.str(config, "password_error_message"));
            if (age(Backend.str(in, "birthday")) < 18) throw new Backend.Fail("INVALID_REQUEST", "You need to be at least 18 years old.");
            JsonObject other = b.row("accounts", "nric", nric);
            if (other != null && num(other) != num(d)) throw new Backend.Fail("NRIC_EXIST", "This NRIC is already registered");
            for (String k : new String[]{"firstName", "lastName", "mobile", "country_code", "birthday", "gender", "agent_code"})
                if (!blank(in, k)) d.add(k, in.get(k));
            d.addProperty("email", Backend.str(in, "email").trim().toLowerCase());
            d.addProperty("nric", nric);
            d.addProperty("_password", Backend.sha256(pass));
            d.addProperty("_type", 1);
            d.remove("_otp_verified");
            b.addFcm(d, Backend.str(in, "fb_token"));
            i.addProperty("status", "accepted");
            return Backend.obj("token", b.issueToken(num(d), num(d)), "tokenState", 1, "error", null);
        });
        b.ops.put("dependentFinishedRegistration", r -> {
            JsonObject me = r.me();
            if (!isDependant(me) || Backend.flag(me, "registration")) throw new Backend.Fail("INVALID_REQUEST", "There is no registration to finish");
            me.addProperty("registration", true);
            return Backend.obj("update", true, "error", null);
        });
        b.ops.put("addDependentExistByLink", r -> {
            JsonObject i = invitation(b, Backend.str(r.vars, "invitation_id")), d = b.account(Backend.num(i, "dependent_id"));
            JsonObject a = b.row("accounts", "nric", String.valueOf(Backend.str(r.vars, "nric")).trim().toUpperCase());
            if (a == null || !a.has("_password") || num(a) == num(d) || mainOf(a).equals(String.valueOf(Backend.num(i, "main_id"))))
                throw new Backend.Fail("INVALID_REQUEST", "This NRIC cannot join the family through this invitation");
            // the account the person has takes the invited place in the family
            b.table("accounts").remove(d);
            leaveFamily(b, a);
            for (String k : new String[]{"_relationship", "_status", "_dep_type", "_access"}) a.add(k, d.get(k));
            a.addProperty("main_account", String.valueOf(Backend.num(i, "main_id")));
            a.addProperty("registration", true);
            i.addProperty("status", "accepted");
            i.addProperty("dependent_id", num(a));
            b.addFcm(a, Backend.str(r.vars, "fb_token"));
            return Backend.obj("token", b.issueToken(num(a), num(a)), "error", null);
        });
        b.ops.put("rejectInvitation", r -> {
            JsonObject i = invitation(b, Backend.str(r.vars, "invitation_id")), main = b.account(Backend.num(i, "main_id"));
            i.addProperty("status", "rejected");
            return Backend.obj("message", "You have declined the invitation from " + (Backend.str(main, "firstName") + " " + Backend.str(main, "lastName")).trim() + ".", "error", null);
        });
    }

    /** The invitation sent under that link, while it is still open. */
    static JsonObject invitation(Backend b, String link) {
        JsonObject i = b.row("invitations", "link", link);
        if (i == null || !"sent".equals(Backend.str(i, "status"))) throw new Backend.Fail("NOT_FOUND", "This invitation link is no longer valid");
        return i;
    }

    /** The stored invitation under that link, or null (for tests reading the store). */
    public static JsonObject invitationOf(Backend b, String link) { synchronized (b) { return b.row("invitations", "link", link); } }

    /**
     * Adds a dependant from the form. Income50: an independent one (18+, own e-mail) is
     * invited to register; a tagged one waits for validation. Others: the dependant waits for review.
     */
    static JsonObject addDependant(Backend b, JsonObject me, JsonObject in) {
        if (isDependant(me)) throw new Backend.Fail("INVALID_REQUEST", "Only a main account holder can add dependants");
        String role = Backend.str(in, "role");
        if (role == null) { // other accounts type the relationship in: a role's name, else OTHER
            if (blank(in, "relationship")) throw new Backend.Fail("INVALID_REQUEST", "Please enter the relationship");
            String typed = Backend.str(in, "relationship").trim().toUpperCase().replace(' ', '_');
            role = TIERS.stream().anyMatch(t -> t.contains(typed)) ? typed : "OTHER";
        } else if (role.equals("OTHER")) throw new Backend.Fail("INVALID_REQUEST", "Please choose the relationship");
        tier(role);
        for (String k : new String[]{"firstName", "lastName", "birthday"})
            if (Backend.str(in, k) == null || Backend.str(in, k).trim().isEmpty()) throw new Backend.Fail("INVALID_REQUEST", "Please fill in " + k);
        String type = Backend.str(in, "type"), email = Backend.str(in, "email");
        boolean independent = "INDEPENDENT".equals(type);
        if (independent && age(Backend.str(in, "birthday")) < 18) throw new Backend.Fail("INVALID_REQUEST", "Your dependant needs to be at least 18 years old.");
        // a tagged dependant may carry the main holder's own e-mail
        if (email != null && !email.isEmpty()) b.checkEmailFree(email, "TAGGED".equals(type) ? num(me) : -1);
        else if (independent) throw new Backend.Fail("INVALID_REQUEST", "Please enter a valid e-mail address");
        String nric = Backend.str(in, "nric");
        if (nric != null && !nric.isEmpty()) {
            nric = b.decrypt(nric).trim().toUpperCase();
            if (b.row("accounts", "nric", nric) != null) throw new Backend.Fail("NRIC_EXIST", "This NRIC is already registered");
        }
        JsonObject d = b.db.getAsJsonObject("account_defaults").deepCopy();
        for (String k : new String[]{"firstName", "lastName", "birthday", "gender", "mobile", "country_code", "address", "postal_code", "nric_pic", "country"})
            if (in.has(k) && !in.get(k).isJsonNull()) d.add(k.equals("address") ? "user_address" : k.equals("country") ? "nationality" : k, in.get(k));
        d.addProperty("id", b.nextId("accounts"));
        d.addProperty("email", email == null ? "" : email.toLowerCase());
        d.addProperty("nric", nric == null ? "" : nric);
        d.addProperty("biz_type", Backend.str(me, "biz_type"));
        d.addProperty("main_account", String.valueOf(num(me)));
        d.addProperty("_relationship", role);
        d.addProperty("_status", independent ? "dependent" : "pending");
        d.addProperty("_dep_type", independent ? "NEW_ACC" : "SWITCH_ACC");
        d.addProperty("registration", false);
        d.add("_access", new JsonArray());
        medical(b, d, in);
        if (in.has("emergency_contact") && in.get("emergency_contact").isJsonArray()) d.add("_contacts", in.get("emergency_contact"));
        b.table("accounts").add(d);
        if (independent) invite(b, me, d);
        return d;
    }

    /** Sends an independent dependant the link to register with: kept in "invitations", mailed through the outbox. */
    static void invite(Backend b, JsonObject me, JsonObject d) {
        String link = "invite-" + Backend.sha256(num(d) + ":" + System.nanoTime()).substring(0, 12);
        b.table("invitations").add(Backend.obj("id", b.nextId("invitations"), "link", link, "main_id", num(me), "dependent_id", num(d), "status", "sent"));
        b.outbox.add(Backend.obj("to", Backend.str(d, "email"), "channel", "email", "code", link));
    }

    /** Writes a dependant's medical details (if sent) to the shared medical_histories table. */
    static void medical(Backend b, JsonObject d, JsonObject in) {
        if (!in.has("height") && !in.has("weight")) return;
        JsonObject h = b.row("medical_histories", "user_id", num(d));
        if (h == null) {
            h = Backend.obj("user_id", num(d), "medication", new JsonArray(), "allergies", new JsonArray(), "medicalProcedure", new JsonArray(), "chronic_illness", new JsonArray());
            b.table("medical_histories").add(h);
        }
        for (String k : new String[]{"height", "weight", "medication", "allergies", "chronic_illness"})
            if (in.has(k) && !in.get(k).isJsonNull()) h.add(k, in.get(k));
    }

    /** The plain NRIC of an encrypted one, checked for the Singapore format. */
    static String nric(Backend b, String encrypted) {
        String nric = encrypted == null || encrypted.isEmpty() ? "" : b.decrypt(encrypted).trim().toUpperCase();
        if (!nric.matches("[STFGM]\\d{7}[A-Z]")) throw new Backend.Fail("INVALID_FORMAT_NRIC", "Please enter a valid NRIC.");
        return nric;
    }

    /** Whole years since a yyyy-MM-dd birthday. */
    static int age(String birthday) {
        try {
            return java.time.Period.between(java.time.LocalDate.parse(birthday.trim()), java.time.LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            throw new Backend.Fail("INVALID_REQUEST", "Please enter a valid birthday");
        }
    }

    /** A dependant with its own log-in leaves its family: it becomes a main holder of its own. */
    static void leaveFamily(Backend b, JsonObject d) {
        for (JsonObject o : b.rows("accounts", "main_account", mainOf(d)))
            if (o.has("_access")) o.getAsJsonArray("_access").remove(new JsonPrimitive(num(d)));
        for (String k : new String[]{"_relationship", "_status", "_dep_type", "_access"}) d.remove(k);
        d.addProperty("main_account", "");
    }

    /** The dependant with that id if the caller is its main holder. */
    static JsonObject myDependant(Backend b, JsonObject me, int id) {
        JsonObject d = b.account(id);
        if (d == null || !String.valueOf(num(me)).equals(Backend.str(d, "main_account")))
            throw new Backend.Fail("INVALID_REQUEST", "This dependant is not in your family");
        if (!d.has("_access")) d.add("_access", new JsonArray());
        return d;
    }

    /** The dependant with that id if the caller is its main holder or was granted access to it. */
    static JsonObject seenBy(Backend b, JsonObject me, int id) {
        JsonObject d = b.account(id);
        if (d != null && num(d) == num(me)) return d;
        if (d != null && d.has("_access") && d.getAsJsonArray("_access").contains(new JsonPrimitive(num(me)))) return d;
        return myDependant(b, me, id);
    }

    /** The dependant with that id if the caller may edit it: Income50 dependants only once validated. */
    static JsonObject editable(Backend b, JsonObject me, int id) {
        JsonObject d = myDependant(b, me, id);
        if ("INCOME".equals(Backend.str(me, "biz_type")) && (!"dependent".equals(status(d)) || Backend.flag(d, "_become_main")))
            throw new Backend.Fail("INVALID_REQUEST", "This dependant cannot be edited yet");
        return d;
    }

    /** The other members of me's family who have their own log-in and could be shown d. */
    static List<JsonObject> members(Backend b, JsonObject me, JsonObject d) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject u : b.rows("accounts", "main_account", num(me)))
            if (num(u) != num(d) && Backend.flag(u, "registration") && "dependent".equals(status(u))) out.add(u);
        return out;
    }

    // region helpers

    /** The stored account with that id, or null (for tests reading the store). */
    public static JsonObject account(Backend b, int id) { synchronized (b) { return b.account(id); } }

    /** The first stored account whose field key holds value, or null (for tests reading the store). */
    public static JsonObject account(Backend b, String key, Object value) { synchronized (b) { return b.row("accounts", key, value); } }

    static int num(JsonObject a) { return Backend.num(a, "id"); }

    static boolean blank(JsonObject o, String k) { return Backend.str(o, k) == null || Backend.str(o, k).trim().isEmpty(); }

    static boolean isDependant(JsonObject a) {
        String main = Backend.str(a, "main_account");
        return main != null && !main.isEmpty();
    }

    /** The id of the family's main holder, as dependants name it in main_account. */
    static String mainOf(JsonObject a) { return isDependant(a) ? Backend.str(a, "main_account") : String.valueOf(num(a)); }

    static String status(JsonObject d) { String s = Backend.str(d, "_status"); return s == null ? "dependent" : s; }

    static String role(JsonObject d) {
        String r = Backend.str(d, "_relationship");
        return r == null ? "OTHER" : r;
    }

    static String tier(String role) {
        for (int i = 0; i < TIERS.size(); i++) if (TIERS.get(i).contains(role)) return "TIER_" + (i + 1);
        throw new Backend.Fail("INVALID_REQUEST", "Unknown relationship");
    }

    static List<String> strings(JsonElement e) {
        List<String> out = new java.util.ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        else if (e != null && e.isJsonPrimitive()) out.add(e.getAsString());
        return out;
    }

    /** A dependant as the app reads it (OutputDependent), seen by viewer. */
    static JsonObject view(Backend b, JsonObject viewer, JsonObject d) {
        JsonObject v = d.deepCopy();
        JsonObject h = b.row("medical_histories", "user_id", num(d));
        if (h != null) for (String k : new String[]{"height", "weight", "medication", "allergies", "chronic_illness"}) v.add(k, h.get(k));
        else for (String k : new String[]{"medication", "allergies", "chronic_illness"}) v.add(k, new JsonArray()); // lists are never null
        v.add("emergency_contact", d.has("_contacts") ? d.get("_contacts") : new JsonArray());
        String role = role(d);
        boolean mine = !isDependant(viewer) && String.valueOf(num(viewer)).equals(Backend.str(d, "main_account"));
        v.add("role", Backend.obj("type", tier(role), "role", role));
        v.addProperty("status", status(d));
        v.addProperty("type", Backend.str(d, "_dep_type") == null ? "NEW_ACC" : Backend.str(d, "_dep_type"));
        v.addProperty("avatar", Backend.str(d, "img"));
        v.addProperty("address", Backend.str(d, "user_address"));
        v.addProperty("unit_number", Backend.str(d, "house_unit_number"));
        v.addProperty("country", Backend.str(d, "nationality"));
        v.addProperty("isOwner", mine);
        v.addProperty("granted", mine || d.has("_access") && d.getAsJsonArray("_access").contains(new JsonPrimitive(num(viewer))));
        v.addProperty("is_main", false);
        v.addProperty("become_main", Backend.flag(d, "_become_main"));
        return v;
    }

    // endregion
}
