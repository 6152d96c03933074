/*
 * Imitates Kawa's ModuleMethod, but applyN runs the frame's match before the apply, whereas Kawa's
 * applyN hands the arguments straight to the module's applyN.
 */
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

/**
 * Stand-in for Kawa's runtime: a procedure that its module's frame runs by selector number.
 */
public class ModuleMethod {
    public final ModuleBody module;
    public final int selector;
    final Object name;

    /** numArgs is Kawa's arity code; the frame's matchK checks the arguments, so it is not kept. */
    public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
        this.module = module;
        this.selector = selector;
        this.name = name;
    }

    /**
     * Lets the frame's match of this arity check and store the arguments, then runs the apply
     * that ctx.pc names. A rejection's low 12 bits give the position of the failing argument.
     */
    public Object applyN(Object... args) {
        CallContext ctx = new CallContext();
        int n = args.length;
        int code = n == 0 ? module.match0(this, ctx)
                : n == 1 ? module.match1(this, args[0], ctx)
                : n == 2 ? module.match2(this, args[0], args[1], ctx)
                : n == 3 ? module.match3(this, args[0], args[1], args[2], ctx)
                : n == 4 ? module.match4(this, args[0], args[1], args[2], args[3], ctx)
                : module.matchN(this, args, ctx);
        if (code == ModuleBody.NO_MATCH) {
            throw new IllegalArgumentException("no selector " + selector + " takes " + n + " arguments");
        }
        if (code != 0) {
            int position = code & 0xfff;
            throw new WrongType(null, String.valueOf(name), position, args[position - 1]);
        }
        try {
            switch (ctx.pc) {
                case 0: return module.apply0(this);
                case 1: return module.apply1(this, ctx.value1);
                case 2: return module.apply2(this, ctx.value1, ctx.value2);
                case 3: return module.apply3(this, ctx.value1, ctx.value2, ctx.value3);
                case 4: return module.apply4(this, ctx.value1, ctx.value2, ctx.value3, ctx.value4);
                default: return module.applyN(this, ctx.values);
            }
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
