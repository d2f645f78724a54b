// Stand-in for the app's backend: the operations of claims, eLOG, bank account, plan and benefits.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ClaimOps {
    private ClaimOps() { }

    /** For tests: a copy of the payout bank account saved for that e-mail, or null. */
    public static JsonObject bankAccount(Backend b, String email) {
        synchronized (b) {
            JsonObject acc = b.row("bank_accounts", "account_id", Backend.num(b.row("accounts", "email", email), "id"));
            return acc == null ? null : acc.deepCopy();
        }
    }

    /** For tests: how many drafts of that kind the account with that e-mail keeps. */
    public static int drafts(Backend b, String email, String type) {
        synchronized (b) {
            int n = 0;
            for (JsonObject d : b.rows("drafts", "user_id", Backend.num(b.row("accounts", "email", email), "id"))) if (type.equals(Backend.str(d, "type"))) n++;
            return n;
        }
    }

    /** For tests: a copy of the stored eLOG with that diagnosis, or null. */
    public static JsonObject elog(Backend b, String diagnosis) {
        synchronized (b) {
            JsonObject e = b.row("elogs", "diagnosis", diagnosis);
            return e == null ? null : e.deepCopy();
        }
    }

    /** For tests: the verified mobile number of the account with that e-mail, or null. */
    public static String mobile(Backend b, String email) {
        synchronized (b) {
            JsonObject a = b.row("accounts", "email", email);
            return Backend.flag(a, "is_mobile_updated") ? Backend.str(a, "mobile") : null;
        }
    }

    /** For tests: a copy of the stored claim with that receipt or transaction number, or null. */
    public static JsonObject claim(Backend b, String number) {
        synchronized (b) {
            JsonObject c = b.row("claims", "receiptNo", number);
            if (c == null) c = b.row("claims", "transactionNo", number);
            return c == null ? null : c.deepCopy();
        }
    }

    /** How long a passed OTP gate stays open for one screen (my_claim, my_elog, my_visit). */
    static final long VISIT_WINDOW_MS = 30 * 60 * 1000L;

    static void register(Backend b) {
        b.seed("claim.json");
        // the claims members and the dependant, on the fields of the seeded patient
        for (JsonElement e : b.db.remove("claim_accounts").getAsJsonArray()) {
            JsonObject a = b.account(101).deepCopy();
            a.remove("_password");
            for (String k : e.getAsJsonObject().keySet()) a.add(k, e.getAsJsonObject().get(k));
            b.table("accounts").add(a);
        }
        // seeded dates are days before today ("-40")
        for (JsonObject c : b.rows("claims", null, null))
            for (String k : new String[]{"visitDate", "admissionDate", "dischargeDate", "symptomsStartDate"})
                if (c.has(k) && Backend.str(c, k).startsWith("-")) c.addProperty(k, daysAgo(-Integer.parseInt(Backend.str(c, k))));
        // an eLOG's admission date is written as the app writes it
        for (JsonObject e : b.rows("elogs", null, null))
            if (Backend.str(e, "dateFrom").startsWith("-"))
                e.addProperty("dateFrom", new SimpleDateFormat("yyyy-MM-dd").format(parse(daysAgo(-Integer.parseInt(Backend.str(e, "dateFrom"))), "dd/MM/yyyy")));

        // the OTP gate before My Claims / eLOG
        b.ops.put("checkTimeVisitNew", r -> {
            JsonObject a = r.me();
            long passed = a.has("_visit_" + Backend.str(r.vars, "type")) ? a.get("_visit_" + Backend.str(r.vars, "type")).getAsLong() : 0;
            return Backend.obj("status", !Backend.flag(a, "otp_visit_record") || System.currentTimeMillis() - passed < VISIT_WINDOW_MS, "error", null);
        });
        b.ops.put("sendOtpAll", r -> {
            JsonObject a = r.me();
            b.sendOtp(a, null);
            return Backend.obj("status", true, "type", "email".equalsIgnoreCase(Backend.str(a, "_otp_type")) ? "email" : "mobile", "error", null);
        });
        b.ops.put("confirmOtpAll", r -> Backend.obj("status", passGate(b, r.me(), r.vars), "type", Backend.str(r.vars, "type"), "error", null));
        b.ops.put("sendOtpAllWithMobile", r -> {
            JsonObject a = r.me();
            String mobile = Backend.str(r.vars, "mobile");
            if (mobile == null || !mobile.matches("[0-9]{6,15}")) throw new Backend.Fail("INVALID_REQUEST", "Please enter a valid mobile number");
            JsonObject to = a.deepCopy();
            to.addProperty("country_code", Backend.str(r.vars, "country_code"));
            to.addProperty("mobile", mobile);
            to.addProperty("_otp_type", "sms");
            b.sendOtp(to, null);
            b.otps.get(Backend.num(to, "id")).addProperty("mobile", Backend.str(r.vars, "country_code") + mobile);
            return Backend.obj("status", true, "type", "mobile", "error", null);
        });
        b.ops.put("confirmOtpAllWithMobile", r -> {
            JsonObject a = r.me();
            JsonObject pending = b.otps.get(Backend.num(a, "id"));
            String mobile = Backend.str(r.vars, "country_code") + Backend.str(r.vars, "mobile");
            boolean ok = pending != null && mobile.equals(Backend.str(pending, "mobile")) && passGate(b, a, r.vars);
            if (ok) {
                a.addProperty("country_code", Backend.str(r.vars, "country_code"));
                a.addProperty("mobile", Backend.str(r.vars, "mobile"));
                a.addProperty("is_mobile_updated", true);
            }
            return Backend.obj("status", ok, "type", Backend.str(r.vars, "type"), "error", null);
        });

        // claim history
        b.ops.putIfAbsent("getEcardDetailNew", r -> {
            JsonObject a = r.me();
            JsonArray deps = new JsonArray();
            for (JsonObject d : b.rows("accounts", "main_account", Backend.num(a, "id")))
                deps.add(Backend.obj("dependent_id", Backend.num(d, "id"), "full_name", (Backend.str(d, "firstName") + " " + Backend.str(d, "lastName")).trim(),
                        "identification", Backend.str(d, "nric"), "status", "active", "status_active", "dependent", "is_ecard_active", true, "time_active", ""));
            return Backend.obj("member_id", Backend.num(a, "id"), "company_name", "", "program_title", "", "dependent", deps, "benefits", new JsonArray(),
                    "benefitsToDisplay", new JsonArray(), "show_ecard_detail", Backend.flag(a, "is_ecard"), "error", null);
        });
        b.ops.put("getMemberBenefitClaimHistory", r -> {
            JsonObject a = r.me();
            if (!Backend.str(a, "nric").equalsIgnoreCase(b.decrypt(Backend.str(r.vars, "nric")).trim())) throw new Backend.Fail("INVALID_REQUEST", "This member is not yours");
            Date from = parse(Backend.str(r.vars, "from"), "yyyyMMdd"), to = parse(Backend.str(r.vars, "to"), "yyyyMMdd");
            JsonArray records = new JsonArray();
            for (JsonObject c : b.rows("claims", "account_id", Backend.num(a, "id"))) {
                if (!"Y".equals(Backend.str(r.vars, "family")) && Backend.num(c, "member_id") != Backend.num(a, "id")) continue;
                Date day = parse(Backend.str(c, inpatient(c) ? "admissionDate" : "visitDate"), "d/M/yyyy");
                if (day == null || day.before(from) || day.after(to)) continue;
                records.add(record(b, c));
            }
            return Backend.obj("startDate", new SimpleDateFormat("dd/MM/yyyy").format(from), "endDate", new SimpleDateFormat("dd/MM/yyyy").format(to),
                    "records", records, "error", null);
        });
        b.ops.put("getDetailAccountBank", r -> {
            JsonObject bank = b.row("bank_accounts", "account_id", Backend.num(r.me(), "id"));
            return Backend.obj("account", bank == null ? null : bankView(b, bank), "error", null);
        });

        // submit an e-claim: lookups, then the claim, then its documents (REST, StubServer)
        b.ops.put("getPaymentMethod", r -> {
            r.me();
            return Backend.obj("payment_method", b.table("payment_methods"), "error", null);
        });
        b.ops.put("outpatientClaimOptions", r -> {
            claimant(b, r);
            return Backend.obj("outPatientOptions", b.db.get("outpatient_options"), "error", null);
        });
        b.ops.put("getHospitals", r -> {
            r.me();
            return Backend.obj("listHospital", b.table("hospitals"), "error", null);
        });
        b.ops.put("addOutpatientClaim", r -> addClaim(b, r, "outpatient"));
        b.ops.put("addInpatientClaim", r -> addClaim(b, r, "inpatient"));

        // view, edit or delete a submitted claim
        b.ops.put("getOutPatientDetail", r -> claimDetail(b, myClaim(b, r, "outpatient")));
        b.ops.put("getInpatientDetails", r -> Backend.obj("inpatient", claimDetail(b, myClaim(b, r, "inpatient")), "error", null));
        b.ops.put("updateOutpatientClaim", r -> Backend.obj("update", updateClaim(b, r, "outpatient"), "error", null));
        b.ops.put("updateInpatientClaim", r -> Backend.obj("update", updateClaim(b, r, "inpatient"), "error", null));
        b.ops.put("deleteOutPatientClaim", r -> Backend.obj("success", b.table("claims").remove(submitted(myClaim(b, r, "outpatient"))), "error", null));
        b.ops.put("deleteInpatientClaim", r -> Backend.obj("delete", b.table("claims").remove(submitted(myClaim(b, r, "inpatient"))), "error", null));
        Backend.Op notify = r -> {
            JsonObject c = myClaim(b, r, null);
            c.addProperty("_attachments_changed", System.currentTimeMillis());
            return Backend.obj("success", true, "error", null);
        };
        b.ops.put("notifyOutPatientClaimAttachment", notify);
        b.ops.put("notifyInpatientClaimAttachmentChange", notify);

        // drafts of claims and eLOGs
        b.ops.put("saveDraft", r -> {
            JsonObject a = r.me(), in = r.in("input");
            String type = Backend.str(in, "type");
            if (type == null || type.isEmpty()) throw new Backend.Fail("INVALID_REQUEST", "The draft type is missing");
            // the claimant's NRIC comes encrypted and is kept as the member's, as the draft screens read it
            String nric = Backend.str(in, "nric") == null || Backend.str(in, "nric").isEmpty() ? null : claimant(b, r.me(), b.decrypt(Backend.str(in, "nric")));
            JsonObject d = Backend.obj("id", b.nextId("drafts"), "user_id", Backend.num(a, "id"), "type", type, "data_draft", Backend.str(in, "data_draft"),
                    "nric", nric, "documents", in.has("documents") && !in.get("documents").isJsonNull() ? in.get("documents") : new JsonArray());
            b.table("drafts").add(d);
            return Backend.obj("save", true, "error", null);
        });
        b.ops.put("getListDraft", r -> {
            List<JsonObject> mine = b.rows("drafts", "user_id", Backend.num(r.me(), "id"));
            if (Backend.str(r.vars, "type") != null) mine.removeIf(d -> !Backend.str(r.vars, "type").equals(Backend.str(d, "type")));
            return Backend.obj("listDraft", mine, "error", null);
        });
        b.ops.put("deleteDraft", r -> {
            JsonObject d = b.row("drafts", "id", Backend.num(r.vars, "draftId"));
            if (d == null || Backend.num(d, "user_id") != Backend.num(r.me(), "id")) throw new Backend.Fail("NOT_FOUND", "Draft not found");
            return Backend.obj("remove", b.table("drafts").remove(d), "error", null);
        });

        // eLOG, the hospital letter of guarantee
        b.ops.put("getLogType", r -> {
            r.me();
            return Backend.obj("log_type", b.table("log_types"), "error", null);
        });
        b.ops.put("checkEnableSubmitElog", r -> {
            JsonObject a = r.me();
            return Backend.obj("is_temp_disable_elog", Backend.flag(a, "_elog_disabled"), "elog_disable_message", Backend.str(a, "_elog_disabled_message"), "error", null);
        });
        b.ops.put("getElogHospital", r -> {
            r.me();
            JsonArray list = new JsonArray();
            for (JsonObject h : b.rows("hospitals", null, null))
                list.add(Backend.obj("Hospital", Backend.str(h, "Hospital"), "AcceptLOG", Backend.str(h, "AcceptLOG"), "Preferred", Backend.str(h, "Preferred")));
            return Backend.obj("listHospital", list, "error", null);
        });
        b.ops.put("getWilliamDataByIdentification", r -> {
            JsonObject m = member(b, r.me(), Backend.str(r.vars, "encrypted_NRIC"));
            JsonObject main = Backend.str(m, "main_account") == null || Backend.str(m, "main_account").isEmpty() ? m : b.account(Backend.num(m, "main_account"));
            return Backend.obj("employeeName", (Backend.str(main, "firstName") + " " + Backend.str(main, "lastName")).trim(), "policyEffectiveDate", "01/01/" + Calendar.getInstance().get(Calendar.YEAR), "error", null);
        });
        b.ops.put("getQuestionnaire", r -> {
            r.me();
            return Backend.obj("questionnaires", b.table("questionnaires"), "error", null);
        });
        b.ops.put("getListELOG", r -> {
            JsonObject m = member(b, r.me(), Backend.str(r.vars, "encrypted_NRIC"));
            JsonArray list = new JsonArray();
            for (JsonObject e : b.rows("elogs", "patient", Backend.str(m, "nric"))) list.add(elogView(e));
            return Backend.obj("listElog", list, "error", null);
        });
        b.ops.put("createELOG", r -> {
            JsonObject a = r.me(), in = r.in("input");
            if (Backend.flag(a, "_elog_disabled")) throw new Backend.Fail("INVALID_REQUEST", Backend.str(a, "_elog_disabled_message"));
            JsonObject e = checkElog(b, a, in);
            int id = b.nextId("elogs");
            e.addProperty("id", id);
            e.addProperty("eLoG_id", String.format("ELOG-%06d", id));
            e.addProperty("status", "Submitted");
            e.addProperty("createdon", daysAgo(0));
            b.table("elogs").add(e);
            return Backend.obj("create", Backend.obj("success", true, "success_message", "Your eLOG request " + Backend.str(e, "eLoG_id") + " has been submitted",
                    "eLoG_id", Backend.str(e, "eLoG_id"), "msg", null, "error", null));
        });
        b.ops.put("updateELOG", r -> {
            JsonObject a = r.me(), in = r.in("input");
            JsonObject e = b.row("elogs", "eLoG_id", Backend.str(in, "eLoG_id"));
            if (e == null || Backend.num(e, "account_id") != Backend.num(a, "id")) throw new Backend.Fail("NOT_FOUND", "eLOG not found");
            if (!"Pending Docs".equals(Backend.str(e, "status"))) throw new Backend.Fail("INVALID_REQUEST", "Only an eLOG waiting for documents can be changed");
            JsonObject changed = checkElog(b, a, in);
            for (String k : changed.keySet()) e.add(k, changed.get(k));
            e.addProperty("status", "Submitted");
            return Backend.obj("update", Backend.obj("success", true, "error", null), "error", null);
        });
        b.ops.put("generateFileURL", r -> {
            JsonObject e = b.row("elogs", "eLoG_id", Backend.str(r.vars, "eLoG_ID"));
            if (e == null || Backend.num(e, "account_id") != Backend.num(r.me(), "id")) throw new Backend.Fail("NOT_FOUND", "eLOG not found");
            String name = Backend.str(r.vars, "filename");
            boolean known = e.has("documents") && e.getAsJsonArray("documents").contains(new com.google.gson.JsonPrimitive(name));
            for (JsonElement f : e.has("_admin_files") ? e.getAsJsonArray("_admin_files") : new JsonArray()) known |= name.equals(Backend.str(f.getAsJsonObject(), "filename"));
            if (!known) throw new Backend.Fail("NOT_FOUND", "File not found");
            // a short-lived link for this caller's address
            String key = Long.toHexString(Double.doubleToLongBits(Math.random()));
            b.table("elog_links").add(Backend.obj("key", key, "elog", Backend.str(e, "eLoG_id"), "filename", name, "ip", Backend.str(r.vars, "clientIP")));
            return Backend.obj("PDF_URL", Backend.str(b.db, "base_url") + "elog-files/" + key + "/" + name.substring(name.lastIndexOf('/') + 1), "error", null);
        });

        // payout bank account
        b.ops.put("getlistBank", r -> {
            r.me();
            return Backend.obj("bank", b.table("banks"), "error", null);
        });
        b.ops.put("getlistBranchByBankCode", r -> {
            r.me();
            return Backend.obj("branch", b.rows("branches", "bank_code", Backend.str(r.vars, "bank_code")), "error", null);
        });
        b.ops.put("createAccountBank", r -> {
            JsonObject a = r.me(), in = r.in("input");
            if (b.row("bank_accounts", "account_id", Backend.num(a, "id")) != null) throw new Backend.Fail("EXISTED", "A bank account is already saved; remove it first");
            String no = Backend.str(in, "accountNo");
            if (no == null || !no.matches("[0-9-]{5,20}")) throw new Backend.Fail("INVALID_REQUEST", "Please enter a valid account number");
            JsonObject bank = b.row("banks", "code", Backend.str(in, "bankCode"));
            boolean branch = b.rows("branches", "bank_code", Backend.str(in, "bankCode")).stream().anyMatch(x -> Backend.str(x, "code").equals(Backend.str(in, "branchCode")));
            if (bank == null || !branch) throw new Backend.Fail("INVALID_REQUEST", "Unknown bank or branch");
            b.table("bank_accounts").add(Backend.obj("id", b.nextId("bank_accounts"), "account_id", Backend.num(a, "id"), "bankCode", Backend.str(in, "bankCode"),
                    "branchCode", Backend.str(in, "branchCode"), "accountNo", no.replace("-", "")));
            return Backend.obj("create", true, "error", null);
        });
        b.ops.put("deleteAccountBank", r -> {
            JsonObject acc = b.row("bank_accounts", "id", Backend.num(r.vars, "id"));
            if (acc == null || Backend.num(acc, "account_id") != Backend.num(r.me(), "id")) throw new Backend.Fail("NOT_FOUND", "Bank account not found");
            return Backend.obj("remove", b.table("bank_accounts").remove(acc), "error", null);
        });

        // My Plan: the plan of the member's company, as a file of this server
        b.ops.put("getPdfBusiness", r -> {
            JsonObject plan = b.row("plans", "business_id", Backend.num(r.me(), "business_id"));
            if (plan == null) throw new Backend.Fail("NOT_FOUND", "No plan is available for your account");
            return Backend.obj("pdf", Backend.str(b.db, "base_url") + Backend.str(plan, "pdf"), "error", null);
        });

        // benefit balances: the yearly limit less this year's claims that are not rejected
        b.ops.put("getMemberBenefitBalanceList", r -> {
            JsonObject a = r.me();
            Calendar c = Calendar.getInstance();
            String year = String.valueOf(c.get(Calendar.YEAR));
            JsonArray list = new JsonArray();
            for (JsonObject x : b.rows("benefits", "account_id", Backend.num(a, "id")))
                list.add(Backend.obj("n", Backend.str(x, "n"), "ptId", Backend.str(x, "ptId"), "c", Backend.str(x, "c"), "sd", "01/01/" + year, "ed", "31/12/" + year));
            return Backend.obj("benefitBalances", list, "startDate", "01/01/" + year, "endDate", "31/12/" + year, "error", null);
        });
        b.ops.put("getMemberBenefitBalanceDetail", r -> {
            JsonObject a = r.me(), x = null;
            for (JsonObject y : b.rows("benefits", "account_id", Backend.num(a, "id"))) if (Backend.str(y, "ptId").equals(Backend.str(r.vars, "providerTypeId"))) x = y;
            if (x == null) throw new Backend.Fail("NOT_FOUND", "Benefit not found");
            double used = 0;
            int year = Calendar.getInstance().get(Calendar.YEAR);
            for (JsonObject c : b.rows("claims", "account_id", Backend.num(a, "id"))) {
                Date day = parse(Backend.str(c, inpatient(c) ? "admissionDate" : "visitDate"), "d/M/yyyy");
                Calendar cd = Calendar.getInstance();
                cd.setTime(day);
                if (Backend.str(x, "kind").equals(Backend.str(c, "kind")) && cd.get(Calendar.YEAR) == year && !"Rejected".equals(Backend.str(c, "status")))
                    used += c.get("amount").getAsDouble();
            }
            double limit = x.get("limit").getAsDouble();
            return Backend.obj("balance", String.format(java.util.Locale.ENGLISH, "%.2f", Math.max(0, limit - used)),
                    "yearlyLimit", Backend.obj("name", "Yearly limit", "value", String.format(java.util.Locale.ENGLISH, "%.2f", limit)),
                    "combinedLimits", new JsonArray(), "r", Backend.str(x, "r"), "error", null);
        });
    }

    /** The caller or a dependant, named by an encrypted NRIC. */
    static JsonObject member(Backend b, JsonObject a, String encrypted) {
        String nric = claimant(b, a, b.decrypt(encrypted));
        for (JsonObject m : family(b, a)) if (nric.equals(Backend.str(m, "nric"))) return m;
        throw new Backend.Fail("INVALID_REQUEST", "This patient is not in your family");
    }

    /** The checks of an eLOG request; answers the fields to store. */
    static JsonObject checkElog(Backend b, JsonObject a, JsonObject in) {
        JsonObject type = b.row("log_types", "value", Backend.str(in, "LOG_type"));
        if (type == null) throw new Backend.Fail("INVALID_REQUEST", "Please choose the type of LOG");
        for (String k : new String[]{"patientName", "email", "hospital", "dateFrom", "diagnosis"})
            if (Backend.str(in, k) == null || Backend.str(in, k).trim().isEmpty()) throw new Backend.Fail("INVALID_REQUEST", "Please fill in " + k);
        if ("PAOS".equals(Backend.str(type, "value")) && (Backend.str(in, "approxCost") == null || Backend.str(in, "approxCost").isEmpty()))
            throw new Backend.Fail("INVALID_REQUEST", "Please give the approximate cost");
        if (b.row("hospitals", "Hospital", Backend.str(in, "hospital")) == null) throw new Backend.Fail("INVALID_REQUEST", "This hospital does not accept a LOG");
        JsonObject e = in.deepCopy();
        e.remove("nric");
        e.addProperty("account_id", Backend.num(a, "id"));
        e.addProperty("patient", claimant(b, a, b.decrypt(Backend.str(in, "nric"))));
        return e;
    }

    static JsonObject elogView(JsonObject e) {
        JsonObject v = e.deepCopy();
        // the requested date is the admission date
        v.addProperty("admissionDate", Backend.str(e, "dateFrom"));
        JsonArray files = new JsonArray();
        for (JsonElement f : e.has("_admin_files") ? e.getAsJsonArray("_admin_files") : new JsonArray())
            files.add(Backend.obj("filename", Backend.str(f.getAsJsonObject(), "filename"), "originalname", Backend.str(f.getAsJsonObject(), "originalname")));
        v.add("filesV2", files);
        return v;
    }

    /** The claimant a claim call names (the caller or a dependant), from the encrypted NRIC. */
    static JsonObject claimant(Backend b, Backend.Req r) {
        JsonObject a = r.me();
        String nric = b.decrypt(Backend.str(r.vars, "nric")).trim();
        for (JsonObject m : family(b, a)) if (nric.equalsIgnoreCase(Backend.str(m, "nric"))) return m;
        throw new Backend.Fail("INVALID_REQUEST", "This claimant is not in your family");
    }

    /** The NRIC of the caller or a dependant, as stored. */
    static String claimant(Backend b, JsonObject a, String nric) {
        for (JsonObject m : family(b, a)) if (nric.trim().equalsIgnoreCase(Backend.str(m, "nric"))) return Backend.str(m, "nric");
        throw new Backend.Fail("INVALID_REQUEST", "This claimant is not in your family");
    }

    /** The member and the dependants. */
    static List<JsonObject> family(Backend b, JsonObject a) {
        List<JsonObject> all = b.rows("accounts", "main_account", Backend.num(a, "id"));
        all.add(0, a);
        return all;
    }

    static JsonObject addClaim(Backend b, Backend.Req r, String kind) {
        JsonObject m = claimant(b, r), in = r.in("input");
        JsonObject a = r.me();
        double amount = in.has("amount") && !in.get("amount").isJsonNull() ? in.get("amount").getAsDouble() : 0;
        if (amount <= 0) throw new Backend.Fail("INVALID_REQUEST", "The amount must be more than 0");
        String receipt = Backend.str(in, "receiptNo");
        if (receipt != null && receipt.length() > 50) throw new Backend.Fail("INVALID_REQUEST", "The invoice number is too long");
        String day = Backend.str(in, "outpatient".equals(kind) ? "visitDate" : "admissionDate");
        if (day == null || parse(day, "d/M/yyyy").after(new Date())) throw new Backend.Fail("INVALID_REQUEST", "Please give a date that is not in the future");
        if ("Bank".equals(Backend.str(in, "paymentMethod")) && b.row("bank_accounts", "account_id", Backend.num(a, "id")) == null)
            throw new Backend.Fail("INVALID_REQUEST", "Please add a bank account first");
        int id = b.nextId("claims");
        JsonObject c = in.deepCopy();
        c.addProperty("id", id);
        c.addProperty("account_id", Backend.num(a, "id"));
        c.addProperty("member_id", Backend.num(m, "id"));
        c.addProperty("kind", kind);
        c.addProperty("status", "Submitted");
        c.addProperty("groupCode", Backend.str(r.vars, "groupCode"));
        c.addProperty("policyNo", Backend.str(r.vars, "policyNo"));
        c.addProperty("transactionNo", ("outpatient".equals(kind) ? "OP-" : "IP-") + String.format("%06d", id));
        c.addProperty("submissionDate", daysAgo(0));
        b.table("claims").add(c);
        return Backend.obj("outpatient".equals(kind) ? "outpatientClaim" : "inpatientClaim",
                Backend.obj("transactionNo", Backend.str(c, "transactionNo"), "memberRecordId", String.valueOf(Backend.num(m, "id")), "programName", Backend.str(c, "groupCode")), "error", null);
    }

    /** The caller's claim that a call names by transaction number (and kind, if given). */
    static JsonObject myClaim(Backend b, Backend.Req r, String kind) {
        JsonObject m = claimant(b, r);
        JsonObject c = b.row("claims", "transactionNo", Backend.str(r.vars, "transactionNo"));
        if (c == null || Backend.num(c, "member_id") != Backend.num(m, "id") || kind != null && !kind.equals(Backend.str(c, "kind")))
            throw new Backend.Fail("NOT_FOUND", "Claim not found");
        return c;
    }

    /** Only a claim nobody has looked at yet may change or go. */
    static JsonObject submitted(JsonObject c) {
        if (!"Submitted".equals(Backend.str(c, "status"))) throw new Backend.Fail("INVALID_REQUEST", "This claim is already being processed");
        return c;
    }

    static boolean updateClaim(Backend b, Backend.Req r, String kind) {
        JsonObject c = submitted(myClaim(b, r, kind)), in = r.in("input");
        if (in.has("amount") && !in.get("amount").isJsonNull() && in.get("amount").getAsDouble() <= 0) throw new Backend.Fail("INVALID_REQUEST", "The amount must be more than 0");
        for (String k : in.keySet()) if (!in.get(k).isJsonNull()) c.add(k, in.get(k));
        return true;
    }

    static JsonObject claimDetail(Backend b, JsonObject c) {
        JsonObject m = b.account(Backend.num(c, "member_id")), v = c.deepCopy();
        v.addProperty("name", (Backend.str(m, "firstName") + " " + Backend.str(m, "lastName")).trim());
        v.addProperty("nric", Backend.str(m, "nric"));
        v.addProperty("memberRecordId", String.valueOf(Backend.num(m, "id")));
        v.add("originalAmount", Backend.obj("amount", c.get("amount"), "currency", Backend.str(c, "currency")));
        v.add("claimableAmount", c.get("amount"));
        v.addProperty("payableAmount", "Approved".equals(Backend.str(c, "status")) ? c.get("amount").getAsDouble() : 0);
        return v;
    }

    /** Checks the gate's code and opens the gate of that screen for a while. */
    static boolean passGate(Backend b, JsonObject a, JsonObject vars) {
        try {
            b.useOtp(Backend.num(a, "id"), Integer.parseInt(String.valueOf(Backend.str(vars, "code")).trim()));
        } catch (Backend.Fail | NumberFormatException e) {
            return false;
        }
        a.addProperty("_visit_" + Backend.str(vars, "type"), System.currentTimeMillis());
        return true;
    }

    static boolean inpatient(JsonObject c) { return "inpatient".equals(Backend.str(c, "kind")); }

    /** A stored claim in the history's short shape. */
    static JsonObject record(Backend b, JsonObject c) {
        JsonObject m = b.account(Backend.num(c, "member_id"));
        JsonArray diagnosis = new JsonArray();
        String d = Backend.str(c, inpatient(c) ? "reasonForTreatment" : "diagnosisTextFromMember");
        if (d != null) diagnosis.add(d);
        return Backend.obj("t", inpatient(c) ? 2 : 3, "n", (Backend.str(m, "firstName") + " " + Backend.str(m, "lastName")).trim(), "ic", Backend.str(m, "nric"),
                "vd", Backend.str(c, "visitDate"), "ad", Backend.str(c, "admissionDate"), "dd", Backend.str(c, "dischargeDate"), "d", diagnosis,
                "p", Backend.str(c, "providerName"), "ia", c.get("amount"), "ca", c.get("amount"), "pa", "Approved".equals(Backend.str(c, "status")) ? c.get("amount") : null,
                "c", Backend.str(c, "currency"), "s", Backend.str(c, "status"), "pi", Backend.str(c, "pendingInsurer"), "tx", Backend.str(c, "transactionNo"),
                "vn", String.valueOf(Backend.num(c, "id")), "vid", String.valueOf(Backend.num(c, "id")), "pt", Backend.str(c, "kind"));
    }

    static JsonObject bankView(Backend b, JsonObject acc) {
        JsonObject bank = b.row("banks", "code", Backend.str(acc, "bankCode"));
        JsonObject branch = null;
        for (JsonObject x : b.rows("branches", "bank_code", Backend.str(acc, "bankCode"))) if (Backend.str(x, "code").equals(Backend.str(acc, "branchCode"))) branch = x;
        return Backend.obj("id", Backend.num(acc, "id"), "accountNo", Backend.str(acc, "accountNo"), "user_email", Backend.str(b.account(Backend.num(acc, "account_id")), "email"),
                "bank", bank, "branch", branch);
    }

    static String daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -days);
        return new SimpleDateFormat("dd/MM/yyyy").format(c.getTime());
    }

    static Date parse(String s, String format) {
        try {
            SimpleDateFormat f = new SimpleDateFormat(format);
            f.setLenient(false);
            return s == null ? null : f.parse(s);
        } catch (ParseException e) {
            throw new Backend.Fail("INVALID_REQUEST", "Invalid date: " + s);
        }
    }
    // region REST: claim documents and the static files the claim screens show

    /**
     * claim/attachments: GET lists a claim's documents, GET /{id} answers one file, POST (multipart
     * groupCode, memberRecordId, transactionNo, file) adds one (204), DELETE /{id} removes one (204).
     */
    static void attachments(Backend b, HttpExchange ex) throws IOException {
        String[] path = ex.getRequestURI().getPath().split("/");
        String id = path.length > 3 ? path[3] : null, method = ex.getRequestMethod();
        byte[] body = Backend.readAll(ex.getRequestBody());
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        synchronized (b) {
            try {
                Map<String, String> q = new HashMap<>();
                for (String k : new String[]{"groupCode", "transactionNo", "memberRecordId"}) q.put(k, StubServer.query(ex, k));
                Map<String, byte[]> parts = new HashMap<>();
                String fileName = "POST".equals(method) ? multipart(ex.getRequestHeaders().getFirst("Content-Type"), body, parts) : null;
                if (fileName != null) for (String k : q.keySet()) q.put(k, new String(parts.getOrDefault(k, new byte[0]), StandardCharsets.UTF_8));
                JsonObject c = b.row("claims", "transactionNo", q.get("transactionNo"));
                // the claims service knows a claim by its transaction number and member record, not by a session
                if (c == null || !String.valueOf(Backend.num(c, "member_id")).equals(q.get("memberRecordId")))
                    throw new Backend.Fail("NOT_FOUND", "Claim not found");
                if (!c.has("attachments")) c.add("attachments", new JsonArray());
                JsonArray files = c.getAsJsonArray("attachments");
                JsonObject file = null;
                for (JsonElement e : files) if (id != null && id.equals(Backend.str(e.getAsJsonObject(), "filename"))) file = e.getAsJsonObject();
                if ("POST".equals(method)) {
                    if (fileName == null || parts.get("file").length == 0) throw new Backend.Fail("INVALID_REQUEST", "No file was sent");
                    if ("Approved".equals(Backend.str(c, "status")) || "Rejected".equals(Backend.str(c, "status"))) throw new Backend.Fail("INVALID_REQUEST", "This claim is closed");
                    file = Backend.obj("filename", Backend.str(c, "transactionNo") + "-" + (files.size() + 1) + "-" + System.nanoTime() % 100000,
                            "original_filename", fileName, "source", "member", "_data", Base64.getEncoder().encodeToString(parts.get("file")));
                    files.add(file);
                    status = 204;
                    out = new byte[0];
                } else if ("GET".equals(method) && id == null) {
                    JsonArray list = new JsonArray();
                    for (JsonElement e : files) list.add(Backend.obj("filename", Backend.str(e.getAsJsonObject(), "filename"),
                            "original_filename", Backend.str(e.getAsJsonObject(), "original_filename"), "source", Backend.str(e.getAsJsonObject(), "source")));
                    out = list.toString().getBytes(StandardCharsets.UTF_8);
                } else if (file == null) {
                    throw new Backend.Fail("NOT_FOUND", "File not found");
                } else if ("GET".equals(method)) {
                    out = Base64.getDecoder().decode(Backend.str(file, "_data"));
                    String guessed = java.net.URLConnection.guessContentTypeFromName(Backend.str(file, "original_filename"));
                    type = guessed == null ? "application/octet-stream" : guessed;
                } else if ("DELETE".equals(method)) {
                    files.remove(file);
                    status = 204;
                    out = new byte[0];
                } else throw new Backend.Fail("INVALID_REQUEST", "Unsupported method");
            } catch (Backend.Fail f) {
                status = "NOT_FOUND".equals(f.code) ? 404 : "UNAUTHORIZED".equals(f.code) ? 401 : 400;
                out = Backend.obj("error", Backend.obj("code", f.code, "msg", f.getMessage())).toString().getBytes(StandardCharsets.UTF_8);
            }
        }
        send(ex, status, type, out);
    }

    /** Splits a multipart body into its parts by name; answers the file part's file name (null if none). */
    static String multipart(String contentType, byte[] body, Map<String, byte[]> parts) {
        if (contentType == null || !contentType.contains("boundary=")) return null;
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        String text = new String(body, StandardCharsets.ISO_8859_1), fileName = null;
        for (int at = text.indexOf(boundary); at >= 0; ) {
            int next = text.indexOf(boundary, at + boundary.length()), head = text.indexOf("\r\n\r\n", at);
            if (next < 0 || head < 0 || head > next) break;
            String headers = text.substring(at, head);
            int n = headers.indexOf("name=\""), fn = headers.indexOf("filename=\"");
            if (n >= 0) {
                String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
                parts.put(fn >= 0 ? "file" : name, java.util.Arrays.copyOfRange(body, head + 4, next - 2));
                if (fn >= 0) fileName = headers.substring(fn + 10, headers.indexOf('"', fn + 10));
            }
            at = next;
        }
        return fileName;
    }

    /** elog-files/KEY/NAME: a file of an eLOG, through a link made by generateFileURL, with its name and size in a header. */
    static void elogFile(Backend b, HttpExchange ex) throws IOException {
        String[] path = ex.getRequestURI().getPath().split("/");
        byte[] out = null;
        String name = null;
        synchronized (b) {
            JsonObject link = path.length > 2 ? b.row("elog_links", "key", path[2]) : null;
            JsonObject e = link == null ? null : b.row("elogs", "eLoG_id", Backend.str(link, "elog"));
            if (e != null) {
                String wanted = Backend.str(link, "filename");
                for (JsonElement f : e.has("_admin_files") ? e.getAsJsonArray("_admin_files") : new JsonArray())
                    if (wanted.equals(Backend.str(f.getAsJsonObject(), "filename"))) {
                        out = Base64.getDecoder().decode(Backend.str(f.getAsJsonObject(), "_data"));
                        name = Backend.str(f.getAsJsonObject(), "originalname");
                    }
                JsonObject up = b.row("files", "url", wanted);
                if (out == null && up != null) {
                    out = Files.readAllBytes(Paths.get(Backend.str(up, "path")));
                    name = Backend.str(up, "name");
                }
            }
        }
        if (out != null) ex.getResponseHeaders().set("Dropbox-Api-Result", Backend.obj("name", name, "size", out.length).toString());
        send(ex, out == null ? 404 : 200, "application/octet-stream", out == null ? new byte[0] : out);
    }

    /** static/NAME: the files the screens show, e.g. the claim, plan and guide PDFs (stubs/resources/stubserver/static). */
    static void staticFile(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/static/".length());
        byte[] out = null;
        if (name.matches("[A-Za-z0-9_.+()-]+")) {
            try (InputStream in = ClaimOps.class.getResourceAsStream("/stubserver/static/" + name)) {
                if (in != null) out = Backend.readAll(in);
                else if (Files.exists(Paths.get("stubs/resources/stubserver/static", name))) out = Files.readAllBytes(Paths.get("stubs/resources/stubserver/static", name));
            }
        }
        String type = java.net.URLConnection.guessContentTypeFromName(name);
        send(ex, out == null ? 404 : 200, type == null ? "application/octet-stream" : type, out == null ? new byte[0] : out);
    }

    static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, status == 204 ? -1 : out.length);
        try (OutputStream o = ex.getResponseBody()) { if (status != 204) o.write(out); }
    }

    // endregion
}
