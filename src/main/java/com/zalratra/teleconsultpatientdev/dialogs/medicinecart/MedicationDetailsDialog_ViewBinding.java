/*
 * Fills MedicationDetailsDialog's nine TextView fields from a root view when constructed and nulls
 * them in unbind(). No listeners are attached, so unbinding only clears references. The target
 * field also marks whether the binding is live, which blocks a second unbind().
 */
package com.zalratra.teleconsultpatientdev.dialogs.medicinecart;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class MedicationDetailsDialog_ViewBinding implements Unbinder {
    private MedicationDetailsDialog target;

    public MedicationDetailsDialog_ViewBinding(MedicationDetailsDialog target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if its id is missing or the
        // view is not a TextView. A layout change that drops any of the nine ids therefore fails
        // at binding time rather than inside setMedicine.
        target.txtName = Utils.findRequiredViewAsType(source, R.id.textView106, "field 'txtName'", TextView.class);
        target.txtIntake = Utils.findRequiredViewAsType(source, R.id.txt_intake, "field 'txtIntake'", TextView.class);
        target.txtQtyIntake = Utils.findRequiredViewAsType(source, R.id.txt_qty_intake, "field 'txtQtyIntake'", TextView.class);
        target.txtUnit = Utils.findRequiredViewAsType(source, R.id.txt_unit, "field 'txtUnit'", TextView.class);
        target.txtDispenseUnit = Utils.findRequiredViewAsType(source, R.id.txt_dispense_unit, "field 'txtDispenseUnit'", TextView.class);
        target.txtFrequency = Utils.findRequiredViewAsType(source, R.id.txt_frequency, "field 'txtFrequency'", TextView.class);
        target.txtQuantity = Utils.findRequiredViewAsType(source, R.id.txt_quantity, "field 'txtQuantity'", TextView.class);
        target.txtInstruction = Utils.findRequiredViewAsType(source, R.id.txt_instruction, "field 'txtInstruction'", TextView.class);
        target.txtMedicationFor = Utils.findRequiredViewAsType(source, R.id.txt_medication_for, "field 'txtMedicationFor'", TextView.class);
    }

    @Override
    public void unbind() {
        MedicationDetailsDialog target = this.target;
        // After the first call target is null, so calling unbind() again throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are cleared, setMedicine on the dialog would throw NullPointerException at
        // its first setText.
        target.txtName = null;
        target.txtIntake = null;
        target.txtQtyIntake = null;
        target.txtUnit = null;
        target.txtDispenseUnit = null;
        target.txtFrequency = null;
        target.txtQuantity = null;
        target.txtInstruction = null;
        target.txtMedicationFor = null;
    }
}
