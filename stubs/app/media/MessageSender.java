// Stand-in for an ads SDK internal: only the members the bundled pieces use.
package app.media;

import java.util.Map;

public interface MessageSender {
    void send(String event, Map data);
}
