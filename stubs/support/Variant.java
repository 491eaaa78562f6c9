// Stand-in for an ads SDK internal: a type only.
package support;

public class Variant {
}
