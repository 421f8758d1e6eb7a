/* Stand-in for the ad SDK's client that takes failure reports (the SDK is not shipped here). */
package b.b.b.a.e.a;

public class wh1 {
    public final Reporter c = new Reporter();

    /** Keeps the last report it was given. */
    public static class Reporter {
        public int code;
        public long value;
        public Exception exception;

        public void b(int code, long value, Exception exception) {
            this.code = code;
            this.value = value;
            this.exception = exception;
        }
    }
}
