/*
 * Shows a pick list for one profile field, chosen by the "key_information" argument, and reports
 * the user's pick back. The argument selects both the title and the string array. A tap posts an
 * Information holding that field type and the chosen text on the default EventBus, then leaves the
 * screen.
 */
package com.zalratra.teleconsultpatientdev.fragments.informationdetails;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.adapters.selectinfor.SelectInformationAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.Information;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectInformationFragment extends BaseFragment {

    @BindView(R.id.rcvSelectInformation)
    RecyclerView rcvSelectInformation;
    @BindView(R.id.txtTitle)
    TextView txtTitle;

    private SelectInformationAdapter selectInformationAdapter;
    private List<String> list = new ArrayList<>();
    /**
     * Field type read from the arguments, kept so the posted Information can say which field the
     * pick belongs to.
     */
    private String type = "";

    @Override
    public void retrieveData() {
    }


    @Override
    public void setListener() {
        // Arguments must be set and hold a non-null "key_information" value, because the value is
        // compared with equals straight away.
        type = getArguments().getString("key_information");
        if (type.equals("designation")) {
            txtTitle.setText("Designation");
            list = Arrays.asList(getResources().getStringArray(R.array.designation));
        } else if (type.equals("relation")) {
            txtTitle.setText(getString(R.string.info_relation));
            list = Arrays.asList(getResources().getStringArray(R.array.relation));
        } else {
            txtTitle.setText("Industry");
            list = Arrays.asList(getResources().getStringArray(R.array.industry));
        }
        selectInformationAdapter = new SelectInformationAdapter(getActivity(), list);
        selectInformationAdapter.setOnClickListener(new SelectInformationAdapter.OnClickListener() {
            @Override
            public void onClick(String information) {
                EventBus.getDefault().post(new Information(type, information));
                getActivity().onBackPressed();
            }
        });
        rcvSelectInformation.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        rcvSelectInformation.setAdapter(selectInformationAdapter);
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_select_information;
    }

}
