/*
 * Shared base for workflow validators: it turns a DOM Action element into an Action bean and
 * builds problem descriptions from it. Subclasses select action elements by XPath, pass each to
 * createAction and read values with getParameterValue. They then call createProblem, which calls
 * back into their getDescription for the message text. removeNewLineFromLabel keeps multi-line
 * labels on one line in those messages.
 */
package de.lanritro.x4.server.shared.problem.validators;

import de.lanritro.x4.server.shared.problem.rest.beans.ProblemDescription;
import de.lanritro.x4.server.shared.problem.validators.beans.Action;
import de.lanritro.x4.server.shared.problem.validators.beans.Parameter;
import de.lanritro.x4.server.shared.xml.XmlTools;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class ProcessValidator {

    /**
     * XPath helper shared with every subclass; each validator instance creates its own.
     */
    protected XmlTools xmlTools = new XmlTools();

    protected abstract String getDescription(Action action);

    protected Action createAction(Element actionElement) {
        Action action = new Action();
        action.setID(actionElement.getAttribute("id"));
        // Name and Module default to "" when their child element is missing.
        action.setName(xmlTools.selectOneElement("Name", actionElement).map(Node::getTextContent).orElse(""));
        action.setModule(xmlTools.selectOneElement("Module", actionElement).map(Node::getTextContent).orElse(""));
        Optional<String> labelValue = xmlTools.selectOneElement("Label", actionElement).map(Node::getTextContent);
        // A Label child is used even if it is empty; only a missing Label falls back to the
        // parameter with id 1.
        if (labelValue.isPresent()) {
            action.setLabel(labelValue.get());
        } else {
            action.setLabel(getActionLabelNameFromParametersElement(actionElement));
        }

        List<Element> parameterList = xmlTools.convertToListNodes(xmlTools.selectNodes("Parameters/Parameter", actionElement)).stream()
                                                                   .map(Element.class::cast)
                                                                   .collect(Collectors.toList());

        for (Element parameter : parameterList) {
            String parameterName = xmlTools.selectOneElement("name", parameter).map(Node::getTextContent).orElse("");
            String parameterValue = xmlTools.selectOneElement("value", parameter).map(Node::getTextContent).orElse("");
            Parameter parameterAction = new Parameter(parameterName, parameterValue);
            // Parameters are keyed by their id attribute, not their name; lookups by name go
            // through getParameterValue.
            action.getParameters().put(parameter.getAttribute("id"), parameterAction);
        }

        return action;
    }

    protected String getActionLabelNameFromParametersElement(Element actionElement) {
        // If the action element does not contain a "Label" element, the action name is taken from the
        // path value of the Parameter with id=1
        Optional<String> firstParameterText = xmlTools.selectOneElement("Parameters/Parameter[@id='1']", actionElement).map(Node::getTextContent);
        if (firstParameterText.isPresent()) {
            String actionLabelValue = firstParameterText.get();
            // For the text " in/orders/data.xml " the result is "data.xml". With no slash,
            // lastIndexOf gives -1, so the whole text is kept, trimmed.
            return actionLabelValue.substring(actionLabelValue.lastIndexOf('/') + 1).trim();
        } else {
            return "";
        }
    }

    protected ProblemDescription createProblem(Action action, ProblemDescription.Type type) {
        return new ProblemDescription(getDescription(action), type);
    }

    protected String removeNewLineFromLabel(String label) {
        if (label != null) {
            // CRLF is tried first, so "a\r\nb" becomes "a b" with one space, not two.
            return label.replaceAll("\\r\\n|\\r|\\n", " ");
        } else {
            return "";
        }
    }

    protected Optional<String> getParameterValue(Action action, List<String> parameterNames) {
        // Names must match exactly. Because findAny runs over the map values, which value is
        // returned is not fixed when several parameters match.
        return action.getParameters().values().stream()
                .filter(p -> parameterNames.contains(p.getName()))
                .map(Parameter::getValue)
                .findAny();
    }

}
