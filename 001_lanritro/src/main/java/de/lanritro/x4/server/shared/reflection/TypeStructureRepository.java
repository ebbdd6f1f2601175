/*
 * Maps property names to TypeProperty objects for a class, analysing the class anew on each call,
 * and calls a hook after each property is stored. Classes from java. packages yield an empty map,
 * and when two fields share a property name one entry replaces the other.
 */
package de.lanritro.x4.server.shared.reflection;

import java.util.HashMap;
import java.util.Map;

public class TypeStructureRepository {
	private final TypeStructureAnalyzer<TypeProperty> typeStructureAnalyzer = new TypeStructureAnalyzer<TypeProperty>(TypeProperty::new);
		
	public Map<String, TypeProperty> getTypePropertiesOf(Object instance) {
		return getTypePropertiesOf(instance.getClass());
	}

	public Map<String, TypeProperty> getTypePropertiesOf(Class<?> type) {
		Map<String, TypeProperty> ret = new HashMap<String, TypeProperty>();
		
		if ( !type.getPackage().getName().startsWith("java.") ) {
			for (TypeProperty typeProperty : typeStructureAnalyzer.analyze(type)) {
				ret.put(typeProperty.getPropertyName(), typeProperty);
				
				afterPropertyCreated(typeProperty);
			}
		}

		return ret;
	}

	protected void afterPropertyCreated(TypeProperty value) {
	}
}
