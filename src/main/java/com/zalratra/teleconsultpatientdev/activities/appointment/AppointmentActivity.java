/*
 * Runs the patient's appointment flow in one activity. It swaps fragments in the frContainer view
 * for services, specialties, professions, symptoms, reports, doctors, booking, summary and result
 * screens, and it starts other activities for medical history, NRIC, emergency contact, the
 * waiting room and teleconsult. The string field currentView records which screen is showing, and
 * the overridden Back handler uses only that value to decide where to go. Choices made on earlier
 * screens (main specialty, specialty, profession, symptoms, doctor and health-screening details)
 * are kept in fields that later steps read, so those steps depend on the earlier ones having run.
 * Server calls are GraphQL-style requests sent through Retrofit with the cached token, and request
 * codes 100 to 104 link the other activities back into the flow through onActivityResult.
 */
package com.zalratra.teleconsultpatientdev.activities.appointment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.mc_ec.EmergencyContactActivity;
import com.zalratra.teleconsultpatientdev.activities.mc_ec.MedicalHistoryActivity;
import com.zalratra.teleconsultpatientdev.activities.nric.NRICDependentActivity;
import com.zalratra.teleconsultpatientdev.activities.teleconsult.TeleconsultActivity;
import com.zalratra.teleconsultpatientdev.activities.teleconsult_record.TeleConsultListingFilterDialog;
import com.zalratra.teleconsultpatientdev.activities.virtualqueue.WaitingRoomActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.dialogs.informationdetails.WarningPromptDialog;
import com.zalratra.teleconsultpatientdev.fragments.appointment.AppointmentBookingSuccess;
import com.zalratra.teleconsultpatientdev.fragments.appointment.AppointmentListingFilterDialog;
import com.zalratra.teleconsultpatientdev.fragments.appointment.AppointmentSummaryFragment;
import com.zalratra.teleconsultpatientdev.fragments.appointment.BookDoctorAppointmentFragment;
import com.zalratra.teleconsultpatientdev.fragments.appointment.CancelAppointmentDialog;
import com.zalratra.teleconsultpatientdev.fragments.appointment.CancelAppointmentSuccessDialog;
import com.zalratra.teleconsultpatientdev.fragments.appointment.ConfirmAppointmentDialog;
import com.zalratra.teleconsultpatientdev.fragments.appointment.DetailPhsReportFragment;
import com.zalratra.teleconsultpatientdev.fragments.appointment.ManageAppointmentFragment;
import com.zalratra.teleconsultpatientdev.fragments.appointment.SelectDoctorFragment;
import com.zalratra.teleconsultpatientdev.fragments.appointment.SelectProfessionFragment;
import com.zalratra.teleconsultpatientdev.fragments.appointment.SelectReportFragment;
import com.zalratra.teleconsultpatientdev.fragments.appointment.SelectServicesFragment;
import com.zalratra.teleconsultpatientdev.fragments.appointment.SelectSpecialtyFragment;
import com.zalratra.teleconsultpatientdev.fragments.consult_record.TeleConsultListingFragment;
import com.zalratra.teleconsultpatientdev.fragments.healthcontent.SelectHealthContentsFragment;
import com.zalratra.teleconsultpatientdev.fragments.informationdetails.CongratulationsFragment;
import com.zalratra.teleconsultpatientdev.fragments.selfassessment.SelfAssessmentIntroFragment;
import com.zalratra.teleconsultpatientdev.fragments.teleconsult.normal.SelectSymptomFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.announcement.FilterData;
import com.zalratra.teleconsultpatientdev.models.myAppointment.allDoctorBySpecialtyId.DoctorSpecialty;
import com.zalratra.teleconsultpatientdev.models.myAppointment.allProfessionBySpecialtyId.GetProfessionBySpecialtyIdRequest;
import com.zalratra.teleconsultpatientdev.models.myAppointment.allProfessionBySpecialtyId.GetProfessionBySpecialtyIdResponse;
import com.zalratra.teleconsultpatientdev.models.myAppointment.allProfessionBySpecialtyId.Profession;
import com.zalratra.teleconsultpatientdev.models.myAppointment.allSpecialty.MainSpecialty;
import com.zalratra.teleconsultpatientdev.models.myAppointment.appointmentFee.CheckoutSetting;
import com.zalratra.teleconsultpatientdev.models.myAppointment.cancelAppointment.PatientCancelAppointmentRequest;
import com.zalratra.teleconsultpatientdev.models.myAppointment.cancelAppointment.PatientCancelAppointmentResponse;
import com.zalratra.teleconsultpatientdev.models.myAppointment.manageappointment.getAllProfession.getAllProfessionRequest;
import com.zalratra.teleconsultpatientdev.models.myAppointment.manageappointment.getAllProfession.getAllProfessionResponse;
import com.zalratra.teleconsultpatientdev.models.myAppointment.patientBookAppointment.AddAppointmentInput;
import com.zalratra.teleconsultpatientdev.models.myAppointment.patientBookAppointment.PatientBookAppointmentInputRequest;
import com.zalratra.teleconsultpatientdev.models.myAppointment.patientBookAppointment.PatientBookAppointmentInputResponse;
import com.zalratra.teleconsultpatientdev.models.myAppointment.patientPhsReport.PhsReport;
import com.zalratra.teleconsultpatientdev.models.myAppointment.rescheduleAppointment.RescheduleAppointmentRequest;
import com.zalratra.teleconsultpatientdev.models.myAppointment.rescheduleAppointment.RescheduleAppointmentResponse;
import com.zalratra.teleconsultpatientdev.models.myAppointment.specialtyById.Specialty;
import com.zalratra.teleconsultpatientdev.models.myAppointment.userAppointment.UserAppointment;
import com.zalratra.teleconsultpatientdev.models.patientcancall.CheckPatientCanCallByProfessionIdRequest;
import com.zalratra.teleconsultpatientdev.models.patientcancall.CheckPatientCanCallByProfessionIdResponse;
import com.zalratra.teleconsultpatientdev.models.patientcancall.CheckPatientCanCallBySpecialtyIdRequest;
import com.zalratra.teleconsultpatientdev.models.patientcancall.CheckPatientCanCallBySpecialtyIdResponse;
import com.zalratra.teleconsultpatientdev.models.symptom.Symptom;
import com.zalratra.teleconsultpatientdev.models.symptom.SymptomByProfessionCodeRequest;
import com.zalratra.teleconsultpatientdev.models.symptom.SymptomByProfessionCodeResponse;
import com.zalratra.teleconsultpatientdev.models.symptom.SymptomBySpecialtyCodeRequest;
import com.zalratra.teleconsultpatientdev.models.symptom.SymptomBySpecialtyCodeResponse;
import com.zalratra.teleconsultpatientdev.models.symptom.SymptomCategory;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Constants;
import com.zalratra.teleconsultpatientdev.utils.Log;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppointmentActivity extends BaseActivity {
    /**
     * Starts as "select_services", so a Back press before any screen changes it returns RESULT_OK
     * and closes the activity.
     */
    private String currentView = "select_services";
    /**
     * Filled from Account.getCache() in setListener. It is read for the membership check in
     * onMainSpecialtyItemClick and for the user id when booking, so it must be loaded before
     * either runs.
     */
    Account account;
    /**
     * These selection fields are shared by the whole flow: each screen method stores what it
     * showed, and Back, onActivityResult and bookAppointmentNew read them back instead of taking
     * parameters.
     */
    private MainSpecialty mainSpecialty;
    private Specialty specialty;
    private Profession profession;
    /**
     * Symptom labels for the profession-based flows. They are replaced by PhsHardcodedRequiredData
     * or by the report and doctor screens, and bookAppointmentNew joins them into the request.
     */
    private ArrayList<String> selectedSymptoms;
    /**
     * Set only by showDoctorDialog and null until then; bookAppointmentNew and the confirm dialog
     * read it.
     */
    private DoctorSpecialty doctorSpecialty;
    /**
     * Both showConfirmAppointmentDialog overloads share this reference so that their listeners can
     * dismiss the dialog and then clear it.
     */
    private ConfirmAppointmentDialog mConfirmAppointmentDialog;
    CancelAppointmentDialog cancelAppointmentDialog;
    /**
     * The last profession list that was shown. Back from the symptom-by-profession screen redraws
     * the list from this cache instead of fetching it again.
     */
    private GetProfessionBySpecialtyIdResponse.GetProfessionDataResponse getProfessionDataResponse;
    /**
     * Set together by setPhsDetail. bookAppointmentNew sends these four values only when the
     * profession is the post-health-screening one, and sends null otherwise.
     */
    private String phsRedirectUrl;
    private String employeeUUID;
    private String eventId;
    private String eventName;

    /**
     * Starts with no availability check in flight, so the first specialty or profession check is
     * always sent.
     */
    public AppointmentActivity() {
        isRequest1 = false;
    }

    /**
     * A launch without extras makes foundView show the services screen.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, AppointmentActivity.class);
        return intent;
    }

    /**
     * foundView and onBackPressed test only whether this key is present, not its value. The key
     * opens the manage-appointments list, and Back from that list closes the activity.
     */
    public static Intent getStartIntentForManageAppointment(Context context) {
        Intent intent = new Intent(context, AppointmentActivity.class);
        intent.putExtra("open_mng_appointment_form_left_menu", true);
        return intent;
    }

    /**
     * Opens the health-screening report list straight away, using the fixed profession, specialty
     * and symptom set by PhsHardcodedRequiredData. Back from that list closes the activity.
     */
    public static Intent getStartIntentForMedicalReport(Context context) {
        Intent intent = new Intent(context, AppointmentActivity.class);
        intent.putExtra("open_medical_report_from_left_menu", true);
        return intent;
    }

    /**
     * A dependant launch: setListener reads the id and status and runs the specialty-0 check,
     * whose callback starts TeleconsultActivity for that dependant, while foundView returns
     * RESULT_OK and closes this activity.
     */
    public static Intent getStartIntent(Context context, int idDependent, String status) {
        Intent intent = new Intent(context, AppointmentActivity.class);
        intent.putExtra("id_dependent", idDependent);
        intent.putExtra("status_dependent", status);
        intent.putExtra("is_from_dependant", true);

        return intent;
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_appointment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 comes back from the medical history opened after a passed specialty check. It
        // loads the symptoms for the specialty and main specialty stored when that check began.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                showDialogSuccessNotification(getString(R.string.your_medical_history_has_been_saved));
                getSymptomBySpecialtyCode(mainSpecialty, specialty);
            }
        } else if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                showDialogSuccessNotification(getString(R.string.your_medical_history_has_been_saved));
                showEmergencyContact();
            }
        } else if (requestCode == 102) {
            if (resultCode == Activity.RESULT_OK) {
                showWarningDialog();
            }
        } else if (requestCode == 103) {
            // Code 103 ends the NRIC path with the congratulations screen.
            if (resultCode == Activity.RESULT_OK) {
                showSuccess();
            }

        } else if (requestCode == 104) {
            // Code 104 comes back from the medical history opened after a passed profession check.
            // Symptoms are loaded only when the "medical" extra equals "complete"; a null intent
            // is skipped.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    if (data.getStringExtra("medical").equals("complete")) {
                        getSymptomByProfessionCode(mainSpecialty, specialty, profession);
                    }
                }
            }
        }
    }

    @Override
    public void foundView(View view) {
        if (getIntent().hasExtra("open_mng_appointment_form_left_menu")) {
            fetchManageAppointmentProfessionList();
        } else if (getIntent().hasExtra("open_medical_report_from_left_menu")) {
            showSelectReportSideMenu();
        } else {
            if (getIntent().hasExtra("is_from_dependant")) {
                // The dependant launch shows no screen of its own. It gives RESULT_OK to the
                // caller and closes, and the teleconsult start is left to the check that
                // setListener sends.
                setResult(RESULT_OK);
                finish();
            } else {
                showSelectServicesFragment();
            }

        }
    }

    /**
     * Filled from the dependant launch extras; -1 and an empty string remain when those extras are
     * absent.
     */
    boolean isFromDependant = false;
    private int idDependent = -1;
    private String status = "";

    @Override
    public void setListener() {
        // Reads the cached account once; the rest of the activity uses this copy.
        account = Account.getCache();

        if (getIntent().hasExtra("id_dependent")) {
            idDependent = getIntent().getIntExtra("id_dependent", -1);
        }
        if (getIntent().hasExtra("status_dependent")) {
            status = getIntent().getStringExtra("status_dependent");
        }

        if (getIntent().hasExtra("is_from_dependant")) {
            isFromDependant = getIntent().getBooleanExtra("is_from_dependant", false);
            // An id of 0 sends the check callback down the direct-call branch, to teleconsult or
            // the waiting room, instead of medical history. That branch never reads the main
            // specialty, so passing null for it is fine here.
            Specialty specialty = new Specialty();
            specialty.setId(0);
            checkPatientCanCallBySpecialtyId(null, specialty);

        }
    }

    /**
     * Lets other code record the screen it shows, so that onBackPressed routes Back correctly from
     * it.
     */
    public void setCurrentView(String currentView) {
        this.currentView = currentView;
    }

    @Override
    public void onBackPressed() {
        switch (currentView) {
            case "select_services":
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case "select_specialty":
                showSelectServicesFragment();
                break;
            case "select_doctors_profession":
                // Needs profession to be set. A post-health-screening doctor list goes back to the
                // report list; any other goes back to its symptoms, which are fetched again.
                if (profession.getId() == Constants.PHS_PROFESSION_ID) {
                    showSelectReportsByProfession(selectedSymptoms, profession);
                } else {
                    getSymptomByProfessionCode(mainSpecialty, specialty, profession);
                }
                break;
            case "select_reports_detail_appointment":
                showSelectReportsByProfession(selectedSymptoms, profession);
                break;
            case "select_appointment_date":
                showSelectDoctorsFragment(mainSpecialty, specialty);
                break;
            case "select_doctors":
            case "select_symptoms":
            case "SELECT_PROFESSION":
            case "SELECT_MANAGE_APPOINTMENTS":
            case "select_reports_appointment":
                // Screens reached from a side-menu launch have no earlier screen in this activity,
                // so Back closes it; otherwise Back returns to the specialty list of the stored
                // main specialty.
                if (getIntent().hasExtra("open_mng_appointment_form_left_menu") || getIntent().hasExtra("open_medical_report_from_left_menu")) {
                    finish();
                } else {
                    showSelectSpecialtyFragment(mainSpecialty);
                }
                break;

            case "select_symptoms_appointment":
                // Redraws the profession list from the cached response, with no network call.
                showProfessionList(getProfessionDataResponse, specialty, mainSpecialty);
                break;

            case "appointment_data":
                // The only path that lets the framework pop a fragment added with addToBackStack.
                super.onBackPressed();
                break;

            case "SELECT_HEALTH_CONTENT":
            case "SELECT_SELF_ASSESSMENT":
                showSelectSpecialtyFragment(mainSpecialty);
                break;


            case "SELECT_TELE_CONSULT_LISTING":
                showSelectSpecialtyFragment(mainSpecialty);
                break;

        }
    }

    /**
     * Main specialty id 1 opens the waiting room directly. For any other id, a valid member goes
     * to the specialty list, and a non-member goes to NRIC, which leads on to the 102, 101 and 103
     * codes.
     */
    public void onMainSpecialtyItemClick(MainSpecialty mainSpecialty) {
        this.mainSpecialty = mainSpecialty;
        Log.d("mainSpecialty.getId--", mainSpecialty.getId().toString());

        if (mainSpecialty.getId() == 1) {

            Specialty specialty = new Specialty();
            specialty.setId(0);

            startActivity(WaitingRoomActivity.getStartIntent(this));
        } else {
            if (account.isValid_member()) {
                showSelectSpecialtyFragment(mainSpecialty);
            } else {
                showNric(mainSpecialty);
            }
        }
    }

    /**
     * A guard shared by both availability checks, so only one check is in flight at a time. Taps
     * during a check are dropped without feedback, and both onResponse and onFailure clear the
     * guard so that a later tap can retry.
     */
    boolean isRequest1;

    /**
     * Asks the server whether the patient may call for this specialty, then continues by result: a
     * call screen for id 0, medical history for any other id, or the can't-call handler.
     */
    private void checkPatientCanCallBySpecialtyId(MainSpecialty mainSpecialty, Specialty specialty) {
        if (isRequest1) {
            return;
        }
        isRequest1 = true;
        // BaseRequest carries the operation name, the variables object (the specialty id as
        // specialty_id) and the query text.
        BaseRequest request = new BaseRequest("checkPatientCanCallBySpecialtyId",
                new CheckPatientCanCallBySpecialtyIdRequest(specialty.getId()), "query checkPatientCanCallBySpecialtyId($specialty_id: Int) {\n  checkPatientCanCallBySpecialtyId(specialty_id: $specialty_id) {\n    call_valid\n    error {\n      msg \n      code\n    }\n  }\n}");

        APIController.builderV1().checkPatientCanCallBySpecialtyId(Utils.getToken(), request).enqueue(new Callback<BaseResponse<CheckPatientCanCallBySpecialtyIdResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<CheckPatientCanCallBySpecialtyIdResponse>> call, Response<BaseResponse<CheckPatientCanCallBySpecialtyIdResponse>> response) {
                isRequest1 = false;
                // The check counts as answered only when the body, data and inner response are all
                // present and the inner error is null. Anything else, including an HTTP error with
                // no body, shows the common error.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getCheckPatientCanCallBySpecialtyIdDataResponse() != null && response.body().getData().getCheckPatientCanCallBySpecialtyIdDataResponse().getError() == null) {
                    Log.d("response.body--", response.body().toString());

                    if (response.body().getData().getCheckPatientCanCallBySpecialtyIdDataResponse().isTakeValid()) {
                        // Only setListener passes id 0, for a launch from the dependant screen or
                        // otherwise.
                        if (specialty.getId() == 0) {

                            if (isFromDependant) {

                                Log.d("isFromDependant--", String.valueOf(isFromDependant));
                                Log.d("idDependent--", String.valueOf(idDependent));
                                Log.d("status--", status);

                                // Code 806 has no branch in onActivityResult above, so its result
                                // reaches only the base class.
                                startActivityForResult(TeleconsultActivity.getStartIntent(AppointmentActivity.this, idDependent, status), 806);
                            } else {
                                Log.d("REQUEST_TELESULT--", String.valueOf(236));
                                Log.d("isBusiness--", String.valueOf(Account.getCache().isBusiness()));
                                startActivity(WaitingRoomActivity.getStartIntent(AppointmentActivity.this));
                            }

                        } else {
                            // Any other specialty must pass through medical history first; its
                            // result under code 100 loads the symptom list.
                            showMedicalHistory(mainSpecialty, specialty, 100);
                        }

                    } else {
                        // call_valid false reaches the same can't-call handler that the profession
                        // check uses.
                        showDialogPatientCanCall(specialty);
                    }
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<CheckPatientCanCallBySpecialtyIdResponse>> call, Throwable t) {
                isRequest1 = false;
                showDialogNotification(getString(R.string.error_common));

            }
        });

    }

    /**
     * Uses the same guard and response checks as the specialty version, but sends profession_id
     * and branches on the profession.
     */
    public void checkPatientCanCallByProfessionId(MainSpecialty mainSpecialty, Specialty specialty, Profession profession) {
        if (isRequest1) {
            return;
        }
        isRequest1 = true;
        BaseRequest request = new BaseRequest("checkPatientCanCallByProfessionId",
                new CheckPatientCanCallByProfessionIdRequest(profession.getId()), "query checkPatientCanCallByProfessionId($profession_id: Int) {\n  checkPatientCanCallByProfessionId(profession_id: $profession_id) {\n    call_valid\n    error {\n      msg \n      code\n    }\n  }\n}");

        APIController.builderV1().checkPatientCanCallByProfessionId(Utils.getToken(), request).enqueue(new Callback<BaseResponse<CheckPatientCanCallByProfessionIdResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<CheckPatientCanCallByProfessionIdResponse>> call, Response<BaseResponse<CheckPatientCanCallByProfessionIdResponse>> response) {
                isRequest1 = false;
                if (response.body() != null && response.body().getData() != null && response.body().getData().getCheckPatientCanCallByProfessionIdDataResponse() != null && response.body().getData().getCheckPatientCanCallByProfessionIdDataResponse().getError() == null) {
                    Log.d("response.body--", response.body().toString());

                    if (response.body().getData().getCheckPatientCanCallByProfessionIdDataResponse().isTakeValid()) {
                        // The post-health-screening profession skips medical history and goes
                        // straight to its doctor list. It relies on selectedSymptoms already
                        // having been set, for example by PhsHardcodedRequiredData.
                        if (profession.getId() == Constants.PHS_PROFESSION_ID) {
                            showSelectDoctorsByProfession(selectedSymptoms, profession);
                        } else {
                            // Any other profession goes through medical history under code 104; a
                            // result marked "complete" then loads its symptoms.
                            showMedicalHistory(mainSpecialty, specialty, 104);
                        }

                    } else {
                        showDialogPatientCanCall(specialty);
                    }
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<CheckPatientCanCallByProfessionIdResponse>> call, Throwable t) {
                isRequest1 = false;
                showDialogNotification(getString(R.string.error_common));

            }
        });

    }

    /**
     * Passes the chosen profession's id, or 0 when no profession has been picked yet, to the base
     * class's onPendingMedication.
     */
    private void showDialogPatientCanCall(Specialty specialty) {
        int professionId = 0;
        if (profession != null) {
            professionId = profession.getId();
        }
        onPendingMedication(specialty, professionId);
    }

    /**
     * Fills in the selections for the post-health-screening flow without any server call: a fixed
     * profession and a new one-item symptom list. Only the side-menu launch also builds the main
     * specialty and the specialty, because no selection screen has set them; other callers keep
     * those set by onSpecialtyItemClick.
     */
    private void PhsHardcodedRequiredData() {
        profession = new Profession();
        profession.setId(Constants.PHS_PROFESSION_ID);
        profession.setCode("GPPH");
        profession.setName("Post-health GP");
        selectedSymptoms = new ArrayList<>();
        selectedSymptoms.add("Post Health Screening Review");

        if (getIntent().hasExtra("open_medical_report_from_left_menu")) {
            mainSpecialty = new MainSpecialty();
            mainSpecialty.setId(Constants.PHS_MAIN_SPECIALTY_ID);
            mainSpecialty.setMainSpecialtyName("Post Health Screening");
            mainSpecialty.setMainSpecialtyDescription("Post Health Screening");

            specialty = new Specialty();
            specialty.setId(Constants.PHS_SPECIALTY_ID);
            specialty.setSpecialtyCode("SOP");

        }
    }

    /**
     * Stores both selections, then dispatches on the specialty name and then on its code. The name
     * must be non-null, and so must the code whenever the name is not "Mental Health Concierge". A
     * code that matches none of the branches shows nothing.
     */
    public void onSpecialtyItemClick(MainSpecialty mainSpecialty, Specialty specialty) {
        this.mainSpecialty = mainSpecialty;
        this.specialty = specialty;

        if(specialty.getSpecialtyName().equals("Health Contents")){
            showHealthContents(mainSpecialty, specialty);
        }
        if(specialty.getSpecialtyName().equals("Self Assessment")){
            showSelfAssessment(mainSpecialty, specialty);
        }
        if (specialty.getSpecialtyName().equals("Mental Health Concierge")) {
            // Mental Health Concierge goes through the specialty availability check, which then
            // leads to medical history under code 100.
            checkPatientCanCallBySpecialtyId(mainSpecialty, specialty);
        } else if (specialty.getSpecialtyCode().equals("SOP")) {
            // For code SOP under the post-health-screening main specialty, the report list opens
            // with the fixed data. Any other main specialty loads its professions from the server.
            if (mainSpecialty.getId() == Constants.PHS_MAIN_SPECIALTY_ID) {
                PhsHardcodedRequiredData();
                showSelectReportsByProfession(selectedSymptoms, profession);
            } else {
                getProfessionBySpecialtyCode(mainSpecialty, specialty);
            }
        } else if (specialty.getSpecialtyCode().equals("AMA")) {
            // AMA opens the manage-appointments list, and ATR opens the teleconsult listing.
            fetchManageAppointmentProfessionList();
        } else if(specialty.getSpecialtyCode().equals("ATR")){
            showTeleconsulting(mainSpecialty, specialty, this);
        }
    }


    public void showSelectServicesFragment() {
        SelectServicesFragment fragment = new SelectServicesFragment();
        // replace removes every fragment currently in frContainer, including ones added on top,
        // although back-stack entries from earlier add calls remain.
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, fragment).commit();
        currentView = "select_services";

    }

    public void showSelectSpecialtyFragment(MainSpecialty mainSpecialty) {
        SelectSpecialtyFragment fragment = new SelectSpecialtyFragment();
        fragment.setMainSpecialty(mainSpecialty);
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, fragment).commit();
        // Keeps the main specialty so that Back from later screens can rebuild this list.
        currentView = "select_specialty";
        this.mainSpecialty = mainSpecialty;
    }

    /**
     * Leaves currentView unchanged, so Back from this screen follows whichever screen last set it.
     */
    public void showSelectSymtomBySpecialtyCode(List<Symptom> symptoms, Specialty specialty) {
        SelectSymptomFragment fragment = new SelectSymptomFragment(1);
        fragment.setData(symptoms);
        fragment.setSpecialtyCode(specialty.getSpecialtyCode());
        fragment.setSpecialtyID(specialty.getId());
        fragment.setMainSpecialty(mainSpecialty);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frContainer, fragment);
        transaction.commit();
        this.mainSpecialty = mainSpecialty;
        this.specialty = specialty;

    }

    public void showProfessionList(GetProfessionBySpecialtyIdResponse.GetProfessionDataResponse professions, Specialty specialty, MainSpecialty mainSpecialty) {
        Log.d(AppointmentActivity.class.getSimpleName(), "showProfessionList() getProfessionDataResponse: " + professions);
        // Caches the response so that Back from the symptom screen can redraw this list.
        // professions must be non-null, and the main specialty must have a name to use as the
        // title.
        this.getProfessionDataResponse = professions;
        this.specialty = specialty;
        this.mainSpecialty = mainSpecialty;
        SelectProfessionFragment fragment = new SelectProfessionFragment();
        fragment.setProfessions(professions.getProfessionList());
        fragment.setMainSpecialty(mainSpecialty);
        fragment.setMainSpecialtyTittle(mainSpecialty.getMainSpecialtyName());
        fragment.setSpecialty(specialty);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frContainer, fragment)
                .commit();
        currentView = "SELECT_PROFESSION";
    }


    /**
     * Sets currentView to "select_doctors", so Back returns to the specialty list, or closes on a
     * side-menu launch.
     */
    public void showSelectDoctorsFragment(MainSpecialty mainSpecialty, Specialty specialty) {
        SelectDoctorFragment fragment = new SelectDoctorFragment();
        fragment.setSpecialty(mainSpecialty, specialty);
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, fragment).commit();
        currentView = "select_doctors";
        this.mainSpecialty = mainSpecialty;
        this.specialty = specialty;
    }

    public void showDoctorDialog(Specialty specialty, DoctorSpecialty doctorSpecialty, Profession profession, String type, ArrayList<String> symptoms) {

        currentView = "select_doctors";
        // Stores the picked doctor for bookAppointmentNew and the confirm dialog; the doctor is
        // not passed on any other way.
        this.doctorSpecialty = doctorSpecialty;
        showBookAppointmentFragment(specialty, profession, type, symptoms);
    }

    /**
     * The booking screen is added over the current screen and put on the back stack. It needs
     * account and doctorSpecialty to be set, and it keeps currentView at "select_doctors".
     */
    public void showBookAppointmentFragment(Specialty specialty, Profession profession, String type, ArrayList<String> symptoms) {
        BookDoctorAppointmentFragment fragment = new BookDoctorAppointmentFragment();
        fragment.setData(mainSpecialty, doctorSpecialty, specialty, account.getId(), profession, type, symptoms);
        getSupportFragmentManager().beginTransaction().add(R.id.frContainer, fragment).addToBackStack(BookDoctorAppointmentFragment.class.getSimpleName()).commit();
        currentView = "select_doctors";
    }

    /**
     * The new-booking overload. Confirm opens the summary with the doctorSpecialty and
     * mainSpecialty held at that moment; both Close and Confirm dismiss the dialog and clear the
     * reference.
     */
    public void showConfirmAppointmentDialog(Date selectedDate, String selectedHour, Profession profession, ArrayList<String> symptoms, String type) {
        mConfirmAppointmentDialog = new ConfirmAppointmentDialog(this, selectedDate, selectedHour);
        mConfirmAppointmentDialog.setOnConfirmAppointmentDialogListener(new ConfirmAppointmentDialog.onConfirmAppointmentDialogListener() {
            @Override
            public void onClose() {
                mConfirmAppointmentDialog.dismiss();
                mConfirmAppointmentDialog = null;
            }

            @Override
            public void onConfirm() {
                showAppointmentSummary(selectedDate, selectedHour, profession, type, symptoms, doctorSpecialty, mainSpecialty);
                mConfirmAppointmentDialog.dismiss();
                mConfirmAppointmentDialog = null;

            }

        });
        mConfirmAppointmentDialog.show();
    }

    public void showMedicalHistory(MainSpecialty mainSpecialty, Specialty specialty, int requestCode) {
        // The selections are stored right after the launch, and the result is delivered later, so
        // onActivityResult reads these values for codes 100, 101 and 104.
        startActivityForResult(MedicalHistoryActivity.getStartIntent(this, true), requestCode);
        this.mainSpecialty = mainSpecialty;
        this.specialty = specialty;
    }

    public void showNric(MainSpecialty mainSpecialty) {
        // Code 102 makes onActivityResult show the warning dialog once NRIC returns RESULT_OK.
        startActivityForResult(NRICDependentActivity.getStartIntent(this, true), 102);
        this.mainSpecialty = mainSpecialty;
    }

    /**
     * Fetches symptom categories for the specialty code and shows only the first category's
     * symptoms. For example, with two categories the second is ignored, and with none an empty
     * list is shown. The category list itself must be non-null.
     */
    public void getSymptomBySpecialtyCode(MainSpecialty mainSpecialty, Specialty specialty) {
        showLoading();
        BaseRequest request = new BaseRequest("getSymtompBySpecialtyCode",
                new SymptomBySpecialtyCodeRequest(specialty.getSpecialtyCode()), "query getSymtompBySpecialtyCode($code: String) {\n  getSymtompBySpecialtyCode(code: $code) {\n    list {\n      id\n      category\n      image\n      symtomp {\n        id\n        symptom\n        isUrgent\n      }\n    }\n    error\n  }\n}");

        APIController.builderV1().getSymptomBySpecialtyCode(Utils.getToken(), request).enqueue(new Callback<BaseResponse<SymptomBySpecialtyCodeResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<SymptomBySpecialtyCodeResponse>> call, Response<BaseResponse<SymptomBySpecialtyCodeResponse>> response) {
                hideLoading();
                if (response.body() != null && response.body().getData() != null
                        && response.body().getData().getSymptomDataResponse() != null) {
                    List<SymptomCategory> categories = response.body().getData().getSymptomDataResponse().getSymptomCategories();
                    List<Symptom> symptoms = new ArrayList<>();
                    if (!categories.isEmpty()) {
                        symptoms = categories.get(0).getSymtomp();


                    }
                    showSelectSymtomBySpecialtyCode(symptoms, specialty);
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<SymptomBySpecialtyCodeResponse>> call, Throwable t) {
                hideLoading();
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Sends the specialty's id as specialtyId. A present data response is enough to show the
     * profession list, even if the list inside it is empty.
     */
    public void getProfessionBySpecialtyCode(MainSpecialty mainSpecialty, Specialty specialty) {
        showLoading();
        BaseRequest request = new BaseRequest("getProfessionBySpecialtyId",
                new GetProfessionBySpecialtyIdRequest(specialty.getId()), "mutation getProfessionBySpecialtyId($specialtyId: Int) {\n        getProfessionBySpecialtyId(specialty_id: $specialtyId){\n          listProfession  {\n                id,\n                name,\n                code,\n                image\n          }\n          error{\n            code,\n            msg\n          }\n        }\n      }");

        APIController.builderV1().getProfessionBySpecialtyId(Utils.getToken(), request).enqueue(new Callback<BaseResponse<GetProfessionBySpecialtyIdResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetProfessionBySpecialtyIdResponse>> call, Response<BaseResponse<GetProfessionBySpecialtyIdResponse>> response) {
                hideLoading();
                // This block only logs the first profession's name, and only when the list is
                // non-empty.
                if (response.body() != null && response.body().getData() != null
                        && response.body().getData().getGetProfessionDataResponse() != null
                        && response.body().getData().getGetProfessionDataResponse().getProfessionList() != null
                        && !response.body().getData().getGetProfessionDataResponse().getProfessionList().isEmpty()) {
                    Log.d("Jordan response ",response.body().getData().getGetProfessionDataResponse().getProfessionList().get( 0).getName());
                }
                if (response.body() != null && response.body().getData() != null
                        && response.body().getData().getGetProfessionDataResponse() != null) {
                    GetProfessionBySpecialtyIdResponse.GetProfessionDataResponse professions = response.body().getData().getGetProfessionDataResponse();
                    showProfessionList(professions, specialty, mainSpecialty);
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetProfessionBySpecialtyIdResponse>> call, Throwable t) {
                hideLoading();
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }


    private void showWarningDialog() {
        WarningPromptDialog dialog = new WarningPromptDialog(this);
        // Continue opens medical history under code 101; on return, the emergency contact form
        // follows.
        dialog.btnContinue.setOnClickListener(view -> {
            dialog.dismiss();
            showMedicalHistory(mainSpecialty, specialty, 101);
        });
        dialog.show();
    }


    private void showEmergencyContact() {
        startActivityForResult(EmergencyContactActivity.getStartIntent(this), 103);
    }

    private void showSuccess() {
        // Sets currentView to the fragment's class name, which no Back case matches. The
        // fragment's callback returns to the specialty list of the stored main specialty.
        currentView = CongratulationsFragment.class.getSimpleName();
        CongratulationsFragment fragment = CongratulationsFragment.newInstance(201, () -> {
            showSelectSpecialtyFragment(mainSpecialty);
        });
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frContainer, fragment);
        ft.commit();
    }

    public void onProfessionItemClick(MainSpecialty mainSpecialty, Specialty specialty, Profession profession) {
        // Stores the profession before the check, so that the can't-call handler and the code-104
        // result can both read it.
        this.profession = profession;
        checkPatientCanCallByProfessionId(mainSpecialty, specialty, profession);
    }

    /**
     * Same pattern as the specialty-code fetch, but keyed by the profession code: only the first
     * category's symptoms are used, and an empty list is shown when there are no categories.
     */
    public void getSymptomByProfessionCode(MainSpecialty mainSpecialty, Specialty specialty, Profession profession) {
        showLoading();
        BaseRequest request = new BaseRequest("getSymtompByProfessionCode",
                new SymptomByProfessionCodeRequest(profession.getCode()), "query getSymtompByProfessionCode($code: String) {\n  getSymtompByProfessionCode(code: $code) {\n    list {\n      id\n      category\n      image\n      symtomp {\n        id\n        symptom\n        isUrgent\n      }\n    }\n    error\n  }\n}");

        APIController.builderV1().getSymptomByProfessionCode(Utils.getToken(), request).enqueue(new Callback<BaseResponse<SymptomByProfessionCodeResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<SymptomByProfessionCodeResponse>> call, Response<BaseResponse<SymptomByProfessionCodeResponse>> response) {
                hideLoading();
                if (response.body() != null &&
                        response.body().getData() != null &&
                        response.body().getData().getSymptomDataResponse() != null) {
                    List<SymptomCategory> categories = response.body().getData().getSymptomDataResponse().getSymptomCategories();
                    List<Symptom> symptoms = new ArrayList<>();
                    if (!categories.isEmpty()) {
                        symptoms = categories.get(0).getSymtomp();
                    }
                    showSelectSymptomByProfessionCode(symptoms, specialty, profession);
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<SymptomByProfessionCodeResponse>> call, Throwable t) {
                hideLoading();
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    private void showSelectSymptomByProfessionCode(List<Symptom> symptoms, Specialty specialty, Profession profession) {
        SelectSymptomFragment fragment = new SelectSymptomFragment(3);
        fragment.setData(symptoms);
        fragment.setSpecialtyCode(specialty.getSpecialtyCode());
        fragment.setSpecialtyID(specialty.getId());
        fragment.setProfession(profession);
        fragment.setMainSpecialty(mainSpecialty);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frContainer, fragment);
        transaction.commit();

        // Back from here redraws the cached profession list.
        currentView = "select_symptoms_appointment";
    }

    public void showSelectReportSideMenu() {
        // Entry point for the side-menu report launch; it builds all of the selections first,
        // because no earlier screen ran.
        PhsHardcodedRequiredData();
        showSelectReportsByProfession(selectedSymptoms, profession);
    }

    /**
     * Dereferences profession, mainSpecialty and specialty to build the log lines, so all three
     * must be set first. It stores profession and symptoms so that Back from the detail or doctor
     * screens can return here.
     */
    public void showSelectReportsByProfession(ArrayList<String> symptoms, Profession profession) {
        Log.i(getClass().getSimpleName(), "[showSelectReportsByProfession][professionID]" + profession.getId());
        Log.i(getClass().getSimpleName(), "[showSelectReportsByProfession][mainSpecialtyID]" + mainSpecialty.getId());
        Log.i(getClass().getSimpleName(), "[showSelectReportsByProfession][specialtyID]" + specialty.getId());
        SelectReportFragment fragment = new SelectReportFragment();
        fragment.setSpecialty(mainSpecialty, specialty);
        fragment.setProfession(3, profession, symptoms);
        // Marks the fragment as opened from the side menu only for that launch.
        if (getIntent().hasExtra("open_medical_report_from_left_menu")) {
            fragment.setFromSideMenu(Boolean.TRUE);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, fragment).commit();
        currentView = "select_reports_appointment";
        this.profession = profession;
        this.selectedSymptoms = symptoms;
    }

    public void showPhsReportDetail(PhsReport phsReport, ArrayList<String> symptoms, Profession profession) {
        DetailPhsReportFragment fragment = new DetailPhsReportFragment();
        fragment.setSpecialty(mainSpecialty, specialty);
        fragment.setProfession(3, profession, symptoms);
        fragment.setPhsReport(phsReport);
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, fragment).commit();
        // Back from the report detail returns to the report list with the stored profession and
        // symptoms.
        currentView = "select_reports_detail_appointment";
        this.profession = profession;
        this.selectedSymptoms = symptoms;

    }

    /**
     * Holds the health-screening details until bookAppointmentNew reads them; a later call
     * overwrites them.
     */
    public void setPhsDetail(String phsRedirectUrl, String employeeUUID, String eventId, String eventName) {
        this.phsRedirectUrl = phsRedirectUrl;
        this.employeeUUID = employeeUUID;
        this.eventId = eventId;
        this.eventName = eventName;
    }

    public void showSelectDoctorsByProfession(ArrayList<String> symptoms, Profession profession) {
        SelectDoctorFragment fragment = new SelectDoctorFragment();
        fragment.setSpecialty(mainSpecialty, specialty);
        fragment.setProfession(3, profession, symptoms);
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, fragment).commit();
        // Back from this screen goes to the report list for the post-health-screening profession,
        // and otherwise to the symptoms, which are fetched again.
        currentView = "select_doctors_profession";
        this.profession = profession;
        this.selectedSymptoms = symptoms;
    }

    public void showAppointmentSummary(Date selectedDate, String selectedHour, Profession profession, String type,
                                       ArrayList<String> symptoms, DoctorSpecialty doctorSpecialty, MainSpecialty mainSpecialty) {
        // The summary is added on top and put on the back stack. Its currentView value has no Back
        // case.
        AppointmentSummaryFragment appointmentSummaryFragment = new AppointmentSummaryFragment(selectedDate, selectedHour, profession, type, symptoms, doctorSpecialty, mainSpecialty);
        getSupportFragmentManager().beginTransaction().add(R.id.frContainer, appointmentSummaryFragment).addToBackStack(AppointmentSummaryFragment.class.getSimpleName()).commit();
        currentView = "APPOINTMENT_SUMMARY";
    }

    /**
     * Converts the displayed slot time to 24-hour "HH:mm", fills the booking input from the
     * arguments and the stored selections, and shows the success screen when the server reports
     * success.
     */
    public void bookAppointmentNew(String date, String time, Profession profession, String type, int consultationFee,
                                   double totalPayable, CheckoutSetting setting, ArrayList<String> symptoms, String promoCode) {
        showLoading();
        String sched_hour = "";
        // AM slots only lose their "\nAM" suffix, and the 12 o'clock hour becomes 00. For example,
        // "12:30\nAM" becomes "00:30", and "09:15\nAM" stays "09:15".
        if (time.contains("\nAM")) {
            sched_hour = time.replace("\nAM", "");
            if (sched_hour.contains("12:")) {
                sched_hour = sched_hour.replace("12:", "00:");
            }

        } else {
            // PM slots are parsed in English 12-hour form. For example, "02:45\nPM" becomes "02:45
            // pm" and then "14:45", while "12:10\nPM" stays "12:10". If parsing fails, only the
            // stack trace is printed, and an empty booking time is sent.
            SimpleDateFormat _12HourSDF = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            SimpleDateFormat _24HourSDF = new SimpleDateFormat("HH:mm");
            Date _24HourDt = null;
            try {
                String doctorTimings = time.replace("\nPM", " pm");
                _24HourDt = _12HourSDF.parse(doctorTimings);
                sched_hour = _24HourSDF.format(_24HourDt);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // With no checkout setting, a default one is built with self-pay, co-pay display,
        // GST-inclusive and company-payable all false.
        if (setting == null) {
            setting = new CheckoutSetting();
            setting.setSelfPay(false);
            setting.setShowCopayCapay(false);
            CheckoutSetting.Consultation checkoutSetting = new CheckoutSetting.Consultation();
            checkoutSetting.setInclussive_gst(false);
            checkoutSetting.setPayable_company(false);
            setting.setConsultation(checkoutSetting);
        }

        AddAppointmentInput inputs = new AddAppointmentInput();
        inputs.setProfessionId(profession.getId());
        inputs.setUserId(account.getId());
        inputs.setBookingDate(date);
        // Reads the doctorSpecialty and specialty fields, so showDoctorDialog and a specialty
        // selection must have run before booking.
        inputs.setDoctorId(doctorSpecialty.getUserId());
        inputs.setBookingTime(sched_hour);
        inputs.setType(type);
        inputs.setConsultationFee(consultationFee);
        // The total payable is narrowed from double to float here.
        inputs.setTotalPayable((float) (totalPayable));
        inputs.setCheckoutSetting(setting);
        inputs.setSymptom(Utils.listToString(",", symptoms));
        inputs.setVoucherCode(promoCode);
        inputs.setSpecialtyId(specialty.getId());
        // Only the post-health-screening profession sends the stored health-screening details; for
        // every other profession those four fields are sent as null.
        if (inputs.getProfessionId() == Constants.PHS_PROFESSION_ID) {
            inputs.setPhsRedirectUrl(phsRedirectUrl);
            inputs.setEmployeeUUID(employeeUUID);
            inputs.setEventId(eventId);
            inputs.setEventName(eventName);
        } else {
            inputs.setPhsRedirectUrl(null);
            inputs.setEmployeeUUID(null);
            inputs.setEventId(null);
            inputs.setEventName(null);
        }

        BaseRequest request = new BaseRequest("patientBookAppointmentInput",
                new PatientBookAppointmentInputRequest(inputs), "mutation patientBookAppointmentInput($input: addAppointmentInput) {\n   patientBookAppointmentInput(input: $input){\n       success\n       error {\n           code,\n           msg\n       }\n   }\n}");

        Call<BaseResponse<PatientBookAppointmentInputResponse>> call = APIController.builderV1().patientBookAppointmentInput(Utils.getToken(), request);
        // Logs the whole serialized request, symptoms and voucher code included.
        Log.d("Apointment Data :", new Gson().toJson(request).toString());
        call.enqueue(new Callback<BaseResponse<PatientBookAppointmentInputResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<PatientBookAppointmentInputResponse>> call, Response<BaseResponse<PatientBookAppointmentInputResponse>> response) {
                hideLoading();
                // With a body and data present, success true opens the success screen. Success
                // false shows the server's message only if there is an error object; otherwise
                // nothing appears.
                if (response.body() != null && response.body().getData() != null) {
                    try {
                        if (response.body().getData().getPatientBookAppointmentInputDataResponse().getSuccess()) {
                            showPaymentSuccessFragment(profession, date, time, doctorSpecialty);
                        } else {
                            if (response.body().getData().getPatientBookAppointmentInputDataResponse().getError() != null) {
                                showDialogNotification(response.body().getData().getPatientBookAppointmentInputDataResponse().getError().getMsg());
                            }
                        }
                    } catch (Exception e) {
                        // An exception while reading the result leads here: the server's error
                        // message is shown if there is one, and otherwise the booking is treated
                        // as done.
                        if (response.body().getData().getPatientBookAppointmentInputDataResponse().getError() != null) {
                            showDialogNotification(response.body().getData().getPatientBookAppointmentInputDataResponse().getError().getMsg());
                        } else {
                            showPaymentSuccessFragment(profession, date, time, doctorSpecialty);
                        }
                    }
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<PatientBookAppointmentInputResponse>> call, Throwable t) {
                hideLoading();
                // Unlike the other calls, a transport failure shows the throwable's own text
                // rather than the common error string.
                showDialogNotification(t.toString());
            }
        });


    }

    private void showPaymentSuccessFragment(Profession profession, String date, String time, DoctorSpecialty doctorSpecialty) {
        AppointmentBookingSuccess fragment = new AppointmentBookingSuccess(profession, doctorSpecialty, date, time);
        // Replaces the container and sets currentView to APPOINTMENT_SUCCESS, which no Back case
        // handles.
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, fragment).commit();
        currentView = "APPOINTMENT_SUCCESS";
    }

    /**
     * Fetches every profession for the manage-appointments tabs. Only a null list counts as an
     * error; an empty list is still shown.
     */
    private void fetchManageAppointmentProfessionList() {
        showLoading();
        BaseRequest request = new BaseRequest("getAllProfession", new getAllProfessionRequest(), "mutation getAllProfession{\n getAllProfession{\n listProfession {\n id,\n name\n }\n error{\n code,\n msg\n }\n }\n }");
        APIController.builderV1().getAllProfession(Utils.getToken(), request).enqueue(new Callback<BaseResponse<getAllProfessionResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<getAllProfessionResponse>> call, Response<BaseResponse<getAllProfessionResponse>> response) {
                hideLoading();
                if (response.body() != null &&
                        response.body().getData() != null &&
                        response.body().getData().getGetAllProfessionResponse() != null &&
                        response.body().getData().getGetAllProfessionResponse().getProfessionList() != null) {
                    List<Profession> list = response.body().getData().getGetAllProfessionResponse().getProfessionList();
                    showManageAppointmentList(list);
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<getAllProfessionResponse>> call, Throwable t) {
                hideLoading();
                showDialogNotification(getString(R.string.error_common));
            }
        });

    }

    ManageAppointmentFragment managemnt_fragment;

    private void showManageAppointmentList(List<Profession> profession) {
        managemnt_fragment = new ManageAppointmentFragment(profession);
        // The list is added on top and put on the back stack. Back with SELECT_MANAGE_APPOINTMENTS
        // closes a side-menu launch, and otherwise returns to the specialty list.
        getSupportFragmentManager().beginTransaction().add(R.id.frContainer, managemnt_fragment).addToBackStack(ManageAppointmentFragment.class.getSimpleName()).commit();
        currentView = "SELECT_MANAGE_APPOINTMENTS";
    }

    /**
     * The reschedule overload. Confirm formats the picked date as two-digit day, two-digit month
     * and four-digit year separated by dashes, then sends it with the displayed hour for the given
     * appointment.
     */
    public void showConfirmAppointmentDialog(Date selectedDate, String selectedHour, UserAppointment data) {
        mConfirmAppointmentDialog = new ConfirmAppointmentDialog(this, selectedDate, selectedHour);
        mConfirmAppointmentDialog.setOnConfirmAppointmentDialogListener(new ConfirmAppointmentDialog.onConfirmAppointmentDialogListener() {
            @Override
            public void onClose() {
                mConfirmAppointmentDialog.dismiss();
                mConfirmAppointmentDialog = null;
            }

            @Override
            public void onConfirm() {
                SimpleDateFormat inputPattern = new SimpleDateFormat("dd-MM-yyyy");
                String date = inputPattern.format(selectedDate);
                rescheduleAppointment(date, selectedHour, data);
                mConfirmAppointmentDialog.dismiss();
                mConfirmAppointmentDialog = null;

            }
        });
        mConfirmAppointmentDialog.show();
    }

    /**
     * Converts the displayed slot to 24-hour time before sending. For example, "09:15\nAM" becomes
     * "09:15", "12:05\nAM" becomes "00:05", and "03:30\nPM" becomes "15:30". If parsing fails, the
     * original text is sent unchanged.
     */
    private void rescheduleAppointment(String date, String time, UserAppointment data) {
        showLoading();

        SimpleDateFormat _12HourSDF = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        SimpleDateFormat _24HourSDF = new SimpleDateFormat("HH:mm");
        Date _24HourDt;
        try {
            String doctorTimings = "";
            if (time.contains("\nAM")) {
                doctorTimings = time.replace("\nAM", " am");
            } else {
                doctorTimings = time.replace("\nPM", " pm");
            }
            _24HourDt = _12HourSDF.parse(doctorTimings);
            time = _24HourSDF.format(_24HourDt);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        BaseRequest request = new BaseRequest("patientRescheduleAppointment",
                new RescheduleAppointmentRequest(data.getId(), date, time), "mutation patientRescheduleAppointment($id: Int!, $booking_date: String!, $booking_time: String!){    patientRescheduleAppointment(id: $id, booking_date: $booking_date, booking_time: $booking_time){\n      success\n      error {\n        code,\n        msg\n      }\n    }\n}");


        // A final copy of time for the callback, because time is reassigned above and anonymous
        // classes need effectively final locals.
        String finalTime = time;
        APIController.builderV1().reschedulePatientAppointment(Utils.getToken(), request).enqueue(new Callback<BaseResponse<RescheduleAppointmentResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<RescheduleAppointmentResponse>> call, Response<BaseResponse<RescheduleAppointmentResponse>> response) {
                hideLoading();
                // Same result rules as booking. Success shows the reschedule confirmation with the
                // converted time, and an exception while reading falls back to the error message
                // or to success.
                if (response.body() != null && response.body().getData() != null
                        && response.body().getData().getPatientRescheduleAppointmentDataResponse() != null) {
                    try {
                        if (response.body().getData().getPatientRescheduleAppointmentDataResponse().getSuccess()) {
                            showRescheduleSuccessFragment(data, date, finalTime);
                        } else {
                            if (response.body().getData().getPatientRescheduleAppointmentDataResponse().getError() != null) {
                                showDialogNotification(response.body().getData().getPatientRescheduleAppointmentDataResponse().getError().getMsg());
                            }
                        }
                    } catch (Exception e) {
                        if (response.body().getData().getPatientRescheduleAppointmentDataResponse().getError() != null) {
                            showDialogNotification(response.body().getData().getPatientRescheduleAppointmentDataResponse().getError().getMsg());
                        } else {
                            showRescheduleSuccessFragment(data, date, finalTime);
                        }
                    }
                } else {
                    // With no usable body, the HTTP error body is logged if there is one before
                    // the common error is shown.
                    try {
                        if (response.errorBody() != null)
                            Log.d("onResponse", response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<RescheduleAppointmentResponse>> call, Throwable t) {
                hideLoading();
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Reuses the booking success fragment in its reschedule form, and sets the same
     * APPOINTMENT_SUCCESS value.
     */
    private void showRescheduleSuccessFragment(UserAppointment userAppointment, String date, String time) {
        AppointmentBookingSuccess fragment = new AppointmentBookingSuccess(date, time, userAppointment, true);
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, fragment).commit();
        currentView = "APPOINTMENT_SUCCESS";
    }

    /**
     * Yes does not dismiss the dialog. cancelAppointmentRequest dismisses it only after a
     * successful cancel, so on any failure it stays open for another try.
     */
    public void showCancelAppointmentDialog(UserAppointment data, final boolean fromDetails) {
        cancelAppointmentDialog = new CancelAppointmentDialog(this);
        cancelAppointmentDialog.setOnCancelAppointmentDialogListener(new CancelAppointmentDialog.onCancelAppointmentDialogListener() {
            @Override
            public void onNo() {
                cancelAppointmentDialog.dismiss();
                cancelAppointmentDialog = null;
            }

            @Override
            public void onYes(String reason) {
                cancelAppointmentRequest(data, reason, fromDetails);
            }

        });
        cancelAppointmentDialog.show();
    }

    public void showHealthContents(MainSpecialty mainSpecialty, Specialty specialty){
        SelectHealthContentsFragment fragment = new SelectHealthContentsFragment();
        // Added on top and put on the back stack. Back with SELECT_HEALTH_CONTENT returns to the
        // specialty list.
        getSupportFragmentManager().beginTransaction().add(R.id.frContainer, fragment).addToBackStack(SelectHealthContentsFragment.class.getSimpleName()).commit();
        currentView = "SELECT_HEALTH_CONTENT";
    }

    public void showSelfAssessment(MainSpecialty mainSpecialty, Specialty specialty){
        SelfAssessmentIntroFragment fragment = new SelfAssessmentIntroFragment();
        // Back with SELECT_SELF_ASSESSMENT returns to the specialty list, the same as health
        // contents.
        getSupportFragmentManager().beginTransaction().add(R.id.frContainer, fragment).addToBackStack(SelectHealthContentsFragment.class.getSimpleName()).commit();
        currentView = "SELECT_SELF_ASSESSMENT";
    }

    TeleConsultListingFragment teleConsultListingFragment;
    /**
     * Added on top and put on the back stack, with the selections stored so that Back can return
     * to the specialty list.
     */
    public void showTeleconsulting(MainSpecialty mainSpecialty, Specialty specialty, Context context){

        teleConsultListingFragment = new TeleConsultListingFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.frContainer, teleConsultListingFragment).addToBackStack(TeleConsultListingFragment.class.getSimpleName()).commit();
        currentView = "SELECT_TELE_CONSULT_LISTING";
        this.mainSpecialty = mainSpecialty;
        this.specialty = specialty;
    }
    /**
     * A one-element array holds the dialog so that the anonymous listener can clear the reference,
     * which a plain local could not do. Apply passes the chosen filters to the given
     * manage-appointments fragment, which must be non-null.
     */
    public static void showAppointmentsFilters(Context context,ArrayList<FilterData> filterData,ManageAppointmentFragment managemntFragment){
        AppointmentListingFilterDialog[] filterAppointmentDialog = {new AppointmentListingFilterDialog(context)};
        filterAppointmentDialog[0] = new AppointmentListingFilterDialog(context, filterData);

        filterAppointmentDialog[0].setOnCloseAppointmentFilter(new AppointmentListingFilterDialog.onAppointmentFilterDialogListener() {
             @Override
             public void onClose() {
                filterAppointmentDialog[0].dismiss();
                filterAppointmentDialog[0] = null;
             }
              @Override
              public void onApply(ArrayList<FilterData> filterList) {
                filterAppointmentDialog[0].dismiss();
                managemntFragment.setFilterData(filterList);
                filterAppointmentDialog[0] = null;
             }

         });
        filterAppointmentDialog[0].show();
    }

    /**
     * Same holder pattern as the appointment filter. Apply passes the chosen filters to the
     * teleconsult listing fragment.
     */
    public static void showTeleconsultFilters(Context context,ArrayList<FilterData> filterData,TeleConsultListingFragment teleConsultListingFragment){
        TeleConsultListingFilterDialog[] teleConsultListingFilterDialog = {new TeleConsultListingFilterDialog(context)};
        teleConsultListingFilterDialog[0] = new TeleConsultListingFilterDialog(context, filterData);

        teleConsultListingFilterDialog[0].setOnCloseTeleConsultFilter(new TeleConsultListingFilterDialog.onTeleConsultFilterDialogListener() {
            @Override
            public void onClose() {
                teleConsultListingFilterDialog[0].dismiss();
                teleConsultListingFilterDialog[0] = null;
            }
            @Override
            public void onApplyTeleConsult(ArrayList<FilterData> filterList) {
                teleConsultListingFilterDialog[0].dismiss();
                teleConsultListingFragment.setFilterTelConsultData(filterList);
                teleConsultListingFilterDialog[0] = null;
            }

        });
        teleConsultListingFilterDialog[0].show();
    }

    /**
     * Sends the appointment id and the typed reason. Only a success value of exactly TRUE counts
     * as cancelled; a null or false success, or a missing body, shows the common error.
     */
    private void cancelAppointmentRequest(UserAppointment data, String reason, boolean fromDetails) {
        showLoading();
        BaseRequest request = new BaseRequest("patientCancelAppointment",
                new PatientCancelAppointmentRequest(data.getId(), reason), "mutation patientCancelAppointment($id: Int!, $reason_cancel: String!){    patientCancelAppointment(id: $id, reason_cancel: $reason_cancel){\n      success\n      error {\n        code,\n        msg\n      }\n    }\n}");

        APIController.builderV1().patientCancelAppointment(Utils.getToken(), request).enqueue(new Callback<BaseResponse<PatientCancelAppointmentResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<PatientCancelAppointmentResponse>> call, Response<BaseResponse<PatientCancelAppointmentResponse>> response) {
                hideLoading();
                if (response.body() != null &&
                        response.body().getData() != null &&
                        response.body().getData().getPatientCancelAppointmentDataResponse() != null &&
                        Boolean.TRUE.equals(response.body().getData().getPatientCancelAppointmentDataResponse().getSuccess())) {
                    if (response.body().getData().getPatientCancelAppointmentDataResponse().getSuccess()) {
                        showCancellationAppointmentSuccess(true);
                    } else {
                        if (response.body().getData().getPatientCancelAppointmentDataResponse().getError() != null) {
                            showDialogNotification(response.body().getData().getPatientCancelAppointmentDataResponse().getError().getMsg());
                        }
                    }
                    // Closing the cancel dialog only on success keeps the reason the user typed
                    // available for a retry after an error.
                    cancelAppointmentDialog.dismiss();

                } else {
                    // Logs the HTTP error body, when present, before showing the common error.
                    try {
                        if (response.errorBody() != null)
                            Log.d("onResponse", response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<PatientCancelAppointmentResponse>> call, Throwable t) {
                hideLoading();
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * OK dismisses the dialog and clears the cancel-dialog reference. With fromDetails set, the
     * activity is restarted from its own launch intent with no animations, so it reopens on the
     * screen its extras select, for example the manage-appointments list for a side-menu launch.
     */
    private void showCancellationAppointmentSuccess(boolean fromDetails) {
        CancelAppointmentSuccessDialog cancelAppointmentSuccessDialog = new CancelAppointmentSuccessDialog(this);
        cancelAppointmentSuccessDialog.setSuccessDialogListener(new CancelAppointmentSuccessDialog.SuccessDialogListener() {
            @Override
            public void onClickOK() {
                cancelAppointmentSuccessDialog.dismiss();
                cancelAppointmentDialog = null;
                if (fromDetails && getSupportFragmentManager() != null) {
                    finish();
                    overridePendingTransition(0, 0);
                    startActivity(getIntent());
                    overridePendingTransition(0, 0);
                }
            }
        });
        cancelAppointmentSuccessDialog.show();
    }

    @Override
    public void notFoundView() {

    }


}
