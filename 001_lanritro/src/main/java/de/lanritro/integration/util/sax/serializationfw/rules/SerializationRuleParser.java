/*
 * Builds a Commons Digester rule set that turns a serialization-rules XML document into a
 * SerializationRules object holding one Rule per rule element, each Rule filled with RuleItem
 * objects for its child elements. The constructor registers all patterns once, and parse then
 * streams a document through that Digester and returns the root object it built. Root, rule and
 * item objects are pushed on the Digester stack when their element starts and get their attributes
 * as bean properties. Each is linked to its parent with addRuleItem or addRule when its element
 * ends.
 */
package de.lanritro.integration.util.sax.serializationfw.rules;

import de.lanritro.Copyright;
import de.lanritro.integration.util.sax.serializationfw.rules.descriptor.Rule;
import de.lanritro.integration.util.sax.serializationfw.rules.descriptor.SerializationRules;
import de.lanritro.integration.util.sax.serializationfw.rules.exclusivemethods.IgnoreGetter;
import de.lanritro.integration.util.sax.serializationfw.rules.inclusivemethods.Characters;
import de.lanritro.integration.util.sax.serializationfw.rules.inclusivemethods.EndElement;
import de.lanritro.integration.util.sax.serializationfw.rules.inclusivemethods.EndPrefixMapping;
import de.lanritro.integration.util.sax.serializationfw.rules.inclusivemethods.IgnorableWhiteSpace;
import de.lanritro.integration.util.sax.serializationfw.rules.inclusivemethods.ProcessingInstruction;
import de.lanritro.integration.util.sax.serializationfw.rules.inclusivemethods.SerializeMethodReturn;
import de.lanritro.integration.util.sax.serializationfw.rules.inclusivemethods.SkippedEntity;
import de.lanritro.integration.util.sax.serializationfw.rules.inclusivemethods.StartElement;
import de.lanritro.integration.util.sax.serializationfw.rules.inclusivemethods.StartPrefixMapping;

import java.io.IOException;
import java.net.URL;

import org.apache.commons.digester.Digester;
import org.xml.sax.SAXException;

@Copyright("Copyright by Example Vendor. All rights reserved.")
public class SerializationRuleParser {
	/**
	 * Configured once in the constructor and reused by every parse call on this instance.
	 */
	private final Digester digester = new Digester();
	
	public SerializationRuleParser() {
	    // The root element creates the SerializationRules object that stays at the bottom of the
	    // stack and is what parse returns.
	    this.digester.addObjectCreate("serialization-rules", SerializationRules.class);
	    
	    // Each rule element pushes a new Rule, so the item patterns below attach their objects to
	    // it as the object directly beneath them.
	    this.digester.addObjectCreate("serialization-rules/rule", Rule.class);
	    // The serializator attribute names a class that Rule loads and instantiates at once; an
	    // empty or blank value keeps the Rule on its default serializator.
	    this.digester.addSetProperties("serialization-rules/rule", "serializator", "serializator");
	    // Setting className calls Class.forName, so a class that cannot be loaded makes the parse
	    // fail with an exception instead of yielding a Rule without a class.
	    this.digester.addSetProperties("serialization-rules/rule", "class", "className");
	    // The attribute text is converted to a boolean; without the attribute the Rule keeps its
	    // default of true.
	    this.digester.addSetProperties("serialization-rules/rule", "forExtended", "forExtended");

	    // Each child element creates one RuleItem, copies its attributes onto properties of the
	    // same name, and appends it to the enclosing Rule in document order; that order is the
	    // order its events are later emitted.
	    // The bean property of setQName is "QName", so the attribute qName is mapped to it.
	    this.digester.addObjectCreate("serialization-rules/rule/startElement", StartElement.class);
	    this.digester.addSetProperties("serialization-rules/rule/startElement", "qName", "QName");
	    this.digester.addSetProperties("serialization-rules/rule/startElement", "namespaceURI", "namespaceURI");
	    this.digester.addSetProperties("serialization-rules/rule/startElement", "localName", "localName");
	    this.digester.addSetNext("serialization-rules/rule/startElement", "addRuleItem");

	    this.digester.addObjectCreate("serialization-rules/rule/endElement", EndElement.class);
	    this.digester.addSetProperties("serialization-rules/rule/endElement", "qName", "QName");
	    this.digester.addSetProperties("serialization-rules/rule/endElement", "namespaceURI", "namespaceURI");
	    this.digester.addSetProperties("serialization-rules/rule/endElement", "localName", "localName");
	    this.digester.addSetNext("serialization-rules/rule/endElement", "addRuleItem");

	    this.digester.addObjectCreate("serialization-rules/rule/endPrefixMapping", EndPrefixMapping.class);
	    this.digester.addSetProperties("serialization-rules/rule/endPrefixMapping", "prefix", "prefix");
	    this.digester.addSetNext("serialization-rules/rule/endPrefixMapping", "addRuleItem");

	    this.digester.addObjectCreate("serialization-rules/rule/startPrefixMapping", StartPrefixMapping.class);
	    this.digester.addSetProperties("serialization-rules/rule/startPrefixMapping", "prefix", "prefix");
	    this.digester.addSetProperties("serialization-rules/rule/startPrefixMapping", "uri", "uri");
	    this.digester.addSetNext("serialization-rules/rule/startPrefixMapping", "addRuleItem");

	    // The chars attribute is converted by BeanUtils as a comma-separated list, one character
	    // per entry, e.g. "a,b".
	    this.digester.addObjectCreate("serialization-rules/rule/characters", Characters.class);
	    this.digester.addSetProperties("serialization-rules/rule/characters", "chars", "chars");
	    // start and length are converted to ints and index into the chars array when the event is
	    // emitted.
	    this.digester.addSetProperties("serialization-rules/rule/characters", "start", "start");
	    this.digester.addSetProperties("serialization-rules/rule/characters", "length", "length");
	    this.digester.addSetNext("serialization-rules/rule/characters", "addRuleItem");

	    this.digester.addObjectCreate("serialization-rules/rule/ignorableWhitespace", IgnorableWhiteSpace.class);
	    // Same attribute mapping as characters, but IgnorableWhiteSpace hands its array to the
	    // handler unfiltered.
	    this.digester.addSetProperties("serialization-rules/rule/ignorableWhitespace", "chars", "chars");
	    this.digester.addSetProperties("serialization-rules/rule/ignorableWhitespace", "start", "start");
	    this.digester.addSetProperties("serialization-rules/rule/ignorableWhitespace", "length", "length");
	    this.digester.addSetNext("serialization-rules/rule/ignorableWhitespace", "addRuleItem");

	    this.digester.addObjectCreate("serialization-rules/rule/processingInstruction", ProcessingInstruction.class);
	    this.digester.addSetProperties("serialization-rules/rule/processingInstruction", "data", "data");
	    this.digester.addSetProperties("serialization-rules/rule/processingInstruction", "target", "target");
	    this.digester.addSetNext("serialization-rules/rule/processingInstruction", "addRuleItem");

	    this.digester.addObjectCreate("serialization-rules/rule/serializeMethodReturn", SerializeMethodReturn.class);
	    // preferredSerializator is accepted by SerializeMethodReturn without changing what it
	    // emits; methodName selects the public no-argument method whose result is serialized.
	    this.digester.addSetProperties("serialization-rules/rule/serializeMethodReturn", "preferredSerializator", "preferredSerializator");
	    this.digester.addSetProperties("serialization-rules/rule/serializeMethodReturn", "methodName", "methodName");
	    this.digester.addSetNext("serialization-rules/rule/serializeMethodReturn", "addRuleItem");

	    this.digester.addObjectCreate("serialization-rules/rule/skippedEntity", SkippedEntity.class);
	    this.digester.addSetProperties("serialization-rules/rule/skippedEntity", "name", "name");
	    this.digester.addSetNext("serialization-rules/rule/skippedEntity", "addRuleItem");

	    // ignoreGetter items go through addRuleItem like the event items, so a Rule's list mixes
	    // both kinds in document order.
	    this.digester.addObjectCreate("serialization-rules/rule/ignoreGetter", IgnoreGetter.class);
	    this.digester.addSetProperties("serialization-rules/rule/ignoreGetter", "methodName", "methodName");
	    this.digester.addSetNext("serialization-rules/rule/ignoreGetter", "addRuleItem");
	    
	  
	    // This fires when the rule element ends, after every child has called addRuleItem, so
	    // addRule gets a complete Rule; addRule reads getRuleClass, which the class attribute set
	    // when the element started.
	    this.digester.addSetNext("serialization-rules/rule", "addRule");
	}
	
	/**
	 * Opens the URL's stream and parses it; the cast matches the root pattern, and IOException or
	 * SAXException from reading or parsing go to the caller.
	 */
	public SerializationRules parse(URL url) throws IOException, SAXException {
		return (SerializationRules) this.digester.parse(url.openStream());
	}
}
