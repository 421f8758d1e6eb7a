/*
 * Stand-in for the ad SDK's interstitial ad (the SDK is not shipped here): a load finishes later on
 * the main looper, and showing only marks the ad shown.
 */
package b.b.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class k {
    public String adUnitId;
    public e request;
    public c listener;
    public boolean loaded;
    public boolean shown;

    public k(Context context) {
    }

    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void b(e request) {
        this.request = request;
        // Every load succeeds here, unlike the SDK, where a load can fail.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.f();
                }
            }
        });
    }

    public void c(c listener) {
        this.listener = listener;
    }

    public boolean a() {
        return loaded;
    }

    public void f() {
        shown = true;
    }
}
