/*
 * Read view of an adapter run's start: identity, start time and context.
 */
package de.lanritro.integration.logging.integrated.tech;

import de.lanritro.Copyright;

@Copyright ("Copyright by Example Vendor. All rights reserved.")
public
interface AdapterStartInfo extends AdapterBasicInfo, StartInfo, ExecutionContext
{
}
