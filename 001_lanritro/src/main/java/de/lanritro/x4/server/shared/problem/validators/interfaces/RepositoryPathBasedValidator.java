/*
 * Fixes the validator's model type to a repository path.
 */
package de.lanritro.x4.server.shared.problem.validators.interfaces;

import de.lanritro.x4.server.shared.project.beans.RepositoryPath;

public interface RepositoryPathBasedValidator extends ModelValidator<RepositoryPath> {

}
