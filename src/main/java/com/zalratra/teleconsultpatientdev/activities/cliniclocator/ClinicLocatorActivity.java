/*
 * Shows clinics on a map with two synchronised lists, a horizontal snapping carousel and a
 * vertical list, which the user can filter by type, area, opening day and search text. When the
 * cached account's ecard is active, foundView sends one request, and the response fills
 * mRootClinicData. That list is sorted by distance and copied through filterDataByType,
 * filterDataByLocation, filterDataByOperation and filterDataByText, in that order, into
 * mShowClinicData, which both adapters and the map markers share. A device fix, taken from the
 * fused provider's last location or a one-off update, sets mLastKnownLocation; this drives the
 * user marker, the distance sort and a fresh filter pass. Each marker is tagged with its index in
 * mShowClinicData, so map taps, carousel selection and camera moves all refer to the same clinic.
 */
package com.zalratra.teleconsultpatientdev.activities.cliniclocator;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.zalratra.customviews.CenterZoomLayoutManager;
import com.zalratra.customviews.CenteringRecyclerView;
import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.MainApplication;
import com.zalratra.teleconsultpatientdev.adapters.cliniclocator.ClinicLocationAdapter;
import com.zalratra.teleconsultpatientdev.adapters.cliniclocator.ClinicLocationVerticalAdapter;
import com.zalratra.teleconsultpatientdev.adapters.cliniclocator.OnSelectOptionListener;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.fragments.cliniclocator.ClinicDetailFragment;
import com.zalratra.teleconsultpatientdev.fragments.cliniclocator.SelectItemFragment;
import com.zalratra.teleconsultpatientdev.fragments.cliniclocator.SelectItemTypeFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.clinic.Clinic2;
import com.zalratra.teleconsultpatientdev.models.clinic.TypeClinic;
import com.zalratra.teleconsultpatientdev.models.cliniclocator.GetClinicByRecordReponse;
import com.zalratra.teleconsultpatientdev.models.cliniclocator.GetClinicByRecordRequest;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Log;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the map asynchronously through onMapReady. As a LocationListener, onLocationChanged
 * replaces the stored fix and redraws the user marker; the fused-provider callback built in
 * foundView is the other way a fix arrives.
 */
public class ClinicLocatorActivity extends BaseActivity implements OnMapReadyCallback, LocationListener {
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.rcv_clinic)
    RecyclerView rcvClinic2;
    @BindView(R.id.rcv_clinic_hoz)
    CenteringRecyclerView rcvClinic2Bottom;

    @BindView(R.id.btn_location)
    View btnLocation;
    @BindView(R.id.btn_menu)
    View btnMenu;
    @BindView(R.id.edtSearch)
    CustomEditTextFonts edtSearch;

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_operation)
    TextView tvOperation;

    @BindView(R.id.viewGroup)
    ViewGroup viewGroup;
    /**
     * Stays null until onMapReady runs. Every map call below checks it, so camera moves and
     * markers requested before then are skipped, and updateMarkerData leaves mMarkers empty.
     */
    GoogleMap mGoogleMap;
    /**
     * Marker for the user's own position. showCurrentPosition removes the previous one before
     * adding a new one.
     */
    private Marker currentMarker;

    /**
     * Created in setUpBottomList and used by scrollBottomToPosition and filterDataByText, so
     * setUpBottomList must run before any filtering.
     */
    private CenterZoomLayoutManager bottomLayoutManager;
    private ClinicLocationAdapter clinicLocationAdapter;
    private ClinicLocationVerticalAdapter clinicLocationVerticalAdapter;
    /**
     * Screen width in pixels and a 172dp item width converted to pixels; at density 2.0, itemWidth
     * is 344. Both are passed to the carousel layout manager.
     */
    private int rcvBottomWidth;
    private int itemWidth;

    /**
     * Holds one marker per entry of mShowClinicData, in the same order, each tagged with its
     * index. That index is what links a marker, a carousel position and a clinic, so the list must
     * be rebuilt whenever mShowClinicData changes.
     */
    private ArrayList<Marker> mMarkers = new ArrayList<>();
    /**
     * An empty value means no area filter; otherwise a clinic's area must equal this text exactly.
     */
    private String mLocationFilter = "";
    /**
     * Values 0 to 3 are the picker positions of "MON-FRI", "SAT", "SUN" and "PH", and select which
     * hours field must not end in "CLOSED". Any other value, such as the reset value -1, applies
     * no filter. Because an int defaults to 0, the first hours field is filtered from the start.
     */
    private int mOperationCode;
    /**
     * Compared with each clinic's type code. It is set to the picker position on selection and to
     * 1 after loading or on reset, and filterDataByType turns any negative value into 1.
     */
    private int mTypeCode;

    /**
     * Index last requested in the carousel, -1 before any. A tap on the marker carrying this index
     * only recentres and shows its info window instead of scrolling.
     */
    private int currentPosition = -1;

    /**
     * The full loaded list, never filtered, sorted in place by distance. Filters always start from
     * a copy of it.
     */
    List<Clinic2> mRootClinicData = new ArrayList<>();
    /**
     * The filtered result. This same list instance was given to both adapters, so it is cleared
     * and refilled, never replaced.
     */
    List<Clinic2> mShowClinicData = new ArrayList<>();
    /**
     * Distinct non-empty areas in sorted order, rebuilt by updateAreaData and offered by the
     * location picker. The picker receives a copy.
     */
    List<String> clinicAreaList = new ArrayList<>();
    /**
     * Clinic types from the last successful response, offered as a copy by the type picker.
     */
    List<TypeClinic> list = new ArrayList<>();

    /**
     * Limits each fling to one item. Starting from the item at the snap point, a negative velocity
     * targets the previous item and any other velocity the next, and the result is clamped to the
     * item range. For example, at position 0 a fling with velocityX -800 gives -1, which is
     * clamped to 0; at position 4 of 5 a positive fling gives 5, which is clamped to 4.
     */
    private LinearSnapHelper snapHelper = new LinearSnapHelper() {
        @Override
        public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {

            View centerView = findSnapView(layoutManager);
            if (centerView == null)
                return RecyclerView.NO_POSITION;

            int position = layoutManager.getPosition(centerView);
            int targetPosition = -1;
            if (layoutManager.canScrollHorizontally()) {
                if (velocityX < 0) {
                    targetPosition = position - 1;
                } else {
                    targetPosition = position + 1;
                }
            }

            // If a layout could scroll both ways, this vertical check runs second and overrides
            // the horizontal result.
            if (layoutManager.canScrollVertically()) {
                if (velocityY < 0) {
                    targetPosition = position - 1;
                } else {
                    targetPosition = position + 1;
                }
            }

            final int firstItem = 0;
            // With no items, lastItem is -1 and Math.min returns -1, which is the value of
            // RecyclerView.NO_POSITION.
            final int lastItem = layoutManager.getItemCount() - 1;
            targetPosition = Math.min(lastItem, Math.max(targetPosition, firstItem));
            return targetPosition;
        }
    };

    /**
     * Incremented on each response without an error block and on each failure. Only the failure
     * path compares it with MainApplication.records.size() to decide when to run the
     * merge-and-filter step.
     */
    private int countReq = 0;

    /**
     * The first camera move jumps to zoom 14; later moves keep the current zoom if it is above 14.
     */
    private boolean firstTimeZoom = true;
    /**
     * Set when the user confirms a search with Done, and cleared by the next moveCamera that uses
     * the special zoom for the text "mhc".
     */
    private boolean isZoomTextMhc;

    /**
     * The client is created in onCreate and the callback in foundView. mLastKnownLocation stays
     * null until a fix arrives; until then sortClinicData measures distances from the first clinic
     * instead.
     */
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    private Location mLastKnownLocation;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, ClinicLocatorActivity.class);
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_clinic_locator;
    }

    @Override
    public void foundView(View view) {
        // Built to receive a single fix: it unregisters itself on the first location and the loop
        // breaks after that entry, so any further locations in the same result are ignored.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {

                if (locationResult == null) {
                    return;
                }
                for (Location location : locationResult.getLocations()) {
                    fusedLocationClient.removeLocationUpdates(locationCallback);
                    mLastKnownLocation = location;
                    if (mGoogleMap != null) {
                        if (mRootClinicData.size() > 0) {
                            showCurrentPosition();
                            // The delay lets the camera move to the user first. The sort then puts
                            // the nearest clinic first, and filterDataByType moves the camera to
                            // index 0.
                            new Handler().postDelayed(() -> {
                                sortClinicData(mRootClinicData);
                                filterDataByType();
                            }, 500);
                        } else {
                            showCurrentPosition();
                        }
                    }
                    break;
                }
            }
        };

        // On Done, sets the flag that lets the next camera move apply the "mhc" zoom, hides the
        // keyboard and reruns the filter chain. Returning false leaves the editor's default
        // handling in place.
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    isZoomTextMhc = true;
                    hideKeyboard();
                    edtSearch.clearFocus();
                    filterDataByType();
                }
                return false;
            }
        });

        // Dismissing the keyboard also reruns the filters, so typed text applies without pressing
        // Done, but isZoomTextMhc is not set.
        edtSearch.setOnDismissKeboardListener(new CustomEditTextFonts.OnDismissKeboardListener() {
            @Override
            public void onDismissKeyboard() {
                filterDataByType();
                edtSearch.clearFocus();
                hideKeyboard();
            }
        });

        // The vertical list shares mShowClinicData with the carousel; tapping a row opens the
        // clinic detail screen.
        clinicLocationVerticalAdapter = new ClinicLocationVerticalAdapter(this, mShowClinicData, (clinic, position) -> {
            goToClinicDetail(clinic);
        });

        rcvClinic2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcvClinic2.setAdapter(clinicLocationVerticalAdapter);
        // Must run before any filter, because filterDataByText uses bottomLayoutManager and
        // clinicLocationAdapter.
        setUpBottomList();

        // The clinic request is sent only for an active ecard; otherwise both lists stay empty.
        // requireNonNull throws a NullPointerException if no account is cached.
        if (Objects.requireNonNull(Account.getCache()).isEcardActive()) {
            callApiGetClinicByRecord();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 44 is the request code used by requestLocationPermissions. If either permission is still
        // missing and the system reports that no rationale should be shown for fine location, the
        // app's own explanation is displayed instead.
        if (requestCode == 44) {
            final boolean hasLocationPermissions = hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    && hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
            if (!hasLocationPermissions) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    Utils.showRationale(this, getString(R.string.msg_request_location));
                }
            }
        }
    }

    @Override
    public void notFoundView() {
    }

    @Override
    protected int getWindowSoftInputMode() {
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
    }

    /**
     * Forwards the saved state to the MapView and asks for the map, which arrives in onMapReady.
     * MapView needs each lifecycle event forwarded, which is why the overrides below call it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mapView != null) {
            mapView.onCreate(savedInstanceState);
            mapView.getMapAsync(this);
        }
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mapView != null)
            mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null)
            mapView.onResume();
        // Runs on every resume, so after the permission dialog closes with both permissions
        // granted, the location is fetched here.
        final boolean hasLocationPermissions = hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                && hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        if (hasLocationPermissions)
            getLocationData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null)
            mapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mapView != null)
            mapView.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null)
            mapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null)
            mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null)
            mapView.onLowMemory();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        if (mGoogleMap != null) {
            mGoogleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    if (marker.getTag() instanceof Integer) {
                        Integer tag = (Integer) marker.getTag();
                        if (tag == currentPosition) {
                            moveCamera(marker.getPosition().latitude, marker.getPosition().longitude);
                            marker.showInfoWindow();
                            return true;
                        }
                        scrollBottomToPosition(tag);
                        return true;
                    }
                    return false;
                }
            });
        }
        // A fix that arrived before the map was ready drew nothing, because moveCamera and
        // addMarker were skipped then, so it is drawn now.
        if (mLastKnownLocation != null)
            showCurrentPosition();
    }

    /**
     * Stores the target before the smooth scroll starts, so a marker tap during the scroll is
     * compared with the requested item.
     */
    private void scrollBottomToPosition(int position) {
        currentPosition = position;
        bottomLayoutManager.smoothScrollToPosition(rcvClinic2Bottom, null, position);
    }

    @Override
    public void setListener() {
        // A "companypay" account that is not a valid member sees an error, and the activity closes
        // 700 ms later so the dialog stays visible briefly.
        if (Account.getCache().getType_self().contains("companypay")) {
            if (Account.getCache().isValid_member()) {
            } else {
                showDialogNotification(getResources().getString(R.string.error_valid_member));
                new Handler().postDelayed(this::finish, 700);
            }
        }
    }

    @OnClick
    void onClickBack() {
        onBackPressed();
    }

    @OnClick
    void onClickTypeFilter() {
        // The picker replaces the whole content view and goes on the back stack. onClicked pops it
        // with onBackPressed, uses the chosen position as the type code and refilters. Reset
        // restores type 1 and its label.
        Fragment fragment = SelectItemTypeFragment.newInstance("Type", false, new ArrayList<>(list),
                new OnSelectOptionListener() {
                    @Override
                    public void onClicked(String text, int position) {
                        onBackPressed();
                        mTypeCode = position;
                        tvType.setText(text);
                        filterDataByType();
                    }

                    @Override
                    public void onClickReset() {
                        mTypeCode = 1;
                        tvType.setText("General Practitioners");
                        filterDataByType();
                    }
                });
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment)
                .addToBackStack(null)
                .commit();
    }

    @OnClick
    void showLocationFilter() {
        // The chosen text becomes an exact-match area filter. Reset sets it to empty, which turns
        // the filter off, and shows "All".
        Fragment fragment = SelectItemFragment.newInstance("Location", true, new ArrayList<>(clinicAreaList),
                new OnSelectOptionListener() {
                    @Override
                    public void onClicked(String text, int position) {
                        onBackPressed();
                        mLocationFilter = text;
                        tvLocation.setText(text);
                        filterDataByType();
                    }

                    @Override
                    public void onClickReset() {
                        onBackPressed();
                        mLocationFilter = "";
                        tvLocation.setText("All");
                        filterDataByType();
                    }
                });
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment)
                .addToBackStack(null)
                .commit();
    }

    @OnClick
    void showOperationFilter() {
        // Positions 0 to 3 of this fixed list map to hours fields h1 to h4 in
        // filterDataByOperation. Reset stores -1, which matches no case there.
        Fragment fragment = SelectItemFragment.newInstance("Operation", true, new ArrayList<>(Arrays.asList(new String[]{"MON-FRI", "SAT", "SUN", "PH"})),
                new OnSelectOptionListener() {
                    @Override
                    public void onClicked(String text, int position) {
                        onBackPressed();
                        mOperationCode = position;
                        tvOperation.setText(text);
                        filterDataByType();
                    }

                    @Override
                    public void onClickReset() {
                        onBackPressed();
                        mOperationCode = -1;
                        tvOperation.setText("All");
                        filterDataByType();
                    }
                });
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment)
                .addToBackStack(null)
                .commit();
    }

    @OnClick
    void onClickLocation() {
        // Switches to carousel mode first. With permissions granted, an empty result recentres on
        // the user; otherwise it scrolls to the first clinic. Without them, permission is
        // requested.
        showBottom();
        if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                && hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            if (mShowClinicData.size() == 0) {
                showCurrentPosition();
            } else {
                scrollBottomToPosition(0);
            }
        } else {
            requestLocationPermissions();
        }

    }

    @OnClick
    void onClickMenu() {
        showMenu();
    }

    public void emergencyCall(String phone_number) {

        // ACTION_DIAL opens a dialer with the number filled in. It does not place the call.
        Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
        phoneIntent.setData(Uri.parse("tel:" + phone_number));

        final List<ResolveInfo> appsList = getPackageManager().queryIntentActivities(phoneIntent, PackageManager.MATCH_DEFAULT_ONLY);

        // Checks each activity that can handle the intent. A match on "com.android.phone" pins
        // that package. A match on "call" takes the second space-separated token of the
        // ResolveInfo text and keeps the part before "/". Later matches overwrite earlier ones,
        // and if nothing matches, the system chooses.
        for (int i = 0; i < appsList.size(); i++) {
            String packageName = appsList.get(i).toString();
            if (packageName.toLowerCase().contains("com.android.phone")) {
                phoneIntent.setPackage("com.android.phone");
            } else if (packageName.toLowerCase().contains("call")) {
                String packStr = packageName.split("[ ]")[1];
                phoneIntent.setPackage(packStr.split("[/]")[0]);
            }
        }

        startActivity(phoneIntent);
    }

    private void setUpBottomList() {
        // Tapping a card shows its marker's info window and moves the camera there. Tapping a card
        // other than the centred one scrolls to it; tapping the centred card also opens its
        // details. The size check covers the case where markers were built before the map existed.
        clinicLocationAdapter = new ClinicLocationAdapter(this, mShowClinicData, new ClinicLocationAdapter.OnClinicSelectListener() {
            @Override
            public void onClickClinic(Clinic2 item, int position) {
                if (mMarkers.size() > position)
                    mMarkers.get(position).showInfoWindow();
                moveCamera(item.getGeoLatitude(), item.getGeoLongitude());
                if (position != bottomLayoutManager.getCurrentPosition()) {
                    scrollBottomToPosition(position);
                } else {
                    scrollBottomToPosition(position);
                    goToClinicDetail(item);
                }
            }

            @Override
            public void onClickContact(String number) {
                emergencyCall(number);
            }
        });

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        rcvBottomWidth = displayMetrics.widthPixels;
        itemWidth = (int) (displayMetrics.density * 172f);

        rcvClinic2Bottom.setAdapter(clinicLocationAdapter);
        snapHelper.attachToRecyclerView(rcvClinic2Bottom);

        bottomLayoutManager = new CenterZoomLayoutManager(this, LinearLayoutManager.HORIZONTAL, false, rcvBottomWidth, itemWidth);
        // When the layout manager reports a new middle item, the matching marker and the camera
        // follow it. This uses mShowClinicData, so the index must be valid for the current list.
        bottomLayoutManager.setOnMiddleItemSelectListener(position -> {
            if (mMarkers.size() > position)
                mMarkers.get(position).showInfoWindow();
            moveCamera(mShowClinicData.get(position).getGeoLatitude(), mShowClinicData.get(position).getGeoLongitude());
        });

        rcvClinic2Bottom.setLayoutManager(bottomLayoutManager);
    }

    /**
     * Uses add rather than replace, so the map screen stays beneath the detail view.
     * commitAllowingStateLoss still commits when called after the state has been saved.
     */
    public void goToClinicDetail(Clinic2 item) {
        Fragment fragment = ClinicDetailFragment.newInstance(item);
        FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).addToBackStack(null);
        fragmentManager.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
        fragmentManager.commitAllowingStateLoss();
    }

    public void callApiGetClinicByRecord() {
        // The request carries a named query text. The response parsed below contains an error
        // block, a clinic list and a type list.
        BaseRequest<GetClinicByRecordRequest> request = new BaseRequest<>(
                "getListClinicLocator",
                new GetClinicByRecordRequest(),
                "query getListClinicLocator{ getListClinicLocator{error {\n" +
                        "   code\n" +
                        "   msg\n" +
                        "}\n" +
                        "listClinic{\n" +
                        "   n\n" +
                        "   c\n" +
                        "   t\n" +
                        "   a\n" +
                        "   p\n" +
                        "   z\n" +
                        "   d\n" +
                        "   la\n" +
                        "   lo\n" +
                        "   h1\n" +
                        "   h2\n" +
                        "   h3\n" +
                        "   h4\n" +
                        "   ar\n" +
                        "}\n" +
                        "listType{\n" +
                        "   code\n" +
                        "   name\n" +
                        "}\n" +
                        "}\n" +
                        "}\n");
        APIController.builderV1().getClinicByRecord(Utils.getToken(), request).enqueue(new Callback<BaseResponse<GetClinicByRecordReponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetClinicByRecordReponse>> call, Response<BaseResponse<GetClinicByRecordReponse>> response) {
                // A missing body, data or response wrapper shows the common error. An error block
                // shows its own message and leaves the lists untouched.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                    //check error code
                    if (response.body().getData().getDataResponse().getErrorResponse() == null) {
                        countReq++;
                        if (response.isSuccessful() && response.body().getData().getDataResponse().getListClinic() != null) {
                            // Appends to the existing list, then asks for location permission if
                            // it is missing, so a fix can later reorder the clinics by distance.
                            mRootClinicData.addAll(response.body().getData().getDataResponse().getListClinic());
                            requestLocationPermissions();
                        }
                        // If no fix exists yet, this sorts by distance from the first clinic. A
                        // later fix re-sorts from the user's position.
                        sortClinicData(mRootClinicData);
                        if (response.isSuccessful() && response.body().getData().getDataResponse().getTypeClinics() != null) {
                            list.clear();
                            list.addAll(response.body().getData().getDataResponse().getTypeClinics());
                        }
                        mTypeCode = 1;
                        tvType.setText("General Practitioners");
                        // Areas are rebuilt from all clinics, not just the filtered ones, so the
                        // location picker lists every area.
                        updateAreaData(mRootClinicData);
                        filterDataByType();
                    } else {
                        showDialogNotification(response.body().getData().getDataResponse().getErrorResponse().getMsg());
                    }
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetClinicByRecordReponse>> call, Throwable t) {
                // After each failure, the step below runs only when the count equals
                // MainApplication.records.size(). Passing through a HashSet loses the order, so
                // the list is sorted again.
                countReq++;
                if (countReq == MainApplication.records.size()) {
                    //convert list clinic to set to remove duplicate items
                    mRootClinicData = new ArrayList<>(new HashSet<>(mRootClinicData));
                    sortClinicData(mRootClinicData);
                    mTypeCode = 1;
                    tvType.setText("General Practitioners");
                    updateAreaData(mRootClinicData);
                    filterDataByType();
                    hideLoading();
                }
            }
        });
    }

    /**
     * Sorts in place, ascending by straight-line distance. Without a fix, the first clinic is the
     * reference point; it has distance 0 and the sort is stable, so it stays first. For example,
     * clinics at 2 km, 0.5 km and 1 km from the user end up in the order 0.5, 1, 2. An empty list
     * is left alone.
     */
    private void sortClinicData(List<Clinic2> mDataList) {
        if (mLastKnownLocation != null) {
            Collections.sort(mDataList, new Comparator<Clinic2>() {
                @Override
                public int compare(Clinic2 o1, Clinic2 o2) {
                    Location loc1 = new Location("");
                    loc1.setLatitude(o1.getGeoLatitude());
                    loc1.setLongitude(o1.getGeoLongitude());
                    Location loc2 = new Location("");
                    loc2.setLatitude(o2.getGeoLatitude());
                    loc2.setLongitude(o2.getGeoLongitude());
                    return (Float.valueOf(mLastKnownLocation.distanceTo(loc1))).compareTo((Float.valueOf(mLastKnownLocation.distanceTo(loc2))));
                }
            });
        } else if (mDataList.size() > 0) {
            Clinic2 temp = mDataList.get(0);
            Location loc3 = new Location("");
            loc3.setLatitude(temp.getGeoLatitude());
            loc3.setLongitude(temp.getGeoLongitude());
            Collections.sort(mDataList, new Comparator<Clinic2>() {
                @Override
                public int compare(Clinic2 o1, Clinic2 o2) {
                    Location loc1 = new Location("");
                    loc1.setLatitude(o1.getGeoLatitude());
                    loc1.setLongitude(o1.getGeoLongitude());
                    Location loc2 = new Location("");
                    loc2.setLatitude(o2.getGeoLatitude());
                    loc2.setLongitude(o2.getGeoLongitude());
                    return (Float.valueOf(loc3.distanceTo(loc1))).compareTo((Float.valueOf(loc3.distanceTo(loc2))));
                }
            });
        }
    }

    /**
     * Collects non-empty areas, removes duplicates through a HashSet and sorts them in String
     * natural order, which is case-sensitive. The field is reassigned, but the pickers read it
     * again each time they open.
     */
    private void updateAreaData(List<Clinic2> mData) {
        clinicAreaList.clear();
        for (Clinic2 c : mData) {
            if (!TextUtils.isEmpty(c.getArea()))
                clinicAreaList.add(c.getArea());
        }
        clinicAreaList = new ArrayList<>(new HashSet<>(clinicAreaList));
        Collections.sort(clinicAreaList);
    }

    public void filterDataByType() {
        // Works on a copy, so mRootClinicData keeps every clinic for later filter changes.
        List<Clinic2> mDataList = new ArrayList<>(mRootClinicData);
        if (mTypeCode < 0)
            mTypeCode = 1;
        int size = mDataList.size();
        for (int i = 0; i < size; i++) {
            // After a removal, i and size both drop by one, so the element that shifted into slot
            // i is checked next. For example, types [1,2,2,1] with code 1: index 1 is removed
            // giving [1,2,1], index 1 is checked again and removed giving [1,1], and the loop ends
            // with size 2.
            if (mDataList.get(i).getTypeCode() != mTypeCode) {
                mDataList.remove(i);
                i--;
                size--;
            }
        }
        filterDataByLocation(mDataList);
    }

    public void filterDataByLocation(List<Clinic2> mDataList) {
        // With no area chosen, the list passes straight on to the operation filter.
        if (TextUtils.isEmpty(mLocationFilter)) {
            filterDataByOperation(mDataList);
            return;
        }
        int size = mDataList.size();
        for (int i = 0; i < size; i++) {
            if (!mDataList.get(i).getArea().equals(mLocationFilter)) {
                mDataList.remove(i);
                i--;
                size--;
            }
        }
        filterDataByOperation(mDataList);
    }

    public void filterDataByOperation(List<Clinic2> mDataList) {
        // Removes clinics whose selected hours field ends in "CLOSED", using the same removal
        // pattern. Values outside 0 to 3 leave the list unchanged.
        switch (mOperationCode) {
            case 0:
                int size = mDataList.size();
                for (int i = 0; i < size; i++) {
                    if (mDataList.get(i).getH1().endsWith("CLOSED")) {
                        mDataList.remove(i);
                        i--;
                        size--;
                    }
                }
                break;
            case 1:
                size = mDataList.size();
                for (int i = 0; i < size; i++) {
                    if (mDataList.get(i).getH2().endsWith("CLOSED")) {
                        mDataList.remove(i);
                        i--;
                        size--;
                    }
                }
                break;
            case 2:
                size = mDataList.size();
                for (int i = 0; i < size; i++) {
                    if (mDataList.get(i).getH3().endsWith("CLOSED")) {
                        mDataList.remove(i);
                        i--;
                        size--;
                    }
                }
                break;
            case 3:
                size = mDataList.size();
                for (int i = 0; i < size; i++) {
                    if (mDataList.get(i).getH4().endsWith("CLOSED")) {
                        mDataList.remove(i);
                        i--;
                        size--;
                    }
                }
                break;
        }
        filterDataByText(mDataList);
    }

    public void filterDataByText(List<Clinic2> mDataList) {
        // Trimmed search text; a clinic stays if its name, doctor, address or area matches
        // according to Utils.isContain. An empty search keeps everything.
        String mSearch = edtSearch.getText().toString().trim();
        if (!mSearch.isEmpty()) {
            int size = mDataList.size();
            for (int i = 0; i < size; i++) {
                Clinic2 item = mDataList.get(i);
                if (!(Utils.isContain(item.getName(), mSearch) || Utils.isContain(item.getDoctor(), mSearch)
                        || Utils.isContain(item.getAddress(), mSearch) || Utils.isContain(item.getArea(), mSearch))) {
                    mDataList.remove(i);
                    i--;
                    size--;
                }
            }
        }
        // Publishes the result into the shared list, resets the carousel index and notifies both
        // adapters. The markers are rebuilt from the new list, so their tags match the new
        // positions.
        mShowClinicData.clear();
        mShowClinicData.addAll(mDataList);
        bottomLayoutManager.setCurrentPosition(0);
        clinicLocationAdapter.notifyDataSetChanged();
        clinicLocationVerticalAdapter.notifyDataSetChanged();
        updateMarkerData();
        // A visible btnMenu means carousel mode. Only the list for the current mode is shown or
        // hidden; in carousel mode the scroll to the first item is repeated 300 ms later.
        if (btnMenu.getVisibility() == View.VISIBLE) {
            if (mDataList.size() == 0) {
                rcvClinic2Bottom.setVisibility(View.GONE);
            } else {
                rcvClinic2Bottom.setVisibility(View.VISIBLE);
                rcvClinic2Bottom.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollBottomToPosition(0);
                    }
                }, 300);
            }
        } else {
            if (mDataList.size() == 0) {
                rcvClinic2.setVisibility(View.GONE);
            } else {
                rcvClinic2.setVisibility(View.VISIBLE);
            }
        }
        // After sorting, the first clinic is the nearest one, so the camera goes there and its
        // info window opens. An empty result moves back to the user's position.
        if (mDataList.size() > 0) {
            moveCamera(mDataList.get(0).getGeoLatitude(), mDataList.get(0).getGeoLongitude());
            if (mMarkers.size() > 0)
                mMarkers.get(0).showInfoWindow();
            scrollBottomToPosition(0);
        } else {
            showCurrentPosition();
        }
    }

    /**
     * Switches to list mode. btnMenu's visibility is the mode flag that filterDataByText reads.
     */
    public void showMenu() {
        btnMenu.setVisibility(View.GONE);
        btnLocation.setVisibility(View.VISIBLE);
        rcvClinic2Bottom.setVisibility(View.GONE);
        if (mShowClinicData.size() == 0) {
            rcvClinic2.setVisibility(View.GONE);
        } else {
            rcvClinic2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches to carousel mode, hiding the carousel if there is nothing to show.
     */
    public void showBottom() {
        btnLocation.setVisibility(View.GONE);
        rcvClinic2.setVisibility(View.GONE);
        btnMenu.setVisibility(View.VISIBLE);
        if (mShowClinicData.size() == 0) {
            rcvClinic2Bottom.setVisibility(View.GONE);
        } else {
            rcvClinic2Bottom.setVisibility(View.VISIBLE);
        }
    }

    public void updateMarkerData() {
        // Removes every old marker from the map before creating the new list. Without a map, the
        // list stays empty, so later index checks skip the info windows.
        for (Marker marker : mMarkers) {
            marker.remove();
        }
        mMarkers = new ArrayList<>();
        int size = mShowClinicData.size();
        for (int i = 0; i < size; i++) {
            Clinic2 clinic = mShowClinicData.get(i);
            if (mGoogleMap != null) {
                Marker m = mGoogleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(clinic.getGeoLatitude(), clinic.getGeoLongitude()))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_clinic))
                        .title(clinic.getAddress()));
                // The tag is the index in mShowClinicData that onMarkerClick scrolls the carousel
                // to.
                m.setTag(i);
                mMarkers.add(m);
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Replaces the fix and redraws the user marker, but does not re-sort or refilter the
        // clinics.
        mLastKnownLocation = location;
        showCurrentPosition();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    private void getLocationData() {
        LocationManager mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (mLocationManager == null) return;
        // With the GPS provider off, the user is prompted and nothing is fetched, even if other
        // providers are on.
        boolean isGpsProviderEnabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isGpsProviderEnabled) {
            Utils.displayPromptForEnablingGPS(this);
            return;
        }
        final boolean hasLocationPermissions = hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                && hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        if (hasLocationPermissions) {
            fusedLocationClient.getLastLocation()
                    .addOnSuccessListener(this, new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            if (location != null) {
                                // Cancels any update request from an earlier call that is still
                                // pending, because a fix is now available.
                                fusedLocationClient.removeLocationUpdates(locationCallback);
                                mLastKnownLocation = location;
                                if (mGoogleMap != null) {
                                    if (mRootClinicData.size() > 0) {
                                        showCurrentPosition();
                                        new Handler().postDelayed(() -> {
                                            sortClinicData(mRootClinicData);
                                            filterDataByType();
                                        }, 500);
                                    } else {
                                        showCurrentPosition();
                                    }
                                }
                            } else {
                                // With no last location, asks for high-accuracy updates every 3 s
                                // (at most every 1 s) on the main looper. locationCallback removes
                                // itself after the first fix.
                                LocationRequest mLocationRequest = LocationRequest.create();
                                mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                                mLocationRequest.setInterval(3000);
                                mLocationRequest.setFastestInterval(1000);
                                fusedLocationClient.requestLocationUpdates(mLocationRequest,
                                        locationCallback,
                                        Looper.getMainLooper());
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            // A failure is only logged; the map stays where it was.
                            Log.e("ClinicLocator", "On Fail location:" + e.toString());
                        }
                    });


        }
    }

    /**
     * Does nothing without both permissions. With a fix, it centres the camera and redraws the
     * single user marker. Without one, it calls getLocationData, which calls back here once a fix
     * arrives.
     */
    private void showCurrentPosition() {
        final boolean hasLocationPermissions = hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                && hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        if (hasLocationPermissions) {

            if (currentMarker != null)
                currentMarker.remove();
            if (mLastKnownLocation != null) {
                moveCamera(mLastKnownLocation.getLatitude(), mLastKnownLocation.getLongitude());
                if (mGoogleMap != null)
                    currentMarker = mGoogleMap.addMarker(new MarkerOptions()
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_user))
                            .position(new LatLng(mLastKnownLocation.getLatitude(), mLastKnownLocation.getLongitude())));
            } else {
                getLocationData();
            }
        }
    }

    /**
     * The camera target is set south of the point, so the point appears above the centre. The
     * offset scales with 14/zoom: at zoom 14 it is 0.003 degrees, and at zoom 16 it is 14/16 ×
     * 0.003 = 0.002625. The zoom never drops below 14, except in the "mhc" case.
     */
    public void moveCamera(double latitude, double longitude) {
        if (mGoogleMap != null) {
            if (firstTimeZoom) {
                mGoogleMap.moveCamera(CameraUpdateFactory
                        .newLatLngZoom(new LatLng(latitude - 0.003, longitude), 14f));
                firstTimeZoom = false;
            } else {
                float currentZoom = mGoogleMap.getCameraPosition().zoom;
                float zoom = Math.max(currentZoom, 14f);
                // Applies only when the text is "mhc" in any letter case and the last search was
                // confirmed with Done. This single move uses zoom 1, while the offset still uses
                // the computed zoom, and the flag is cleared.
                if (edtSearch.getText().toString().toLowerCase().equals("mhc") && isZoomTextMhc) {
                    mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude - (14f / zoom * 0.003), longitude), 1f));
                    isZoomTextMhc = false;
                } else {
                    mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude - (14f / zoom * 0.003), longitude), zoom));
                }
            }
        }
    }

    public void requestLocationPermissions() {
        // Requests only when either permission is missing. On API level R and above it asks for
        // coarse and fine location; below R the array also includes background location. Code 44
        // routes the result to onRequestPermissionsResult.
        final boolean hasLocationPermissions = hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                && hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        if (!hasLocationPermissions) {
            requestPermissionsSafely(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
            } : new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            }, 44);
        }
    }

}
