/*
 * Application subclass that initializes Fresco once at process start, before any activity loads
 * images.
 */
package de.calvaren.travel;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

public class Travel extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
    }
}
