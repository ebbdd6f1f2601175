/*
 * Declares execute, which maps a parameter map to an X4Document, plus status, Activate, Passivate
 * and init hooks.
 */
package de.lanritro.integration.adapter;

import de.lanritro.integration.util.x4documents.X4Document;

import java.util.Map;

public interface XrouteInterface 
{
	X4Document execute(Map<String, Object> params);
        int getStatus();
        boolean Activate();
        boolean Passivate();
        void init();
}
