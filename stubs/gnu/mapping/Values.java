package gnu.mapping;

/** Stand-in for Kawa's runtime: Values.empty is the result of a call that returns nothing. */
public final class Values {
    /**
     * This Values holds nothing, unlike Kawa's Values, which carries a sequence of returned
     * values.
     */
    public static final Values empty = new Values();
}
