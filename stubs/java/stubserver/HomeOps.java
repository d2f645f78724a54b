// Stand-in for the app's backend: the operations of home, notifications, pushes and information.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

public final class HomeOps {
    private HomeOps() { }

    static void register(Backend b) {
        // home.json's rows join the tables other areas seed too (notifications, announcements)
        JsonObject more = JsonParser.parseString(Backend.resource("home.json")).getAsJsonObject();
        for (JsonElement e : more.remove("home_accounts").getAsJsonArray()) { // accounts like any other
            JsonObject a = b.db.getAsJsonObject("account_defaults").deepCopy();
            for (String k : e.getAsJsonObject().keySet()) a.add(k, e.getAsJsonObject().get(k));
            b.table("accounts").add(a);
        }
        for (String table : more.keySet()) b.table(table).addAll(more.getAsJsonArray(table));

        // home screen: the account carries the Discover entries of its business, links made absolute
        Backend.Op account = b.ops.get("getAccountDetail");
        b.ops.put("getAccountDetail", r -> {
            JsonElement v = account.run(r);
            JsonObject a = v.getAsJsonObject().getAsJsonObject("account");
            JsonArray menus = new JsonArray();
            for (JsonObject m : b.rows("discover_menus", "business_id", Backend.num(a, "business_id"))) {
                JsonObject e = m.deepCopy();
                String link = Backend.str(m, "hyperlink");
                if (link != null && !link.contains("://")) e.addProperty("hyperlink", Backend.str(b.db, "base_url") + link);
                menus.add(e);
            }
            a.add("list_menu_placeholder", menus);
            return v;
        });

        // income home's marketing banner: the newest offer
        b.ops.put("getMarketingNotifyMobile", r -> {
            JsonObject newest = null;
            for (JsonObject m : b.rows("marketing_notifies", "enable", true))
                if (newest == null || Backend.num(m, "id") > Backend.num(newest, "id")) newest = m;
            return Backend.obj("notify", newest, "error", null);
        });

        // notifications: a screening result the user was told about, one of the rows the results list shows
        b.ops.put("getResultDetail", r -> {
            int id = Backend.num(r.vars, "result_id");
            for (JsonElement e : b.ops.get("getResults").run(r).getAsJsonObject().getAsJsonArray("results"))
                if (Backend.num(e.getAsJsonObject(), "id") == id) return Backend.obj("results", e, "error", null);
            throw new Backend.Fail("NOT_FOUND", "Result not found");
        });
        // the answer to someone who asked to join the user's family: accepted, they become the user's dependant
        b.ops.put("activeDependentByApp", r -> {
            JsonObject me = r.me(), n = b.myNotify(r);
            JsonObject data = JsonParser.parseString(Backend.str(n, "data")).getAsJsonObject();
            if (!"add_dependent".equals(Backend.str(n, "notify_type")) || "true".equals(Backend.str(data, "used")))
                throw new Backend.Fail("INVALID_REQUEST", "This request has already been answered");
            boolean accept = Backend.flag(r.vars, "is_accept");
            if (accept) {
                JsonObject d = b.account(Backend.num(data, "dependent_id"));
                if (d == null || FamilyOps.isDependant(d) || FamilyOps.isDependant(me))
                    throw new Backend.Fail("INVALID_REQUEST", "This person can no longer join your family");
                d.addProperty("main_account", String.valueOf(Backend.num(me, "id")));
                d.addProperty("_relationship", Backend.str(data, "relationship"));
                d.addProperty("_status", "dependent");
                d.addProperty("_dep_type", "NEW_ACC_EXIST");
                d.add("_access", new JsonArray());
            }
            data.addProperty("used", "true");
            n.addProperty("data", data.toString());
            return Backend.obj("active", accept, "error", null);
        });

        // support: the hotline of the caller's business, else the service's own
        b.ops.put("getContactInfoBusiness", r -> {
            int business = Backend.num(r.me(), "business_id");
            JsonObject c = b.row("business_contacts", "business_id", business);
            if (c == null) c = b.row("business_contacts", "business_id", 0);
            return Backend.obj("business_id", business, "hotline", Backend.str(c, "hotline"), "email", Backend.str(c, "email"), "error", null);
        });

        // help desk: also shown before log-in, so no session is needed
        b.ops.put("getHelpdeskMsg", r -> {
            JsonObject m = b.row("helpdesk_messages", "name", "contact_us");
            if (m == null) throw new Backend.Fail("NOT_FOUND", "The help desk is not available");
            return Backend.obj("name", Backend.str(m, "name"), "value", Backend.str(m, "value"), "html_string", Backend.str(m, "html_string"), "error", null);
        });

        // legal documents of a member code ("" for everyone else), links made absolute
        b.ops.put("getPdfBusinessLegalRegistration", r -> {
            String code = Backend.str(r.vars, "member_code");
            JsonObject d = b.row("legal_documents", "member_code", code == null ? "" : code);
            if (d == null) throw new Backend.Fail("NOT_FOUND", "No documents for this member code");
            JsonObject pdf = new JsonObject();
            for (String k : new String[]{"terms_of_use", "consent_to_telemedicine", "privacy_policy"}) {
                String link = Backend.str(d, k);
                pdf.addProperty(k, link == null || link.contains("://") ? link : Backend.str(b.db, "base_url") + link);
            }
            pdf.add("html_string", d.get("html_string"));
            return Backend.obj("pdf", pdf, "error", null);
        });
    }

    /** For tests: the notifications the store holds for an account. */
    public static List<JsonObject> notifications(Backend b, int accountId) {
        synchronized (b) { return b.rows("notifications", "account_id", accountId); }
    }

    /** For tests: the stored account with that e-mail. */
    public static JsonObject account(Backend b, String email) {
        synchronized (b) { return b.row("accounts", "email", email); }
    }

    /** For tests: what the back office does when it publishes an announcement to every user. */
    public static void publishAnnouncement(Backend b, String alert, String detail) {
        synchronized (b) {
            b.table("announcements").add(Backend.obj("id", b.nextId("announcements"), "alert_description", alert,
                    "detail_description", detail, "enable", true, "created_at", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ')));
        }
    }
}
