/*
 * An empty public class that declares no members at all.
 */
package kotlin;

public class OooOO0 {
}
