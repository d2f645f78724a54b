/*
 * A Butter Knife binding for EcardContentAdapter.EcardContentVH. The constructor fills the
 * holder's txtKey and txtValue from the row view, and unbind clears them, so unbind must come
 * after construction and run only once.
 */
package com.zalratra.teleconsultpatientdev.adapters.ecard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class EcardContentAdapter$EcardContentVH_ViewBinding implements Unbinder
{
    private EcardContentAdapter.EcardContentVH target;
    public EcardContentAdapter$EcardContentVH_ViewBinding(EcardContentAdapter.EcardContentVH target, View source)
    {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or is not a TextView, so the row
        // layout must contain both views.
        target.txtKey = Utils.findRequiredViewAsType(source, R.id.txtKey, "field 'txtKey'",
                TextView.class);
        target.txtValue = Utils.findRequiredViewAsType(source, R.id.txtValue, "field 'txtValue'",
                TextView.class);
    }

    @Override
    public void unbind() {
        EcardContentAdapter.EcardContentVH target = this.target;
        // target serves as the bound flag: a second unbind finds it null and throws rather than
        // clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtKey = null;
        target.txtValue = null;
    }
}
