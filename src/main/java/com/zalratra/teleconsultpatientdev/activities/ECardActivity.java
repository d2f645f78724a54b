/*
 * Shows the signed-in member's eCard and the eCards of their dependents, and lets them hold a
 * pre-authorisation, activate a dependent's card and verify a clinic visit by QR code.
 * requestECardDetail fetches the card data and fills three index-aligned lists whose first entry
 * is the account holder. A spinner or a direct call then hands an index to setDataECard, which
 * renders that card and chooses which of three panels to show. callApiGetGpFee separately replaces
 * the default pre-authorisation amount that setDataECard reads. A Handler loop refreshes an
 * on-card clock once per second while the screen is visible.
 */
package com.zalratra.teleconsultpatientdev.activities;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.marketplace.CartActivity;
import com.zalratra.teleconsultpatientdev.adapters.BenefitAdapter;
import com.zalratra.teleconsultpatientdev.adapters.ecard.EcardContentAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.KeyValueData;
import com.zalratra.teleconsultpatientdev.models.dependent.ActiveECardDependentRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.ActiveECardDependentResponse;
import com.zalratra.teleconsultpatientdev.models.dependent.GetEcardRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.GetEcardResponse;
import com.zalratra.teleconsultpatientdev.models.dependent.HoldMoneyEcardDependentRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.HoldMoneyEcardDependentResponse;
import com.zalratra.teleconsultpatientdev.models.ecard.Benefit;
import com.zalratra.teleconsultpatientdev.models.ecard.Dependent;
import com.zalratra.teleconsultpatientdev.models.ecard.ECard;
import com.zalratra.teleconsultpatientdev.models.preauth.GetGpFreeRequest;
import com.zalratra.teleconsultpatientdev.models.preauth.GetGpFreeResponse;
import com.zalratra.teleconsultpatientdev.models.qrcode.AddNewOpenVisitRequest;
import com.zalratra.teleconsultpatientdev.models.qrcode.AddNewOpenVisitResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Log;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Timer;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Screen built on BaseActivity. Views are bound by ButterKnife in onCreate, and every network call
 * goes through APIController with the cached token.
 */
public class ECardActivity extends BaseActivity {
    @BindView(R.id.btnRemark)
    ConstraintLayout btnRemark;
    @BindView(R.id.frSelectECard)
    RelativeLayout frSelectECard;
    @BindView(R.id.title_program)
    TextView titleProgram;
    @BindView(R.id.tv_program)
    TextView tvProgram;
    @BindView(R.id.txt_fee_warning)
    TextView txtFeeWarning;
    @BindView(R.id.tv_membership)
    TextView tvMembership;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_count_cart)
    TextView tvCartCount;
    @BindView(R.id.tv_benefit_remarks)
    CustomTextviewFonts tvBenefitRemarks;
    @BindView(R.id.tv_remarks)
    CustomTextviewFonts tvRemarks;
    @BindView(R.id.cslProgram)
    ConstraintLayout cslProgram;
    @BindView(R.id.cslCompanyName)
    ConstraintLayout cslCompanyName;
    @BindView(R.id.cslMembership)
    ConstraintLayout cslMembership;
    @BindView(R.id.txtBenefitOnEcard)
    CustomTextviewFonts txtBenefitOnEcard;

    @BindView(R.id.nsvTxtDetailOnEcard)
    NestedScrollView nsvTxtDetailOnEcard;
    @BindView(R.id.nsvTxtBenefitOnEcard)
    NestedScrollView nsvTxtBenefitOnEcard;
    @BindView(R.id.txtProgram)
    CustomTextviewFonts txtProgram;
    @BindView(R.id.btn_qr_scanner)
    CustomTextviewFonts btn_qr_scanner;
    @BindView(R.id.txtRemarks)
    CustomTextviewFonts txtRemarks;
    @BindView(R.id.title)
    CustomTextviewFonts title;
    @BindView(R.id.tv_date_create)
    CustomTextviewFonts tvDateCreate;
    @BindView(R.id.txtName)
    CustomTextviewFonts txtName;
    @BindView(R.id.tv_notice)
    CustomTextviewFonts tvNotice;
    @BindView(R.id.imgECard)
    ImageView imgECard;
    @BindView(R.id.imgECardAIA)
    ImageView imgECardAIA;
    @BindView(R.id.imgIncomeECard)
    ImageView imgIncomeECard;
    @BindView(R.id.bgEcard)
    ImageView bgEcard;
    @BindView(R.id.rcv_benefit)
    RecyclerView rcvBenefit;
    @BindView(R.id.rcv_ecard)
    RecyclerView rcvEcard;
    @BindView(R.id.cstECard)
    NestedScrollView cstECard;
    /**
     * cstECard, cstPreHold and cstActive are the card, pre-authorisation and activation panels;
     * setDataECard and the hold and activate callbacks switch between them.
     */
    @BindView(R.id.cstPreHold)
    NestedScrollView cstPreHold;
    @BindView(R.id.cstActive)
    ConstraintLayout cstActive;
    @BindView(R.id.spSelectECard)
    Spinner spSelectECard;


    /**
     * Adapters are created in foundView. benefitAdapter lists the benefits, and
     * ecardContentAdapter lists the key/value detail rows of the selected card.
     */
    private BenefitAdapter benefitAdapter;
    private EcardContentAdapter ecardContentAdapter;

    /**
     * Index-aligned with times and nameECard: index 0 is the account holder and later indexes are
     * dependents in response order. All three are cleared and rebuilt on each successful detail
     * response.
     */
    private List<ECard> eCards = new ArrayList<>();
    /**
     * One entry per card: the holder's time_create, then each dependent's time_active, or "" when
     * that is null or empty.
     */
    private List<String> times = new ArrayList<>();
    /**
     * Labels for the spinner, using the same indexes as eCards, so a spinner position can be
     * passed straight to setDataECard.
     */
    private List<String> nameECard = new ArrayList<>();

    /**
     * NRIC of the card last rendered by setDataECard; it is sent, encrypted, by the activate and
     * hold calls.
     */
    private String nric = "";
    /**
     * Index of the card currently shown; activeECardDependent passes it to requestECardDetail so
     * the same card is reselected after the reload.
     */
    private int position = 0;
    private String companyName = "";
    private String memberID = "";
    /**
     * Pre-authorisation amount shown in the warning text; it stays 15 until getGpFee returns a
     * value. A value of 0 or less makes setDataECard request the hold directly instead of asking
     * first.
     */
    private float holdPriceECard = 15;
    /**
     * Set to 1 by handleTimeNow, so onStop and onResume only touch the clock loop after it has
     * been started.
     */
    private int counterAccess = 0;
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * the activity.
     */
    private Handler handler = new Handler();

    /**
     * Identification and dependent id of the displayed card, copied in setDataECard and sent by
     * callApiOpenNewVisit; they stay "" when the card has none.
     */
    private String ovIdentification = "";
    private String ovDependent_id = "";
    private Timer timer;
    /**
     * True when the last detail response had a non-empty benefitsToDisplay list; it switches the
     * card between the GRH benefit text and the programme text.
     */
    private Boolean showGRH = false;
    /**
     * Plain-text copy of the GRH benefit text, reused as the "GRH" row in the card details.
     */
    private String textDetailEcard = "";


    public ECardActivity() {
        // snap helper that moves at most one item per fling; it is never attached
        new LinearSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                // Moves at most one item from the snapped view in the fling direction. Example:
                // snapped at 3 with velocityX -200 gives 2; snapped at 4 in a 5-item list with
                // positive velocity gives 5, clamped to 4. When both axes can scroll, the vertical
                // result replaces the horizontal one.
                View centerView = findSnapView(layoutManager);
                if (centerView == null) {
                    return RecyclerView.NO_POSITION;
                }
                int currentPosition = layoutManager.getPosition(centerView);
                int targetPosition = RecyclerView.NO_POSITION;
                if (layoutManager.canScrollHorizontally()) {
                    targetPosition = velocityX < 0 ? currentPosition - 1 : currentPosition + 1;
                }
                if (layoutManager.canScrollVertically()) {
                    targetPosition = velocityY < 0 ? currentPosition - 1 : currentPosition + 1;
                }
                return Math.min(layoutManager.getItemCount() - 1, Math.max(targetPosition, 0));
            }
        };
    }

    /**
     * Builds an intent that opens the screen without the success dialog.
     */
    public static Intent getStartIntent(Context context) {
        return getStartIntent(context, false);
    }

    /**
     * The "success_dialog" action set here is what foundView checks to show the activation success
     * message on arrival.
     */
    public static Intent getStartIntent(Context context, boolean isShowSuccessDialog) {
        Intent intent = new Intent(context, ECardActivity.class);
        if (isShowSuccessDialog) {
            intent.setAction("success_dialog");
        }
        return intent;
    }

    /**
     * Schedules myRunnable one second later; the runnable calls back here, so together they form a
     * loop that ticks once per second until its callback is removed.
     */
    public void handleTimeNow() {
        counterAccess = 1;
        handler.postDelayed(myRunnable, 1 * 1000);

    }

    /**
     * Writes the current local time to tvDateCreate and then reschedules itself through
     * handleTimeNow.
     */
    private Runnable myRunnable = new Runnable() {
        public void run() {

            Date dt = Calendar.getInstance().getTime();
            tvDateCreate.setText(Utils.convertStringToDateLocal(dt, "dd MMM yyyy hh:mm:ss a"));

            handleTimeNow();
        }
    };

    /**
     * Removes the pending tick so the clock stops updating while the screen is not visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (counterAccess == 1) {
            handler.removeCallbacks(myRunnable);
        }

    }

    @Override
    public int getViewResource() {
        return R.layout.activity_ecard;
    }

    /**
     * Runs with the views bound: it sets up both lists, starts the first detail request at index
     * 0, and applies the visibility rules for the account type.
     */
    @Override
    public void foundView(View view) {
        if ("success_dialog".equals(getIntent().getAction())) {
            showDialogSuccessNotification(getString(R.string.active_ecard_success));
        }
        benefitAdapter = new BenefitAdapter(this);
        rcvBenefit.setAdapter(benefitAdapter);
        rcvBenefit.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ecardContentAdapter = new EcardContentAdapter(this);
        rcvEcard.setAdapter(ecardContentAdapter);
        rcvEcard.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));


        requestECardDetail(0);
        // Income50 accounts show the income card image and hide the company and membership rows.
        // When they have also switched account, the eCard selector is hidden and
        // requestECardDetail calls setDataECard directly.
        if (Account.isIncome50()) {
            tvNotice.setText(getString(R.string.info_ecard_notice_income));
            imgIncomeECard.setVisibility(VISIBLE);
            if (Account.getCache().isSwitchAccount()) {
                frSelectECard.setVisibility(GONE);
            }

            cslCompanyName.setVisibility(GONE);
            cslMembership.setVisibility(GONE);
        } else {
            tvNotice.setText(getString(R.string.info_ecard_notice));
            imgECard.setVisibility(VISIBLE);
        }
        // The QR scanner button appears only when the cached account enables QR codes.
        if (Account.getCache().getIs_use_qr_code()) {
            btn_qr_scanner.setVisibility(VISIBLE);
        } else {
            btn_qr_scanner.setVisibility(GONE);
        }
    }


    /**
     * Refreshes the cart badge on every return to the screen; a count of 3 shows "3", and a count
     * of 0 hides the badge.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Account.getCache() != null) {
            int count_cart = Account.getCache().getCount_cart();
            if (count_cart > 0) {
                tvCartCount.setVisibility(VISIBLE);
            } else {
                tvCartCount.setVisibility(GONE);
            }
            tvCartCount.setText(count_cart + "");
        }
        // Removing the callback before restarting means a resume never adds a second pending tick
        // to a loop it already owns.
        if (counterAccess == 1) {
            handler.removeCallbacks(myRunnable);
            handleTimeNow();
        }

    }

    /**
     * Rebuilt after every detail response from the current nameECard. Each selection, including
     * one made through setSelection, renders that card through setDataECard.
     */
    public void setUpSpinnerECard() {
        ArrayAdapter dataAdapter = new ArrayAdapter(this, R.layout.spinner_item_ecard, nameECard);
        spSelectECard.setAdapter(dataAdapter);
        spSelectECard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                setDataECard(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

    }

    /**
     * Renders eCards.get(position), so position must be a valid index into eCards. It also stores
     * the card's NRIC and open-visit ids, loads its images and restarts the clock.
     */
    public void setDataECard(int position) {
        Log.d(Utils.getClassSimpleName(this), "[setDataECard][position] " + this.position);
        // Cards whose company is exactly "AIA-AON" use the AIA card image instead of the standard
        // one.
        if (companyName.equals("AIA-AON")) {
            imgECardAIA.setVisibility(VISIBLE);
            imgECard.setVisibility(GONE);
        } else {
            imgECardAIA.setVisibility(GONE);
            imgECard.setVisibility(VISIBLE);
        }

        ECard eCard = eCards.get(position);
        nric = eCard.getNric();
        // When the server allows card details, a key/value list is shown (name, membership id,
        // programme, company, plus GRH text when showGRH). Otherwise the image, name, programme,
        // remarks and both detail scroll areas are hidden.
        if (eCard.isShowECardDetail()) {
			if (showGRH) {
				title.setVisibility(GONE);
				nsvTxtBenefitOnEcard.setVisibility(VISIBLE);
			} else {
				title.setVisibility(VISIBLE);
				nsvTxtBenefitOnEcard.setVisibility(GONE);
			}

            title.setVisibility(GONE);
            txtName.setVisibility(GONE);
            List<KeyValueData> keyValueDataList = new ArrayList<>();
            KeyValueData keyValueDataName = new KeyValueData("Name", eCard.getNameUser());
            keyValueDataList.add(keyValueDataName);
            KeyValueData keyValueDataMembershipID = new KeyValueData("Membership ID", eCard.getNric());
            keyValueDataList.add(keyValueDataMembershipID);
            KeyValueData keyValueDataProgramme = new KeyValueData("Programme", eCard.getProgram());
            keyValueDataList.add(keyValueDataProgramme);
            KeyValueData keyValueDataCompanyName = new KeyValueData("Company Name", eCard.getCompanyName());
            keyValueDataList.add(keyValueDataCompanyName);

			if (showGRH) {
				keyValueDataList.add(new KeyValueData("GRH", textDetailEcard));
            }
			txtProgram.setVisibility(GONE);
            nsvTxtDetailOnEcard.setVisibility(VISIBLE);
            ecardContentAdapter.set(keyValueDataList);
        } else {
            txtName.setVisibility(GONE);
            txtProgram.setVisibility(GONE);
            imgECard.setVisibility(GONE);
            imgECardAIA.setVisibility(GONE);
            title.setVisibility(GONE);
            btnRemark.setVisibility(GONE);
            nsvTxtBenefitOnEcard.setVisibility(GONE);
            nsvTxtDetailOnEcard.setVisibility(GONE);
        }

        // An active-status card shows the activation panel if it carries a dependent id and
        // is_ecard_active is false, and shows the card itself in every other case.
        if (eCard.isStatus()) {
            if (eCard.getDependentId() != "" && eCard.is_ecard_active() == false) {
                cstECard.setVisibility(GONE);
                cstActive.setVisibility(VISIBLE);
                cstPreHold.setVisibility(GONE);
            } else {
                cstECard.setVisibility(VISIBLE);
                cstActive.setVisibility(GONE);
                cstPreHold.setVisibility(GONE);
            }

        } else {
            cstECard.setVisibility(GONE);
            cstActive.setVisibility(GONE);
            if (this.holdPriceECard > 0) {
                cstPreHold.setVisibility(VISIBLE);
                setDeepCodePriceContent(holdPriceECard);
            } else {
                holdMoneyEcardDependent(nric);
            }

        }
        // The holder card always shows the cached account NRIC. Dependent cards show their own
        // NRIC for "selfpay" accounts and the response's member_id otherwise.
        if (position == 0) {
            tvMembership.setText(Account.getCache().getNric());

        } else {
            if (Account.getCache().getType_self().equals("selfpay")) {
                tvMembership.setText(eCard.getNric());
            } else {
                tvMembership.setText(memberID);
            }

        }
        this.position = position;
        // With GRH text in use, the programme text is left unchanged, because the benefit text
        // takes its place on the card.
        if (!showGRH) {
			txtProgram.setText(eCard.getProgram());
			if (eCard.getProgram() == null || eCard.getProgram().isEmpty()) {
				title.setVisibility(GONE);
			}
		}
        txtName.setText(eCard.getNameUser());

        Log.d(Utils.getClassSimpleName(this), "[setDataECard][eCardImage] " + eCard.getECardImage());
        ovIdentification = !TextUtils.isEmpty(eCard.getNric()) ? eCard.getNric() : "";
        ovDependent_id = !TextUtils.isEmpty(eCard.getDependentId()) ? eCard.getDependentId() : "";

        // The loading indicator opened here is closed by both listener callbacks, so it closes
        // whether the background image loads or fails. Returning false lets Glide carry on with
        // its normal handling.
        showLoading();
        Glide.with(this)
                .load(Utils.getExactUrl(eCard.getECardImage()))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                boolean isFirstResource) {
                        hideLoading();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        hideLoading();
                        return false;
                    }
                })
                .into(bgEcard);

        // The small card image goes to whichever ImageView foundView made visible for this account
        // type.
        Glide.with(this)
                .load(Utils.getExactUrl(eCard.getImage()))
                .into(Account.isIncome50() ? imgIncomeECard : imgECard);

        handleTimeNow();
    }
    //API
    private void requestECardDetail(int position) {
        showLoading();
        BaseRequest<GetEcardRequest> getEcardBody = new BaseRequest<>("getEcardDetailNew", new GetEcardRequest(),
                "query getEcardDetailNew { getEcardDetailNew {\n   error{\n       code\n       msg\n       }\n   business_image\n   remarks\n   time_create\n   program_title\n   company_name\n   member_id\n   ecard_image\n   show_ecard_detail\n   show_benefit_valid\n   benefit_remarks\n   benefits{\n       title\n       description\n       is_valid\n       }\n   benefitsToDisplay{\n       title\n       description\n       is_valid\n       }\n   dependent{\n       dependent_id\n       full_name\n       time_active\n       identification\n       status\n       is_ecard_active\n       status_active\n       }\n}\n}\n");

        APIController.builderV1().getEcardDetail(Utils.getToken(), getEcardBody).enqueue(new retrofit2.Callback<BaseResponse<GetEcardResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetEcardResponse>> call, Response<BaseResponse<GetEcardResponse>> response) {
                hideLoading();
                if (response.body() != null && response.body().getData() != null && response.body().getData().dataResponse != null) {
                    // A server error object shows its message and returns early, so the previous
                    // lists and views stay as they were.
                    if (response.body().getData().dataResponse.errorResponse != null) {
                        showDialogNotification(response.body().getData().dataResponse.errorResponse.getMsg());
                        return;
                    }

					showGRH = response.body().getData().dataResponse.benefitsToDisplay != null 
						&& response.body().getData().dataResponse.benefitsToDisplay.size() > 0;
                    List<Benefit> benefits = response.body().getData().dataResponse.benefits;
                    List<Benefit> benefitsToDisplay = response.body().getData().dataResponse.benefitsToDisplay;

					
					// Each benefit adds its name and content followed by a line break, parsed as
					// HTML; two benefits therefore give two lines. String.valueOf keeps only the
					// plain text for the detail row.
					if (showGRH) {
						StringBuilder stringBuilder = new StringBuilder();
						for (Benefit benefit : benefitsToDisplay) {
							String titleText;
							String descriptionText;

							titleText = benefit.name;
							descriptionText = benefit.content;
							stringBuilder.append(Html.fromHtml(titleText + " " + descriptionText + "<br/>"));
						}

						txtBenefitOnEcard.setText(stringBuilder);
						textDetailEcard = String.valueOf(stringBuilder);

					} else {
						txtBenefitOnEcard.setText("");
					}

                    companyName = response.body().getData().getDataResponse().getCompany_name();

                    // A missing benefits list becomes empty, so the adapter is cleared rather than
                    // left showing the previous list.
                    if (Objects.isNull(benefits)) {
                        benefits = new ArrayList<>();
                    }

                    boolean showBenefitValid = response.body().getData().getDataResponse().isShowBenefitValid();
                    Log.i(getClass().getSimpleName(), "[requestECardDetail][showBenefitValid]" + showBenefitValid);

                    benefitAdapter.setShowBenefitValid(showBenefitValid);
                    benefitAdapter.set(benefits);

                    String benefitRemarks = response.body().getData().getDataResponse().getBenefitRemarks();
                    Log.i(getClass().getSimpleName(), "[requestECardDetail][benefitRemarks]" + benefitRemarks);

                    tvBenefitRemarks.setVisibility(TextUtils.isEmpty(benefitRemarks) ? GONE : VISIBLE);
                    tvBenefitRemarks.setText(benefitRemarks);

                    eCards.clear();
                    times.clear();
                    nameECard.clear();

                    // The holder entry is built from the cached account name and NRIC (or "" when
                    // the NRIC is null) and marked with status true, so the holder never goes
                    // through the pre-hold branch.
                    eCards.add(new ECard(Account.getCache().getName(), response.body().getData().getDataResponse().getProgram_title(), response.body().getData().getDataResponse().getBusiness_image(), true, Account.getCache().getNric() == null ? "" : Account.getCache().getNric(), response.body().getData().getDataResponse().geteCardImage(), response.body().getData().getDataResponse().getCompany_name(), response.body().getData().getDataResponse().isShowECardDetail()));
                    times.add(response.body().getData().getDataResponse().getTimeCreate());
                    nameECard.add(Account.getCache().getName());

                    // Each dependent adds one entry to all three lists, which keeps their indexes
                    // aligned with the spinner positions.
                    for (Dependent dependent : response.body().getData().getDataResponse().getDependentNames()) {
                        eCards.add(new ECard(String.valueOf(dependent.getDependent_id()), dependent.getFull_name(), response.body().getData().getDataResponse().getProgram_title(), response.body().getData().getDataResponse().getBusiness_image(), dependent.status, dependent.getIdentification(), response.body().getData().getDataResponse().geteCardImage(), response.body().getData().getDataResponse().getCompany_name(), response.body().getData().getDataResponse().isShowECardDetail(), dependent.getIs_ecard_active()));
                        nameECard.add(dependent.getFull_name());
                        if (dependent.getTime_active() != null && !dependent.getTime_active().isEmpty()) {
                            times.add(dependent.getTime_active());
                        } else {
                            times.add("");
                        }
                    }

                    if (response.body().getData().getDataResponse().getProgram_title().isEmpty()) {
                        cslProgram.setVisibility(GONE);
                    } else {
                        cslProgram.setVisibility(VISIBLE);
                        tvProgram.setText(Html.fromHtml(response.body().getData().dataResponse.program_title));
                    }
                    // The company row is updated only for non-income50 accounts, since foundView
                    // hides it for income50 accounts.
                    if (!Account.isIncome50()) {
                        if (response.body().getData().getDataResponse().getCompany_name().isEmpty()) {
                            cslCompanyName.setVisibility(GONE);
                        } else {
                            cslCompanyName.setVisibility(VISIBLE);
                            tvCompanyName.setText(response.body().getData().getDataResponse().getCompany_name());
                        }
                    }
                    txtRemarks.setText(response.body().getData().getDataResponse().getRemarks());
                    memberID = response.body().getData().getDataResponse().getMember_id();
                    setUpSpinnerECard();
                    // Income50 accounts that have switched account have the selector hidden, so
                    // the card is rendered directly; in every other case the selection listener
                    // renders it.
                    if (Account.isIncome50() && Account.getCache().isSwitchAccount()) {
                        setDataECard(position);
                    } else {
                        spSelectECard.setSelection(position);
                    }
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<GetEcardResponse>> call, Throwable t) {
                hideLoading();
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * The GP fee request starts here; its result is used only when an inactive card is rendered
     * after it arrives.
     */
    @Override
    public void setListener() {
        this.callApiGetGpFree();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Cancels and clears timer before the base class tears the activity down.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public void notFoundView() {

    }

    /**
     * btnAgree triggers the pre-authorisation hold, and btnActiveDependent the activation that
     * follows it. Both use the NRIC stored by the last setDataECard call.
     */
    @OnClick({R.id.btnActiveDependent, R.id.btnAgree, R.id.btnDisAgree, R.id.btnBack, R.id.btnChatSupport, R.id.btn_cart, R.id.btn_qr_scanner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnActiveDependent:
                activeECardDependent(nric);
                break;
            case R.id.btnAgree:
                holdMoneyEcardDependent(nric);
                break;
            case R.id.btnDisAgree:
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnChatSupport:
                Utils.startChatSupport(this);
                break;
            case R.id.btn_cart:
                startActivity(CartActivity.getStartIntent(this));
                break;
            case R.id.btn_qr_scanner:
                this.startQRScan();
                break;
        }
    }

    /**
     * Opens the ZXing scanner for QR codes only, on camera 0, with a beep and free orientation;
     * the result comes back in onActivityResult.
     */
    public void startQRScan() {
        IntentIntegrator intergrator = new IntentIntegrator(this);
        intergrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
        intergrator.setCameraId(0);
        intergrator.setOrientationLocked(false);
        intergrator.setPrompt("Scan QR Code");
        intergrator.setBeepEnabled(true);
        intergrator.setBarcodeImageEnabled(true);
        intergrator.initiateScan();
    }

    //API GET GP FREE
    public void callApiGetGpFree() {
        BaseRequest<GetGpFreeRequest> gpFreeRequestBaseRequest = new BaseRequest<>("getGpFee", new GetGpFreeRequest(),
                "query getGpFee {\n  getGpFee {\n    gp_fee\n    error {\n      code\n      msg\n      __typename\n    }\n    __typename\n  }\n}\n");

        APIController.builderV1().getGpFree(Utils.getToken(), gpFreeRequestBaseRequest).enqueue(new retrofit2.Callback<BaseResponse<GetGpFreeResponse>>() {

            @Override
            public void onResponse(@NonNull Call<BaseResponse<GetGpFreeResponse>> call, @NonNull Response<BaseResponse<GetGpFreeResponse>> response) {
                if (response.body() != null && response.body().getData() != null && response.body().getData().getGetGpFreeDataResponse() != null) {
                    holdPriceECard = response.body().getData().getGetGpFreeDataResponse().getGp_fee();

                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<GetGpFreeResponse>> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * Writes the pre-authorisation notice with the price at two decimals; for example, 15 appears
     * as "$15.00".
     */
    public void setDeepCodePriceContent(float priceGP) {
        String priceTop = "Upon activating this eCard, a Pre-authorization of $" + String.format("%.2f", priceGP)
                + " will be made to your payment card.\n\n"
                + "This pre-authorised charged will be refunded after 7 days.\n\n"
                + "Should the pre-authorisation payment fail, you will not be able to use your eCard at the clinics.";
        txtFeeWarning.setText(priceTop);
    }


    /**
     * Activates the card for the given NRIC, which is sent encrypted. On success it shows the card
     * panel and reloads the details at the current position, so the rebuilt entry carries the new
     * status.
     */
    public void activeECardDependent(String nric) {
        showLoading();
        BaseRequest<ActiveECardDependentRequest> activeECardDependentRequestBaseRequest = new BaseRequest<>("activeEcardDependent", new ActiveECardDependentRequest(Utils.encryptString(nric, this)),
                "mutation activeEcardDependent ($nric: String!) { activeEcardDependent (nric : $nric){\n   error{\n       code\n       msg\n       }\n   success\n}\n}\n");
        APIController.builderV1().activeECardDependent(Utils.getToken(), activeECardDependentRequestBaseRequest).enqueue(new retrofit2.Callback<BaseResponse<ActiveECardDependentResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ActiveECardDependentResponse>> call, Response<BaseResponse<ActiveECardDependentResponse>> response) {
                hideLoading();
                if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                    if (response.body().getData().getDataResponse().isSuccess()) {
                        cstECard.setVisibility(VISIBLE);
                        cstPreHold.setVisibility(GONE);
                        cstActive.setVisibility(GONE);
                        requestECardDetail(position);
                    } else {
                        showDialogNotification(response.body().getData().getDataResponse().getErrorResponse().getMsg());
                    }
                } else {
                    showDialogNotification(getResources().getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ActiveECardDependentResponse>> call, Throwable t) {
                hideLoading();
                showDialogNotification(getResources().getString(R.string.error_common));
            }
        });
    }

    /**
     * Places the pre-authorisation hold for the given NRIC. On success the activation panel
     * appears, from which btnActiveDependent continues the flow.
     */
    public void holdMoneyEcardDependent(String nric) {
        showLoading();
        BaseRequest<HoldMoneyEcardDependentRequest> holdMoneyEcardDependentRequestBaseRequest = new BaseRequest<>("holdMoneyEcardDependent", new HoldMoneyEcardDependentRequest(Utils.encryptString(nric, this)),
                "mutation holdMoneyEcardDependent ($nric: String!) { holdMoneyEcardDependent (nric : $nric){\n   error{\n       code\n       msg\n       }\n   success\n}\n}\n");
        APIController.builderV1().holdMoneyEcardDependent(Utils.getToken(), holdMoneyEcardDependentRequestBaseRequest).enqueue(new retrofit2.Callback<BaseResponse<HoldMoneyEcardDependentResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<HoldMoneyEcardDependentResponse>> call, Response<BaseResponse<HoldMoneyEcardDependentResponse>> response) {
                hideLoading();
                if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                    if (response.body().getData().getDataResponse().isSuccess()) {
                        cstECard.setVisibility(GONE);
                        cstPreHold.setVisibility(GONE);
                        cstActive.setVisibility(VISIBLE);
                    } else {
                        showDialogNotification(response.body().getData().getDataResponse().getErrorResponse().getMsg());
                    }
                } else {
                    showDialogNotification(getResources().getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<HoldMoneyEcardDependentResponse>> call, Throwable t) {
                hideLoading();
                showDialogNotification(getResources().getString(R.string.error_common));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * parseActivityResult gives null for results that are not from the scanner, and the contents
     * are null when the scan was cancelled. Only a scanned value starts an open-visit request.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() != null) {
                this.callApiOpenNewVisit(result.getContents());
            }
        }
    }

    //OPEN VISIT
    public void callApiOpenNewVisit(String qrValue) {
        showLoading();

        BaseRequest<AddNewOpenVisitRequest> addNewOpenVisitRequestBaseRequest = new BaseRequest<>("addNewOpenVisit", new AddNewOpenVisitRequest(Utils.encryptString(ovIdentification, this), ovDependent_id, qrValue),
                "mutation addNewOpenVisit($input: input_qr_visit) {\n   addNewOpenVisit(input: $input){\n       success\n       error {\n           code\n           msg\n       }\n   }\n}");

        APIController.builderV1().addNewOpenVisit(Utils.getToken(), addNewOpenVisitRequestBaseRequest).enqueue(new retrofit2.Callback<BaseResponse<AddNewOpenVisitResponse>>() {

            @Override
            public void onResponse(Call<BaseResponse<AddNewOpenVisitResponse>> call, Response<BaseResponse<AddNewOpenVisitResponse>> response) {
                hideLoading();
                if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                    // An error object takes priority and shows the server's message. Without one,
                    // the success flag chooses between the verified and failed messages.
                    if (response.body().getData().getDataResponse().getError() != null) {
                        showNotifyWithOneButton(getString(R.string.failed_scan_barcode), response.body().getData().getDataResponse().getError().getMsg(), null);
                        return;
                    }
                    if (response.body().getData().getDataResponse().getSuccess()) {
                        showNotifyWithOneButton(getString(R.string.success_text), getString(R.string.identification_verified), null);
                    } else {
                        showDialogNotification(getString(R.string.failed_scan_barcode));
                    }
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }

            }

            @Override
            public void onFailure(retrofit2.Call<BaseResponse<AddNewOpenVisitResponse>> call, Throwable t) {
                hideLoading();
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }
}
