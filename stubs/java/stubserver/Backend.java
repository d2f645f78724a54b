// Stand-in for the app's backend: its data and its GraphQL operations. An in-memory store loaded
// from seed.json; each operation reads the request's variables, works on the store and answers
// the root field's object, which the dispatcher projects onto the query's selection.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.crypto.Cipher;

public final class Backend {
    /** An operation failing with the app's error shape {code, msg}. */
    static final class Fail extends RuntimeException {
        final String code;
        Fail(String code, String msg) { super(msg); this.code = code; }
    }

    /** One call: its variables and the raw token of the authorization header. */
    final class Req {
        final JsonObject vars;
        final String auth;
        Req(JsonObject vars, String auth) { this.vars = vars; this.auth = auth; }
        JsonObject in(String wrapper) { return vars.has(wrapper) && vars.get(wrapper).isJsonObject() ? vars.getAsJsonObject(wrapper) : new JsonObject(); }
        /** The account the token was issued for (the dependent switched to, if any). */
        JsonObject me() {
            int[] t = auth == null ? null : tokens.get(auth);
            if (t == null) throw new Fail("UNAUTHORIZED", "Your session has expired, please log in again");
            JsonObject a = account(t[1]);
            if (a == null) throw new Fail("UNAUTHORIZED", "Account not found");
            return a;
        }
    }

    interface Op { JsonElement run(Req r); }

    static final Gson GSON = new Gson();
    /** Root fields whose error is a String scalar rather than {code, msg}. */
    private static final Set<String> STRING_ERROR = new HashSet<>(java.util.Arrays.asList("createELOG",
            "getDoctorBaseOnSpeciality", "getDetailMedicalHistory", "getPdfBusiness", "getSymtomp",
            "getSymtompByProfessionCode", "getSymtompBySpecialtyCode", "searchSymptom", "isCovid19Request",
            "insertMedicalHistory", "requestCallback", "updatePatientDataMobileAppsNew", "forgetPass3New"));

    final JsonObject db;
    /** token -> {user id, dependent id} */
    final Map<String, int[]> tokens = new HashMap<>();
    /** user id -> pending OTP {code, new_email} */
    final Map<Integer, JsonObject> otps = new HashMap<>();
    /** What the server "sent" (OTP mails and SMS): {to, channel, code}, newest last. */
    public final List<JsonObject> outbox = new ArrayList<>();
    final Map<String, Op> ops = new HashMap<>();
    private final PrivateKey privateKey;
    private final SecureRandom random = new SecureRandom();

    Backend() {
        db = JsonParser.parseString(resource("seed.json")).getAsJsonObject();
        try {
            byte[] der = Base64.getMimeDecoder().decode(resource("private.key").trim());
            privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
        } catch (Exception e) { throw new IllegalStateException("private.key", e); }
        register();
        AccountOps.register(this);
        HomeOps.register(this);
        CallOps.register(this);
        AppointmentOps.register(this);
        HealthOps.register(this);
        ClaimOps.register(this);
        ShopOps.register(this);
        FamilyOps.register(this);
        ProfileOps.register(this);
    }

    /** Adds the tables of one area's seed file (stubs/resources/stubserver/NAME) to the store. */
    void seed(String name) {
        JsonObject more = JsonParser.parseString(resource(name)).getAsJsonObject();
        for (String table : more.keySet()) db.add(table, more.get(table));
    }

    /** A file of stubs/resources/stubserver, from the class path or, failing that, the project folder. */
    static String resource(String name) {
        try (InputStream in = Backend.class.getResourceAsStream("/stubserver/" + name)) {
            if (in != null) return new String(readAll(in), StandardCharsets.UTF_8);
            return new String(Files.readAllBytes(Paths.get("stubs/resources/stubserver", name)), StandardCharsets.UTF_8);
        } catch (IOException e) { throw new IllegalStateException(name, e); }
    }

    static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }

    // region dispatch

    /** Answers one BaseRequest body {operationName, variables, query} with {"data": {...}}. */
    public synchronized JsonObject graphql(String body, String auth) {
        JsonObject req = JsonParser.parseString(body).getAsJsonObject();
        JsonObject vars = req.has("variables") && req.get("variables").isJsonObject() ? req.getAsJsonObject("variables") : new JsonObject();
        JsonObject data = new JsonObject(), out = new JsonObject();
        JsonArray errors = new JsonArray();
        for (Gql.Field f : Gql.parse(str(req, "query"))) {
            Op op = ops.get(f.name);
            JsonElement v;
            if (op == null) {
                v = JsonNull.INSTANCE;
                JsonObject e = new JsonObject();
                e.addProperty("message", "Cannot query field \"" + f.name + "\"");
                errors.add(e);
            } else {
                try {
                    v = op.run(new Req(vars, auth));
                } catch (RuntimeException x) {
                    Fail e = x instanceof Fail ? (Fail) x : new Fail("INVALID_REQUEST", "Invalid request: " + x.getMessage());
                    v = new JsonObject();
                    if (STRING_ERROR.contains(f.name)) v.getAsJsonObject().addProperty("error", e.getMessage());
                    else v.getAsJsonObject().add("error", obj("code", e.code, "msg", e.getMessage()));
                }
            }
            data.add(f.key, Gql.project(v, f.sub));
        }
        out.add("data", data);
        if (errors.size() > 0) out.add("errors", errors);
        return out;
    }

    // endregion

    // region store helpers

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static String str(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? null : e.getAsString(); }
    static int num(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsInt(); }
    static boolean flag(JsonObject o, String k) { JsonElement e = o.get(k); return e != null && !e.isJsonNull() && e.getAsBoolean(); }

    JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    List<JsonObject> rows(String table, String key, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (key == null || (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equalsIgnoreCase(String.valueOf(value)))) out.add(o);
        }
        return out;
    }

    JsonObject row(String table, String key, Object value) {
        List<JsonObject> r = rows(table, key, value);
        return r.isEmpty() ? null : r.get(0);
    }

    JsonObject account(int id) { return row("accounts", "id", id); }

    int nextId(String table) {
        int max = 0;
        for (JsonObject o : rows(table, null, null)) max = Math.max(max, num(o, "id"));
        return max + 1;
    }

    static String sha256(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    /** The plain text of a value the app sent through RSACipher (Base64 with line breaks). */
    String decrypt(String cipherText) {
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/OAEPWithSHA1AndMGF1Padding");
            c.init(Cipher.DECRYPT_MODE, privateKey);
            return new String(c.doFinal(Base64.getMimeDecoder().decode(cipherText)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Fail("INVALID_REQUEST", "The encrypted value could not be read");
        }
    }

    /** A three-part token whose payload carries user and dependent_id (0 for a main holder acting as itself), as models.JwtToken reads it. */
    String issueToken(int user, int dependent) {
        Base64.Encoder b = Base64.getUrlEncoder().withoutPadding();
        String main = account(user) == null ? null : str(account(user), "main_account");
        byte[] sig = new byte[24];
        random.nextBytes(sig);
        // The third part is 24 random bytes in this stub, not an HMAC-SHA256 over the first two
        // parts as the HS256 header declares for a JWT, so the token is recognised only by its
        // entry in tokens.
        String t = b.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b.encodeToString(obj("user", user, "dependent_id", dependent == user && (main == null || main.isEmpty()) ? 0 : dependent, "iat", System.currentTimeMillis() / 1000).toString().getBytes(StandardCharsets.UTF_8))
                + "." + b.encodeToString(sig);
        tokens.put(t, new int[]{user, dependent});
        return t;
    }

    /** The account behind a token, or null (used by the socket). */
    public synchronized JsonObject accountOfToken(String token) {
        int[] t = token == null ? null : tokens.get(token);
        return t == null ? null : account(t[1]);
    }

    /** Makes and "sends" a 4-digit code to the account's e-mail or mobile (otp_type), or to newEmail. */
    void sendOtp(JsonObject a, String newEmail) {
        String code = String.valueOf(1000 + random.nextInt(9000));
        otps.put(num(a, "id"), obj("code", code, "new_email", newEmail == null ? "" : newEmail));
        boolean mail = "email".equalsIgnoreCase(str(a, "_otp_type")) || newEmail != null && !newEmail.isEmpty();
        String to = newEmail != null && !newEmail.isEmpty() ? newEmail : mail ? str(a, "email") : str(a, "country_code") + str(a, "mobile");
        outbox.add(obj("to", to, "channel", mail ? "email" : "sms", "code", code));
    }

    /** Checks the OTP sent to the user and uses it up; answers the e-mail it was sent for ("" if none). */
    String useOtp(int user, int code) {
        JsonObject o = otps.get(user);
        if (o == null || num(o, "code") != code) throw new Fail("NOT_MATCH", "The verification code is incorrect");
        otps.remove(user);
        return str(o, "new_email");
    }

    JsonObject userById(int id) {
        JsonObject a = account(id);
        if (a == null) throw new Fail("INVALID_REQUEST", "Account not found");
        return a;
    }

    void checkEmailFree(String email, int exceptId) {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("INVALID_REQUEST", "Please enter a valid e-mail address");
        JsonObject other = row("accounts", "email", email);
        if (other != null && num(other, "id") != exceptId) throw new Fail("USER_EXIST", "This e-mail address is already in use");
    }

    /** The log-in answer for an account that passed its checks: a token unless a step is still due. */
    JsonObject loginAnswer(JsonObject a, boolean otpDone) {
        boolean first = flag(a, "_first_login"), booking = flag(a, "is_booking");
        boolean otp = !otpDone && flag(a, "_otp_required") && !(first && !booking);
        if (otp) sendOtp(a, null);
        String token = (first && !booking) || otp ? null : issueToken(num(a, "id"), num(a, "id"));
        return obj("token", token, "tokenState", token == null ? 0 : 1, "firstLoginStatus", first,
                "otpRequired", otp, "isResetEmail", flag(a, "_is_reset_email"), "user_id", num(a, "id"),
                "otp_type", str(a, "_otp_type"), "email", str(a, "email"), "country_code", str(a, "country_code"),
                "mobile", str(a, "mobile"), "is_booking", booking, "passwordConfig", db.get("passwordConfig"), "error", null);
    }

    /** The stored account as the app reads it, with the figures that come from other tables. */
    JsonObject accountView(JsonObject a) {
        JsonObject v = db.getAsJsonObject("account_defaults").deepCopy();
        for (String k : a.keySet()) v.add(k, a.get(k).deepCopy());
        int id = num(a, "id"), unread = 0;
        for (JsonObject n : rows("notifications", "account_id", id)) if (!flag(n, "is_read")) unread++;
        v.addProperty("name", (str(a, "firstName") + " " + str(a, "lastName")).trim());
        v.addProperty("unreadNofity", unread);
        v.addProperty("exist_cards", !rows("cards", "account_id", id).isEmpty());
        v.addProperty("count_cart", rows("cart", "account_id", id).size());
        v.addProperty("is_nric", str(a, "nric") != null && !str(a, "nric").isEmpty());
        return v;
    }

    // endregion

    /** Activates the account that was sent this e-mail activation code. */
    public synchronized boolean activate(String code) {
        JsonObject a = code == null ? null : row("accounts", "_activation_code", code);
        if (a == null) return false;
        a.remove("_activation_code");
        return true;
    }

    // region operations

    private void register() {
        // start
        ops.put("getVersion", r -> obj("listVersion", table("versions"), "passwordConfig", db.get("passwordConfig"), "error", null));
        ops.put("checkToken", r -> {
            String t = str(r.vars, "token");
            return obj("valid", tokens.containsKey(t != null ? t : r.auth), "error", null);
        });

        // log-in
        ops.put("signinTokenNewWithOtp", r -> {
            JsonObject in = r.in("login");
            JsonObject a = row("accounts", "email", str(in, "email"));
            String pass = str(in, "password");
            if (a == null || pass == null || !sha256(decrypt(pass)).equals(str(a, "_password")))
                throw new Fail("NOT_MATCH", "Incorrect e-mail or password");
            if (num(in, "type") != 0 && num(in, "type") != num(a, "_type")) throw new Fail("INVALID_REQUEST", "This account cannot log in here");
            if (a.has("_activation_code")) throw new Fail("INVALID_REQUEST", "Please activate your account from the e-mail we sent");
            addFcm(a, str(in, "firebase_token"));
            return loginAnswer(a, false);
        });
        ops.put("verifyOtpLogin", r -> {
            JsonObject in = r.in("login");
            JsonObject a = userById(num(in, "user_id"));
            String sentTo = useOtp(num(a, "id"), num(in, "otp_number"));
            String newEmail = str(in, "new_email");
            if (newEmail != null && !newEmail.isEmpty()) {
                if (!newEmail.equalsIgnoreCase(sentTo)) throw new Fail("NOT_MATCH", "The verification code was sent for another e-mail");
                checkEmailFree(newEmail, num(a, "id"));
                a.addProperty("email", newEmail);
                a.addProperty("_is_reset_email", false);
            }
            return loginAnswer(a, true);
        });
        ops.put("resendOtpLogin", r -> {
            JsonObject in = r.in("login");
            JsonObject a = userById(num(in, "user_id"));
            JsonObject pending = otps.get(num(a, "id"));
            String newEmail = str(in, "new_email");
            sendOtp(a, pending != null && !str(pending, "new_email").isEmpty() ? str(pending, "new_email") : newEmail != null && !newEmail.equalsIgnoreCase(str(a, "email")) ? newEmail : null);
            return obj("success", true, "error", null);
        });
        ops.put("resetEmailLogin", r -> {
            JsonObject in = r.in("login");
            JsonObject a = userById(num(in, "user_id"));
            String newEmail = str(in, "new_email");
            checkEmailFree(newEmail, num(a, "id"));
            sendOtp(a, newEmail);
            return obj("success", true, "error", null);
        });
        ops.put("firstLoginRequestOTP", r -> {
            JsonObject in = r.in("login");
            JsonObject a = userById(num(in, "user_id"));
            if (!flag(a, "_first_login")) throw new Fail("INVALID_REQUEST", "The password has already been set");
            String newEmail = str(in, "new_email");
            checkEmailFree(newEmail, num(a, "id"));
            sendOtp(a, newEmail);
            return obj("isResetEmail", flag(a, "_is_reset_email"), "user_id", num(a, "id"), "otp_type", "email", "email", newEmail, "error", null);
        });
        ops.put("firstLoginResendOTP", r -> {
            JsonObject in = r.in("login");
            JsonObject a = userById(num(in, "user_id"));
            sendOtp(a, str(in, "new_email"));
            return obj("success", true, "error", null);
        });
        ops.put("firstLoginVerifyOTP", r -> {
            JsonObject in = r.in("login");
            JsonObject a = userById(num(in, "user_id"));
            String newEmail = str(in, "new_email");
            String sentTo = useOtp(num(a, "id"), num(in, "otp_number"));
            if (newEmail == null || !newEmail.equalsIgnoreCase(sentTo)) throw new Fail("NOT_MATCH", "The verification code was sent for another e-mail");
            checkEmailFree(newEmail, num(a, "id"));
            a.addProperty("email", newEmail);
            a.addProperty("_password", sha256(decrypt(str(in, "password"))));
            a.addProperty("_first_login", false);
            a.addProperty("changed_password", true);
            return loginAnswer(a, true);
        });
        ops.put("loginSocialPatient", r -> {
            JsonObject in = r.in("input");
            String social = str(in, "social_type") + ":" + str(in, "social_id");
            JsonObject a = row("accounts", "_social", social);
            if (a == null && str(in, "email") != null) a = row("accounts", "email", str(in, "email"));
            boolean first = a == null || !a.has("_social") && flag(a, "_first_login");
            if (a == null) {
                // a first social log-in makes the account; its terms are still to be agreed
                a = db.getAsJsonObject("account_defaults").deepCopy();
                a.addProperty("id", nextId("accounts"));
                a.addProperty("email", str(in, "email"));
                a.addProperty("firstName", str(in, "name"));
                a.addProperty("lastName", str(in, "last_name"));
                a.addProperty("_type", num(in, "type"));
                table("accounts").add(a);
            } else if (a.has("_social") && !social.equals(str(a, "_social")))
                throw new Fail("USER_EXIST", "This e-mail address is linked to another sign-in");
            a.addProperty("_social", social);
            addFcm(a, str(in, "firebase_token"));
            return obj("token", issueToken(num(a, "id"), num(a, "id")), "tokenState", 1, "firstLoginStatus", first, "error", null);
        });
        ops.put("checkEmailAvailability", r -> {
            String email = str(r.vars, "email");
            checkEmailFree(email, -1);
            return obj("success", true, "error", null);
        });

        // session
        ops.put("getAccountDetail", r -> obj("account", accountView(r.me()), "error", null));
        ops.put("receiveTokenFcm", r -> {
            addFcm(r.me(), str(r.vars, "token"));
            return obj("res", true, "error", null);
        });
        ops.put("saveVoipDevice", r -> {
            JsonObject a = r.me();
            a.add("_voip", obj("voip", str(r.vars, "voip"), "type", str(r.vars, "type")));
            return obj("save", true, "error", null);
        });
        ops.put("checkValidFunctionBooking", r -> {
            // valid: the account may use clinic booking (Home opens it; Onboard asks a booking account without a mobile for one)
            JsonObject a = r.me();
            if (!flag(a, "is_booking")) throw new Fail("NOT_BOOKING", "Clinic booking is not available for your account");
            return obj("valid", true, "error", null);
        });
        Op logout = r -> {
            JsonObject a = r.me();
            a.add("_fcm", new JsonArray());
            tokens.remove(r.auth);
            return new JsonPrimitive(true);
        };
        ops.put("removeFbToken", logout);
        ops.put("logoutMbs", logout);

        ops.put("confirmTermAndCondition", r -> {
            JsonObject a = r.me();
            a.addProperty("isConfirmTerm", true);
            a.addProperty("is_new_term", false);
            return obj("update", true, "error", null);
        });

        // home screen
        ops.put("getAnnouncementForUser", r -> {
            int user = num(r.me(), "id");
            if (r.vars.has("userId") && num(r.vars, "userId") != user) throw new Fail("UNAUTHORIZED", "Not your announcements");
            JsonArray list = new JsonArray();
            for (JsonObject n : rows("announcements", "enable", true)) if (!n.has("user_id") || num(n, "user_id") == user) list.add(n);
            return obj("listAnnouncementForUser", list, "error", null);
        });

        ops.put("getDetailMedicalHistory", r -> {
            JsonObject a = family(r.me(), Integer.parseInt(decrypt(str(r.vars, "user_id")).trim()));
            JsonObject h = row("medical_histories", "user_id", num(a, "id"));
            if (h == null) throw new Fail("NOT_FOUND", "No medical history yet");
            return obj("history", h, "error", null);
        });
        ops.put("getNotifyPatient", r -> {
            List<JsonObject> mine = rows("notifications", "account_id", num(r.me(), "id"));
            mine.sort((x, y) -> num(y, "id") - num(x, "id"));
            int from = Math.max(0, num(r.vars, "offset")), to = Math.min(mine.size(), from + Math.max(0, num(r.vars, "limit")));
            return obj("notify", from < to ? GSON.toJsonTree(mine.subList(from, to)) : new JsonArray(), "error", null);
        });
        ops.put("readNotify", r -> {
            JsonObject n = myNotify(r);
            n.addProperty("is_read", true);
            return obj("read", true, "error", null);
        });
        ops.put("removeNotify", r -> {
            table("notifications").remove(myNotify(r));
            return obj("remove", true, "error", null);
        });

        // call parties, looked up by e-mail by the socket flow
        ops.put("getDoctorDetail", r -> {
            r.me();
            JsonObject d = row("doctors", "email", str(r.vars, "email"));
            if (d == null) throw new Fail("INVALID_REQUEST", "Doctor not found");
            return obj("doctor", d, "error", null);
        });
        ops.put("getAccountAdminDetail", r -> {
            r.me();
            JsonObject d = row("admins", "email", str(r.vars, "email"));
            if (d == null) throw new Fail("INVALID_REQUEST", "Admin not found");
            return obj("admin", d, "error", null);
        });
    }

    /** The account with that id if it is the caller or one of the caller's dependants. */
    JsonObject family(JsonObject me, int id) {
        JsonObject a = account(id);
        if (a == null || id != num(me, "id") && !String.valueOf(num(me, "id")).equals(str(a, "main_account")))
            throw new Fail("INVALID_REQUEST", "This profile is not in your family");
        return a;
    }

    JsonObject myNotify(Req r) {
        JsonObject n = row("notifications", "id", num(r.vars, "notify_id"));
        if (n == null || num(n, "account_id") != num(r.me(), "id")) throw new Fail("INVALID_REQUEST", "Notification not found");
        return n;
    }

    void addFcm(JsonObject a, String token) {
        if (token == null || token.isEmpty()) return;
        if (!a.has("_fcm")) a.add("_fcm", new JsonArray());
        JsonArray l = a.getAsJsonArray("_fcm");
        if (!l.contains(new JsonPrimitive(token))) l.add(token);
    }

    // endregion
}
