package de.lanritro.integration.util.validator.handlers;

import de.lanritro.Copyright;
import de.lanritro.integration.util.validator.ParamDefinition;

import org.dom4j.Element;

/**
 * This interface defines the functionality of
 * a {@link MessageHandler}.
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public interface MessageHandler {
	/**
	 * Sets the debug-mode on or off, depends 
	 * on the parameter.
	 * @param debug
	 */
	void setDebug(boolean debug);

	/**
	 * Returns a human-readable error message after the syntax
	 * of the handler has been applied.
	 * 
	 * @param msgId The id of the message.
	 * @param message The base error message.
	 * @param group_context The context element.
	 * @param paramDef The parametrization.
	 * @param params The parameters used.
	 * @return The error message.
	 */
	String errorMessage(String msgId, String message, Element group_context, ParamDefinition paramDef,
			Object[] params);

	/**
	 * Returns a human-readable warning message after the syntax
	 * of the handler has been applied.
	 * 
	 * @param msgId The id of the message.
	 * @param message The base warning message.
	 * @param group_context The context element.
	 * @param paramDef The parametrization.
	 * @param params The parameters used.
	 * @return The warning message.
	 */
	String warnMessage(String msgId, String message, Element group_context, ParamDefinition paramDef,
			Object[] params);

	/**
	 * Returns a human-readable information message after the syntax
	 * of the handler has been applied.
	 * 
	 * @param msgId The id of the message.
	 * @param message The base information message.
	 * @param group_context The context element.
	 * @param paramDef The parametrization.
	 * @param params The parameters used.
	 * @return The information message.
	 */
	String infoMessage(String msgId, String message, Element group_context,
			ParamDefinition paramDef, Object[] params);
}
