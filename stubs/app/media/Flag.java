// Stand-in for the ads SDK's flag: holds its default value.
package app.media;

public class Flag<T> {
    private final T value;

    public Flag(T value) {
        this.value = value;
    }

    public T value() { return value; }
}
