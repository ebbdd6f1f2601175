/*
 * Reports mandatory adapter properties that were left blank. validate queries the adapter document
 * for property elements marked optional='false' with an empty value attribute. It builds one ERROR
 * per match, naming the property and the adapter taken from the root element's iXname attribute.
 * Only file types for which isAdapter() returns true are handled.
 */
package de.lanritro.x4.server.shared.problem.validators;

import de.lanritro.x4.server.shared.problem.rest.beans.ProblemDescription;
import de.lanritro.x4.server.shared.problem.validators.interfaces.XmlDocumentBasedValidator;
import de.lanritro.x4.server.shared.project.beans.FileType;
import de.lanritro.x4.server.shared.xml.XmlTools;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class MissingAdapterRequiredParameterValidator implements XmlDocumentBasedValidator {

    private XmlTools xmlTools = new XmlTools();

    @Override
    public Set<ProblemDescription> validate(final Document objectToValidate) {
        return validateAdapter(objectToValidate.getDocumentElement());
    }

    @Override
    public boolean handlesFileType(final FileType fileType) {
        return fileType.isAdapter();
    }

    private Set<ProblemDescription> validateAdapter(final Element rootElement) {
        return getMissingRequiredParameters(rootElement).stream()
                .map(e -> createProblem(e, rootElement))
                .collect(Collectors.toSet());
    }

    private List<Element> getMissingRequiredParameters(Element rootElement) {
        return xmlTools.convertToListNodes(
                xmlTools.selectNodes("/adapter/properties/property[@optional = 'false' and @value = '']", rootElement)
                )
                .stream()
                .map(Element.class::cast)
                .collect(Collectors.toList());
    }

    private ProblemDescription createProblem(final Element propertyElement, final Element rootElement) {
        // DOM getAttribute returns an empty string for an absent attribute, so a missing name or
        // iXname appears as "" in the message.
        return new ProblemDescription(getDescription(propertyElement.getAttribute("name"), rootElement.getAttribute("iXname")),
                ProblemDescription.Type.ERROR);
    }

    private String getDescription(String parameterName, String adapterName) {
        return String.format("Mandatory parameter \"%s\" in adapter \"%s\" has no value assigned.",
                parameterName, adapterName);
    }

}
