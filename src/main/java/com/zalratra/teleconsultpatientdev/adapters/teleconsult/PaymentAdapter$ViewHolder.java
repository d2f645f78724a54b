/*
 * A package-private view holder whose constructor passes null for both base arguments and whose
 * clear() throws AbstractMethodError.
 */
package com.zalratra.teleconsultpatientdev.adapters.teleconsult;

import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;

class PaymentAdapter$ViewHolder extends BaseViewHolder {
    @Override
    protected void clear() {
        throw new AbstractMethodError();
    }

    protected PaymentAdapter$ViewHolder() {
        super(null, null);
    }
}
