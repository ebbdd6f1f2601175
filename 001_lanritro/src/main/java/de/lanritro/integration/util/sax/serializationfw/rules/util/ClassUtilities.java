package de.lanritro.integration.util.sax.serializationfw.rules.util;

import java.util.ArrayList;
import java.util.List;

public class ClassUtilities {


	/*
	 * Returns true if potSubClass extends or implements superClass, directly
	 * or indirectly. False if not.
	 * @param potSubClass the sub class to check
	 * @param superClass the super class to check
	 * @return true if potSubClass extends or implements superClass. False if not.
	 */
	public static boolean isSubClass(final Class<?> potSubClass, final Class<?> superClass) {
		// The list collects every ancestor type, including interfaces and Object, but never
		// potSubClass itself, so a class is not its own subclass here.
		List<Class<?>> l = new ArrayList<>();
		getSuperClasses(potSubClass, l);
		return l.contains(superClass);
	}

	/*
	 * Adds all superclasses and interfaces of class cl to lst.
	 * @param cl the class for which superclasses should be found
	 * @param lst a list to add the classes
	 */
	public static void getSuperClasses(final Class<?> cl, final List<Class<?>> lst) {
		Class<?> superClass = cl.getSuperclass();
		if (superClass != null) {
			if (!lst.contains(superClass)) {
				lst.add(superClass);
			}
			getSuperClasses(superClass, lst);
		}
		// Interfaces are recursed into only when newly added, which keeps shared super-interfaces
		// from being walked twice; superclasses recurse regardless, since a class chain has no
		// repeats.
		for (Class<?> interfaceclass : cl.getInterfaces()) {
			if (!lst.contains(interfaceclass)) {
				lst.add(interfaceclass);
				getSuperClasses(interfaceclass, lst);
			}
		}
	}
}
