/*
 * Checks how TypeStructureRepository maps bean properties. It collects getter and setter pairs
 * across a class hierarchy, keys them by the PropertyMapping name where one is set, and reports
 * the Translatable marker and the element class of generic collections. Static fields are left
 * out, and types with a read-only property or a wildcard type argument are rejected.
 */
package de.lanritro.x4.server.shared.reflection;

import static org.junit.jupiter.api.Assertions.*;

import de.lanritro.x4.server.shared.webapp.Translatable;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class TypeStructureRepositoryTest {

	/**
	 * Carries a static field that must not appear, a renamed translatable property, and a boolean
	 * read through isActive.
	 */
	public static class Base {
		static String ignored;
		@Translatable
		@PropertyMapping("title")
		private String name;
		private boolean active;

		public String getName() { return name; }
		public void setName(String name) { this.name = name; }
		public boolean isActive() { return active; }
		public void setActive(boolean active) { this.active = active; }
	}

	public static class Child extends Base {
		/**
		 * The type argument List<String> is reported by its raw class, List.
		 */
		private List<List<String>> rows;

		public List<List<String>> getRows() { return rows; }
		public void setRows(List<List<String>> rows) { this.rows = rows; }
	}

	/**
	 * A getter without a setter, which makes the type unmappable.
	 */
	public static class ReadOnly {
		private String value;

		public String getValue() { return value; }
	}

	/**
	 * A property whose type argument is a wildcard, which is rejected.
	 */
	public static class Wildcard {
		private List<?> values;

		public List<?> getValues() { return values; }
		public void setValues(List<?> values) { this.values = values; }
	}

	@Test
	void propertiesOfTheWholeHierarchyByMappedName() throws Exception {
		// An instance is accepted in place of a class.
		Map<String, TypeProperty> properties = new TypeStructureRepository().getTypePropertiesOf(new Child());
		assertEquals(new HashSet<>(List.of("title", "active", "rows")), properties.keySet());
		TypeProperty title = properties.get("title");
		assertEquals("getName", title.getGetter().getName());
		assertTrue(title.isTranslatable() && !title.onlyModel());
		assertFalse(title.getGenericType().isPresent());
		assertEquals("isActive", properties.get("active").getGetter().getName());
		assertEquals(List.class, properties.get("rows").getGenericType().get());

		Child child = new Child();
		title.getSetter().invoke(child, "Demo");
		assertEquals("Demo", child.getName());
	}

	@Test
	void typesThatCannotBeMapped() {
		// String yields an empty map, while the two classes below raise IllegalArgumentException.
		assertTrue(new TypeStructureRepository().getTypePropertiesOf(String.class).isEmpty());
		assertThrows(IllegalArgumentException.class, () -> new TypeStructureRepository().getTypePropertiesOf(ReadOnly.class));
		assertThrows(IllegalArgumentException.class, () -> new TypeStructureRepository().getTypePropertiesOf(Wildcard.class));
	}
}
