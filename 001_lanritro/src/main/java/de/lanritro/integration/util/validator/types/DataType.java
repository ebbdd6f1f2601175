/*
 * Type whose evaluate returns true for any value, null included, and which extends no other type,
 * so getExtend returns null.
 */
package de.lanritro.integration.util.validator.types;

import de.lanritro.Copyright;
import de.lanritro.integration.util.validator.Type;

@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class DataType implements Type {
    public boolean evaluate(String value) {
        return true;
    }

    public String getExtend() {
        return null;
    }

    public boolean isExtending() {
        return false;
    }
}
