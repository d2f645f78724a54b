/*
 * Runs a barcode scan from the journeyapps barcodescanner library inside the app's BaseActivity
 * layout. foundView finds the DecoratedBarcodeView, and onCreate builds a CaptureManager around it
 * and starts decoding. Every lifecycle, permission and key callback is then forwarded to the
 * manager. Each forward is guarded by a null check, because the manager exists only when the view
 * was found.
 */
package com.zalratra.teleconsultpatientdev.activities.scanner;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;

/**
 * Barcode capture screen with a back button, started by IntentIntegrator through
 * setCaptureActivity. CaptureManager reads the scan options from the intent and returns the result
 * the same way the library's own capture screen does.
 */
public class CustomScannerActivity extends BaseActivity {
    private CaptureManager capture;
    private DecoratedBarcodeView barcodeScannerView;

    @Override
    public int getViewResource() {
        return R.layout.activity_custom_scanner;
    }

    @Override
    public void foundView(View view) {
        // If the layout lacks this id, findViewById returns null and onCreate skips scanning.
        barcodeScannerView = findViewById(R.id.zxing_barcode_scanner);
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view exists only once the layout is inflated, which the super call does.
        if (barcodeScannerView == null) {
            return;
        }
        capture = new CaptureManager(this, barcodeScannerView);
        // Reads the scan options from the intent and restores saved state; this must run before
        // decode.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        // Starts a single scan; the manager returns the result and ends the activity once a code
        // is read.
        capture.decode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the camera preview; the pause and destroy forwards below keep the manager in
        // step with the activity.
        if (capture != null) capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (capture != null) capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (capture != null) capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // What the manager saves here comes back to initializeFromIntent in onCreate.
        if (capture != null) capture.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The manager asks for the camera permission itself, so the answer has to reach it here.
        if (capture != null) capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys and the camera key are handled by the scanner view.
        return (barcodeScannerView != null && barcodeScannerView.onKeyDown(keyCode, event)) || super.onKeyDown(keyCode, event);
    }

    @OnClick
    public void onViewClicked() {
        // Leaving without a scan returns RESULT_CANCELED, so the caller sees no contents.
        finish();
    }
}
