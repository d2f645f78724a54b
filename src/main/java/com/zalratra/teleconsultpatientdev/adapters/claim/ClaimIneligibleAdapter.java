/*
 * Shows ineligible claim entries in a RecyclerView, and every row in one adapter instance uses the
 * same layout chosen by setViewType: 0 for provider-type rows and 1 for basis-and-service rows.
 * The constructor copies the given list, getItemViewType reports the single stored type for every
 * position, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder casts
 * the list element to the model for that type. setViewType must be called with the type that
 * matches the element class before rows are created, because the casts in onBindViewHolder depend
 * on it.
 */
package com.zalratra.teleconsultpatientdev.adapters.claim;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.models.claim.BasisAndService;
import com.zalratra.teleconsultpatientdev.models.claim.ProviderType;

import java.util.ArrayList;
import java.util.List;

public class ClaimIneligibleAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own list, filled by copying the caller's elements. Each generic T is cast to
     * ProviderType or BasisAndService at bind time.
     */
    List<T> mDataList;

    /**
     * Starts at 0, so without a call to setViewType every row is treated as a provider-type row.
     */
    int viewType;

    /**
     * Copies the elements into a new ArrayList, so later changes to the caller's list are not seen
     * here. A null argument makes addAll throw.
     */
    public ClaimIneligibleAdapter(List<T> mDataList) {
        this.mDataList = new ArrayList<>();
        this.mDataList.clear();
        this.mDataList.addAll(mDataList);
        notifyDataSetChanged();
    }

    /**
     * Changes the type reported for every position. Rows already on screen keep their holder until
     * RecyclerView binds them again.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getItemViewType(int position) {
        // Ignores position, so all rows share one type and one adapter cannot mix provider-type
        // and basis-and-service rows.
        return viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        // Any type other than 0 or 1 throws IllegalStateException. For example, setViewType(2)
        // fails on the first row created.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_provider_type, parent, false);
                viewHolder = new ProviderTypeVH(view);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_basis_services, parent, false);
                viewHolder = new BasisAndServicesVH(view);
                break;

            default:
                throw new IllegalStateException("Unexpected value: " + viewType);
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switches on the holder's own type rather than the field, so each cast below matches the
        // holder class that was actually inflated.
        int type = holder.getItemViewType();
        switch (type) {
            case 0:
                ProviderTypeVH providerTypeVH = (ProviderTypeVH) holder;
                ProviderType providerType = (ProviderType) mDataList.get(position);
                // An empty name becomes null before setText, so the view shows nothing. The
                // amount, by contrast, is always formatted.
                String providerTypeName = (TextUtils.isEmpty(providerType.getProviderTypeName())) ? null : providerType.getProviderTypeName();
                // Formats with %s, so an amount of 12.5 shows as "12.5 SGD" and a null amount
                // shows as "null SGD".
                String ineligibleAmount = String.format("%s SGD", providerType.getIneligibleAmount());
                String ineligibleRemark = (TextUtils.isEmpty(providerType.getIneligibleRemarks())) ? null : providerType.getIneligibleRemarks();
                providerTypeVH.txtProviderType.setText(providerTypeName);
                providerTypeVH.txtIneligibleAmount.setText(ineligibleAmount);
                // The remarks title and value are hidden together when there is no remark text and
                // shown together otherwise.
                if(TextUtils.isEmpty(providerType.getIneligibleRemarks())){
                    providerTypeVH.txtIneligibleRemarksTitle.setVisibility(View.GONE);
                    providerTypeVH.txtIneligibleRemarks.setVisibility(View.GONE);
                }
                else{
                    // a recycled holder may have had the remarks hidden
                    providerTypeVH.txtIneligibleRemarksTitle.setVisibility(View.VISIBLE);
                    providerTypeVH.txtIneligibleRemarks.setVisibility(View.VISIBLE);
                    providerTypeVH.txtIneligibleRemarks.setText(ineligibleRemark);
                }
                break;
            case 1:
                BasisAndServicesVH basisAndServicesVH = (BasisAndServicesVH) holder;
                // Throws ClassCastException if the list holds anything other than BasisAndService
                // while the view type is 1.
                BasisAndService basisAndService = (BasisAndService) mDataList.get(position);
                String basisAndServiceName = (TextUtils.isEmpty(basisAndService.getBasisAndServiceName())) ? null : basisAndService.getBasisAndServiceName();
                // Uses the same "%s SGD" formatting as provider rows, so both row kinds show
                // amounts alike.
                String amount = String.format("%s SGD", basisAndService.getIneligibleAmount());
                String remarks = (TextUtils.isEmpty(basisAndService.getIneligibleRemarks())) ? null : basisAndService.getIneligibleRemarks();
                basisAndServicesVH.txtBasisAndServiceName.setText(basisAndServiceName);
                basisAndServicesVH.txtIneligibleAmount.setText(amount);
                if(TextUtils.isEmpty(basisAndService.getIneligibleRemarks())){
                    basisAndServicesVH.txtIneligibleRemarksTitle.setVisibility(View.GONE);
                    basisAndServicesVH.txtIneligibleRemarks.setVisibility(View.GONE);
                }
                else{
                    // a recycled holder may have had the remarks hidden
                    basisAndServicesVH.txtIneligibleRemarksTitle.setVisibility(View.VISIBLE);
                    basisAndServicesVH.txtIneligibleRemarks.setVisibility(View.VISIBLE);
                    basisAndServicesVH.txtIneligibleRemarks.setText(remarks);
                }
                break;

            default:
                break;
        }

    }


    /**
     * Holds the four text views of item_provider_type. They are looked up once when the holder is
     * created, so binding does not search the view tree.
     */
    public static class ProviderTypeVH extends RecyclerView.ViewHolder {
        CustomTextviewFonts txtProviderType, txtIneligibleAmount, txtIneligibleRemarksTitle, txtIneligibleRemarks;

        public ProviderTypeVH(@NonNull View itemView) {
            super(itemView);

            txtProviderType = itemView.findViewById(R.id.txtProviderTypeValue);
            txtIneligibleAmount = itemView.findViewById(R.id.txtIneligibleAmountValue);
            txtIneligibleRemarksTitle = itemView.findViewById(R.id.txtIneligibleRemarksTitle);
            txtIneligibleRemarks = itemView.findViewById(R.id.txtIneligibleRemarksValue);

        }
    }

    /**
     * Follows the same pattern for item_basis_services. Both layouts share the amount and remarks
     * ids; findViewById returns null for an id a layout lacks, and setText on that field would
     * then throw.
     */
    public static class BasisAndServicesVH extends RecyclerView.ViewHolder {
        CustomTextviewFonts txtBasisAndServiceName, txtIneligibleAmount,txtIneligibleRemarksTitle, txtIneligibleRemarks;

        public BasisAndServicesVH(@NonNull View itemView) {
            super(itemView);

            txtBasisAndServiceName = itemView.findViewById(R.id.txtBasisAndServiceNameValue);
            txtIneligibleAmount = itemView.findViewById(R.id.txtIneligibleAmountValue);
            txtIneligibleRemarksTitle = itemView.findViewById(R.id.txtIneligibleRemarksTitle);
            txtIneligibleRemarks = itemView.findViewById(R.id.txtIneligibleRemarksValue);
        }
    }

}
