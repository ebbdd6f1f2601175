/*
 * Holds the path segments that name a project folder. The String constructor splits on forward or
 * back slashes, and resolve returns a new Folder with extra segments appended.
 */
package de.lanritro.x4.server.shared.project.validation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Folder{

    private final List<String> path;

    public Folder() {
        this.path = new ArrayList<>();
    }

    public Folder(String path) {
        // Arrays.asList gives a fixed-size list, so only the no-argument constructor's list can be
        // extended, and resolve builds on that one.
        this.path = Arrays.asList(path.split("[/\\\\]"));
    }

    public List<String> getFolderParts() {
        return path;
    }

    public Folder resolve(String path) {
        Folder folder = new Folder();
        folder.path.addAll(getFolderParts());
        folder.path.addAll(Arrays.asList(path.split("[/\\\\]")));
        return folder;
    }
}
