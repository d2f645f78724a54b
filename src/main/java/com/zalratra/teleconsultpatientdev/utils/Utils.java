package com.zalratra.teleconsultpatientdev.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.HomeActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.dialogs.LoadingDialog;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.JwtToken;
import com.zalratra.teleconsultpatientdev.models.account.AccountRequest;
import com.zalratra.teleconsultpatientdev.models.account.AccountResponse;
import com.zalratra.teleconsultpatientdev.models.claim.OperationType;
import com.zalratra.teleconsultpatientdev.models.listmarketplace.marketplace.PromoCode;
import com.zalratra.teleconsultpatientdev.models.medicine.Medicine;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.networks.RSA.RSACipher;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * App-wide helpers. The instance from shared() holds the application context (given by
 * MainApplication through init) and the shared preferences, where the session lives: the token,
 * the cached account (USER_OBJECT), the logged-in and switched account ids and the deep-link data.
 * The static members use that instance where they need a context.
 */
public class Utils {
    private static final String TAG = "Utils";
    private static final String PREFS_NAME = "teleconsult_prefs";
    private static final String KEY_TOKEN = "TOKEN";
    private static final String KEY_FCM_TOKEN = "FCM_TOKEN";

    // Prefs written when a campaign deep link is opened; clearDeepLink removes them.
    private static final String[] DEEP_LINK_KEYS = {"campaignID", "wc_deeplink", "deeplink_title",
            "deeplink_price", "deeplink_expired", "corporateCode"};
    // Prefs of the signed-in session; every logout removes them.
    private static final String[] SESSION_KEYS = {KEY_TOKEN, "MAIN_ACCOUNT_ID_KEY", "CURRENT_DEPENDENT_ID_KEY"};

    // Server date strings, tried in this order by the date converters. A pattern without a zone
    // is read in the device's zone.
    private static final String[] SERVER_DATE_PATTERNS = {"yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss",
            "EEE MMM dd yyyy HH:mm:ss 'GMT'Z", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "dd/MM/yyyy HH:mm",
            "dd/MM/yyyy", "HH:mm:ss", "HH:mm"};

    private static final String ACCOUNT_QUERY = "query getAccountDetail { getAccountDetail {    account {        id        email        name        firstName        lastName        mobile        nric        is_nric        nationality        img        gender        birthday        nric_pic        emergency_status        user_address        postal_code        __typename        doctor_online        exist_cards        notify        count_cart        is_business        is_ecard        ecard_active        balance        rewards        main_account        stripeId        unreadNofity        delivery_fee        consultation_fee        business_pending        business_teleconsult        business_gp        country_code        is_mobile_updated        corporate_checkout        industry        job_designation        otp_visit_record        reset_hold        session_timeout        house_unit_number        type_self        valid_member        business_claim_elog        logo_dashboard        is_show_detail_invoice        is_hide_ewallet        is_hide_checkout_code        is_mandatory_credit_card        show_pre_message_teleconsult       is_use_qr_code       is_mbs_business        is_booking        show_chat        show_profile        show_user_guides        show_rewards        show_user_legal        business_id        business_elog        business_claim        send_otp        agent_code        can_become_main        registration        changed_password        biz_type        isConfirmTerm        is_new_term        record_id        business_id        income_user_type        show_marketplace        show_track_my_health        show_health_screening        show_health_tips        show_dependant_feature        flag_vip        show_clinic_booking        income_tutorial{             display_tutorial            display_checkBox        }        payment_method_remarks       gst_percentage       list_menu_placeholder {            id            menu_name           menu_code           image           description           hyperlink       }        is_hide_teleconsult_gp       hash_code       is_allow_delete_account       max_ae_day_elog       is_show_price_panel       is_show_carousel_banner   }    error {        code        msg        __typename    }    __typename\n  }\n}\n";

    private static Utils instance;
    private Context context;

    public static synchronized Utils shared() {
        if (instance == null) {
            instance = new Utils();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    //region shared preferences
    /**
     * The stored value, of the type of the default: a String, Boolean, Integer, Long or Float
     * default gives that type (a number stored as another number type is converted). The default
     * comes back when nothing is stored under the key.
     */
    public Object getSharedPreference(String key, Object defaultValue) {
        Object value = prefs().getAll().get(key);
        if (value == null || defaultValue == null) {
            return value == null ? defaultValue : value;
        }
        if (defaultValue.getClass().isInstance(value)) {
            return value;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (defaultValue instanceof Integer) return number.intValue();
            if (defaultValue instanceof Long) return number.longValue();
            if (defaultValue instanceof Float) return number.floatValue();
            if (defaultValue instanceof Double) return number.doubleValue();
        }
        if (defaultValue instanceof String) {
            return String.valueOf(value);
        }
        return defaultValue;
    }

    /**
     * Stores a String, Boolean, Integer, Long, Float or Double (kept as a Float); any other value
     * is stored as its text, and null removes the key.
     */
    public void setSharedPreference(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Double) {
            editor.putFloat(key, ((Double) value).floatValue());
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.commit();
    }

    public void removeKey(String key) {
        prefs().edit().remove(key).commit();
    }
    //endregion

    //region session
    /**
     * The token exactly as the server gave it, sent as the authorization header; "" when signed
     * out, never null.
     */
    public static String getToken() {
        return (String) shared().getSharedPreference(KEY_TOKEN, "");
    }

    public static void setToken(String token) {
        shared().setSharedPreference(KEY_TOKEN, token == null ? "" : token);
    }

    // The device's push token, kept for the sign-in calls.
    public static void setFCMToken(String token) {
        shared().setSharedPreference(KEY_FCM_TOKEN, token == null ? "" : token);
    }

    // The id of the cached account as text.
    public static String getUserId() {
        return String.valueOf(Account.getCache().getId());
    }

    /**
     * The dependent id carried by the session token: above 0 when the session belongs to a
     * dependent reached from the main account, 0 for the main account or a token that cannot be
     * read.
     */
    public static int currentDependentId() {
        try {
            return new JwtToken(getToken()).getDependentId();
        } catch (Exception e) {
            return 0;
        }
    }

    // The account switched to in the switch-account list (CURRENT_DEPENDENT_ID_KEY), 0 if none.
    public static int currentSwitchDependentId() {
        return (Integer) shared().getSharedPreference("CURRENT_DEPENDENT_ID_KEY", 0);
    }

    /**
     * Reloads the account (op getAccountDetail) and saves it, which posts UpdateAccountEvent. A
     * failed call keeps the cached account.
     */
    public static void getAccountData() {
        BaseRequest<AccountRequest> request = new BaseRequest<>("getAccountDetail", new AccountRequest(), ACCOUNT_QUERY);
        APIController.builderV1().getAccount(getToken(), request).enqueue(new Callback<BaseResponse<AccountResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AccountResponse>> call, Response<BaseResponse<AccountResponse>> response) {
                if (response.body() != null && response.body().getData() != null
                        && response.body().getData().getAccountDetail() != null
                        && response.body().getData().getAccountDetail().getAccount() != null) {
                    response.body().getData().getAccountDetail().getAccount().save();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AccountResponse>> call, Throwable t) {
                Log.e(TAG, "getAccountData: " + t.getMessage());
            }
        });
    }

    /**
     * Ends the session on this device: the token, the cached account and the account ids, and the
     * deep-link and invitation data. The server side (FCM token, MBS logout) is the caller's.
     */
    public static void logout() {
        clearSession();
        clearDeepLink();
        shared().removeKey("campaign");
        shared().removeKey("invitation");
    }

    /**
     * Ends the session but keeps the deep-link and invitation data, for the invitation flow that
     * follows.
     */
    public static void logoutIncomeDeepLink() {
        clearSession();
    }

    private static void clearSession() {
        for (String key : SESSION_KEYS) {
            shared().removeKey(key);
        }
        Account.remove();
    }

    public static void clearDeepLink() {
        for (String key : DEEP_LINK_KEYS) {
            shared().removeKey(key);
        }
    }

    /**
     * Stands in for the server log of call events: the line goes to the app log, since the API has
     * no operation for it.
     */
    public static void callApiLog(String email, String message, int code, String detail) {
        Log.i("ApiLog", email + " | " + code + " | " + message + " | " + detail);
    }
    //endregion

    //region navigation and dialogs
    // Home (or the screen that HomeActivity.getStartIntent picks) as the only screen.
    public static void backToHome(Activity activity) {
        Intent intent = HomeActivity.getStartIntent(activity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    // Home on the given page (CURRENT_PAGE) as the only screen.
    public void clearStackAndGoToHome(Activity activity, int page) {
        Intent intent = HomeActivity.getStartIntent(activity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("CURRENT_PAGE", page);
        activity.startActivity(intent);
        activity.finish();
    }

    // The support chat, as BaseActivity opens it.
    public static void startChatSupport(Activity activity) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).openChatSupport();
        }
    }

    // Opens the dialler with the number filled in; the user places the call.
    public static void emergencyCall(Context context, String phoneNumber) {
        if (context == null || TextUtils.isEmpty(phoneNumber)) return;
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber.replace(" ", "")));
        context.startActivity(intent);
    }

    // Asks the user to turn location on; OK opens the location settings.
    public static void displayPromptForEnablingGPS(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Turn on location (GPS) to find the clinics near you.")
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel())
                .show();
    }

    /**
     * Explains why a permission that the system will no longer ask for is needed; OK opens the
     * app's settings, where it can be granted.
     */
    public static void showRationale(Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel())
                .show();
    }

    public static LoadingDialog showLoading(Activity activity) {
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.show();
        return dialog;
    }

    public static void hideKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // Shows the keyboard for the focused view, or hides it.
    public void showHideKeyBoard(Activity activity, boolean show) {
        if (activity == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (imm == null) return;
        if (show) {
            imm.showSoftInput(view != null ? view : activity.getWindow().getDecorView(), InputMethodManager.SHOW_IMPLICIT);
        } else {
            View target = view != null ? view : activity.getWindow().getDecorView();
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    // True while the keyboard is taking text for a view.
    public boolean checkKeyboardVisible() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm != null && imm.isAcceptingText();
    }

    public void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    // Pixels for a length given in dp; the callers set the result as a margin in pixels.
    public int convertPxToDp(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    // The cart badge shows only while the cart holds something.
    public static void checkCountCart(int count, View view) {
        if (view == null) return;
        view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    // Limits the field to max characters and shows "typed/max" in the counter.
    public static void addTextAreaCounter(EditText editText, TextView counter, int max) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        counter.setText(String.format(Locale.US, "%d/%d", editText.getText().length(), max));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                counter.setText(String.format(Locale.US, "%d/%d", s.length(), max));
            }
        });
    }

    // True when at least interval ms have passed since lastTime, the last accepted click.
    public static boolean onClickSafeWidthLastTime(long lastTime, long interval) {
        return System.currentTimeMillis() - lastTime >= interval;
    }

    public static String getClassSimpleName(Object object) {
        return object == null ? "null" : object.getClass().getSimpleName();
    }
    //endregion

    //region network, files and encryption
    /**
     * RSA encryption of value with the public key in the asset public_key/public.key (see
     * RSACipher): Base64 text that only the server can read. "" when it cannot be encrypted.
     */
    public static String encryptString(String value, Context context) {
        if (value == null) return null;
        try {
            Context ctx = context != null ? context : shared().context;
            return new RSACipher().encrypt(value, RSACipher.stringToPublicKey(RSACipher.readFileKey(ctx)));
        } catch (Exception e) {
            Log.e(TAG, "encryptString: " + e.getMessage());
            return "";
        }
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // A full URL for an image or file path that the server gives relative to its base URL.
    public static String getExactUrl(String path) {
        if (TextUtils.isEmpty(path) || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String base = APIController.getApiUrl();
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        return base.endsWith("/") || path.startsWith("/") ? base + path : base + "/" + path;
    }

    /**
     * The IPv4 address inside an IPv4-mapped IPv6 address ("::ffff:10.0.0.1" gives "10.0.0.1");
     * any other address is returned as it is.
     */
    public static String getIpV4FromIpV6(String ip) {
        if (ip == null) return null;
        String value = ip.trim();
        if (value.contains(":") && value.contains(".")) {
            return value.substring(value.lastIndexOf(':') + 1);
        }
        return value;
    }

    public static MultipartBody.Part convertStringToMultipart(Context context, String path, String partName) {
        return convertStringToMultipart(context, path, partName, null);
    }

    // The file at path as a form part named partName, under fileName or the file's own name.
    public static MultipartBody.Part convertStringToMultipart(Context context, String path, String partName, String fileName) {
        File file = new File(path);
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String mime = TextUtils.isEmpty(extension) ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
        RequestBody body = RequestBody.create(MediaType.parse(mime != null ? mime : "application/octet-stream"), file);
        return MultipartBody.Part.createFormData(partName, TextUtils.isEmpty(fileName) ? file.getName() : fileName, body);
    }

    // The display name of a picked file, or the last part of its URI.
    public static String getFilename(Context context, Uri uri) {
        if (uri == null) return null;
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index >= 0) return cursor.getString(index);
                }
            } catch (Exception e) {
                Log.e(TAG, "getFilename: " + e.getMessage());
            }
        }
        return uri.getLastPathSegment();
    }

    /**
     * Renames the image to the account's e-mail and the time, in the same folder, and returns the
     * new path; the old path when it cannot be renamed.
     */
    public static String renamePreviewImage(String email, String path) {
        if (TextUtils.isEmpty(path)) return path;
        File file = new File(path);
        String prefix = TextUtils.isEmpty(email) ? "image" : email.replaceAll("[^A-Za-z0-9._-]", "_");
        File renamed = new File(file.getParentFile(), prefix + "_" + System.currentTimeMillis() + FileUtils.getExtension(file.getName()));
        return file.renameTo(renamed) ? renamed.getAbsolutePath() : path;
    }

    // The text of an asset file, such as json/OperationTypeList.json; null when it cannot be read.
    public static String loadJSONFromAsset(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            byte[] buffer = new byte[in.available()];
            int read = 0;
            while (read < buffer.length) {
                int n = in.read(buffer, read, buffer.length - read);
                if (n < 0) break;
                read += n;
            }
            return new String(buffer, 0, read, StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.e(TAG, "loadJSONFromAsset: " + e.getMessage());
            return null;
        }
    }
    //endregion

    //region validation and lists
    // The sign-in password only has to be present; the rules apply where a password is set.
    public static boolean isPasswordValid(String password) {
        return password != null && !password.trim().isEmpty();
    }

    public static boolean isEmailValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    // 6 to 15 digits, without the country code.
    public static boolean isPhoneValid(String phone) {
        return phone != null && phone.trim().matches("[0-9]{6,15}");
    }

    // Whether text contains search, ignoring case; a null text contains nothing.
    public static boolean isContain(String text, String search) {
        if (text == null) return false;
        if (search == null) return true;
        return text.toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT));
    }

    public static String listToString(String separator, List<String> list) {
        return list == null ? "" : TextUtils.join(separator, list);
    }

    // "1. first\n2. second": one numbered line for each item.
    public static String convertListToStringWithIndex(List<String> list) {
        if (list == null) return "";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) builder.append('\n');
            builder.append(i + 1).append(". ").append(list.get(i));
        }
        return builder.toString();
    }

    public static void sortOperationTypeListByeName(List<OperationType> list) {
        Collections.sort(list, (a, b) -> String.valueOf(a.getN()).compareToIgnoreCase(String.valueOf(b.getN())));
    }
    //endregion

    //region prices
    // "$1,234.50": two decimals with thousands separators.
    public static String getStringPrice(double price) {
        return (price < 0 ? "-$" : "$") + String.format(Locale.US, "%,.2f", Math.abs(price));
    }

    // "$1234.50": two decimals without separators, so the text can be read back as a number.
    public static String getStringPrice2(double price) {
        return (price < 0 ? "-$" : "$") + String.format(Locale.US, "%.2f", Math.abs(price));
    }

    /**
     * The price of the chosen medicines (every one when none is marked chosen) as text with two
     * decimals, for Double.parseDouble. A price that is not a number counts as 0.
     */
    public static String getPriceMedication(List<Medicine> medicines) {
        double total = 0;
        if (medicines != null) {
            boolean anyChosen = false;
            for (Medicine medicine : medicines) {
                if (medicine.isChoosen()) anyChosen = true;
            }
            for (Medicine medicine : medicines) {
                if (anyChosen && !medicine.isChoosen()) continue;
                try {
                    total += Double.parseDouble(medicine.getPrice());
                } catch (Exception ignored) {
                }
            }
        }
        return String.format(Locale.US, "%.2f", total);
    }

    /**
     * A campaign makes the patient pay the copay (an amount, or a percent of the subtotal when not
     * fix), at most the cap when there is one (cap above 0, likewise an amount or a percent), and
     * never more than the subtotal. Gives {copay, cap, subtotal to pay}.
     */
    public static double[] calculateCampaignPrice(double subtotal, double copay, double cap, boolean isCopayFix, boolean isCapFix) {
        double copayAmount = isCopayFix ? copay : subtotal * copay / 100;
        double capAmount = isCapFix ? cap : subtotal * cap / 100;
        double pay = Math.min(subtotal, copayAmount);
        if (cap > 0) {
            pay = Math.min(pay, capAmount);
        }
        return new double[]{copayAmount, capAmount, Math.max(pay, 0)};
    }

    /**
     * Applies a promo code to a bill: subtotal (consultation and surcharge included) and delivery.
     * "fix" takes its amount off the subtotal, then off the delivery; "percent" takes that percent
     * off both; "free_consultation" makes all free; "removal_fee" the delivery;
     * "consultation_fee" the consultation; "consultation_fee_surcharge_fee" the consultation and
     * the surcharge. Gives {subtotal, delivery, discount}, none below 0.
     */
    public static double[] calculatePromoPrice(double subtotal, double delivery, double consultation, double surcharge, PromoCode promoCode) {
        double newSubtotal = subtotal;
        double newDelivery = delivery;
        if (promoCode != null && promoCode.getType() != null) {
            double amount = promoCode.getAmount();
            switch (promoCode.getType()) {
                case "fix":
                    newSubtotal = subtotal - amount;
                    if (newSubtotal < 0) {
                        newDelivery = delivery + newSubtotal;
                    }
                    break;
                case "percent":
                    newSubtotal = subtotal - subtotal * amount / 100;
                    newDelivery = delivery - delivery * amount / 100;
                    break;
                case "free_consultation":
                    newSubtotal = 0;
                    newDelivery = 0;
                    break;
                case "removal_fee":
                    newDelivery = 0;
                    break;
                case "consultation_fee":
                    newSubtotal = subtotal - consultation;
                    break;
                case "consultation_fee_surcharge_fee":
                    newSubtotal = subtotal - consultation - surcharge;
                    break;
                default:
                    break;
            }
        }
        newSubtotal = Math.max(newSubtotal, 0);
        newDelivery = Math.max(newDelivery, 0);
        return new double[]{newSubtotal, newDelivery, subtotal + delivery - newSubtotal - newDelivery};
    }

    /**
     * What the company pays: the total less what the patient pays (paid at booking plus payable
     * now, less any refund); never below 0.
     */
    public static double getCorporateBenefit(double total, double amountPaid, double totalPayable, double amountRefund) {
        return Math.max(total - (amountPaid + totalPayable - amountRefund), 0);
    }

    /**
     * The logo of a card brand as the payment service names it ("Visa", "MasterCard", "American
     * Express" ...), matched ignoring case when ignoreCase; no logo for another brand.
     */
    public static int getCreditImageByName(String name, boolean ignoreCase) {
        if (name == null) return android.R.color.transparent;
        String brand = ignoreCase ? name.toLowerCase(Locale.ROOT).replace(" ", "") : name.replace(" ", "");
        switch (brand) {
            case "visa":
            case "Visa":
                return R.drawable.visa;
            case "mastercard":
            case "MasterCard":
                return R.drawable.mastercard;
            case "americanexpress":
            case "amex":
            case "AmericanExpress":
                return R.drawable.amex;
            case "discover":
            case "Discover":
                return R.drawable.discover;
            case "dinersclub":
            case "diners":
            case "DinersClub":
                return R.drawable.diners;
            case "jcb":
            case "JCB":
                return R.drawable.jcb;
            case "maestro":
            case "Maestro":
                return R.drawable.maestro;
            default:
                return android.R.color.transparent;
        }
    }
    //endregion

    //region dates
    private static Date parseServerDate(String value) {
        if (TextUtils.isEmpty(value)) return null;
        String text = value.trim();
        if (text.matches("\\d{12,}")) {
            return new Date(Long.parseLong(text));
        }
        // The zone name in brackets after a JavaScript date ("... GMT+0800 (SGT)") is not needed.
        int bracket = text.indexOf(" (");
        if (bracket > 0) text = text.substring(0, bracket);
        if (text.endsWith("Z")) text = text.substring(0, text.length() - 1) + "+00:00";
        for (String pattern : SERVER_DATE_PATTERNS) {
            Date date = parse(text, pattern);
            if (date != null) return date;
        }
        return null;
    }

    private static Date parse(String text, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setLenient(false);
        try {
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(text, position);
            return date != null && position.getIndex() == text.length() ? date : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static String format(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    // A server date in the device's time, in outPattern; "" when it cannot be read.
    public static String convertStringToDate(String date, String outPattern) {
        return format(parseServerDate(date), outPattern);
    }

    public static String convertStringToDateLocal(String date, String outPattern) {
        return format(parseServerDate(date), outPattern);
    }

    public static String convertStringToDateLocal(Date date, String outPattern) {
        return format(date, outPattern);
    }

    // A date read with inPattern (the server forms are tried after it), written in outPattern.
    public static String convertStringToDateLocal(String date, String inPattern, String outPattern) {
        if (TextUtils.isEmpty(date)) return "";
        Date parsed = parse(date.trim(), inPattern);
        return format(parsed != null ? parsed : parseServerDate(date), outPattern);
    }

    // A date of the rewards service, in outPattern.
    public static String convertStringToDateRewards(String date, String outPattern) {
        return format(parseServerDate(date), outPattern);
    }

    public static String convertCalendarToFormat(Calendar calendar, String pattern) {
        return calendar == null ? "" : format(calendar.getTime(), pattern);
    }

    public static String convertMillisecondsToDateString(long milliseconds, String pattern) {
        return format(new Date(milliseconds), pattern);
    }

    // "dd-MM-yyyy", the form of the appointment filter ranges.
    public static String formatFilterDate(Date date) {
        return format(date, "dd-MM-yyyy");
    }

    // Midnight of the day that a date picker gives (month from 0).
    public static Date getDate(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        return calendar.getTime();
    }

    // The day of date (today when null) at hour:minute.
    public static Date updateTimeDate(Date date, int hourOfDay, int minute) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static int getHour(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) calendar.setTime(date);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) calendar.setTime(date);
        return calendar.get(Calendar.MINUTE);
    }

    // Age in whole years of a "yyyy-MM-dd" birthday, as text; "0" when it cannot be read.
    public static String getAge(String birthday) {
        Date date = TextUtils.isEmpty(birthday) ? null : parse(birthday.trim(), "yyyy-MM-dd");
        if (date == null) return "0";
        Calendar birth = Calendar.getInstance();
        birth.setTime(date);
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // One year less while this year's birthday is still to come.
        if (today.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == birth.get(Calendar.MONTH) && today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return String.valueOf(Math.max(age, 0));
    }

    /**
     * How long before now then was, in its largest unit: "2 days ago", "1 hour ago", "Just now".
     */
    public static String printDifference(Date now, Date then) {
        long seconds = (now.getTime() - then.getTime()) / 1000;
        if (seconds < 60) return "Just now";
        long[] sizes = {365L * 24 * 3600, 30L * 24 * 3600, 7L * 24 * 3600, 24L * 3600, 3600, 60};
        String[] names = {"year", "month", "week", "day", "hour", "minute"};
        for (int i = 0; i < sizes.length; i++) {
            long count = seconds / sizes[i];
            if (count >= 1) {
                return count + " " + names[i] + (count > 1 ? "s" : "") + " ago";
            }
        }
        return "Just now";
    }

    // "mm:ss" of a call's length; minutes go past 59 for calls of an hour or more.
    public static String convertSecondsTommss(long seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
    //endregion
}
