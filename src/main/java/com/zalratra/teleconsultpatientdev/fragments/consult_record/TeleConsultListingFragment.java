/*
 * Lists a patient's teleconsult records, split into categories fetched from the API and optionally
 * narrowed by date-range filters. setListener starts a chain of work: it loads the category list,
 * builds the horizontal category strip, then loads the records for specialty 0 and builds the
 * record list. A category tap reloads the records for that category. The filter icon opens the
 * filter screen, and setFilterTelConsultData applies the returned ranges to the loaded records.
 * The record list, the filtered list and the last applied filters are shared fields that these
 * steps read and replace.
 */
package com.zalratra.teleconsultpatientdev.fragments.consult_record;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.appointment.AppointmentActivity;
import com.zalratra.teleconsultpatientdev.adapters.tele_consult_result.CategoryListAdapter;
import com.zalratra.teleconsultpatientdev.adapters.tele_consult_result.TeleConsultAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.announcement.FilterData;
import com.zalratra.teleconsultpatientdev.models.tele_consult_result.FilterListRequest;
import com.zalratra.teleconsultpatientdev.models.tele_consult_result.FilterListResponse;
import com.zalratra.teleconsultpatientdev.models.tele_consult_result.TeleConsultRequestListing;
import com.zalratra.teleconsultpatientdev.models.tele_consult_result.TeleConsultResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Log;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeleConsultListingFragment extends BaseFragment implements CategoryListAdapter.CategoryListAdapterListener {

TeleConsultAdapter adapter;
@BindView(R.id.rv_categpories)
RecyclerView rv_categpories;
@BindView(R.id.rv_cliniclisting)
RecyclerView rv_cliniclisting;
CategoryListAdapter categoryListAdapter;
@BindView(R.id.btnBackfromteleconsult)
ImageView btnBackfromteleconsult;
/**
 * mListFilter holds the categories shown in the strip. mTeleconsultRecordList holds the records of
 * the current category. mFilterList holds the last applied filters, so the filter screen reopens
 * with them.
 */
ArrayList<String> mCategoryList = new ArrayList<>();
ArrayList<FilterListResponse.GetVisitFilter.ListFilter> mListFilter = new ArrayList<>();
List<TeleConsultResponse.GetRecordPatientWithSpecialty.Record> mTeleconsultRecordList = new ArrayList<>();
ArrayList<TeleConsultResponse.GetRecordPatientWithSpecialty.Record> mTeleconsultFilterRecordList = new ArrayList<>();

ArrayList<FilterData> mFilterList = new ArrayList<>();

@Override
public int getViewResource() {
    return R.layout.fragment_teleconsultlisting;
}

@Override
public void retrieveData() {
    // Objects.requireNonNull throws if the fragment is no longer attached when the back button is
    // tapped.
    btnBackfromteleconsult.setOnClickListener(view -> Objects.requireNonNull(getActivity()).onBackPressed());
}

//filter on data from api
public void setFilterTelConsultData(ArrayList<FilterData> mTempList) {
    // The filtered list is rebuilt from scratch on each call, so it reflects only the current
    // filter choices.
    mTeleconsultFilterRecordList.clear();
    mFilterList = mTempList;

    //for tele consult data check for filter start and end date
    for (int i = 0; i < mTeleconsultRecordList.size(); i++) {
        TeleConsultResponse.GetRecordPatientWithSpecialty.Record record = mTeleconsultRecordList.get(i);
        String startConvertedDate = changeDateFormat(record.getStart());
        Date apiDate = convertStringintoDates(startConvertedDate);

        Log.d("MFilter Data Date" + i, String.valueOf(apiDate));

        boolean status = false;
        // A record is kept if any enabled filter's range contains it. Filters whose status is
        // false are ignored, so with no enabled filter the list comes out empty. Both bounds are
        // inclusive and compared at day precision: a record on the end day parses to the same
        // midnight as endDate and is kept.
        for (int j = 0; j < mTempList.size(); j++) {
            Date startdate = convertStringintoDates(mTempList.get(j).getStartDate());
            Date endDate = convertStringintoDates(mTempList.get(j).getEndDate());

            Log.d("MFilter Start Date startdate " + j, String.valueOf(startdate));
            Log.d("MFilter End Date " + j, String.valueOf(endDate));

            //compare dates of filters and tele consult api response
            if (mTempList.get(j).getStatus() && apiDate.getTime() >= startdate.getTime() && apiDate.getTime() <= endDate.getTime()) {
                status = true;
                break;
            }
        }
        if (status) {
            mTeleconsultFilterRecordList.add(record);
        }
    }
    // The adapter is only created once records have loaded; before that the choices are only kept.
    if (adapter != null) adapter.updateList(mTeleconsultFilterRecordList);
}

/**
 * Asks Utils for the record's start in the dd-MM-yyyy pattern, the same pattern that
 * convertStringintoDates parses.
 */
public String changeDateFormat(String inDate) {
    return Utils.convertStringToDateLocal(inDate, "dd-MM-yyyy");
}

/**
 * With a day-only pattern, the result is midnight of that day in the default time zone. On a
 * ParseException, the Date created before parsing is returned, so unparseable text compares as the
 * current time.
 */
public Date convertStringintoDates(String startConvertedDate) {
    SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
    Date date = new Date();
    try {
        date = formatter.parse(startConvertedDate);
        System.out.println(date);
    } catch (ParseException e) {
        e.printStackTrace();
    }
    return date;
}

@OnClick(R.id.iv_filterteleconsult)
public void onClickedFilter() {
    // Hands the last applied filters and this fragment to the filter screen.
    AppointmentActivity.showTeleconsultFilters(getActivity(), mFilterList, TeleConsultListingFragment.this);
}

@Override
public void setListener() {
    // Loading starts here: categories first, then the records for specialty 0.
    getFilterListFromApi();
}

//get tele consult data from api by speciality id
private void getTeleConsultRecordsBySpeciality(int selected_speciality_id) {
    // Cleared before the request, so the list ends up holding only the requested specialty's
    // records. showLoading is matched by hideLoading in both callbacks.
    mTeleconsultRecordList.clear();
    if (getBaseActivity() != null) {
        getBaseActivity().showLoading();
    }
    // The operation name, a variables object and the GraphQL text are sent together; the query
    // asks for each record field plus an error block.
    BaseRequest baseRequest = new BaseRequest<>(
            "getRecordPatientWithSpecialty",
            new TeleConsultRequestListing(1, selected_speciality_id),
            "query getRecordPatientWithSpecialty($complete: Int!, $main_specialty: Int!){\n getRecordPatientWithSpecialty(complete: $complete, main_specialty: $main_specialty){\n records {\n roomId\n doctor_name\n doctor_email\n start\n duration\n doctor_img\n doctor_mobile\n doctor_country\n doctor_medical_cert\n status\n submit\n consultation_cost\n total_cost\n delivery_type\n clinic_name\n is_hide_price\n campaign_id\n type_call\n data_call\n specialty_id\n main_specialty\n }\n error {\n code\n msg\n }\n }\n }"
    );

    APIController.builderV1().getTeleConsultList(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<TeleConsultResponse>>() {
        @Override
        public void onResponse(Call<BaseResponse<TeleConsultResponse>> call, Response<BaseResponse<TeleConsultResponse>> response) {
            if (getBaseActivity() != null) {
                getBaseActivity().hideLoading();
            }
            // An unsuccessful or empty response leaves the record list cleared and the adapter
            // untouched. The getActivity check keeps views from being touched after the fragment
            // is detached.
            if (!response.isSuccessful() || response.body() == null || getActivity() == null) {
                return;
            }
            //noinspection ConstantConditions
            mTeleconsultRecordList.addAll(response.body().getData().getRecordPatientWithSpecialty.getRecords());
            // A new adapter is built on every load, so the records are shown unfiltered until
            // filters are applied again.
            setTeleConsultRecyclerview();
        }

        @Override
        public void onFailure(Call<BaseResponse<TeleConsultResponse>> call, Throwable t) {
            if (getBaseActivity() != null) {
                getBaseActivity().hideLoading();
            }
        }
    });
}

private void getFilterListFromApi() {
    mListFilter.clear();
    mCategoryList.clear();
    if (getBaseActivity() != null) {
        getBaseActivity().showLoading();
    }
    BaseRequest baseRequest = new BaseRequest<>(
            "getVisitFilter",
            new FilterListRequest(),
            "mutation getVisitFilter{\n getVisitFilter{\n listFilter {\n id\n name\n }\n error {\n code\n msg\n }\n }\n }"
    );

    APIController.builderV1().getFilterList(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<FilterListResponse>>() {
        @Override
        public void onResponse(@NonNull Call<BaseResponse<FilterListResponse>> call, @NonNull Response<BaseResponse<FilterListResponse>> response) {
            if (getBaseActivity() != null) {
                getBaseActivity().hideLoading();
            }
            if (!response.isSuccessful() || response.body() == null || getActivity() == null) {
                return;
            }
            // The category strip is built only after the categories arrive.
            mListFilter.addAll(response.body().getData().getVisitFilter.listFilter);
            setCategoryListingRecyclerview();

            // Records are requested only after the category call succeeds, so if that call fails
            // the record list stays empty.
            getTeleConsultRecordsBySpeciality(0);
        }

        @Override
        public void onFailure(Call<BaseResponse<FilterListResponse>> call, Throwable t) {
            if (getBaseActivity() != null) {
                getBaseActivity().hideLoading();
            }
        }
    });
}

//Category recycle view
public void setCategoryListingRecyclerview() {
    // This fragment is passed as the CategoryListAdapterListener, so category taps arrive in
    // onCategoryItemClick.
    categoryListAdapter = new CategoryListAdapter(requireContext(), mListFilter, TeleConsultListingFragment.this);
    rv_categpories.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
    rv_categpories.setAdapter(categoryListAdapter);
}


@Override
public void onCategoryItemClick(String itemname, Integer mCategoryId) {
    // A category tap replaces both the record list and its adapter with that category's records.
    getTeleConsultRecordsBySpeciality(mCategoryId);
}

//Tele Consults recycler view
public void setTeleConsultRecyclerview() {
    // requireContext throws if the fragment is detached; the callbacks that reach this method
    // check getActivity first.
    adapter = new TeleConsultAdapter(requireContext(), mTeleconsultRecordList);
    rv_cliniclisting.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
    rv_cliniclisting.setAdapter(adapter);
}

}
