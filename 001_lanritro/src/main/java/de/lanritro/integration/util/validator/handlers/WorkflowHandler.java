/*
 * Turns a validation error into an XML error element and appends it to the message built so far.
 * The element's attributes give the action id, the parameter name and the value. Its text is a
 * localized pattern from the workflow bundle, filled with the parameters and XML-escaped. Info and
 * warning messages pass through unchanged, and the debug flag has no effect.
 */
package de.lanritro.integration.util.validator.handlers;

import de.lanritro.Copyright;
import de.lanritro.integration.logging.i18n.ResourceBundle;
import de.lanritro.integration.util.XML10Support;
import de.lanritro.integration.util.validator.ParamDefinition;

import java.text.MessageFormat;

import org.dom4j.Element;

/**
 * This Class is used to return the responses (error-, information, warning-messages)
 * in the particular format demanded by a workflow-engine.
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class WorkflowHandler implements MessageHandler {
	private static final ResourceBundle BUNDLE = ResourceBundle.getInstance("de/lanritro/integration/util/validator/handlers/workflow_messages");

    /**
     * @see MessageHandler#errorMessage(String,String,Element,ParamDefinition,Object[])
     */
	public String errorMessage(String msgId, String message, Element group_context, ParamDefinition paramDef,
        Object[] params) {
        // Starts as the caller's array and is replaced only when a context element exists, so
        // params itself is never modified.
        Object[] myparams = params;

        if (group_context != null) {
            // append the Name and Label of the context element to the parameters
            myparams = new Object[params.length + 2];
            System.arraycopy(params, 0, myparams, 0, params.length);
            // selectSingleNode returns null when the child is missing, so Name and Label must both
            // exist or getText throws NullPointerException. For example, {"port", "abc",
            // "integer"} becomes {"port", "abc", "integer", Name, Label}, letting patterns use {3}
            // and {4}.
            myparams[params.length] = group_context.selectSingleNode("Name").getText();
            myparams[params.length + 1] = group_context.selectSingleNode("Label").getText();

            // params needs at least three entries here. With {"host", "", "not_empty"}, the id
            // becomes err_param_required and the array shrinks to {"host", Name, Label}.
            if ("err_value_type".equals(msgId) && ("not_empty").equals(params[2].toString())) { // failed not_empty check: report as missing required parameter
                myparams = new Object[3];
                myparams[0] = params[0];
                myparams[1] = group_context.selectSingleNode("Name").getText();
                myparams[2] = group_context.selectSingleNode("Label").getText();
                msgId = "err_param_required";
            }
        }

        // Each attribute string is either empty or starts with a space, so empty attributes simply
        // vanish from the tag.
        String actionID = "";
        String key = "";
        String value = "";

        // attributeValue returns null when there is no id attribute, and concatenation then writes
        // the text null.
        if (group_context != null)
            actionID = " actionID=\"" + group_context.attributeValue("id") + "\"";

        // For these ids, params[0] is taken as the parameter name. This includes an id already
        // rewritten to err_param_required above.
        if (("err_param_required").equals(msgId) || ("err_value_type").equals(msgId) ||
                ("err_match_constraints").equals(msgId) || ("err_dep_code").equals(msgId) ||
                ("err_dep_key_not_defined").equals(msgId) || ("err_dep_key_required").equals(msgId) ||
                ("err_dep_combination").equals(msgId) || ("err_not_accepted").equals(msgId) ||
                ("err_param_required").equals(msgId))
            key = " parameterName=\"" + XML10Support.escapeXml(String.valueOf(params[0])) + "\"";

        // params[1] is taken as the reported value and read from the original array, which matches
        // myparams at index 1 in every path that reaches here.
        if (("err_value_type").equals(msgId) || ("err_dep_combination").equals(msgId) ||
                ("err_not_accepted").equals(msgId))
            value = " parameterValue=\"" + XML10Support.escapeXml(String.valueOf(params[1])) + "\"";

        // Reached only when the not_empty rewrite did not happen. A non-empty value, including
        // null, selects the err_value_not_empty pattern, while an empty string keeps
        // err_value_type.
        if (("err_value_type").equals(msgId) && !"".equals(myparams[1])){
            msgId = "err_value_not_empty";
        }

        // Parameter attribute values and formatted text are XML-escaped; each error is indented by
        // two tabs and ends with a newline.
        return message + "\t\t<error " + actionID + key + value + ">" + XML10Support.escapeXml(MessageFormat.format(BUNDLE.getString(msgId), myparams)) + "</error>\n";
    }

    /**
     * @see MessageHandler#infoMessage(String,String,Element,ParamDefinition,Object[])
     */
	public String infoMessage(String msgId, String message, Element group_context, ParamDefinition paramDef,
        Object[] params) {
   		// Info messages add nothing to the workflow output; the message built so far is returned
   		// as is.
   		return message;
    }

    /**
     * @see MessageHandler#setDebug(boolean)
     */
	public void setDebug(boolean debug) {
    }

    /**
     * @see MessageHandler#warnMessage(String,String,Element,ParamDefinition,Object[])
     */
	public String warnMessage(String msgId, String message, Element group_context, ParamDefinition paramDef,
        Object[] params) {
        return message;
    }
}
