// Stand-in for the app's backend: the operations of start and account. The log-in
// operations themselves are in Backend.register().
package stubserver;

import static stubserver.Backend.flag;
import static stubserver.Backend.num;
import static stubserver.Backend.obj;
import static stubserver.Backend.str;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers the account operations of the backend: each entry put into b.ops is a lambda that
 * takes a request, reads or changes the JSON store in b.db and answers with a JSON object,
 * refusing bad input with Backend.Fail or, in some ops, with a status text in the answer.
 * Multi-step flows keep their state between calls in maps local to register: resets carries a
 * password reset from code to new password under one-time tokens, and contacts holds a booking
 * account's verified contact until it is saved. The public static methods let tests read or change
 * the store under the backend's lock.
 */
public final class AccountOps {
    private AccountOps() { }

    static void register(Backend b) {
        b.seed("account.json");
        // Rows of accounts_more are appended to accounts and that table is dropped, so every later
        // lookup of "accounts" sees both seeded sets in one table.
        for (com.google.gson.JsonElement e : b.table("accounts_more")) b.table("accounts").add(e);
        b.db.remove("accounts_more");

        // new terms of use: the business's current version, agreed to by the account
        b.ops.put("getTermByBusiness", r -> {
            // The stored terms path is prefixed with the store's base_url.
            JsonObject t = terms(b, r.me());
            return obj("terms_of_use", str(b.db, "base_url") + str(t, "terms_of_use"), "term_version", str(t, "version"),
                    "html_string", str(t, "html_string"), "error", null);
        });
        b.ops.put("agreeTerm", r -> {
            JsonObject a = r.me(), t = terms(b, a);
            // The client sends back the version it was shown; if the business's current terms have
            // another version, the agreement is refused rather than recorded.
            if (!str(t, "version").equals(str(r.vars, "version"))) throw new Backend.Fail("INVALID_REQUEST", "These terms are no longer current");
            a.addProperty("_term_version", str(t, "version"));
            a.addProperty("is_new_term", false);
            return obj("success", true, "error", null);
        });
        b.ops.put("notifyMMO", r -> {
            JsonObject a = r.me();
            a.addProperty("_mmo_notified", true);
            return obj("update", true, "error", null);
        });
        // forgotten password: reset token -> {user id, step}; step 1 waits for the
        // code, step 2 for the new password
        Map<String, int[]> resets = new HashMap<>();

        b.ops.put("forgetPass1New", r -> {
            JsonObject in = r.in("input");
            String user = str(in, "username"), to = str(in, "input");
            boolean mail = "email".equalsIgnoreCase(str(in, "type_otp"));
            JsonObject a = null;
            for (JsonObject o : b.rows("accounts", null, null)) {
                // An account's contact is its e-mail or the digits of country code plus mobile;
                // for SMS the input is reduced to digits too, so "+65" with "9123 4567" gives
                // "6591234567" and matches "+65 9123-4567". E-mail is compared trimmed, ignoring
                // case. Accounts with no contact are skipped, and as the loop never stops early,
                // the last matching row is taken.
                String contact = mail ? str(o, "email") : digits(str(o, "country_code")) + digits(str(o, "mobile"));
                if (to != null && contact != null && !contact.isEmpty() && contact.equalsIgnoreCase(mail ? to.trim() : digits(to))) a = o;
            }
            // The user ID must equal the matched account's NRIC, ignoring case and outer spaces; a
            // miss gives a status text and a null token, not a Fail.
            if (a == null || user == null || !user.trim().equalsIgnoreCase(str(a, "nric")))
                return obj("status", "The user ID and " + (mail ? "e-mail" : "mobile number") + " do not match an account", "token", null);
            // The OTP marker goes on a deep copy so the stored account keeps no such field.
            JsonObject sent = a.deepCopy();
            sent.addProperty("_otp_type", mail ? "email" : "sms");
            b.sendOtp(sent, null);
            String token = b.issueToken(0, 0);
            // The token is taken out of b.tokens at once: it serves only as the key of resets,
            // whose value is {account id, step}.
            b.tokens.remove(token);
            resets.put(token, new int[]{num(a, "id"), 1});
            return obj("status", "The verification code has been sent", "token", token);
        });
        b.ops.put("forgetPass2New", r -> {
            // r.auth carries the step-1 token; an unknown token, or one already moved on, is
            // answered as expired.
            int[] reset = resets.get(r.auth);
            if (reset == null || reset[1] != 1) return obj("status", "The reset request has expired", "token", null);
            try {
                // A rejected code is answered as a status text while the step-1 entry stays in
                // resets, so the same token can be sent again.
                b.useOtp(reset[0], num(r.in("input"), "otp_number"));
            } catch (Backend.Fail e) {
                return obj("status", e.getMessage(), "token", null);
            }
            // The step-1 token is dropped and a fresh one issued for step 2, so each token moves
            // the reset on only once.
            resets.remove(r.auth);
            String token = b.issueToken(0, 0);
            b.tokens.remove(token);
            resets.put(token, new int[]{reset[0], 2});
            return obj("status", "The code is correct", "token", token, "passwordConfig", b.db.get("passwordConfig"));
        });
        b.ops.put("forgetPass3New", r -> {
            int[] reset = resets.get(r.auth);
            // Unlike step 2, a bad or stale token here throws UNAUTHORIZED.
            if (reset == null || reset[1] != 2) throw new Backend.Fail("UNAUTHORIZED", "The reset request has expired");
            String pass = b.decrypt(str(r.in("input"), "newPass"));
            String regex = str(b.db.getAsJsonObject("passwordConfig"), "password_regex");
            // String.matches needs the whole password to fit the regex. The token is removed only
            // after this check, so a rejected password can be resent with the same token.
            if (!pass.matches(regex)) throw new Backend.Fail("INVALID_REQUEST", str(b.db.getAsJsonObject("passwordConfig"), "password_error_message"));
            resets.remove(r.auth);
            // Only the SHA-256 of the password is stored, the form hasPassword compares.
            b.userById(reset[0]).addProperty("_password", Backend.sha256(pass));
            return obj("status", "The password has been changed", "error", null);
        });

        // booking account: the first password, then a verified mobile number or e-mail
        Map<Integer, String> contacts = new HashMap<>();
        b.ops.put("setFirstPasswordMbs", r -> {
            JsonObject a = r.me();
            // Allowed only while _first_login is set, which this op clears, so the first password
            // is set once.
            if (!flag(a, "_first_login")) throw new Backend.Fail("INVALID_REQUEST", "The password has already been set");
            String pass = b.decrypt(str(r.vars, "new_pass"));
            JsonObject config = b.db.getAsJsonObject("passwordConfig");
            if (!pass.matches(str(config, "password_regex"))) throw new Backend.Fail("INVALID_REQUEST", str(config, "password_error_message"));
            a.addProperty("_password", Backend.sha256(pass));
            a.addProperty("_first_login", false);
            a.addProperty("changed_password", true);
            return obj("success", true, "error", null);
        });
        b.ops.put("sendOTPMbsSms", r -> {
            JsonObject a = r.me();
            String to = str(r.vars, "mobile");
            boolean mail = "email".equalsIgnoreCase(str(r.vars, "type_send"));
            // The mobile variable carries an address or a number as type_send says: an address
            // needs an "@", a number at least 8 digits once non-digits are stripped.
            if (to == null || (mail ? !to.contains("@") : digits(to).length() < 8)) throw new Backend.Fail("INVALID_REQUEST", mail ? "Please enter a valid e-mail address" : "Please enter a valid mobile number");
            JsonObject sent = a.deepCopy();
            sent.addProperty("_otp_type", "sms");
            sent.addProperty("country_code", "");
            // The copy carries the contact the user typed, with country_code blanked, in place of
            // the stored one; an address is also passed as sendOtp's second argument.
            sent.addProperty("mobile", to);
            if (mail) b.sendOtp(sent, to);
            else b.sendOtp(sent, null);
            // A new send clears any contact verified earlier, so verifyOTPMbs must succeed again
            // before updateOTPContactMbs.
            contacts.remove(num(a, "id"));
            return obj("send", true, "error", null);
        });
        b.ops.put("verifyOTPMbs", r -> {
            JsonObject a = r.me();
            b.useOtp(num(a, "id"), num(r.vars, "code"));
            boolean mail = "email".equalsIgnoreCase(str(r.vars, "type_send"));
            // The verified contact is kept per account id in the form updateOTPContactMbs
            // rebuilds: an address as given, or digits of country code plus mobile.
            contacts.put(num(a, "id"), mail ? str(r.vars, "mobile") : digits(str(r.vars, "country_code")) + digits(str(r.vars, "mobile")));
            return obj("verify", true, "error", null);
        });
        b.ops.put("updateOTPContactMbs", r -> {
            JsonObject a = r.me();
            boolean mail = "email".equalsIgnoreCase(str(r.vars, "type_send"));
            String contact = mail ? str(r.vars, "mobile") : digits(str(r.vars, "country_code")) + digits(str(r.vars, "mobile"));
            // With nothing verified, contacts.get gives null and the comparison fails.
            if (contact == null || !contact.equalsIgnoreCase(contacts.get(num(a, "id")))) throw new Backend.Fail("INVALID_REQUEST", "Please verify this contact first");
            // The verification is used up before the e-mail check, so if that address is taken the
            // contact must be verified again.
            contacts.remove(num(a, "id"));
            if (mail) {
                b.checkEmailFree(contact, num(a, "id"));
                a.addProperty("email", contact);
            } else {
                a.addProperty("country_code", str(r.vars, "country_code"));
                a.addProperty("mobile", digits(str(r.vars, "mobile")));
                a.addProperty("is_mobile_updated", true);
            }
            return obj("update", true, "error", null);
        });

        // sign-up: the identity number is checked first, then the account is made on the
        // income path and logged in
        b.ops.put("validateNricAndAgentCodeDependent", r -> {
            // With no live session the excepted id is -1, otherwise the caller's own, so a
            // logged-in user's own NRIC is not reported as taken.
            checkNric(b, str(r.vars, "nric"), r.auth == null || !b.tokens.containsKey(r.auth) ? -1 : num(r.me(), "id"));
            return obj("status", true, "error", null);
        });
        b.ops.put("createUserNewCountryCode", r -> {
            JsonObject u = r.in("user");
            // Each listed field must be present and not blank; the message names the first that is
            // not, e.g. "Please fill in birthday".
            for (String k : new String[]{"firstName", "lastName", "email", "password", "phoneNumber", "country_code", "gender", "birthday"})
                if (str(u, k) == null || str(u, k).trim().isEmpty()) throw new Backend.Fail("INVALID_REQUEST", "Please fill in " + k);
            b.checkEmailFree(str(u, "email"), -1);
            if (str(u, "icNumber") != null && !str(u, "icNumber").isEmpty()) checkNric(b, str(u, "icNumber"), -1);
            String given = str(u, "membership_code");
            JsonObject code = given == null || given.trim().isEmpty() ? null : memberCode(b, given);
            // A blank code means none; a non-blank one found in neither code table is refused.
            if (given != null && !given.trim().isEmpty() && code == null) throw new Backend.Fail("INVALID_REQUEST", "This membership code is not valid");
            String pass = b.decrypt(str(u, "password"));
            // A code with its own passwordConfig overrides the store's rule for this sign-up.
            JsonObject config = code != null && code.has("passwordConfig") ? code.getAsJsonObject("passwordConfig") : b.db.getAsJsonObject("passwordConfig");
            if (!pass.matches(str(config, "password_regex"))) throw new Backend.Fail("INVALID_REQUEST", str(config, "password_error_message"));
            // The defaults are deep-copied so the template row stays unchanged for later sign-ups.
            JsonObject a = b.db.getAsJsonObject("account_defaults").deepCopy();
            int id = b.nextId("accounts");
            a.addProperty("id", id);
            a.addProperty("_password", Backend.sha256(pass));
            a.addProperty("_type", num(u, "type") == 0 ? 1 : num(u, "type"));
            // Request keys map to account keys, e.g. phoneNumber to mobile and icNumber to nric;
            // values are trimmed and absent ones skipped.
            for (String[] k : new String[][]{{"firstName", "firstName"}, {"lastName", "lastName"}, {"email", "email"},
                    {"phoneNumber", "mobile"}, {"country_code", "country_code"}, {"birthday", "birthday"},
                    {"icNumber", "nric"}, {"agent_code", "agent_code"}})
                if (str(u, k[0]) != null) a.addProperty(k[1], str(u, k[0]).trim());
            // Any gender starting with "f" or "F" becomes female, every other value male.
            a.addProperty("gender", str(u, "gender").toLowerCase().startsWith("f") ? "female" : "male");
            // join below overwrites this biz_type with the code's when a code was given.
            a.addProperty("biz_type", "INCOME");
            a.addProperty("isConfirmTerm", true);
            a.addProperty("created_on", java.time.LocalDateTime.now().toString());
            if (code != null) {
                join(a, code);
                JsonObject member = b.row("company_members", "user_uuid", str(u, "user_uuid"));
                // The member record is linked only when the row found for user_uuid belongs to the
                // code's company.
                if (member != null && str(member, "company_uuid").equals(str(code, "company_uuid"))) a.addProperty("record_id", str(member, "record_id"));
            }
            b.table("accounts").add(a);
            // The answer's token pairs the new id with itself, the form switchAccountToken uses
            // for main and target.
            JsonObject user = obj("id", id, "type", num(a, "_type"), "email", str(a, "email"), "firstName", str(a, "firstName"),
                    "lastName", str(a, "lastName"), "gender", str(a, "gender"), "icNumber", str(a, "nric"),
                    "phoneNumber", str(a, "mobile"), "country_code", str(a, "country_code"), "created_on", str(a, "created_on"),
                    "token", b.issueToken(id, id));
            return obj("user", user, "error", null);
        });

        // membership code at sign-up: checked before there is an account; a company that
        // registers by identification has its members' records looked up by NRIC/FIN
        b.ops.put("checkValidMemberShipCode", r -> {
            JsonObject c = memberCode(b, str(r.vars, "membership_code"));
            // An unknown code is an ordinary answer with valid false, not a Fail.
            if (c == null) return obj("valid", false, "is_singlife", false, "error", null);
            return obj("valid", true, "is_singlife", flag(c, "is_singlife"), "biz_type", str(c, "biz_type"),
                    "registration_with_identification", flag(c, "registration_with_identification"), "company_uuid", str(c, "company_uuid"),
                    "passwordConfig", c.has("passwordConfig") ? c.get("passwordConfig") : b.db.get("passwordConfig"), "error", null);
        });
        b.ops.put("getUserDetailFromMyMHCByNric", r -> {
            String nric = String.valueOf(str(r.vars, "identification")).trim();
            for (JsonObject m : b.rows("company_members", "nric", nric))
                if (str(m, "company_uuid").equals(str(r.vars, "companyUUID"))) {
                    // The NRIC must also be well formed and not yet registered, so a taken one
                    // gives USER_EXIST instead of the record.
                    checkNric(b, nric, -1);
                    return obj("user_detail", m, "error", null);
                }
            throw new Backend.Fail("NOT_FOUND", "No member record of this company has that NRIC/FIN");
        });
        // an insurer's code at sign-up: the mobile given is sent a code, held under a hash code
        // (signup_otps: {hash_code, country_code, mobile, code}) that the sign-up carries on
        b.ops.put("validateSinglifeUser", r -> {
            String cc = str(r.vars, "country_code"), mobile = digits(str(r.vars, "mobile"));
            // At least 8 digits of mobile are needed, e.g. "9123 4567" passes.
            if (cc == null || cc.trim().isEmpty() || mobile.length() < 8) throw new Backend.Fail("INVALID_REQUEST", "Please enter a valid mobile number");
            JsonObject sent = obj("id", 0, "_otp_type", "sms", "country_code", cc.trim(), "mobile", mobile);
            b.sendOtp(sent, null);
            // nanoTime makes the hash differ even for two requests with the same number.
            String hash = Backend.sha256(cc + mobile + ":" + System.nanoTime());
            // Takes the first entry out of b.otps, which must be the code just sent, and keeps
            // that code under the hash in signup_otps.
            b.table("signup_otps").add(obj("hash_code", hash, "country_code", cc.trim(), "mobile", mobile, "code", b.otps.remove(0).get("code")));
            return obj("is_send_otp", true, "hash_code", hash, "error", null);
        });
        // the country-code picker (sign-up, profile, contacts, dependants); asked before a log-in too
        b.ops.put("getCountriesCode", r -> obj("countriesCode", b.table("countries_code"), "error", null));
        // an insurer's code (Account > Membership code) is applied once the OTP sent to the
        // user's mobile is verified (held_codes: {hash_code, user, code})
        b.ops.put("verifyAndApplyOtpSinglife", r -> {
            JsonObject a = r.me();
            JsonObject held = b.row("held_codes", "hash_code", str(r.vars, "hash_code"));
            // A hash held for another account is refused like an expired one.
            if (held == null || num(held, "user") != num(a, "id")) throw new Backend.Fail("INVALID_REQUEST", "This request has expired, please enter the code again");
            try {
                // A wrong or non-numeric code answers verify false with the held row kept, so the
                // user may try again.
                b.useOtp(num(a, "id"), Integer.parseInt(String.valueOf(str(r.vars, "code")).trim()));
            } catch (Backend.Fail | NumberFormatException e) {
                return obj("verify", false, "hash_code", str(r.vars, "hash_code"), "is_singlife", true, "valid", true, "error", null);
            }
            b.table("held_codes").remove(held);
            join(a, memberCode(b, str(held, "code")));
            return obj("verify", true, "hash_code", str(r.vars, "hash_code"), "is_singlife", true, "valid", true, "error", null);
        });

        // switch to a dependant's account and back: a new token for the logged-in
        // account acting as the dependant
        b.ops.put("getListSwitchAccount", r -> {
            r.me();
            // The list is built from the main account in the token's first slot, even while the
            // session acts as a dependant.
            JsonObject main = b.userById(b.tokens.get(r.auth)[0]);
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            list.add(switchEntry(main, main, "ME"));
            // Dependants are the accounts whose main_account is the main id, each listed under its
            // _relationship.
            for (JsonObject d : b.rows("accounts", "main_account", num(main, "id"))) list.add(switchEntry(d, main, str(d, "_relationship")));
            return obj("listDependent", list, "error", null);
        });
        b.ops.put("switchAccountToken", r -> {
            r.me();
            int main = b.tokens.get(r.auth)[0], to = num(r.vars, "dependent_id");
            b.family(b.userById(main), to);
            // The current token is dropped, ending that session; the new one pairs the main
            // account with the target.
            b.tokens.remove(r.auth);
            b.addFcm(b.userById(to), str(r.vars, "firebase_token"));
            return obj("token", b.issueToken(main, to), "tokenState", 1, "error", null);
        });

        // invitation link: a family invitation that is still open
        b.ops.put("validateLink", r -> {
            JsonObject i = b.row("invitations", "link", str(r.vars, "invite_id"));
            // Any status other than "sent", or an unknown link, gives NOT_FOUND.
            if (i == null || !"sent".equals(str(i, "status"))) throw new Backend.Fail("NOT_FOUND", "This invitation link is no longer valid");
            return obj("status", true, "error", null);
        });

        // campaign link: the campaign's corporate code, price and welcome text
        b.ops.put("generateDeeplink", r -> {
            JsonObject a = r.me();
            JsonObject c = b.row("campaigns", "campaign", str(r.vars, "campaign"));
            if (c == null || !flag(c, "active")) throw new Backend.Fail("NOT_FOUND", "This campaign link is no longer valid");
            if (flag(a, "is_business")) throw new Backend.Fail("INVALID_REQUEST", "Campaign links are for personal accounts");
            a.addProperty("_campaign", str(c, "campaign"));
            return obj("code", str(c, "code"), "cost", c.get("cost"), "dataIntro", c.get("dataIntro"), "error", null);
        });

        // delete the account: its dependants and sessions go with it
        b.ops.put("userDeleteAccount", r -> {
            JsonObject a = r.me();
            // The id variable must be the caller's own e-mail, ignoring case.
            if (!String.valueOf(str(r.vars, "id")).equalsIgnoreCase(str(a, "email")))
                throw new Backend.Fail("INVALID_REQUEST", "Only your own account can be deleted");
            if (!flag(a, "is_allow_delete_account")) throw new Backend.Fail("INVALID_REQUEST", "This account cannot be deleted from the app");
            int id = num(a, "id");
            b.table("accounts").remove(a);
            for (JsonObject d : b.rows("accounts", "main_account", id)) b.table("accounts").remove(d);
            // Every token whose first slot is this id goes, including those acting as a dependant.
            b.tokens.values().removeIf(t -> t[0] == id);
            return obj("status", true, "error", null);
        });
    }

    /** A membership code: a company's sign-up code (account.json) or a code to join with (shop.json). */
    static JsonObject memberCode(Backend b, String code) {
        // The trimmed code is looked up in company_codes first, then membership_codes, e.g. " ABC
        // " finds "ABC".
        if (code == null) return null;
        JsonObject c = b.row("company_codes", "code", code.trim());
        return c != null ? c : b.row("membership_codes", "code", code.trim());
    }

    /** Holds an insurer's code for the account until the OTP sent to its mobile is verified; answers the hash code. */
    static String holdForOtp(Backend b, JsonObject a, JsonObject code) {
        // The OTP marker goes on a copy; the hash mixes id, code and nanoTime, and the row records
        // the user id that verifyAndApplyOtpSinglife checks.
        JsonObject sent = a.deepCopy();
        sent.addProperty("_otp_type", "sms");
        b.sendOtp(sent, null);
        String hash = Backend.sha256(num(a, "id") + ":" + str(code, "code") + ":" + System.nanoTime());
        b.table("held_codes").add(obj("hash_code", hash, "user", num(a, "id"), "code", str(code, "code")));
        return hash;
    }

    /** Makes the account a member of the code's company. */
    static void join(JsonObject a, JsonObject code) {
        // Overwrites any earlier biz_type, e.g. the INCOME set at sign-up.
        a.addProperty("is_business", true);
        a.addProperty("business_id", num(code, "business_id"));
        a.addProperty("biz_type", str(code, "biz_type"));
        a.addProperty("business_gp", flag(code, "business_gp"));
        a.addProperty("valid_member", true);
        a.addProperty("membership_code", str(code, "code"));
    }

    /** An identity number of the form S1234567D that no other account holds. */
    static void checkNric(Backend b, String nric, int exceptId) {
        // The trimmed, upper-cased value must be S, T, F, G or M, seven digits and a letter, e.g.
        // "s1234567d " passes this form check. The account given as exceptId may hold the number.
        if (nric == null || !nric.trim().toUpperCase().matches("[STFGM]\\d{7}[A-Z]")) throw new Backend.Fail("INVALID_REQUEST", "Please enter a valid NRIC/FIN");
        JsonObject other = b.row("accounts", "nric", nric.trim());
        if (other != null && num(other, "id") != exceptId) throw new Backend.Fail("USER_EXIST", "This NRIC/FIN is already registered");
    }

    static JsonObject switchEntry(JsonObject a, JsonObject main, String role) {
        // TIER_1 goes only to the "ME" entry; every entry repeats the main account's names.
        return obj("id", num(a, "id"), "avatar", str(a, "img"), "firstName", str(a, "firstName"), "lastName", str(a, "lastName"),
                "role", obj("role", role, "type", "ME".equals(role) ? "TIER_1" : "TIER_2"), "main", obj("firstName", str(main, "firstName"), "lastName", str(main, "lastName")));
    }

    static JsonObject terms(Backend b, JsonObject a) {
        // The business's own terms, else the business 0 row as the default.
        JsonObject t = b.row("terms", "business_id", num(a, "business_id"));
        return t != null ? t : b.row("terms", "business_id", 0);
    }

    /** For tests: whether the account with that e-mail now has that password. */
    public static boolean hasPassword(Backend b, String email, String password) {
        // Each test helper locks the backend object while it uses the store.
        synchronized (b) {
            JsonObject a = b.row("accounts", "email", email);
            return a != null && Backend.sha256(password).equals(str(a, "_password"));
        }
    }

    /** For tests: what the back office does when it publishes a new version of the app for android. */
    public static void publishVersion(Backend b, String version, String title, String content, boolean force) {
        synchronized (b) {
            // The android row must already exist; its fields are overwritten in place.
            JsonObject v = b.row("versions", "system", "android");
            v.addProperty("version", version);
            v.addProperty("title", title);
            v.addProperty("content", content);
            v.addProperty("force_update", force);
        }
    }

    /** For tests: the account with that e-mail, a copy of what the store holds, or null. */
    public static JsonObject account(Backend b, String email) {
        synchronized (b) {
            JsonObject a = b.row("accounts", "email", email);
            // A deep copy, so a test changing it leaves the store as it was.
            return a == null ? null : a.deepCopy();
        }
    }

    static String digits(String s) {
        // null gives "" and every non-digit is dropped, e.g. "+65 9123-4567" gives "6591234567".
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }
}
