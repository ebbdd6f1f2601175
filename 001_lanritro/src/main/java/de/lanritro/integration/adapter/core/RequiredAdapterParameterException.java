package de.lanritro.integration.adapter.core;

/**
 * A required parameter is not set. This exception extends {@link AdapterExecutionException}, so its status
 * is available through AdapterExecutionException.getStatus.
 */
public class RequiredAdapterParameterException extends AdapterExecutionException {

    private static final long serialVersionUID = 3468618272864393052L;

    public RequiredAdapterParameterException(String msg) {
        super(msg);
    }

}
