/*
 * Builds a model of type T for a repository path, reading the content through a stream function
 * the caller supplies.
 */
package de.lanritro.x4.server.shared.problem.validators.interfaces;

import de.lanritro.x4.server.shared.project.beans.RepositoryPath;

import java.io.InputStream;
import java.util.function.Function;

public interface ModelProvider<T> {

  T create(RepositoryPath p, Function<RepositoryPath, InputStream> streamProvider);

}
