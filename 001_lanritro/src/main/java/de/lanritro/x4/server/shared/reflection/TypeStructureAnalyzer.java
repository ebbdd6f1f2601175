/*
 * Pairs each instance field of a class and its superclasses with a public setter and getter found
 * by name, and hands every triple to a factory that builds the result type. Accessors are looked
 * up among public methods, inherited ones included, while fields come from declared fields along
 * the superclass chain up to, but not including, Object.
 */
package de.lanritro.x4.server.shared.reflection;

import com.google.common.collect.Lists;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class TypeStructureAnalyzer<T> {
	private final TypeStructureResultFactory<T> factory;

	public TypeStructureAnalyzer(TypeStructureResultFactory<T> factory) {
		this.factory = factory;
	}

	public List<T> analyze(Class<?> type) {
		Map<String, Method> setter = getSetterOf(type);

		Map<String, Method> getter = getGetterOf(type);

		Map<String, Field> fields = getFieldsOf(type);
		
		List<T> ret = new ArrayList<T>();
		
		for (Map.Entry<String, Field> field : fields.entrySet()) {
			// The field name is capitalised to build accessor names: field active looks for
			// setActive, then getActive, then isActive; a missing setter is passed on as null.
			String capitalize = StringUtils.capitalize(field.getKey());
			
			T value = factory.createTypeStructureResult(
					setter.get("set" + capitalize), 
					findGetter(getter, capitalize), 
					field.getValue());
			
			ret.add(value);
		}
		return ret;
	}

	private Map<String, Method> getSetterOf(Class<?> type) {
		return getMethodsByName(type, "set");
	}

	private Map<String, Method> getGetterOf(Class<?> type) {
		Map<String, Method> methodsByName = getMethodsByName(type, "get");
		methodsByName.putAll(getMethodsByName(type, "is"));
		
		methodsByName.keySet().removeIf(this::ignoredGetter);
		return methodsByName;
	}

	private Map<String, Field> getFieldsOf(Class<?> type) {
		// toMap throws IllegalStateException when a subclass and a superclass declare fields of
		// the same name.
		return getTypeHierachyOf(type)
				.stream()
				.flatMap(c -> Arrays.stream(c.getDeclaredFields()))
				.filter( e -> !Modifier.isStatic(e.getModifiers()))
				// fields starting with $ like $handler (e.g. JavassistProxy)
				.filter( f -> !f.getName().startsWith("$"))
				.collect(Collectors.toMap(Field::getName, Function.identity()));
	}

	private Method findGetter(Map<String, Method> getter, String capitalize) {
		// The get form wins over the is form when both exist.
		return getter.getOrDefault("get" + capitalize, getter.get("is" + capitalize));
	}

	/**
	 * Overloads that share a name, such as two setValue methods, make toMap throw
	 * IllegalStateException; only methods that are both bridge and synthetic are dropped.
	 */
	private Map<String, Method> getMethodsByName(Class<?> type, String prefix) {
		return Arrays.stream(type.getMethods()).filter(e -> e.getName().startsWith(prefix))
				.filter(e -> !e.isBridge() || !e.isSynthetic())
				.filter( e -> !Modifier.isStatic(e.getModifiers()))
				.collect(Collectors.toMap(Method::getName, Function.identity()));
	}

	private boolean ignoredGetter(String sourcePropertyGetterName) {
		// do not copy the class property
		return sourcePropertyGetterName.equals("getClass");
	}
	
	private List<Class<?>> getTypeHierachyOf(Class<?> type) {
		List<Class<?>> types = Lists.newArrayList(type);
		
		Class<?> superType = type.getSuperclass();
		
		while ( (superType != null) && (superType != Object.class))  {
			types.add(superType);
			superType = superType.getSuperclass();
		}
		
		return types;
	}
}
