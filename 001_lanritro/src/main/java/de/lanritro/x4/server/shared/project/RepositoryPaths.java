package de.lanritro.x4.server.shared.project;

import de.lanritro.x4.server.shared.project.beans.PathSegments;
import de.lanritro.x4.server.shared.project.beans.ProjectType;
import de.lanritro.x4.server.shared.project.beans.RepositoryPath;

import java.util.LinkedList;
import java.util.List;

public class RepositoryPaths {

  public RepositoryPath toRepositoryPath( final String repositoryName, final String repositoryRelativePath ) {
    // The first segment is taken as the project and the rest as the path inside it. Empty input
    // fails on get(0) if the segment list is empty.
    final List< String > pathSegments = PathSegments.toPathSegments( repositoryRelativePath );
    return new RepositoryPath( repositoryName, pathSegments.get( 0 ), false, pathSegments.subList( 1, pathSegments.size() ) );
  }
  
  /**
   * Relativizes a given {@link RepositoryPath} against a given base path. If the given base path isn't a parent of the other path, the result will be empty.
   * Otherwise a list with the relative path elements will be returned, ordered from the base path towards the other path.
   */
  public List<String> relativize(final RepositoryPath basePath, final RepositoryPath otherPath) {
    // Climbs from otherPath up to basePath, prepending each file name. Example: base p/a and other
    // p/a/b/c give [b, c].
    RepositoryPath currentPath = otherPath;
    final LinkedList<String> relativeSegments = new LinkedList< String >();
    // If otherPath does not start with basePath the result is empty, and equal paths also give an
    // empty list.
    if (otherPath.startsWith(basePath)) {
      while ( !currentPath.equals(basePath)) {
        relativeSegments.addFirst( currentPath.getFileName() );
        currentPath = currentPath.getParent();
      }
    }
    return relativeSegments;
  }
  
  /**
   * Returns the root/base path of the folder for project specific adapters.
   * 
   * For Process projects, this is the path of the adapters for the process.
   * 
   * @param projectType The project type in which the adapters should be located.
   * @return The path to the root/base folder for adapters.
   */
  public RepositoryPath getAdaptersPath( final ProjectType projectType, final String repository, final String project ) {
    // Every lookup below needs a non-null projectType; switching on null throws
    // NullPointerException.
    switch ( projectType ) {
      case ESB:
      case LEGACY_ESB:
        return new RepositoryPath( repository, project, true, "Adapters" );
      case ADAPTER:
        return new RepositoryPath( repository, project, true, "Adapters" );
      case BPM:
      case LEGACY_BPM:
        // BPM projects nest these folders under Processes/Activities, and WEBAPP projects under
        // Services.
        return new RepositoryPath( repository, project, true, "Processes", "Activities", "Adapters" );
      case WEBAPP:
        return new RepositoryPath( repository, project, true, "Services", "Adapters" );

      default:
        throw new IllegalArgumentException( "Project type \"" + projectType + "\" is not supported." );
    }
  }
  
  /**
   * Returns the root/base path of the folder for processes.
   * 
   * @param projectType The project type in which the processes should be located.
   * @return The path where all processes begin.
   */
  public RepositoryPath getProcessesPath( final ProjectType projectType, final String repository, final String project ) {
    switch ( projectType ) {
      case ESB:
      case LEGACY_ESB:
        return new RepositoryPath( repository, project, true, "Processes" );
      case ADAPTER:
        // ADAPTER projects keep their processes under "Operations" rather than "Processes".
        return new RepositoryPath( repository, project, true, "Operations" );
      case BPM:
      case LEGACY_BPM:
        return new RepositoryPath( repository, project, true, "Processes", "Activities", "Processes" );
      case WEBAPP:
        return new RepositoryPath( repository, project, true, "Services", "Processes" );

      default:
        throw new IllegalArgumentException( "Project type \"" + projectType + "\" is not supported." );
    }
  }
  
  /**
   * Returns the root/base path of the folder for project specific resources.
   * 
   * For Process projects, this is the path of the resources for the process.
   * 
   * @param projectType The project type in which the resources should be located.
   * @return The path to the root/base folder for resources.
   */
  public RepositoryPath getResourcesPath( final ProjectType projectType, final String repository, final String project ) {
    switch ( projectType ) {
      case ESB:
      case LEGACY_ESB:
      // ESB, LEGACY_ESB and ADAPTER share the same top-level "Resources" folder.
      case ADAPTER:
        return new RepositoryPath( repository, project, true, "Resources" );
      case BPM:
      case LEGACY_BPM:
        return new RepositoryPath( repository, project, true, "Processes", "Activities", "Resources" );
      case WEBAPP:
        return new RepositoryPath( repository, project, true, "Services", "Resources" );

      default:
        throw new IllegalArgumentException( "Project type \"" + projectType + "\" is not supported." );
    }
  }
  
  /**
   * Returns the root/base path of the folder for project specific transformations.
   * 
   * For Process projects, this is the path of the transformations for the process.
   * 
   * @param projectType The project type in which the transformations should be located.
   * @return The path to the root/base folder for transformations.
   */
  public RepositoryPath getTransformationsPath( final ProjectType projectType, final String repository, final String project ) {
    switch ( projectType ) {
      case ESB:
      case LEGACY_ESB:
        return new RepositoryPath( repository, project, true, "Transformations" );
      case ADAPTER:
        return new RepositoryPath( repository, project, true, "Transformations" );
      case BPM:
      case LEGACY_BPM:
        return new RepositoryPath( repository, project, true, "Processes", "Activities", "Transformations" );
      case WEBAPP:
        return new RepositoryPath( repository, project, true, "Services", "Transformations" );

      default:
        throw new IllegalArgumentException( "Project type \"" + projectType + "\" is not supported." );
    }
  }
  
  /**
   * Returns the root/base path of the folder for project specific temporary files.
   * 
   * For Process projects, these files located in the folders of activities.
   * 
   * @param projectType The project type in which the temporary files should be located.
   * @return The path to the root/base folder for temporary files.
   */
  public RepositoryPath getTemporaryFilesPath( final ProjectType projectType, final String repository, final String project ) {
    switch ( projectType ) {
      case ESB:
      case LEGACY_ESB:
        return new RepositoryPath( repository, project, true, "TemporaryFiles" );
      case ADAPTER:
        return new RepositoryPath( repository,project, true, "TemporaryFiles" );
      case BPM:
      case LEGACY_BPM:
        return new RepositoryPath( repository, project, true, "Processes", "Activities", "TemporaryFiles" );
      case WEBAPP:
        return new RepositoryPath( repository, project, true, "Services", "TemporaryFiles" );

      default:
        throw new IllegalArgumentException( "Project type \"" + projectType + "\" is not supported." );
    }
  }

  /**
   * Returns the root/base path of the folder for components.
   * @param projectType The project type in which the components should be located.
   * @return The path to the root folder for components
   */
  public RepositoryPath getComponentsPath( final ProjectType projectType, final String repository, final String project ) {
    // Only WEBAPP projects have a components folder; every other type throws.
    switch ( projectType ) {
      case WEBAPP:
        return new RepositoryPath( repository, project, true, "Components" );

      default:
        throw new IllegalArgumentException( "Project type \"" + projectType + "\" is not supported." );
    }
  }
}
