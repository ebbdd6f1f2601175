package de.lanritro.integration.util.sax.digesterext;

import de.lanritro.Copyright;

import org.apache.commons.digester.Rule;
import org.xml.sax.Attributes;

/**
 * Collects the body text of the matched element and adds it as an element
 * to the {@link ArrayBuilder} on top of the digester stack.
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class AddElementToArrayRule extends Rule {

	private final StringBuffer buff = new StringBuffer();
	
	/**
	 * @param attrs
	 */
	public AddElementToArrayRule(Attributes attrs) {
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
		// Body text is appended rather than replaced, so every chunk handed to body is kept.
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
		((ArrayBuilder)this.digester.peek()).addElement(this.buff.toString());
		// Clearing after each end lets one rule instance serve repeated matching elements without
		// mixing texts.
		this.buff.setLength(0);
	}
}
