/*
 * Lists the user's results returned by a query request and lets them download a result PDF and
 * share it through a chooser. foundView builds the adapter over dataAppointments, routes row
 * download clicks to downloadFile, and starts getCallback. The response refills that same list in
 * place and notifies the adapter, or reveals the empty panel when no results come back.
 * downloadFile splits the link into a base URL and a path for a Retrofit service,
 * writeResponseBodyToDisk streams the body into app-specific storage, and shareFile hands the file
 * to other apps. When the start intent carries an appointment, setListener also opens
 * ResultsDetailsActivity for it.
 */
package com.zalratra.teleconsultpatientdev.activities.trackmyhealth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.healthscreening.HealthScreeningActivity;
import com.zalratra.teleconsultpatientdev.adapters.trackmyhealth.ItemAppointmentAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.models.newappointment.NewAppointment;
import com.zalratra.teleconsultpatientdev.models.newresults.NewResultsRequest;
import com.zalratra.teleconsultpatientdev.models.newresults.NewResultsResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.networks.FileDownloadService;
import com.zalratra.teleconsultpatientdev.networks.ServiceGenerator;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResultsActivity extends BaseActivity {
    private static final String TAG = ResultsActivity.class.getSimpleName();
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.ct_empty)
    ConstraintLayout ctEmpty;
    @BindView(R.id.btn_go_to_market)
    TextView btnGoToMarket;
    @BindView(R.id.viewGroup)
    ConstraintLayout viewGroup;

    /**
     * Backing list owned by this activity and passed by reference to itemAppointmentAdapter;
     * getCallback clears and refills it rather than replacing it, so the adapter keeps rendering
     * the same instance.
     */
    private ArrayList<NewAppointment> dataAppointments = new ArrayList<>();

    private ItemAppointmentAdapter itemAppointmentAdapter;
    /**
     * Guards getCallback against overlapping requests: it is set before the call is enqueued and
     * reset in both onResponse and onFailure, so a call made while one is pending does nothing.
     */
    private boolean isRequest = false;

    /**
     * Puts the appointment in a Serializable extra under "type result", the key setListener checks
     * to forward the user to the details screen.
     */
    public static Intent getStartIntent(Context mActivity, NewAppointment appointment) {
        Intent intent = new Intent(mActivity, ResultsActivity.class);
        intent.putExtra("type result", appointment);
        return intent;
    }

    /**
     * Intent with no extra, so setListener opens nothing further and only the list is shown.
     */
    public static Intent getStartIntent(Context mActivity) {
        Intent intent = new Intent(mActivity, ResultsActivity.class);
        return intent;
    }

    @Override
    public void foundView(View rootView) {
        itemAppointmentAdapter = new ItemAppointmentAdapter(this, dataAppointments, 4);
        // Rows report a download click with the result's link, which goes straight to
        // downloadFile.
        itemAppointmentAdapter.setOnActionListener(new ItemAppointmentAdapter.OnActionListener() {
            @Override
            public void onClickDownload(String link) {
                downloadFile(link);

            }
        });
        rcvData.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcvData.setAdapter(itemAppointmentAdapter);
        // Fired only after the adapter is attached, because onResponse calls notifyDataSetChanged
        // on it.
        getCallback();
    }

    @Override
    public void setListener() {
        // An extra can exist under the key but hold null, so both checks are needed before the
        // cast; when they pass, the details screen is opened on top of this list.
        if (getIntent().hasExtra("type result") && getIntent().getSerializableExtra("type result") != null) {
            NewAppointment appointment = (NewAppointment) getIntent().getSerializableExtra("type result");
            Intent intent = ResultsDetailsActivity.getStartIntent(this, appointment);
            startActivity(intent);
        }
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_results;
    }

    @Override
    public void notFoundView() {

    }

    /**
     * Closes this screen; the binding class attaches this method to the btn_back view.
     */
    @OnClick
    public void back() {
        finish();
    }

    /**
     * Opens the health screening screen and finishes this one, so pressing back from there does
     * not return to the empty list.
     */
    @OnClick
    public void onClickGoToMarket() {
        Intent intent = HealthScreeningActivity.getStartIntent(this);
        startActivity(intent);
        finish();
    }

    /**
     * Returns true only when the stored campaignID starts with "groupcare" or "mplify" and the
     * stored deeplink_expired time is later than now in epoch milliseconds. For example, expired
     * 1,000,000 with now 999,000 gives true, and with now 1,000,001 gives false. An unset expiry
     * defaults to 0, so it never counts as active.
     */
    public boolean checkGroupCare() {
        String campaignID = (String) Utils.shared().getSharedPreference("campaignID", "");
        Object sharedPreference = Utils.shared().getSharedPreference("deeplink_expired", 0L);
        boolean isGroupCare = campaignID.startsWith("groupcare") || campaignID.startsWith("mplify");

        if (!isGroupCare)
            return false;

        // Read only after the prefix check passes; the cast requires the stored preference to be a
        // Long.
        long expired = (Long) sharedPreference;
        long currentTime = new Date().getTime();
        if (expired > currentTime)
            return true;
        else return false;
    }

    private void getCallback() {
        if (isRequest)
            return;

        isRequest = true;

        // The query asks for an error block plus each result's id, times, date, item data, clinic
        // data and pdf field.
        String query = "query{\n" +
                "  getResults{\n" +
                "    error {\n" +
                "      code\n" +
                "      msg\n" +
                "    }\n" +
                "    results {\n" +
                "      id\n" +
                "      time_from\n" +
                "      time_to\n" +
                "      date\n" +
                "      time_start\n" +
                "      itemData {\n" +
                "        name\n" +
                "        type\n" +
                "        image\n" +
                "      }\n" +
                "      clinicData {\n" +
                "        doctor\n" +
                "        id\n" +
                "        geo_latitude\n" +
                "        geo_longitude\n" +
                "        address\n" +
                "        mobile\n" +
                "        name\n" +
                "      }\n" +
                "      pdf \n" +
                "    }\n" +
                "  }\n" +
                "}";
        BaseRequest baseRequest = new BaseRequest<>("", new NewResultsRequest(), query);
        APIController.builderV1().getResults(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<NewResultsResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<NewResultsResponse>> call, Response<BaseResponse<NewResultsResponse>> response) {
                isRequest = false;
                // A missing body, data or wrapper, or any non-null error, shows the generic retry
                // dialog and leaves the current list untouched.
                if (response.body() == null || response.body().getData() == null || response.body().getData().getGetAllNotifAppointment() == null || response.body().getData().getGetAllNotifAppointment().getError() != null) {
                    showDialogNotification("Can’t process your request now. Please try again!");
                    return;
                }
                // A null result list returns silently: no dialog and no change to the list or the
                // panels.
                if (response.body().getData().getGetAllNotifAppointment().getAppointment() == null)
                    return;

                if (response.body().getData().getGetAllNotifAppointment().getAppointment().size() == 0) {

                    // For an active group-care campaign the market button is hidden and 48 px of
                    // bottom padding is added; otherwise the button is shown. In both cases the
                    // empty panel becomes visible.
                    if (checkGroupCare()) {
                        btnGoToMarket.setVisibility(View.GONE);
                        viewGroup.setPadding(0, 0, 0, 48);
                    } else
                        btnGoToMarket.setVisibility(View.VISIBLE);
                    ctEmpty.setVisibility(View.VISIBLE);
                }

                // Clearing and then adding keeps the adapter's list reference; with an empty
                // result this also removes rows left from an earlier load.
                dataAppointments.clear();
                dataAppointments.addAll(response.body().getData().getGetAllNotifAppointment().getAppointment());
                itemAppointmentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<BaseResponse<NewResultsResponse>> call, Throwable t) {
                // Resetting the flag lets a later getCallback call send a new request.
                isRequest = false;
                showDialogNotification("Can’t process your request now. Please try again!");
            }
        });
    }

    public void downloadFile(String fullUrl) {

        int domainEndIndex = fullUrl.indexOf("/", 8); // 8 is to skip "https://"
        // indexOf returns -1 when there is no slash after the scheme, so no request is made and no
        // loading indicator appears.
        if (domainEndIndex < 1) return;

        String fileName = fullUrl.substring(fullUrl.lastIndexOf("/"));
        String baseUrl = fullUrl.substring(0, domainEndIndex + 1);
        String uploadsAndFileName = fullUrl.substring(domainEndIndex + 1);


        // A new Retrofit service is built for each download, because the base URL comes from the
        // link itself.
        FileDownloadService downloadService =
                ServiceGenerator.create(FileDownloadService.class, baseUrl);

        // Every outcome below hides this indicator: success, an unsuccessful HTTP status, and a
        // transport failure.
        showLoading();

        Call<ResponseBody> call = downloadService.downloadFileWithDynamicUrlSync(uploadsAndFileName);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful()) {
                    // The whole body is written and the share chooser is launched before the
                    // indicator is hidden; the returned boolean is not checked here.
                    writeResponseBodyToDisk(response.body(), fileName);

                    hideLoading();
                } else {
                    hideLoading();
                    showDialogNotification("File couldn't be downloaded");
                }


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideLoading();
                showDialogNotification(getString(R.string.error_common));
            }
        });


    }


    /**
     * Writes into the app-specific external Downloads directory, under that directory plus a
     * separator plus fileName. It returns true once the chooser has been started, and false when
     * any IOException occurs, including one thrown while closing the streams.
     */
    public boolean writeResponseBodyToDisk(ResponseBody body, String fileName) {
        try {
            File futureStudioIconFile = new File(

                    getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                            + File.separator + fileName);
            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // The 4 KB buffer is reused on each pass; only the count returned by read is
                // written, because the last chunk can fill just part of it. The loop ends when
                // read returns -1.
                byte[] fileReader = new byte[4096];


                long fileSizeDownloaded = 0;


                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);


                while (true) {
                    int read = inputStream.read(fileReader);


                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);


                    fileSizeDownloaded += read;
                }


                // Flushed before shareFile so the receiving app can read complete bytes; the
                // streams themselves are closed only afterwards, in finally.
                outputStream.flush();
                shareFile(futureStudioIconFile);
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                // Runs on success and on failure; an IOException thrown by close escapes to the
                // outer catch and makes the method return false.
                if (inputStream != null) {
                    inputStream.close();
                }


                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Does nothing when the file does not exist. Otherwise it wraps the file in a FileProvider
     * content URI, because a plain file path cannot be passed to other apps on recent Android
     * versions.
     */
    public void shareFile(File file) {
        Intent intentShareFile = new Intent(Intent.ACTION_SEND);


        if (file.exists()) {
            Uri contentUri = FileProvider.getUriForFile(this, "com.zalratra.teleconsultpatient.fileprovider", file);

            // The type is always set to PDF, whatever the downloaded bytes actually are.
            intentShareFile.setType("application/pdf");
            intentShareFile.putExtra(Intent.EXTRA_STREAM, contentUri);

            startActivity(Intent.createChooser(intentShareFile, "Share File"));
        }
    }
}
