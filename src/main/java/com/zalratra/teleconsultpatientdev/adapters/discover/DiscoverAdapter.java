/*
 * Shows discover menu entries as a RecyclerView list of icon-and-title rows and routes taps on
 * them. Each row's click handler sends an entry with a hyperlink through a confirmation dialog
 * over a blurred activity background before opening the in-app web view. An entry without a
 * hyperlink opens the tips screen only when it is "Health Tips". The optional bottom sheet lifts
 * the four-row cap in getItemCount and is dismissed after every tap.
 */
package com.zalratra.teleconsultpatientdev.adapters.discover;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.HomeActivity;
import com.zalratra.teleconsultpatientdev.activities.IncomeHomeActivity;
import com.zalratra.teleconsultpatientdev.activities.account.DiscoverWebViewActivity;
import com.zalratra.teleconsultpatientdev.activities.healthtip.HealthTipsActivity;
import com.zalratra.teleconsultpatientdev.bottom_sheet.OtherServicesBottomSheet;
import com.zalratra.teleconsultpatientdev.dialogs.ProceedInfoDialog1;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.account.List_menu_placeholder;
import com.zalratra.teleconsultpatientdev.utils.listener.OnConfirmListener;

import java.util.ArrayList;

import jp.wasabeef.blurry.Blurry;

public class DiscoverAdapter extends RecyclerView.Adapter<DiscoverAdapter.MyViewHolder>
{
    /**
     * The click handler casts this to HomeActivity or IncomeHomeActivity to reach the view group
     * to blur, so any other context type fails with ClassCastException on the first tap.
     */
    Context mContext;
    ArrayList<List_menu_placeholder> mDiscoverList;
    /**
     * May be null; then the list is capped at four rows and taps dismiss nothing.
     */
    OtherServicesBottomSheet otherServicesBottomSheet;

    public DiscoverAdapter(Context mContext, ArrayList<List_menu_placeholder> mDiscoverList, OtherServicesBottomSheet otherServicesBottomSheet)
    {
        this.mContext = mContext;
        this.mDiscoverList = mDiscoverList;
        this.otherServicesBottomSheet = otherServicesBottomSheet;
    }

    @NonNull
    @Override
    public DiscoverAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_discover, viewGroup, false);
        return new DiscoverAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DiscoverAdapter.MyViewHolder holder, final int position)
    {
        // Glide replaces whatever image a recycled holder showed before with this entry's image.
        Glide.with(mContext).load(mDiscoverList.get(position).image).into(holder.image);

        holder.textView.setText(mDiscoverList.get(position).menu_name);

        // The listener captures position at bind time, so it and the dialog callbacks read
        // whatever item sits at that index when they run.
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                final ViewGroup viewGroup;
                if (mContext instanceof HomeActivity)
                {
                    viewGroup = ((HomeActivity) mContext).viewGroup;
                }
                else
                {
                    viewGroup = ((IncomeHomeActivity) mContext).viewGroup;
                }
                // A non-null hyperlink takes priority, so such an entry goes through the dialog
                // even if it is named "Health Tips".
                if (mDiscoverList.get(position).hyperlink != null)
                {
                    String dialogInfoMsg = "You are now leaving the BetterHealth App to access an external/third party website. Do you wish to proceed?";
                    if (Account.getCache().isBusiness()) {
                        dialogInfoMsg = "You are now leaving the BetterHealth App to access an external/third party website. Such services are not covered under your employee/insurer scheme (if applicable) and will be subject to charges. Do you wish to proceed?";
                    }
                    ProceedInfoDialog1 dialog = new ProceedInfoDialog1(mContext);
                    dialog.setInfo(dialogInfoMsg);
                    dialog.setListener(new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            Intent intent = new Intent(mContext, DiscoverWebViewActivity.class);
                            // The keys "tittle" and "hyperlink" must match what the web view
                            // screen reads.
                            intent.putExtra("tittle", mDiscoverList.get(position).menu_name);
                            intent.putExtra("hyperlink", mDiscoverList.get(position).hyperlink);
                            mContext.startActivity(intent);
                            // Both dialog outcomes remove the blur laid over the activity's view
                            // group; otherwise the overlay stays on screen.
                            Blurry.delete(viewGroup);
                        }

                        @Override
                        public void onCancel() {
                            Blurry.delete(viewGroup);
                        }
                    });
                    dialog.show();

                    // The blur goes on after the dialog is shown and stays until a listener
                    // callback deletes it.
                    Blurry.with(mContext)
                            .radius(3)
                            .sampling(10)
                            .color(Color.argb(22, 235, 240, 247))
                            .onto(viewGroup);
                }
                else
                {
                    // A null menu_name here throws NullPointerException; any other name only
                    // closes the sheet.
                    if (mDiscoverList.get(position).menu_name.equals("Health Tips"))
                    {
                        mContext.startActivity(HealthTipsActivity.getStartIntent(mContext));
                    }
                }

                // This runs on every tap, including the link path while the dialog is still open.
                if (otherServicesBottomSheet != null)
                    otherServicesBottomSheet.dismiss();
            }
        });
    }

    @Override
    public int getItemCount()
    {
        // With a sheet every entry shows; without one the count is min(size, 4), so 7 entries give
        // 4 rows and 3 give 3.
        if (otherServicesBottomSheet != null)
            return mDiscoverList.size();
        else
        {
            if (mDiscoverList.size() > 4)
                return 4;
            else
                return mDiscoverList.size();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        private ImageView image;
        private TextView textView;
        public MyViewHolder(@NonNull View itemView)
        {
            super(itemView);

            // A layout without imageIcon or tvTitle leaves the field null, and binding then fails.
            image = itemView.findViewById(R.id.imageIcon);

            textView = itemView.findViewById(R.id.tvTitle);
        }
    }
}
