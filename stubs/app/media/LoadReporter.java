// Stand-in for an ads SDK internal: only the members the bundled pieces use.
package app.media;

import java.io.IOException;

public interface LoadReporter {
    void onException(String event, IOException error);

    void onError(String event, IOException error);
}
