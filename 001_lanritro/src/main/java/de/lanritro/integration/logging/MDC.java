/*
 * Static facade over log4j's MDC map: each X4 context value (instance, host, action, workflow,
 * process, user, message, module and payload details) is stored under a fixed key so that log
 * layouts can print it with every message. Setters, getters and removers wrap the log4j calls,
 * though not every key has all three, and the typed getters cast the stored value to String. The
 * host name is resolved once when the class loads and is written each time the instance name is
 * set.
 */
package de.lanritro.integration.logging;

import de.lanritro.Copyright;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Hashtable;
import java.util.Map;

/**
 * Es werden alle Standard FMW-Felder definiert, die immer und u.U. bei jeder Meldung vorhanden sein sollen,
 * z.B. die Informationen wie Host, Instance, Label, ProzessID, ...
 * 
 *
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class MDC 
{
	/**
	 * Key strings under which the values are stored in the log4j MDC; a log4j PatternLayout reads
	 * them with %X{name}, for example %X{X4host}, so changing a string changes which layout
	 * entries get filled.
	 */
	private static final String X4START_PROCESS_PATH = "X4startProcessPath";
	private static final String X4INSTANCE_NAME = "X4instanceName";
	private static final String X4HOST = "X4host";
	private static final String X4LABEL = "X4label";
	private static final String X4ACTION_ID = "X4actionId";
	private static final String X4WORKFLOW_NAME = "X4workflowName";
	private static final String X4PROCESS_ID = "X4processId";
	private static final String X4USER_ID = "X4userId";
	private static final String X4MESSAGE_ID = "X4messageId";
	private static final String X4MODULE_ID = "X4moduleId";
	private static final String X4CLASS_NAME = "X4className";	
	private static final String X4EXECUTION_TIME = "X4executionTime";
	private static final String X4LOG_OFF = "X4logOff";
	private static final String X4ENCODING = "X4encoding";
	private static final String X4MIME_TYPE = "X4mimeType";
	private static final String BINARY_DATA = "binaryData";
	private static final String X4FILENAME_DATA = "X4filenameData";
	private static final String X4USER_KEY = "X4userKey";

	/**
	 * Canonical local host name, computed once when the class loads.
	 */
	private static final String X4_LOCAL_HOST;
	
	static {
		String temp;
		try {
			// getCanonicalHostName returns the textual IP address when the name cannot be looked
			// up; only a failing getLocalHost reaches the catch, which stores the loopback address
			// string.
			temp = InetAddress.getLocalHost().getCanonicalHostName();
		} catch (UnknownHostException e) {
			temp = "127.0.0.1";
		}
		X4_LOCAL_HOST = temp;
	}
	
	/**
	 * We don't want anyone to instantiate it
	 */
	private MDC()
	{
		
	}
	
	/**
	 * Uses the default only for null; an empty string is kept as it is.
	 */
	private static <T> T orDefault(T value, T defaultValue) {
		if(value == null)
			return defaultValue;
		else return value;
	}
	
	/**
	 * Returns the host name of the current {@link #setInstanceName(String) instance}.
	 * 
	 */
	public static String getHost() {
		// Among these methods only setInstanceName writes this key, so this returns null until
		// that method has run in the current context.
		return (String)org.apache.log4j.MDC.get(X4HOST);
	}
	
	/**
	 * Setzt den Pfad zum initialen Prozessaufruf. Ein führender "/" wird entfernt.
	 * 
	 */
	public static void setStartProcessPath(String path) {
		// A null path throws NullPointerException; only one leading slash is dropped, so "/a/b" is
		// stored as "a/b" and "//a/b" as "/a/b".
		if(path.startsWith("/")) {
			org.apache.log4j.MDC.put(X4START_PROCESS_PATH, path.substring(1));
		} else {
			org.apache.log4j.MDC.put(X4START_PROCESS_PATH, path);
		}
	}
	
	/**
	 * Gibt den Pfad zum initialen Prozessaufruf als String zurück.
	 * 
	 */
	public static String getStartProcessPath() {
		return (String)org.apache.log4j.MDC.get(X4START_PROCESS_PATH);
	}
	
	/**
	 * Entfernt den Pfad zum initialen Prozessaufruf.
	 * 
	 */
	public static void removeStartProcessPath() {
		org.apache.log4j.MDC.remove(X4START_PROCESS_PATH);
	}
	
	/**
	 * Sets the name of the current instance. The host will be the local host.
	 * 
	 * @param instanceName
	 */
	public static void setInstanceName(String instanceName) {
		// The host is stored together with each instance name, but removeInstanceName leaves this
		// host entry behind.
		org.apache.log4j.MDC.put(X4INSTANCE_NAME, instanceName);
		org.apache.log4j.MDC.put(X4HOST, X4_LOCAL_HOST);
	}
	
	public static void removeInstanceName() {
		org.apache.log4j.MDC.remove(X4INSTANCE_NAME);
	}
	
	/**
	 * Sets the label of the current process. If it is <code>null</code>, the value &lt;action label&gt; is used.
	 * 
	 * @param label
	 */
	public static void setActionLabel(String label) {
		// A null label is stored as the literal "<action label>", so getActionLabel then returns
		// that text instead of null.
		org.apache.log4j.MDC.put(X4LABEL, orDefault(label, "<action label>"));
	}
	
	public static String getActionLabel() {
		return (String)org.apache.log4j.MDC.get(X4LABEL);
	}
	
	public static void removeActionLabel() {
		org.apache.log4j.MDC.remove(X4LABEL);
	}
	
	/**
	 * Sets the id of the current action. If it is <code>null</code>, the value &lt;action ID&gt; is used.
	 * 
	 * @param id
	 */
	public static void setActionId(String id) {
		// Same null rule as setActionLabel: a null id is stored as "<action ID>".
		org.apache.log4j.MDC.put(X4ACTION_ID, orDefault(id, "<action ID>"));
	}
	
	public static String getActionId() {
		return (String)org.apache.log4j.MDC.get(X4ACTION_ID);
	}
	
	public static void removeActionId() {
		org.apache.log4j.MDC.remove(X4ACTION_ID);
	}
	
	/**
	 * Sets the name of the current process.
	 * 
	 */
	public static void setWorkflowName(String workflowName) {
		// Same slash rule as setStartProcessPath, including the NullPointerException for null.
		if(workflowName.startsWith("/")) {
			org.apache.log4j.MDC.put(X4WORKFLOW_NAME, workflowName.substring(1));
		} else {
			org.apache.log4j.MDC.put(X4WORKFLOW_NAME, workflowName);
		}
	}
	
	public static String getWorkflowName() {
		return (String)org.apache.log4j.MDC.get(X4WORKFLOW_NAME);
	}
	
	/**
	 * Sets the current process id as a string.
	 * 
	 */
	public static void setProcessId(String processId) {
		org.apache.log4j.MDC.put(X4PROCESS_ID, processId);
	}
	
	/**
	 * Sets the current process id as a number.
	 * 
	 */
	public static void setProcessId(long processId) {
		// Stored as decimal text, e.g. 4711 becomes "4711", so getProcessId returns a String
		// whichever overload was used.
		org.apache.log4j.MDC.put(X4PROCESS_ID, Long.toString(processId));
	}
	
	public static void removeProcessId() {
		org.apache.log4j.MDC.remove(X4PROCESS_ID);
	}
	
	public static String getProcessId() {
		return (String)org.apache.log4j.MDC.get(X4PROCESS_ID);
	}
	
	/**
	 * Sets the current user id as a string.
	 * 
	 */
	public static void setUserId(String userId) {
		org.apache.log4j.MDC.put(X4USER_ID, userId);
	}
	
	/**
	 * Sets the current user id as a number.
	 * 
	 */
	public static void setUserId(long userId) {
		// Converted to text like setProcessId(long), so getUserId finds a String for either
		// overload.
		org.apache.log4j.MDC.put(X4USER_ID, Long.toString(userId));
	}
	
	public static String getUserId() {
		return (String)org.apache.log4j.MDC.get(X4USER_ID);
	}
	
	/**
	 * Raw access for any key; storing a non-String under one of the X4 key strings makes the
	 * matching typed getter fail with ClassCastException.
	 */
	public static void put(String key, Object value) {
		org.apache.log4j.MDC.put(key, value);
	}
	
	public static Object get(String key) {
		return org.apache.log4j.MDC.get(key);
	}
	
	public static void remove(String key) {
		org.apache.log4j.MDC.remove(key);
	}
	
	/**
	 * Returns log4j's context map when there is one, otherwise a new empty Hashtable, so callers
	 * can iterate without a null check.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static Map getContext() {
		Map res = org.apache.log4j.MDC.getContext();
		// log4j can give null here when no context map exists; values put into the returned empty
		// Hashtable are not stored in the MDC.
		if(res == null)
			return new Hashtable();
		else return res;
	}
	
	public static void setMessageId(String messageId) {
		org.apache.log4j.MDC.put(X4MESSAGE_ID, messageId);
	}
	
	public static void removeMessageId() {
		org.apache.log4j.MDC.remove(X4MESSAGE_ID);
	}
	
	public static String getMessageId() {
		return (String)org.apache.log4j.MDC.get(X4MESSAGE_ID);
	}
	
	public static void setModuleId(String moduleId) {
		org.apache.log4j.MDC.put(X4MODULE_ID, moduleId);
	}
	
	public static void removeModuleId() {
		// Removing does not clear the key: it resets the module id to "engine", so getModuleId
		// afterwards returns "engine" rather than null.
		org.apache.log4j.MDC.put(X4MODULE_ID, "engine");
	}
	
	public static String getModuleId() {
		return (String)org.apache.log4j.MDC.get(X4MODULE_ID);
	}
	
	public static void setClassName(String className) {
		org.apache.log4j.MDC.put(X4CLASS_NAME, className);
	}
	
	public static String getClassName() {
		return (String)org.apache.log4j.MDC.get(X4CLASS_NAME);
	}
	
	public static void setProcessExecutionTime(String processExecutionTime) {
		org.apache.log4j.MDC.put(X4EXECUTION_TIME, processExecutionTime);
	}
	
	public static String getProcessExecutionTime() {
		return (String)org.apache.log4j.MDC.get(X4EXECUTION_TIME);
	}
	
	public static void removeProcessExecutionTime() {
		org.apache.log4j.MDC.remove(X4EXECUTION_TIME);
	}
	
	/**
	 * Only the presence of this key counts: isLogOff tests for non-null, so setLogOn removes the
	 * key instead of storing "false".
	 */
	public static void setLogOff() {
		org.apache.log4j.MDC.put(X4LOG_OFF, "true");
	}
	
	public static void setLogOn() {
		org.apache.log4j.MDC.remove(X4LOG_OFF);
	}
	
	public static boolean isLogOff() {
		return org.apache.log4j.MDC.get(X4LOG_OFF) != null;
	}
	
	public static void setEncoding(String enc) {
		org.apache.log4j.MDC.put(X4ENCODING, enc);
	}
	
	public static String getEncoding() {
		return (String)org.apache.log4j.MDC.get(X4ENCODING);
	}
	
	public static void removeEncoding() {
		org.apache.log4j.MDC.remove(X4ENCODING);
	}
	
	public static void setMimeType(String mimeType) {
		org.apache.log4j.MDC.put(X4MIME_TYPE, mimeType);
	}
	
	public static String getMimeType() {
		return (String)org.apache.log4j.MDC.get(X4MIME_TYPE);
	}
	
	public static void removeMimeType() {
		org.apache.log4j.MDC.remove(X4MIME_TYPE);
	}
	
	public static void setBinaryData(Object attachment) {
		// Takes any object, not only a String, which is why getBinaryData returns Object without a
		// cast.
		org.apache.log4j.MDC.put(BINARY_DATA, attachment);
	}
	
	public static Object getBinaryData() {
		return org.apache.log4j.MDC.get(BINARY_DATA);
	}
	
	public static void removeBinaryData() {
		org.apache.log4j.MDC.remove(BINARY_DATA);
	}
	
	public static void setFilenameData(String dataFilename) {
		org.apache.log4j.MDC.put(X4FILENAME_DATA, dataFilename);
	}
	
	public static String getFilenameData() {
		return (String)org.apache.log4j.MDC.get(X4FILENAME_DATA);
	}
	
	public static void removeFilenameData() {
		org.apache.log4j.MDC.remove(X4FILENAME_DATA);
	}
	
	public static void setKey(String userKey) {
		org.apache.log4j.MDC.put(X4USER_KEY, userKey);
	}
	
	public static String getKey() {
		return (String)org.apache.log4j.MDC.get(X4USER_KEY);
	}
	
	public static void removeKey() {
		org.apache.log4j.MDC.remove(X4USER_KEY);
	}
}
