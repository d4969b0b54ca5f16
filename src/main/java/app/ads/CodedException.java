/*
 * Checked exception that carries a numeric error code beside its message.
 */
package app.ads;

public final class CodedException extends Exception {
    public final int errorCode;

    public CodedException(String msg, int errorCode) {
        super(msg);
        this.errorCode = errorCode;
    }
}
