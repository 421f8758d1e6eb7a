/* Stand-in for the ad SDK's failure listener (the SDK is not shipped here): it holds the client in a. */
package b.b.b.a.e.a;

public class xh1 {
    public final wh1 a;

    public xh1(wh1 client) {
        a = client;
    }
}
