/*
 * Reports workflow actions whose referenced file is blank or absent from the repository. validate
 * collects the actions that carry any of the typeNames parameters, plus every transition. It then
 * checks each action's path against the list returned by the supplier given to the constructor. A
 * missing file is an ERROR when a transition connects the action and only a WARNING when none
 * does. Message text comes from the getDescription override through the inherited createProblem.
 */
package de.lanritro.x4.server.shared.problem.validators;

import de.lanritro.x4.server.shared.problem.rest.beans.ProblemDescription;
import de.lanritro.x4.server.shared.problem.validators.beans.Action;
import de.lanritro.x4.server.shared.problem.validators.beans.Transition;
import de.lanritro.x4.server.shared.problem.validators.interfaces.XmlDocumentBasedValidator;
import de.lanritro.x4.server.shared.project.beans.FileType;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.StringJoiner;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class MissingFilesValidator extends ProcessValidator implements XmlDocumentBasedValidator {


    /**
     * Parameter names that hold a file reference. The list drives both the XPath filter and the
     * path lookup, so changing it changes both together.
     */
    private static List<String> typeNames = Arrays.asList("file_name", "adapter", "workflow", "XSL", "report");

    /**
     * Called once for every non-blank path not starting with emptyxml:, so its result is not
     * cached here.
     */
    private Supplier<List<String>> pathsProviderMethod;

    public MissingFilesValidator(Supplier<List<String>> pathsProviderMethod) {
        this.pathsProviderMethod = pathsProviderMethod;
    }

    @Override
    public Set<ProblemDescription> validate(final Document objectToValidate) {
        return validateXml(objectToValidate.getDocumentElement());
    }

    @Override
    public boolean handlesFileType(final FileType fileType) {
        return FileType.wrf == fileType;
    }

    @Override
    protected String getDescription(Action action) {
        return String.format("%s \"%s\" is missing in the repository.",
                action.getName(), removeNewLineFromLabel(action.getLabel()));
    }

    private Set<ProblemDescription> validateXml(final Element rootElement) {
        List<Element> actionElements = xmlTools.convertToListNodes(xmlTools.selectNodes(getXPathExpression(), rootElement))
                .stream()
                .map(Element.class::cast)
                .collect(Collectors.toList());

        List<Element> transitionElements = xmlTools.convertToListNodes(xmlTools.selectNodes("/Workflow/Transitions/Transition", rootElement))
                .stream()
                .map(Element.class::cast)
                .collect(Collectors.toList());

        return validatePathActions(
                actionElements.stream().map(this::createAction).collect(Collectors.toList()),
                transitionElements.stream().map(this::createTransition).collect(Collectors.toList())
        );
    }

    private String getXPathExpression() {
        // With the five names this builds
        // /Workflow/Actions/Action[Parameters/Parameter[name='file_name' or name='adapter' or
        // name='workflow' or name='XSL' or name='report']].
        StringJoiner xpathExpressionStringJoiner = new StringJoiner(" or ", "/Workflow/Actions/Action[Parameters/Parameter[", "]]");
        typeNames.stream().forEach(e -> xpathExpressionStringJoiner.add("name='" + e + "'"));
        return xpathExpressionStringJoiner.toString();
    }

    private Set<ProblemDescription> validatePathActions(final List<Action> actions, final List<Transition> connections) {
        Set<ProblemDescription> problems = new HashSet<>();
        for (Action action : actions) {
            // If several of the listed parameters are present, findAny may return any of them.
            // With none present the path is "", which counts as missing.
            String path = getParameterValue(action, typeNames).orElse("");

            if (isMissingFile(path)) {
                addProblem(connections, problems, action);
            }
        }
        return problems;
    }

    private void addProblem(List<Transition> connections, Set<ProblemDescription> problems, Action action) {
        // An action linked by a transition gets an ERROR, and an action with no link only a
        // WARNING.
        if (actionIsInWorkflow(action, connections)) {
            problems.add(createProblem(action, ProblemDescription.Type.ERROR));
        } else {
            problems.add(createProblem(action, ProblemDescription.Type.WARNING));
        }
    }

    private boolean actionIsInWorkflow(Action action, List<Transition> connections) {
        // An action counts as linked if its id equals the From or To end of any transition.
        return connections.stream()
                .anyMatch(connection -> connection.getFromAction().equals(action.getID())
                        || connection.getToAction().equals(action.getID()));
    }

    private boolean isMissingFile(String path) {
        if (!StringUtils.isBlank(path)) {
            // Paths starting with emptyxml: are never reported. Any other non-blank path must
            // exactly equal one of the supplied repository paths, with no normalisation.
            if (isLog4jOrBamLogAdapter(path)) {
                return false;
            }
            return pathsProviderMethod.get().stream().noneMatch((p) -> p.equals(path));
        } else {
            // Blank or whitespace-only paths are always treated as missing.
            return true;
        }
    }

    private Transition createTransition(Element transitionElement) {
        // A transition without a From or To child gets "" for that end.
        String fromAction = xmlTools.selectOneElement("From", transitionElement)
                .map(this::getActionFromTransitionElement)
                .orElse("");

        String toAction = xmlTools.selectOneElement("To", transitionElement)
                .map(this::getActionFromTransitionElement)
                .orElse("");

        return new Transition(fromAction, toAction);
    }

    private String getActionFromTransitionElement(Element element) {
        return element.getAttribute("action");
    }

    private boolean isLog4jOrBamLogAdapter(String pathToCheck) {
        return pathToCheck.startsWith("emptyxml:");
    }
}
