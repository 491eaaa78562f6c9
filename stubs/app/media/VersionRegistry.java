// Stand-in for an ads SDK internal: only the members the bundled pieces use.
package app.media;

public interface VersionRegistry {
    void register(String name, String version);
}
