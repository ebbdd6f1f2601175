package de.lanritro.integration.logging.integrated.savepoints;

import de.lanritro.Copyright;

/**
 * This class Represents a unique identifier for a savepoint. Instances of this
 * class are unmodifiable.
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public final class SavepointId {

    /**
     * The Identifier.
     */
    private final String id;

    /**
     * Constructs a new instance, using the given long value as unique identifier.
     * 
     * @param identifier the key for the savepoint
     */
    public SavepointId(final long identifier) {
        // A numeric id equals the string id with the same decimal text, e.g. 7 and "7".
        this(Long.toString(identifier));
    }

    /**
     * Constructs a new instance, using the given string value as unique identifier.
     * 
     * @param identifier the key for the savepoint
     * 
     * @throws NullPointerException if identifier is null
     */
    public SavepointId(final String identifier) {
        super();
        // The field is assigned before the null check, but the exception still prevents the object
        // from being used.
        this.id = identifier;
        if (identifier == null) {
            throw new NullPointerException("argument may not be null"); //$NON-NLS-1$
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SavepointId) {
            SavepointId cmp = (SavepointId) obj;
            // Ids are compared by exact string content, case included, and equal ids always share
            // a hash code.
            return id.equals(cmp.id);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
