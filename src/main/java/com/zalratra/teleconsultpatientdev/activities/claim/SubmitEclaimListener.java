/*
 * Four no-result callbacks that an implementer supplies. Only the third support-document step
 * receives an InpatientClaimDetail; the others take no arguments.
 */
package com.zalratra.teleconsultpatientdev.activities.claim;

import com.zalratra.teleconsultpatientdev.models.claim.InpatientClaimDetail;

public interface SubmitEclaimListener {

    void gotoSupportDocumentFirstFragment();

    void gotoSupportDocumentSecondFragment();

    void gotoSupportDocumentThirdFragment( InpatientClaimDetail inpatientClaimDetail);

    void gotoClaimDetailFragment();

}
