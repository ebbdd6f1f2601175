/*
 * Holds one filesystem entry, addressed by a base directory and a relative path, along with its
 * classified type and fields for payload bytes, an error and a target location. ofBase resolves
 * the absolute path and then classifies it, so the type reflects the filesystem at creation time.
 */
package de.lanritro.integration.adapter.filesystem;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributeView;
import java.nio.file.attribute.BasicFileAttributes;

public class BulkItem {
    /**
     * Stays MISSING until a type is assigned, so an item built with the bare constructor reports
     * neither file nor directory.
     */
    ItemType type = ItemType.MISSING;
    Path absolut;
    Path relative;
    byte[] data;
    Throwable error;
    Path targetAbsolut;
    Path targetRelative;

    public BulkItem () {
    }

    /**
     * Comparing from the constant side returns false, not an exception, if type was set to null.
     */
    public boolean isFile() {
        return ItemType.FILE.equals(type);
    }

    public boolean isDirectory() {
        return ItemType.DIRECTORY.equals(type);
    }

    public static BulkItem ofBase(final Path base, final Path relative) {
        final var item = new BulkItem();
        item.absolut = base.resolve(relative);
        item.relative = relative;
        // Must run after absolut is assigned, because autodetectType reads it.
        item.type = item.autodetectType();
        return item;
    }

    public ItemType autodetectType() {
        if (!Files.exists(this.absolut)) {
            return ItemType.MISSING;
        } else if (Files.isDirectory(this.absolut)) {
            return ItemType.DIRECTORY;
        } else if (Files.isRegularFile(this.absolut)) {
            return ItemType.FILE;
        } else {
            // the plain checks gave no answer, so consult the basic attributes directly
            try {
                final BasicFileAttributes attrib = Files.getFileAttributeView(this.absolut, BasicFileAttributeView.class).readAttributes();
                if (attrib.isDirectory()) {
                    return ItemType.DIRECTORY;
                }
                if (attrib.isRegularFile()) {
                    return ItemType.FILE;
                }

            } catch (final IOException e) {
                // The failure is only logged at debug level and swallowed, so the entry falls
                // through to OTHER.
                Bulk.LOGGER.debug("Failed to get BasicFileAttributes for classification of the filesystem entry, continue as type OTHER", e);
            }
            // plain fallback
            return ItemType.OTHER;
        }

    }
}
