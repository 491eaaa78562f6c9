// Stand-in for the ads SDK's ad request and its builder: only what MainActivity calls.
package request;

public class LoadRequest {
    public LoadRequest(Builder builder) {}

    public static class Builder {
    }
}
