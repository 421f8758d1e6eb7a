/* Stand-in for the ad SDK's initialisation status (the SDK is not shipped here). */
package b.b.b.a.a.w;

public class b_2 {
}
