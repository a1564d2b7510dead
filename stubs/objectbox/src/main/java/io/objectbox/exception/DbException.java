// A stand-in for ObjectBox's store (in memory), used where its native library is not served.
package io.objectbox.exception;

public class DbException extends RuntimeException {
    private final int errorCode;

    public DbException(String message) {
        this(message, 0);
    }

    public DbException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
