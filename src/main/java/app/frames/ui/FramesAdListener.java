/*
 * Subclass of AdListenerBase bound to one Frames activity: b ignores its argument, and f logs a
 * line and then may call interstitialAd.f, swallowing any exception.
 */
package app.frames.ui;

import android.content.Context;
import android.util.Log;

import com.lorvolia.tajmahalframes.Frames;

public class FramesAdListener extends AdListenerBase {
    public final Frames frames;

    public FramesAdListener(Frames frames, Context ctx) {
        super(ctx);
        this.frames = frames;
    }

    @Override
    public void b(int i) {

    }

    @Override
    public void f() {
        Log.d(FramesAdListener.class.getName(), "add loaded!!!!");
        try {
            // Frames sets interstitialAd to null on pause, back and destroy, so this check skips
            // calls that arrive after those.
            if (frames.interstitialAd != null && frames.interstitialAd.a()) {
                frames.interstitialAd.f();
            }
        } catch (Exception e) {
        }
    }
}
