/*
 * Serializable holder of an adapter's result code, which starts as OK, plus a flag that any setter
 * switches on, so a caller can tell an untouched default OK from one set on purpose.
 */
package de.lanritro.integration.adapter.core;

import de.lanritro.Copyright;

import java.io.Serializable;

/**
 * Darstellung eines Status des Adapters.
 * 
 *
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class Status implements Serializable {
	private static final long serialVersionUID = -568655257635137675L;

	
	public static final int OK = 1;
	public static final int ERROR = -1;
	public static final int TIMEOUT_EXCEED = 0;
	
	private int status;
	private boolean hasBeenSet = false;
	
	public Status() { status = OK; }

	public boolean hasBeenSet() { return hasBeenSet; }
	
	public void setOk() {
		status = OK;
		hasBeenSet = true;
	}
	
	public void setError() {
		status = ERROR;
		hasBeenSet = true;
	}
	
	public void setTimeoutExceed() {
		status = TIMEOUT_EXCEED;
		hasBeenSet = true;
	}
	
	/**
	 * Accepts any int, not only the three constants; a value such as 5 makes isOk, isError and
	 * isTimeoutExceed all return false.
	 */
	public void setStatus(int stat) {
		status = stat;
		hasBeenSet = true;
	}

	public boolean isOk() { return status == OK; }
	
	public boolean isError() { return status == ERROR; }
	
	public boolean isTimeoutExceed() { return status == TIMEOUT_EXCEED; } 
	
	public int getStatus() { return status; }
}
