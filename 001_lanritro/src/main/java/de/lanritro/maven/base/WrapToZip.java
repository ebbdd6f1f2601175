package de.lanritro.maven.base;

import java.io.IOException;
import java.nio.file.FileVisitOption;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.maven.plugin.MojoExecutionException;

/**
 * Writes a project directory tree into a zip, either skipping hidden, target and pom.xml entries,
 * or keeping only listed root folders and extensions.
 */
public class WrapToZip {
    
    /**
     * in the base naive approach every folder and file in the projects root
     * is allowed. This could be exceptional if one includes a file or
     * folders credentials, passwords or keys. <br>
     * 
     * Use allowedRootFolders if you want to create a whitelist, 
     * which excludes all folders but given one:
     * 
     * <ul>
     *      <li>src</li>
     *      <li>...</li>
     * </ul>
     */
    private Set<String> allowedRootFolders = Collections.emptySet();

    // allows allowedRootFolders to be optional
    private Set<String> allowedRootExtensions;

    /**
     * add project's folder to the zip or not. <br>
     * 
     * if project's name is "TestProject", and we set it to true, the name of the repo in the 
     * ZIP file would be "TestProject/...". If we set it to false, the name in the 
     * ZIP file would be "/...".
     * 
     */
    private boolean includeProjectFolder = true;

    public WrapToZip() {}
    
    public WrapToZip(boolean includeProjectFolder) {
        this();
        this.includeProjectFolder = includeProjectFolder;
    }

    public WrapToZip(Set<String> allowedRootFolders, Set<String> allowedRootExtensions,
            boolean includeProjectFolder) {
        this(includeProjectFolder);

        this.allowedRootFolders = allowedRootFolders;
        this.allowedRootExtensions = allowedRootExtensions;
    }

    public void packageProject(Path baseDir, ZipOutputStream zos)
            throws IOException, MojoExecutionException {

        // Symbolic links are followed, so linked content is written as real files. The list is
        // collected before writing, so the walk is finished before any output.
        try (Stream<Path> paths = Files.walk(baseDir, FileVisitOption.FOLLOW_LINKS);) {
            List<Path> projectPaths = paths.filter(e -> this.isProjectFile(baseDir, e))
                    .collect(Collectors.toList());

            for (Path path : projectPaths) {
                writePath(baseDir, path, zos);
            }
        }
    }

    private boolean isProjectFile(Path baseDir, Path path) {
        // The base directory itself gets no entry. Only its descendants are written.
        if (!path.startsWith(baseDir) || path.equals(baseDir)) {
            return false;
        }
        // Only the first path element below baseDir is checked, so everything under an excluded
        // root name is skipped as well.
        String rootPathName = baseDir.relativize(path).getName(0).toString();
        if (allowedRootFolders.isEmpty()) {
            // default behavior, add all except hidden entries, target and pom.xml
            return !(rootPathName.startsWith(".") // .xyz /target /pom.xml 
                    || rootPathName.equalsIgnoreCase("target") 
                    || rootPathName.equalsIgnoreCase("pom.xml"));
        }

        // whitelist filter is added.
        return !rootPathName.startsWith(".") // .xyz
                && (allowedRootFolders.contains(rootPathName) || allowedExtension(rootPathName));
    }

    private boolean allowedExtension(String rootPathName) {
        return allowedRootExtensions.stream().anyMatch(rootPathName::endsWith);
    }

    private void writePath(Path baseDir, Path path, ZipOutputStream zos)
            throws MojoExecutionException {
        
        try {
            Path base = baseDir;
            if (includeProjectFolder) {
                // Relativizing against the parent keeps the project folder name as the first entry
                // segment.
                base = base.getParent();
            }
            
            if(path.toFile().isFile()){
                // Zip entry names use '/' separators, so Windows backslashes are replaced.
                ZipEntry zipEntry = new ZipEntry(base.relativize(path).toString().replace('\\', '/'));
                zos.putNextEntry(zipEntry);
                // Each file is read fully into memory before it is written.
                zos.write(Files.readAllBytes(path));
                zos.closeEntry();
            }else{
                // A trailing '/' marks the entry as a directory. Directories have no data, so no
                // closeEntry is needed before the next putNextEntry.
                ZipEntry zipEntry = new ZipEntry(base.relativize(path).toString().replace('\\', '/') + '/');
                zos.putNextEntry(zipEntry);
            }
        } catch (IOException e) {
            throw new MojoExecutionException(e.getMessage(), e);
        }
    }

}
