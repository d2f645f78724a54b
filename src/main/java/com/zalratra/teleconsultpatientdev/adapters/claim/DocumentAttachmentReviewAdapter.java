/*
 * Shows a read-only list of attachments taken from one of two sources, AttachmentClaim entries or
 * DocumentItem entries. setClaimList and setElogList each clear both lists before filling one, so
 * only one source holds items at a time, and getItemCount and onBindViewHolder read from that
 * source. The isMyVisit flag selects the row layout; in the other layout the delete and add
 * buttons are hidden. Tapping a row calls the matching onclickAttachment overload. Neither setter
 * notifies the adapter, so callers do that after setting a list.
 */
package com.zalratra.teleconsultpatientdev.adapters.claim;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.fragments.claim.DocumentItem;
import com.zalratra.teleconsultpatientdev.models.claim.AttachmentClaim;
import com.zalratra.teleconsultpatientdev.utils.Log;

import java.util.ArrayList;
import java.util.List;

public class DocumentAttachmentReviewAdapter extends RecyclerView.Adapter<DocumentAttachmentReviewAdapter.ItemSelected> {

    private Context context;
    /**
     * Both lists are created once and are only cleared and refilled, so the setters copy the
     * caller's elements rather than keeping the caller's list.
     */
    private List<AttachmentClaim> claimList = new ArrayList<>();
    private List<DocumentItem> elogList = new ArrayList<>();
    private OnclickListener listener;

    /**
     * Fixed at construction. It selects the layout and whether the buttons are looked up.
     */
    private boolean isMyVisit;

    public interface OnclickListener {
        void onclickAttachment(AttachmentClaim attachmentClaim);

        void onclickAttachment(DocumentItem documentItem);
    }

    public DocumentAttachmentReviewAdapter(Context context, OnclickListener listener, boolean isMyVisit) {
        this.context = context;
        this.listener = listener;
        this.isMyVisit = isMyVisit;
    }

    public void setClaimList(List<AttachmentClaim> list) {
        // A null list is ignored and leaves the current contents as they are, whereas an empty
        // list clears both sources.
        if (list == null) return;
        claimList.clear();
        elogList.clear();
        claimList.addAll(list);
        Log.d("claimlist size", String.valueOf(claimList.size()));
    }

    public void setElogList(List<DocumentItem> list) {
        if (list == null) return;
        elogList.clear();
        claimList.clear();
        elogList.addAll(list);
        Log.d("elogsize", String.valueOf(elogList.size()));
    }

    @NonNull
    @Override
    public ItemSelected onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        if (isMyVisit) {
            view = View.inflate(context, R.layout.item_document_selected_visit, null);
        } else {
            view = View.inflate(context, R.layout.item_document_selected, null);
        }

        return new ItemSelected(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemSelected holder, int position) {
        // Because the setters keep only one list filled, at most one of these two branches runs
        // for a given bind.
        if (claimList != null && claimList.size() > 0) {
            holder.bindData(getClaimItem(position));
        }
        if (elogList != null && elogList.size() > 0) {
            holder.bindData(getElogItem(position));
        }
    }

    public AttachmentClaim getClaimItem(int position) {
        return claimList.get(position);
    }

    public DocumentItem getElogItem(int position) {
        return elogList.get(position);
    }

    @Override
    public int getItemCount() {
        // Claim entries take precedence. The count is 0 when both lists are empty.
        int count = 0;
        if (claimList != null && claimList.size() > 0) {
            count = claimList.size();
        } else if (elogList != null && elogList.size() > 0) {
            count = elogList.size();
        }
        Log.d("sizecheck", String.valueOf(count));
        return count;
    }

    class ItemSelected extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView btnDelete, btnAddDocument;
        private CustomTextviewFonts tvFileName, tvFileSize;

        ItemSelected(@NonNull View itemView) {
            super(itemView);
            // Buttons are looked up only for the layout used when isMyVisit is false, so btnDelete
            // and btnAddDocument stay null when it is true.
            if (!isMyVisit) {
                btnDelete = itemView.findViewById(R.id.btn_delete);
                btnAddDocument = itemView.findViewById(R.id.btn_add_document);
                btnDelete.setVisibility(View.GONE);
                btnAddDocument.setVisibility(View.GONE);
            }

            tvFileName = itemView.findViewById(R.id.tv_file_name);
            tvFileSize = itemView.findViewById(R.id.tv_file_size);
        }

        void bindData(AttachmentClaim claim) {
            tvFileName.setText(claim.getFilename());
            // Divides the size by 1024 to show kilobytes. For an integral size such as 2560, this
            // truncates to "2 KB".
            tvFileSize.setText((claim.getSize() / 1024) + " KB");
            itemView.setOnClickListener(v -> {
                // Claim rows respond to taps only when the claim's isClick flag is set.
                if (claim.isClick()) {
                    listener.onclickAttachment(claim);
                }
            });
        }

        void bindData(DocumentItem item) {
            // Shows the new file name in place of the original when the item's flag asks for it.
            tvFileName.setText(item.getDisplayNewFileName() ? item.getNewFileName() : item.getFileName());
            tvFileSize.setText(item.getFileSize());
            itemView.setOnClickListener(v -> listener.onclickAttachment(item));
        }

        @Override
        public void onClick(View v) {
        }
    }
}
