/*
 * Callbacks for one capture: started, captured Bitmap, or failure.
 */
package com.pgyersdk.screenshot;

import android.graphics.Bitmap;

public interface ScreenshotListener {


    void onStart();

    void onCaptured(Bitmap bitmap);


    void onFailure(Throwable error);

}
