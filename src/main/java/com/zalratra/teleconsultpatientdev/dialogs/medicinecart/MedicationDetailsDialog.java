/*
 * Displays one Medicine's prescription fields in a translucent full-screen dialog, with an OK
 * control that closes it. Callers hand over the data through setMedicine, which copies each
 * getter's value into its bound TextView. The views must therefore already be bound when
 * setMedicine runs. setHeader copies the host activity's window flags, and the back key keeps
 * Dialog's default handling.
 */
package com.zalratra.teleconsultpatientdev.dialogs.medicinecart;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;
import com.zalratra.teleconsultpatientdev.models.medicine.Medicine;

public class MedicationDetailsDialog extends BaseDialog {

    /**
     * Bound to the textView106 id but filled with the medicine name.
     */
    @BindView(R.id.textView106)
    TextView txtName;
    @BindView(R.id.txt_intake)
    TextView txtIntake;
    @BindView(R.id.txt_dispense_unit)
    TextView txtDispenseUnit;
    @BindView(R.id.txt_unit)
    TextView txtUnit;
    @BindView(R.id.txt_frequency)
    TextView txtFrequency;
    @BindView(R.id.txt_quantity)
    TextView txtQuantity;
    @BindView(R.id.txt_instruction)
    TextView txtInstruction;
    @BindView(R.id.txt_qty_intake)
    TextView txtQtyIntake;
    @BindView(R.id.txt_medication_for)
    TextView txtMedicationFor;

    public MedicationDetailsDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_medicine_cart_medical_details;
    }

    @Override
    public void setHeader(Context context) {
        // Mirror the host activity's window flags
        Window window = getWindow();
        // The cast fails with ClassCastException for a non-Activity context.
        int Flags = ((Activity) context).getWindow().getAttributes().flags;
        // Sets every flag the activity has, since the mask equals the value, and leaves the rest
        // untouched.
        window.setFlags(Flags, Flags);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    @Override
    public void foundView() {
        // txt_ok has no field binding, so it is looked up directly; if the layout lacks it,
        // findViewById returns null and this line throws.
        findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void notFoundView() {

    }

    /**
     * Overwrites all nine fields on each call, so reusing one dialog for another medicine needs no
     * reset. A null medicine throws NullPointerException at the first getter.
     */
    public void setMedicine(Medicine medicine) {
        txtName.setText(medicine.getName());
        txtIntake.setText(medicine.getIntakeMethod());
        txtQtyIntake.setText(medicine.getQtyIntake());
        txtUnit.setText(medicine.getUnit());
        txtDispenseUnit.setText(medicine.getDispenseUnit());
        txtFrequency.setText(medicine.getFrequency());
        // The instruction view shows the precaution value.
        txtInstruction.setText(medicine.getPrecaution());
        txtQuantity.setText(medicine.getQuantity());
        txtMedicationFor.setText(medicine.getMedicationFor());
    }
}
