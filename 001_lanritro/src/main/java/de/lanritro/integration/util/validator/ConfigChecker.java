/*
 * Validates a configuration element against a rules document. checkConfigNew parses the
 * definitions, builds the type and parameter-definition repositories, and hands off to
 * checkOneParamDefinition, which walks the repository tree recursively alongside the matching
 * group elements of the configuration. Each finding goes through createMessage, which filters by
 * severity and lets the registered MessageHandlers build the text appended to the caller's
 * StringBuffer. The static checkWorkflow entry points run this with the workflow definitions from
 * the classpath and store the outcome as a validation child element of the checked document. Some
 * of them then write that document back to a file or to a project store.
 */
package de.lanritro.integration.util.validator;

import de.lanritro.integration.logging.LogHelper;
import de.lanritro.integration.urlhandlers.X4DBController;
import de.lanritro.integration.util.X4XMLReaderFactory;
import de.lanritro.integration.util.XML10Support;
import de.lanritro.integration.util.dom4j.DOM4jUtils;
import de.lanritro.integration.util.validator.handlers.MessageHandler;
import de.lanritro.integration.util.validator.handlers.WorkflowHandler;
import de.lanritro.x4.server.project.ProjectExplorer;
import de.lanritro.x4.server.project.ProjectPath;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.xml.sax.InputSource;

public class ConfigChecker {
	/**
	 * Severity levels where a lower number is more severe; createMessage emits a message only when
	 * its level is at or below the configured level.
	 */
	public static final int INFO_LEVEL = 2;

	public static final int WARN_LEVEL = 1;

	public static final int ERROR_LEVEL = 0;

	private static ConfigChecker configChecker = null;

	private String definitionPath = null;

	/**
	 * The default WARN_LEVEL lets errors and warnings through and drops INFO_LEVEL messages.
	 */
	private int level = WARN_LEVEL;

	/**
	 * Handlers run in insertion order, and each one receives the text built by the handler before
	 * it.
	 */
	private final List<MessageHandler> messageHandlers = new Vector<>();

	private ConfigChecker() {
	}

	public void setLevel(final int level) {
		this.level = level;
	}

	/**
	 * Lazily creates one shared instance on the first call; later calls return that same object
	 * with its handlers and level.
	 */
	public static ConfigChecker getConfigChecker() {
		if (configChecker == null) {
			configChecker = new ConfigChecker();
		}
		return configChecker;
	}

	public void addMessageHandler(final MessageHandler handler) {
		messageHandlers.add(handler);
	}

	/**
	 * Removes a handler by its position in the list, not by identity; an index outside the list
	 * throws.
	 */
	public MessageHandler removeMessageHandler(final int i) {
		return messageHandlers.remove(i);
	}

	public void removeAllMessageHandlers() {
		messageHandlers.clear();
	}

	/**
	 * Returns an empty string when the level is filtered out or no handler is registered;
	 * otherwise it returns the output of the last handler, because each handler's result is passed
	 * as msg to the next. Example: with level WARN_LEVEL, an INFO_LEVEL call fails the test 2 <= 1
	 * and yields an empty string.
	 */
	private String createMessage(final int level, final String msgId, final Element group_context, final ParamDefinition paramDef, final Object[] params) {
		String msg = "";
		if (level <= this.level) {
			for (MessageHandler h : messageHandlers) {
				if (level == ERROR_LEVEL) {
					msg = h.errorMessage(msgId, msg, group_context, paramDef, params);
				}
				if (level == WARN_LEVEL) {
					msg = h.warnMessage(msgId, msg, group_context, paramDef, params);
				}
				if (level == INFO_LEVEL) {
					msg = h.infoMessage(msgId, msg, group_context, paramDef, params);
				}
			}
		}
		return msg;
	}

	/**
	 * Returns true only if no rule reported an error. If the definitions cannot be parsed, it
	 * appends an error and returns false; any other exception during checking is logged and also
	 * yields false. Keys found in the configuration that have no matching rule are reported as
	 * warnings once the whole tree has been checked.
	 */
	public boolean checkConfigNew(final Element in, final InputStream definIn, final StringBuffer out) {
		List<String> notchecked = new ArrayList<>();
		List<Element> baseGroupElements = new ArrayList<>();
		try {
			Element config = in;

			Document definitions = null;
			try {
				if (definIn == null) {
					out.append(createMessage(ERROR_LEVEL, "err_read_def", null, null, null));
				}
				definitions = X4XMLReaderFactory.createSAXReader().read(new InputSource(definIn));
			} catch (DocumentException dome) {
				out.append(createMessage(ERROR_LEVEL, "err_def_xml", null, null, null));
				return false;
			} catch (Exception e) {
				out.append(createMessage(ERROR_LEVEL, "err_def_unknown", null, null, null));
				return false;
			}

			TypeRepository typeRep = new TypeRepository(definitions);
			ParamDefinitionRepository paramDefRepository = new ParamDefinitionRepository(definitions, out);

			// The top-level element seeds the stack of group elements, so stack depth matches
			// repository depth for dependency lookups in parent repositories.
			baseGroupElements.add(config);
			boolean isOK = checkOneParamDefinition(paramDefRepository, config, definitions, typeRep, baseGroupElements, out, notchecked);
			for (int i = 0; i < notchecked.size(); i++) {
				out.append(createMessage(WARN_LEVEL, "warn_not_checked_new", null, null, new Object[] {
					notchecked.get(i)
				}));
			}
			return isOK;
		} catch (Exception e) {
			LogHelper.generalError(e);
			return false;
		}
	}

	/**
	 * Checks every parameter definition of one repository against one group element, then recurses
	 * into child repositories for each element their group XPath selects. Messages accumulate in
	 * out and unmatched keys in notchecked. The result is false once any error was recorded, but
	 * checking carries on instead of stopping at the first error.
	 */
	private boolean checkOneParamDefinition(final ParamDefinitionRepository repository, final Element config, final Document definitions, final TypeRepository typeRep, final List<Element> baseGroupElements, final StringBuffer out,
			final List<String> notchecked) throws IOException {
		boolean isOK = true;

		for (ParamDefinition paramDef : repository.getAllDefinitions()) {
			List<String> checked = new ArrayList<String>();
			// Keys are consumed from the front of the list, so each listed key is checked once per
			// definition.
			List<String> keys = paramDef.getAllParametersKeys(config);
			while (!keys.isEmpty()) {
				String key = keys.remove(0);
				// The rule is looked up by code and key together, so the same key can carry
				// different rules under different definition codes.
				Element paramConfig = (Element) definitions.selectSingleNode("/config/rules/param[@code='" + paramDef.getCode() + "' and @key='" + key + "']");
				if (paramConfig == null) {
					notchecked.add(key + " code: " + paramDef.getCode());
					continue;
				}
				boolean allok = true;
				boolean check = true;
				boolean required = false;
				String typeName = paramConfig.attributeValue("type");
				if (typeName == null) {
					out.append(createMessage(ERROR_LEVEL, "err_def_param_type", config, paramDef, null));
					allok = false; }
				try {
					// Boolean.parseBoolean accepts only a case-insensitive true; a missing
					// attribute parses as false, so type checking stays off unless checktype is
					// set.
					check = Boolean.parseBoolean(paramConfig.attributeValue("checktype")); } catch (Exception e) { out.append(createMessage(ERROR_LEVEL, "err_def_param_check", config, paramDef, null)); allok = false; }
				try {
					required = Boolean.parseBoolean(paramConfig.attributeValue("required")); } catch (Exception e) { out.append(createMessage(ERROR_LEVEL, "err_def_param_required", config, paramDef, null)); allok = false; }

				if (!allok) {
					out.append(createMessage(ERROR_LEVEL, "err_def_rule", config, paramDef, new Object[] {
						paramConfig.getPath()
					}));
					// A malformed rule skips the key entirely; the key is never added to checked,
					// so a required rule for it is also reported as missing after the loop.
					isOK = false; continue;
				}

				List<Parameter> paramVector = paramDef.getAllParameters(config, key);

				// This catches a key that is listed but yields no parameter values; keys absent
				// from the configuration are caught by the required-rule scan after the loop.
				if (required) {
					if (paramVector.isEmpty()) {
						out.append(createMessage(ERROR_LEVEL, "err_param_required", config, paramDef, new Object[] {
							key
						}));
						isOK = false;
					}
				}

				for (Parameter param : paramVector) {
					if (check) {
						// Walks the extend chain of the type, so the value must pass its own type
						// and every ancestor. After a type evaluates true, getExtend names the
						// next type to look up, until it returns null. The first missing type or
						// failed evaluation ends the chain with a single error.
						String currTypeName = typeName;
						do {
							Type type = typeRep.getType(currTypeName);
							if (type == null) {
								out.append(createMessage(ERROR_LEVEL, "err_type_not_found", config, paramDef, new Object[] {
									typeName
								}));
								isOK = false;
								break;
							} else {
								if (!type.evaluate(param.getValue())) {
									out.append(createMessage(ERROR_LEVEL, "err_value_type", config, paramDef, new Object[] {
										key, param.getValue(), currTypeName
									}));
									isOK = false;
									break;
								} else {
									currTypeName = type.getExtend();
								}
							}
						} while (currTypeName != null);
						if (typeName == null) {
							out.append(createMessage(INFO_LEVEL, "info_type_ok", config, paramDef, new Object[] {
								key
							}));
						}
					} // check type

					// Check Value constraints
					try {
						// Constraints are alternatives: one match is enough, and no constraint
						// elements means no restriction. Exceptions here are only logged and leave
						// the result unchanged.
						List<Node> nodes = DOM4jUtils.selectNodes(paramConfig, "values/constraint");
						if (nodes != null && !nodes.isEmpty()) {
							boolean isOk = false;
							for (Node node : nodes) {
								Element constr_el = (Element) node;
								Constraint constr = new Constraint(constr_el);
								if (constr.evaluate(param.getValue())) {
									isOk = true;
									break;
								}
							}
							if (!isOk) {
								out.append(createMessage(ERROR_LEVEL, "err_match_constraints", config, paramDef, new Object[] {
									key
								}));
								isOK = false;
							} else {
								out.append(createMessage(INFO_LEVEL, "info_constraints_ok", config, paramDef, new Object[] {
									key, param.getValue()
								}));
							}
						}
					} catch (Exception e) {
						LogHelper.generalError(e);
					}
					// Check dependencies
					for (Node node : DOM4jUtils.selectNodes(paramConfig, "dependencies/dep_param")) {
						Element dep_base = (Element) node;
						String dep_key = dep_base.attributeValue("key");
						boolean dep_required = false;
						try {
							dep_required = Boolean.parseBoolean(dep_base.attributeValue("required")); } catch (Exception e) {}

						int dep_code;
						try {
							// A non-numeric code reports an error and skips only this dependency.
							dep_code = Integer.parseInt(dep_base.attributeValue("code")); } catch (Exception e) { out.append(createMessage(ERROR_LEVEL, "err_dep_code", config, paramDef, new Object[] {
								key
							})); isOK = false; continue; }
						ParamDefinitionRepository dep_rep = repository;
						ParamDefinition dep_def = null;
						Element dep_configBase = null;
						// Example: while checking a child repository the stack is [root, group]; a
						// code not found there but defined in the parent is found on the second
						// pass, and the dependency is then read from root.
						int dep_configBaseDeep = baseGroupElements.size() - 1;
						// Searches this repository and then its parents for the dependency code;
						// the group element of the repository that defines it is the lookup base.
						while (dep_def == null && dep_rep != null) {
							dep_def = dep_rep.getParamDefinition(dep_code);
							dep_rep = dep_rep.getParent();
							dep_configBase = baseGroupElements.get(dep_configBaseDeep--);
						}
						if (dep_def == null) {
							out.append(createMessage(ERROR_LEVEL, "err_dep_key_not_defined", config, paramDef, new Object[] {
								key, dep_key, Integer.valueOf(dep_code)
							}));
							isOK = false;
							continue;
						}
						Parameter dep_param = dep_def.getParameter(dep_configBase, dep_key);
						if (dep_param == null) {
							// An absent dependency is an error only when marked required; in
							// either case the remaining checks for it are skipped.
							if (dep_required) {
								out.append(createMessage(ERROR_LEVEL, "err_dep_key_required", config, paramDef, new Object[] {
									key, dep_key
								}));
								isOK = false;
							}
							continue;
						} else {
							// Check depended value
							Iterator<Node> dep_param_value_iter = DOM4jUtils.selectNodes(dep_base, "depend/constraint").iterator();
							if (dep_param_value_iter.hasNext()) {
								boolean isOk = false;
								while (dep_param_value_iter.hasNext()) {
									Element constr_el = (Element) dep_param_value_iter.next();
									Constraint constr = new Constraint(constr_el);
									if (constr.evaluate(dep_param.getValue())) {
										isOk = true;
										break;
									}
								}
								if (!isOk) {
									continue;
								}
							}
							// The deny constraints test the current parameter's own value; any
							// match makes this pairing an error.
							dep_param_value_iter = DOM4jUtils.selectNodes(dep_base, "deny/constraint").iterator();
							if (dep_param_value_iter.hasNext()) {
								boolean isOk = false;
								while (dep_param_value_iter.hasNext()) {
									Element constr_el = (Element) dep_param_value_iter.next();
									Constraint constr = new Constraint(constr_el);
									if (constr.evaluate(param.getValue())) {
										isOk = true;
										break;
									}
								}
								if (isOk) {
									out.append(createMessage(ERROR_LEVEL, "err_dep_combination", config, paramDef, new Object[] {
										key, param.getValue(), dep_param.getKey(), dep_param.getValue()
									}));
									isOK = false;
									continue;
								} else {
									out.append(createMessage(INFO_LEVEL, "info_deny_ok", config, paramDef, new Object[] {
										key, dep_param.getKey()
									}));
								}
							}
							// The accept constraints test the dependency's value, and when any are
							// present at least one must match.
							dep_param_value_iter = DOM4jUtils.selectNodes(dep_base, "accept/constraint").iterator();
							if (dep_param_value_iter.hasNext()) {
								boolean isOk = false;
								while (dep_param_value_iter.hasNext()) {
									Element constr_el = (Element) dep_param_value_iter.next();
									Constraint constr = new Constraint(constr_el);
									if (constr.evaluate(dep_param.getValue())) {
										isOk = true;
										break;
									}
								}
								if (!isOk) {
									out.append(createMessage(ERROR_LEVEL, "err_not_accepted", config, paramDef, new Object[] {
										key, param.getValue(), dep_param.getKey(), dep_param.getValue()
									}));
									isOK = false;
								} else {
									out.append(createMessage(INFO_LEVEL, "info_accepted", config, paramDef, new Object[] {
										key, dep_param.getKey()
									}));
								}
							}
						}
					} // for all dependencies
				} // for all parameters
				// Only keys that passed both rule lookup and rule validation are recorded here;
				// the required scan below relies on this list.
				checked.add(key);
			} // while (!keys.isEmpty())
			// Rules of this code marked required whose key was never checked produce an error,
			// which covers keys absent from the configuration.
			List<Node> nodes = DOM4jUtils.selectNodes(definitions, "/config/rules/param[@code='" + paramDef.getCode() + "' and @required='true']");
			for (Node node : nodes) {
				Element element = (Element) node;
				String key = element.attributeValue("key");
				if (!checked.contains(key)) {
					out.append(createMessage(ERROR_LEVEL, "err_param_required", config, paramDef, new Object[] {
						key
					}));
					isOK = false;
				}
			}
		} // for all parametersDefinitions
		List<ParamDefinitionRepository> childs = repository.getChilds();
		for (ParamDefinitionRepository childRep : childs) {
			// Each selected group element is pushed before recursing and popped afterwards,
			// keeping stack depth equal to repository depth for the child's dependency lookups.
			List<Node> nodes = DOM4jUtils.selectNodes(config, childRep.getGroup_base_xpath());
			for (Node node : nodes) {
				Element base_el = (Element) node;
				baseGroupElements.add(base_el);
				boolean childOk = checkOneParamDefinition(childRep, base_el, definitions, typeRep, baseGroupElements, out, notchecked);
				baseGroupElements.remove(baseGroupElements.size() - 1);
				if (!childOk) {
					isOK = false;
				}
			}
		}
		return isOK;
	}



	public static boolean checkWorkflow(final org.dom4j.Document wdoc) {
		return checkWorkflow(wdoc.getRootElement());
	}

	/**
	 * Validates the file, then overwrites it with the document, which now carries the validation
	 * element added by checkWorkflow(Element).
	 */
	public static boolean checkWorkflow(final String fileName) throws org.dom4j.DocumentException, IOException {
		SAXReader reader = X4XMLReaderFactory.createSAXReader();
		org.dom4j.Document doc = reader.read(new File(fileName));
		boolean isOk = checkWorkflow(doc);
		try (OutputStream fos = new FileOutputStream(fileName)) {
			org.dom4j.io.XMLWriter writer = new org.dom4j.io.XMLWriter(fos);
			writer.write(doc);
			writer.close();
		}
		return isOk;
	}

	public static boolean checkXstoreWorkflow(final String wrfFile) throws org.dom4j.DocumentException, IOException {
		// Splits on slash or backslash: the first two segments select the project explorer and the
		// rest form the path inside it. Example: a/b/c/d gives get(a, b) and path [c, d]; fewer
		// than three segments are rejected.
		String[] pathSegments = wrfFile.split("[/\\\\]");
		if (pathSegments.length < 3) {
			throw new IllegalArgumentException("Invalid project path: " + wrfFile);
		}

		ProjectPath path = new ProjectPath(false, Arrays.copyOfRange(pathSegments, 2, pathSegments.length));
		ProjectExplorer projectExplorer = X4DBController.get(pathSegments[0], pathSegments[1]);

		try (InputStream is = projectExplorer.read(path)) {
			org.dom4j.Document doc = DOM4jUtils.readDocument(is);
			boolean isOk = checkWorkflow(doc);

			// Writes the updated document back as UTF-8 bytes through the same explorer and path.
			projectExplorer.write(path, new ByteArrayInputStream(doc.asXML().getBytes(StandardCharsets.UTF_8)));
			return isOk;
		}
	}

	/**
	 * Uses a fresh instance with only a WorkflowHandler at ERROR_LEVEL, so only error messages are
	 * built and the shared instance's handlers are left alone. An IOException from the definitions
	 * stream is ignored, and isOk keeps its last value.
	 */
	public static boolean checkWorkflow(final org.dom4j.Element doc) {
		StringBuffer errout = new StringBuffer();
		boolean isOk = false;
		try (InputStream definIn = Thread.currentThread().getContextClassLoader().getResourceAsStream("de/lanritro/integration/util/validator/workflow_defs.xml")) {
			ConfigChecker checker = new ConfigChecker();
			checker.addMessageHandler(new WorkflowHandler());
			checker.setLevel(ERROR_LEVEL);
			isOk = checker.checkConfigNew(doc, definIn, errout);
		} catch (IOException e) {
		}

		DocumentFactory factory = DocumentFactory.getInstance();
		// remove existing validation elements (if workflow is overwritten several times)
		for (Element element : DOM4jUtils.elements(doc, "validation")) {
			doc.remove(element);
		}
		Element validation = factory.createElement("validation");
		Attribute valid = factory.createAttribute(validation, "valid", Boolean.toString(isOk));
		validation.add(valid);
		// The messages are wrapped in a validation root and parsed, so well-formed markup from the
		// handler becomes child nodes. If parsing fails, the plain element with its valid
		// attribute is kept instead, and the text is filtered with XML10Support.
		try {
			String result = errout.toString();
			result = "<validation valid=\"" + isOk + "\">\n" + result + "</validation>";
			Document resdoc = DOM4jUtils.parseText(result);
			validation = resdoc.getRootElement();
		} catch (Exception e) {
			validation.setText(XML10Support.filterToValidXmlString(errout.toString()));
		}
		doc.add(validation);
		return isOk;
	}

	public String getDefinitionPath() {
		return definitionPath;
	}

	public void setDefinitionPath(final String definitionPath) {
		this.definitionPath = definitionPath;
	}
}
