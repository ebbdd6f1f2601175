/*
 * Reads project descriptions from XML with JAXB and checks the project type taken from the root's
 * child element, typed properties taken from its attributes, and repository path lookup, then
 * writes them out and reads them back. A second test round-trips a property set to show that key
 * order and value types survive.
 */
package de.lanritro.x4.server.shared.project.beans;

import static org.junit.jupiter.api.Assertions.*;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Optional;

import javax.xml.bind.JAXBContext;

import org.junit.jupiter.api.Test;

class ProjectDescriptionTest {

	/**
	 * An ESB description with one file path and one folder path.
	 */
	private static final String ESB = "<projectDescription><UUID>0b5c4f4e-6d1a-4c55-9a4e-2f0b0c1d2e3f</UUID>"
			+ "<Version>1.0.0</Version><ESB disableWebService=\"true\"><Path path=\"Processes/Main.wrf\"/>"
			+ "<Path path=\"Adapters\" folder=\"true\"/></ESB></projectDescription>";

	@SuppressWarnings("unchecked")
	static <T> T roundTrip(JAXBContext context, T object) throws Exception {
		StringWriter xml = new StringWriter();
		context.createMarshaller().marshal(object, xml);
		return (T) context.createUnmarshaller().unmarshal(new StringReader(xml.toString()));
	}

	@Test
	void descriptionIsReadAndWrittenWithItsProjectType() throws Exception {
		JAXBContext context = JAXBContext.newInstance(ProjectDescription.class);
		ProjectDescription description = (ProjectDescription) context.createUnmarshaller().unmarshal(new StringReader(ESB));
		assertEquals(ProjectType.ESB, description.getProjectType());
		assertEquals(Optional.of(true), description.getProjectProperties().getProperty("disableWebService"));
		// The folder is found through the file entry beneath it, and the result equals a
		// lower-case path, so case is not significant here.
		assertEquals(Optional.of(new ProjectDescriptionPath("processes")), description.findRepositoryPath(new ProjectDescriptionPath("Processes")));
		// A partial segment such as Proc does not match.
		assertEquals(Optional.empty(), description.findRepositoryPath(new ProjectDescriptionPath("Proc")));

		ProjectDescription copy = roundTrip(context, description);
		assertEquals(description, copy);
		assertEquals(description.getProject(), copy.getProject());
		// Paths come back sorted, Adapters before Processes/Main.wrf, and not in document order.
		assertEquals(Arrays.asList("Adapters", "Processes/Main.wrf"),
				Arrays.asList(copy.getProjectPaths().stream().map(ProjectDescriptionPath::getPath).toArray()));
		assertTrue(copy.getProject().getPaths().first().isFolder());
		// a sibling that sorts before the folder's first descendant does not hide the folder
		copy.getProject().getPaths().add(new ProjectDescriptionPath("Resources/data.xml"));
		// '.' sorts before '/', so Resources/data.xml lands between Resources/data and
		// Resources/data/x.xml in the sorted set.
		copy.getProject().getPaths().add(new ProjectDescriptionPath("Resources/data/x.xml"));
		assertEquals(Optional.of(new ProjectDescriptionPath("Resources/data")), copy.findRepositoryPath(new ProjectDescriptionPath("Resources/data")));

		ProjectDescription webApp = (ProjectDescription) context.createUnmarshaller().unmarshal(new StringReader(
				"<projectDescription><WebApp hasImprint=\"false\"/></projectDescription>"));
		// A WebApp child gives a WEBAPP project whose imprint flag comes from hasImprint, with no
		// project properties.
		assertEquals(ProjectType.WEBAPP, webApp.getProjectType());
		assertFalse(webApp.getWebAppProject().getImprint());
		assertTrue(webApp.getProjectProperties().getKeyList().isEmpty());
		// With no project child at all, the type cannot be decided and the getter throws.
		assertThrows(IllegalStateException.class, () -> new ProjectDescription().getProjectType());
	}

	@Test
	void propertiesKeepKeysOrderAndValueTypes() throws Exception {
		ProjectProperties properties = new ProjectProperties();
		properties.setProperty("baseUrl", "/X4/httpstarter/ReST/Demo/Resources");
		properties.setProperty("disableWebService", false);
		// Setting baseUrl a second time adds no key, and it stays first in the key list.
		properties.setProperty("baseUrl", "/other");
		ProjectProperties copy = roundTrip(JAXBContext.newInstance(ProjectProperties.class), properties);
		assertEquals(properties, copy);
		assertEquals(Arrays.asList("baseUrl", "disableWebService"), copy.getKeyList());
		// The boolean comes back as a Boolean, not as text.
		assertEquals(Optional.of(false), copy.getProperty("disableWebService"));
		// Key lookup is case-sensitive.
		assertEquals(Optional.empty(), copy.getProperty("BaseUrl"));
	}
}
