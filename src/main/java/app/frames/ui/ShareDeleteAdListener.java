/*
 * Same shape as FramesAdListener but bound to a ShareDelete activity: b ignores its argument, and
 * f logs and calls interstitialAd.f when that field is set and its a returns true. Any exception
 * there is swallowed.
 */
package app.frames.ui;

import android.content.Context;
import android.util.Log;

import com.lorvolia.tajmahalframes.ShareDelete;

public class ShareDeleteAdListener extends AdListenerBase {
    public final ShareDelete shareDelete;

    public ShareDeleteAdListener(ShareDelete shareDelete, Context ctx) {
        super(ctx);
        this.shareDelete = shareDelete;
    }

    @Override
    public void b(int i) {

    }

    @Override
    public void f() {
        Log.d(ShareDeleteAdListener.class.getName(), "add loaded!!!!");
        try {
            if (shareDelete.interstitialAd != null && shareDelete.interstitialAd.a()) {
                shareDelete.interstitialAd.f();
            }
        } catch (Exception e) {
        }
    }
}
