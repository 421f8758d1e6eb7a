/* Stand-in for the ad SDK's entry point (the SDK is not shipped here): initialisation and request configuration. */
package a.a.k.f;

import android.content.Context;

import b.b.b.a.a.o;
import b.b.b.a.a.w.b_2;
import b.b.b.a.a.w.c;

public class a_2 {
    public static b_2 status;
    public static o configuration;

    public static void d0(Context context, c listener) {
        // The listener is called at once, on the calling thread, unlike the SDK, whose
        // initialisation finishes later.
        status = new b_2();
        listener.a(status);
    }

    public static void N0(o requestConfiguration) {
        configuration = requestConfiguration;
    }
}
