/*
 * Runs the VideoCallActivity call screen but returns CallFlow.VALIDATE_DEPENDENT from callFlow(),
 * and builds its launch Intent with the doctor detail under the DOCTOR_DETAIL key.
 */
package com.zalratra.teleconsultpatientdev.activities.teleconsult;

import android.content.Context;
import android.content.Intent;

import com.zalratra.teleconsultpatientdev.models.CallFlow;
import com.zalratra.teleconsultpatientdev.models.doctordetail.DoctorDetail;

public class VideoCallV2Activity extends VideoCallActivity {
  public static Intent getStartIntent(Context context, DoctorDetail doctorDetail) {
    Intent intent = new Intent(context, VideoCallV2Activity.class);
    intent.putExtra("DOCTOR_DETAIL", doctorDetail);
    return intent;
  }

  @Override
  protected CallFlow callFlow() {
    return CallFlow.VALIDATE_DEPENDENT;
  }
}
