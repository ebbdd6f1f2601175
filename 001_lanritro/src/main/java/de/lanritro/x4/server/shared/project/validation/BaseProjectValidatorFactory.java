/*
 * Chooses the validator class from the project's type, one subclass per listed type. Any other
 * type gets a plain BaseProjectValidator, whose empty folder and file lists make mayCreate reject
 * every path.
 */
package de.lanritro.x4.server.shared.project.validation;

import de.lanritro.x4.server.shared.project.beans.Project;

public class BaseProjectValidatorFactory {

    /**
     * Private, so only the static create method is used.
     */
    private BaseProjectValidatorFactory() {
    }

    public static BaseProjectValidator create(Project project) {
        switch (project.getProjectType()) {
            case WEBAPP:
                return new WebAppProjectValidator(project);
            case ADAPTER:
                return new AdapterProjectValidator(project);
            case BPM:
                return new BPMProjectValidator(project);
            case ESB:
                return new ESBProjectValidator(project);
            case PORTAL:
                return new PortalProjectValidator(project);
            case LEGACY_BPM:
                return new LegacyBpmProjectValidator(project);
            case LEGACY_ESB:
                return new LegacyEsbProjectValidator(project);
            default:
                return new BaseProjectValidator(project);
        }
    }
}
