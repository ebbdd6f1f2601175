/*
 * Checked exception carrying the class description when TypeUtils finds no simple type mapping for
 * a class.
 */
package de.lanritro.integration.util.sax.serializationfw;

import de.lanritro.Copyright;

@Copyright("Copyright by Example Vendor. All rights reserved.")
public class NoSimpleDataTypeException extends Exception
{

    private static final long serialVersionUID = 2711104441831701945L;

    public NoSimpleDataTypeException(String msg)
    {
        super(msg);
    }
}
