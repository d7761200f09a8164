/*
 * Stand-in for the code scanner library's DecodeCallback (served by no registry here): receives
 * each code that CodeScanner decodes from the camera's preview frames.
 */
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {

    void onDecoded(Result result);
}
