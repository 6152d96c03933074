/*
 * Extends RuntimeException directly, whereas Kawa's WrongType derives from WrappedException.
 */
package gnu.mapping;

/** Stand-in for Kawa's runtime: an argument of the wrong type, named by its 1-based position. */
public class WrongType extends RuntimeException {
    public WrongType(ClassCastException cause, String procName, int position, Object arg) {
        super("Argument #" + position + " (" + arg + ") to '" + procName + "' has wrong type", cause);
    }
}
