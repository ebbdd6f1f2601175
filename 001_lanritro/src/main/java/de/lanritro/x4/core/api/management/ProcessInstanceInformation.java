package de.lanritro.x4.core.api.management;

/**
 * Description of one process instance of the execution engine.
 */
public class ProcessInstanceInformation {

}
