/*
 * Extends the Commons Digester xmlrules rule parser so that rule XML can also declare seven custom
 * rule elements. For each element, addRuleInstances registers the same three rules. A factory
 * builds the rule object from the element's attributes, a PatternRule adds the element's pattern
 * attribute to the parser's pattern stack, and a set-next call hands the finished rule to add on
 * the object beneath it. The factories pass the attributes to the rule constructors, and
 * PatternRule reads and writes the parser's inherited patternStack field.
 */
package de.lanritro.integration.util.sax.digesterext.xmlrules;

import de.lanritro.Copyright;
import de.lanritro.integration.util.sax.digesterext.AddElementToArrayRule;
import de.lanritro.integration.util.sax.digesterext.ArrayBuilderRule;
import de.lanritro.integration.util.sax.digesterext.DecodeToByteArrayRule;
import de.lanritro.integration.util.sax.digesterext.FetchFromParentRule;
import de.lanritro.integration.util.sax.digesterext.JavaSQLDateInitializerRule;
import de.lanritro.integration.util.sax.digesterext.SetNextRule2;
import de.lanritro.integration.util.sax.digesterext.SetTopRule2;

import org.apache.commons.digester.AbstractObjectCreationFactory;
import org.apache.commons.digester.Digester;
import org.apache.commons.digester.Rule;
import org.xml.sax.Attributes;

@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class DigesterRuleParser extends org.apache.commons.digester.xmlrules.DigesterRuleParser {

	/**
	 * Registers the standard rules and additionally the elements
	 * array-create-rule, add-array-rule, decode-rule, date-create-rule,
	 * set-next2-rule, set-top2-rule and fetch-from-parent.<br>
	 */
	public void addRuleInstances(Digester digester) {
		// Passed as the parameter type, so set-next looks up an add method that takes a Rule
		// rather than the rule's concrete class.
		final String ruleClassName = Rule.class.getName();
		// Registers the standard xmlrules elements before the custom ones.
		super.addRuleInstances(digester);
		digester.addFactoryCreate("*/array-create-rule", new ArrayBuilderRuleFactory());
		// Digester runs end methods in reverse order of registration. The set-next call below
		// therefore fires while this element's pattern is still on the pattern stack, and
		// PatternRule pops it only afterwards; keep this order for every element.
		digester.addRule("*/array-create-rule", new PatternRule("pattern"));
		digester.addSetNext("*/array-create-rule", "add", ruleClassName);

		digester.addFactoryCreate("*/add-array-rule", new AddElementToArrayRuleFactory());
		digester.addRule("*/add-array-rule", new PatternRule("pattern"));
		digester.addSetNext("*/add-array-rule", "add", ruleClassName);

		digester.addFactoryCreate("*/decode-rule", new DecodeToByteArrayRuleFactory());
		digester.addRule("*/decode-rule", new PatternRule("pattern"));
		digester.addSetNext("*/decode-rule", "add", ruleClassName);

		digester.addFactoryCreate("*/date-create-rule", new JavaSQLDateInitializerRuleFactory());
		digester.addRule("*/date-create-rule", new PatternRule("pattern"));
		digester.addSetNext("*/date-create-rule", "add", ruleClassName);
		
		digester.addFactoryCreate("*/set-next2-rule", new SetNextRule2Factory());
		digester.addRule("*/set-next2-rule", new PatternRule("pattern"));
		digester.addSetNext("*/set-next2-rule", "add", ruleClassName);
		
		digester.addFactoryCreate("*/set-top2-rule", new SetTopRule2Factory());
		digester.addRule("*/set-top2-rule", new PatternRule("pattern"));
		digester.addSetNext("*/set-top2-rule", "add", ruleClassName);
		
		digester.addFactoryCreate("*/fetch-from-parent", new FetchFromParentRuleFactory());
		digester.addRule("*/fetch-from-parent", new PatternRule("pattern"));
		digester.addSetNext("*/fetch-from-parent", "add", ruleClassName);
	}

	@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
	protected class ArrayBuilderRuleFactory extends AbstractObjectCreationFactory {

		/* (non-Javadoc)
		 * @see org.apache.commons.digester.ObjectCreationFactory#createObject(org.xml.sax.Attributes)
		 */
		public Object createObject(Attributes atts) {
			// Any failure while building the rule is printed and rethrown as a RuntimeException
			// that carries only the exception's class and message, not the exception itself as
			// cause.
			try {
				return new ArrayBuilderRule(atts);
			}
			catch(Exception ex){
				ex.printStackTrace();
				throw new RuntimeException(ex.getClass()+" : "+ex.getMessage());
			}
		}
	}

	@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
	protected class AddElementToArrayRuleFactory extends AbstractObjectCreationFactory {
	
		/* (non-Javadoc)
		 * @see org.apache.commons.digester.ObjectCreationFactory#createObject(org.xml.sax.Attributes)
		 */
		public Object createObject(Attributes atts) {
			// AddElementToArrayRule ignores its attributes, so here only the pattern attribute has
			// an effect.
			return new AddElementToArrayRule(atts);
		}
	}

	@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
	protected class DecodeToByteArrayRuleFactory extends AbstractObjectCreationFactory {
	
		/* (non-Javadoc)
		 * @see org.apache.commons.digester.ObjectCreationFactory#createObject(org.xml.sax.Attributes)
		 */
		public Object createObject(Attributes atts) {
			return new DecodeToByteArrayRule(atts);
		}
	}

	@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
	protected class JavaSQLDateInitializerRuleFactory extends AbstractObjectCreationFactory {
	
		/* (non-Javadoc)
		 * @see org.apache.commons.digester.ObjectCreationFactory#createObject(org.xml.sax.Attributes)
		 */
		public Object createObject(Attributes atts) {
			// A missing or blank format attribute keeps the rule's default pattern yyyy-MM-dd
			// HH:mm:ss.
			return new JavaSQLDateInitializerRule(atts);
		}
	}

	@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
	protected class SetNextRule2Factory extends AbstractObjectCreationFactory {
	
		/* (non-Javadoc)
		 * @see org.apache.commons.digester.ObjectCreationFactory#createObject(org.xml.sax.Attributes)
		 */
		public Object createObject(Attributes atts) {
			// Reads the methodname attribute, which is null when the element omits it.
			return new SetNextRule2(atts.getValue("methodname"));
		}
	}
	
	@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
	protected class SetTopRule2Factory extends AbstractObjectCreationFactory {
	
		/* (non-Javadoc)
		 * @see org.apache.commons.digester.ObjectCreationFactory#createObject(org.xml.sax.Attributes)
		 */
		public Object createObject(Attributes atts) {
			return new SetTopRule2(atts.getValue("methodname"));
		}
	}
	
	@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
	protected class FetchFromParentRuleFactory extends AbstractObjectCreationFactory {
	
		/* (non-Javadoc)
		 * @see org.apache.commons.digester.ObjectCreationFactory#createObject(org.xml.sax.Attributes)
		 */
		public Object createObject(Attributes atts) {
			// FetchFromParentRule throws NullPointerException when methodname is missing, so a
			// faulty element fails while the rule XML itself is being parsed.
			return new FetchFromParentRule(atts);
		}
	}
	
	/**
	 * Pushes the value of the pattern attribute onto the pattern stack
	 * and pops it again at the end of the element.<br>
	 */
	@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
	@SuppressWarnings("unchecked")
	private class PatternRule extends Rule {

			private final String attrName;
			/**
			 * Remembered from begin so that end pops only when begin pushed, which keeps the
			 * pattern stack balanced for elements without a pattern attribute.
			 */
			private String pattern = null;

			public PatternRule(String attrName) {
				super();
				this.attrName = attrName;
			}

			public void begin(String namespace, String name, Attributes attributes) {
				this.pattern = attributes.getValue(this.attrName);
				if (this.pattern != null) {
					// Qualified with the outer instance because patternStack belongs to the
					// enclosing parser object.
					DigesterRuleParser.this.patternStack.push(this.pattern);
				}
			}

			public void end(String namespace, String name) {
				if (this.pattern != null) {
					DigesterRuleParser.this.patternStack.pop();
				}
			}
	}
}
