package de.lanritro.integration.repository.client.plugins.modules;

import de.lanritro.Copyright;

@Copyright("Copyright by Example Corp. All rights reserved.")
public interface ModuleManagementMBean {
    
    /**
     * reload the module list
     * 
     * @return
     */
    
    public boolean reload(); 
    
    /**
     * list all active modules from the module list
     * 
     * @return
     */
    
    public String listActiveModules();
    
    /**
     * list all active modules from the module list in xml format
     * 
     * @return the module list as xml String
     */
    
    public String listActiveModulesAsXml();
    
    /**
     * Check if a path is inside a module
     * 
     * @param path to check if its in a module
     * @return true if yes, false if not
     */
    
    public boolean isPathInModule(String path);
    
    
}
