/* Stand-in for the ad SDK's ad listener base (the SDK is not shipped here): every callback does nothing. */
package b.b.b.a.a;

public class c {
    /** Closed. */
    public void a() {
    }

    /** Failed to load, with the error code. */
    public void b(int i) {
    }

    /** Left the application. */
    public void e() {
    }

    /** Loaded. */
    public void f() {
    }

    /** Opened. */
    public void g() {
    }
}
