/*
 * Declares a single method that yields a value of type T.
 */
package app.media;

public interface ValueSupplier<T>
{
    T supply();
}
