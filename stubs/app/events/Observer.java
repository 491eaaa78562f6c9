// Stand-in for the ads SDK's initialization listener: MainInitializer implements it, MainActivity calls it.
package app.events;

public interface Observer {
    void onInitialized(Event event);
}
