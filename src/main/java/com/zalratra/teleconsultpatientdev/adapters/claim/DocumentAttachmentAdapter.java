/*
 * Lists attached documents as rows with a file name, a file size, a delete button and an add
 * button, and reports user actions to an OnclickListener. The adapter reads straight from the list
 * it is given without copying it, so the caller owns that list and must notify the adapter after
 * changing it or after calling setDocumentList. Only the last row can have an enabled add button.
 * Each DocumentItem's flags decide whether the add and delete buttons appear, and tapping a row
 * with neither flag set opens it as a draft attachment.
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

import java.util.List;

public class DocumentAttachmentAdapter extends RecyclerView.Adapter<DocumentAttachmentAdapter.ItemSelected> {

    private Context context;
    private List<DocumentItem> documentList;
    private OnclickListener listener;

    /**
     * Callbacks for the hosting screen: removal by adapter position, a request to pick more
     * documents anchored on the add button, and a tap on a row that shows no buttons.
     */
    public interface OnclickListener {
        void removeDocument(int position);

        void chooseDocuments(View view);

        void onclickAttachmentDraft(DocumentItem documentItem);
    }

    public DocumentAttachmentAdapter(Context context, List<DocumentItem> documentList,
            OnclickListener listener) {
        this.context = context;
        this.documentList = documentList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ItemSelected onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates without a parent, so the layout params of the row's root from XML are dropped,
        // unlike inflate(parent, false).
        View view = View.inflate(context, R.layout.item_document_selected, null);
        return new ItemSelected(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemSelected holder, int position) {
        // The second argument marks the last row. For example, with 3 items only position 2 gets
        // true.
        holder.bindData(getItem(position), position == getItemCount() - 1);
    }

    public DocumentItem getItem(int position) {
        return documentList.get(position);
    }

    /**
     * Only replaces the reference. No notify call is made here.
     */
    public void setDocumentList(List<DocumentItem> documentList) {
        this.documentList = documentList;
    }

    @Override
    public int getItemCount() {
        return documentList.size();
    }

    class ItemSelected extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView btnDelete, btnAddDocument;
        private CustomTextviewFonts tvFileName, tvFileSize;

        ItemSelected(@NonNull View itemView) {
            super(itemView);
            btnDelete = itemView.findViewById(R.id.btn_delete);
            btnAddDocument = itemView.findViewById(R.id.btn_add_document);
            tvFileName = itemView.findViewById(R.id.tv_file_name);
            tvFileSize = itemView.findViewById(R.id.tv_file_size);

            btnDelete.setOnClickListener(this);
            btnAddDocument.setOnClickListener(this);
        }

        void bindData(final DocumentItem documentItem, boolean theLastChild) {
            String fileName = documentItem.getFileName();
            String fileSize = documentItem.getFileSize();
            tvFileName.setText(fileName);
            tvFileSize.setText(fileSize);
            // Enabled only on the last row. The click handler disables it again before asking for
            // documents.
            btnAddDocument.setEnabled(theLastChild);

            // INVISIBLE keeps the button's space on rows other than the last. GONE drops it
            // entirely when adding is turned off.
            if (documentItem.isShowBtnAdd()) {
                if (theLastChild) {
                    btnAddDocument.setVisibility(View.VISIBLE);
                } else {
                    btnAddDocument.setVisibility(View.INVISIBLE);
                }
            } else {
                btnAddDocument.setVisibility(View.GONE);
            }

            if (documentItem.isShowBtnDelete()) {
                btnDelete.setVisibility(View.VISIBLE);
            } else {
                btnDelete.setVisibility(View.GONE);
            }
            // A new listener is set on every bind so that it captures the current item. Taps reach
            // the callback only when the row shows neither button.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!documentItem.isShowBtnAdd() && !documentItem.isShowBtnDelete()) {
                        listener.onclickAttachmentDraft(documentItem);
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_delete:
                    // Uses getAdapterPosition rather than the bind-time position, so earlier
                    // removals do not shift the index passed on.
                    listener.removeDocument(getAdapterPosition());
                    break;

                case R.id.btn_add_document:
                    // Disabled before the callback so a second tap cannot start another pick.
                    // bindData enables it again on the next bind.
                    btnAddDocument.setEnabled(false);
                    listener.chooseDocuments(btnAddDocument);
                    break;
            }
        }
    }
}
