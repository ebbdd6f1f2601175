/*
 * Describes one bean property found by reflection: its setter, getter and field, the field's first
 * generic type argument, its annotations and the name it is published under. The constructor
 * derives all of these once; the flag methods read annotations or the field type on each call.
 */
package de.lanritro.x4.server.shared.reflection;

import com.google.common.base.Preconditions;
import com.google.common.collect.Sets;

import de.lanritro.x4.server.shared.webapp.OnlyModel;
import de.lanritro.x4.server.shared.webapp.Translatable;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;
import java.util.Set;

import javassist.util.proxy.MethodHandler;

public class TypeProperty {
	private final Method setter;
	private final Method getter;
	private final Field field;
	private final Set<Annotation> fieldAnnotations;
	private final Class<?> genericType;
	private final String propertyName;

	public TypeProperty(Method setter, Method getter, Field field) {
		// Both accessors are required; the message reads the field eagerly, so field must be
		// non-null even when the check passes.
		Preconditions.checkArgument(setter != null, "setter is mandatory for field "+field.getName()+" in type "+field.getDeclaringClass());
		Preconditions.checkArgument(getter != null, "getter is mandatory for field "+field.getName()+" in type "+field.getDeclaringClass());
		
		this.setter = setter;
		this.getter = getter;
		this.field = field;
		
		// Only the first type argument is kept: List<String> yields String and List<Map<K,V>>
		// yields Map, while a wildcard or type variable is rejected.
		if ( field.getGenericType() instanceof ParameterizedType) {
			ParameterizedType paramType = (ParameterizedType) field.getGenericType();
			Type type = paramType.getActualTypeArguments()[0];
			
			if ( type instanceof Class) {
				this.genericType = (Class<?>) type; 
			} else if (type instanceof ParameterizedType){
				this.genericType = (Class<?>) ((ParameterizedType)type).getRawType();
			} else {
				throw new IllegalArgumentException("generic type "+type+" is not handled. please handle me!");
			}
		} else {
			// Plain fields have no generic type, so getGenericType then returns an empty Optional.
			this.genericType = null;
		}
		
		fieldAnnotations = Sets.newHashSet(field.getAnnotations());
		
		// A PropertyMapping value overrides the field name, so maps keyed by property name use the
		// mapped name.
		if ( field.getAnnotation(PropertyMapping.class) != null ) {
			this.propertyName = field.getAnnotation(PropertyMapping.class).value();
		} else {
			this.propertyName = field.getName();
		}
	}
	
	public Method getSetter() {
		return setter;
	}

	public Method getGetter() {
		return getter;
	}

	public Field getField() {
		return field;
	}

	public Set<Annotation> getFieldAnnotations() {
		return fieldAnnotations;
	}

	public Optional<Class<?>> getGenericType() {
		return Optional.ofNullable(genericType);
	}
	
	public String getPropertyName() {
		return propertyName;
	}
	
	
	public boolean onlyModel() {
		return field.getAnnotation(OnlyModel.class) != null;
	}
	
	public boolean isTranslatable() {
		return field.getAnnotation(Translatable.class) != null;
	}
	
	/**
	 * True when the field's declared type is MethodHandler or a subtype of it.
	 */
	public boolean isProxyHandler() {
		return MethodHandler.class.isAssignableFrom(field.getType());
	}
	
	@Override
	public String toString() {
		return "TypeProperty: field="+field.getName()+" type="+field.getDeclaringClass();
	}
}
