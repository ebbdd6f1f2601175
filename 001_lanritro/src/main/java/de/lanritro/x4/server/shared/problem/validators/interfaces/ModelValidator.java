/*
 * Contract for checkers that say whether they handle a file type and that turn a model of type T
 * into a set of problem descriptions.
 */
package de.lanritro.x4.server.shared.problem.validators.interfaces;

import de.lanritro.x4.server.shared.problem.rest.beans.ProblemDescription;
import de.lanritro.x4.server.shared.project.beans.FileType;

import java.util.Set;

public interface ModelValidator<T> {

  public boolean handlesFileType(FileType type);

  public Set<ProblemDescription> validate(T model);

}
