/*
 * Reports workflow actions that use an adapter but leave its operation unset. validate selects the
 * actions that have an adapter parameter and turns each into an Action through the inherited
 * createAction. It then emits an ERROR for every one whose "action" parameter is absent or empty.
 * The message text reaches the inherited createProblem through the getDescription override.
 */
package de.lanritro.x4.server.shared.problem.validators;

import com.google.common.base.Strings;

import de.lanritro.x4.server.shared.problem.rest.beans.ProblemDescription;
import de.lanritro.x4.server.shared.problem.validators.beans.Action;
import de.lanritro.x4.server.shared.problem.validators.interfaces.XmlDocumentBasedValidator;
import de.lanritro.x4.server.shared.project.beans.FileType;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class MissingAdapterOperationValidator extends ProcessValidator implements XmlDocumentBasedValidator {

    @Override
    public Set<ProblemDescription> validate(Document objectToValidate) {
        return validateActions(getActions(objectToValidate.getDocumentElement()));
    }

    @Override
    public boolean handlesFileType(FileType fileType) {
        return FileType.wrf == fileType;
    }

    @Override
    protected String getDescription(Action action) {
        // For name Adapter, label "Read\nOrders" and id 7 this gives: The operation of Adapter
        // "Read Orders" with Action ID 7 is not set.
        return String.format("The operation of %s \"%s\" with Action ID %s is not set.",
                action.getName(), removeNewLineFromLabel(action.getLabel()), action.getID());
    }

    private List<Action> getActions(Element rootElement) {
        return getActionElementsFromXml(rootElement).stream()
                .map(Element.class::cast)
                .map(this::createAction)
                .collect(Collectors.toList());
    }


    private List<Node> getActionElementsFromXml(Element rootElement) {
        // Matches Action elements that have any Parameter whose name child has the text 'adapter'.
        // The path is absolute, so the document root must be Workflow for anything to match.
        return xmlTools.convertToListNodes(xmlTools.selectNodes("/Workflow/Actions/Action[Parameters/Parameter[name='adapter']]", rootElement));
    }

    private Set<ProblemDescription> validateActions(List<Action> actions) {
        return actions.stream()
                .filter(this::invalidAction)
                .map((a) -> createProblem(a, ProblemDescription.Type.ERROR))
                .collect(Collectors.toSet());
    }

    private boolean invalidAction(Action action) {
        // An absent "action" parameter gives null through orElse, and a missing value element
        // gives "". isNullOrEmpty treats both as unset.
        return Strings.isNullOrEmpty(getParameterValue(action, Arrays.asList("action")).orElse(null));
    }
}
