/*
 * Lists waiting rooms in a tabbed pager and routes taps and the video-call button to other
 * screens. setupUI builds the pager adapter, keeps tab and page selection in step both ways, fits
 * the tab strip to the screen and applies an optional "filter" extra as the starting tab. It runs
 * on creation, on every resume and for each UpdateWaitingRoomEventBus event. The video-call path
 * chains two network checks, the booked-room check first and call eligibility second. The
 * isRequest flag they share stops a new check from starting while one is in flight.
 */
package com.zalratra.teleconsultpatientdev.activities.virtualqueue;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zalratra.customviews.CustomViewPager;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.MedicationActivity;
import com.zalratra.teleconsultpatientdev.activities.teleconsult.CallForDoctorActivity;
import com.zalratra.teleconsultpatientdev.activities.teleconsult.TeleconsultActivity;
import com.zalratra.teleconsultpatientdev.activities.trackmyhealth.ConsultationRecordsDetailsActivity;
import com.zalratra.teleconsultpatientdev.adapters.waitingroom.WaitingRoomPagerAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.patientcancall.CheckPatientCanCallBySpecialtyIdRequest;
import com.zalratra.teleconsultpatientdev.models.patientcancall.CheckPatientCanCallBySpecialtyIdResponse;
import com.zalratra.teleconsultpatientdev.models.virtualqueue.UpdateWaitingRoomEventBus;
import com.zalratra.teleconsultpatientdev.models.virtualqueue.WaitingRoom;
import com.zalratra.teleconsultpatientdev.models.virtualqueue.WaitingRoomBookRequest;
import com.zalratra.teleconsultpatientdev.models.virtualqueue.WaitingRoomBookResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;
import com.zalratra.teleconsultpatientdev.utils.listener.OnReturnObjectListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WaitingRoomActivity extends BaseActivity {

    @BindView(R.id.tl_waiting_room)
    TabLayout tlWaitingRoom;
    @BindView(R.id.vp_waiting_room)
    CustomViewPager vpWaitingRoom;
    /**
     * True while either network check is waiting for its reply. Both checks return early without
     * calling their listener while it is set, so a tap during a request does nothing.
     */
    boolean isRequest = false;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, WaitingRoomActivity.class);
    }

    public static Intent getStartIntent(Context context, String status) {
        Intent mIntent = new Intent(context, WaitingRoomActivity.class);
        mIntent.putExtra("filter", status);
        return mIntent;
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_waiting_room;
    }

    @Override
    public void foundView(View view) {
        setupUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setupUI();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void notFoundView() {

    }

    private void setupUI() {
        // A room tapped on any page reaches showItemDetail through this callback.
        WaitingRoomPagerAdapter adapter = new WaitingRoomPagerAdapter(getSupportFragmentManager(), waitingRoom -> {
            Log.i(getClass().getSimpleName(), "[foundView][vpWaitingRoom][onClick]");
            showItemDetail(waitingRoom);
        });
        vpWaitingRoom.setAdapter(adapter);
        vpWaitingRoom.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Moves the tab strip when the page is swiped. The tab listener below covers the
                // opposite direction.
                TabLayout.Tab tab = tlWaitingRoom.getTabAt(position);
                tab.select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Chooses fixed or scrollable tab mode from the current child widths, as worked in
        // dynamicSetTabLayoutMode.
        dynamicSetTabLayoutMode(tlWaitingRoom);
        tlWaitingRoom.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vpWaitingRoom.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tlWaitingRoom.setupWithViewPager(vpWaitingRoom);

        // The filter extra is set only by the two-argument getStartIntent. Without it, the pager
        // stays on whatever page the new adapter starts on.
        setupFilter(getIntent().getStringExtra("filter"));
    }

    private void setupFilter(String filter) {
        if (TextUtils.isEmpty(filter)) return;

        // Tab indexes are WAITING 0, PENDING 1, COMPLETED 2 and CANCELLED 3. Any other non-empty
        // string also lands on tab 0; for example, "IN PROGRESS" selects index 0.
        switch (filter) {
            case "PENDING":
                onSelectedFilter(1);
                break;
            case "CANCELLED":
                onSelectedFilter(3);
                break;
            case "COMPLETED":
                onSelectedFilter(2);
                break;
            case "WAITING":
                onSelectedFilter(0);
                break;
            default:
                onSelectedFilter(0);
                break;
        }
    }

    private void onSelectedFilter(int index) {
        TabLayout.Tab tab = tlWaitingRoom.getTabAt(index);
        // getTabAt returns null for an index beyond the tab count, so such an index is ignored
        // rather than failing.
        if (tab != null) {
            tab.select();
            vpWaitingRoom.setCurrentItem(tab.getPosition());
        }
    }

    private void showItemDetail(WaitingRoom waitingRoom) {
        // Only four statuses lead anywhere. "PENDING PAYMENT" opens MedicationActivity without
        // room data, "COMPLETED" opens the consultation record by room id, and "WAITING" or "IN
        // PROGRESS" open the room queue. Any other status is ignored.
        switch (waitingRoom.getStatus()) {
            case "PENDING PAYMENT":
                startActivity(MedicationActivity.getStartIntent(this));
                break;
            case "COMPLETED":
                showConsultationRecord(waitingRoom);
                break;
            case "WAITING":
            case "IN PROGRESS":
                showRoomDetail(waitingRoom);
                break;
            default:
                break;
        }
    }

    private void showConsultationRecord(WaitingRoom waitingRoom) {
        startActivity(ConsultationRecordsDetailsActivity.getStartIntent(this, waitingRoom.getRoomId()));
    }

    private void showRoomDetail(WaitingRoom waitingRoom) {
        // Passing the room makes VirtualQueueActivity show its room fragment. The sequence number
        // is fixed at 0.
        startActivity(VirtualQueueActivity.getStartIntent(this, waitingRoom, 0));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshData(UpdateWaitingRoomEventBus event) {
        // Rebuilds the pager with a new adapter, so the lists load again after a waiting-room
        // update.
        setupUI();
    }

    @OnClick
    public void onVideoCall() {
        // The booked check runs first. Both checks report false on any error, so a failed booked
        // check still moves on to the eligibility check while its error dialog is shown.
        checkWaitingRoomBooked(isBooked -> {
            if (isBooked) {
                showNotifyWithOneButton("Queue already existed.", "You are not allow to create another room as you already have a room in WAITING/IN PROGRESS status.", null);
            } else {
                checkPatientCanCallBySpecialtyId(b -> {
                    if (b) {
                        // Sent with the TeleconsultActivity launch so that its result can be
                        // matched in this activity.
                        int requestCode = 236;

                        // The first two branches open the same CallForDoctorActivity screen. Only
                        // when neither holds is TeleconsultActivity started for a result.
                        if (Account.isIncome50()) {
                            startActivity(CallForDoctorActivity.getStartIntent(this, "select_option"));
                        } else if (Account.getCache().isBusiness() && Account.getCache().isShowDependantFeature()) {
                            // business user with the dependant feature goes straight to option selection
                            startActivity(CallForDoctorActivity.getStartIntent(this, "select_option"));
                        } else {
                            startActivityForResult(TeleconsultActivity.getStartIntent(this), requestCode);
                        }
                    } else {
                        // Error replies also return false, so they reach this dialog as well as
                        // the common error dialog.
                        showDialogPatientCanCall();
                    }
                });
            }
        });
    }

    private void checkPatientCanCallBySpecialtyId(OnReturnObjectListener<Boolean> listener) {
        // Returns without calling the listener, so the video-call chain stops silently if a
        // request is still pending.
        if (isRequest) {
            return;
        }

        isRequest = true;
        // Passes 0 to the request object and sends a GraphQL query with a $specialty_id variable,
        // asking for call_valid and error.
        BaseRequest<CheckPatientCanCallBySpecialtyIdRequest> baseRequest = new BaseRequest<>("checkPatientCanCallBySpecialtyId", new CheckPatientCanCallBySpecialtyIdRequest(0), "query checkPatientCanCallBySpecialtyId($specialty_id: Int) {\n" +
                "  checkPatientCanCallBySpecialtyId(specialty_id: $specialty_id) {\n" +
                "    call_valid\n" +
                "    error {\n" +
                "      msg \n" +
                "      code\n" +
                "    }\n" +
                "  }\n" +
                "}");
        APIController.builderV1().checkPatientCanCallBySpecialtyId(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<CheckPatientCanCallBySpecialtyIdResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<CheckPatientCanCallBySpecialtyIdResponse>> call, Response<BaseResponse<CheckPatientCanCallBySpecialtyIdResponse>> response) {
                isRequest = false;
                // A result counts only when the body, the data and the nested response all exist
                // and error is null. The value then comes from isTakeValid(). Any other outcome
                // returns false and shows the common error.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getCheckPatientCanCallBySpecialtyIdDataResponse() != null && response.body().getData().getCheckPatientCanCallBySpecialtyIdDataResponse().getError() == null) {
                    boolean isCallValid = response.body().getData().getCheckPatientCanCallBySpecialtyIdDataResponse().isTakeValid();
                    listener.onReturn(isCallValid);
                } else {
                    listener.onReturn(false);
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CheckPatientCanCallBySpecialtyIdResponse>> call, Throwable t) {
                isRequest = false;
                listener.onReturn(false);
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    @Override
    public void checkWaitingRoomBooked(OnReturnObjectListener<Boolean> listener) {
        if (isRequest) {
            return;
        }
        // Only this check shows the loading indicator. Both callbacks call hideLoading, so it does
        // not stay up after a reply or a failure.
        showLoading();
        isRequest = true;

        WaitingRoomBookRequest waitingRoomBookRequest = new WaitingRoomBookRequest();
        BaseRequest<WaitingRoomBookRequest> waitingRoomBookRequestBaseRequest = new BaseRequest<>("isBookedWaitingRoom", waitingRoomBookRequest, "mutation isBookedWaitingRoom {" +
                "isBookedWaitingRoom {booked_waiting_room error { code msg }}}");

        APIController.builderV1().getWaitingRoomBook(Utils.getToken(), waitingRoomBookRequestBaseRequest).enqueue(new Callback<BaseResponse<WaitingRoomBookResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<WaitingRoomBookResponse>> call, Response<BaseResponse<WaitingRoomBookResponse>> response) {
                hideLoading();
                // isRequest is cleared before the listener runs. onVideoCall's listener at once
                // calls checkPatientCanCallBySpecialtyId, which would return early if the flag
                // were still set.
                isRequest = false;
                // Unlike the eligibility check, this one also requires an HTTP success status
                // before reading booked_waiting_room.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null && response.body().getData().getWaitingRoomBookDataResponse() != null) {
                    boolean isBookedWaitingRoom = response.body().getData().getWaitingRoomBookDataResponse().isBookedWaitingRoom();
                    listener.onReturn(isBookedWaitingRoom);
                } else {
                    listener.onReturn(false);
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<WaitingRoomBookResponse>> call, Throwable t) {
                hideLoading();
                isRequest = false;
                listener.onReturn(false);
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    @OnClick
    public void back() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    public void dynamicSetTabLayoutMode(TabLayout tabLayout) {
        // For example, three tabs measuring 300, 280 and 320 px sum to 900. On a 1080 px wide
        // display 900 <= 1080, so the tabs are fixed; on a 720 px display they scroll.
        int totalTabWidth = calculateTabWidth(tabLayout);
        int displayWidth = getApplicationContext().getResources().getDisplayMetrics().widthPixels;

        if (totalTabWidth <= displayWidth) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }

    private int calculateTabWidth(TabLayout tabLayout) {
        int tabWidth = 0;
        // Sums the widths of the layout's direct children. It returns 0 when there are none, and
        // dynamicSetTabLayoutMode then chooses fixed mode.
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            View tabView = tabLayout.getChildAt(i);
            // measure(0, 0) passes MeasureSpec UNSPECIFIED on both axes, so each child reports the
            // width it wants rather than one it was given.
            tabView.measure(0, 0);
            tabWidth += tabView.getMeasuredWidth();
        }
        return tabWidth;
    }
}
