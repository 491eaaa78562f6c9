// Stand-in for the ads SDK's object wrapper: only the constructor MainActivity calls.
package wrapping;

public class ValueWrapper<T> {
    public ValueWrapper(T value) {}
}
