/*
 * Shows discover entries as icon-only rows inflated from item_discover_2 and handles taps exactly
 * as DiscoverAdapter does. menu_name is not displayed, yet it still becomes the web view title and
 * decides whether the "Health Tips" screen opens. Linked entries get a confirmation dialog with a
 * blurred background that either callback removes. An optional bottom sheet decides whether all
 * entries or at most four are listed, and it is closed after each tap.
 */
package com.zalratra.teleconsultpatientdev.adapters.discover;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

public class DiscoverAdapter2 extends RecyclerView.Adapter<DiscoverAdapter2.MyViewHolder>
{
    /**
     * Must be a HomeActivity or an IncomeHomeActivity, because a tap casts it to one of them to
     * get the view group that receives the blur.
     */
    Context mContext;
    ArrayList<List_menu_placeholder> mDiscoverList;
    /**
     * When null, at most four rows are listed and no sheet is dismissed.
     */
    OtherServicesBottomSheet otherServicesBottomSheet;

    public DiscoverAdapter2(Context mContext, ArrayList<List_menu_placeholder> mDiscoverList, OtherServicesBottomSheet otherServicesBottomSheet)
    {
        this.mContext = mContext;
        this.mDiscoverList = mDiscoverList;
        this.otherServicesBottomSheet = otherServicesBottomSheet;
    }

    @NonNull
    @Override
    public DiscoverAdapter2.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_discover_2, viewGroup, false);
        return new DiscoverAdapter2.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DiscoverAdapter2.MyViewHolder holder, final int position)
    {
        // Only the icon is bound here; item_discover_2 rows carry no title view.
        Glide.with(mContext).load(mDiscoverList.get(position).image).into(holder.image);

        // The position captured here is read again inside the dialog callbacks, so they see the
        // item at that index when they fire.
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
                if (mDiscoverList.get(position).hyperlink != null)
                {
                    String dialogInfoMsg = "You are now leaving the BetterHealth App to access an external/third party website. Do you wish to proceed?";
                    // Business accounts get the wording that adds the note about charges.
                    if (Account.getCache().isBusiness()) {
                        dialogInfoMsg = "You are now leaving the BetterHealth App to access an external/third party website. Such services are not covered under your employee/insurer scheme (if applicable) and will be subject to charges. Do you wish to proceed?";
                    }
                    ProceedInfoDialog1 dialog = new ProceedInfoDialog1(mContext);
                    dialog.setInfo(dialogInfoMsg);
                    dialog.setListener(new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            Intent intent = new Intent(mContext, DiscoverWebViewActivity.class);
                            // The web view receives the entry name under "tittle" and the link
                            // under "hyperlink"; the keys must match its reads.
                            intent.putExtra("tittle", mDiscoverList.get(position).menu_name);
                            intent.putExtra("hyperlink", mDiscoverList.get(position).hyperlink);
                            mContext.startActivity(intent);
                            Blurry.delete(viewGroup);
                        }

                        @Override
                        public void onCancel() {
                            // Cancelling still has to delete the blur that was added after show().
                            Blurry.delete(viewGroup);
                        }
                    });
                    dialog.show();

                    // The overlay is applied to the same view group that both callbacks clear.
                    Blurry.with(mContext)
                            .radius(3)
                            .sampling(10)
                            .color(Color.argb(22, 235, 240, 247))
                            .onto(viewGroup);
                }
                else
                {
                    // Without a hyperlink, only the exact name "Health Tips" leads anywhere, and a
                    // null name throws here.
                    if (mDiscoverList.get(position).menu_name.equals("Health Tips"))
                    {
                        mContext.startActivity(HealthTipsActivity.getStartIntent(mContext));
                    }
                }

                // The sheet closes for every tap, whichever branch ran.
                if (otherServicesBottomSheet != null)
                    otherServicesBottomSheet.dismiss();
            }
        });
    }

    @Override
    public int getItemCount()
    {
        // A list of 6 shows 6 rows inside the sheet but 4 without it.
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
        public MyViewHolder(@NonNull View itemView)
        {
            super(itemView);

            image = itemView.findViewById(R.id.imageIcon);

        }
    }
}
