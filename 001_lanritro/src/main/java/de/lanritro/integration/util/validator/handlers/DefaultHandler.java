/*
 * Builds validator messages by appending localized text to the incoming message. The text is
 * looked up by message id in a resource bundle and filled with the given parameters through
 * MessageFormat. Errors always get this text, info messages get it only after setDebug(true), and
 * warnings get it only for the id "warn_not_checked_new".
 */
package de.lanritro.integration.util.validator.handlers;

import de.lanritro.Copyright;
import de.lanritro.integration.logging.i18n.ResourceBundle;
import de.lanritro.integration.util.validator.ParamDefinition;

import java.text.MessageFormat;

import org.dom4j.Element;

@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class DefaultHandler implements MessageHandler {
    private static final ResourceBundle BUNDLE =
        ResourceBundle.getInstance("de/lanritro/integration/util/validator/default_messages");
    /**
     * Off by default, so infoMessage returns the message unchanged until setDebug(true) is called.
     */
    private boolean debug = false;

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public String errorMessage(String msgId, String message, Element group_context, ParamDefinition paramDef,
        Object[] params) {
        // The pattern's {0}, {1}, ... placeholders are filled from params in order; the context
        // element and parameter definition play no part.
        return message + MessageFormat.format(BUNDLE.getString(msgId), params);
    }

    public String infoMessage(String msgId, String message, Element group_context, ParamDefinition paramDef,
        Object[] params) {
        if (!debug) {
            return message;
        }

        return message + MessageFormat.format(BUNDLE.getString(msgId), params);
    }

    public String warnMessage(String msgId, String message, Element group_context, ParamDefinition paramDef,
        Object[] params) {
        String msg = message;

        // Every other warning id returns the message unchanged.
        if ("warn_not_checked_new".equals(msgId)) {
            msg = msg + MessageFormat.format(BUNDLE.getString("warn_not_checked_new"), params);
        }

        return msg;
    }
}
