package de.lanritro.integration.util.sax.digesterext;

import de.lanritro.Copyright;

import java.lang.reflect.Method;

import org.apache.commons.digester.Rule;
import org.xml.sax.Attributes;

/**
 * Pushes an {@link ArrayBuilder} and, at the end of the element, either passes
 * the built array to the named method of the parent object or pushes it.
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class ArrayBuilderRule extends Rule {

	/**
	 * The array will have his element of this class.
	 */
	private final String elementClass;
	private final String methodName;
		
	/**
	 * @param attrs
	 */
	public ArrayBuilderRule(Attributes attrs) {
		// fetch required values:
		this.elementClass = attrs.getValue("elementclass");
		this.methodName = attrs.getValue("methodname");
	}
	
	/**
	 * 
	 *
	 * @param namespace
	 * @param name
	 * @param attributes
	 * 
	 * @throws ClassNotFoundException
	 */
	public void begin(String namespace, String name, Attributes attributes) throws java.lang.ClassNotFoundException {
		// Checked at begin rather than in the constructor, so a rule lacking elementclass only
		// fails when its element is matched.
		if (this.elementClass == null) {
			throw new NullPointerException("ArrayBuilderRule.elementclass");
		}
		this.digester.push(new ArrayBuilder(this.elementClass));
		
	}
	
	/**
	 * Pops the array builder and hands the array to the first declared
	 * one-argument method of the parent with the configured name, or pushes it
	 * when no method name is set.
	 * 
	 * @param namespace
	 * @param name
	 * 
	 * @throws Exception
	 */
	public void end(String namespace, String name) throws Exception {
		// The builder must be popped before peek, so peek sees the parent object below it.
		ArrayBuilder arraybuilder = (ArrayBuilder) this.digester.pop();
		if (this.methodName!=null){
			Object targetObj = this.digester.peek();
			// Only methods declared on the exact class count; inherited methods are ignored. The
			// first one-argument match wins, and if none matches the array is silently dropped.
			Method[] ms = targetObj.getClass().getDeclaredMethods();
			for (int ix = 0; ix < ms.length; ix++)
			{
				Method element = ms[ix];
				if (element.getName().equals(this.methodName)){
					Class[] paramTypes = element.getParameterTypes();
					if (paramTypes.length==1){
						Object[] params = new Object[1];
						params[0] = arraybuilder.toArray();
						element.invoke(targetObj, params);
						break;
					}
				}
			}
		}
		else {
			this.digester.push(arraybuilder.toArray());
		}
	}
}
