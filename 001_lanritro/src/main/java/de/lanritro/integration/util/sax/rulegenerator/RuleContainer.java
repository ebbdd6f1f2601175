/*
 * Collects the rules generated for one path and writes them to a SAX ContentHandler as a single
 * pattern element whose value attribute is that path. Rules keep their insertion order, but on
 * output they are grouped by kind: object creation, bean property setters, decode, set-top, then
 * set-next. RuleGenerator keeps one container per path string and calls contains before adding, so
 * equal rules are not added twice.
 */
package de.lanritro.integration.util.sax.rulegenerator;

import de.lanritro.Copyright;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

@Copyright("Copyright by Example Vendor Corp. All rights reserved.")
public class RuleContainer {
	private final List<RuleWrapper> rules = new ArrayList<RuleWrapper>();

	private String pattern=null;
	
	/**
	 * Only the first pattern passed is kept; later calls still add their rule but leave the value
	 * attribute unchanged.
	 */
	public void addRuleWrapper(String pattern,RuleWrapper rule){
		this.rules.add(rule);
		if (this.pattern==null){
			this.pattern=pattern;
		}
	}
	
	/**
	 * Whether an equal rule was already added to this pattern.
	 */
	public boolean contains(RuleWrapper rule){
		return this.rules.contains(rule);
	}
	
	public void flushToContentHandler(ContentHandler chandler) throws SAXException{
		AttributesImpl atts=new AttributesImpl();
		atts.addAttribute("", "value", "value", "", this.pattern);
		
		//write to xml stream
		chandler.startElement("", "pattern", "pattern", atts);

		// Each pass scans the whole list and picks out one kind, so a rule that is none of these
		// five kinds is never written.
		this.flushCreationRules(chandler);
		this.flushBeanSetterRules(chandler);
		this.flushDecodeRules(chandler);
		this.flushSetTopRules(chandler);
		this.flushSetNextRules(chandler);
		
		chandler.endElement("", "pattern", "pattern");

	}

	private void flushCreationRules(ContentHandler chandler)
			throws SAXException {
		
		for(RuleWrapper wr:this.rules){
			if(wr instanceof CreationalRuleWrapper){
				wr.flushToContentHandler(chandler);
			}
		}
	}
	

	private void flushBeanSetterRules(ContentHandler chandler) throws SAXException {
		for(RuleWrapper wr:this.rules){
			if(wr instanceof BeanPropertySetterRuleWrapper){
				wr.flushToContentHandler(chandler);
			}
		}
	}
	

	private void flushSetTopRules(ContentHandler chandler) throws SAXException {
		for(RuleWrapper wr:this.rules){
			if(wr instanceof SetTopRuleWrapper){
				wr.flushToContentHandler(chandler);
			}
		}
	}
	

	private void flushSetNextRules(ContentHandler chandler) throws SAXException {
		for(RuleWrapper wr:this.rules){
			if(wr instanceof SetNextRuleWrapper){
				wr.flushToContentHandler(chandler);
			}
		}
	}
	

	private void flushDecodeRules(ContentHandler chandler) throws SAXException {
		for(RuleWrapper wr:this.rules){
			if(wr instanceof DecodeRuleWrapper){
				wr.flushToContentHandler(chandler);
			}
		}
	}
}
