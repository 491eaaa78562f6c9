// Stand-in for an ads SDK internal: only the members the bundled pieces use.
package app.media;

import java.util.Set;

public class SetProvider {
    public Set get() { return null; }
}
