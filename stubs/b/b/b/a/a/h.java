/* Stand-in for the ad SDK's banner view (the SDK is not shipped here): it keeps what it is given and shows nothing. */
package b.b.b.a.a;

import android.content.Context;
import android.view.View;

public class h extends View {
    public String adUnitId;
    public f adSize;
    public e request;
    public String state = "created";

    public h(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f adSize) {
        this.adSize = adSize;
    }

    public void b(e request) {
        this.request = request;
    }

    public void a() {
        state = "destroyed";
    }

    public void c() {
        state = "paused";
    }

    public void d() {
        state = "resumed";
    }
}
