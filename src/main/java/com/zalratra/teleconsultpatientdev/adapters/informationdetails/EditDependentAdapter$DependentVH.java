/*
 * View holder whose constructor passes a null view and a null context to BaseViewHolder, and whose
 * clear override throws AbstractMethodError instead of resetting anything.
 */
package com.zalratra.teleconsultpatientdev.adapters.informationdetails;

import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;

public class EditDependentAdapter$DependentVH extends BaseViewHolder {

    protected EditDependentAdapter$DependentVH() {
        super(null, null);
    }

    @Override
    protected void clear() {
        throw new AbstractMethodError();
    }
}
