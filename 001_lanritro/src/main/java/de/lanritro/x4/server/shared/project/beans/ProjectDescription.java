/*
 * JAXB-mapped description of one project: a UUID, a version string, a timestamp and a single
 * project bean whose XML element name selects its concrete class. The typed getters and
 * getProjectType all go through getProjectByType, which tests the one project field against a
 * class. getProjectProperties dispatches on that type to copy a few settings into a
 * ProjectProperties. findRepositoryPath searches the project's sorted path set for a path, or for
 * the ancestor of a stored descendant, and identity rests on the UUID string alone.
 */
package de.lanritro.x4.server.shared.project.beans;

import java.util.NavigableSet;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "projectDescription")
@XmlAccessorType(XmlAccessType.FIELD)
public class ProjectDescription {
	@XmlElement(name = "UUID")
	private String uuid = UUID.randomUUID().toString();

	@XmlElement(name = "Version")
	private String version = Version.getCurrentVersion().toVersionString();

	@XmlElement(name = "Timestamp")
	private String timestamp;
	
	
	/**
	 * On marshalling the element name follows the runtime class of project, and on unmarshalling
	 * the name picks the class, so a project class must appear in this list to round-trip.
	 */
	@XmlElements({
	    @XmlElement( name = "WebApp", type = WebAppProject.class),
	    @XmlElement( name = "ESB", type = ESBProject.class),
	    @XmlElement( name = "BPM", type = BPMProject.class),
	    @XmlElement( name = "Adapter", type = AdapterProject.class),
	    @XmlElement( name = "Test", type = TestProject.class),
	    @XmlElement( name = "Portal", type = WebPortalProject.class),
	    @XmlElement( name = "LegacyBPM", type = LegacyBPMProject.class),
	    @XmlElement( name = "LegacyESB", type = LegacyESBProject.class)	    
	})
	private BaseProject project;

	
	public Optional<ProjectDescriptionPath> findRepositoryPath(ProjectDescriptionPath path) {
		return findOriginalProjectDesprictionPath(path);
	}
	
	
	
	/**
	 * Each typed getter returns null rather than an Optional when the project is unset or of
	 * another class.
	 */
	public WebAppProject getWebAppProject(){
		return getProjectByType(WebAppProject.class).orElse(null);
	}
	
	public ESBProject getESBProject(){
		return getProjectByType(ESBProject.class).orElse(null);
	}
	
	public BPMProject getBPMProject() {
		return getProjectByType(BPMProject.class).orElse(null);
	}

	public AdapterProject getAdapterProject() {
		return getProjectByType(AdapterProject.class).orElse(null);
	}
	
	public TestProject getTestProject() {
		return getProjectByType(TestProject.class).orElse(null);
	}
	
	public WebPortalProject getPortalProject() {
		return getProjectByType(WebPortalProject.class).orElse(null);
	}
	
	public LegacyBPMProject getLegacyBpmProject() {
		return getProjectByType(LegacyBPMProject.class).orElse(null);
	}
	
	public LegacyESBProject getLegacyEsbProject() {
		return getProjectByType(LegacyESBProject.class).orElse(null);
	}
	
	
	/**
	 * isInstance is false for null, so an unset project yields an empty Optional instead of an
	 * exception.
	 */
	private <T> Optional<T> getProjectByType(Class<T> clazz) {
		return clazz.isInstance(this.project) ?
				Optional.of(project).map(clazz::cast) :
				Optional.empty();		
	}
	
	
	
	/**
	 * Returns the type of the first getter that yields non-null; with no project, or one outside
	 * the eight listed classes, it throws IllegalStateException, which getProjectProperties passes
	 * on.
	 */
	public ProjectType getProjectType(){
		if (getESBProject() != null) return ProjectType.ESB;
		if (getWebAppProject() != null) return ProjectType.WEBAPP;
		if (getBPMProject() != null) return ProjectType.BPM;
		if (getAdapterProject() != null) return ProjectType.ADAPTER;
		if (getTestProject() != null) return ProjectType.TEST;
		if (getPortalProject() != null) return ProjectType.PORTAL;
		if (getLegacyBpmProject()!= null) return ProjectType.LEGACY_BPM;
		if (getLegacyEsbProject() != null) return ProjectType.LEGACY_ESB;
		
		throw new IllegalStateException("Unknown project type.");
	}

	public UUID getUuid() {
		// Parses the stored string on each call, so a malformed UUID read from XML makes
		// UUID.fromString throw IllegalArgumentException here.
		return UUID.fromString(uuid);
	}
	
	public void setUuid(UUID uuid){
		this.uuid = uuid.toString();
	}
	

	public String getVersion() {
		return version;
	}

	
	public void setVersion(String version) {
		this.version = version;
	}


	public void setProject(BaseProject project) {
		this.project = project;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}


	public BaseProject getProject() {
		return this.project;
	}


	/**
	 * Requires a project to be set, since getProject() is dereferenced directly.
	 */
	public Set<ProjectDescriptionPath> getProjectPaths() {
		return getProject().getPaths();
	}



	/**
	 * Hashes only the UUID, matching equals, so two descriptions with the same UUID but different
	 * projects are equal.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((uuid == null) ? 0 : uuid.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ProjectDescription other = (ProjectDescription) obj;
		if (uuid == null) {
			if (other.uuid != null)
				return false;
		} else if (!uuid.equals(other.uuid))
			return false;
		return true;
	}
	
	/**
	 * Returns searchPath unchanged when its path string is null. Otherwise the result is the
	 * stored entry equal to searchPath or, when only descendants are stored, the ancestor of the
	 * first descendant whose segments equal searchPath ignoring case, rebuilt by getParent with
	 * its folder flag and real path; with neither it is empty.
	 */
	private Optional<ProjectDescriptionPath> findOriginalProjectDesprictionPath(ProjectDescriptionPath searchPath) {
		if ((searchPath.getPath() == null)) return Optional.of(searchPath);
		
		NavigableSet<ProjectDescriptionPath> paths = this.getProject().getPaths();
		
		// searchPath itself, or else its first stored descendant. Siblings such as "data.xml" can
		// sort between "data" and "data/x.xml", so the range up to the bound past the last
		// descendant is filtered.
		ProjectDescriptionPath sameOrPotentialMatch = paths.subSet(searchPath, true,
				new ProjectDescriptionPath(searchPath.getPath() + "_END_OF_SEARCH_SCOPE"), false)
			.stream().filter(e -> e.startsWith(searchPath)).findFirst().orElse(null);

		if (searchPath.equals(sameOrPotentialMatch)) return Optional.of(sameOrPotentialMatch);
		if (sameOrPotentialMatch == null) return Optional.empty();		
		

		// Example: searching "data" with only "data/x.xml" stored, getParent on "data/x.xml" gives
		// "data", which equals searchPath and is returned.
		if (sameOrPotentialMatch.startsWith(searchPath)){
			Optional<ProjectDescriptionPath> parent = sameOrPotentialMatch.getParent();
			while (parent.isPresent()){
				if (searchPath.equals(parent.get()))return parent; 
				parent = parent.get().getParent();
			}
		}
		
		return Optional.empty();
	}
	
	

	/**
	 * PORTAL copies baseUrl and webResources, ESB and BPM copy disableWebService, and every other
	 * type returns an empty ProjectProperties.
	 */
	public ProjectProperties getProjectProperties(){
		ProjectProperties result = new ProjectProperties();
		
		switch (getProjectType()){
		case PORTAL:
			WebPortalProject webPortalProject = getPortalProject();
			result.setProperty("baseUrl", webPortalProject.getBaseUrl());
			result.setProperty("webResources", webPortalProject.getWebResources());
			break;
		case ESB:
			result.setProperty("disableWebService", getESBProject().getDisableWebService());
			break;
		case BPM:
			result.setProperty("disableWebService", getBPMProject().getDisableWebService());
			break;
		
		default:
			break;
		}
		return result;
	}
	
	
}
