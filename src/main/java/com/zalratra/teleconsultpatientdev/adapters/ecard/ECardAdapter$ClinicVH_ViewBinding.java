/*
 * A Butter Knife unbinder for ECardAdapter$ClinicVH. Its constructor looks up the required bgEcard
 * ImageView in source, failing if the view is missing, and then throws NullPointerException
 * without touching target. unbind always throws IllegalStateException.
 */
package com.zalratra.teleconsultpatientdev.adapters.ecard;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class ECardAdapter$ClinicVH_ViewBinding implements Unbinder
{

    public ECardAdapter$ClinicVH_ViewBinding(ECardAdapter$ClinicVH target, View source)
    {
        ImageView bgEcard = Utils.findRequiredViewAsType(source, R.id.bgEcard, "field 'bgEcard'",
                ImageView.class);
        throw null;
    }
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
