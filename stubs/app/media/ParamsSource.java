// Stand-in for an ads SDK internal: only the members the bundled pieces use.
package app.media;

import common.LoadContext;

public class ParamsSource {
    public ParamsSource(ParamsConfig config, LoadContext loadContext) {}
}
