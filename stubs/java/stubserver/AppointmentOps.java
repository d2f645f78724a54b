// Stand-in for the app's backend: the operations of appointments and records.
// Doctors bookable by profession have weekly hours; a slot is free until a booked (confirmed)
// appointment holds it. Appointments keep their state: confirmed (booked or rescheduled),
// cancelled with its reason, completed with its documents. Tables come from appointment.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static stubserver.Backend.num;
import static stubserver.Backend.obj;
import static stubserver.Backend.str;

public final class AppointmentOps {
    private AppointmentOps() { }

    static final String DAY = "dd-MM-yyyy";

    static void register(Backend b) {
        b.seed("appointment.json");
        for (JsonObject a : b.rows("appointments", null, null)) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, num(a, "_days_from_today"));
            a.addProperty("booking_date", new SimpleDateFormat(DAY).format(c.getTime()));
            a.addProperty("created_date", new SimpleDateFormat("dd-MM-yyyy HH:mm a").format(new Date()));
        }
        // where specialist appointments start: a main specialty beside the call's, and the post-screening one
        b.table("main_specialties").add(obj("id", 3, "main_specialty_name", "Specialist Care", "main_specialty_description", "Book, manage and review specialist visits", "main_specialty_image", ""));
        b.table("call_specialties").add(obj("id", 31, "_main_specialty_id", 3, "specialty_name", "Book a Specialist", "specialty_description", "Pick a doctor, a date and a time", "specialty_image", "", "specialty_code", "SOP"));
        b.table("call_specialties").add(obj("id", 32, "_main_specialty_id", 3, "specialty_name", "My Appointments", "specialty_description", "View, reschedule or cancel", "specialty_image", "", "specialty_code", "AMA"));
        b.table("call_specialties").add(obj("id", 33, "_main_specialty_id", 3, "specialty_name", "Teleconsult Records", "specialty_description", "Your past consultations", "specialty_image", "", "specialty_code", "ATR"));

        // booking
        b.ops.put("getProfessionBySpecialtyId", r -> {
            r.me();
            return obj("listProfession", Backend.GSON.toJsonTree(b.rows("professions", "_specialty_id", num(r.vars, "specialtyId"))), "error", null);
        });
        b.ops.put("checkPatientCanCallByProfessionId", r -> {
            JsonObject a = r.me();
            if (b.row("professions", "id", num(r.vars, "profession_id")) == null) throw new Backend.Fail("NOT_FOUND", "Profession not found");
            return obj("call_valid", CallOps.unpaid(b, num(a, "id")) == null, "error", null);
        });
        b.ops.put("getSymtompByProfessionCode", r -> {
            r.me();
            return obj("list", Backend.GSON.toJsonTree(b.rows("profession_symptoms", "_profession_code", str(r.vars, "code"))), "error", null);
        });
        b.ops.put("getAllDoctorByProfessionCode", r -> {
            r.me();
            JsonObject p = profession(b, str(r.vars, "code"));
            JsonArray list = new JsonArray();
            for (JsonObject d : b.rows("appointment_doctors", "profession_id", num(p, "id")))
                if (str(r.vars, "type") == null || d.getAsJsonArray("_types").contains(new JsonPrimitive(str(r.vars, "type")))) list.add(d);
            return obj("listDoctorSpecialty", list, "error", null);
        });
        b.ops.put("getDoctorAppointmentDate", r -> {
            r.me();
            JsonObject d = doctor(b, num(r.vars, "user_id"));
            Date day = day(str(r.vars, "date_selected"));
            List<String> free = free(b, d, day, 0);
            return obj("appointmentData", obj("day_off", free.isEmpty() && !works(d, day), "timeAvailable", free), "error", null);
        });
        b.ops.put("getAppointmentFeeByProfessionCode", r -> {
            r.me();
            JsonObject s = b.db.getAsJsonObject("appointment_settings");
            return obj("consultation_fee", num(profession(b, str(r.vars, "code")), "_fee"), "gst_percentage", num(s, "gst_percentage"),
                    "checkout_setting", s.get("checkout_setting"), "error", null);
        });
        b.ops.putIfAbsent("checkPromoCodeTeleconsultBasedServices", r -> {
            r.me();
            JsonObject p = ShopOps.promo(b, str(r.vars, "promo_code"));
            if (!Backend.flag(p, "valid")) return obj("promo_code", p, "error", obj("code", "NOT_FOUND", "msg", str(p, "message")));
            return obj("promo_code", p, "error", null);
        });
        // a code at the checkout of an appointment's prescription: the same codes, for the caller's own consultation
        b.ops.put("checkPromoCodeTeleconsultConfirmAppointment", r -> {
            JsonObject rec = b.row("consult_records", "roomId", str(r.vars, "room_id"));
            if (rec == null || num(rec, "_user_id") != num(r.me(), "id")) throw new Backend.Fail("NOT_FOUND", "Consultation not found");
            return b.ops.get("checkPromoCodeTeleconsultBasedServices").run(r);
        });
        b.ops.put("patientBookAppointmentInput", r -> {
            JsonObject a = r.me(), in = r.in("input");
            JsonObject d = doctor(b, num(in, "doctor_id"));
            if (num(d, "profession_id") != num(in, "profession_id")) throw new Backend.Fail("INVALID_REQUEST", "This doctor does not take this kind of appointment");
            String time = str(in, "booking_time");
            if (time == null || !free(b, d, day(str(in, "booking_date")), 0).contains(time))
                throw new Backend.Fail("SLOT_TAKEN", "This time slot is no longer available, please pick another one");
            if (str(in, "symptom") == null || str(in, "symptom").trim().isEmpty()) throw new Backend.Fail("INVALID_REQUEST", "Please choose at least one symptom");
            String code = str(in, "voucher_code");
            if (code != null && !code.isEmpty() && !Backend.flag(ShopOps.promo(b, code), "valid")) throw new Backend.Fail("INVALID_REQUEST", "This code is not valid");
            JsonObject appt = obj("id", b.nextId("appointments"), "user_id", num(a, "id"), "doctor_id", num(d, "user_id"),
                    "profession_id", num(in, "profession_id"), "specialty_id", num(in, "specialty_id"), "booking_date", str(in, "booking_date"),
                    "booking_time", time, "type", str(in, "type"), "status", "confirmed", "symptom", str(in, "symptom"),
                    "voucher_code", code, "consultation_fee", in.get("consultation_fee"), "total_payable", in.get("total_payable"),
                    "checkout_setting", in.get("checkout_setting"), "phs_redirect_url", str(in, "phs_redirect_url"),
                    "employee_UUID", str(in, "employee_UUID"), "event_id", str(in, "event_id"), "event_name", str(in, "event_name"),
                    "created_date", new SimpleDateFormat("dd-MM-yyyy HH:mm a").format(new Date()));
            b.table("appointments").add(appt);
            return obj("success", true, "error", null);
        });

        // the medical history asked for before a booking (the profile's own, if it registers them, replace these)
        b.ops.putIfAbsent("searchSymptom", r -> {
            r.me();
            String q = str(r.vars, "search") == null ? "" : str(r.vars, "search").toLowerCase();
            JsonArray list = new JsonArray();
            for (String t : new String[]{"symptom_categories", "profession_symptoms"})
                for (JsonObject c : b.rows(t, null, null))
                    for (JsonElement s : c.getAsJsonArray("symtomp")) if (str(s.getAsJsonObject(), "symptom").toLowerCase().contains(q)) list.add(s);
            return obj("list", list, "error", null);
        });
        b.ops.putIfAbsent("insertMedicalHistory", r -> {
            JsonObject a = r.me(), in = r.in("input");
            JsonObject who = b.family(a, num(in, "user_id"));
            if (num(in, "height") <= 0 || num(in, "weight") <= 0) throw new Backend.Fail("INVALID_REQUEST", "Please enter your height and weight");
            JsonObject h = in.deepCopy();
            h.addProperty("user_id", num(who, "id"));
            b.table("medical_histories").remove(b.row("medical_histories", "user_id", num(who, "id")));
            b.table("medical_histories").add(h);
            return obj("history", h, "error", null);
        });

        // managing appointments
        b.ops.put("getAllProfession", r -> {
            r.me();
            JsonArray list = new JsonArray();
            list.add(obj("id", 0, "name", "All"));
            for (JsonObject p : b.rows("professions", null, null)) if (num(p, "id") != 99) list.add(p);
            return obj("listProfession", list, "error", null);
        });
        b.ops.put("showUserAppointmentList", r -> {
            JsonObject a = r.me();
            boolean upcoming = num(r.vars, "upcoming") == 1;
            int profession = num(r.vars, "profession_id");
            JsonArray list = new JsonArray();
            for (JsonObject appt : b.rows("appointments", "user_id", num(a, "id"))) {
                boolean ahead = ahead(appt) && "confirmed".equals(str(appt, "status"));
                if (ahead == upcoming && (profession == 0 || profession == num(appt, "profession_id"))) list.add(view(b, appt));
            }
            return obj("appointmentList", list, "error", null);
        });
        b.ops.put("getAppointmentDetailById", r -> {
            JsonObject appt = mine(b, r);
            JsonObject pdf = appt.has("_pdf") ? links(b, appt.getAsJsonObject("_pdf")) : null;
            JsonObject v = view(b, appt);
            v.addProperty("consultation_cost", String.valueOf(appt.get("consultation_fee")));
            v.addProperty("total_payable", String.valueOf(appt.get("total_payable")));
            v.addProperty("gst_percentage", num(b.db.getAsJsonObject("appointment_settings"), "gst_percentage"));
            // the consultation's prescription, once the doctor has sent it, waits for the patient's payment
            JsonObject rec = b.row("consult_records", "roomId", str(appt, "room_id"));
            if (rec != null) v.addProperty("order_status", num(rec, "status") == 1 ? "completed" : "finalize_send_to_patient");
            return obj("appointment", v, "dataPDF", pdf, "error", null);
        });
        b.ops.put("patientRescheduleAppointment", r -> {
            JsonObject appt = mine(b, r);
            if (!allowed(appt)) throw new Backend.Fail("INVALID_REQUEST", "This appointment can no longer be changed");
            String time = str(r.vars, "booking_time");
            if (!free(b, doctor(b, num(appt, "doctor_id")), day(str(r.vars, "booking_date")), num(appt, "id")).contains(time))
                throw new Backend.Fail("SLOT_TAKEN", "This time slot is no longer available, please pick another one");
            JsonArray was = appt.has("_rescheduled_from") ? appt.getAsJsonArray("_rescheduled_from") : new JsonArray();
            was.add(str(appt, "booking_date") + " " + str(appt, "booking_time"));
            appt.add("_rescheduled_from", was);
            appt.addProperty("booking_date", str(r.vars, "booking_date"));
            appt.addProperty("booking_time", time);
            return obj("success", true, "error", null);
        });
        b.ops.put("patientCancelAppointment", r -> {
            JsonObject appt = mine(b, r);
            if (!allowed(appt)) throw new Backend.Fail("INVALID_REQUEST", "This appointment can no longer be cancelled");
            String reason = str(r.vars, "reason_cancel");
            if (reason == null || reason.trim().isEmpty()) return obj("success", false, "error", obj("code", "INVALID_REQUEST", "msg", "Please tell us why you are cancelling"));
            appt.addProperty("status", "cancelled");
            appt.addProperty("cancel_reason", reason.trim());
            appt.addProperty("cancel_by", "Patient");
            return obj("success", true, "error", null);
        });
        registerRecords(b);
    }

    /** Teleconsult records and health-screening appointments and results. */
    static void registerRecords(Backend b) {
        // a company member whose visit records sit behind the OTP check (password as the demo patient's)
        JsonObject member = b.account(101).deepCopy();
        for (String[] kv : new String[][]{{"email", "records@patient.test"}, {"firstName", "Rina"}, {"lastName", "Lim"}, {"nric", "S8123456B"}, {"mobile", "93456789"}})
            member.addProperty(kv[0], kv[1]);
        member.addProperty("id", 401);
        for (String f : new String[]{"is_business", "otp_visit_record", "business_teleconsult"}) member.addProperty(f, true);
        member.addProperty("business_id", 7);
        member.addProperty("_otp_type", "email");
        b.table("accounts").add(member);
        for (JsonObject s : b.rows("screening_history", null, null)) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, num(s, "_days_from_today"));
            s.addProperty("date", new SimpleDateFormat("dd MM yyyy").format(c.getTime()));
            s.addProperty("time_start", new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + " " + str(s, "time_from") + ":00");
        }
        // seeded panel visits are dated days before today ("-15")
        for (JsonObject v : b.rows("panel_visits", null, null)) v.addProperty("vd", ClaimOps.daysAgo(-Integer.parseInt(str(v, "vd"))));
        b.ops.put("getVisitFilter", r -> {
            r.me();
            JsonArray list = new JsonArray();
            list.add(obj("id", 0, "name", "All"));
            for (JsonObject m : b.rows("main_specialties", null, null)) list.add(obj("id", num(m, "id"), "name", str(m, "main_specialty_name")));
            return obj("listFilter", list, "error", null);
        });
        b.ops.put("getRecordPatientWithSpecialty", r -> {
            int main = num(r.vars, "main_specialty");
            JsonArray list = new JsonArray();
            for (JsonObject rec : records(b, r)) if (main == 0 || main == num(rec, "_main_specialty_id")) list.add(rec);
            return obj("records", list, "error", null);
        });
        b.ops.put("getRecordPatient", r -> obj("records", Backend.GSON.toJsonTree(records(b, r)), "error", null));
        // a record taken off the patient's lists
        b.ops.put("removeRecord", r -> {
            JsonObject rec = b.row("consult_records", "roomId", str(r.vars, "room_id"));
            if (rec == null || num(rec, "_user_id") != num(r.me(), "id") || Backend.flag(rec, "_removed")) throw new Backend.Fail("NOT_FOUND", "Record not found");
            rec.addProperty("_removed", true);
            return obj("remove", true, "error", null);
        });
        b.ops.putIfAbsent("getRecordPrescriptionPatient", r -> {
            JsonObject rec = b.row("consult_records", "roomId", str(r.vars, "roomId"));
            if (rec == null || num(rec, "_user_id") != num(r.me(), "id")) throw new Backend.Fail("NOT_FOUND", "Record not found");
            return obj("prescription", rec.get("_prescription"), "dataPDF", links(b, rec.getAsJsonObject("_pdf")), "error", null);
        });
        b.ops.put("getHealthScreeningList", r -> {
            JsonObject who = b.family(r.me(), num(r.vars, "user_id"));
            return obj("listHealthScreening", Backend.GSON.toJsonTree(b.rows("phs_reports", "_user_id", num(who, "id"))), "error", null);
        });
        // visit history: the caller's panel clinic visits, with dependants in a drop-down when there are some
        b.ops.putIfAbsent("getUserDependentList", r -> {
            JsonObject a = r.me();
            JsonArray list = new JsonArray();
            List<JsonObject> dependants = b.rows("accounts", "main_account", num(a, "id"));
            if (!dependants.isEmpty()) list.add(obj("record_id", str(a, "record_id"), "identification", str(a, "nric"), "full_name", str(a, "firstName") + " " + str(a, "lastName"), "dependent_id", num(a, "id"), "is_main_account", true));
            for (JsonObject d : dependants)
                list.add(obj("record_id", str(d, "record_id"), "identification", str(d, "nric"), "full_name", str(d, "firstName") + " " + str(d, "lastName"), "dependent_id", num(d, "id"), "is_main_account", false));
            return obj("userList", list, "error", null);
        });
        b.ops.put("getVisitLocator", r -> obj("visit_locator", visits(b, r.me(), r.vars), "error", null));
        b.ops.put("getVisitDetail", r -> obj("visit", visit(b, r.me(), str(r.vars, "visitId")), "error", null));
        // a dependant's visits: the member is named by the list's record id, or by the NRIC where it has none
        b.ops.put("getVisitLocatorByDependent", r -> obj("visit_locator", visits(b, visitor(b, r), r.vars), "error", null));
        b.ops.put("getVisitDetailByDependent", r -> obj("visit", visit(b, visitor(b, r), str(r.vars, "visitId")), "error", null));
        // a company-pay member's panel clinic visits, among the claims, and a visit's bill
        b.ops.put("getMemberBenefitClaimHistoryWs", r -> {
            JsonObject a = r.me();
            String nric = ClaimOps.claimant(b, a, b.decrypt(str(r.vars, "nric")));
            JsonArray records = new JsonArray();
            for (JsonObject m : ClaimOps.family(b, a)) {
                if (!"Y".equals(str(r.vars, "family")) && !nric.equals(str(m, "nric"))) continue;
                for (JsonObject v : b.rows("panel_visits", "_user_id", num(m, "id")))
                    if (within(str(v, "vd"), r.vars)) records.add(panelRecord(v, m));
                for (JsonObject c : b.rows("claims", "member_id", num(m, "id")))
                    if (within(str(c, ClaimOps.inpatient(c) ? "admissionDate" : "visitDate"), r.vars)) records.add(ClaimOps.record(b, c));
            }
            return obj("startDate", str(r.vars, "from"), "endDate", str(r.vars, "to"), "records", records, "error", null);
        });
        b.ops.put("getPanelVisitDetail", r -> {
            JsonObject a = r.me();
            ClaimOps.claimant(b, a, b.decrypt(str(r.vars, "nric")));
            for (JsonObject m : ClaimOps.family(b, a))
                for (JsonObject v : b.rows("panel_visits", "_user_id", num(m, "id")))
                    if (str(v, "vid").equals(str(r.vars, "vid"))) {
                        JsonObject rec = panelRecord(v, m), d = v.getAsJsonObject("_bill").deepCopy();
                        double medication = d.get("drugFee").getAsDouble() + d.get("prescriptionFee").getAsDouble();
                        double investigation = d.get("procedureFee").getAsDouble() + d.get("labFee").getAsDouble() + d.get("xrayFee").getAsDouble();
                        double fees = rec.get("ia").getAsDouble(), gst = Math.round(fees * num(b.db.getAsJsonObject("appointment_settings"), "gst_percentage")) / 100.0;
                        for (String k : new String[]{"visitDate:vd", "provider:p", "diagnoses:d", "patientName:n", "patientNric:ic", "visitNo:vn", "totalClaim:ca"})
                            d.add(k.split(":")[0], rec.get(k.split(":")[1]));
                        d.addProperty("total_medication", medication);
                        d.addProperty("total_investigation", investigation);
                        d.addProperty("gst", gst);
                        d.addProperty("totalFee", fees + gst);
                        return d;
                    }
            throw new Backend.Fail("NOT_FOUND", "Visit not found");
        });
        b.ops.put("getAppointment", r -> {
            String type = str(r.vars, "type");
            JsonArray list = new JsonArray();
            for (JsonObject s : screenings(b, num(r.me(), "id")))
                if (type == null || comes(s) == "upcomming".equals(type)) list.add(s);
            return obj("appointment", list, "error", null);
        });
        b.ops.put("getAppointmentDetail", r -> {
            for (JsonObject s : screenings(b, num(r.me(), "id"))) if (num(s, "id") == num(r.vars, "appointment_id")) return obj("appointment", s, "error", null);
            throw new Backend.Fail("NOT_FOUND", "Appointment not found");
        });
        // a screening visit taken off the appointments list, or its result off the results list
        b.ops.put("removeAppointment", r -> {
            screening(b, r, num(r.vars, "appointment_id")).addProperty("_removed", true);
            return obj("remove", true, "error", null);
        });
        b.ops.put("removeResult", r -> {
            JsonObject s = screening(b, r, num(r.vars, "result_id"));
            if (!s.has("_result")) throw new Backend.Fail("NOT_FOUND", "Result not found");
            s.addProperty("_result_removed", true);
            return obj("remove", true, "error", null);
        });
        b.ops.put("getResults", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject s : b.rows("screening_history", "_user_id", num(r.me(), "id")))
                if (s.has("_result") && !Backend.flag(s, "_result_removed")) {
                    JsonObject v = s.deepCopy();
                    JsonArray pdf = new JsonArray();
                    pdf.add(staticUrl(b, str(s, "_result")));
                    v.add("pdf", pdf);
                    list.add(v);
                }
            return obj("results", list, "error", null);
        });
    }

    /** GET v1/phs/report|vc|receipt?eventUUID&employeeUUID: that screening's stored file. */
    static void phsFile(Backend b, HttpExchange ex) throws IOException {
        String kind = ex.getRequestURI().getPath().substring("/v1/phs/".length());
        String file = null;
        synchronized (b) {
            for (JsonObject p : b.rows("phs_reports", "healthScreeningEventUUID", StubServer.query(ex, "eventUUID")))
                if (p.get("employeeUUID").getAsString().equals(StubServer.query(ex, "employeeUUID"))) file = str(p.getAsJsonObject("_files"), kind);
        }
        staticFile(ex, file);
    }

    /** GET v1/visit/proof-of-payment?recordId&visitId&businessId: the visit's stored receipt. */
    static void proofOfPayment(Backend b, HttpExchange ex) throws IOException {
        String file = null;
        synchronized (b) {
            for (JsonObject v : b.rows("visit_receipts", "record_id", StubServer.query(ex, "recordId")))
                if (String.valueOf(StubServer.query(ex, "visitId")).equals(str(v, "visit_id")) && String.valueOf(num(v, "business_id")).equals(StubServer.query(ex, "businessId")))
                    file = str(v, "_file");
        }
        staticFile(ex, file);
    }

    static void staticFile(HttpExchange ex, String file) throws IOException {
        byte[] out = null;
        if (file != null) try (java.io.InputStream in = AppointmentOps.class.getResourceAsStream("/stubserver/static/" + file)) {
            if (in != null) out = Backend.readAll(in);
            else if (Files.exists(Paths.get("stubs/resources/stubserver/static", file))) out = Files.readAllBytes(Paths.get("stubs/resources/stubserver/static", file));
        }
        ClaimOps.send(ex, out == null ? 404 : 200, "application/pdf", out == null ? new byte[0] : out);
    }

    /** The user's screening visits: the seeded ones and those requested after a package purchase. */
    static List<JsonObject> screenings(Backend b, int user) {
        List<JsonObject> out = b.rows("screening_history", "_user_id", user);
        out.removeIf(s -> Backend.flag(s, "_removed"));
        for (JsonObject a : b.rows("screening_appointments", "account_id", user)) {
            if (Backend.flag(a, "_removed")) continue;
            JsonObject c = b.row("clinics", "id", num(a, "clinic_id"));
            String[] ymd = str(a, "date").split("-");
            out.add(obj("id", num(a, "id"), "date", ymd[2] + " " + ymd[1] + " " + ymd[0], "time_from", str(a, "time_from"), "time_to", str(a, "time_to"),
                    "time_start", str(a, "date") + " " + str(a, "time_from") + ":00", "itemData", obj("name", "Health screening", "type", c == null ? "onsite" : "clinic", "image", ""),
                    "clinicData", c == null ? null : obj("id", num(c, "id"), "name", str(c, "name"), "address", str(c, "address"), "mobile", str(c, "phone"),
                            "doctor", "", "geo_latitude", c.get("lat"), "geo_longitude", c.get("lng"))));
        }
        return out;
    }

    /** The caller's stored screening visit of that id: seeded, or requested after a purchase. */
    static JsonObject screening(Backend b, Backend.Req r, int id) {
        int me = num(r.me(), "id");
        for (JsonObject s : b.rows("screening_history", "_user_id", me)) if (num(s, "id") == id) return s;
        for (JsonObject s : b.rows("screening_appointments", "account_id", me)) if (num(s, "id") == id) return s;
        throw new Backend.Fail("NOT_FOUND", "Appointment not found");
    }

    static boolean comes(JsonObject screening) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str(screening, "time_start")).after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    static List<JsonObject> records(Backend b, Backend.Req r) {
        List<JsonObject> out = b.rows("consult_records", "_user_id", num(r.me(), "id"));
        out.removeIf(rec -> Backend.flag(rec, "_removed"));
        if (num(r.vars, "complete") == 1) out.removeIf(rec -> num(rec, "status") != 1);
        return out;
    }

    /** The member's clinic visits between the request's from and to (yyyyMMdd). */
    static JsonObject visits(Backend b, JsonObject member, JsonObject vars) {
        JsonArray list = new JsonArray();
        for (JsonObject v : b.rows("visits", "_user_id", num(member, "id"))) if (within(str(v, "vd"), vars)) list.add(v);
        return obj("startDate", str(vars, "from"), "endDate", str(vars, "to"), "visits", list);
    }

    /** The member's visit with its bill, for the patient it names. */
    static JsonObject visit(Backend b, JsonObject member, String vid) {
        for (JsonObject v : b.rows("visits", "_user_id", num(member, "id")))
            if (str(v, "vid").equals(vid)) {
                JsonObject d = v.getAsJsonObject("_detail").deepCopy();
                d.addProperty("patientName", str(member, "firstName") + " " + str(member, "lastName"));
                d.addProperty("patientNric", str(member, "nric"));
                return d;
            }
        throw new Backend.Fail("NOT_FOUND", "Visit not found");
    }

    /** The caller or a dependant, named by record id, or by NRIC where the list gave no record id. */
    static JsonObject visitor(Backend b, Backend.Req r) {
        String id = str(r.vars, "record_id"), nric = str(r.vars, "identification");
        for (JsonObject m : ClaimOps.family(b, r.me()))
            if (id != null && !id.isEmpty() ? id.equals(str(m, "record_id")) : nric != null && nric.equalsIgnoreCase(str(m, "nric"))) return m;
        throw new Backend.Fail("NOT_FOUND", "This patient is not in your family");
    }

    /** Whether a dd/MM/yyyy day lies between the request's from and to (yyyyMMdd). */
    static boolean within(String day, JsonObject vars) {
        Date d = ClaimOps.parse(day, "d/M/yyyy");
        return d != null && !d.before(ClaimOps.parse(str(vars, "from"), "yyyyMMdd")) && !d.after(ClaimOps.parse(str(vars, "to"), "yyyyMMdd"));
    }

    /** A panel clinic visit in the claim history's short shape (type 1). */
    static JsonObject panelRecord(JsonObject v, JsonObject member) {
        JsonObject f = v.getAsJsonObject("_bill");
        double fees = 0;
        for (String k : new String[]{"consultFee", "drugFee", "prescriptionFee", "procedureFee", "labFee", "xrayFee"}) fees += f.get(k).getAsDouble();
        return obj("t", 1, "n", str(member, "firstName") + " " + str(member, "lastName"), "ic", str(member, "nric"), "vd", str(v, "vd"), "p", str(v, "p"),
                "d", v.get("d"), "vn", str(v, "vn"), "vid", str(v, "vid"), "pt", str(v, "pt"), "s", "Paid", "c", "SGD", "ia", fees, "ca", Math.min(fees, num(v, "_cap")));
    }

    /** A stored document set {mc, receipt, memo[], referralLetter[]} with the files' addresses. */
    static JsonObject links(Backend b, JsonObject pdf) {
        JsonObject v = obj("mc", "", "receipt", "", "memo", new JsonArray(), "referralLetter", new JsonArray(), "external", new JsonArray(), "cancel_pdf", "", "no_show_pdf", "");
        if (pdf == null) return v;
        for (String k : new String[]{"mc", "receipt"}) if (pdf.has(k)) v.addProperty(k, staticUrl(b, str(pdf, k)));
        for (String k : new String[]{"memo", "referralLetter"}) if (pdf.has(k)) for (JsonElement e : pdf.getAsJsonArray(k)) v.getAsJsonArray(k).add(staticUrl(b, e.getAsString()));
        return v;
    }

    static JsonObject profession(Backend b, String code) {
        JsonObject p = b.row("professions", "code", code);
        if (p == null) throw new Backend.Fail("NOT_FOUND", "Profession not found");
        return p;
    }

    static JsonObject doctor(Backend b, int id) {
        JsonObject d = b.row("appointment_doctors", "user_id", id);
        if (d == null) throw new Backend.Fail("NOT_FOUND", "Doctor not found");
        return d;
    }

    static Date day(String s) {
        try {
            SimpleDateFormat f = new SimpleDateFormat(DAY);
            f.setLenient(false);
            return f.parse(s);
        } catch (ParseException | NullPointerException e) {
            throw new Backend.Fail("INVALID_REQUEST", "Please pick a date");
        }
    }

    static boolean works(JsonObject d, Date day) {
        Calendar c = Calendar.getInstance();
        c.setTime(day);
        return d.getAsJsonArray("_weekdays").contains(new JsonPrimitive(c.get(Calendar.DAY_OF_WEEK)));
    }

    /** The doctor's hours on that day still to come and not held by another booked appointment (except one). */
    static List<String> free(Backend b, JsonObject d, Date day, int except) {
        List<String> out = new java.util.ArrayList<>();
        if (!works(d, day)) return out;
        String date = new SimpleDateFormat(DAY).format(day);
        for (JsonElement h : d.getAsJsonArray("_hours")) {
            boolean held = false;
            for (JsonObject a : b.rows("appointments", "doctor_id", num(d, "user_id")))
                held |= num(a, "id") != except && "confirmed".equals(str(a, "status")) && date.equals(str(a, "booking_date")) && h.getAsString().equals(str(a, "booking_time"));
            if (!held && at(date, h.getAsString()).after(new Date())) out.add(h.getAsString());
        }
        return out;
    }

    static Date at(String date, String time) {
        try {
            return new SimpleDateFormat(DAY + " HH:mm").parse(date + " " + time);
        } catch (ParseException e) {
            throw new Backend.Fail("INVALID_REQUEST", "Please pick a time");
        }
    }

    static boolean ahead(JsonObject appt) { return at(str(appt, "booking_date"), str(appt, "booking_time")).after(new Date()); }

    /** A booked appointment may be changed or cancelled until a day before it starts. */
    static boolean allowed(JsonObject appt) {
        return "confirmed".equals(str(appt, "status")) && at(str(appt, "booking_date"), str(appt, "booking_time")).getTime() - System.currentTimeMillis() > 24 * 3600 * 1000L;
    }

    static JsonObject mine(Backend b, Backend.Req r) {
        JsonObject appt = b.row("appointments", "id", num(r.vars, "id"));
        if (appt == null || num(appt, "user_id") != num(r.me(), "id")) throw new Backend.Fail("NOT_FOUND", "Appointment not found");
        return appt;
    }

    /** The appointment as the lists and the detail screen read it: with its doctor and profession. */
    static JsonObject view(Backend b, JsonObject appt) {
        JsonObject v = appt.deepCopy();
        JsonObject d = doctor(b, num(appt, "doctor_id"));
        JsonObject p = b.row("professions", "id", num(appt, "profession_id"));
        v.addProperty("doctor_name", str(d, "doctor_name"));
        v.addProperty("img", str(d, "img"));
        v.addProperty("hospital_name", str(d, "hospital_name"));
        v.addProperty("profession_name", p == null ? "" : str(p, "name"));
        v.addProperty("allow_edit", allowed(appt));
        v.addProperty("allow_cancel", allowed(appt));
        return v;
    }

    static String staticUrl(Backend b, String file) { return str(b.db, "base_url") + "static/" + file; }

    // region the store, for tests

    /** The account's appointments, oldest first. */
    public static List<JsonObject> appointments(Backend b, String email) {
        synchronized (b) { return b.rows("appointments", "user_id", num(b.row("accounts", "email", email), "id")); }
    }

    // endregion
}
