/*
 * Project class marshalled as the Test element, adding nothing to BaseProject.
 */
package de.lanritro.x4.server.shared.project.beans;

public class TestProject extends BaseProject {
}
