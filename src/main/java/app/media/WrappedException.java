/*
 * A checked exception that carries a message together with the throwable that caused it.
 */
package app.media;

public class WrappedException extends Exception
{
    public WrappedException(String str,Throwable throwable)
    {
       super(str,throwable);
    }
}
