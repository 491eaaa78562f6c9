// Stand-in for a Play services checked exception (services not available) thrown by BackgroundTask.run.
package playservices;

public class ServicesException extends Exception {
}
