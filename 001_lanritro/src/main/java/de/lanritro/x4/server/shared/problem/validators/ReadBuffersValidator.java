/*
 * Warns about workflow actions that read a buffer. validate selects every Action that has both an
 * action=read parameter and a type=buffer parameter. It converts each with the inherited
 * createAction and emits one WARNING per action, with no further check after the XPath match. The
 * message names the document from the file_name parameter.
 */
package de.lanritro.x4.server.shared.problem.validators;

import de.lanritro.x4.server.shared.problem.rest.beans.ProblemDescription;
import de.lanritro.x4.server.shared.problem.validators.beans.Action;
import de.lanritro.x4.server.shared.problem.validators.interfaces.XmlDocumentBasedValidator;
import de.lanritro.x4.server.shared.project.beans.FileType;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ReadBuffersValidator extends ProcessValidator implements XmlDocumentBasedValidator {


    @Override
    public Set<ProblemDescription> validate(Document objectToValidate) {
        return createProblems(getActions(objectToValidate.getDocumentElement()));
    }

    @Override
    public boolean handlesFileType(FileType fileType) {
        return FileType.wrf == fileType;
    }

    @Override
    protected String getDescription(Action action) {
        return String.format("The document %s is a buffer in read mode.",
                getDocumentName(action));
    }

    private String getDocumentName(Action action) {
        Optional<String> parameterValue = getParameterValue(action, Arrays.asList("file_name"));
        if (parameterValue.isPresent()) {
            // Keeps the text after the last slash, so "buffers/in/order.xml" gives "order.xml".
            // Without a file_name parameter the name reads "empty".
            return parameterValue.get().substring(parameterValue.get().lastIndexOf("/") + 1);
        } else {
            return "empty";
        }
    }

    private List<Action> getActions(Element rootElement) {
        return getActionElementsFromXml(rootElement).stream()
                .map(Element.class::cast)
                .map(this::createAction)
                .collect(Collectors.toList());
    }

    private List<Node> getActionElementsFromXml(Element rootElement) {
        return xmlTools.convertToListNodes(xmlTools.selectNodes(
                "/Workflow/Actions/Action[Parameters/Parameter[name='action' and value='read'] " +
                        "and Parameters/Parameter[name='type' and value='buffer']]", rootElement));
    }

    private Set<ProblemDescription> createProblems(List<Action> actions) {
        return actions.stream()
                .map((a) -> createProblem(a, ProblemDescription.Type.WARNING))
                .collect(Collectors.toSet());
    }

}
