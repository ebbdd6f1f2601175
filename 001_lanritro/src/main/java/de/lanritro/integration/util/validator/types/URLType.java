/*
 * Type that accepts a value only if java.net.URL can parse it, which needs a protocol the runtime
 * knows, such as http or file. It extends no other type.
 */
package de.lanritro.integration.util.validator.types;

import de.lanritro.Copyright;
import de.lanritro.integration.util.validator.Type;

import java.net.URL;

@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class URLType implements Type {
    public boolean evaluate(String value) {
        try {
            // Any exception from the constructor, including one for a null value, makes the value
            // not a URL.
            new URL(value);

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
