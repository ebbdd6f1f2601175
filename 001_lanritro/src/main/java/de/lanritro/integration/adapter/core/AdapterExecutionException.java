/*
 * Unchecked exception carrying a status code that is zero or below. The message-and-status
 * constructor rejects positive values through a Guava precondition, which throws
 * IllegalArgumentException; every other constructor fixes the status at -1, so a plain message
 * yields -1.
 */
package de.lanritro.integration.adapter.core;

import com.google.common.base.Preconditions;

public class AdapterExecutionException extends RuntimeException {

    private static final long serialVersionUID = 5933242239808089996L;

    private final int status;

    public AdapterExecutionException(String msg, int status) {
        super(msg);
        Preconditions.checkArgument(status <= 0, "status must be negative");
        this.status = status;
    }

    public AdapterExecutionException(Throwable cause) {
        super(cause);
        this.status = -1;
    }

    public AdapterExecutionException(String msg, Throwable cause) {
        super(msg, cause);
        this.status = -1;
    }

    public AdapterExecutionException(String msg) {
        this(msg, -1);
    }

    public int getStatus() {
        return status;
    }
}
