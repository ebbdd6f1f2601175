/*
 * Classifies a path as plain file system or inside a module.
 */
package de.lanritro.integration.repository.client.plugins.modules;

import de.lanritro.Copyright;

@Copyright("Copyright by Example Corp. All rights reserved.")
public enum PathType {
	FS,
	MODULE;
}
