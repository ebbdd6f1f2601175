/*
 * Classifies filesystem entries: FILE, DIRECTORY and ERROR carry an element name, while MISSING
 * and OTHER expose an empty Optional.
 */
package de.lanritro.integration.adapter.filesystem;

import java.util.Optional;

public enum ItemType {
    MISSING(null),
    OTHER(null),
    ERROR("Error"),
    FILE("File"),
    DIRECTORY("Directory");

    private final Optional<String> elementName;

    ItemType(final String name) {
        this.elementName = Optional.ofNullable(name);
    }

    public Optional<String> elementName() {
        return this.elementName;
    }
}
