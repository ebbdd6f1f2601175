/*
 * JMX bean that exposes reload and module queries for a ModulePlugin. Each query reads the
 * plugin's current PluginState at call time, so results follow the latest reload. The constructor
 * stores itself in the static INSTANCE, so the most recently built instance is the one it holds.
 */
package de.lanritro.integration.repository.client.plugins.modules;

import de.lanritro.Copyright;
import de.lanritro.integration.server.Keywords;

import java.lang.management.ManagementFactory;
import java.nio.file.Paths;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.apache.log4j.Logger;

@Copyright("Copyright by Example Corp. All rights reserved.")
@Deprecated
public class ModuleManagement implements ModuleManagementMBean {
    private static final Logger LOGGER = Logger.getLogger(ModuleManagement.class);
    
    public static ModuleManagement INSTANCE;
    ModulePlugin plugin;
    
    public ModuleManagement(ModulePlugin plugin) {
        this.plugin = plugin;
        INSTANCE = this;
    }
    
    /**
     * Registers under a name built from Keywords.INSTANCENAME. Any failure, such as a name that is
     * already registered, is only logged.
     */
    void register() {
        // Get the Platform MBean Server
        MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();

        // Construct the ObjectName for the MBean we will register
        try {
            ObjectName oname = new ObjectName("de.lanritro." + Keywords.INSTANCENAME + ":name=ProcessLibraryManagement");

            // Register this MBean
            mbs.registerMBean(this, oname);
        } catch (Exception e) {
            LOGGER.error("Problems while registering ProcessLibraryManagement", e);
        }
    }

    @Override
    public boolean reload() {
        // Returns false when the module folder, its config file or that file's XML is missing or
        // unreadable; the previous state then stays in place.
        return plugin.loadModuleList();
    }

    @Override
    public String listActiveModules() {
        return plugin.state.get().listModules();
    }

    @Override
    public String listActiveModulesAsXml() {
        return plugin.state.get().listModulesAsXml().asXML();
    }

    @Override
    public boolean isPathInModule(String path) {
        // The string is turned into a Path first, so a string the file system rejects makes
        // Paths.get throw.
        PathType type = plugin.state.get().typeOf(Paths.get(path));
        return PathType.MODULE == type;
    }
    
    public ModuleLoader getLoaderFor(String path) {
        return plugin.state.get().getLoaderFor(Paths.get(path));
    }

}
