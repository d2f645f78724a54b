/*
 * A view holder whose protected constructor passes a null view and context to BaseViewHolder, and
 * whose clear() always throws AbstractMethodError.
 */
package com.zalratra.teleconsultpatientdev.adapters.ecard;

import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;

public class ECardAdapter$ClinicVH extends BaseViewHolder
{

    @Override
    protected void clear()
    {
        throw new AbstractMethodError();
    }

    protected ECardAdapter$ClinicVH()
    {
        super(null, null);
    }
}
