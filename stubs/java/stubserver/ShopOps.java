// Stand-in for the app's backend: the operations of cards, e-wallet, marketplace, medication, rewards and eCard.
// Cards are kept per account without their full number; payments by card or e-wallet are written
// to the "payments" table, which the card and wallet histories read.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.List;

public final class ShopOps {
    private ShopOps() { }

    static void register(Backend b) {
        b.seed("shop.json");
        registerEcard(b);
        registerRewards(b);
        registerMembership(b);
        registerMedication(b);

        // cards
        b.ops.put("createValidateUserCard", r -> {
            JsonObject me = r.me(), card = r.in("card");
            String number = String.valueOf(Backend.str(card, "id")).replaceAll("\\s", "");
            String brand = brand(number);
            if (brand == null) throw new Backend.Fail("INVALID_CARD", "Your card number is incorrect.");
            String cvc = Backend.str(card, "cvc");
            if (cvc == null || !cvc.matches("\\d{3,4}")) throw new Backend.Fail("INVALID_CVC", "Your card's security code is invalid.");
            // the month comes as the 0-based position of the app's month list
            int month = Backend.num(card, "expiryMonth"), year = Backend.num(card, "expiryYear");
            Calendar now = Calendar.getInstance();
            if (month < 0 || month > 11 || year * 12 + month <= now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH))
                throw new Backend.Fail("EXPIRED_CARD", "Your card has expired.");
            List<JsonObject> mine = b.rows("cards", "account_id", Backend.num(me, "id"));
            boolean isDefault = mine.isEmpty() || Backend.flag(r.vars, "is_default");
            if (isDefault) for (JsonObject c : mine) c.addProperty("default", false);
            int id = cardId(b);
            JsonObject c = Backend.obj("id", "**** **** **** " + number.substring(number.length() - 4), "_id", id,
                    "cardId", "card_" + id, "account_id", Backend.num(me, "id"), "type", brand, "default", isDefault,
                    "name", Backend.str(card, "name"), "expire_date", String.format("%02d/%d", month + 1, year));
            b.table("cards").add(c);
            return Backend.obj("card", c, "error", null);
        });
        b.ops.put("getUserPaymentCards", r -> Backend.obj("cards", b.rows("cards", "account_id", Backend.num(r.me(), "id")), "error", null));
        b.ops.put("changeCardDefault", r -> {
            JsonObject c = myCard(b, r);
            for (JsonObject o : b.rows("cards", "account_id", Backend.num(r.me(), "id"))) o.addProperty("default", o == c);
            return Backend.obj("success", true, "error", null);
        });
        b.ops.put("deleteUserCard", r -> {
            JsonObject c = myCard(b, r);
            b.table("cards").remove(c);
            List<JsonObject> left = b.rows("cards", "account_id", Backend.num(r.me(), "id"));
            if (Backend.flag(c, "default") && !left.isEmpty()) left.get(0).addProperty("default", true);
            return Backend.obj("card", c, "error", null);
        });
        b.ops.put("getListHistoryByCard", r -> history(b, r, "card"));
        b.ops.put("getListHistoryByWallet", r -> history(b, r, "ewallet"));

        // e-wallet top-up: the default card is charged and the balance raised
        b.ops.put("holdBalance", r -> {
            JsonObject me = r.me();
            double amount = r.vars.has("amount") ? r.vars.get("amount").getAsDouble() : 0;
            if (amount <= 0) throw new Backend.Fail("INVALID_AMOUNT", "Please enter an amount above 0");
            charge(b, me, "card", amount, "Top up eWallet", "Top up of your eWallet");
            me.addProperty("balance", round(dbl(me, "balance") + amount));
            pay(b, me, "ewallet", amount, "Top up eWallet", "Paid in by card");
            return Backend.obj("success", true, "error", null);
        });

        // marketplace: categories, products by type_drug, carts of one row a unit
        b.ops.put("getMarketPlaceDrugCategory", r -> {
            r.me();
            String type = Backend.str(r.vars, "type_category"), name = Backend.str(r.vars, "category_name");
            JsonArray list = new JsonArray();
            for (JsonObject c : b.rows("drug_categories", null, null))
                if ((type == null || type.isEmpty() || type.equals(Backend.str(c, "type_category")))
                        && (name == null || Backend.str(c, "title").toLowerCase().contains(name.toLowerCase()))) list.add(c);
            return page(list, Backend.num(r.vars, "page"), Backend.num(r.vars, "limit"), "listCategory");
        });
        Backend.Op products = r -> {
            r.me();
            String type = Backend.str(r.vars, "type_drug"), search = Backend.str(r.vars, "search");
            JsonArray cats = new JsonArray();
            JsonElement c = r.vars.get("category_id");
            if (c != null && c.isJsonArray()) cats = c.getAsJsonArray();
            else if (c != null && !c.isJsonNull() && c.getAsInt() != 0) cats.add(c);
            JsonArray list = new JsonArray();
            for (JsonObject d : b.rows("drugs", "type_drug", type == null || type.isEmpty() ? "OTC" : type))
                if ((cats.size() == 0 || cats.contains(d.get("category_id")))
                        && (search == null || (Backend.str(d, "title") + " " + Backend.str(d, "short_description")).toLowerCase().contains(search.toLowerCase())))
                    list.add(d);
            if ("price_low".equals(Backend.str(r.vars, "sort_by"))) sort(list, "price", false);
            else if ("price_high".equals(Backend.str(r.vars, "sort_by"))) sort(list, "price", true);
            else sort(list, "sold", true);
            return page(list, Backend.num(r.vars, "page"), Backend.num(r.vars, "limit"), "listProduct");
        };
        b.ops.put("searchMarketPlaceDrugProduct", products);
        b.ops.put("getMarketPlaceDrugProduct", products);
        b.ops.put("getMarketPlaceDrugDetail", r -> {
            r.me();
            return Backend.obj("product", drug(b, Backend.num(r.vars, "market_place_drug_id")), "error", null);
        });
        b.ops.put("addProductCart", r -> {
            JsonObject me = r.me(), d = drug(b, Backend.num(r.vars, "market_place_drug_id"));
            if (!Backend.flag(d, "available")) throw new Backend.Fail("INVALID_REQUEST", "This product is out of stock");
            b.table("cart").add(Backend.obj("id", b.nextId("cart"), "account_id", Backend.num(me, "id"), "drug_id", Backend.num(d, "id")));
            return Backend.obj("add", true, "error", null);
        });
        b.ops.put("getProductCart", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : b.rows("cart", "account_id", Backend.num(r.me(), "id"))) list.add(drug(b, Backend.num(c, "drug_id")));
            return Backend.obj("listProduct", list, "error", null);
        });
        b.ops.put("removeProductCart", r -> {
            int drug = Backend.num(r.vars, "market_place_drug_id");
            for (JsonObject c : b.rows("cart", "account_id", Backend.num(r.me(), "id")))
                if (Backend.num(c, "drug_id") == drug) { b.table("cart").remove(c); return Backend.obj("remove", true, "error", null); }
            throw new Backend.Fail("INVALID_REQUEST", "This product is not in your cart");
        });
        b.ops.putIfAbsent("checkCBD", r -> {
            r.me();
            return Backend.obj("is_cbd", cbd(b, Backend.str(r.vars, "postal_code")), "error", null);
        });
        b.ops.putIfAbsent("checkPromoCodeTeleconsult", r -> {
            r.me();
            JsonObject p = promo(b, Backend.str(r.vars, "promo_code"));
            // a wrong code answers no promo_code: the checkout reads that as refused
            if (!Backend.flag(p, "valid")) throw new Backend.Fail("INVALID_REQUEST", Backend.str(p, "message"));
            return Backend.obj("promo_code", p, "error", null);
        });
        b.ops.putIfAbsent("getAllClinic", r -> {
            r.me();
            JsonArray list = new JsonArray();
            for (JsonObject c : b.rows("clinics", null, null))
                list.add(Backend.obj("id", Backend.num(c, "id"), "name", Backend.str(c, "name"), "address", Backend.str(c, "address"),
                        "house_number", Backend.str(c, "postal_code"), "mobile", Backend.str(c, "phone"), "description", Backend.str(c, "opening_hours"),
                        "geo_latitude", c.get("lat"), "geo_longitude", c.get("lng"), "doctor", ""));
            return Backend.obj("clinic", list, "error", null);
        });
        // the order is priced as the app prices it: medicines, delivery (none in the CBD or for
        // self-collection), promo code, then GST; a total above 0 is paid by card or e-wallet
        b.ops.put("confirmPurcharseDrug", r -> {
            JsonObject me = r.me(), in = r.in("input");
            try {
                String pick = Backend.str(in, "pick_type");
                JsonObject delivery = in.has("delivery") && in.get("delivery").isJsonObject() ? in.getAsJsonObject("delivery") : null;
                if ("self_collection".equals(pick) && b.row("clinics", "id", Backend.num(in, "clinic_id")) == null)
                    throw new Backend.Fail("INTERNAL_ERROR", "Please choose a clinic for self-collection");
                if ("home_delivery".equals(pick) && (delivery == null || Backend.str(delivery, "address") == null || Backend.str(delivery, "address").isEmpty()))
                    throw new Backend.Fail("INTERNAL_ERROR", "Please enter a delivery address");
                JsonArray items = in.has("list_drug") && in.get("list_drug").isJsonArray() ? in.getAsJsonArray("list_drug") : new JsonArray();
                if (items.size() == 0) throw new Backend.Fail("INTERNAL_ERROR", "Your order is empty");
                double medication = 0;
                JsonArray lines = new JsonArray();
                for (JsonElement e : items) {
                    JsonObject d = drug(b, Backend.num(e.getAsJsonObject(), "drug_id"));
                    int amount = Backend.num(e.getAsJsonObject(), "amount");
                    if (amount < 1 || !Backend.flag(d, "available")) throw new Backend.Fail("INTERNAL_ERROR", Backend.str(d, "title") + " cannot be ordered");
                    medication += dbl(d, "price") * amount;
                    lines.add(Backend.obj("drug_id", Backend.num(d, "id"), "title", Backend.str(d, "title"), "price", dbl(d, "price"), "amount", amount));
                }
                double fee = "home_delivery".equals(pick) && !cbd(b, Backend.str(delivery, "postcode")) ? dbl(me, "delivery_fee") : 0;
                double total = discounted(b, Backend.str(in, "promo_code"), medication, fee) * (1 + dbl(me, "gst_percentage") / 100);
                total = Math.max(0, round(total));
                charge(b, me, Backend.str(in, "type_payment"), total, "Marketplace order", lines.size() + " item(s)");
                if (Backend.flag(in, "is_cart"))
                    for (JsonElement e : lines) for (int i = 0; i < Backend.num(e.getAsJsonObject(), "amount"); i++)
                        for (JsonObject c : b.rows("cart", "account_id", Backend.num(me, "id")))
                            if (Backend.num(c, "drug_id") == Backend.num(e.getAsJsonObject(), "drug_id")) { b.table("cart").remove(c); break; }
                for (JsonElement e : lines) { JsonObject d = drug(b, Backend.num(e.getAsJsonObject(), "drug_id")); d.addProperty("sold", Backend.num(d, "sold") + Backend.num(e.getAsJsonObject(), "amount")); }
                b.table("orders").add(Backend.obj("id", b.nextId("orders"), "account_id", Backend.num(me, "id"), "items", lines,
                        "pick_type", pick, "delivery", delivery, "clinic_id", Backend.num(in, "clinic_id"), "total", total,
                        "type_payment", Backend.str(in, "type_payment"), "created_at", String.valueOf(System.currentTimeMillis())));
                return Backend.obj("confirm", true, "error", null);
            } catch (Backend.Fail f) {
                throw "ERROR_PAY".equals(f.code) ? f : new Backend.Fail("INTERNAL_ERROR", f.getMessage());
            }
        });
    }

    static void registerEcard(Backend b) {
        // eCard: the GP fee is held on the card on file before the eCard is issued
        b.ops.put("getGpFee", r -> {
            r.me();
            return Backend.obj("gp_fee", dbl(b.db.getAsJsonObject("ecard_config"), "gp_fee"), "error", null);
        });
        b.ops.put("holdMoneyEcard", r -> {
            JsonObject me = r.me();
            if (Backend.str(me, "nric") == null || Backend.str(me, "nric").isEmpty()) throw new Backend.Fail("NRIC_NOT_EXIST", "Please add your NRIC first");
            if (b.rows("cards", "account_id", Backend.num(me, "id")).isEmpty()) throw new Backend.Fail("ERROR_PAY", "Please add a payment card");
            b.table("holds").add(Backend.obj("id", b.nextId("holds"), "account_id", Backend.num(me, "id"),
                    "amount", dbl(b.db.getAsJsonObject("ecard_config"), "gp_fee"), "time", String.valueOf(System.currentTimeMillis())));
            me.addProperty("is_ecard", true);
            me.addProperty("reset_hold", false);
            return Backend.obj("success", true, "error", null);
        });
        b.ops.put("activeEcard", r -> {
            JsonObject me = r.me();
            if (!Backend.flag(me, "is_ecard")) throw new Backend.Fail("INVALID_REQUEST", "Please get your eCard first");
            me.addProperty("ecard_active", true);
            me.addProperty("_ecard_time", String.valueOf(System.currentTimeMillis()));
            return Backend.obj("success", true, "error", null);
        });
        // an Income account's eCard asks first that the family's main policyholder's plan is in force
        b.ops.put("checkMainPhValidIncome", r -> {
            JsonObject me = r.me(), main = FamilyOps.isDependant(me) ? b.account(Integer.parseInt(FamilyOps.mainOf(me))) : me;
            if (!Backend.flag(main, "valid_member")) throw new Backend.Fail("INVALID_MAIN_PH", "The main policyholder's plan is not in force, so the eCard cannot be used.");
            return Backend.obj("valid", true, "error", null);
        });
        // a dependant's eCard: the fee held on the holder's card, then the card activated; the eCard screen shows both steps
        b.ops.put("holdMoneyEcardDependent", r -> {
            JsonObject me = r.me(), dep = dependant(b, me, Backend.str(r.vars, "nric"));
            if (b.rows("cards", "account_id", Backend.num(me, "id")).isEmpty()) throw new Backend.Fail("ERROR_PAY", "Please add a payment card");
            b.table("holds").add(Backend.obj("id", b.nextId("holds"), "account_id", Backend.num(me, "id"), "dependent_id", Backend.num(dep, "id"),
                    "amount", dbl(b.db.getAsJsonObject("ecard_config"), "gp_fee"), "time", String.valueOf(System.currentTimeMillis())));
            dep.addProperty("is_ecard", true);
            return Backend.obj("success", true, "error", null);
        });
        b.ops.put("activeEcardDependent", r -> {
            JsonObject dep = dependant(b, r.me(), Backend.str(r.vars, "nric"));
            if (!Backend.flag(dep, "is_ecard")) throw new Backend.Fail("INVALID_REQUEST", "Please get this eCard first");
            dep.addProperty("ecard_active", true);
            dep.addProperty("_ecard_time", String.valueOf(System.currentTimeMillis()));
            return Backend.obj("success", true, "error", null);
        });
        Backend.Op ecard = b.ops.get("getEcardDetailNew");
        if (ecard != null) b.ops.put("getEcardDetailNew", r -> {
            JsonObject o = ecard.run(r).getAsJsonObject();
            for (JsonElement e : o.has("dependent") ? o.getAsJsonArray("dependent") : new JsonArray()) {
                JsonObject d = e.getAsJsonObject(), dep = b.account(Backend.num(d, "dependent_id"));
                d.addProperty("status", Backend.flag(dep, "is_ecard"));
                d.addProperty("is_ecard_active", Backend.flag(dep, "ecard_active"));
            }
            return o;
        });
        // the consultation fee held before a teleconsult, on the card or the e-wallet
        b.ops.putIfAbsent("preAuthPayment", r -> {
            JsonObject me = r.me();
            double fee = dbl(me, "consultation_fee");
            boolean pay = "ewallet".equals(Backend.str(r.vars, "type_payment")) ? dbl(me, "balance") >= fee
                    : !b.rows("cards", "account_id", Backend.num(me, "id")).isEmpty();
            if (pay) b.table("holds").add(Backend.obj("id", b.nextId("holds"), "account_id", Backend.num(me, "id"), "amount", fee,
                    "type_payment", Backend.str(r.vars, "type_payment"), "time", String.valueOf(System.currentTimeMillis())));
            return Backend.obj("pay", pay, "error", null);
        });
        // a clinic's QR code opens a visit for the card holder or a dependant with an active eCard
        b.ops.put("addNewOpenVisit", r -> {
            JsonObject me = r.me(), in = r.in("input");
            JsonObject code = b.row("clinic_codes", "code", Backend.str(in, "clinic_master_code"));
            if (code == null) throw new Backend.Fail("INVALID_REQUEST", "This QR code is not a clinic's code");
            int who = Backend.num(in, "dependent_id") > 0 ? Backend.num(in, "dependent_id") : Backend.num(me, "id");
            JsonObject patient = b.family(me, who);
            String nric = Backend.str(in, "identification");
            String plain = nric == null || nric.isEmpty() ? "" : b.decrypt(nric).trim();
            if (!plain.isEmpty() && !plain.equalsIgnoreCase(Backend.str(patient, "nric")))
                throw new Backend.Fail("INVALID_NRIC", "The identification does not match");
            if (!Backend.flag(patient, "ecard_active")) throw new Backend.Fail("INVALID_REQUEST", "Please activate the eCard first");
            b.table("open_visits").add(Backend.obj("id", b.nextId("open_visits"), "account_id", who, "clinic_id", Backend.num(code, "clinic_id"),
                    "time", String.valueOf(System.currentTimeMillis())));
            return Backend.obj("success", true, "error", null);
        });
    }

    /** The caller's dependant with that NRIC (sent encrypted). */
    static JsonObject dependant(Backend b, JsonObject me, String nric) {
        String plain = nric == null || nric.isEmpty() ? "" : b.decrypt(nric).trim();
        for (JsonObject d : b.rows("accounts", "main_account", Backend.num(me, "id")))
            if (!plain.isEmpty() && plain.equalsIgnoreCase(Backend.str(d, "nric"))) return d;
        throw new Backend.Fail("INVALID_NRIC", "This is not one of your dependants");
    }

    static void registerRewards(Backend b) {
        // rewards: redeeming takes the reward's points and one of its codes
        b.ops.put("getListRewardCategory", r -> {
            r.me();
            return Backend.obj("rewards_category", b.table("reward_categories"), "error", null);
        });
        b.ops.put("getListRewardOfCategory", r -> {
            r.me();
            return Backend.obj("rewards", b.rows("rewards", "category_slug", Backend.str(r.vars, "category_slug")), "error", null);
        });
        b.ops.put("getListRedeemOfCategory", r -> {
            int me = Backend.num(r.me(), "id");
            JsonArray list = new JsonArray();
            for (JsonObject w : b.rows("rewards", "category_slug", Backend.str(r.vars, "category_slug")))
                if (redeemed(b, me, Backend.str(w, "pk")) != null) list.add(w);
            return Backend.obj("rewards", list, "error", null);
        });
        b.ops.put("getRewardDetail", r -> {
            JsonObject w = reward(b, Backend.str(r.vars, "pk")).deepCopy();
            w.add("redeemedDetails", redeemed(b, Backend.num(r.me(), "id"), Backend.str(w, "pk")));
            return Backend.obj("rewardDetail", w, "error", null);
        });
        b.ops.put("getRewardRedeem", r -> {
            JsonObject me = r.me(), w = reward(b, Backend.str(r.vars, "pk"));
            String nric = Backend.str(r.vars, "nric");
            if (nric == null || !b.decrypt(nric).trim().equalsIgnoreCase(Backend.str(me, "nric"))) throw new Backend.Fail("INVALID_NRIC", "The NRIC does not match your account");
            if (redeemed(b, Backend.num(me, "id"), Backend.str(w, "pk")) != null) throw new Backend.Fail("INVALID_REQUEST", "You have already redeemed this reward");
            if (Backend.num(w, "quantity") < 1) throw new Backend.Fail("INVALID_REQUEST", "This reward is fully redeemed");
            if (Backend.num(me, "rewards") < Backend.num(w, "points")) throw new Backend.Fail("INVALID_REQUEST", "You do not have enough points");
            me.addProperty("rewards", Backend.num(me, "rewards") - Backend.num(w, "points"));
            w.addProperty("quantity", Backend.num(w, "quantity") - 1);
            int id = b.nextId("redemptions");
            JsonObject d = Backend.obj("id", id, "account_id", Backend.num(me, "id"), "redeemId", String.valueOf(id), "rewardId", Backend.str(w, "pk"),
                    "description", Backend.str(w, "name"), "reference", Backend.str(w, "pk").toUpperCase() + "-" + (100000 + new java.util.Random().nextInt(900000)),
                    "userId", String.valueOf(Backend.num(me, "id")), "appName", Backend.str(r.vars, "appname"), "created", String.valueOf(System.currentTimeMillis()));
            b.table("redemptions").add(d);
            return Backend.obj("redeemedDetails", d, "error", null);
        });
    }

    static void registerMembership(Backend b) {
        // membership code: a company's code makes the logged-in user its member
        b.ops.putIfAbsent("checkMemberShipCode", r -> {
            JsonObject me = r.me(), code = AccountOps.memberCode(b, Backend.str(r.vars, "membership_code"));
            if (code == null) return Backend.obj("valid", false, "is_singlife", false, "is_send_otp", false, "error", null);
            if (Backend.flag(me, "is_business")) throw new Backend.Fail("INVALID_REQUEST", "Your account already belongs to a company");
            // an insurer's code waits for the OTP sent to the user's mobile (verifyAndApplyOtpSinglife)
            if (Backend.flag(code, "is_singlife"))
                return Backend.obj("valid", true, "is_singlife", true, "biz_type", Backend.str(code, "biz_type"), "is_send_otp", true,
                        "hash_code", AccountOps.holdForOtp(b, me, code), "error", null);
            me.addProperty("is_business", true);
            me.addProperty("business_id", Backend.num(code, "business_id"));
            me.addProperty("biz_type", Backend.str(code, "biz_type"));
            me.addProperty("business_gp", Backend.flag(code, "business_gp"));
            me.addProperty("valid_member", true);
            return Backend.obj("valid", true, "is_singlife", false, "biz_type", Backend.str(code, "biz_type"), "is_send_otp", false, "hash_code", null, "error", null);
        });
    }

    static JsonObject reward(Backend b, String pk) {
        JsonObject w = b.row("rewards", "pk", pk);
        if (w == null) throw new Backend.Fail("INVALID_REQUEST", "Reward not found");
        return w;
    }

    static JsonObject redeemed(Backend b, int me, String pk) {
        for (JsonObject d : b.rows("redemptions", "rewardId", pk)) if (Backend.num(d, "account_id") == me) return d;
        return null;
    }

    static void registerMedication(Backend b) {
        // prescribed medication: the records still waiting for the patient's confirmation
        b.ops.putIfAbsent("getRecordPatientNew", r -> {
            JsonElement c = r.vars.get("complete");
            boolean complete = c != null && !c.isJsonNull() && (c.getAsJsonPrimitive().isBoolean() ? c.getAsBoolean() : c.getAsInt() == 1);
            JsonArray list = new JsonArray();
            for (JsonObject rec : b.rows("consult_records", "_user_id", Backend.num(r.me(), "id")))
                if ((Backend.num(rec, "status") == 1) == complete) list.add(rec);
            return Backend.obj("records", list, "error", null);
        });
        // the patient confirms the ticked medicines and how to get them, and pays the consultation with them
        b.ops.put("patientConfirmMedicine", r -> {
            JsonObject me = r.me(), in = r.in("input");
            try {
                JsonObject rec = b.row("consult_records", "roomId", Backend.str(in, "roomId"));
                if (rec == null || Backend.num(rec, "_user_id") != Backend.num(me, "id")) throw new Backend.Fail("INTERNAL_ERROR", "Record not found");
                if (Backend.num(rec, "status") == 1) throw new Backend.Fail("INTERNAL_ERROR", "This prescription is already confirmed");
                JsonObject pre = rec.getAsJsonObject("_prescription");
                JsonArray chosen = in.has("medication_choosen") && in.get("medication_choosen").isJsonArray() ? in.getAsJsonArray("medication_choosen") : new JsonArray();
                String pick = Backend.str(in, "pick_type");
                JsonObject delivery = in.has("delivery") && in.get("delivery").isJsonObject() ? in.getAsJsonObject("delivery") : null;
                double medication = 0;
                for (JsonElement m : pre.getAsJsonArray("medication")) {
                    JsonObject o = m.getAsJsonObject();
                    boolean take = chosen.contains(o.get("medicine_id"));
                    o.addProperty("choosen", take);
                    if (take) medication += dbl(o, "price") * dbl(o, "quantity");
                }
                boolean home = "home_delivery".equals(pick) && chosen.size() > 0;
                if (home && (delivery == null || Backend.str(delivery, "address") == null || Backend.str(delivery, "address").isEmpty()))
                    throw new Backend.Fail("INTERNAL_ERROR", "Please enter a delivery address");
                if (chosen.size() > 0 && !home && b.row("clinics", "id", Backend.num(in, "clinic_id")) == null)
                    throw new Backend.Fail("INTERNAL_ERROR", "Please choose a clinic for self-collection");
                double fee = home && !cbd(b, Backend.str(delivery, "postcode")) ? dbl(pre, "delivery_charge_cost") : 0;
                double total = Math.max(0, round(discounted(b, Backend.str(in, "promo_code"), dbl(pre, "consultation_cost") + medication, fee) * (1 + dbl(me, "gst_percentage") / 100)));
                charge(b, me, Backend.str(in, "type_payment"), total, "Teleconsult with " + Backend.str(rec, "doctor_name"), "Consultation and medicines");
                pre.addProperty("pick_type", pick);
                pre.add("delivery", delivery);
                pre.addProperty("order_status", "confirmed");
                pre.addProperty("total_payable", String.format("%.2f", total));
                rec.addProperty("status", 1);
                rec.addProperty("submit", true);
                rec.addProperty("total_cost", String.format("%.2f", total));
                for (JsonObject q : b.rows("virtual_queue", "room_id", Backend.str(rec, "roomId"))) q.addProperty("status", "COMPLETED");
                return Backend.obj("confirm", true, "error", null);
            } catch (Backend.Fail f) {
                throw "ERROR_PAY".equals(f.code) ? f : new Backend.Fail("INTERNAL_ERROR", f.getMessage());
            }
        });
    }

    static JsonObject page(JsonArray all, int page, int limit, String key) {
        JsonArray out = new JsonArray();
        int from = limit <= 0 ? 0 : Math.max(0, page - 1) * limit, to = limit <= 0 ? all.size() : Math.min(all.size(), from + limit);
        for (int i = from; i < to; i++) out.add(all.get(i));
        return Backend.obj(key, out, "total", all.size(), "number_page", limit <= 0 ? 1 : (all.size() + limit - 1) / limit, "error", null);
    }

    static void sort(JsonArray list, String key, boolean desc) {
        List<JsonElement> l = new java.util.ArrayList<>();
        list.forEach(l::add);
        l.sort((x, y) -> (desc ? -1 : 1) * Double.compare(dbl(x.getAsJsonObject(), key), dbl(y.getAsJsonObject(), key)));
        while (list.size() > 0) list.remove(0);
        l.forEach(list::add);
    }

    static JsonObject drug(Backend b, int id) {
        JsonObject d = b.row("drugs", "id", id);
        if (d == null) throw new Backend.Fail("INVALID_REQUEST", "Product not found");
        return d;
    }

    static boolean cbd(Backend b, String postcode) {
        return postcode != null && postcode.length() == 6 && b.row("cbd_districts", "prefix", postcode.substring(0, 2)) != null;
    }

    static JsonObject promo(Backend b, String code) {
        JsonObject p = code == null ? null : b.row("promo_codes", "name", code.trim());
        if (p == null) return Backend.obj("valid", false, "name", code, "type", null, "amount", 0, "message", "This code is not valid");
        return p;
    }

    /** Medicines plus delivery, less what the promo code takes off. */
    static double discounted(Backend b, String code, double medication, double fee) {
        double sub = medication + fee;
        if (code == null || code.isEmpty()) return sub;
        JsonObject p = promo(b, code);
        if (!Backend.flag(p, "valid")) throw new Backend.Fail("INTERNAL_ERROR", "This code is not valid");
        switch (String.valueOf(Backend.str(p, "type"))) {
            case "fix": return sub - dbl(p, "amount");
            case "percent": return sub - sub * dbl(p, "amount") / 100;
            case "free_consultation": return 0;
            case "removal_fee": return sub - fee;
            default: return sub;
        }
    }

    /** Cards answer their masked number as "id", so they are counted by "_id". */
    static int cardId(Backend b) {
        int max = 0;
        for (JsonObject c : b.rows("cards", null, null)) max = Math.max(max, Backend.num(c, "_id"));
        return max + 1;
    }

    static JsonObject myCard(Backend b, Backend.Req r) {
        JsonObject c = b.row("cards", "cardId", Backend.str(r.vars, "cardId"));
        if (c == null || Backend.num(c, "account_id") != Backend.num(r.me(), "id")) throw new Backend.Fail("NOT_FOUND", "Card not found");
        return c;
    }

    static JsonObject history(Backend b, Backend.Req r, String type) {
        int me = Backend.num(r.me(), "id");
        JsonArray mine = new JsonArray();
        List<JsonObject> all = b.rows("payments", "account_id", me);
        for (int i = all.size() - 1; i >= 0; i--) if (type.equals(Backend.str(all.get(i), "type"))) mine.add(all.get(i));
        int limit = Math.max(1, Backend.num(r.vars, "limit")), from = Math.max(0, Backend.num(r.vars, "page") - 1) * limit;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(mine.size(), from + limit); i++) page.add(mine.get(i));
        return Backend.obj("total", mine.size(), "listHistoryPayment", page, "error", null);
    }

    /** Takes amount by "card" (needs a card on file) or "ewallet" (needs the balance); answers nothing, fails as the app expects. */
    static void charge(Backend b, JsonObject me, String type, double amount, String title, String description) {
        if (amount <= 0) return;
        if ("ewallet".equals(type)) {
            double balance = dbl(me, "balance");
            if (balance < amount) throw new Backend.Fail("ERROR_PAY", "Your eWallet balance is not enough");
            me.addProperty("balance", round(balance - amount));
        } else if (b.rows("cards", "account_id", Backend.num(me, "id")).isEmpty())
            throw new Backend.Fail("ERROR_PAY", "Please add a payment card");
        pay(b, me, "ewallet".equals(type) ? "ewallet" : "card", amount, title, description);
    }

    static void pay(Backend b, JsonObject me, String type, double cost, String title, String description) {
        b.table("payments").add(Backend.obj("id", b.nextId("payments"), "account_id", Backend.num(me, "id"), "type", type,
                "cost", round(cost), "title", title, "description", description, "time_payment", String.valueOf(System.currentTimeMillis())));
    }

    static double dbl(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? 0 : e.getAsDouble(); }

    static double round(double v) { return Math.round(v * 100) / 100.0; }

    static String brand(String n) {
        if (!n.matches("\\d{12,19}")) return null;
        int sum = 0;
        for (int i = n.length() - 1, k = 0; i >= 0; i--, k++) {
            int d = n.charAt(i) - '0';
            if (k % 2 == 1) { d *= 2; if (d > 9) d -= 9; }
            sum += d;
        }
        if (sum % 10 != 0) return null;
        if (n.matches("4\\d{12}(\\d{3})?")) return "Visa";
        if (n.matches("(5[1-5]\\d{2}|222[1-9]|22[3-9]\\d|2[3-6]\\d{2}|27[01]\\d|2720)\\d{12}")) return "MasterCard";
        if (n.matches("3[47]\\d{13}")) return "American Express";
        if (n.matches("3(0[0-5]|[68]\\d)\\d{11}")) return "Diners Club";
        if (n.matches("6(011|5\\d{2})\\d{12}")) return "Discover";
        if (n.matches("(2131|1800|35\\d{3})\\d{11}")) return "JCB";
        if (n.matches("(5018|5020|5038|6304|6759|676[1-3])\\d{8,15}")) return "Maestro";
        return null;
    }

    // region for tests: what a job wrote

    /** The rows of one table of the store, as JSON text. */
    public static String table(StubServer s, String name) {
        synchronized (s.backend()) { return s.backend().table(name).toString(); }
    }

    /** Puts a card on the account of that e-mail, as createValidateUserCard stores one (for jobs that need a card on file). */
    public static void giveCard(StubServer s, String email, String number) {
        synchronized (s.backend()) {
            Backend b = s.backend();
            JsonObject me = b.row("accounts", "email", email);
            int id = cardId(b);
            b.table("cards").add(Backend.obj("id", "**** **** **** " + number.substring(number.length() - 4), "_id", id, "cardId", "card_" + id,
                    "account_id", Backend.num(me, "id"), "type", brand(number), "default", b.rows("cards", "account_id", Backend.num(me, "id")).isEmpty(),
                    "expire_date", "12/2099"));
        }
    }

    /** Gives the account of that e-mail an NRIC picture, as the profile's upload would (for jobs that need one). */
    public static void giveNricPicture(StubServer s, String email) {
        synchronized (s.backend()) { s.backend().row("accounts", "email", email).addProperty("nric_pic", "/files/nric.jpg"); }
    }

    /** The masked number of the default card of the account with that id, or null. */
    public static String defaultCard(StubServer s, int account) {
        synchronized (s.backend()) {
            for (JsonObject c : s.backend().rows("cards", "account_id", account)) if (Backend.flag(c, "default")) return Backend.str(c, "id");
            return null;
        }
    }

    /** Makes the account of that e-mail a member of the company of that membership code, as checkMemberShipCode does. */
    public static void joinCompany(StubServer s, String email, String code) {
        synchronized (s.backend()) {
            Backend b = s.backend();
            JsonObject me = b.row("accounts", "email", email), c = b.row("membership_codes", "code", code);
            me.addProperty("is_business", true);
            me.addProperty("business_id", Backend.num(c, "business_id"));
            me.addProperty("business_gp", Backend.flag(c, "business_gp"));
            me.addProperty("valid_member", true);
        }
    }

    /**
     * What the doctor's side leaves after a teleconsult that ended with a prescription (for jobs that
     * start from one): the patient's record waiting for confirmation, made on the store's first record
     * of a call, and the queue entry waiting for the payment. Answers the room id.
     */
    public static String prescribe(StubServer s, String email) {
        synchronized (s.backend()) {
            Backend b = s.backend();
            JsonObject me = b.row("accounts", "email", email), rec = null;
            for (JsonObject r : b.rows("consult_records", null, null)) if (r.has("_prescription") && "symptom".equals(Backend.str(r, "type_call"))) { rec = r.deepCopy(); break; }
            String room = "vq-rx-" + b.nextId("virtual_queue");
            rec.addProperty("roomId", room);
            rec.addProperty("_user_id", Backend.num(me, "id"));
            rec.addProperty("status", 0);
            rec.addProperty("submit", false);
            rec.getAsJsonObject("_prescription").addProperty("order_status", "pending");
            rec.getAsJsonObject("_prescription").addProperty("status", "pending");
            rec.getAsJsonObject("_prescription").addProperty("exclude_copay_gst", false);
            b.table("consult_records").add(rec);
            b.table("virtual_queue").add(Backend.obj("id", b.nextId("virtual_queue"), "patient_id", Backend.num(me, "id"), "room_id", room, "status", "PENDING PAYMENT"));
            return room;
        }
    }

    /** The first row of a table whose key has that value, as JSON text ("null" if none). */
    public static String row(StubServer s, String table, String key, String value) {
        synchronized (s.backend()) { return String.valueOf(s.backend().row(table, key, value)); }
    }

    /** One account of the store, as JSON text. */
    public static String account(StubServer s, int id) {
        synchronized (s.backend()) { return String.valueOf(s.backend().account(id)); }
    }

    // endregion
}
