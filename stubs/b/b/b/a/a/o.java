/* Stand-in for the ad SDK's request configuration (the SDK is not shipped here); only the test device ids are kept. */
package b.b.b.a.a;

import java.util.List;

public class o {
    public final List<String> testDeviceIds;

    public o(int childDirected, int underAge, String maxRating, List<String> testDeviceIds, Object unused) {
        this.testDeviceIds = testDeviceIds;
    }
}
