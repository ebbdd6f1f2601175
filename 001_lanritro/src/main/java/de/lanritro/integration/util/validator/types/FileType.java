package de.lanritro.integration.util.validator.types;

import de.lanritro.Copyright;
import de.lanritro.integration.util.validator.Type;

import java.io.File;

@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class FileType implements Type {
    public boolean evaluate(String value) {
        // A value is valid when it names an existing file or directory; any exception, including
        // for null, means invalid.
        try {
            // A relative value is resolved against the working directory of the process, so the
            // result depends on it.
            return new File(value).exists();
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
