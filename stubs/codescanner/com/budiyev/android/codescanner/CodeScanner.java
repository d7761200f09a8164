/*
 * Stand-in for the code scanner library's CodeScanner (served by no registry here). startPreview
 * opens the back camera, shows its preview in the CodeScannerView and decodes QR codes in the
 * preview frames (NV21, whose first width x height bytes are the luminance) with ZXing. A decoded
 * code goes to the DecodeCallback once; decoding then pauses until startPreview is called again.
 * stopPreview stops the preview and keeps the camera open; releaseResources releases it, and the
 * next startPreview opens it again.
 */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.Collections;

public class CodeScanner {

    private final CodeScannerView scannerView;
    private final MultiFormatReader reader = new MultiFormatReader();
    private DecodeCallback decodeCallback;
    private Camera camera;
    private boolean decoding;

    public CodeScanner(Context context, CodeScannerView scannerView) {
        this.scannerView = scannerView;
        reader.setHints(Collections.singletonMap(DecodeHintType.POSSIBLE_FORMATS,
                Collections.singletonList(BarcodeFormat.QR_CODE)));
    }

    public void setDecodeCallback(DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    public void startPreview() {
        if (camera == null) {
            camera = Camera.open();
            try {
                camera.setPreviewDisplay(scannerView.previewView.getHolder());
            } catch (IOException e) {
                throw new IllegalStateException("Camera preview cannot be shown", e);
            }
            camera.setPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera frameCamera) {
                    decodeFrame(data);
                }
            });
        }
        camera.startPreview();
        decoding = true;
    }

    public void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
        }
        decoding = false;
    }

    public void releaseResources() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void decodeFrame(byte[] data) {
        if (!decoding || decodeCallback == null || data == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            decoding = false;
            decodeCallback.onDecoded(result);
        } catch (NotFoundException e) {
            // No code in this frame: keep decoding the next ones.
        } finally {
            reader.reset();
        }
    }
}
