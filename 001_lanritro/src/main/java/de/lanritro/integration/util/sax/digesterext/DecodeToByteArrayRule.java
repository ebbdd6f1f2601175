package de.lanritro.integration.util.sax.digesterext;

import de.lanritro.Copyright;

import java.lang.reflect.Method;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.digester.Rule;
import org.xml.sax.Attributes;

/**
 * This class cares about the decoding of Base64 to byteArray.<br>
 * The byte array is passed to the named method of the parent object or pushed.
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class DecodeToByteArrayRule extends Rule {

	private final String methodName;
	private StringBuffer buff = new StringBuffer();
	
	/**
	 * @param attrs
	 */
	public DecodeToByteArrayRule(Attributes attrs) {
		this.methodName = attrs.getValue("methodname");
	}
	
	/**
	 *
	 *
	 * @param namespace
	 * @param name
	 * @param attributes
	 * 
	 * @throws Exception
	 */
	public void begin(String namespace, String name, Attributes attributes) throws Exception {
	}
	
	/**
	 * 
	 *
	 * @param namespace
	 * @param name
	 * @param text
	 * 
	 * @throws Exception
	 */
	public void body(String namespace, String name, String text) throws Exception {
		this.buff.append(text);
	}
	
	/**
	 * 
	 *
	 * @param namespace
	 * @param name
	 * 
	 * @throws Exception
	 */
	public void end(String namespace, String name) throws Exception {
		// Text is turned into bytes with the platform default charset before decoding.
		byte[] decoded_array=Base64.decodeBase64(this.buff.toString().getBytes());
		// The buffer is renewed so the next matching element starts empty.
		this.buff=new StringBuffer();
		if (this.methodName!=null){
			Object targetObj = this.digester.peek();
			// As in ArrayBuilderRule, only declared methods of the parent's own class with one
			// parameter count, and no match discards the bytes.
			Method[] ms = targetObj.getClass().getDeclaredMethods();
			for (int ix = 0; ix < ms.length; ix++)
			{
				Method element = ms[ix];
				if (element.getName().equals(this.methodName)){
					Class[] paramTypes = element.getParameterTypes();
					if (paramTypes.length==1){
						Object[] params = new Object[1];
						params[0] = decoded_array;
						element.invoke(targetObj, params);
						break;
					}
				}
			}
		}
		else {
			this.digester.push(decoded_array);
		}
	}
}
