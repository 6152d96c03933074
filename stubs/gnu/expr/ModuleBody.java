package gnu.expr;

import gnu.mapping.CallContext;

/**
 * Stand-in for Kawa's runtime (no served Kawa has this API): the base of a module's frame. A
 * frame overrides the matchK/applyK of the selectors it knows; these defaults reject the rest.
 */
public abstract class ModuleBody {
    /** The rejection code of a call that no selector of the frame takes. */
    public static final int NO_MATCH = -1;

    public int match0(ModuleMethod method, CallContext ctx) {
        return NO_MATCH;
    }

    public int match1(ModuleMethod method, Object arg1, CallContext ctx) {
        return NO_MATCH;
    }

    public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext ctx) {
        return NO_MATCH;
    }

    public int match3(ModuleMethod method, Object arg1, Object arg2, Object arg3, CallContext ctx) {
        return NO_MATCH;
    }

    public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
        return NO_MATCH;
    }

    public int matchN(ModuleMethod method, Object[] args, CallContext ctx) {
        return NO_MATCH;
    }

    public Object apply0(ModuleMethod method) throws Throwable {
        throw new UnsupportedOperationException("no selector " + method.selector);
    }

    public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
        return apply0(method);
    }

    public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
        return apply0(method);
    }

    public Object apply3(ModuleMethod method, Object arg1, Object arg2, Object arg3) throws Throwable {
        return apply0(method);
    }

    public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        return apply0(method);
    }

    public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
        return apply0(method);
    }
}
