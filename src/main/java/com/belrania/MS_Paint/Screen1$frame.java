/*
 * Routes procedure calls from the Kawa runtime to `Screen1` code by the integer in
 * `ModuleMethod.selector`. Each arity has a pair of methods. A `matchN` method checks the
 * arguments and stores them in the `CallContext`, and the matching `applyN` method makes the call,
 * either to a static `Screen1.lambdaN` method or to an instance method on the shared `$main`
 * object. Selectors are split by arity across `apply0`–`apply4` and `applyN`, and each selector
 * that a match method accepts also has a case in the apply method of the same arity. Any selector
 * without a case falls through to the `ModuleBody` superclass.
 */
package com.belrania.MS_Paint;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * One subclass handles every selector in the ranges listed below, so adding a new selector means
 * adding a case to both the match method and the apply method of its arity.
 */
public class Screen1$frame extends ModuleBody {
    /**
     * Target of every instance-method case. Nothing in this class assigns it, so it must be set
     * before any selector that calls through it is applied, or those cases throw
     * `NullPointerException`; the static `lambda` cases do not read it.
     */
    Screen1 $main;

    @Override // gnu.expr.ModuleBody
    public Object apply0(ModuleMethod method) throws Throwable {
        // The case set here must match the one in `match0`, or a call could be accepted but then
        // fall to the superclass when applied.
        switch (method.selector) {
            case 15:
                // Static cases run without touching `$main`, so they work even while `$main` is
                // unset.
                return Screen1.lambda2();
            case 16:
                // `$define` returns nothing usable here, so this case breaks out of the switch
                // instead of returning.
                this.$main.$define();
                // Selector 16 is the only case that reaches the `Values.empty` return below; every
                // other case returns directly.
                break;
            case 17:
                return Screen1.lambda3();
            case 18:
                return Screen1.lambda4();
            case 19:
                return Screen1.lambda5();
            case 20:
                // Instance cases such as this one return whatever the `Screen1` method returns,
                // with no wrapping.
                return this.$main.Screen1$BackPressed();
            case 21:
                return this.$main.Screen1$Initialize();
            case 22:
                return Screen1.lambda6();
            case 23:
                return Screen1.lambda7();
            case 26:
                return Screen1.lambda8();
            case 27:
                return Screen1.lambda9();
            case 28:
                return Screen1.lambda10();
            case 29:
                return Screen1.lambda11();
            case 30:
                return this.$main.Paint_Color$Click();
            case 31:
                return Screen1.lambda12();
            case 32:
                return Screen1.lambda13();
            case 33:
                return this.$main.Gallery_Img$AfterPicking();
            case 34:
                return Screen1.lambda14();
            case 35:
                return Screen1.lambda15();
            case 36:
                return this.$main.BG_Color$Click();
            case 37:
                return Screen1.lambda16();
            case 38:
                return Screen1.lambda17();
            case 39:
                return Screen1.lambda18();
            case 40:
                return Screen1.lambda19();
            case 41:
                return this.$main.Clear$Click();
            case 42:
                return Screen1.lambda20();
            case 43:
                return Screen1.lambda21();
            case 44:
                return this.$main.Color_Picker$Click();
            case 45:
                return Screen1.lambda22();
            case 46:
                return Screen1.lambda23();
            case 47:
                return this.$main.Save$Click();
            case 48:
                return Screen1.lambda24();
            case 49:
                return Screen1.lambda25();
            case 50:
                return Screen1.lambda26();
            case 51:
                return Screen1.lambda27();
            case 52:
                return this.$main.Floating_Action_Plus$Click();
            case 53:
                return Screen1.lambda28();
            case 54:
                return Screen1.lambda29();
            case 56:
                return Screen1.lambda30();
            case 57:
                return Screen1.lambda31();
            case 60:
                return Screen1.lambda32();
            case 61:
                return Screen1.lambda33();
            case 64:
                return Screen1.lambda34();
            case 65:
                return Screen1.lambda35();
            case 66:
                return this.$main.Clock1$Timer();
            case 67:
                return Screen1.lambda36();
            case 68:
                return Screen1.lambda37();
            case 69:
                return this.$main.Floating_Action_Eraser$Click();
            // Unknown selectors go to `ModuleBody`, so a selector missing from this switch does
            // not fail silently.
            default:
                return super.apply0(method);
        }
        // Reached only after the selector-16 `break`; `Values.empty` is the Kawa value for "no
        // result".
        return Values.empty;
    }

    @Override // gnu.expr.ModuleBody
    public Object apply3(ModuleMethod method, Object arg1, Object arg2, Object arg3) throws Throwable {
        if (method.selector == 24) {
            return this.$main.Canvas1$Touched(arg1, arg2, arg3);
        }
        // Any other three-argument selector is left to the superclass.
        return super.apply3(method, arg1, arg2, arg3);
    }

    @Override // gnu.expr.ModuleBody
    public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
        if (method.selector == 25) {
            // Reads seven elements, `args[0]` through `args[6]`. `matchN` does not check the array
            // length, so a shorter array throws `ArrayIndexOutOfBoundsException` here.
            return this.$main.Canvas1$Dragged(args[0], args[1], args[2], args[3], args[4], args[5], args[6]);
        }
        // Every other array-form selector defers to the superclass.
        return super.applyN(method, args);
    }

    @Override // gnu.expr.ModuleBody
    public int match0(ModuleMethod method, CallContext ctx) {
        switch (method.selector) {
            case 15:
                // `ctx.proc` records which method the context will run, so the following apply
                // dispatches on the same selector.
                ctx.proc = method;
                // `pc` is set to the number of arguments stored in the context, which is zero
                // here; the one-, two-, three- and four-argument forms store 1 to 4.
                ctx.pc = 0;
                return 0;
            case 16:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 17:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 18:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 19:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 20:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 21:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 22:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 23:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 26:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 27:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 28:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 29:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 30:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 31:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 32:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 33:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 34:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 35:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 36:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 37:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 38:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 39:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 40:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 41:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 42:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 43:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 44:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 45:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 46:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 47:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 48:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 49:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 50:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 51:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 52:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 53:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 54:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 56:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 57:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 60:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 61:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 64:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 65:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 66:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 67:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 68:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            case 69:
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            // A selector not listed goes to the superclass, which decides whether it matches.
            default:
                return super.match0(method, ctx);
        }
    }

    @Override // gnu.expr.ModuleBody
    public int match3(ModuleMethod method, Object arg1, Object arg2, Object arg3, CallContext ctx) {
        if (method.selector == 24) {
            ctx.value1 = arg1;
            ctx.value2 = arg2;
            ctx.value3 = arg3;
            ctx.proc = method;
            // `pc` 3 records that `value1`–`value3` hold the arguments.
            ctx.pc = 3;
            return 0;
        }
        return super.match3(method, arg1, arg2, arg3, ctx);
    }

    @Override // gnu.expr.ModuleBody
    public int matchN(ModuleMethod method, Object[] args, CallContext ctx) {
        if (method.selector == 25) {
            // The array reference is stored as is, so `applyN` later reads the same array the
            // caller passed.
            ctx.values = args;
            ctx.proc = method;
            // This form records 5 in `pc` rather than the argument count.
            ctx.pc = 5;
            return 0;
        }
        return super.matchN(method, args, ctx);
    }

    @Override // gnu.expr.ModuleBody
    public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
        switch (method.selector) {
            // Selectors 1 and 10–12 forward their argument unchanged and return no value.
            case 1:
                this.$main.androidLogForm(arg1);
                return Values.empty;
            // Selector 3 also appears in `apply2`: the one-argument form calls the
            // single-parameter `lookupInFormEnvironment` overload.
            case 3: {
                Symbol symbol;
                // `match1` already rejects non-`Symbol` values, but `apply1` can be reached
                // without matching, so the cast is still guarded here.
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    // Turns the cast failure into a Kawa `WrongType` that names the procedure and
                    // gives the 1-based position of the bad argument.
                    throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                }
                return this.$main.lookupInFormEnvironment(symbol);
            }
            case 5: {
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
                }
                // The primitive boolean is mapped to the shared `Boolean` constants so Kawa
                // receives an object.
                return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 10:
                this.$main.addToFormDoAfterCreation(arg1);
                return Values.empty;
            case 11:
                this.$main.sendError(arg1);
                return Values.empty;
            case 12:
                this.$main.processException(arg1);
                return Values.empty;
            // The remaining cases return the handler's result directly. Selectors 55, 58, 59, 62,
            // 63 and 70 are the one-argument handler calls, while 24 and 25 are handled by the
            // three-argument and array forms.
            case 55:
                return this.$main.Notifier1$AfterTextInput(arg1);
            case 58:
                return this.$main.ColorPickerPaint$OnOkClick(arg1);
            case 59:
                return this.$main.ColorPickerPaint$OnCenterCircleClick(arg1);
            case 62:
                return this.$main.ColorPickerBG$OnOkClick(arg1);
            case 63:
                return this.$main.ColorPickerBG$OnCenterCircleClick(arg1);
            case 70:
                return this.$main.exit_noti$AfterChoosing(arg1);
            // Falls back for any one-argument selector not listed above.
            default:
                return super.apply1(method, arg1);
        }
    }

    @Override // gnu.expr.ModuleBody
    public int match1(ModuleMethod method, Object arg1, CallContext ctx) {
        switch (method.selector) {
            case 1:
                ctx.value1 = arg1;
                ctx.proc = method;
                ctx.pc = 1;
                return 0;
            // Selectors 3 and 5 accept only a `Symbol`, matching the casts in `apply1`.
            case 3:
                if (arg1 instanceof Symbol) {
                    ctx.value1 = arg1;
                    ctx.proc = method;
                    ctx.pc = 1;
                    return 0;
                }
                // This negative code is returned when the first argument has the wrong type;
                // `match2` returns the same value for the same condition, and `match4` uses the
                // next three values up for arguments two to four.
                return -786431;
            case 5:
                if (arg1 instanceof Symbol) {
                    ctx.value1 = arg1;
                    ctx.proc = method;
                    ctx.pc = 1;
                    return 0;
                }
                return -786431;
            // Selectors 10, 11, 12 and the handler selectors accept any object, so no negative
            // code can come from them.
            case 10:
                ctx.value1 = arg1;
                ctx.proc = method;
                ctx.pc = 1;
                return 0;
            case 11:
                ctx.value1 = arg1;
                ctx.proc = method;
                ctx.pc = 1;
                return 0;
            case 12:
                ctx.value1 = arg1;
                ctx.proc = method;
                ctx.pc = 1;
                return 0;
            case 55:
                ctx.value1 = arg1;
                ctx.proc = method;
                ctx.pc = 1;
                return 0;
            case 58:
                ctx.value1 = arg1;
                ctx.proc = method;
                ctx.pc = 1;
                return 0;
            case 59:
                ctx.value1 = arg1;
                ctx.proc = method;
                ctx.pc = 1;
                return 0;
            case 62:
                ctx.value1 = arg1;
                ctx.proc = method;
                ctx.pc = 1;
                return 0;
            case 63:
                ctx.value1 = arg1;
                ctx.proc = method;
                ctx.pc = 1;
                return 0;
            case 70:
                ctx.value1 = arg1;
                ctx.proc = method;
                ctx.pc = 1;
                return 0;
            default:
                return super.match1(method, arg1, ctx);
        }
    }

    @Override // gnu.expr.ModuleBody
    public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
        switch (method.selector) {
            // Only the first argument, the key, must be a `Symbol`; the second is passed through
            // as any object.
            case 2: {
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-form-environment", 1, arg1);
                }
                this.$main.addToFormEnvironment(symbol, arg2);
                return Values.empty;
            }
            // Two-argument form of selector 3: the extra argument goes to the two-parameter
            // `lookupInFormEnvironment` overload.
            case 3: {
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                }
                return this.$main.lookupInFormEnvironment(symbol, arg2);
            }
            // Uses the same `Symbol` guard as selector 2, but stores through
            // `addToGlobalVarEnvironment` instead.
            case 6: {
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
                }
                this.$main.addToGlobalVarEnvironment(symbol, arg2);
                return Values.empty;
            }
            // Selectors 7 and 9 pass both arguments untyped and return nothing.
            case 7:
                this.$main.addToEvents(arg1, arg2);
                return Values.empty;
            case 9:
                this.$main.addToGlobalVars(arg1, arg2);
                return Values.empty;
            // Selector 14 returns the lookup's result unchanged, including null if `lookupHandler`
            // returns null.
            case 14:
                return this.$main.lookupHandler(arg1, arg2);
            default:
                return super.apply2(method, arg1, arg2);
        }
    }

    @Override // gnu.expr.ModuleBody
    public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext ctx) {
        switch (method.selector) {
            case 2:
                if (arg1 instanceof Symbol) {
                    ctx.value1 = arg1;
                    ctx.value2 = arg2;
                    ctx.proc = method;
                    ctx.pc = 2;
                    return 0;
                }
                // Same code as in `match1`, because in every case here the checked argument is the
                // first one.
                return -786431;
            case 3:
                if (arg1 instanceof Symbol) {
                    ctx.value1 = arg1;
                    ctx.value2 = arg2;
                    ctx.proc = method;
                    ctx.pc = 2;
                    return 0;
                }
                return -786431;
            case 6:
                if (arg1 instanceof Symbol) {
                    ctx.value1 = arg1;
                    ctx.value2 = arg2;
                    ctx.proc = method;
                    ctx.pc = 2;
                    return 0;
                }
                return -786431;
            // Selectors 7, 9 and 14 accept any two objects.
            case 7:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = method;
                ctx.pc = 2;
                return 0;
            case 9:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = method;
                ctx.pc = 2;
                return 0;
            case 14:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = method;
                ctx.pc = 2;
                return 0;
            default:
                return super.match2(method, arg1, arg2, ctx);
        }
    }

    @Override // gnu.expr.ModuleBody
    public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        switch (method.selector) {
            case 8:
                this.$main.addToComponents(arg1, arg2, arg3, arg4);
                return Values.empty;
            // The casts run in argument order, so when several arguments are wrong the reported
            // `WrongType` names the earliest one, with positions 1 to 4.
            case 13: {
                Component component;
                try {
                    component = (Component) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 1, arg1);
                }
                String componentName;
                try {
                    componentName = (String) arg2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 2, arg2);
                }
                String eventName;
                try {
                    eventName = (String) arg3;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 3, arg3);
                }
                Object[] eventArgs;
                try {
                    // The fourth argument must be a Java `Object[]`; any other sequence type fails
                    // the cast.
                    eventArgs = (Object[]) arg4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 4, arg4);
                }
                // The boolean from `dispatchEvent` is boxed as `Boolean.TRUE` or `Boolean.FALSE`.
                return this.$main.dispatchEvent(component, componentName, eventName, eventArgs) ? Boolean.TRUE : Boolean.FALSE;
            }
            default:
                return super.apply4(method, arg1, arg2, arg3, arg4);
        }
    }

    @Override // gnu.expr.ModuleBody
    public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
        switch (method.selector) {
            case 8:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.value3 = arg3;
                ctx.value4 = arg4;
                ctx.proc = method;
                ctx.pc = 4;
                return 0;
            case 13:
                // Each value is stored in the context only after its test passes, so a rejected
                // call may leave earlier slots filled while `ctx.proc` and `pc` stay unset.
                if (arg1 instanceof Component) {
                    ctx.value1 = arg1;
                    if (arg2 instanceof String) {
                        ctx.value2 = arg2;
                        if (arg3 instanceof String) {
                            ctx.value3 = arg3;
                            if (arg4 instanceof Object[]) {
                                ctx.value4 = arg4;
                                ctx.proc = method;
                                ctx.pc = 4;
                                return 0;
                            }
                            // Returned when only the fourth argument fails the `Object[]` test.
                            return -786428;
                        }
                        // Returned when the third argument is not a `String`.
                        return -786429;
                    }
                    // Returned when the second argument is not a `String`.
                    return -786430;
                }
                // Returned when the first argument is not a `Component`, the same code the other
                // match methods use for a bad first argument.
                return -786431;
            // Other four-argument selectors are matched by the superclass.
            default:
                return super.match4(method, arg1, arg2, arg3, arg4, ctx);
        }
    }
}
