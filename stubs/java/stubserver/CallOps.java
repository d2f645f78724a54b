// Stand-in for the app's backend: the operations of teleconsult and calls, beside the socket in Calls.
// The virtual queue lives in the "virtual_queue" table (one entry a request, WAITING until a doctor
// takes it), symptom categories and specialties come from call.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static stubserver.Backend.flag;
import static stubserver.Backend.num;
import static stubserver.Backend.obj;
import static stubserver.Backend.str;

public final class CallOps {
    private CallOps() { }

    static void register(Backend b) {
        b.seed("call.json");
        // an Income main holder whose son still waits for verification
        for (JsonObject e : b.rows("call_accounts", null, null)) {
            JsonObject a = b.db.getAsJsonObject("account_defaults").deepCopy();
            for (String k : e.keySet()) a.add(k, e.get(k));
            b.table("accounts").add(a);
        }
        for (JsonObject h : b.rows("call_medical_histories", null, null)) b.table("medical_histories").add(h);

        // may the patient start a call: not while a consultation waits for its payment
        Backend.Op canCall = r -> obj("call_valid", unpaid(b, num(r.me(), "id")) == null, "error", null);
        b.ops.put("checkPatientCanCallBySpecialtyId", canCall);
        b.ops.put("checkPatientCanCall", canCall);
        // an insurer's member (business id 3) is checked before each call: the membership row decides
        // whether the account keeps the insurer's id or gets the lapsed one (4); isRefresh when it changed
        b.ops.put("checkValidSingLifeUser", r -> {
            JsonObject a = r.me();
            if (num(r.vars, "user_id") != num(a, "id")) throw new Backend.Fail("INVALID_REQUEST", "This account is not yours");
            JsonObject m = b.row("insurer_memberships", "user_id", num(a, "id"));
            boolean valid = m != null && "active".equals(str(m, "status"));
            int business = valid ? num(m, "business_id") : 4;
            boolean changed = num(a, "business_id") != business || flag(a, "valid_member") != valid;
            a.addProperty("business_id", business);
            a.addProperty("valid_member", valid);
            return obj("isRefresh", changed, "error", null);
        });
        b.ops.put("isBookedWaitingRoom", r -> obj("booked_waiting_room", open(b, num(r.me(), "id")) != null, "error", null));

        // symptoms (string errors)
        b.ops.put("getSymtomp", r -> {
            r.me();
            JsonArray list = new JsonArray();
            for (JsonObject c : b.rows("symptom_categories", null, null)) if (!c.has("_specialty_code")) list.add(c);
            return obj("list", list, "error", null);
        });
        b.ops.put("getSymtompBySpecialtyCode", r -> {
            r.me();
            return obj("list", Backend.GSON.toJsonTree(b.rows("symptom_categories", "_specialty_code", str(r.vars, "code"))), "error", null);
        });
        b.ops.put("isCovid19Request", r -> {
            JsonObject c = b.row("symptom_categories", "id", num(r.vars, "category_id"));
            return obj("isValidCovid19", flag(r.me(), "_covid19_valid"), "textAlert", c == null ? "" : str(c, "_alert"), "error", null);
        });

        // fees and the card hold before a call
        b.ops.put("getCcFee", r -> {
            r.me();
            return obj("cc_fee", b.db.getAsJsonObject("call_settings").get("cc_fee"), "error", null);
        });
        b.ops.put("preAuthPaymentNew", r -> {
            JsonObject a = r.me();
            List<JsonObject> cards = b.rows("cards", "account_id", num(a, "id"));
            double fee = num(a, "consultation_fee");
            boolean pay = fee == 0 || !cards.isEmpty();
            if (pay && fee > 0)
                b.table("preauths").add(obj("id", b.nextId("preauths"), "account_id", num(a, "id"), "amount", fee,
                        "card_id", str(cards.get(0), "cardId"), "deep_code", str(r.vars, "deep_code"),
                        "type_payment", str(r.vars, "type_payment"), "specialty_code", str(r.vars, "specialty_code")));
            return obj("pay", pay, "error", null);
        });

        // the virtual queue
        b.ops.put("getQueueSequence", r -> {
            r.me();
            return obj("sequence", b.rows("virtual_queue", "status", "WAITING").size(), "error", null);
        });
        b.ops.put("joinVirtualQueue", r -> {
            JsonObject a = r.me(), in = r.in("input");
            if (open(b, num(a, "id")) != null) throw new Backend.Fail("QUEUE_EXISTED", "You already have a room in WAITING/IN PROGRESS status.");
            JsonElement symptoms = in.get("symptom");
            if (symptoms == null || !symptoms.isJsonArray() || symptoms.getAsJsonArray().size() == 0)
                throw new Backend.Fail("INVALID_REQUEST", "Please choose at least one symptom");
            int id = b.nextId("virtual_queue");
            JsonObject q = obj("virtual_queue_record_id", id, "id", id, "patient_id", num(a, "id"), "name", str(a, "firstName") + " " + str(a, "lastName"),
                    "email", str(a, "email"), "status", "WAITING", "business_name", "", "business_patient", "",
                    "room_id", "vq-" + id + "-" + Long.toString(System.nanoTime() % 1000000, 36), "date_call", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
                    "type_call", str(in, "type_call"), "data_call", str(in, "data_call"), "symptom", symptoms,
                    "durationval", str(in, "durationval"), "durationtype", str(in, "durationtype"), "biz_type", str(a, "biz_type"),
                    "promo_code", str(in, "promo_code"), "campaign", str(in, "deep_code"), "doctor_email", "",
                    "specialty_id", num(in, "specialty_id"), "category_id", num(in, "category_id"));
            b.table("virtual_queue").add(q);
            return obj("joinedResult", q, "error", null);
        });
        b.ops.put("cancelWaitingRoom", r -> {
            JsonObject q = b.row("virtual_queue", "id", num(r.vars, "virtual_queue_record_id"));
            if (q == null || num(q, "patient_id") != num(r.me(), "id")) throw new Backend.Fail("NOT_FOUND", "Room not found");
            if (!"WAITING".equals(str(q, "status"))) throw new Backend.Fail("INVALID_REQUEST", "This room can no longer be cancelled");
            q.addProperty("status", "CANCELLED");
            q.addProperty("cancelled_by", str(r.vars, "type"));
            return obj("success", true, "error", null);
        });
        b.ops.put("getWaitingRoomListPatient", r -> {
            String filter = str(r.vars, "filter");
            JsonArray list = new JsonArray();
            for (JsonObject q : b.rows("virtual_queue", "patient_id", num(r.me(), "id"))) {
                String s = str(q, "status");
                if (filter == null || filter.isEmpty() || s.startsWith(filter) || "WAITING".equals(filter) && "IN PROGRESS".equals(s)) list.add(q);
            }
            return obj("waitingList", list, "error", null);
        });

        // after the call
        b.ops.put("giveFeedBack", r -> {
            JsonObject a = r.me(), in = r.in("input");
            JsonObject room = b.row("rooms", "id", str(in, "roomId"));
            JsonObject q = room == null ? b.row("virtual_queue", "room_id", str(in, "roomId")) : null;
            String email = room != null ? str(room, "party_email") : q != null ? str(q, "doctor_email") : null;
            JsonObject d = email == null ? null : b.row("doctors", "email", email);
            if (d == null || num(room != null ? room : q, "patient_id") != num(a, "id")) return obj("feedBack", null, "error", "Room not found");
            JsonObject f = obj("id", b.nextId("feedbacks"), "room_id", str(in, "roomId"), "patient_id", num(a, "id"),
                    "patient_name", str(a, "firstName") + " " + str(a, "lastName"), "doctor_id", num(d, "id"), "doctor_name", str(d, "name"),
                    "rating", in.get("rating"), "testimoni", str(in, "testimoni"));
            b.table("feedbacks").add(f);
            return obj("feedBack", f, "error", null);
        });

        // callbacks: asked for when no one answers, answered out of the app when the socket is down
        for (String kind : new String[]{"Doctor", "Counselor"})
            b.ops.put("sendRequestCallbackAll" + kind, r -> {
                JsonObject a = r.me(), in = r.in("input");
                if (str(in, "symptom") == null || str(in, "symptom").trim().isEmpty()) throw new Backend.Fail("INVALID_REQUEST", "Please tell us your symptoms");
                JsonObject req = in.deepCopy();
                req.addProperty("id", b.nextId("callback_requests"));
                req.addProperty("patient_id", num(a, "id"));
                req.addProperty("kind", kind.toLowerCase());
                req.addProperty("status", "requested");
                b.table("callback_requests").add(req);
                return obj("status", true, "error", null);
            });
        String[][] accepts = {{"acceptCallbackOutApp", "callback"}, {"acceptCallbackCounselorOutApp", "callback_counselor"}, {"acceptAppointmentOutApp", "appointment"}};
        for (String[] op : accepts)
            b.ops.put(op[0], r -> {
                JsonObject a = r.me();
                JsonObject data = obj("doctorId", str(r.vars, "doctor_id"), "uniqid", str(r.vars, "uniqid"), "symptom", str(r.vars, "symptom"),
                        "type_call", str(r.vars, "type_call"));
                JsonObject room = Calls.acceptCallback(b, num(a, "id"), data, op[1], "o" + Long.toString(System.nanoTime() % 1000000, 36));
                if (room == null) throw new Backend.Fail("NOT_FOUND", "The call has ended");
                return obj("roomId", str(room, "id"), "error", null);
            });
        for (String op : new String[]{"rejectCallbackOutApp", "rejectAppointmentOutApp"})
            b.ops.put(op, r -> {
                JsonObject cb = Calls.calling(b, num(r.me(), "id"), obj("doctorId", str(r.vars, "doctor_id")));
                if (cb == null) throw new Backend.Fail("NOT_FOUND", "The call has ended");
                cb.addProperty("status", "rejected");
                return obj("reject", true, "error", null);
            });

        // where a call starts (shared with appointments and payments: theirs win when they register one)
        b.ops.putIfAbsent("getAllMainSpecialty", r -> {
            r.me();
            return obj("listMainSpecialty", b.table("main_specialties"), "error", null);
        });
        b.ops.putIfAbsent("getSpecialtyById", r -> {
            r.me();
            return obj("listSpecialty", Backend.GSON.toJsonTree(b.rows("call_specialties", "_main_specialty_id", num(r.vars, "id"))), "error", null);
        });
    }

    /** The patient's room in the queue or with a doctor (WAITING or IN PROGRESS), or null. */
    static JsonObject open(Backend b, int patient) {
        for (JsonObject q : b.rows("virtual_queue", "patient_id", patient))
            if ("WAITING".equals(str(q, "status")) || "IN PROGRESS".equals(str(q, "status"))) return q;
        return null;
    }

    static JsonObject unpaid(Backend b, int patient) {
        for (JsonObject q : b.rows("virtual_queue", "patient_id", patient)) if ("PENDING PAYMENT".equals(str(q, "status"))) return q;
        return null;
    }

    // region the doctor's side and the store, for tests

    /** The stored account with that e-mail (to give it what an earlier visit would have). */
    public static JsonObject account(Backend b, String email) {
        synchronized (b) { return b.row("accounts", "email", email); }
    }

    /** A saved card for the account (as the payment screen would add one). */
    public static void addCard(Backend b, String email) {
        synchronized (b) {
            JsonObject a = b.row("accounts", "email", email);
            int id = b.nextId("cards");
            b.table("cards").add(obj("id", id, "account_id", num(a, "id"), "type", "visa", "cardId", "card_" + id,
                    "default", true, "expire_date", "12/30"));
        }
    }

    /** The account's insurer membership lapses (or comes back: "active"). */
    public static void membership(Backend b, String email, String status) {
        synchronized (b) { b.row("insurer_memberships", "user_id", num(b.row("accounts", "email", email), "id")).addProperty("status", status); }
    }

    /** The account's queue entries, oldest first. */
    public static List<JsonObject> queue(Backend b, String email) {
        synchronized (b) { return b.rows("virtual_queue", "patient_id", num(b.row("accounts", "email", email), "id")); }
    }

    /** The card holds taken before calls (pre-authorisation), oldest first. */
    public static List<JsonObject> holds(Backend b, String email) {
        synchronized (b) { return b.rows("preauths", "account_id", num(b.row("accounts", "email", email), "id")); }
    }

    /** The stored feedback on a room, or null. */
    public static JsonObject feedback(Backend b, String roomId) {
        synchronized (b) { return b.row("feedbacks", "room_id", roomId); }
    }

    /** The data of the push the server sends for a ringing callback (type incoming_callback, or _counselor). */
    public static java.util.Map<String, String> callbackPush(Backend b, String uniqid) {
        synchronized (b) {
            JsonObject cb = b.row("callbacks", "uniqid", uniqid), d = b.row("doctors", "email", str(cb, "doctor_email"));
            java.util.Map<String, String> m = new java.util.HashMap<>();
            m.put("type", num(d, "_specialty_id") == 2 ? "incoming_callback_counselor" : "incoming_callback");
            m.put("doctor_id", str(cb, "doctor_email"));
            m.put("patient_id", String.valueOf(num(cb, "patient_id")));
            m.put("time", String.valueOf(num(cb, "time")));
            m.put("cost", String.valueOf(num(b.account(num(cb, "patient_id")), "consultation_fee")));
            m.put("uniqid", uniqid);
            m.put("type_call", str(cb, "type_call"));
            m.put("data_call", cb.get("data_call").toString());
            // what the patient told when asking for the callback, if they did
            List<JsonObject> asked = b.rows("callback_requests", "patient_id", num(cb, "patient_id"));
            JsonObject last = asked.isEmpty() ? new JsonObject() : asked.get(asked.size() - 1);
            for (String k : new String[]{"symptom", "durationtype", "durationval", "promo_code"})
                m.put(k, str(last, k) == null ? "" : str(last, k));
            return m;
        }
    }

    /** A callback of the store by uniqid (null if none). */
    public static JsonObject callback(Backend b, String uniqid) {
        synchronized (b) { return b.row("callbacks", "uniqid", uniqid); }
    }

    /** A doctor or counselor goes on or off duty (only those on duty are matched). */
    public static void onDuty(Backend b, String email, boolean online) {
        synchronized (b) { b.row("doctors", "email", email).addProperty("_online", online); }
    }

    /** The patient's requests for a callback, oldest first. */
    public static List<JsonObject> callbackRequests(Backend b, String email) {
        synchronized (b) { return b.rows("callback_requests", "patient_id", num(b.row("accounts", "email", email), "id")); }
    }

    /** Another patient waits in the queue (ahead of later ones). */
    public static void otherPatientQueues(Backend b) {
        synchronized (b) {
            int id = b.nextId("virtual_queue");
            b.table("virtual_queue").add(obj("id", id, "virtual_queue_record_id", id, "patient_id", 0, "status", "WAITING",
                    "specialty_id", 0, "room_id", "vq-" + id, "doctor_email", ""));
        }
    }

    /** The doctor takes the first waiting patient of the queue into the room and joins its call. */
    public static JsonObject doctorTakesNext(Backend b, String doctorEmail) {
        synchronized (b) {
            JsonObject d = b.row("doctors", "email", doctorEmail);
            List<JsonObject> waiting = b.rows("virtual_queue", "status", "WAITING");
            if (d == null || waiting.isEmpty()) return null;
            JsonObject q = waiting.get(0);
            q.addProperty("status", "IN PROGRESS");
            q.addProperty("doctor_email", doctorEmail);
            io.agora.rtc.RtcEngine.remoteUserJoined(str(q, "room_id"), num(d, "id"));
            return q;
        }
    }

    // endregion
}
