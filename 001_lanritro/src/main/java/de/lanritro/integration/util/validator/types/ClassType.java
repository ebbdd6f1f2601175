package de.lanritro.integration.util.validator.types;

import de.lanritro.Copyright;
import de.lanritro.integration.util.validator.Type;

@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class ClassType implements Type {
    public boolean evaluate(String value) {
        // A value is valid when it names a class the context class loader can load; any exception,
        // including for null, means invalid.
        try {
            // false skips class initialisation, so validating a value runs no static initialiser
            // of the named class.
            Class.forName(value, false, Thread.currentThread().getContextClassLoader());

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
