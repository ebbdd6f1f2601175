/*
 * Declares the RMI remote operations of a workflow server for starting, executing, stopping,
 * resuming, debugging, switching in service and listing workflows and their processes. Every
 * method declares RemoteException, and the start, execute and resume methods also declare
 * InvalidLicenseException. Types returned over the wire, such as Result and ProcessStatus,
 * implement Serializable.
 */
package de.lanritro.integration.server.api;

import de.lanritro.Copyright;
import de.lanritro.integration.server.license.model.InvalidLicenseException;
import de.lanritro.integration.server.management.IFTableProxy;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.List;
import java.util.Map;

@Copyright("Copyright by Example Vendor Inc. All rights reserved.")
public interface i_iXjava extends Remote {
	public String[] Execute(String commandcode,String userID) throws RemoteException;

	/**
	 * Deprecated, as are getTemplates and getLogFileContent, so callers get compiler warnings.
	 */
	@Deprecated
	public String[] getLogFileNames(String userID) throws RemoteException;

	public String getUserName(String userID) throws RemoteException;

	public Map<String, String> getUserNames() throws RemoteException;

	public IFTableProxy getIFTable() throws RemoteException;

	@Deprecated
	public List<String> getTemplates(String userID) throws RemoteException;

	@Deprecated
	public String getLogFileContent(String fileName,String userID,String attachment) throws RemoteException;

	public Date getDateTimeStamp() throws RemoteException;

	public int getRunningWorkflowCount() throws RemoteException;

	/**
	 * Each overload adds one trailing parameter (obj, then dataSpy, pid and mode) and returns a
	 * long. When called through an RMI stub, the fields map and the obj and dataSpy arguments are
	 * serialized, so their values must be Serializable, and changes the server makes to them are
	 * not seen by the caller.
	 */
	public long startWorkflow(String workflow,String userID, Map<String,Object> fields) throws RemoteException, InvalidLicenseException;
	public long startWorkflow(String workflow,String userID, Map<String,Object> fields,Object obj) throws RemoteException, InvalidLicenseException;
	public long startWorkflow(String workflow,String userID, Map<String,Object> fields,Object obj, Object dataSpy) throws RemoteException, InvalidLicenseException;
	public long startWorkflow(String workflow, String userID, Map<String,Object> fields, Object obj, Object dataSpy, final long pid)throws RemoteException, InvalidLicenseException;
	public long startWorkflow(String workflow, String userID, Map<String,Object> fields, Object obj, Object dataSpy, final long pid,final int mode)throws RemoteException, InvalidLicenseException;

	/**
	 * Matches the startWorkflow overloads parameter for parameter but returns a Result, which
	 * carries a pid and a result object that getResult unwraps.
	 */
	public Result executeWorkflow(String workflow,String userID, Map<String,Object> fields) throws RemoteException, InvalidLicenseException;
	public Result executeWorkflow(String workflow,String userID, Map<String,Object> fields,Object obj) throws RemoteException, InvalidLicenseException;
	public Result executeWorkflow(String workflow,String userID, Map<String,Object> fields,Object obj, Object dataSpy) throws RemoteException, InvalidLicenseException;
	public Result executeWorkflow(String workflow, String userID, Map<String,Object> fields, Object obj, Object dataSpy, final long pid)throws RemoteException, InvalidLicenseException;
	public Result executeWorkflow(String workflow, String userID, Map<String,Object> fields, Object obj, Object dataSpy, final long pid,final int mode)throws RemoteException, InvalidLicenseException;

	/**
	 * Takes a long pid, the same type that startWorkflow and resumeWorkflowAsync return and that
	 * Result.getPid exposes.
	 */
	public void stopWorkflow(long pid) throws RemoteException;

	public boolean executeDebug(String workflow,String userID, Map<String,Object> fields) throws RemoteException;

	/**
	 * step, getEngineStatus, getEngineFullStatus, cancelDebug and pauseWorkflow identify their
	 * target by a fieldDocument string and a user ID rather than by a pid.
	 */
	public boolean step(String fieldDocument,String userID) throws RemoteException;

	public String getEngineStatus(String fieldDocument,String userID) throws RemoteException;
	public String getEngineFullStatus(String fieldDocument,String userID) throws RemoteException;

	public void cancelDebug(String fieldDocument,String userID) throws RemoteException;

	public boolean pauseWorkflow(String fieldDocument,String userID) throws RemoteException;

	public String checkAccess(String userID, String right) throws RemoteException;

	public int[] getCC_Rights(String userID) throws RemoteException;

	public void setTimer(String fieldDocument,long pid, Date date) throws RemoteException;

	public boolean getStopFlag(long pid) throws RemoteException;

	public void resetCache() throws RemoteException;

	public void setAllInService(boolean status) throws RemoteException;

	public void setInService(boolean status, String workflow) throws RemoteException;

	public boolean checkInService(final String workflow, final String statusFilePath) throws RemoteException;

	public int getInstanceCount(final String workflow, String userID) throws RemoteException;

	public String getVersion() throws RemoteException;

	/**
	 * The first form returns a Result; the async form returns a long, as startWorkflow does.
	 */
	public Result resumeWorkflow(final long pid) throws RemoteException, InvalidLicenseException;
	public long resumeWorkflowAsync(final long pid) throws RemoteException, InvalidLicenseException;

	/**
	 * The three listing methods return ProcessStatus entries for all processes, for one user, or
	 * for a user and a workflow.
	 */
	public List<ProcessStatus> listAllProcesses() throws RemoteException;

	public List<ProcessStatus> listAllProcessesForUser(String userID) throws RemoteException;

	public List<ProcessStatus> listAllProcessesFiltered(final String userID, final String workflow) throws RemoteException;

}
