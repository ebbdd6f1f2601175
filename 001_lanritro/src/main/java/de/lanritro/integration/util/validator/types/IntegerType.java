package de.lanritro.integration.util.validator.types;

import de.lanritro.Copyright;
import de.lanritro.integration.util.validator.Type;

@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class IntegerType implements Type {
    public boolean evaluate(String value) {
        // A value is valid when Integer.parseInt accepts it; any exception, including for null,
        // means invalid.
        try {
            // Decimal within int range, optional sign: "+42" and "2147483647" pass; "2147483648",
            // "1.0" and " 1" fail.
            Integer.parseInt(value);

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public String getExtend() {
        return null;
    }

    public boolean isExtending() {
        return false;
    }
}
