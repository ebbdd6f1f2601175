/*
 * Serializes the value returned by a named public no-argument method of the current object, with a
 * serializator the builder picks from the rules.
 */
package de.lanritro.integration.util.sax.serializationfw.rules.inclusivemethods;

import de.lanritro.Copyright;
import de.lanritro.integration.logging.LogHelper;
import de.lanritro.integration.util.sax.serializationfw.Serializator;
import de.lanritro.integration.util.sax.serializationfw.SerializatorBuilder;
import de.lanritro.integration.util.sax.serializationfw.rules.Method;
import de.lanritro.integration.util.sax.serializationfw.rules.descriptor.SerializationRules;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

@Copyright("Copyright by Example Vendor. All rights reserved.")
public class SerializeMethodReturn implements Method {
	private String methodName = "";

	
	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}
	public void setPreferredSerializator(String preferredSerializator) {
		// accepted for the rule attribute; the value is not used
	}
	
	public void execute(ContentHandler chandler, Object obj, SerializationRules rules, SerializatorBuilder serFac) throws SAXException {
		try {
			// getMethod finds public methods only, inherited ones included; a missing method, a
			// failing call or any error while serializing is logged and rethrown wrapped in a
			// SAXException.
			java.lang.reflect.Method m = obj.getClass().getMethod(methodName);
			Object result = m.invoke(obj);
			Serializator serializator = serFac.buildSerializator(result,rules);
			serializator.serialize(result, null, chandler, serFac);
			// Reached only when building and serializing the result succeed.
			serFac.closeSerializationBranch();
		} catch (Exception e) {
			LogHelper.generalError(e);
			throw new SAXException(e);
		} 
	}
}
