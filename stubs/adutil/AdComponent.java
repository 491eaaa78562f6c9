// Stand-in for an ads SDK internal: only the members the bundled pieces use.
package adutil;

public interface AdComponent {
}
