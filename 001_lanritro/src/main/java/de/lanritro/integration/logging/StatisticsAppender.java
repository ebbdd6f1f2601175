/*
 * Log4j daily rolling file appender that writes no ordinary events, only one statistics entry per
 * finished top-level process. doAppend groups events by the MDC process id, tracks start/end
 * nesting in innerLevels, caches action-time messages through addRecord and gathers messages
 * tagged Log4jAdapterMessage. When the outermost end message arrives, printResult puts per-module
 * timing strings, adapter messages and the run time into MDC, appends one event through the
 * superclass and removes those keys. doAppend then drops all state held for that process id.
 */
package de.lanritro.integration.logging;

import de.lanritro.Copyright;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import org.apache.log4j.Category;
import org.apache.log4j.DailyRollingFileAppender;
import org.apache.log4j.spi.LoggingEvent;

/**
 * Statistics appender. Collects action run times per process in a cache and, when the
 * top-level process finishes, publishes them via MDC and writes them as a single log entry.
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class StatisticsAppender extends DailyRollingFileAppender{
	/**
	 * Supplies the prefixes that mark action-time, start and end messages; a missing key makes
	 * getString throw on every append.
	 */
	private static ResourceBundle bundle = ResourceBundle.getBundle(LogHelper.GENERAL_BUNDLE);
	/**
	 * Process id to module name (text after the last ':' of an action-time message) to action
	 * label to cached events, in arrival order.
	 */
	private final Map<String,Map<String,Map<String,List<LogEvent>>>> processModules;
	/**
	 * Process id to the text after the start prefix of its outermost start message.
	 */
	private final Map<String,String> processNames;
	/**
	 * Nesting depth per process id; an entry exists only from the first start to the matching last
	 * end.
	 */
	private final Map<String,Integer> innerLevels;
	private final Map<String,List<String>> log4jAdapterMsgs;
	/**
	 * A list is trimmed only when it already holds more than this, so it keeps at most cacheSize +
	 * 1 events.
	 */
	private int cacheSize = 1000;
	private String timeSeparator = " "; 
	private String actionSeparator = " ";
	
	public StatisticsAppender(){
		super();
		processModules = new Hashtable<String,Map<String,Map<String,List<LogEvent>>>>();
		processNames = new Hashtable<String,String>();
		innerLevels = new Hashtable<String,Integer>();
		log4jAdapterMsgs = new Hashtable<String,List<String>>();
	}

	/**
	 * Cached action-time record: the whole message, the MDC module id, and the MDC action label
	 * stored as both id and label.
	 */
	@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
	public class LogEvent{
		private String message;
		private String actionLabel;
		private String actionId;
		private String moduleId;

		public LogEvent(String message, String moduleId) {
			super();
			this.message = message;
			this.moduleId = moduleId;
		}

		public String getActionId() {
			return actionId;
		}

		public void setActionId(String actionId) {
			this.actionId = actionId;
		}


		public String getActionLabel() {
			return actionLabel;
		}

		public void setActionLabel(String actionLabel) {
			this.actionLabel = actionLabel;
		}

		public String getMessage() {
			return message;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public String getModuleId() {
			return moduleId;
		}

		public void setModuleId(String moduleId) {
			this.moduleId = moduleId;
		}
	}

	
	@Override
	public synchronized void doAppend(LoggingEvent event) {
		String pid = MDC.getProcessId();
		String messageId = MDC.getMessageId();
		
		Object message = event.getMessage();
		// Nothing can be grouped without a process id; no event reaches the file except the one
		// built in printResult.
		if (pid == null || message == null){
			return;
		}
		

		String messageStr = message.toString();


		//add action run time  to cache
		if (messageStr.startsWith(bundle.getString("ixengine_action_time"))){
			addRecord( pid, messageStr) ;
		}

		// if process starts, increment inner level
		if (messageStr.startsWith(bundle.getString("ixengine_execution_starts"))){
			int innerLevel = 0;
			Integer tmpInts = innerLevels.get(pid);
			if (tmpInts != null){
				innerLevel = tmpInts.intValue();
			}
			// Only the outermost start names the process. For start, start, end, end the depth
			// goes 1, 2, 1, 0 and the result is printed at the second end.
			if (innerLevel == 0){
				processNames.put(pid,messageStr.substring(bundle.getString("ixengine_execution_starts").length()));
			}
			++innerLevel;
			innerLevels.put(pid,innerLevel);
		}

		//if process finished, decrement inner level and print stats if we are in the top-level
		if (messageStr.startsWith(bundle.getString("ixengine_execution_ends"))){
			int innerLevel = 0;
			Integer tmpInts = innerLevels.get(pid);
			// An end without a prior start is ignored, and the return also skips the
			// adapter-message capture below.
			if (tmpInts == null){
				return;
			}
			innerLevel = tmpInts.intValue();
			--innerLevel;

			//if we in the top level
			if (innerLevel <=0 ){
				// Output comes before clearing so printResult still sees the cache; the next start
				// for this id begins again at depth zero.
				printResult(pid,event);
				innerLevels.remove(pid);
				processModules.remove(pid);
				processNames.remove(pid);
				log4jAdapterMsgs.remove(pid);
			}else{
				//else just decrement inner level
				innerLevels.put(pid,new Integer(innerLevel));
			}
		}
		
		// Stores the text after the first "Message: "; any exception during extraction is
		// swallowed and nothing is stored.
		if (messageId != null && "Log4jAdapterMessage".equals(messageId)){
			try {
				List<String> logmsgs = log4jAdapterMsgs.get(pid);
				if(logmsgs == null){
					logmsgs = new Vector<String>();
					log4jAdapterMsgs.put(pid, logmsgs);
				}
				String msg = messageStr.substring(messageStr.indexOf("Message: ") + "Message: ".length());
				logmsgs.add(msg);
			} catch (Exception e) {}
		}

	}

	/**
	 * Add record to cache
	 * @param pid
	 * @param messageStr
	 */
	private void addRecord(String pid, String messageStr) {
		String actionLabel = MDC.getActionLabel();
		String moduleId = MDC.getModuleId();
		// Times are kept only when both MDC values are set and a start was seen for this process.
		if (actionLabel == null || moduleId == null){
			return;
		}

		Integer tmpInts = innerLevels.get(pid);
		if (tmpInts ==  null){
			return;
		}
		Map<String, Map<String, List<LogEvent>>> modules = processModules.get(pid);
		if (modules == null){
			modules = new Hashtable<String,Map<String,List<LogEvent>>>();
			processModules.put(pid,modules);
		}
		String moduleName = messageStr.substring(messageStr.lastIndexOf(':')+1);
		Map<String, List<LogEvent>> module = modules.get(moduleName);
		if (module == null){
			module = new Hashtable<String,List<LogEvent>>();
			modules.put(moduleName,module);
		}
		List<LogEvent> events =  module.get(actionLabel);
		if (events == null){
			events = new Vector<LogEvent>();
			module.put(actionLabel,events);
		}
		if (events.size() > cacheSize){
			events.remove(0);
		}
		LogEvent event = new LogEvent(messageStr,moduleId);
		// moduleId keeps the MDC module id, not the module name used as the map key.
		event.setActionId(actionLabel);
		event.setActionLabel(MDC.getActionLabel());
		events.add(event);
	}

	/**
	 * Print final result
	 * @param pid
	 * @param event
	 */
	private void printResult(String pid,LoggingEvent event) {
		Map<String, Map<String, List<LogEvent>>> modules = processModules.get(pid);
		// No action times were cached, so nothing is written, though doAppend still clears the
		// process state.
		if (modules == null){
			//nothing collected, nothing to print
			return;
		}
		List<String> moduleNames = new ArrayList<String>();

		// One string per module. With default separators, action "load" with times 42 and 17 and
		// action "save" with 5 give "load 42 17 save 5"; Hashtable iteration decides the order of
		// modules and actions.
		for(Map.Entry<String, Map<String, List<LogEvent>>> entry :modules.entrySet()){
			String moduleName = entry.getKey();
			Map<String, List<LogEvent>> module =  entry.getValue();
			StringBuilder sb = new StringBuilder();
			int actionsCounter = 0;
			for(List<LogEvent> events : module.values()){
				++actionsCounter;
				int eventCount = events.size();
				for (int i = 0;i<eventCount;++i){
					LogEvent e = events.get(i);
					// The label is written once, before the first time of an action; every list
					// holds at least one event because addRecord creates lists only when adding.
					if (i == 0){
						if (actionsCounter != 1){
							sb.append(actionSeparator);
						}
						sb.append(e.getActionLabel());
					}
					// The time is the text between the timing prefix and the last ':', e.g. with
					// prefix "T:", "T:42:modA" gives "42"; with no ':' after the prefix the rest of the
					// message is the time.
					int timeStart = bundle.getString("ixengine_action_time").length();
					int timeEnd = e.getMessage().lastIndexOf(':');
					if (timeEnd < timeStart){
						timeEnd = e.getMessage().length();
					}
					sb.append(timeSeparator + e.getMessage().substring(timeStart,timeEnd) );
				}
			}
			// Keyed by the lowercase module name; the names are kept so these keys can be removed
			// after the append.
			MDC.put(moduleName.toLowerCase(),sb.toString());
			moduleNames.add(moduleName.toLowerCase());
		}
		
		List<String> logmsgs = log4jAdapterMsgs.get(pid);
		if(logmsgs != null){
			StringBuilder sbc = new StringBuilder();
			String sep = "";
			for (String msg : logmsgs) {
				sbc.append(sep);
				sep = " ";
				sbc.append(msg);
			}
			MDC.put("Log4jAdapterMessages", sbc.toString());
		}

		// The run time is the text after the end prefix of the finishing event.
		MDC.put("time",event.getMessage().toString().substring(bundle.getString("ixengine_execution_ends").length()));
		MDC.setWorkflowName(processNames.get(pid));
		// Empty message, current time, and the logger and level of the end event; going through
		// the superclass makes it an actual file entry.
		LoggingEvent statsEvent = new LoggingEvent(event.getLoggerName(),Category.getInstance(event.getLoggerName()), System.currentTimeMillis(),event.getLevel(),"",null);
		super.doAppend(statsEvent);
		// Removing the keys put above keeps them off later events.
		MDC.remove("time");
		MDC.remove("Log4jAdapterMessages");
		MDC.remove("X4workflowName");
		for (String moduleName : moduleNames) {
			MDC.remove(moduleName);
		}
	}

	public int getCacheSize() {
		return cacheSize;
	}

	public void setCacheSize(int cacheSize) {
		this.cacheSize = cacheSize;
	}

	public String getTimeSeparator() {
		return timeSeparator;
	}

	public void setTimeSeparator(String timeSeparator) {
		this.timeSeparator = timeSeparator;
	}

	public String getActionSeparator() {
		return actionSeparator;
	}

	public void setActionSeparator(String actionSeparator) {
		this.actionSeparator = actionSeparator;
	}

}
