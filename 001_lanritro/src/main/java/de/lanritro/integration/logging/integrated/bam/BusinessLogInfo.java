/*
 * Gathers everything one business log entry needs (process, execution context, timestamp, file,
 * key, message and status) in public mutable fields, and serves them through the getters of the
 * three log interfaces it implements, so one object can be passed as any of them. Context getters
 * delegate to executionContext and fall back to fixed defaults when it is null. File getters
 * delegate to file and return null when it is absent.
 */
package de.lanritro.integration.logging.integrated.bam;

import de.lanritro.Copyright;
import de.lanritro.integration.logging.integrated.tech.AdapterBasicInfo;
import de.lanritro.integration.logging.integrated.tech.BasicProcessBasicInfo;
import de.lanritro.integration.logging.integrated.tech.DocumentInfo;
import de.lanritro.integration.logging.integrated.tech.ExecutionContext;
import de.lanritro.integration.logging.integrated.tech.ProcessBasicInfo;

import java.io.InputStream;
import java.io.Serializable;

/**
 * hier werden alle Interfaces des BusinessLog EINMAL verdaut, damit
 * die Unterschlassen nicht so viel implementieren müssen.
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class BusinessLogInfo implements BusinessLogData, BusinessLogMessage, BusinessLogStatus, Serializable{
    /**
     * Fixed serialization id; changing it stops previously serialized instances from being
     * deserialized.
     */
    private static final long serialVersionUID = -5868627302853152437L;

    /**
     * The current process.
     */
    public ProcessBasicInfo currentProcess;

    /**
     * The execution context.
     */
    public ExecutionContext executionContext;

    /**
     * Zeit in ms geloggt.
     */
    public long timestamp;

    /**
     * der Dateiname.
     */
    public String filename;

    /**
     * die Datei selbst.
     */
    public DocumentInfo file;

    /**
     * BusinessLogMessage: key.
     */
    public String key;

    /**
     * BusinessLogMessage: message.
     */
    public String message;

    /**
     * the status.
     */
    public String status;

    /**
     * leerer Konstruktor.
     */
    public BusinessLogInfo(){
    	// NOOP
	}

    /**
     * hier werden die context Infos aus current eingetragen.
     *
     * @param current die Adapter-Infos
     */
    public BusinessLogInfo(AdapterBasicInfo current) {
        // Throws NullPointerException if current is null; timestamp stays 0 and filename, file,
        // key, message and status stay null until the caller assigns them.
        this.executionContext=current.getExecutionContext();
        this.currentProcess=current.getProcess();
    }
    
    /**
     * Without a context the defaults are false for every flag, an empty stack path, a start
     * process of two empty strings and pid -1.
     */
    @Override
	public boolean isDebug() {
    	return executionContext != null ? executionContext.isDebug() : false;
	}
    
    @Override
    public boolean isSimulated() {
		return executionContext != null ? executionContext.isSimulated() : false;
	}
    
    @Override
    public boolean isSubprocess() {
		return executionContext != null ? executionContext.isSubprocess() : false;
	}
    
    @Override
    public String getStackPath() {
		return executionContext != null ? executionContext.getStackPath() :"";
	}
    
    @Override
    public ProcessBasicInfo getStartProcess() {
		// Builds a fresh placeholder on every call while the context is null, so callers never
		// share one instance.
		return executionContext != null ? executionContext.getStartProcess() : new BasicProcessBasicInfo("", "");
	}

    @Override
    public long getPid() {
		// -1 for a missing context cannot be told apart from a context that itself reports -1.
		return executionContext != null ? executionContext.getPid() : -1;
	}

    @Override
    public InputStream getData() {
        // Null means either that no file is attached or that the attached file returned null;
        // hasData tells the two apart.
        return file!=null?file.getData():null;
    }

    @Override
    public String getFileName() {
        // The filename is set on its own and is not taken from file, so the two can disagree.
        return filename;
    }

    @Override
    public String getMimeType() {
        return file!=null?file.getMimeType():null;
    }

    @Override
    public String getEncoding() {
        return file!=null?file.getEncoding():null;
    }

    @Override
    public ProcessBasicInfo getCurrentProcess() {
        return currentProcess;
    }

    @Override
    public ExecutionContext getExecutionContext() {
        return executionContext;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public boolean hasData() {
		// True whenever a DocumentInfo is attached, even if its getData would return null.
		return file != null;
	}

}
