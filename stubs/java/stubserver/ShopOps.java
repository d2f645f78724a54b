// Stand-in for the app's backend: the operations of cards, e-wallet, marketplace, medication, rewards and eCard (jobs C12 to C24).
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

        // cards (jobs C12, C13)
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
            int id = b.nextId("cards");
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

        // e-wallet top-up (job C14): the default card is charged and the balance raised
        b.ops.put("holdBalance", r -> {
            JsonObject me = r.me();
            double amount = r.vars.has("amount") ? r.vars.get("amount").getAsDouble() : 0;
            if (amount <= 0) throw new Backend.Fail("INVALID_AMOUNT", "Please enter an amount above 0");
            charge(b, me, "card", amount, "Top up eWallet", "Top up of your eWallet");
            me.addProperty("balance", round(dbl(me, "balance") + amount));
            pay(b, me, "ewallet", amount, "Top up eWallet", "Paid in by card");
            return Backend.obj("success", true, "error", null);
        });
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

    /** One account of the store, as JSON text. */
    public static String account(StubServer s, int id) {
        synchronized (s.backend()) { return String.valueOf(s.backend().account(id)); }
    }

    // endregion
}
