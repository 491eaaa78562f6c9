// Stand-in for an ads SDK internal: a type only.
package common;

public class LoadContext {
}
