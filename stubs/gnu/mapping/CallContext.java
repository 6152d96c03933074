/*
 * There is no per-thread getInstance here, unlike Kawa's CallContext.
 */
package gnu.mapping;

/** Stand-in for Kawa's runtime: the arguments a frame's match stored for its apply. */
public class CallContext {
    public Object proc;
    public int pc;
    public Object value1, value2, value3, value4;
    public Object[] values;
}
