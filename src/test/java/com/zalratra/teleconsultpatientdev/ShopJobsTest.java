package com.zalratra.teleconsultpatientdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.HomeActivity;
import com.zalratra.teleconsultpatientdev.activities.PaymentActivity;
import com.zalratra.teleconsultpatientdev.dialogs.checkpaymentcard.NoPaymentCardDialog;
import com.zalratra.teleconsultpatientdev.activities.PurchasedListActivity;
import com.zalratra.teleconsultpatientdev.activities.healthscreening.RequestAppointmentActivity;
import com.zalratra.teleconsultpatientdev.fragments.healthscreening.DetailProductPurchaseFragment;
import com.zalratra.teleconsultpatientdev.activities.account.PaymentMethodActivity;
import com.zalratra.teleconsultpatientdev.activities.account.PaymentProfileActivity;
import com.zalratra.teleconsultpatientdev.fragments.payment.AddPaymentFragment;
import com.zalratra.teleconsultpatientdev.fragments.payment.PaymentListFragment;
import com.zalratra.teleconsultpatientdev.fragments.carepay.CarePayFragment;
import com.zalratra.teleconsultpatientdev.fragments.carepay.ViewAllFragment;

import androidx.recyclerview.widget.RecyclerView;

import com.zalratra.teleconsultpatientdev.activities.account.CarePayActivity;
import com.zalratra.teleconsultpatientdev.activities.marketplace.CartActivity;
import com.zalratra.teleconsultpatientdev.activities.marketplace.ConfirmMarketPlaceActivity;
import com.zalratra.teleconsultpatientdev.activities.marketplace.SearchDrugsActivity;
import com.zalratra.teleconsultpatientdev.dialogs.checkpaymentcard.CheckPaymentCardDialog;
import com.zalratra.teleconsultpatientdev.fragments.marketplace.AllMarketPlaceFragment;
import com.zalratra.teleconsultpatientdev.fragments.marketplace.CartEmptyFragment;
import com.zalratra.teleconsultpatientdev.fragments.marketplace.CartFragment;
import com.zalratra.teleconsultpatientdev.fragments.marketplace.DetailMarketPlaceFragment;
import com.zalratra.teleconsultpatientdev.fragments.marketplace.SearchMarketPlaceFragment;
import com.zalratra.teleconsultpatientdev.fragments.marketplace.LifestyleAndSearchSymptomFragment;
import com.zalratra.teleconsultpatientdev.models.Account;

import com.google.zxing.client.android.Intents;
import com.zalratra.teleconsultpatientdev.activities.ECardActivity;
import com.zalratra.teleconsultpatientdev.dialogs.ecard.ActiveEcardSuccessDialog;
import com.zalratra.teleconsultpatientdev.dialogs.ecard.PreAuthorEcardDialog;

import com.zalratra.teleconsultpatientdev.activities.rewards.RewardsActivity;
import com.zalratra.teleconsultpatientdev.dialogs.NoIdentificationCardDialog;
import com.zalratra.teleconsultpatientdev.fragments.rewards.ListCategoryFragment;
import com.zalratra.teleconsultpatientdev.fragments.rewards.ListRewardFragment;
import com.zalratra.teleconsultpatientdev.fragments.rewards.RedeemPageFragment;
import com.zalratra.teleconsultpatientdev.fragments.rewards.RewardDetailFragment;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import com.zalratra.teleconsultpatientdev.dialogs.payment.NoticeRemovePaymentDialog;

import com.zalratra.teleconsultpatientdev.activities.membershipcode.MembershipCodeActivity;
import com.zalratra.teleconsultpatientdev.dialogs.checkotp.CheckOtpVisitDialog;

import com.zalratra.teleconsultpatientdev.activities.marketplace.PrescriptionDrugsActivity;
import com.zalratra.teleconsultpatientdev.activities.marketplace.RequestTeleconsultActivity;
import com.zalratra.teleconsultpatientdev.activities.teleconsult.ConnectingScreenActivity;
import com.zalratra.teleconsultpatientdev.dialogs.dataconnection.DataConnectionDialog;
import com.zalratra.teleconsultpatientdev.dialogs.teleconsult.CountdownDialog;
import com.zalratra.teleconsultpatientdev.dialogs.teleconsult.PreAuthorisationDialog;
import com.zalratra.teleconsultpatientdev.fragments.marketplace.PrescriptionDrugsFragment;

import com.zalratra.teleconsultpatientdev.activities.MedicationActivity;
import com.zalratra.teleconsultpatientdev.dialogs.CompleteMedicationDialog;
import com.zalratra.teleconsultpatientdev.fragments.medicinecart.CheckoutFlowFragment;

import com.zalratra.teleconsultpatientdev.adapters.TimerAdapterSpinner;

import com.zalratra.teleconsultpatientdev.dialogs.healthscreening.WarningPromoCodeDialog;
import com.zalratra.teleconsultpatientdev.dialogs.healthscreening.PromoCodeWrongDialog;
import com.google.gson.JsonParser;

import com.zalratra.teleconsultpatientdev.activities.marketplace.InsurancePromotionActivity;
import com.zalratra.teleconsultpatientdev.fragments.marketplace.IncomeAllMarketPlaceFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import stubserver.HealthOps;
import stubserver.ShopOps;

/** Cards, e-wallet, marketplace, medication, rewards and eCard, from the launcher. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the screens blur their background (Blurry draws the view)
public class ShopJobsTest extends StandInServerTest {

    // region helpers

    /** Home, the Account tab, Payment, Credit Card: the card list. */
    PaymentMethodActivity cardsFromStart() {
        HomeActivity home = home();
        click(home, R.id.btnAccount);
        click(home, R.id.lnlPayment);
        PaymentProfileActivity profile = follow(home, PaymentProfileActivity.class);
        click(profile, R.id.btnPaymentMethod);
        return follow(profile, PaymentMethodActivity.class);
    }

    /** The card list's Add card, then the form filled and submitted. */
    static void addCard(PaymentMethodActivity cards, String number, String cvc) {
        shown(cards, R.id.fragment_container, PaymentListFragment.class);
        click(cards, R.id.btnAddCard);
        fillCard(shown(cards, R.id.fragment_container, AddPaymentFragment.class), number, cvc);
    }

    /** Fills the add-card form (an expiry two years ahead) and submits it. */
    static void fillCard(AddPaymentFragment add, String number, String cvc) {
        View v = add.getView();
        ((EditText) v.findViewById(R.id.edtCardNumber)).setText(number);
        ((EditText) v.findViewById(R.id.edtNameOnCard)).setText("Alex Tan");
        ((Spinner) v.findViewById(R.id.spMonth)).setSelection(5);
        ((Spinner) v.findViewById(R.id.spYear)).setSelection(Calendar.getInstance().get(Calendar.YEAR) + 2 - 2018);
        ((EditText) v.findViewById(R.id.edtCVC)).setText(cvc);
        waitFor(() -> v.findViewById(R.id.btnSubmit).isEnabled());
        click(v.findViewById(R.id.btnSubmit));
    }

    // endregion

    /** A card added from the Account tab is stored masked and listed; an American Express card takes its four-digit code. */
    @Test
    public void addCardFromAccountTab() {
        PaymentMethodActivity cards = cardsFromStart();
        addCard(cards, "4242424242424242", "123");
        waitFor(() -> ShopOps.table(server, "cards").contains("4242"));
        String stored = ShopOps.table(server, "cards");
        assertTrue(stored, stored.contains("\"type\":\"Visa\"") && !stored.contains("4242424242424242"));
        PaymentListFragment list = shown(cards, R.id.fragment_container, PaymentListFragment.class);
        waitFor(() -> ((androidx.recyclerview.widget.RecyclerView) list.getView().findViewById(R.id.rcv_payment)).getAdapter().getItemCount() == 1);
        addCard(cards, "378282246310005", "1234"); // American Express: a four-digit security code
        assertNotEquals(cards.getString(R.string.error_cvc), notice());
        waitFor(() -> ShopOps.table(server, "cards").contains("\"type\":\"American Express\""));
    }

    /** A card added from the check of a card on file: a company member's eCard row asks for a card first, added on the payment screen that the notice opens. */
    @Test
    public void ecardWithoutCardAsksForOne() {
        ShopOps.joinCompany(server, PATIENT, "ACME2026");
        HomeActivity home = home();
        click(home, R.id.btnAccount);
        click(home, R.id.lnlEcard);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NoPaymentCardDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_action));
        PaymentActivity pay = follow(home, PaymentActivity.class);
        fillCard(shown(pay, R.id.fragment_container, AddPaymentFragment.class), "5555555555554444", "123");
        waitFor(pay::isFinishing);
        assertTrue(ShopOps.table(server, "cards").contains("\"type\":\"MasterCard\""));
        assertEquals("[]", ShopOps.table(server, "holds")); // the eCard is asked for again, no hold yet
    }

    /** The card form's checks: a CVC of two digits and a number failing the check digit never reach the server. */
    @Test
    public void cardFormRejectsShortCvcAndBadNumber() {
        PaymentMethodActivity cards = cardsFromStart();
        addCard(cards, "4242424242424242", "12");
        assertEquals(cards.getString(R.string.error_cvc), notice());
        AddPaymentFragment add = shown(cards, R.id.fragment_container, AddPaymentFragment.class);
        ((EditText) add.getView().findViewById(R.id.edtCardNumber)).setText("4242424242424241");
        ((EditText) add.getView().findViewById(R.id.edtCVC)).setText("123");
        click(add.getView().findViewById(R.id.btnSubmit));
        assertEquals(cards.getString(R.string.credit_card_error), notice());
        assertEquals("[]", ShopOps.table(server, "cards"));
    }

    /** Home, the drawer's marketplace, Search: the product list of the search screen. */
    static SearchDrugsActivity searchFromStart(HomeActivity home) {
        click(home, R.id.itemmarketplace);
        AllMarketPlaceFragment market = shown(home, R.id.frame_layout_market, AllMarketPlaceFragment.class);
        click(market.getView().findViewById(R.id.btnSearch));
        return follow(home, SearchDrugsActivity.class);
    }

    static RecyclerView list(Fragment f, int id, int count) {
        RecyclerView rv = f.getView().findViewById(id);
        try {
            waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count && (count == 0 || rv.findViewHolderForAdapterPosition(0) != null));
        } catch (AssertionError e) {
            throw new AssertionError("list " + rv.getResources().getResourceEntryName(id) + ": " + (rv.getAdapter() == null ? "no adapter" : rv.getAdapter().getItemCount() + " items")
                    + ", " + rv.getWidth() + "x" + rv.getHeight() + ", shown " + rv.isShown() + ", children " + rv.getChildCount());
        }
        return rv;
    }

    /** The shop's products, narrowed by a search (the old rows gone while it is out), and one product's detail. */
    @Test
    public void browseSearchAndOpenProduct() {
        SearchDrugsActivity search = searchFromStart(home());
        SearchMarketPlaceFragment results = shown(search, R.id.frContainer, SearchMarketPlaceFragment.class);
        RecyclerView grid = list(results, R.id.rcvMarketPlace, 4); // the shop's products; prescription drugs and plans stay out
        synchronized (server.backend()) { // the search's answer held: its rows emptied meanwhile leave no old row shown
            ((EditText) results.getView().findViewById(R.id.edtSearch)).setText("vitamin");
            waitFor(() -> grid.getAdapter().getItemCount() == 0);
            assertNull(grid.findViewHolderForAdapterPosition(0));
        }
        RecyclerView rv = list(results, R.id.rcvMarketPlace, 1);
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        DetailMarketPlaceFragment detail = shown(search, R.id.frContainer, DetailMarketPlaceFragment.class);
        TextView name = detail.getView().findViewById(R.id.txtNameMedicine);
        waitFor(() -> name.getText().toString().equals("Vitamin C 1000 mg"));
        assertEquals("$12.90", ((TextView) detail.getView().findViewById(R.id.txtPriceCheckout)).getText().toString());
    }

    /** The marketplace's Lifestyle Items (pulled to refresh: the old rows gone while it reloads); then, the session ended, Lifestyle Items, the search and prescription drugs each left before their list's refusal comes: nothing breaks. */
    @Test
    public void shopListsLeftBeforeTheirRefusalComes() throws Exception {
        HomeActivity home = home();
        click(home, R.id.itemmarketplace);
        AllMarketPlaceFragment market = shown(home, R.id.frame_layout_market, AllMarketPlaceFragment.class);
        click(market.getView().findViewById(R.id.btnLifeItem));
        SearchDrugsActivity items = follow(home, SearchDrugsActivity.class);
        RecyclerView rv = list(shown(items, R.id.frContainer, LifestyleAndSearchSymptomFragment.class), R.id.rcvLifeStyle, 2);
        synchronized (server.backend()) {
            refresh(items, R.id.swRefresh);
            assertNull(rv.findViewHolderForAdapterPosition(0));
        }
        list(shown(items, R.id.frContainer, LifestyleAndSearchSymptomFragment.class), R.id.rcvLifeStyle, 2);
        items.finish();
        requestsAnswered();
        sessionEndedOnTheServer();
        for (int button : new int[]{R.id.btnLifeItem, R.id.btnSearch, R.id.btnPrescription}) {
            Class<? extends Activity> screen = button == R.id.btnPrescription ? PrescriptionDrugsActivity.class : SearchDrugsActivity.class;
            synchronized (server.backend()) {
                click(market.getView().findViewById(button));
                endedBySystem(follow(home, screen));
            }
            requestsAnswered();
        }
    }

    /** A product put in the cart from the search list, the cart opened from home (and come back to: the old row gone while it reloads), the product removed while the user has gone home, the empty cart shown on coming back. */
    @Test
    public void addToCartThenRemove() throws Exception {
        HomeActivity home = home();
        SearchDrugsActivity search = searchFromStart(home);
        RecyclerView rv = list(shown(search, R.id.frContainer, SearchMarketPlaceFragment.class), R.id.rcvMarketPlace, 4);
        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlAddCart));
        waitFor(() -> ShopOps.table(server, "cart").contains("\"drug_id\":501"));
        waitFor(() -> Account.getCache().getCount_cart() == 1);
        click(home, R.id.rlCart);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        ActivityController<CartActivity> screen = Robolectric.buildActivity(CartActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        CartActivity cart = screen.get();
        CartFragment items = shown(cart, R.id.frContainer, CartFragment.class);
        RecyclerView rows = list(items, R.id.rcvCart, 1);
        synchronized (server.backend()) { // back on the cart, its reload not answered yet: the old row goes with the emptied list
            screen.pause().resume();
            assertNull(rows.findViewHolderForAdapterPosition(0));
        }
        list(items, R.id.rcvCart, 1);
        synchronized (server.backend()) { // the removal not answered yet: the user goes home meanwhile
            click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnRemove));
            screen.pause().stop();
        }
        requestsAnswered();
        screen.restart().resume();
        shown(cart, R.id.frContainer, CartEmptyFragment.class);
        assertEquals("[]", ShopOps.table(server, "cart"));
    }

    /** The cart: one product added from the search list, then the cart opened from home. */
    CartActivity cartWithOneProduct(HomeActivity home) {
        SearchDrugsActivity search = searchFromStart(home);
        RecyclerView rv = list(shown(search, R.id.frContainer, SearchMarketPlaceFragment.class), R.id.rcvMarketPlace, 4);
        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlAddCart));
        waitFor(() -> Account.getCache().getCount_cart() == 1);
        click(home, R.id.rlCart);
        return follow(home, CartActivity.class);
    }

    /** Checkout of the cart for home delivery tomorrow at the third slot, paid as chosen in the payment dialog. */
    ConfirmMarketPlaceActivity checkOut(CartActivity cart, int payWith) {
        return pay(deliveryFilled(cart), payWith);
    }

    /** The cart's checkout, its delivery filled in for tomorrow at the third slot. */
    ConfirmMarketPlaceActivity deliveryFilled(CartActivity cart) {
        list(shown(cart, R.id.frContainer, CartFragment.class), R.id.rcvCart, 1);
        click(cart, R.id.btnCheckOut);
        ConfirmMarketPlaceActivity confirm = follow(cart, ConfirmMarketPlaceActivity.class);
        assertTrue(!confirm.findViewById(R.id.txt_confirm).isEnabled()); // no delivery details yet
        click(confirm, R.id.txt_delivery_date);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        Spinner times = confirm.findViewById(R.id.spiner_preferred_time);
        click(((TimerAdapterSpinner) times.getAdapter()).getDropDownView(2, null, times)); // 08:00
        ((EditText) confirm.findViewById(R.id.edt_postal_code)).setText("123456");
        ((EditText) confirm.findViewById(R.id.edt_delivery_address)).setText("1 Demo Street #01-01");
        waitFor(() -> confirm.findViewById(R.id.txt_confirm).isEnabled());
        return confirm;
    }

    /** Confirms the checkout and pays as chosen in the payment dialog. */
    static ConfirmMarketPlaceActivity pay(ConfirmMarketPlaceActivity confirm, int payWith) {
        click(confirm, R.id.txt_confirm);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(payWith) != null);
        click(ShadowDialog.getLatestDialog().findViewById(payWith));
        return confirm;
    }

    /** The cart checked out for home delivery with a promo code (a wrong one refused), paid by the card on file; the order is stored at the lowered total and the cart emptied. */
    @Test
    public void checkOutCartByCard() {
        ShopOps.giveCard(server, PATIENT, "5555555555554444");
        HomeActivity home = home();
        ConfirmMarketPlaceActivity confirm = deliveryFilled(cartWithOneProduct(home));
        TextView total = confirm.findViewById(R.id.txt_total);
        String full = total.getText().toString();
        ((EditText) confirm.findViewById(R.id.edt_promo_code)).setText("NOPE");
        click(confirm, R.id.btnApply);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PromoCodeWrongDialog);
        assertEquals(full, total.getText().toString());
        ((EditText) confirm.findViewById(R.id.edt_promo_code)).setText("SAVE10");
        click(confirm, R.id.btnApply);
        waitFor(() -> !full.equals(total.getText().toString()));
        pay(confirm, R.id.btnCard);
        waitFor(() -> ShopOps.table(server, "orders").contains("home_delivery"));
        String orders = ShopOps.table(server, "orders");
        assertTrue(orders, orders.contains("\"time\":\"08:00\"") && orders.contains("\"type_payment\":\"card\""));
        assertEquals(total.getText().toString(), Utils.getStringPrice(JsonParser.parseString(orders).getAsJsonArray().get(0).getAsJsonObject().get("total").getAsDouble()));
        assertEquals("[]", ShopOps.table(server, "cart"));
        follow(confirm, HomeActivity.class);
    }

    /** The checkout's payment check: an e-wallet without the money is refused and the card dialog offered; nothing is ordered. */
    @Test
    public void checkOutWithEmptyWalletIsRefused() {
        ShopOps.giveCard(server, PATIENT, "5555555555554444");
        ConfirmMarketPlaceActivity confirm = checkOut(cartWithOneProduct(home()), R.id.btnWallet);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CheckPaymentCardDialog);
        assertEquals("[]", ShopOps.table(server, "orders"));
        assertTrue(ShopOps.table(server, "cart").contains("501"));
    }

    /** The e-wallet from the Account tab, topped up from the card on file; balance and wallet history follow. */
    @Test
    public void topUpEwallet() {
        ShopOps.giveCard(server, PATIENT, "5555555555554444");
        HomeActivity home = home();
        click(home, R.id.btnAccount);
        click(home, R.id.lnlPayment);
        PaymentProfileActivity profile = follow(home, PaymentProfileActivity.class);
        click(profile, R.id.btnCarePay);
        CarePayActivity wallet = follow(profile, CarePayActivity.class);
        waitFor(() -> wallet.findViewById(R.id.btnTopUp) != null);
        click(wallet, R.id.btnTopUp);
        PaymentMethodActivity topUp = follow(wallet, PaymentMethodActivity.class);
        PaymentListFragment list = shown(topUp, R.id.fragment_container, PaymentListFragment.class);
        list(list, R.id.rcv_payment, 1);
        ((EditText) topUp.findViewById(R.id.edtTopup)).setText(".");
        click(topUp, R.id.btnAdd);
        assertEquals(topUp.getString(R.string.error_format), notice()); // not a number: nothing is charged
        ((EditText) topUp.findViewById(R.id.edtTopup)).setText("20");
        click(topUp, R.id.btnAdd);
        waitFor(() -> Account.getCache().getBalance() == 20);
        // back on the wallet, its history lists the top-up
        Intent asked = shadowOf(wallet).getNextStartedActivityForResult().intent;
        topUp.onBackPressed();
        shadowOf(wallet).receiveResult(asked, shadowOf(topUp).getResultCode(), null);
        RecyclerView history = list(shown(wallet, R.id.frContainer, CarePayFragment.class), R.id.rcvWallet, 1);
        assertEquals("Top up eWallet", title(history));
    }

    /** The Account tab's eCard row of a company member with a card on file: the fee is held, the eCard activated and shown. */
    ECardActivity ecardFromStart() {
        return follow(ecardFromAccountTab(PATIENT), ECardActivity.class);
    }

    /** The Account tab's eCard row of a company member with a card on file, then the fee held and the eCard activated: its home. */
    Activity ecardFromAccountTab(String email) {
        ShopOps.giveCard(server, email, "5555555555554444");
        ShopOps.joinCompany(server, email, "ACME2026");
        Activity home = home(email);
        click(home, R.id.btnAccount);
        click(home, R.id.lnlEcard);
        ecardHeldAndActivated();
        return home;
    }

    /** The two dialogs that an eCard button opens: the fee held on the card on file, then the eCard activated. */
    static void ecardHeldAndActivated() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PreAuthorEcardDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnAgree));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ActiveEcardSuccessDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_active));
    }

    /** The eCard got and activated from the Account tab, the GP fee held; then the dependant's card, held and activated on the eCard screen. */
    @Test
    public void getAndActivateEcard() {
        ECardActivity ecard = ecardFromStart();
        String me = ShopOps.account(server, 101);
        assertTrue(me, me.contains("\"is_ecard\":true") && me.contains("\"ecard_active\":true"));
        assertTrue(ShopOps.table(server, "holds").contains("\"amount\":15.0"));
        Spinner cards = ecard.findViewById(R.id.spSelectECard);
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == 2); // the holder, then the dependant
        cards.setSelection(1);
        waitFor(() -> ecard.findViewById(R.id.cstPreHold).getVisibility() == View.VISIBLE);
        click(ecard, R.id.btnAgree);
        waitFor(() -> ecard.findViewById(R.id.cstActive).getVisibility() == View.VISIBLE);
        click(ecard, R.id.btnActiveDependent);
        waitFor(() -> ShopOps.account(server, 102).contains("\"ecard_active\":true"));
        waitFor(() -> ecard.findViewById(R.id.cstECard).getVisibility() == View.VISIBLE);
        assertTrue(ShopOps.table(server, "holds").contains("\"dependent_id\":102"));
    }

    /** The eCard for an Income account: its main policyholder's plan is checked first, then the eCard is got and activated. */
    @Test
    public void incomeAccountGetsItsEcardAfterThePlanCheck() {
        ecardFromAccountTab("nora.goh@patient.test");
        waitFor(() -> ShopOps.account(server, 131).contains("\"ecard_active\":true"));
    }

    /** The eCard from the Income home's eCard button: the fee held, then the eCard activated over the blurred home. */
    @Test
    public void incomeHomeEcardButtonGetsTheEcard() {
        ShopOps.giveCard(server, "nora.goh@patient.test", "5555555555554444");
        Activity home = home("nora.goh@patient.test");
        click(home, R.id.btnHome);
        click(home, R.id.btnECard);
        ecardHeldAndActivated();
        waitFor(() -> ShopOps.account(server, 131).contains("\"ecard_active\":true"));
    }

    /** An eCard holder who is not on company pay (of the profile seed) opens the eCard from home's button; no QR check-in for the plan. */
    @Test
    public void openEcardFromHome() {
        ShopOps.giveCard(server, "ready@patient.test", "5555555555554444");
        HealthOps.set(server, "ready@patient.test", "is_ecard", true); // the fee held on an earlier visit
        Activity home = home("ready@patient.test");
        click(home, R.id.btnECard);
        ECardActivity ecard = follow(home, ECardActivity.class);
        assertEquals(View.GONE, ecard.findViewById(R.id.btn_qr_scanner).getVisibility());
    }

    /** A clinic's QR code scanned on the eCard screen of a holder whose plan checks in by QR opens a visit there; a code of no clinic is refused. */
    @Test
    public void checkInByQrScan() {
        Activity home = home("claims@patient.test");
        click(home, R.id.btnECard);
        ECardActivity ecard = follow(home, ECardActivity.class);
        waitFor(() -> ecard.findViewById(R.id.btn_qr_scanner).getVisibility() == View.VISIBLE);
        int shown = ShadowDialog.getShownDialogs().size();
        scan(ecard, "NOT-A-CLINIC");
        waitFor(() -> ShadowDialog.getShownDialogs().size() > shown); // the "failed" notice
        assertEquals("[]", ShopOps.table(server, "open_visits"));
        scan(ecard, "CLN-402");
        waitFor(() -> ShopOps.table(server, "open_visits").contains("\"clinic_id\":402"));
    }

    /** The scanner's answer, handed back as zxing's capture activity does (IntentIntegrator's request code and extras). */
    static void scan(ECardActivity ecard, String contents) {
        click(ecard, R.id.btn_qr_scanner);
        Intent started = shadowOf(ecard).getNextStartedActivityForResult().intent;
        Intent result = new Intent().putExtra(Intents.Scan.RESULT, contents).putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE");
        shadowOf(ecard).receiveResult(started, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Home's Rewards: a category, its list, one reward. */
    RewardsActivity rewardFromStart(HomeActivity home) {
        click(home, R.id.btnReward);
        RewardsActivity rewards = follow(home, RewardsActivity.class);
        RecyclerView cats = list(shown(rewards, R.id.frContainer, ListCategoryFragment.class), R.id.rcvCategory, 2);
        click(cats.findViewHolderForAdapterPosition(0).itemView);
        RecyclerView items = list(shown(rewards, R.id.frContainer, ListRewardFragment.class), R.id.rcvReward, 1);
        click(items.findViewHolderForAdapterPosition(0).itemView);
        return rewards;
    }

    /** A reward redeemed from home; its code is shown and stored. Without an NRIC picture the detail stays closed. */
    @Test
    public void redeemReward() {
        HomeActivity first = home();
        RewardsActivity blocked = rewardFromStart(first);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NoIdentificationCardDialog);
        assertTrue(!(blocked.getSupportFragmentManager().findFragmentById(R.id.frContainer) instanceof RewardDetailFragment));
        ShopOps.giveNricPicture(server, PATIENT);
        Utils.getAccountData();
        waitFor(() -> !android.text.TextUtils.isEmpty(Account.getCache().getNricPic()));
        RewardsActivity rewards = rewardFromStart(first);
        RewardDetailFragment detail = shown(rewards, R.id.frContainer, RewardDetailFragment.class);
        waitFor(() -> ((TextView) detail.getView().findViewById(R.id.txtNameReward)).getText().length() > 0
                && ((TextView) detail.getView().findViewById(R.id.btnRedeem)).getText().toString().equals(rewards.getString(R.string.redeem)));
        click(detail.getView().findViewById(R.id.btnRedeem));
        RedeemPageFragment page = shown(rewards, R.id.frContainer, RedeemPageFragment.class);
        TextView code = page.getView().findViewById(R.id.txtRewardCode);
        waitFor(() -> code.getText().toString().startsWith("Code RW-COFFEE-"));
        assertTrue(ShopOps.table(server, "redemptions").contains(code.getText().toString().substring(5)));
    }

    /** Rewards left before the refusal of its categories comes (the session ended meanwhile): nothing breaks. */
    @Test
    public void rewardsLeftBeforeTheirRefusalComes() throws Exception {
        HomeActivity home = home();
        sessionEndedOnTheServer();
        synchronized (server.backend()) {
            click(home, R.id.btnReward);
            endedBySystem(follow(home, RewardsActivity.class));
        }
        requestsAnswered();
    }

    /** The title of a payment history's first row. */
    static String title(RecyclerView history) {
        return ((TextView) history.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtTitle)).getText().toString();
    }

    /** Of two saved cards the second is made the default, then the first is removed after the confirmation; the card history and its View all list the charge on file; View all left before its request fails breaks nothing. */
    @Test
    public void manageSavedCards() throws Exception {
        ShopOps.giveCard(server, PATIENT, "4242424242424242");
        ShopOps.giveCard(server, PATIENT, "5555555555554444");
        PaymentMethodActivity cards = cardsFromStart();
        PaymentListFragment list = shown(cards, R.id.fragment_container, PaymentListFragment.class);
        RecyclerView rv = list(list, R.id.rcv_payment, 2);
        assertEquals("Basic health screening", title(list(list, R.id.rcvCard, 1))); // the seeded card payment
        click(rv.findViewHolderForAdapterPosition(1).itemView); // the first card given is the default
        waitFor(() -> "**** **** **** 4444".equals(ShopOps.defaultCard(server, 101)));
        // the list reloaded: the second card carries the default tick
        waitFor(() -> rv.findViewHolderForAdapterPosition(1) != null
                && rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgTicker).getVisibility() == View.VISIBLE);
        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnRemove));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NoticeRemovePaymentDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_yes));
        waitFor(() -> !ShopOps.table(server, "cards").contains("4242"));
        list(list, R.id.rcv_payment, 1);
        click(list.getView().findViewById(R.id.viewAllCard));
        assertEquals("Basic health screening", title(list(shown(cards, R.id.fragment_container, ViewAllFragment.class), R.id.rcvViewAll, 1)));
        // View all left again before its request fails (the session ended meanwhile): nothing breaks
        cards.onBackPressed();
        list(shown(cards, R.id.fragment_container, PaymentListFragment.class), R.id.rcv_payment, 1);
        requestsAnswered();
        synchronized (server.backend()) {
            sessionEndedOnTheServer();
            click(list.getView().findViewById(R.id.viewAllCard));
            cards.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        }
        requestsAnswered();
    }

    /** A company's membership code entered from the Account tab; an empty and an unknown code are refused first. */
    @Test
    public void enterMembershipCode() {
        HomeActivity home = home();
        click(home, R.id.btnAccount);
        click(home, R.id.lnlMembershipCode);
        MembershipCodeActivity code = follow(home, MembershipCodeActivity.class);
        click(code, R.id.btnApply);
        assertEquals(code.getString(R.string.membership_code_empty), notice());
        ((EditText) code.findViewById(R.id.edtMembershipCode)).setText("NOPE");
        click(code, R.id.btnApply);
        waitFor(() -> code.getString(R.string.membership_code_invalid).equals(notice()));
        ((EditText) code.findViewById(R.id.edtMembershipCode)).setText("ACME2026");
        click(code, R.id.btnApply);
        waitFor(code::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(code).getResultCode());
        assertTrue(ShopOps.account(server, 101).contains("\"is_business\":true"));
    }

    /** An insurer's code asks for the OTP sent to the mobile; a wrong one is refused, the sent one joins its company. */
    @Test
    public void enterInsurerMembershipCode() {
        HomeActivity home = home();
        click(home, R.id.btnAccount);
        click(home, R.id.lnlMembershipCode);
        MembershipCodeActivity code = follow(home, MembershipCodeActivity.class);
        ((EditText) code.findViewById(R.id.edtMembershipCode)).setText("SHIELD-PLUS");
        click(code, R.id.btnApply);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CheckOtpVisitDialog);
        CheckOtpVisitDialog otp = (CheckOtpVisitDialog) ShadowDialog.getLatestDialog();
        otp.edtOtp.setText("0000");
        click(otp.btnApply);
        waitFor(() -> code.getString(R.string.error_code_verify).equals(notice()));
        assertTrue(ShopOps.account(server, 101).contains("\"is_business\":false"));
        otp.edtOtp.setText(server.backend().outbox.get(server.backend().outbox.size() - 1).get("code").getAsString());
        click(otp.btnApply);
        waitFor(code::isFinishing);
        assertTrue(ShopOps.account(server, 101).contains("\"business_id\":13"));
    }

    /** The marketplace's prescription drugs, a teleconsult requested for the first. */
    RequestTeleconsultActivity teleconsultRequestFromStart() {
        ShopOps.giveCard(server, PATIENT, "5555555555554444");
        ShopOps.giveNricPicture(server, PATIENT);
        ShadowSettings.setCanDrawOverlays(true);
        HomeActivity home = home();
        click(home, R.id.itemmarketplace);
        AllMarketPlaceFragment market = shown(home, R.id.frame_layout_market, AllMarketPlaceFragment.class);
        click(market.getView().findViewById(R.id.btnPrescription));
        PrescriptionDrugsActivity drugs = follow(home, PrescriptionDrugsActivity.class);
        RecyclerView rv = list(shown(drugs, R.id.frContainer, PrescriptionDrugsFragment.class), R.id.rcvPrescriptionDrugs, 2);
        waitFor(drugs::checkMedicalAddressEmergency); // its medical history check answers apart from the list
        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnRequest));
        return follow(drugs, RequestTeleconsultActivity.class);
    }

    /** A teleconsult request with the camera and microphone refused at the system's prompt: the app's own prompt over the blurred list; Not now leaves the list. */
    @Test
    public void prescriptionDrugRequestWithThePermissionsRefused() {
        HomeActivity home = home();
        shadowOf(home.getApplication()).denyPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        click(home, R.id.itemmarketplace);
        click(shown(home, R.id.frame_layout_market, AllMarketPlaceFragment.class).getView().findViewById(R.id.btnPrescription));
        PrescriptionDrugsActivity drugs = follow(home, PrescriptionDrugsActivity.class);
        RecyclerView rv = list(shown(drugs, R.id.frContainer, PrescriptionDrugsFragment.class), R.id.rcvPrescriptionDrugs, 2);
        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnRequest));
        shadowOf(drugs).receiveResult(shadowOf(drugs).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{-1, -1}));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txtNotNow));
        assertTrue(drugs.isFinishing());
    }

    /** A prescription drug from the marketplace, a teleconsult requested for it; the fee is held and the call starts. */
    @Test
    public void requestTeleconsultForPrescriptionDrug() {
        RequestTeleconsultActivity request = teleconsultRequestFromStart();
        click(request, R.id.btnCall);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PreAuthorisationDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnAgree));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DataConnectionDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnProceed));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CountdownDialog);
        assertTrue(ShopOps.table(server, "holds").contains("\"amount\":20.0"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        follow(request, ConnectingScreenActivity.class);
    }

    /** A teleconsult request with a code for a free consultation: the screen's own check keeps the code, and the call starts with no fee held. */
    @Test
    public void requestTeleconsultWithAFreeVisitCode() {
        RequestTeleconsultActivity request = teleconsultRequestFromStart();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the screen's check of the code it had (none) has answered
        click(request, R.id.txt_have_code);
        Dialog code = ShadowDialog.getLatestDialog();
        ((EditText) code.findViewById(R.id.edtCode)).setText("FREEVISIT");
        click(code.findViewById(R.id.txtSubmit));
        waitFor(() -> "FREEVISIT".contentEquals(((TextView) request.findViewById(R.id.txt_remove_2)).getText())
                && request.findViewById(R.id.txt_have_code).getVisibility() == View.GONE);
        click(request, R.id.btnCall);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CountdownDialog);
        assertEquals("[]", ShopOps.table(server, "holds"));
    }

    /** The shop's prescription button, for a patient with a card and an ID card picture, up to the medication to confirm. */
    private MedicationActivity prescribedMedicationFromShop() {
        ShopOps.giveCard(server, PATIENT, "5555555555554444");
        ShopOps.giveNricPicture(server, PATIENT);
        ShadowSettings.setCanDrawOverlays(true);
        HomeActivity home = home();
        click(home, R.id.itemmarketplace);
        click(shown(home, R.id.frame_layout_market, AllMarketPlaceFragment.class).getView().findViewById(R.id.btnPrescription));
        PrescriptionDrugsActivity drugs = follow(home, PrescriptionDrugsActivity.class);
        RecyclerView rv = list(shown(drugs, R.id.frContainer, PrescriptionDrugsFragment.class), R.id.rcvPrescriptionDrugs, 2);
        waitFor(drugs::checkMedicalAddressEmergency); // its medical history check answers apart from the list
        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnRequest));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CompleteMedicationDialog); // the last consult is still to be paid
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
        return follow(drugs, MedicationActivity.class);
    }

    /** Confirmed medication: no promo code, paid by card, until the consult record is paid. */
    private void paidByCardWithoutAPromoCode(String room) {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof WarningPromoCodeDialog); // no promo code: go on without one
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_cancel));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnCard) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnCard));
        waitFor(() -> ShopOps.row(server, "consult_records", "roomId", room).contains("\"status\":1"));
    }

    /** After a consult that ended with a prescription, a new request leads to the medication to confirm; delivered home, paid by card. */
    @Test
    public void confirmAndPayPrescribedMedication() {
        String room = ShopOps.prescribe(server, PATIENT);
        MedicationActivity medication = prescribedMedicationFromShop();
        CheckoutFlowFragment checkout = shown(medication, R.id.fragment_container, CheckoutFlowFragment.class);
        View form = checkout.getView();
        assertTrue(!form.findViewById(R.id.txt_confirm).isEnabled()); // no delivery details yet
        click(form.findViewById(R.id.txt_delivery_date));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        Spinner times = form.findViewById(R.id.spiner_preferred_time);
        click(((TimerAdapterSpinner) times.getAdapter()).getDropDownView(2, null, times));
        ((TextView) form.findViewById(R.id.edtPostalCode)).setText("123456");
        ((EditText) form.findViewById(R.id.edt_delivery_address)).setText("1 Demo Street #01-01");
        waitFor(() -> form.findViewById(R.id.txt_confirm).isEnabled());
        assertEquals("$65.40", ((TextView) form.findViewById(R.id.txt_total_payable_value)).getText().toString()); // the medicines at price times quantity
        click(form.findViewById(R.id.txt_confirm));
        paidByCardWithoutAPromoCode(room);
        waitFor(() -> ShopOps.table(server, "payments").contains("Consultation and medicines"));
        assertTrue(ShopOps.table(server, "payments").contains("\"cost\":65.4,")); // what the screen priced
    }

    /** The income shop: its Insurance button lists the insurance plans, which the shop's search leaves out. */
    @Test
    public void incomeShopShowsInsurancePlans() {
        Activity home = home("family@patient.test");
        click(home, R.id.itemmarketplacess);
        IncomeAllMarketPlaceFragment market = shown((FragmentActivity) home, R.id.frame_layout_market, IncomeAllMarketPlaceFragment.class);
        click(market.getView().findViewById(R.id.btnInsurance));
        InsurancePromotionActivity plans = follow(home, InsurancePromotionActivity.class);
        RecyclerView rv = plans.findViewById(R.id.rvPromotion);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1 + 2); // a header, then the two plans
    }

    /** A package bought earlier, listed under the Account tab's Purchased items; its row opens it, and its appointment is asked for from there. */
    @Test
    public void purchasedPackageListedAndOpened() {
        int id = HealthOps.givePurchase(server, PATIENT, 2);
        HomeActivity home = home();
        click(home, R.id.btnAccount);
        click(home, R.id.lnlPurchasedList); // the entry is hidden, its handler still opens the list
        PurchasedListActivity bought = follow(home, PurchasedListActivity.class);
        RecyclerView rv = bought.findViewById(R.id.rcvHealthScreening);
        waitFor(() -> rv.getAdapter().getItemCount() == 1 && rv.findViewHolderForAdapterPosition(0) != null);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("$305.20", ((TextView) row.findViewById(R.id.txtPrice)).getText().toString()); // 280 with 9 % GST
        click(row);
        DetailProductPurchaseFragment detail = shown(bought, R.id.frContainer, DetailProductPurchaseFragment.class);
        assertEquals("Comprehensive Health Screening", ((TextView) detail.getView().findViewById(R.id.txtName)).getText().toString());
        click(detail.getView().findViewById(R.id.btnPurchased));
        RequestAppointmentActivity request = follow(bought, RequestAppointmentActivity.class);
        assertEquals(String.valueOf(id), request.getIntent().getStringExtra("PURCHARSE_ID"));
    }

    /** Prescribed medication by self-collection: with no medicine to take, the consultation is paid by card and the choice of self-collection recorded. */
    @Test
    public void payPrescribedConsultationBySelfCollection() {
        String room = ShopOps.prescribe(server, PATIENT);
        MedicationActivity medication = prescribedMedicationFromShop();
        View form = shown(medication, R.id.fragment_container, CheckoutFlowFragment.class).getView();
        // its one medicine unticked, so no clinic is needed (one is picked only once the map is ready, never under Robolectric)
        RecyclerView medicines = form.findViewById(R.id.rcv_medicine);
        until(() -> medicines.findViewHolderForAdapterPosition(0) != null);
        click(medicines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cbSelectMedicine));
        click(medication, R.id.txt_self_collection);
        click(form.findViewById(R.id.txt_confirm));
        clickInDialog(R.id.btnYes); // no medicine: go on
        paidByCardWithoutAPromoCode(room);
        String record = ShopOps.row(server, "consult_records", "roomId", room);
        assertTrue(record, record.contains("\"pick_type\":\"self_collection\""));
    }
}
