/*
 * Converts savepoint information to and from a dom4j element tree. infoToXml writes ID, Timestamp,
 * a StartProcess element and a NextAction element, nesting adapter, execution-context and process
 * details through paired add and extract helpers. infoFromXml rebuilds a BasicSavepoint from ID,
 * Timestamp and NextAction, using the extract helpers that mirror those element names. The class
 * holds no state, and every helper does nothing or returns null when given a null argument.
 */
package de.lanritro.integration.logging.integrated.savepoints;

import de.lanritro.Copyright;
import de.lanritro.integration.logging.integrated.tech.AdapterBasicInfo;
import de.lanritro.integration.logging.integrated.tech.AdapterLogInfo;
import de.lanritro.integration.logging.integrated.tech.BasicExecutionContext;
import de.lanritro.integration.logging.integrated.tech.BasicProcessBasicInfo;
import de.lanritro.integration.logging.integrated.tech.ExecutionContext;
import de.lanritro.integration.logging.integrated.tech.ProcessBasicInfo;
import de.lanritro.integration.util.dom4j.DOM4jUtils;

import org.dom4j.Element;

@Copyright("Copyright by Example Corp. All rights reserved.")
public class SavepointMetadataSupport {

	/**
	 * The private constructor blocks instantiation, so the class is used only through its static
	 * methods.
	 */
	private SavepointMetadataSupport() {}

	
	/**
	 * Children are appended to the given container; when info is null nothing is written and sid
	 * is not used.
	 */
	public static void infoToXml(Element container, String sid, SavepointInfo info) {
		addInfo(container,sid,info);
	}
	
	/**
	 * Returns null for a null container.
	 */
	public static SavepointInfo infoFromXml(Element container) {
		return extractInfo(container);
	}

	
	private static void addInfo(Element container, String sid, SavepointInfo info) {

		if (info!=null) {
			DOM4jUtils.addTextElement(container,"ID",sid);
			DOM4jUtils.addTextElement(container,"Timestamp",info.getTimestamp());

			Element start = container.addElement("StartProcess");
			addProcess(start, info.getStartProcess());

			Element next = container.addElement("NextAction");
			addAdapter(next, info.getNextAction());
		}

	}
	
	private static SavepointInfo extractInfo(Element container) {

		if (container==null) return null;

		String id = DOM4jUtils.getText(container,"ID");
		Long ts = DOM4jUtils.getLong(container,"Timestamp");
		AdapterBasicInfo next = extractAdapter(container.element("NextAction")); 
		return new BasicSavepoint(new SavepointId(id), next, ts);
	}


	private static void addAdapter(Element container, AdapterBasicInfo info) {
		if (info!=null) {
			// The process's User and Process elements go straight into the NextAction element,
			// next to ActionID, rather than into a child element, so extractAdapter reads them
			// from that same element.
			addProcess(container,info.getProcess());
			// The ExecutionContext element is created even when the context is null; it is then
			// present but empty.
			addExecContext(container.addElement("ExecutionContext"),info.getExecutionContext());
			DOM4jUtils.addTextElement(container, "ActionID",info.getActionId());
			DOM4jUtils.addTextElement(container, "Label",info.getLabel());
			DOM4jUtils.addTextElement(container, "Module", info.getModule());
			DOM4jUtils.addTextElement(container, "File", info.getFile());
		}
	}
	
	private static AdapterBasicInfo extractAdapter(Element container) {
	
		if (container==null) return null;
		
		ProcessBasicInfo process = extractProcess(container);

		Long id = DOM4jUtils.getLong(container,"ActionID");
		String label = DOM4jUtils.getText(container, "Label");
		String module = DOM4jUtils.getText(container, "Module");
		String file = DOM4jUtils.getText(container, "File");
		
		
		AdapterLogInfo info = new AdapterLogInfo();
		
		// With no ActionID, actionId keeps the default that AdapterLogInfo gives it.
		if (id!=null) info.actionId = id.intValue();
		
		info.process = process;
		info.label = label;
		info.module = module;
		info.file = file;
		info.executionContext = extractExecContext(container.element("ExecutionContext"));
		
		return info;
	}


	private static void addExecContext(Element container, ExecutionContext info) {
		if (info!=null) {
			DOM4jUtils.addTextElement(container,"PID",info.getPid());
			DOM4jUtils.addTextElement(container,"StackPath",info.getStackPath());
			DOM4jUtils.addBooleanElement(container,"Debug",info.isDebug());
			DOM4jUtils.addBooleanElement(container,"Subprocess",info.isSubprocess());
			// This nested StartProcess holds the context's own start process, separate from the
			// savepoint's top-level StartProcess.
			Element processElement = container.addElement("StartProcess");
			addProcess(processElement,info.getStartProcess());
		}
	}
	
	private static ExecutionContext extractExecContext(Element container) {
		if (container==null) return null;

		Long xmlPid = DOM4jUtils.getLong(container,"PID");
		String stackPath = DOM4jUtils.getText(container,"StackPath");
		// The flags are written as present (true) or absent (false) elements, so presence is read.
		Boolean xmlDebug = container.element("Debug") != null;
		Boolean xmlSubprocess = container.element("Subprocess") != null;
		ProcessBasicInfo root = extractProcess(container.element("StartProcess"));		
		
		// A missing PID becomes -1, and the two flags default to false.
		long pid = -1;
		if (xmlPid!=null) pid = xmlPid;
		boolean debug = false;
		if (xmlDebug!=null) debug = xmlDebug;
		boolean subprocess = false;
		if (xmlSubprocess!=null) subprocess = xmlSubprocess;
		
		// The third constructor argument is always false, because the XML carries no value for it.
		return new BasicExecutionContext(pid, debug, false, subprocess, stackPath, root);
	}


	private static void addProcess(Element container, ProcessBasicInfo info) {
		if (info!=null) {
			DOM4jUtils.addTextElement(container,"User",info.getUserId());
			DOM4jUtils.addTextElement(container,"Process",info.getProcessName());
		}
	}
	
	/**
	 * Reads User and Process from the given element itself, which serves both StartProcess
	 * elements and the NextAction element.
	 */
	private static ProcessBasicInfo extractProcess(Element container) {
		if (container==null) return null;

		String user = DOM4jUtils.getText(container, "User");
		String process = DOM4jUtils.getText(container, "Process");
				
		return new BasicProcessBasicInfo(user, process);
	}
}
