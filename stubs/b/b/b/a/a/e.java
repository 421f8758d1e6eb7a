/* Stand-in for the ad SDK's ad request (the SDK is not shipped here). */
package b.b.b.a.a;

import java.util.HashSet;
import java.util.Set;

public class e {
    /** Test device ids. */
    public final Set<String> d = new HashSet<>();

    /** Builder: fills in the request that b() hands out. */
    public static class a_2 {
        public final e a = new e();

        public e b() {
            return a;
        }
    }
}
