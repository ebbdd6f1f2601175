package de.lanritro.x4.core.api;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Provides the required or common used directories. */
public class X4Directories {

  /** the logger instance of this class */
  private static final Logger LOGGER = LoggerFactory.getLogger(X4Directories.class);

  /**
   * The system property that must be set to the installation directory of the system
   */
  private static final String SYSTEM_PROPERTY_X4_INSTALLATION_DIRECTORY = "x4.directory";

  /**
   * Returns the home directory of the installation
   *
   * @return the home directory of the installation, by default the current directory
   */
  public Path getHomeDirectory() {
    // Without the system property, paths resolve against the process working directory.
    return Paths.get(System.getProperty(SYSTEM_PROPERTY_X4_INSTALLATION_DIRECTORY, "."));
  }

  /**
   * Returns the <i>deployments</i> directory.
   *
   * @return the <i>deployments</i> directory
   */
  public Path getDeploymentsDirectory() {
    // The directory is created on demand. If creation fails, only a warning is logged and the path
    // is still returned, so callers may get a path that does not exist.
    Path deploymentsDirectory = getHomeDirectory().resolve("deployments");
    try {
      Files.createDirectories(deploymentsDirectory);
    } catch (IOException e) {
      LOGGER.warn(e.getMessage(), e);
    }
    return deploymentsDirectory;
  }

  /**
   * Returns the <i>configurations</i> directory.
   *
   * @return the <i>configurations</i> directory
   */
  public Path getConfigurationsDirectory() {
    Path configurationsDirectory = getHomeDirectory().resolve("configurations");
    try {
      Files.createDirectories(configurationsDirectory);
    } catch (IOException e) {
      LOGGER.warn(e.getMessage(), e);
    }
    return configurationsDirectory;
  }

  /**
   * Returns the maven directory from the installation system, if exists.
   *
   * @return the maven directory if exists
   */
  public Optional<Path> getMavenDirectory() {
    // A depth of 1 covers the home directory and its direct children. The home directory itself is
    // included and is also tested against the name.
    try (var paths = Files.walk(getHomeDirectory(), 1)) {
      return paths.filter(this::isMavenDirectory).findFirst();
    } catch (IOException e) {
      // An unreadable home directory is reported as having no Maven directory.
      return Optional.empty();
    }
  }

  private boolean isMavenDirectory(Path path) {
    // Only directories count, so an archive such as apache-maven-3.8.8-bin.zip is passed over.
    // The match ignores case. The first entry in walk order wins when several match.
    return Files.isDirectory(path) && path.getFileName().toString().toLowerCase().startsWith("apache-maven");
  }
}
