/*
 * Exercises the adapter property beans and the wildcard name filter. One test marshals a response
 * and three typed properties to XML with JAXB and reads them back, checking that typed defaults
 * and the required flag come through. Another checks the unset defaults, an enum with no values,
 * and a non-numeric default that fails only when it is read as a number.
 */
package de.lanritro.x4.server.shared.adapters;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.lanritro.x4.server.shared.adapters.beans.BooleanProperty;
import de.lanritro.x4.server.shared.adapters.beans.EnumProperty;
import de.lanritro.x4.server.shared.adapters.beans.NumberProperty;
import de.lanritro.x4.server.shared.adapters.rest.AdaptersResponse;
import de.lanritro.x4.server.shared.adapters.rest.beans.AdapterDefinition;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import org.junit.jupiter.api.Test;

class AdapterPropertiesTest {

	@Test
	void wildcardFilter() {
		WildCardFilter filter = new WildCardFilter();
		assertTrue(filter.isIncludedInFilter("FileSystemBulk", "File*"));
		// A null pattern matches any name.
		assertTrue(filter.isIncludedInFilter("FileSystemBulk", null));
		assertFalse(filter.isIncludedInFilter("Mail", "File*"));
		// An empty name with an empty pattern, and a null name with a lone star, are both
		// excluded.
		assertFalse(filter.isIncludedInFilter("", ""));
		assertFalse(filter.isIncludedInFilter(null, "*"));
	}

	@Test
	void typedDefaultsSurviveTheResponseXml() throws Exception {
		BooleanProperty flag = new BooleanProperty();
		flag.setDefaultValue(true);
		flag.setRequired(true);
		NumberProperty number = new NumberProperty();
		number.setDefaultValue(5.0);
		EnumProperty choice = new EnumProperty();
		choice.setDefaultValue("B");
		AdaptersResponse response = new AdaptersResponse(List.of(new AdapterDefinition()));

		// A single context built from the response class also round-trips the standalone property
		// beans, so the test relies on those classes being known to this context.
		JAXBContext context = JAXBContext.newInstance(AdaptersResponse.class);
		// The adapter lists are compared with equals, so AdapterDefinition's own equality decides
		// this check.
		assertEquals(response.getAdapters(), roundTrip(context, response).getAdapters());
		BooleanProperty readFlag = roundTrip(context, flag);
		assertEquals(Boolean.TRUE, readFlag.getDefaultValue());
		assertTrue(readFlag.getRequired());
		assertEquals(5.0, roundTrip(context, number).getDefaultValue());
		assertEquals("B", roundTrip(context, choice).getDefaultValue());
	}

	@SuppressWarnings("unchecked")
	private static <T> T roundTrip(JAXBContext context, T bean) throws JAXBException {
		StringWriter xml = new StringWriter();
		context.createMarshaller().marshal(bean, xml);
		return (T) context.createUnmarshaller().unmarshal(new StringReader(xml.toString()));
	}

	@Test
	void emptyDefaultsAndBadNumbers() {
		BooleanProperty flag = new BooleanProperty();
		NumberProperty number = new NumberProperty();
		assertNull(flag.getDefaultValue());
		assertNull(number.getDefaultValue());
		assertFalse(flag.getRequired());
		flag.setDefaultValue(null);
		// A null default reads back as an empty string rather than null.
		assertEquals("", flag.getDefaultValueAsString());

		EnumProperty choice = new EnumProperty();
		// An enum property without values yields an empty array, not null.
		assertArrayEquals(new String[0], choice.getPossibleValuesNames());

		// The anonymous subclass's initializer stores the text five as the default, and the
		// failure appears only when getDefaultValue parses it, as a NumberFormatException.
		NumberProperty bad = new NumberProperty() {
			{
				setDefaultValueAsString("five");
			}
		};
		assertThrows(NumberFormatException.class, bad::getDefaultValue);
	}
}
