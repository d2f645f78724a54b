/*
 * Lists KeyValueData entries as key and value text rows. onCreateViewHolder inflates
 * item_ecard_content into an EcardContentVH. onBindViewHolder forwards to the holder's onBind,
 * which reads the entry at that position from the base adapter's mDataList and writes its key and
 * value into the two TextViews.
 */
package com.zalratra.teleconsultpatientdev.adapters.ecard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseRecyclerViewAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.models.KeyValueData;

public class EcardContentAdapter extends BaseRecyclerViewAdapter<KeyValueData>
{
    public EcardContentAdapter(Context context)
    {
        super(context);
    }

    public class EcardContentVH extends BaseViewHolder
    {
        /**
         * txtKey and txtValue are assigned by EcardContentAdapter$EcardContentVH_ViewBinding and
         * set back to null by its unbind.
         */
        @BindView(R.id.txtKey)
        TextView txtKey;

        @BindView(R.id.txtValue)
        TextView txtValue;

        public EcardContentVH(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        public void onBind(int position)
        {
            // The base onBind runs before the row text is written.
            super.onBind(position);

            final KeyValueData ecardContent = mDataList.get(position);

            txtKey.setText(ecardContent.key);
            txtValue.setText(ecardContent.value);
        }

        /**
         * Nothing needs resetting, because onBind overwrites both texts every time.
         */
        @Override
        protected void clear() {

        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new EcardContentVH(mInflater.inflate(R.layout.item_ecard_content, parent, false), getContext());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position)
    {
        holder.onBind(position);
    }
}
