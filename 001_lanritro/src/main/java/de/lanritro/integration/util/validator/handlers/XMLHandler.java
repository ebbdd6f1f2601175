/*
 * Wraps each validator message in a tab-indented info, warning or error element followed by a
 * newline. The id, context, definition and parameters are ignored, and the message is inserted
 * without escaping.
 */
package de.lanritro.integration.util.validator.handlers;

import de.lanritro.Copyright;
import de.lanritro.integration.util.validator.ParamDefinition;

import org.dom4j.Element;

@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class XMLHandler implements MessageHandler {
    public String errorMessage(String msgId, String message, Element group_context, ParamDefinition paramDef,
        Object[] params) {
        return "\t<error>" + message + "</error>\n";
    }

    public String infoMessage(String msgId, String message, Element group_context, ParamDefinition paramDef,
        Object[] params) {
        return "\t<info>" + message + "</info>\n";
    }

    /**
     * Debug mode does not change the output.
     */
    public void setDebug(boolean debug) {
    }

    public String warnMessage(String msgId, String message, Element group_context, ParamDefinition paramDef,
        Object[] params) {
        return "\t<warning>" + message + "</warning>\n";
    }
}
