// Stand-in for a Play services checked exception (repairable error) thrown by AdIdHelper.
package playservices;

public class AdIdException extends Exception {
}
