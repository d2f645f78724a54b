// Stand-in for the app's backend: the operations of profile, medical details, ID card, clinic locator and files.
package stubserver;

import static stubserver.Backend.obj;
import static stubserver.Backend.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class ProfileOps {
    private ProfileOps() { }

    /** updatePatientDataMobileAppsNew's input field -> the account's field. */
    private static final String[][] PATIENT_FIELDS = {{"firstName", "firstName"}, {"lastName", "lastName"},
            {"country", "nationality"}, {"phoneNumber", "mobile"}, {"country_code", "country_code"}, {"image", "img"},
            {"nric_pic", "nric_pic"}, {"address", "user_address"}, {"postal_code", "postal_code"},
            {"unit_number", "house_unit_number"}, {"notify", "notify"}, {"job_designation", "job_designation"},
            {"industry", "industry"}};

    static void register(Backend b) {
        b.seed("profile.json");
        // a patient with an ID card but no medical history, address or emergency contact yet
        for (JsonElement e : b.table("profile_accounts")) b.table("accounts").add(e);

        // the profile and the address: fields the app leaves out keep their value
        b.ops.put("updatePatientDataMobileAppsNew", r -> {
            JsonObject a = r.me(), in = r.in("input");
            String birthday = str(in, "birthday");
            if (birthday != null && !birthday.isEmpty()) in.addProperty("birthday", date(birthday));
            if (in.has("firstName") && blank(in, "firstName") || in.has("lastName") && blank(in, "lastName"))
                throw new Backend.Fail("INVALID_REQUEST", "Please enter your first and last name");
            for (String[] f : PATIENT_FIELDS) if (in.has(f[0]) && !in.get(f[0]).isJsonNull()) a.add(f[1], in.get(f[0]));
            if (birthday != null && !birthday.isEmpty()) a.add("birthday", in.get("birthday"));
            JsonObject v = b.accountView(a);
            return obj("detailPatient", obj("id", v.get("id"), "email", v.get("email"), "firstName", v.get("firstName"),
                    "lastName", v.get("lastName"), "country", v.get("nationality"), "identification", v.get("nric"),
                    "phoneNumber", v.get("mobile"), "image", v.get("img"), "country_code", v.get("country_code"),
                    "job_designation", v.get("job_designation"), "industry", v.get("industry"), "birthday", v.get("birthday")), "error", null);
        });

        // clinic locator: the panel clinics with their types; the app filters and sorts them
        b.ops.put("getListClinicLocator", r -> {
            if (!Backend.flag(b.accountView(r.me()), "ecard_active")) throw new Backend.Fail("ECARD_INACTIVE", "Please activate your e-card first");
            return obj("listClinic", b.table("locator_clinics"), "listType", b.table("clinic_types"), "error", null);
        });

        // ID card: an NRIC/FIN in its letter-seven-digits-letter form, or a passport number;
        // a number already on another account is refused
        b.ops.put("checkNric", r -> {
            JsonObject me = r.me();
            String number = b.decrypt(str(r.vars, "nric")).trim().toUpperCase();
            if (!validId(number, str(r.vars, "type"))) return obj("valid", false, "error", null);
            JsonObject other = b.row("accounts", "nric", number);
            if (other != null && other != me) throw new Backend.Fail("NRIC_EXIST", "This identification number is already registered");
            return obj("valid", true, "error", null);
        });
        b.ops.put("addNricImage", r -> {
            JsonObject me = r.me();
            String number = b.decrypt(str(r.vars, "nric")).trim().toUpperCase();
            if (!validId(number, str(r.vars, "type"))) throw new Backend.Fail("INVALID_REQUEST", "The identification number is not valid");
            JsonObject other = b.row("accounts", "nric", number);
            if (other != null && other != me) throw new Backend.Fail("NRIC_EXIST", "This identification number is already registered");
            me.addProperty("nric", number);
            me.addProperty("nric_pic", str(r.vars, "nric_pic") == null ? "" : str(r.vars, "nric_pic"));
            if (str(r.vars, "country") != null && !str(r.vars, "country").isEmpty()) me.addProperty("nationality", str(r.vars, "country"));
            return obj("add", true, "error", null);
        });

        b.ops.put("removeNricImage", r -> {
            JsonObject me = r.me();
            if (blank(me, "nric") && blank(me, "nric_pic")) throw new Backend.Fail("NOT_FOUND", "No identification card to remove");
            me.addProperty("nric", "");
            me.addProperty("nric_pic", "");
            me.addProperty("nationality", "");
            return obj("remove", true, "error", null);
        });

        // emergency contacts
        b.ops.put("getEmergencyContact", r -> obj("emergency_contact", contacts(b, Backend.num(r.me(), "id")), "error", null));
        b.ops.put("updatePatientEmergency", r -> {
            int me = Backend.num(r.me(), "id");
            JsonElement list = r.in("input").get("emergency");
            if (list == null || !list.isJsonArray()) throw new Backend.Fail("INVALID_REQUEST", "No emergency contacts sent");
            for (JsonElement e : list.getAsJsonArray())
                if (blank(e.getAsJsonObject(), "name") || blank(e.getAsJsonObject(), "mobile"))
                    throw new Backend.Fail("INVALID_REQUEST", "Each emergency contact needs a name and a mobile number");
            for (JsonObject old : b.rows("emergency_contacts", "account_id", me)) b.table("emergency_contacts").remove(old);
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("id", b.nextId("emergency_contacts"));
                c.addProperty("account_id", me);
                b.table("emergency_contacts").add(c);
            }
            r.me().addProperty("emergency_status", list.getAsJsonArray().size() > 0);
            return obj("update", true, "error", null);
        });
    }

    /** GET v2/clinic/rating?masterCode: the clinic's ratings and their average. */
    static String rating(Backend b, String masterCode) {
        synchronized (b) {
            if (masterCode == null || b.row("locator_clinics", "c", masterCode) == null) throw new Backend.Fail("NOT_FOUND", "Clinic not found");
            JsonArray list = new JsonArray();
            double sum = 0;
            for (JsonObject x : b.rows("clinic_ratings", "masterCode", masterCode)) {
                list.add(x);
                sum += Backend.num(x, "rating");
            }
            return obj("averageRatings", list.size() == 0 ? 0 : sum / list.size(), "numberOfRatings", list.size(), "ratings", list).toString();
        }
    }

    static JsonArray contacts(Backend b, int account) {
        JsonArray out = new JsonArray();
        for (JsonObject c : b.rows("emergency_contacts", "account_id", account)) out.add(c);
        return out;
    }

    static boolean validId(String number, String type) {
        return "passport".equals(type) ? number.matches("[A-Z0-9]{6,12}") : number.matches("[STFGM]\\d{7}[A-Z]");
    }

    static boolean blank(JsonObject o, String k) { return str(o, k) == null || str(o, k).trim().isEmpty(); }

    /** A birthday as the app sends it ("1990-3-5"), checked as a real past date and stored as yyyy-MM-dd. */
    static String date(String s) {
        SimpleDateFormat in = new SimpleDateFormat("yyyy-M-d");
        in.setLenient(false);
        try {
            java.util.Date d = in.parse(s.trim());
            if (d.after(new java.util.Date())) throw new ParseException(s, 0);
            return new SimpleDateFormat("yyyy-MM-dd").format(d);
        } catch (ParseException e) {
            throw new Backend.Fail("INVALID_REQUEST", "The date of birth is not a valid date");
        }
    }

    /** An account as stored (tests read the store through this). */
    public static JsonObject account(StubServer server, int id) {
        synchronized (server.backend()) { return server.backend().account(id); }
    }

    /** The medical history stored for an account, or null. */
    public static JsonObject medicalHistoryOf(StubServer server, int account) {
        synchronized (server.backend()) { return server.backend().row("medical_histories", "user_id", account); }
    }

    /** The emergency contacts stored for an account (tests read the store through this). */
    public static java.util.List<JsonObject> contactsOf(StubServer server, int account) {
        synchronized (server.backend()) { return server.backend().rows("emergency_contacts", "account_id", account); }
    }
}
