// Stand-in for the app's backend: the call WebSocket that services/SocketService opens with
// ?token=. It plays the queue's and the doctor's side: matches a request to a free doctor or
// counselor (ADD), answers queue positions (SEQUENCE), opens rooms for accepted callbacks
// (ADD_ROOM_*), and keeps each room's state in the store's "rooms" table.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import static stubserver.Backend.flag;
import static stubserver.Backend.num;
import static stubserver.Backend.obj;
import static stubserver.Backend.str;

public final class Calls extends WebSocketServer {
    interface Handler { void on(int patient, JsonObject m); }

    private final Backend b;
    private final Map<WebSocket, Integer> who = new HashMap<>();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private final ScheduledExecutorService later = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stubserver-calls");
        t.setDaemon(true);
        return t;
    });
    /** Makes this server's room ids (the video channels) unlike those of an earlier run in the same process. */
    private final String run = Long.toString(System.nanoTime() % 1000000, 36);
    /** How long the matched party takes to pick up a request, in ms. */
    public volatile long matchDelayMs = 1000;

    Calls(Backend backend, int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        b = backend;
        setReuseAddr(true);
        handlers.put("request_doctor", (p, m) -> request(p, m.getAsJsonObject("data"), false));
        handlers.put("request_counselor", (p, m) -> request(p, m.getAsJsonObject("data"), true));
        handlers.put("resend_teleconsult", (p, m) -> resend(p));
        handlers.put("resend_teleconsult_counselor", (p, m) -> resend(p));
        handlers.put("cancel", (p, m) -> close(openRoom(p), "cancelled"));
        handlers.put("start_call", (p, m) -> {
            JsonObject r = b.row("rooms", "id", str(m, "room_id"));
            if (r == null) r = b.row("virtual_queue", "room_id", str(m, "room_id"));
            if (r != null && num(r, "patient_id") == p) { r.addProperty("status", r.has("virtual_queue_record_id") ? "IN PROGRESS" : "in_call"); r.addProperty("started_at", System.currentTimeMillis()); }
        });
        handlers.put("check_sequence", (p, m) -> send(p, obj("code", "SEQUENCE", "virtual_queue_id", str(m, "virtual_queue_id"),
                "result", position(str(m, "virtual_queue_id")))));
        for (String kind : new String[]{"callback", "callback_counselor", "appointment"}) {
            handlers.put("accept_" + kind, (p, m) -> accept(p, m.getAsJsonObject("data"), kind));
            handlers.put("reject_" + kind, (p, m) -> {
                JsonObject cb = calling(b, p, m.getAsJsonObject("data"));
                if (cb != null) cb.addProperty("status", "rejected");
            });
        }
    }

    void awaitStart() {
        try {
            started.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override public void onStart() { started.countDown(); }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String token = null;
        String q = URI.create(handshake.getResourceDescriptor()).getRawQuery();
        for (String kv : q == null ? new String[0] : q.split("&"))
            if (kv.startsWith("token=")) token = URLDecoder.decode(kv.substring(6), StandardCharsets.UTF_8);
        JsonObject a = b.accountOfToken(token);
        // A normal close: the app reconnects only after an abnormal one.
        if (a == null) { conn.close(1000, "invalid token"); return; }
        synchronized (b) { who.put(conn, num(a, "id")); }
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        synchronized (b) {
            Integer p = who.get(conn);
            JsonObject m;
            try {
                m = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                return;
            }
            if (p == null) return;
            String code = str(m, "code");
            if ("END".equals(code)) {
                JsonObject r = b.row("rooms", "id", str(m, "id"));
                if (r != null && num(r, "patient_id") == p) close(r, "ended");
                JsonObject q = r == null ? b.row("virtual_queue", "room_id", str(m, "id")) : null;
                if (q != null && num(q, "patient_id") == p && "IN PROGRESS".equals(str(q, "status"))) {
                    q.addProperty("status", "COMPLETED");
                    JsonObject d = b.row("doctors", "email", str(q, "doctor_email"));
                    if (d != null) io.agora.rtc.RtcEngine.remoteUserLeft(str(q, "room_id"), num(d, "id"));
                }
            } else if ("EXC".equals(code)) {
                // the patient leaves before the doctor joined: the room and the waiting queue entry
                close(openRoom(p), "cancelled");
                JsonObject q = CallOps.open(b, p);
                if (q != null && "WAITING".equals(str(q, "status"))) q.addProperty("status", "CANCELLED");
            } else if ("REQUEST".equals(code)) {
                Handler h = handlers.get(str(m, "type"));
                if (h != null) h.on(p, m);
            }
        }
    }

    @Override public void onClose(WebSocket conn, int code, String reason, boolean remote) { synchronized (b) { who.remove(conn); } }

    @Override public void onError(WebSocket conn, Exception ex) { }

    // region the patient's requests

    private void request(int patient, JsonObject data, boolean counselor) {
        if (data == null) data = new JsonObject();
        close(openRoom(patient), "cancelled");
        JsonObject dataCall = data.has("data_call") && data.get("data_call").isJsonObject() ? data.getAsJsonObject("data_call") : new JsonObject();
        boolean admin = "INCOME".equals(str(dataCall, "biz_type")) && "dependent".equals(str(data, "type_call"));
        int specialty = counselor ? 2 : data.has("specialty_id") && !str(data, "specialty_id").isEmpty() ? num(data, "specialty_id") : 1;
        JsonObject room = obj("id", "room-" + run + "-" + (b.table("rooms").size() + 1), "patient_id", patient, "status", "pending",
                "kind", counselor ? "counselor" : "doctor", "type_add", admin ? "admin" : "doctor", "specialty_id", specialty,
                "symptom", str(data, "symptom"), "type_call", str(data, "type_call"), "data_call", dataCall,
                "promo_code", str(data, "promo_code"), "created_at", System.currentTimeMillis());
        b.table("rooms").add(room);
        match(room);
    }

    private void resend(int patient) {
        JsonObject r = openRoom(patient);
        if (r != null && "pending".equals(str(r, "status"))) match(r);
    }

    /** Picks a free party for a pending room and, after matchDelayMs, tells the patient (ADD). */
    private void match(JsonObject room) {
        JsonObject party = null;
        for (JsonObject d : b.rows("admin".equals(str(room, "type_add")) ? "admins" : "doctors", null, null)) {
            boolean fits = "admin".equals(str(room, "type_add")) || num(d, "_specialty_id") == num(room, "specialty_id");
            if (fits && flag(d, "_online") && busyRoom(str(d, "email")) == null) { party = d; break; }
        }
        if (party == null) return;
        room.addProperty("party_email", str(party, "email"));
        room.addProperty("status", "matched");
        JsonArray msg = new JsonArray();
        msg.add(str(party, "email"));
        int patient = num(room, "patient_id");
        JsonObject add = obj("code", "ADD", "id", str(room, "id"), "msg", msg, "type_add", str(room, "type_add"));
        int uid = num(party, "id");
        later.schedule(() -> {
            synchronized (b) {
                if (!"matched".equals(str(room, "status"))) return;
                // the matched party's app joins the room's video channel as it answers
                io.agora.rtc.RtcEngine.remoteUserJoined(str(room, "id"), uid);
                send(patient, add);
            }
        }, matchDelayMs, TimeUnit.MILLISECONDS);
    }

    /** An accepted callback or appointment call: a room with the calling doctor, announced as ADD_ROOM_*. */
    private void accept(int patient, JsonObject data, String kind) {
        JsonObject room = acceptCallback(b, patient, data, kind, run);
        if (room == null) return;
        JsonArray msg = new JsonArray();
        msg.add(str(room, "party_email"));
        send(patient, obj("code", "ADD_ROOM_" + kind.toUpperCase(), "id", str(room, "id"), "msg", msg,
                "type_call", str(data, "type_call") == null ? "" : str(data, "type_call"), "data_call", room.get("data_call").toString()));
    }

    /**
     * Opens the room of an accepted callback or appointment call (by socket or out of the app): the
     * calling doctor joins its video channel. Null when no doctor calls.
     */
    static JsonObject acceptCallback(Backend b, int patient, JsonObject data, String kind, String run) {
        JsonObject cb = calling(b, patient, data);
        JsonObject doctor = b.row("doctors", "id", str(data, "doctorId"));
        if (doctor == null) doctor = b.row("doctors", "email", str(data, "doctorId"));
        if (doctor == null && cb != null) doctor = b.row("doctors", "email", str(cb, "doctor_email"));
        if (doctor == null) return null;
        if (cb != null) cb.addProperty("status", "accepted");
        JsonObject dataCall = cb != null && cb.has("data_call") ? cb.getAsJsonObject("data_call") : new JsonObject();
        JsonObject room = obj("id", "room-" + run + "-" + (b.table("rooms").size() + 1), "patient_id", patient, "status", "matched", "kind", kind,
                "type_add", "doctor", "party_email", str(doctor, "email"), "symptom", str(data, "symptom"),
                "type_call", str(data, "type_call"), "data_call", dataCall, "uniqid", str(data, "uniqid"),
                "created_at", System.currentTimeMillis());
        b.table("rooms").add(room);
        io.agora.rtc.RtcEngine.remoteUserJoined(str(room, "id"), num(doctor, "id"));
        return room;
    }

    /** The patient's callback being rung: by uniqid, else the latest one still calling from that doctor (id or e-mail). */
    static JsonObject calling(Backend b, int patient, JsonObject data) {
        if (data == null) return null;
        JsonObject cb = b.row("callbacks", "uniqid", str(data, "uniqid"));
        if (cb != null) return num(cb, "patient_id") == patient ? cb : null;
        JsonObject doctor = b.row("doctors", "id", str(data, "doctorId"));
        String email = doctor != null ? str(doctor, "email") : str(data, "doctorId");
        List<JsonObject> mine = b.rows("callbacks", "patient_id", patient);
        for (int i = mine.size() - 1; i >= 0; i--)
            if ("calling".equals(str(mine.get(i), "status")) && String.valueOf(email).equalsIgnoreCase(str(mine.get(i), "doctor_email"))) return mine.get(i);
        return null;
    }

    /** The queue position of a waiting virtual-queue entry among those of its specialty, or null. */
    private Integer position(String queueId) {
        JsonObject q = b.row("virtual_queue", "id", queueId);
        if (q == null || !"WAITING".equals(str(q, "status"))) return null;
        int pos = 1;
        for (JsonObject o : b.rows("virtual_queue", "status", "WAITING"))
            if (num(o, "specialty_id") == num(q, "specialty_id") && num(o, "id") < num(q, "id")) pos++;
        return pos;
    }

    // endregion

    // region rooms and the doctor's side

    private JsonObject openRoom(int patient) {
        List<JsonObject> rs = b.rows("rooms", "patient_id", patient);
        for (int i = rs.size() - 1; i >= 0; i--) {
            String s = str(rs.get(i), "status");
            if ("pending".equals(s) || "matched".equals(s) || "in_call".equals(s)) return rs.get(i);
        }
        return null;
    }

    private JsonObject busyRoom(String email) {
        for (JsonObject r : b.rows("rooms", "party_email", email)) {
            String s = str(r, "status");
            if ("matched".equals(s) || "in_call".equals(s)) return r;
        }
        return null;
    }

    private void close(JsonObject room, String status) {
        if (room == null) return;
        room.addProperty("status", status);
        room.addProperty("ended_at", System.currentTimeMillis());
        JsonObject party = b.row("admin".equals(str(room, "type_add")) ? "admins" : "doctors", "email", str(room, "party_email"));
        if (party != null) io.agora.rtc.RtcEngine.remoteUserLeft(str(room, "id"), num(party, "id"));
    }

    /** Sends a message to every socket of the patient's account. */
    public void send(int patient, JsonObject msg) {
        synchronized (b) {
            for (Map.Entry<WebSocket, Integer> e : who.entrySet())
                if (e.getValue() == patient && e.getKey().isOpen()) e.getKey().send(msg.toString());
        }
    }

    /** A room of the store by id (null if none). */
    public JsonObject room(String id) { synchronized (b) { return b.row("rooms", "id", id); } }

    /** The doctor ends the call: the room is ended and the patient gets END. */
    public void doctorEnds(String roomId) {
        synchronized (b) {
            JsonObject r = b.row("rooms", "id", roomId);
            if (r == null) return;
            close(r, "ended");
            send(num(r, "patient_id"), obj("code", "END", "type", "room", "id", roomId));
        }
    }

    /** A doctor calls the patient back: a pending callback the patient can accept or reject; returns its uniqid. */
    public String doctorCallsBack(int patient, String doctorEmail, String typeCall) {
        synchronized (b) {
            int id = b.nextId("callbacks");
            String uniqid = "cb-" + id;
            b.table("callbacks").add(obj("id", id, "uniqid", uniqid, "patient_id", patient,
                    "doctor_email", doctorEmail, "type_call", typeCall, "data_call", new JsonObject(), "status", "calling",
                    "time", System.currentTimeMillis() / 1000));
            return uniqid;
        }
    }

    // endregion
}
