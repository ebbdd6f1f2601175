package de.lanritro.x4.server.shared.template.rest;

import de.lanritro.x4.server.shared.template.model.ProjectTemplateIndex;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The root element name drops the "Response" suffix of the class name.
 */
@XmlRootElement(name = "ValidImportProjectTemplate")
@XmlAccessorType(XmlAccessType.FIELD)
/**
 * Class for response for the request from ValidImportProjectTemplate.
 */
public class ValidImportProjectTemplateResponse {

	/**
	 * With field access and no annotations, these three fields are marshaled as child elements
	 * named after the fields.
	 */
	private boolean validGUID;
	private boolean presentTemplate;
	/**
	 * May be null, in which case no templateIndex element is written.
	 */
	private ProjectTemplateIndex templateIndex;
	
	/**
	 * JAXB needs this no-argument constructor; it leaves both flags false and the index null.
	 */
	public ValidImportProjectTemplateResponse(){
		
	}
	
	/**
	 * Constructor for the class.
	 * @param isvalidGUID the GUID is valid.
	 * @param ispresentTemplate the template already present.
	 * @param templateIndex the index of the template.
	 */
	public ValidImportProjectTemplateResponse(boolean isvalidGUID,boolean ispresentTemplate,ProjectTemplateIndex templateIndex){
		this.validGUID = isvalidGUID;
		this.presentTemplate = ispresentTemplate;
		this.templateIndex = templateIndex;
	}

	/**
	 * @return the validGUID
	 */
	public boolean isValidGUID() {
		return validGUID;
	}

	/**
	 * @param validGUID the validGUID to set
	 */
	public void setValidGUID(boolean validGUID) {
		this.validGUID = validGUID;
	}

	/**
	 * @return the presentTemplate
	 */
	public boolean isPresentTemplate() {
		return presentTemplate;
	}

	/**
	 * @param presentTemplate the presentTemplate to set
	 */
	public void setPresentTemplate(boolean presentTemplate) {
		this.presentTemplate = presentTemplate;
	}

	/**
	 * @return the templateIndex
	 */
	public ProjectTemplateIndex getTemplateIndex() {
		return templateIndex;
	}

	/**
	 * @param templateIndex the templateIndex to set
	 */
	public void setTemplateIndex(ProjectTemplateIndex templateIndex) {
		this.templateIndex = templateIndex;
	}
	

}
