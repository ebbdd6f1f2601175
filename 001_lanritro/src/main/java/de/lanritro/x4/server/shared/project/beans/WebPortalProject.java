/*
 * JAXB-mapped web portal project that adds the project-relative folder of its binary web resources
 * and the base URL of the REST services for them. On a rename, handleProjectNameChange rewrites
 * the base URL only if it still equals the default built from the old name, so a custom URL
 * survives a rename.
 */
package de.lanritro.x4.server.shared.project.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public class WebPortalProject extends BaseProject {
	/**
	 * The asterisk placeholder is replaced by the project name to form the default base URL.
	 */
	private static final String DEFAULT_BASE_URL = "/X4/httpstarter/ReST/*/Resources";
	private static final String DEFAULT_BASE_URL_NAME_PLACEHOLDER = "*";

	@XmlAttribute(name="webResources")
	private String webResources;

	@XmlAttribute(name="baseUrl")
	private String baseUrl;


	/**
	 * @return Der relative Pfad innerhalb des Projekts, in dem die binären WebResources liegen
	 */
	public String getWebResources() {
		return webResources;
	}
	public void setWebResources(String webResources) {
		this.webResources = webResources;
	}

	/**
	 * @return ein String, der die Url der ReST-Services für die Webressourcen in diesem Projekt enthält
	 */
	public String getBaseUrl() {
		return baseUrl;
	}
	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	/**
	 * Example: renaming Shop to Store turns /X4/httpstarter/ReST/Shop/Resources into
	 * /X4/httpstarter/ReST/Store/Resources and returns true. Any other stored URL, including null,
	 * stays unchanged and false is returned.
	 */
	public boolean handleProjectNameChange(String previousName, String newName) {
		if(createDefaultBaseUrl(previousName).equals(getBaseUrl())) {
			setBaseUrl(createDefaultBaseUrl(newName));
			return true;
		}
		return false;
	}

	private String createDefaultBaseUrl(String projectName) {
		return DEFAULT_BASE_URL.replace(DEFAULT_BASE_URL_NAME_PLACEHOLDER, projectName);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((baseUrl == null) ? 0 : baseUrl.hashCode());
		result = prime * result + ((webResources == null) ? 0 : webResources.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if(this == obj)
			return true;
		if(!super.equals(obj))
			return false;
		if(getClass() != obj.getClass())
			return false;
		WebPortalProject other = (WebPortalProject)obj;
		if(baseUrl == null) {
			if(other.baseUrl != null)
				return false;
		}
		else if(!baseUrl.equals(other.baseUrl))
			return false;
		if(webResources == null) {
			if(other.webResources != null)
				return false;
		}
		else if(!webResources.equals(other.webResources))
			return false;
		return true;
	}
}
