/*
 * Checked exception whose message is just the name of the missing parameter.
 */
package de.lanritro.integration.adapter.exceptions;

public class MissingParameterException extends Exception {
    
    private static final long serialVersionUID = -3855319310401342015L;

    public MissingParameterException(String parameterName) {
        super(parameterName);
    }
}
