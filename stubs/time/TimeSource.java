// Stand-in for the ads SDK's clock: a type only.
package time;

public interface TimeSource {
}
