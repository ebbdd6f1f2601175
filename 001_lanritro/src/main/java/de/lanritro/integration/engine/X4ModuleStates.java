/*
 * Integer outcome codes for X4 module runs: 1 and 0 for success with and without a result,
 * negative values for errors and licence denial, and 997 to 999 for terminated, stopped or skipped
 * runs.
 */
package de.lanritro.integration.engine;

import de.lanritro.Copyright;

/**
 * Enthält alle notwenigen Konstanten für die Status der X4 Module.
 * 
 * 
 *
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public interface X4ModuleStates {
	
	public final static int EXECUTION_OK = 1;
	public final static int EXECUTION_OK_WITH_NO_RESULT = 0;
	public final static int EXECUTION_ERROR = -1;
	public final static int NOT_EXECUTED_ERROR = -999;
	public final static int EXECUTION_DENIED_BY_LICENSE = -998;
	public final static int SKIPED_BY_CONDITION = 999;
	public final static int EXECUTION_STOPPED = 998;
	public final static int EXECUTION_TERMINATED = 997;
}
