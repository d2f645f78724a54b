// Stand-in for the app's backend: the operations of health screening, self-assessment, content, clinic queue and seeing a GP.
// Packages are bought by card or e-wallet through ShopOps' charge (with its promo codes); an
// event's answers are checked against its questionnaire before its session can be booked; the
// self-assessment scores each category from points kept on the choices (not sent to the app).
// Clinic queue (Plato): a queue number is handed out per clinic; the patients ahead of it are
// those waiting when it was taken, less one for each consultation time gone by since. Clinic
// appointments take one of the day's slots, which is then no longer free for anyone.
// Seeing a GP uses ShopOps' getGpFee, holdMoneyEcard and activeEcard.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.List;

public final class HealthOps {
    private HealthOps() { }

    static void register(Backend b) {
        b.seed("health.json");

        // health-screening packages: list, promo code, purchase, the purchased list and the appointment request
        b.ops.put("getListMarketPlace", r -> {
            r.me();
            return Backend.obj("market", b.table("health_packages"), "error", null);
        });
        b.ops.put("checkPromoCodeMarket", r -> {
            r.me();
            JsonObject p = ShopOps.promo(b, Backend.str(r.vars, "promo_code"));
            if (!Backend.flag(p, "valid")) throw new Backend.Fail("INVALID_CODE", "This code is not valid");
            return Backend.obj("promo_code", p, "error", null);
        });
        b.ops.put("purchaseMarketPlace", r -> {
            JsonObject me = r.me(), pkg = b.row("health_packages", "id", Backend.num(r.vars, "market_id"));
            if (pkg == null) throw new Backend.Fail("INTERNAL_ERROR", "This package is no longer offered");
            double price = pkg.getAsJsonArray("price").get(0).getAsJsonObject().get("price").getAsDouble();
            if (!r.vars.has("price") || Math.abs(r.vars.get("price").getAsDouble() - price) > 0.005)
                throw new Backend.Fail("INTERNAL_ERROR", "The price of this package has changed, please try again");
            int quantity = Math.max(1, Backend.num(r.vars, "quantity"));
            String code = Backend.str(r.vars, "promo_code");
            double sub = price * quantity, off = 0;
            if (code != null && !code.isEmpty()) {
                JsonObject p = ShopOps.promo(b, code);
                if (!Backend.flag(p, "valid")) throw new Backend.Fail("INTERNAL_ERROR", "This code is not valid");
                off = "percent".equals(Backend.str(p, "type")) ? sub * ShopOps.dbl(p, "amount") / 100 : "fix".equals(Backend.str(p, "type")) ? Math.min(sub, ShopOps.dbl(p, "amount")) : 0;
            }
            double gst = 1 + ShopOps.dbl(me, "gst_percentage") / 100, total = ShopOps.round((sub - off) * gst);
            ShopOps.charge(b, me, Backend.str(r.vars, "type_payment"), total, Backend.str(pkg, "name"), "Health screening package");
            JsonObject bought = bought(b, me, pkg, quantity, price, total, ShopOps.round(sub * gst));
            return Backend.obj("purchase_id", Backend.str(bought, "purchase_id"), "code_redeem", Backend.str(bought, "code_redeem"), "error", null);
        });
        // the product a "message_health" notification offers: a package (MARKET_TYPE) or a shop product (MARKET_PLACE_TYPE)
        b.ops.put("getMarketPlaceDetail", r -> {
            r.me();
            int id = Backend.num(r.vars, "id");
            if ("MARKET_TYPE".equals(Backend.str(r.vars, "type"))) {
                JsonObject pkg = b.row("health_packages", "id", id);
                if (pkg == null || !pkg.get("price").isJsonArray()) throw new Backend.Fail("NOT_FOUND", "This package is no longer offered");
                return Backend.obj("data", pkg, "error", null);
            }
            JsonObject d = "MARKET_PLACE_TYPE".equals(Backend.str(r.vars, "type")) ? b.row("drugs", "id", id) : null;
            if (d == null) throw new Backend.Fail("NOT_FOUND", "This product is no longer offered");
            return Backend.obj("data", Backend.obj("id", id, "name", Backend.str(d, "title"), "description", Backend.str(d, "description"),
                    "price", Backend.GSON.toJsonTree(new Object[]{Backend.obj("title", Backend.str(d, "quantum"), "price", d.get("price"))}),
                    "image", Backend.str(d, "image"), "short_description", Backend.str(d, "short_description")), "error", null);
        });
        b.ops.put("getListMarketPurchase", r -> {
            JsonArray mine = new JsonArray();
            for (JsonObject o : b.rows("market_purchases", "account_id", Backend.num(r.me(), "id")))
                if (o.get("status").getAsString().equals(Backend.str(r.vars, "status"))) mine.add(o);
            return Backend.obj("market", mine, "error", null);
        });
        b.ops.put("requestAppointment", r -> {
            JsonObject me = r.me(), in = r.in("input"), bought = b.row("market_purchases", "id", Backend.str(in, "purcharse_id"));
            if (bought == null || Backend.num(bought, "account_id") != Backend.num(me, "id")) throw new Backend.Fail("NOT_FOUND", "Purchase not found");
            if (Backend.flag(bought, "is_appointment")) throw new Backend.Fail("ALREADY_REQUESTED", "An appointment has already been requested for this package");
            LocalDate day;
            try {
                day = LocalDate.parse(String.valueOf(Backend.str(in, "date")), java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy"));
            } catch (DateTimeParseException e) {
                throw new Backend.Fail("INVALID_DATE", "Please select a date");
            }
            if (!day.isAfter(LocalDate.now())) throw new Backend.Fail("INVALID_DATE", "Please select a date from tomorrow");
            int clinic = Backend.num(in, "clinic_id");
            if (clinic != 0 && b.row("clinics", "id", clinic) == null) throw new Backend.Fail("NOT_FOUND", "Clinic not found");
            LocalTime from, to;
            try {
                from = LocalTime.parse(pad(Backend.str(in, "time_from")));
                to = LocalTime.parse(pad(Backend.str(in, "time_to")));
            } catch (DateTimeParseException e) {
                throw new Backend.Fail("INVALID_TIME", "Please select a time");
            }
            if (!from.isBefore(to)) throw new Backend.Fail("INVALID_TIME", "Please select a time");
            int id = b.nextId("screening_appointments");
            b.table("screening_appointments").add(Backend.obj("id", id, "account_id", Backend.num(me, "id"), "purchase_id", Backend.num(bought, "id"),
                    "date", day.toString(), "time_from", from.toString(), "time_to", to.toString(), "clinic_id", clinic, "status", "requested"));
            bought.addProperty("is_appointment", true);
            return Backend.obj("appointment", id, "error", null);
        });

        // the event journey of a package: its questions, the answers, then its session booked
        b.ops.put("getEventQuestion", r -> {
            r.me();
            JsonObject q = b.row("event_questionnaires", "uuid", Backend.str(r.vars, "uuid"));
            if (q == null) throw new Backend.Fail("NOT_FOUND", "Questionnaire not found");
            return Backend.obj("content", q.get("content"), "error", null);
        });
        b.ops.put("answerEventQuestion", r -> {
            JsonObject me = r.me(), in = r.in("input");
            JsonObject event = b.row("health_packages", "uuid", Backend.str(in, "event_uuid"));
            JsonObject q = b.row("event_questionnaires", "uuid", Backend.str(in, "questionaire_uuid"));
            if (event == null || q == null || !Backend.str(q, "uuid").equals(Backend.str(event, "questionaire_uuid"))) throw new Backend.Fail("NOT_FOUND", "Event not found");
            JsonObject answers = new JsonObject();
            for (JsonElement c : in.has("content") ? in.getAsJsonArray("content") : new JsonArray())
                for (JsonElement e : c.getAsJsonObject().getAsJsonArray("questions")) {
                    JsonObject qt = e.getAsJsonObject();
                    JsonArray picked = new JsonArray();
                    for (JsonElement ch : qt.has("choices") && qt.get("choices").isJsonArray() ? qt.getAsJsonArray("choices") : new JsonArray())
                        if (Backend.flag(ch.getAsJsonObject(), "checked")) picked.add(ch.getAsJsonObject().get("value"));
                    answers.add(Backend.str(qt, "id"), picked.size() > 0 ? picked : Backend.GSON.toJsonTree(String.valueOf(Backend.str(qt, "input")).trim()));
                }
            // every required question must be answered: a choice ticked, or text that is not blank
            for (JsonElement c : q.getAsJsonArray("content"))
                for (JsonElement e : c.getAsJsonObject().getAsJsonArray("questions")) {
                    JsonObject qt = e.getAsJsonObject();
                    JsonElement a = answers.get(Backend.str(qt, "id"));
                    if (!Backend.flag(qt, "optional") && (a == null || a.isJsonPrimitive() && a.getAsString().isEmpty()))
                        throw new Backend.Fail("INVALID_REQUEST", "Please answer every question");
                }
            b.table("event_answers").add(Backend.obj("account_id", Backend.num(me, "id"), "event_uuid", Backend.str(event, "uuid"), "answers", answers));
            return Backend.obj("answer", true, "error", null);
        });
        b.ops.put("bookEventMyJourney", r -> {
            JsonObject me = r.me(), event = b.row("health_packages", "sessions", Backend.str(r.vars, "session_id"));
            if (event == null || !"event".equals(Backend.str(event, "type"))) throw new Backend.Fail("NOT_FOUND", "Session not found");
            boolean answered = false, booked = false;
            for (JsonObject a : b.rows("event_answers", "account_id", Backend.num(me, "id"))) answered |= Backend.str(event, "uuid").equals(Backend.str(a, "event_uuid"));
            for (JsonObject o : b.rows("event_bookings", "account_id", Backend.num(me, "id"))) booked |= Backend.str(event, "sessions").equals(Backend.str(o, "session_id"));
            if (!answered) throw new Backend.Fail("INVALID_REQUEST", "Please answer the questions first");
            if (booked) throw new Backend.Fail("ALREADY_BOOKED", "You have already booked this session");
            b.table("event_bookings").add(Backend.obj("id", b.nextId("event_bookings"), "account_id", Backend.num(me, "id"), "session_id", Backend.str(event, "sessions"),
                    "event_uuid", Backend.str(event, "uuid")));
            return Backend.obj("book", true, "error", null);
        });

        // self-assessment: the questions, scored answers by category and the result e-mailed
        for (JsonElement e : b.table("health_specialties")) b.table("call_specialties").add(e);
        b.ops.put("getQuestionnairesSinglife", r -> {
            r.me();
            return Backend.obj("questions", b.table("assessment_questions"), "error", null);
        });
        b.ops.put("addQuestionnaireSinglife", r -> {
            JsonObject me = r.me();
            JsonObject points = new JsonObject();
            for (JsonObject q : b.rows("assessment_questions", null, null)) {
                JsonObject answer = null;
                for (JsonElement e : r.vars.has("result") ? r.vars.getAsJsonArray("result") : new JsonArray())
                    if (Backend.str(q, "_id").equals(Backend.str(e.getAsJsonObject(), "_id"))) answer = e.getAsJsonObject();
                JsonObject chosen = null;
                int checked = 0;
                for (JsonElement c : answer == null ? new JsonArray() : answer.getAsJsonArray("choices"))
                    if (Backend.flag(c.getAsJsonObject(), "checked")) { checked++; chosen = c.getAsJsonObject(); }
                if (checked != 1 && !Backend.flag(q, "optional")) throw new Backend.Fail("INVALID_REQUEST", "Please select your option for every question");
                String cat = Backend.str(q, "category");
                for (JsonElement c : q.getAsJsonArray("choices"))
                    if (chosen != null && Backend.str(c.getAsJsonObject(), "_id").equals(Backend.str(chosen, "_id")))
                        points.addProperty(cat, Backend.num(points, cat) + Backend.num(c.getAsJsonObject(), "_points"));
            }
            JsonObject result = Backend.obj("id", b.nextId("assessment_results"));
            for (String cat : new String[]{"depression", "anxiety", "stress"}) {
                int score = Backend.num(points, cat);
                JsonObject band = null;
                for (JsonObject o : b.rows("assessment_bands", null, null)) if (band == null && score <= Backend.num(o, "max")) band = o;
                result.add(cat, Backend.obj("score", score, "type", Backend.str(band, "type"), "remarks", Backend.str(band, "remarks"), "image", "", "background_image", ""));
            }
            JsonObject stored = result.deepCopy();
            stored.addProperty("account_id", Backend.num(me, "id"));
            b.table("assessment_results").add(stored);
            return Backend.obj("result", result, "error", null);
        });
        b.ops.put("sendEmailQuestionnaireResult", r -> {
            JsonObject me = r.me();
            String email = Backend.str(r.vars, "email");
            if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Backend.Fail("INVALID_REQUEST", "Please enter a valid e-mail address");
            b.table("assessment_mails").add(Backend.obj("account_id", Backend.num(me, "id"), "to", email.trim(), "result", r.vars.get("result")));
            return Backend.obj("status", true, "error", null);
        });

        // health tips and health content; a tip's page is served from static/
        b.ops.put("getHealthyTips", r -> {
            r.me();
            JsonArray tips = new JsonArray();
            for (JsonObject t : b.rows("health_tips", null, null)) {
                JsonObject o = t.deepCopy();
                o.addProperty("url", Backend.str(b.db, "base_url") + "static/" + Backend.str(t, "_file"));
                tips.add(o);
            }
            return Backend.obj("tips", tips, "error", null);
        });
        b.ops.put("getSinglifeArticleCategories", r -> {
            r.me();
            JsonArray names = new JsonArray();
            for (JsonObject a : b.rows("health_articles", null, null))
                for (JsonElement c : a.getAsJsonArray("categories")) if (!names.contains(c)) names.add(c);
            return Backend.obj("listCategories", names, "error", null);
        });
        b.ops.put("getSinglifeArticlesFullList", r -> {
            r.me();
            return Backend.obj("listFullArticles", b.table("health_articles"), "error", null);
        });
        b.ops.put("getSinglifeYoutubePlaylistList", r -> {
            r.me();
            List<JsonObject> items = b.rows("health_videos", "playlist_id", Backend.str(r.vars, "playlist_id"));
            if (items.isEmpty()) throw new Backend.Fail("NOT_FOUND", "Playlist not found");
            return Backend.obj("listPlaylistItems", items, "error", null);
        });

        // clinic queue and clinic appointments
        b.ops.put("getListClinicPlato", r -> {
            r.me();
            return Backend.obj("listClinicBooking", b.table("plato_clinics"), "error", null);
        });
        b.ops.put("checkValidUserPlato", r -> {
            JsonObject me = r.me(), clinic = clinic(b, Backend.str(r.vars, "master_code"));
            JsonObject queue = booking(b, me, clinic, true, r), appointment = booking(b, me, clinic, false, r);
            int ahead = queue == null ? 0 : ahead(clinic, queue);
            return Backend.obj("valid", true, "dataValid", Backend.obj("queue", queue, "appointment", appointment, "patient_ahead", ahead), "error", null);
        });
        b.ops.put("addQueuePlato", r -> {
            JsonObject me = r.me(), clinic = clinic(b, Backend.str(r.vars, "clinic_master_code"));
            if (booking(b, me, clinic, true, r) != null) throw new Backend.Fail("ALREADY_QUEUED", "You already have a queue number at this clinic");
            LocalDateTime now = local(r);
            int no = Backend.num(clinic, "last_q_no") + 1;
            clinic.addProperty("last_q_no", no);
            // everyone still waiting at the clinic is ahead of the new number
            int waiting = Backend.num(clinic, "waiting");
            for (JsonObject o : b.rows("plato_bookings", "master_code", Backend.str(clinic, "master_code")))
                if (Backend.flag(o, "is_queue") && "active".equals(Backend.str(o, "status"))) waiting = Math.max(waiting, ahead(clinic, o) + 1);
            JsonObject q = add(b, me, clinic, true, String.format("Q%03d", no), now.toLocalDate().toString(), now.toLocalTime().withSecond(0).withNano(0).toString());
            q.addProperty("_ahead", waiting);
            q.addProperty("_at", System.currentTimeMillis());
            return Backend.obj("status", true, "bookingSuccess", q, "error", null);
        });
        b.ops.put("cancelQueuePlato", r -> cancel(b, r, true));
        b.ops.put("cancelAppointmentPlato", r -> cancel(b, r, false));
        b.ops.put("getListTimeBookingPlatoByDate", r -> {
            r.me();
            return Backend.obj("listTime", slots(b, clinic(b, Backend.str(r.vars, "master_code")), date(r), r), "error", null);
        });
        b.ops.put("addAppointmentPlato", r -> {
            JsonObject me = r.me(), clinic = clinic(b, Backend.str(r.vars, "clinic_master_code"));
            LocalDate day = date(r);
            String code = Backend.str(r.vars, "code");
            JsonObject slot = null;
            for (JsonElement e : slots(b, clinic, day, r)) if (Backend.str(e.getAsJsonObject(), "code").equals(code)) slot = e.getAsJsonObject();
            if (slot == null || !Backend.flag(slot, "isValid")) throw new Backend.Fail("SLOT_TAKEN", "This time is no longer available, please choose another");
            if (booking(b, me, clinic, false, r) != null) throw new Backend.Fail("ALREADY_BOOKED", "You already have an appointment at this clinic");
            int no = Backend.num(clinic, "last_a_no") + 1;
            clinic.addProperty("last_a_no", no);
            JsonObject a = add(b, me, clinic, false, String.format("A%03d", no), day.toString(),
                    String.format("%02d:%02d", Backend.num(slot, "time_hours"), Backend.num(slot, "time_minutes")));
            a.addProperty("_code", code);
            return Backend.obj("status", true, "bookingSuccess", a, "error", null);
        });
    }

    /** Sets one field of a seeded account (what the account's business turns on), for tests. */
    public static void set(StubServer s, String email, String field, Object value) {
        synchronized (s.backend()) {
            s.backend().row("accounts", "email", email).add(field, Backend.GSON.toJsonTree(value));
        }
    }

    /**
     * Stores a package bought by the account as the purchased list reads it: the time in milliseconds,
     * the price with GST before the promo code (total_price) and what was paid (discount_price).
     */
    static JsonObject bought(Backend b, JsonObject me, JsonObject pkg, int quantity, double price, double paid, double total) {
        int id = b.nextId("market_purchases");
        JsonObject bought = pkg.deepCopy();
        for (Object[] kv : new Object[][]{{"id", id}, {"purchase_id", id}, {"account_id", Backend.num(me, "id")}, {"market_id", Backend.num(pkg, "id")},
                {"status", "purchase"}, {"time_purcharse", System.currentTimeMillis()}, {"time_redeem", 0}, {"quantity", quantity},
                {"price_market", price}, {"discount_price", paid}, {"total_price", total}, {"market_type", Backend.str(pkg, "type")},
                {"del", false}, {"is_appointment", false}, {"code_redeem", String.format("HS%06d", id * 7919 % 1000000)}})
            bought.add((String) kv[0], Backend.GSON.toJsonTree(kv[1]));
        b.table("market_purchases").add(bought);
        return bought;
    }

    /** Gives the account of that e-mail one package at its price, as purchaseMarketPlace stores it (for jobs that start from one); answers its id. */
    public static int givePurchase(StubServer s, String email, int packageId) {
        synchronized (s.backend()) {
            Backend b = s.backend();
            JsonObject me = b.row("accounts", "email", email), pkg = b.row("health_packages", "id", packageId);
            double price = pkg.getAsJsonArray("price").get(0).getAsJsonObject().get("price").getAsDouble();
            double total = ShopOps.round(price * (1 + ShopOps.dbl(me, "gst_percentage") / 100));
            return Backend.num(bought(b, me, pkg, 1, price, total, total), "id");
        }
    }

    /** What the back office sends to offer a product: a "message_health" notification naming it, for tests. */
    public static void offer(StubServer s, String email, String title, int product, String type) {
        synchronized (s.backend()) {
            Backend b = s.backend();
            b.table("notifications").add(Backend.obj("id", b.nextId("notifications"), "account_id", Backend.num(b.row("accounts", "email", email), "id"),
                    "title", title, "description", "An offer picked for you", "notify_type", "message_health", "is_read", false,
                    "time", LocalDateTime.now().withNano(0).toString().replace('T', ' '),
                    "data", Backend.obj("title", title, "description", "An offer picked for you", "product", String.valueOf(product), "type_product", type).toString()));
        }
    }

    /** The rows of a table of the store, as JSON text, for tests. */
    public static String table(StubServer s, String name) {
        synchronized (s.backend()) {
            return s.backend().table(name).toString();
        }
    }

    /** Empties a table of the store, for tests. */
    public static void empty(StubServer s, String name) {
        synchronized (s.backend()) {
            JsonArray rows = s.backend().table(name);
            while (rows.size() > 0) rows.remove(0);
        }
    }

    /** "9:00" as "09:00". */
    static String pad(String t) {
        return t != null && t.matches("\\d:\\d\\d") ? "0" + t : String.valueOf(t);
    }

    // region clinic queue

    static JsonObject clinic(Backend b, String masterCode) {
        JsonObject c = b.row("plato_clinics", "master_code", masterCode);
        if (c == null) throw new Backend.Fail("NOT_FOUND", "Clinic not found");
        return c;
    }

    /** The caller's local time: the app sends its UTC offset in seconds as time_stamp. */
    static LocalDateTime local(Backend.Req r) {
        return LocalDateTime.now(ZoneOffset.UTC).plusSeconds(Backend.num(r.vars, "time_stamp"));
    }

    static LocalDate date(Backend.Req r) {
        try {
            return LocalDate.parse(String.valueOf(Backend.str(r.vars, "date")));
        } catch (DateTimeParseException e) {
            throw new Backend.Fail("INVALID_DATE", "Please select a date");
        }
    }

    /** The caller's active queue number of today, or upcoming appointment, at the clinic. */
    static JsonObject booking(Backend b, JsonObject me, JsonObject clinic, boolean queue, Backend.Req r) {
        LocalDate today = local(r).toLocalDate();
        for (JsonObject o : b.rows("plato_bookings", "account_id", Backend.num(me, "id"))) {
            if (!Backend.str(o, "master_code").equals(Backend.str(clinic, "master_code")) || Backend.flag(o, "is_queue") != queue
                    || !"active".equals(Backend.str(o, "status"))) continue;
            LocalDate day = LocalDate.parse(Backend.str(o, "date"));
            if (queue ? day.equals(today) : !day.isBefore(today)) return o;
        }
        return null;
    }

    static int ahead(JsonObject clinic, JsonObject queue) {
        long served = (System.currentTimeMillis() - queue.get("_at").getAsLong()) / (Backend.num(clinic, "consult_minutes") * 60000L);
        return (int) Math.max(0, Backend.num(queue, "_ahead") - served);
    }

    static JsonObject add(Backend b, JsonObject me, JsonObject clinic, boolean queue, String no, String date, String time) {
        JsonObject o = Backend.obj("booking_id", b.nextId("plato_bookings"), "q_no", no, "clinic_name", Backend.str(clinic, "clinic_name"),
                "clinic_address", Backend.str(clinic, "address"), "date", date, "time", time, "is_queue", queue);
        o.addProperty("id", Backend.num(o, "booking_id"));
        o.addProperty("account_id", Backend.num(me, "id"));
        o.addProperty("master_code", Backend.str(clinic, "master_code"));
        o.addProperty("status", "active");
        b.table("plato_bookings").add(o);
        return o;
    }

    static JsonObject cancel(Backend b, Backend.Req r, boolean queue) {
        JsonObject me = r.me(), o = b.row("plato_bookings", "id", Backend.num(r.vars, "booking_id"));
        if (o == null || Backend.num(o, "account_id") != Backend.num(me, "id") || Backend.flag(o, "is_queue") != queue)
            throw new Backend.Fail("NOT_FOUND", "Booking not found");
        if (!"active".equals(Backend.str(o, "status"))) return Backend.obj("success", false, "error", null);
        o.addProperty("status", "cancelled");
        return Backend.obj("success", true, "error", null);
    }

    /** The day's slots from opening to closing; a slot is free unless past or taken by an active appointment. */
    static JsonArray slots(Backend b, JsonObject clinic, LocalDate day, Backend.Req r) {
        LocalDateTime now = local(r);
        JsonArray list = new JsonArray();
        LocalTime close = LocalTime.parse(Backend.str(clinic, "close"));
        for (LocalTime t = LocalTime.parse(Backend.str(clinic, "open")); t.isBefore(close); t = t.plusMinutes(Backend.num(clinic, "slot_minutes"))) {
            String code = String.format("%02d%02d", t.getHour(), t.getMinute());
            boolean free = day.atTime(t).isAfter(now);
            for (JsonObject o : b.rows("plato_bookings", "master_code", Backend.str(clinic, "master_code")))
                if (!Backend.flag(o, "is_queue") && "active".equals(Backend.str(o, "status")) && day.toString().equals(Backend.str(o, "date"))
                        && code.equals(Backend.str(o, "_code"))) free = false;
            list.add(Backend.obj("isValid", free, "code", code, "time_hours", t.getHour(), "time_minutes", t.getMinute()));
            if (t.plusMinutes(Backend.num(clinic, "slot_minutes")).isBefore(t)) break;
        }
        return list;
    }

    // endregion
}
