/*
 * Declares a row holder whose constructor passes a null view and context to BaseViewHolder and
 * whose clear throws AbstractMethodError.
 */
package com.zalratra.teleconsultpatientdev.adapters.record;

import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;

class PrescriptionAdapter$ViewHolder extends BaseViewHolder {

  protected PrescriptionAdapter$ViewHolder() {
    super(null, null);
  }

  @Override
  protected void clear() {
    throw new AbstractMethodError();
  }
}
