package com.zalratra.teleconsultpatientdev.bottom_sheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.adapters.service.OtherServiceAdapter;
import com.zalratra.teleconsultpatientdev.interfacesss.ItemClickListener;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.service.ServiceModel;

import java.util.ArrayList;

/**
 * Bottom sheet listing service tiles. It builds the list from boolean flags in its arguments and
 * from flags cached on the Account, shows the list with OtherServiceAdapter, and forwards each
 * tapped tile's name to a registered listener. Callers must set an arguments bundle and call
 * setOnServiceClickItem before the sheet is shown, because onViewCreated reads the arguments and
 * onClick calls the listener without null checks.
 */
public class ViewAllOtherServicesBottomSheet extends BottomSheetDialogFragment implements ItemClickListener {

    @BindView(R.id.rvviewallservices)
    RecyclerView rvviewallservices;
    /**
     * Stays null until setOnServiceClickItem is called; an item click before then throws
     * NullPointerException.
     */
    onServiceClickItemListeners listeners;

    /**
     * No arguments are set here, yet onViewCreated dereferences getArguments(), so the caller must
     * call setArguments first.
     */
    public static ViewAllOtherServicesBottomSheet newInstance() {
        ViewAllOtherServicesBottomSheet fragment = new ViewAllOtherServicesBottomSheet();
        return fragment;
    }

    public void setOnServiceClickItem(onServiceClickItemListeners listeners) {
        this.listeners = listeners;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_view_all_service, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        ArrayList<ServiceModel> mList = new ArrayList<>();

        // Tiles are added in a fixed order: clinic locator, medical report, eCard, my family,
        // track my health, health tips, claims/eLog, rewards. A missing key reads as false, so
        // that tile is omitted.
        if (bundle.getBoolean("Clinic Locator")){
            ServiceModel clinicLocatorItem = new ServiceModel(getResources().getString(R.string.clinic_locator),getResources().getDrawable(R.drawable.ic_clinic_locator_new));
            mList.add(clinicLocatorItem);
        }
        // These flags come from Account.getCache() rather than the arguments, so they reflect the
        // cached account at the moment the view is created.
        if (Account.getCache().isShowHealthScreening()) {
            ServiceModel healthScreeningItem = new ServiceModel(getResources().getString(R.string.medical_report),getResources().getDrawable(R.drawable.ic_health_screening));
            mList.add(healthScreeningItem);
        }
        if (bundle.getBoolean("eCard")){
            ServiceModel eCardItem = new ServiceModel(getResources().getString(R.string.ecard),getResources().getDrawable(R.drawable.ic_ecard_new));
            mList.add(eCardItem);
        }
        if (bundle.getBoolean("My Family")){
            ServiceModel myFamilyItem = new ServiceModel(getResources().getString(R.string.myfamily),getResources().getDrawable(R.drawable.ic_my_family));
            mList.add(myFamilyItem);
        }
        if (Account.getCache().isShowTrackMyHealth()) {

            ServiceModel consultationItem = new ServiceModel(getResources().getString(R.string.track_my_health),getResources().getDrawable(R.drawable.ic_track_health));
            mList.add(consultationItem);
        }
        if (Account.getCache().isShowHealthTips()) {
            ServiceModel healthTipsItem = new ServiceModel(getResources().getString(R.string.health_tips),getResources().getDrawable(R.drawable.ic_health_tips));
            mList.add(healthTipsItem);
        }

        // One tile covers both features; it appears if either claims or eLog is enabled.
        if (Account.getCache().isBusiness_claim() || Account.getCache().isBusiness_elog()) {
            ServiceModel myClaims = new ServiceModel(getResources().getString(R.string.my_claims_elog),getResources().getDrawable(R.drawable.ic_my_claims));
            mList.add(myClaims);
        }
        if (Account.getCache().isShow_rewards()) {
            ServiceModel myRewards = new ServiceModel(getResources().getString(R.string.my_rewards),getResources().getDrawable(R.drawable.ic_medal));
            mList.add(myRewards);
        }

        // An empty list hides the RecyclerView and sets no adapter, so the sheet shows no tiles.
        if(mList.size() > 0){
            OtherServiceAdapter otherServiceAdapter = new OtherServiceAdapter(getActivity(),mList,this, this);
            rvviewallservices.setAdapter(otherServiceAdapter);
        }else{
            rvviewallservices.setVisibility(View.GONE);

        }

        //dismiss when click on the RecyclerView
        rvviewallservices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Only the tile name reaches the listener; the view and position are dropped.
     */
    @Override
    public void onClick(View view, String itemName, int position) {
         listeners.onClick(itemName);
    }

    public interface onServiceClickItemListeners {
        void onClick(String categoryType);
    }
}
