/*
 * Formats each validator message as one plain-text line: the severity ("Error: ", "Info: " or
 * "Warning: "), then the message, then a newline. The id, context, definition and parameters are
 * ignored.
 */
package de.lanritro.integration.util.validator.handlers;

import de.lanritro.Copyright;
import de.lanritro.integration.util.validator.ParamDefinition;

import org.dom4j.Element;

@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class PlainTextHandler implements MessageHandler {
    public String errorMessage(String msgId, String message, Element group_context, ParamDefinition paramDef,
        Object[] params) {
        return "Error: " + message + "\n";
    }

    public String infoMessage(String msgId, String message, Element group_context, ParamDefinition paramDef,
        Object[] params) {
        return "Info: " + message + "\n";
    }

    /**
     * Debug mode does not change this output, so the call does nothing.
     */
    public void setDebug(boolean debug) {
    }

    public String warnMessage(String msgId, String message, Element group_context, ParamDefinition paramDef,
        Object[] params) {
        return "Warning: " + message + "\n";
    }
}
