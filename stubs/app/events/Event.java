// Stand-in for the ads SDK's initialization status that listeners get: no members are used.
package app.events;

public class Event {
}
