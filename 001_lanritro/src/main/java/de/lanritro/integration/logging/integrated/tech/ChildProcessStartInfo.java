/*
 * Start view of a child-process run, adding whether it runs synchronously.
 */
package de.lanritro.integration.logging.integrated.tech;

import de.lanritro.Copyright;

@Copyright ("Copyright by Example Vendor. All rights reserved.")
public
interface ChildProcessStartInfo extends ChildProcessBasicInfo, StartInfo
{
    boolean isSynchron();
}
