/*
 * Unchecked exception for failures while creating or converting documents.
 */
package de.lanritro.integration.util.x4documents;

import de.lanritro.Copyright;

@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class X4DocumentException extends RuntimeException {
    private static final long serialVersionUID = -8160872993058402741L;

    public X4DocumentException(String msg) {
        super(msg);
    }

    public X4DocumentException(Exception ex) {
        // Keeps only the cause's class and message, for example "class java.io.IOException:Stream
        // closed", and prints the cause's stack trace when constructed.
        super(ex.getClass() + ":" + ex.getMessage());
        ex.printStackTrace();
    }
}
