/*
 * Scans the listed classpath packages for compiled top-level classes and keeps those annotated
 * @XmlRootElement. It checks that each one builds a JAXB context, and that each concrete one,
 * created through its no-argument constructor, is marshalled and unmarshalled back to the same
 * class. A second test reads a nested BusinessData document and checks that categories, groups and
 * features point back to the object that contains them. classNames feeds the first test by turning
 * each directory found for a package into class names through path arithmetic.
 */
package de.lanritro.x4.server.shared;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.lanritro.x4.server.shared.casemanagement.humantask.BusinessData;
import de.lanritro.x4.server.shared.casemanagement.humantask.TaskBusinessData;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.annotation.XmlRootElement;

import org.junit.jupiter.api.Test;

/**
 * The REST data beans of the core packages: each root bean builds its JAXB context and an empty
 * instance is written and read back.
 */
class RestBeansBindingTest {

	/**
	 * Slash-separated resource names rather than dotted package names, because classNames passes
	 * them straight to ClassLoader.getResources and also counts their segments to find the classes
	 * root.
	 */
	private static final String[] PACKAGES = { "de/lanritro/x4/core", "de/lanritro/x4/plugins", "de/lanritro/x4/auth",
			"de/lanritro/x4/server/shared/casemanagement", "de/lanritro/x4/server/shared/debug",
			"de/lanritro/x4/server/shared/license", "de/lanritro/x4/server/shared/log4j",
			"de/lanritro/x4/server/shared/perm", "de/lanritro/x4/server/shared/settings",
			"de/lanritro/x4/server/shared/template", "de/lanritro/x4/server/shared/adapters" };

	@Test
	void everyRootBeanBindsAndRoundTrips() throws Exception {
		List<Class<?>> roots = new ArrayList<>();
		for (String pkg : PACKAGES) {
			for (String name : classNames(pkg)) {
				Class<?> type = Class.forName(name);
				if (type.isAnnotationPresent(XmlRootElement.class)) {
					roots.add(type);
				}
			}
		}
		// A floor of more than 40 roots catches a scan that finds too few classes, for example
		// after a wrong package entry; the failure message lists what was found.
		assertTrue(roots.size() > 40, roots.toString());

		for (Class<?> type : roots) {
			// The context is built before the abstract check, so abstract roots must still bind
			// even though they are not instantiated for the round trip.
			JAXBContext context = JAXBContext.newInstance(type);
			if (Modifier.isAbstract(type.getModifiers())) {
				continue;
			}
			StringWriter xml = new StringWriter();
			// Each concrete root needs a no-argument constructor that can be called from this
			// package; the new, unpopulated instance is marshalled as it is.
			context.createMarshaller().marshal(type.getDeclaredConstructor().newInstance(), xml);
			Object read = context.createUnmarshaller().unmarshal(new StringReader(xml.toString()));
			// Only the class of the object read back is compared, not its contents; the XML is
			// shown on failure.
			assertEquals(type, read.getClass(), xml.toString());
		}
	}

	@Test
	void taskBusinessDataReadFromXmlKnowsItsParents() throws Exception {
		// The XML carries no parent references, so the assertions below pass only if reading sets
		// each child's parent to the object that contains it.
		BusinessData data = (BusinessData) JAXBContext.newInstance(BusinessData.class).createUnmarshaller().unmarshal(new StringReader(
				"<BusinessData><Categories><TaskCategory><Groups><TaskGroup><Features><TaskFeature refId='f'/></Features>"
						+ "</TaskGroup></Groups></TaskCategory></Categories></BusinessData>"));
		// This is category 0 and its group 0; group.getChildren().get(0) is then the feature with
		// refId f.
		TaskBusinessData group = data.getCategories().get(0).getChildren().get(0);
		assertSame(data.getCategories().get(0), group.getParent());
		assertSame(group, group.getChildren().get(0).getParent());
	}

	private static List<String> classNames(String pkg) throws URISyntaxException, IOException {
		List<String> names = new ArrayList<>();
		// getResources returns every classpath location that holds the package, such as separate
		// main and test output directories, so one package can add names from several roots; each
		// URL must be convertible to a Path.
		for (URL url : Collections.list(RestBeansBindingTest.class.getClassLoader().getResources(pkg))) {
			Path root = Paths.get(url.toURI());
			// Removes the package's segment count from the end of the resource directory to reach
			// the classes root: for .../classes/de/lanritro/x4/core, 5 segments are dropped and
			// .../classes is left. getRoot is added back because subpath returns a relative path.
			Path classes = root.getRoot().resolve(root.subpath(0, root.getNameCount() - Paths.get(pkg).getNameCount()));
			try (Stream<Path> files = Files.walk(root)) {
				// Relativizing turns a file into its package path, so
				// .../classes/de/lanritro/x4/core/Foo.class becomes de.lanritro.x4.core.Foo after
				// the 6 characters of .class are cut. Names with $ (nested classes) and
				// directories are filtered out.
				files.map(f -> classes.relativize(f).toString()).filter(f -> f.endsWith(".class") && !f.contains("$"))
						.map(f -> f.substring(0, f.length() - 6).replace('/', '.')).forEach(names::add);
			}
		}
		return names;
	}
}
