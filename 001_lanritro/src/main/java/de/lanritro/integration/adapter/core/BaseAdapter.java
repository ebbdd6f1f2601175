/*
 * Partial Adapter implementation for subclasses to extend. init stores the given Status and
 * ProjectExplorer, so getStatus and getProjectExplorer return null until init runs; the adapter
 * serves as its own configuration bean, and cleanup does nothing.
 */
package de.lanritro.integration.adapter.core;

import de.lanritro.x4.server.project.ProjectExplorer;

public abstract class BaseAdapter implements Adapter {

    private Status status;
    private ProjectExplorer projectExplorer;

    @Override
    public void init(Status status, long actionId, ProjectExplorer projectExplorer) throws AdapterException {
        this.status = status;
        this.projectExplorer = projectExplorer;
    }

    @Override
    public Object getConfigurationBean() {
        return this;
    }

    @Override
    public void cleanup() throws AdapterException {
    }

    public Status getStatus() {
        return status;
    }

    protected ProjectExplorer getProjectExplorer(){
        return projectExplorer;
    }
}
