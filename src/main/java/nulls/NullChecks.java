/*
 * Fails fast on null; for the expression "band" the message reads "band must not be null".
 */
package nulls;

public final class NullChecks {
    /** Throws NullPointerException naming the expression when value is null. */
    public static void checkResult(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
