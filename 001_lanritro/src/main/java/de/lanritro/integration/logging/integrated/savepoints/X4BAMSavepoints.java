/*
 * Keeps process savepoints as rows of a JDBC table named savepoint, reached through a DataSource
 * that is looked up by JNDI on every call. On store, each row gets XML metadata built with dom4j
 * (x4_metadata) and the raw payload bytes (x4_data). The list and lookup queries read only the
 * metadata column and parse it back into SavepointInfo objects. Payload bytes are fetched in a
 * second query, by savepoint id, only when a full Savepoint is needed. Database and parse errors
 * are logged and swallowed, so callers get an empty list or null instead of an exception.
 */
package de.lanritro.integration.logging.integrated.savepoints;

import de.lanritro.Copyright;
import de.lanritro.integration.logging.LogHelper;
import de.lanritro.integration.logging.integrated.tech.ProcessBasicInfo;
import de.lanritro.integration.util.EmptyArrays;
import de.lanritro.integration.util.StreamUtil;
import de.lanritro.integration.util.dom4j.DOM4jUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.dom4j.io.XMLWriter;

@Copyright("Copyright by Example Vendor. All rights reserved.")
public class X4BAMSavepoints implements IntegratedSavepoints {

	/**
	 * WHERE fragments begin with a space because they are appended directly to SELECT_METADATA,
	 * giving for example "SELECT x4_metadata from savepoint where x4_pid = ?".
	 */
	private static final String BY_CURRENT_PROCESSNAME = " where x4_processdefinition = ?";
	private static final String BY_START_PROCESSNAME = " where x4_startprocess = ?";
	private static final String SELECT_METADATA = "SELECT x4_metadata from savepoint";
	private static final String METADATA_COLUMN = "x4_metadata";
	private static final String BY_PID = " where x4_pid = ?";
	private static final String BY_SAVEPOINT_ID = " where x4_savepoint_id = ?";
	private static final Logger LOGGER = Logger.getLogger(X4BAMSavepoints.class);
	
	public static final String SAVEPOINT_DATASOURCE_JNDI_NAME= "java:/X4BAM_DS";
	
	/**
	 * Performs a fresh InitialContext lookup on each call. The caller owns the returned connection
	 * and closes it through try-with-resources.
	 */
	private Connection getConnection() throws NamingException, SQLException {
		Context initContext = new InitialContext();
		DataSource  ds = (DataSource) initContext.lookup(SAVEPOINT_DATASOURCE_JNDI_NAME);
		return ds.getConnection();	
	}

	@Override
	public List<SavepointInfo> listAll() {
		// Copies into a new ArrayList so the caller gets a mutable list, since the failure path
		// returns the immutable Collections.emptyList(). resumeByPid sorts the list it gets from
		// here.
		return new ArrayList<SavepointInfo>(getAllInfos());
	}

	@Override
	public List<SavepointInfo> listByPid(long pid) {
		return new ArrayList<SavepointInfo>(getInfosForPID(pid));
	}

	@Override
	public List<SavepointInfo> listByCurrentProcess(String userId, String processname) {
		return new ArrayList<SavepointInfo>(getInfosForCurrentProcess(userId,processname));
	}

	@Override
	public List<SavepointInfo> listByStartProcess(String userId, String processname) {
		return new ArrayList<SavepointInfo>(getInfosForStartProcess(userId,processname));
	}

	@Override
	public void remove(SavepointId id) {
		try {
			try(Connection connection = getConnection()) {
				try(PreparedStatement statement = connection.prepareStatement("Delete from savepoint where x4_savepoint_id = ?")) {
					statement.setString(1, id.toString());
					statement.execute();
				}
			}
		}catch(Exception e) {
			// A failed delete is only logged, so the caller cannot tell whether any row was
			// removed.
			LogHelper.generalError(e);
		}
	}

	@Override
	public void removeAllByPid(long pid) {
		try {
			try(Connection connection = getConnection()) {
				try(PreparedStatement statement = connection.prepareStatement("Delete from savepoint where x4_pid = ?")) {
					statement.setLong(1, pid);
					statement.execute();
				}
			}
		}catch(Exception e) {
			LogHelper.generalError(e);
		}
	}

	@Override
	public Savepoint resumeByPid(long pid) {
		// Returns null both when no savepoint exists for the pid and when the query failed,
		// because failures also yield an empty list.
		List<SavepointInfo> infos = listByPid(pid);
		if(infos.isEmpty()) {
			return null;
		}
		// Sorting ascends by timestamp, so the last element is the newest. For example, timestamps
		// 100, 300, 200 sort to 100, 200, 300, and the info stamped 300 is loaded.
		Collections.sort(infos, new ByTimestamp());
		SavepointInfo info = infos.get(infos.size()-1);
		return loadData(info);
	}

	@Override
	public Savepoint retrieve(SavepointId id) {
		// A missing id and a failed query both give null.
		SavepointInfo info = getInfosForID(id);
		if(info != null) {
			return loadData(info);
		}
		return null;
	}

	@Override
	public SavepointInfo retrieveInfo(SavepointId id) {
		return getInfosForID(id);
	}

	@Override
	public SavepointId store(Savepoint point) {
		long pid = getPid(point);

		// The random UUID string becomes both the stored x4_savepoint_id and the id written into
		// the metadata XML, so the two always match.
		String sid = UUID.randomUUID().toString();
		
		// cut last stack component as id
		String processId = pid+point.getNextAction().getExecutionContext().getStackPath();
		// Drops the last dot-separated part of pid plus stack path. For example, pid 42 with stack
		// path ".1.3" gives "42.1.3", which becomes "42.1". The path must contain a '.', because
		// this runs before the try block and a -1 index would throw to the caller.
		processId = processId.substring(0, processId.lastIndexOf('.'));
		
		try {
			try(Connection connection = getConnection()) {
				try(PreparedStatement statement = connection.prepareStatement("insert into savepoint (x4_process_id, x4_savepoint_id, x4_pid, x4_savetime, x4_nextactionid, x4_metadata, x4_startprocess, x4_processdefinition, x4_data) values(?,?,?,?,?,?,?,?,?)")){
					byte [] metadata = writeMeta(point, sid);
					// An empty array is the signal that writeMeta failed, so nothing is inserted
					// and the caller gets null.
					if(metadata.length == 0) {
						return null;
					}
					// Parameter indexes 1 to 9 follow the column order of the insert statement
					// above.
					statement.setString(1, processId);
					statement.setString(2, sid);
					statement.setLong(3, pid);
					statement.setTimestamp(4, new Timestamp(System.currentTimeMillis()));
					statement.setInt(5, point.getNextAction().getActionId());
					statement.setBytes(6, metadata);
					// The start process and the current process are stored in the same URL form
					// that the listByStartProcess and listByCurrentProcess queries build, so those
					// lookups can find this row.
					statement.setString(7, makeProcessUrlString(point.getStartProcess()));
					statement.setString(8, makeProcessUrlString(point.getNextAction().getProcess()));
					statement.setBytes(9, StreamUtil.readToArray(point.getData()));
					statement.execute();
					return new SavepointId(sid);
				}
			}
		}catch(Exception e) {
			LogHelper.generalError(e);
			return null;
		}
	}

	private byte[] writeMeta(Savepoint point, String sid) {
		Document metaDoc = DocumentFactory.getInstance().createDocument();
		Element root = metaDoc.addElement("SavepointInfo");
		// Fills the SavepointInfo root from the savepoint. infoFromXml later reverses this when
		// rows are read back.
		SavepointMetadataSupport.infoToXml(root, sid, point);
		XMLWriter w = new XMLWriter();
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		try {
			w.setOutputStream(os);
		    w.write(metaDoc);
		    w.close();
		} catch (IOException e) {
			LOGGER.error("Cannot writer savepoint meta:");
			// Returning an empty array instead of throwing lets store detect the failure through
			// the array length.
			return EmptyArrays.BYTE_ARRAY;
		}
		return os.toByteArray();
	}


	private List<SavepointInfo> getAllInfos() {
		try {
			try(Connection connection = getConnection()) {
				try(PreparedStatement statement = connection.prepareStatement(SELECT_METADATA)) {
					return makeSavepointInfoList(statement, METADATA_COLUMN);
				}
			}
		}catch(Exception e) {
			LogHelper.generalError(e);
		}
		
		return Collections.emptyList();
	}


	/**
	 * Parses one SavepointInfo per result row. A parse error on any row throws, and the calling
	 * method's catch then discards the whole list.
	 */
	private List<SavepointInfo> makeSavepointInfoList(PreparedStatement statement, String  columnName) throws SQLException, DocumentException, IOException {
		statement.execute();
		
		List<SavepointInfo> result = new ArrayList<SavepointInfo>();;
			
		try(ResultSet res = statement.getResultSet()) {
			while(res.next()) {
				try (InputStream ms = res.getBinaryStream(columnName)) {
					SavepointInfo info = getMetadata(ms);
					result.add(info);
				}
			}
		}
		return result;
	}


	private List<SavepointInfo> getInfosForPID(long pid) {
		try {
			try(Connection connection = getConnection()) {
				try(PreparedStatement statement = connection.prepareStatement(SELECT_METADATA + BY_PID)) {
					statement.setLong(1, pid);
					return makeSavepointInfoList(statement, METADATA_COLUMN);
				}
			}
		}catch(Exception e) {
			LogHelper.generalError(e);
		}
		
		return Collections.emptyList();
	}


	private SavepointInfo getMetadata(InputStream ms)
			throws DocumentException, IOException {
		// The stream is also closed by the caller's try-with-resources.
		Document doc = DOM4jUtils.readDocument(ms);
		ms.close();
		return SavepointMetadataSupport.infoFromXml(doc.getRootElement());
	}


	private SavepointInfo getInfosForID(SavepointId id) {
		try {
			try(Connection connection = getConnection()) {
				try(PreparedStatement statement = connection.prepareStatement(SELECT_METADATA + BY_SAVEPOINT_ID)) {
					statement.setString(1, id.toString());
					List<SavepointInfo> results = makeSavepointInfoList(statement, METADATA_COLUMN);
					if(results.isEmpty()) {
						return null;
					}
					// Only one row is expected for a UUID. If several match, the last row returned
					// wins.
					return results.get(results.size()-1);
				}
			}
		}catch(Exception e) {
			LogHelper.generalError(e);
		}
		return null;
	}


	private List<SavepointInfo> getInfosForCurrentProcess(String userId, String processname) {
		try {
			try(Connection connection = getConnection()) {
				try(PreparedStatement statement = connection.prepareStatement(SELECT_METADATA + BY_CURRENT_PROCESSNAME)) {
					statement.setString(1, makeProcessUrlString(userId, processname));
					return makeSavepointInfoList(statement, METADATA_COLUMN);
				}
			}
		}catch(Exception e) {
			LogHelper.generalError(e);
		}
		
		return Collections.emptyList();
	}


	private List<SavepointInfo> getInfosForStartProcess(String userId, String processname) {
		try {
			try(Connection connection = getConnection()) {
				try(PreparedStatement statement = connection.prepareStatement(SELECT_METADATA + BY_START_PROCESSNAME)) {
					statement.setString(1, makeProcessUrlString(userId, processname));
					return makeSavepointInfoList(statement, METADATA_COLUMN);
				}
			}
		}catch(Exception e) {
			LogHelper.generalError(e);
		}
		
		return Collections.emptyList();
	}


	private String makeProcessUrlString(ProcessBasicInfo process) {
		return makeProcessUrlString(process.getUserId(), process.getProcessName());
	}


	private String makeProcessUrlString(String userId, String processname) {
		// Builds the form "x4db:/user/process". For example, user "u1" and process "Order" give
		// "x4db:/u1/Order". The match in queries is exact string equality, so this format must not
		// change without also changing the rows already stored.
		return "x4db:/" + userId + "/" + processname;
	}


	private BasicSavepoint loadData(SavepointInfo info) {
		BasicSavepoint sp = null;
		try {
			try(Connection connection = getConnection()) {
				// Reads the payload by the id in the metadata, not by any database key, so the
				// info must come from a row in this table.
				try(PreparedStatement statement = connection.prepareStatement("SELECT x4_data from savepoint where x4_savepoint_id = ?")) {
					statement.setString(1, info.getId().toString());
					statement.execute();
					try(ResultSet res = statement.getResultSet()) {
						// If no row matches, sp stays null. If several rows match, the last one
						// wins.
						while(res.next()) {
							sp = new BasicSavepoint(info, res.getBytes("x4_data"));
						}
					}
				}
			}
		}catch(Exception e) {
			LogHelper.generalError(e);
			return null;
		}
		return sp;
	}


	private long getPid(SavepointInfo info) {
		return info.getNextAction().getExecutionContext().getPid();
	}

	@Copyright("Copyright by Example Vendor. All rights reserved.")
	static class ByTimestamp implements Comparator<SavepointInfo> {

		@Override
		public int compare(SavepointInfo a, SavepointInfo b) {
			if(a.getTimestamp()<b.getTimestamp()) {
				return -1;
			}else if(a.getTimestamp()==b.getTimestamp()) {
				return 0;
			}else {
				return +1;
			}
		}
		
	}

}
