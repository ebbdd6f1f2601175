/*
 * Interface whose implementations judge a text through evaluate and report extend information.
 */
package de.lanritro.integration.util.validator;

import de.lanritro.Copyright;

@Copyright("Copyright by Sample Vendor. All rights reserved.")
public interface Type {
	public boolean evaluate(String text);
	public boolean isExtending();
	public String getExtend();
}
