/*
 * Lists notifications, showing each one's title and an unread marker, and passes row taps and
 * delete-button taps back to a single listener. The adapter keeps the caller's list and reads it
 * by position on every bind, so changes to that list need a RecyclerView notify call before they
 * show. Binding hands the row's content and its row-click handler to the holder, while the adapter
 * itself wires the delete button to the notification's id.
 */
package com.zalratra.teleconsultpatientdev.adapters.notifications;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.models.notifications.notify.Notify;

import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder> {

    /**
     * The caller's list, kept by reference. Its size is the item count.
     */
    private List<Notify> notifyList;
    private LayoutInflater inflater;
    /**
     * Set through setOnCLickItemListener. Both the row handler and the delete handler call it
     * directly, so it must be set before anything is tapped.
     */
    private OnCLickItemListener onCLickItemListener;

    public NotificationsAdapter(Context context, List<Notify> notifyList) {
        this.notifyList = notifyList;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public NotificationsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_notification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationsAdapter.ViewHolder holder, int position) {
        Notify notify = notifyList.get(position);
        holder.loadData(position, notify);
        // The handler captures this notification, so a delete tap sends the id of the item bound
        // at that moment.
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCLickItemListener.deleteNotify(notify.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return notifyList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgRead;
        private CustomTextviewFonts txtContent;
        private LinearLayout btnDelete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtContent = itemView.findViewById(R.id.txtContent);
            imgRead = itemView.findViewById(R.id.imgRead);
            btnDelete = itemView.findViewById(R.id.btnDelete);
        }

        /**
         * The parameters are final so that the click handler below can capture them.
         */
        public void loadData(final int position, final Notify notify) {
            txtContent.setText(notify.getTitle());
            // Unread items show the marker, and read items hide it with INVISIBLE. Unlike GONE,
            // INVISIBLE still keeps the marker's space in the layout.
            if (!notify.isRead()) {
                imgRead.setVisibility(View.VISIBLE);
            } else {
                imgRead.setVisibility(View.INVISIBLE);
            }

            // Set again on every bind so that a recycled row reports the position and notification
            // it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCLickItemListener.onItemClicked(position, notify);
                }
            });
        }
    }


    public void setOnCLickItemListener(OnCLickItemListener onCLickItemListener) {
        this.onCLickItemListener = onCLickItemListener;
    }

    /**
     * onItemClicked receives the position and the whole notification, while deleteNotify receives
     * only the id.
     */
    public interface OnCLickItemListener {
        void onItemClicked(int position, Notify notify);
        void deleteNotify(int notifyId);
    }
}
