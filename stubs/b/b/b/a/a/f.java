/* Stand-in for the ad SDK's ad size (the SDK is not shipped here). */
package b.b.b.a.a;

import android.content.Context;

public class f {
    public final int width;

    public f(int width) {
        this.width = width;
    }

    /** An adaptive banner size of the given width in dp. */
    public static f a(Context context, int width) {
        // Only the width is kept, unlike the SDK's adaptive size, which also works out a height.
        return new f(width);
    }
}
