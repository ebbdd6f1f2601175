package de.lanritro.x4.server.shared.adapters;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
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

import org.junit.jupiter.api.Test;

class AdapterPropertiesTest {

	@Test
	void wildcardFilter() {
		WildCardFilter filter = new WildCardFilter();
		assertTrue(filter.isIncludedInFilter("FileSystemBulk", "File*"));
		assertTrue(filter.isIncludedInFilter("FileSystemBulk", null));
		assertFalse(filter.isIncludedInFilter("Mail", "File*"));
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
		AdapterDefinition adapter = new AdapterDefinition();
		adapter.setName("FileSystemBulk");
		adapter.getProperties().add(flag);
		adapter.getProperties().add(number);
		adapter.getProperties().add(choice);
		AdaptersResponse response = new AdaptersResponse(List.of(adapter));

		JAXBContext context = JAXBContext.newInstance(AdaptersResponse.class);
		StringWriter xml = new StringWriter();
		context.createMarshaller().marshal(response, xml);
		AdapterDefinition read = ((AdaptersResponse) context.createUnmarshaller()
				.unmarshal(new StringReader(xml.toString()))).getAdapters().get(0);

		assertEquals("FileSystemBulk", read.getName());
		BooleanProperty readFlag = assertInstanceOf(BooleanProperty.class, read.getProperties().get(0));
		assertEquals(Boolean.TRUE, readFlag.getDefaultValue());
		assertTrue(readFlag.getRequired());
		assertEquals(5.0, assertInstanceOf(NumberProperty.class, read.getProperties().get(1)).getDefaultValue());
		assertEquals("B", assertInstanceOf(EnumProperty.class, read.getProperties().get(2)).getDefaultValue());
	}

	@Test
	void emptyDefaultsAndBadNumbers() {
		BooleanProperty flag = new BooleanProperty();
		NumberProperty number = new NumberProperty();
		assertNull(flag.getDefaultValue());
		assertNull(number.getDefaultValue());
		assertFalse(flag.getRequired());
		flag.setDefaultValue(null);
		assertEquals("", flag.getDefaultValueAsString());

		EnumProperty choice = new EnumProperty();
		assertArrayEquals(new String[0], choice.getPossibleValuesNames());

		NumberProperty bad = new NumberProperty() {
			{
				setDefaultValueAsString("five");
			}
		};
		assertThrows(NumberFormatException.class, bad::getDefaultValue);
	}
}
