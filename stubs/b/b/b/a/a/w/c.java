/* Stand-in for the ad SDK's initialisation listener (the SDK is not shipped here). */
package b.b.b.a.a.w;

public interface c {
    void a(b_2 initializationStatus);
}
