package de.lanritro.integration.util.sax.digesterext;

import de.lanritro.Copyright;

import org.apache.commons.beanutils.MethodUtils;
import org.apache.commons.digester.Rule;
import org.xml.sax.Attributes;

//------------------------------------------------------------------------------
/** <b>Description</b><br>
  * Calls the named no-argument method on the top object of the stack and
  * pushes its result; the result is popped again at the end of the element.<br>
  **/
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class FetchFromParentRule extends Rule {

	private final String methodName;
	
	/**
	 * @param atts
	 */
	public FetchFromParentRule(Attributes atts) {
		// Fails while the rules are being built, not while a document is being parsed.
		if (atts.getValue("methodname") == null) throw new NullPointerException("methodname is null");
		this.methodName = atts.getValue("methodname");
	}
	
	/**
	 * 
	 *
	 * @param attrs
	 * 
	 * @throws Exception
	 */
	public void begin(Attributes attrs) throws Exception {
		Object parent = this.digester.peek();
		Class[] paramTypes = {};
		// The named method must take no arguments; its result, even null, is pushed so end can pop
		// it symmetrically.
		Object obj = MethodUtils.invokeMethod(parent, this.methodName,new Object[]{} , paramTypes);
		this.digester.push(obj);
	}
	
	/**
	 * 
	 *
	 * @throws Exception
	 */
	public void end() throws Exception {
		this.digester.pop();
	}


}
