/*
 * Carries a workflow call's outcome across RMI: a pid, a result object of any type and an engine
 * status string from which a numeric status is parsed. getResult and getResultAsX4Document unwrap
 * or convert the stored object, while setStatus and getNumStatus update numStatus from the status
 * XML.
 */
package de.lanritro.integration.server.api;

import de.lanritro.Copyright;
import de.lanritro.integration.logging.LogHelper;
import de.lanritro.integration.util.dom4j.DOM4jUtils;
import de.lanritro.integration.util.x4documents.X4Document;
import de.lanritro.integration.util.x4documents.X4DocumentFactory;

import java.io.InputStream;
import java.io.Serializable;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;

@Copyright("Copyright by Example Vendor Inc. All rights reserved.")
public class Result implements Serializable {

	private static final long serialVersionUID = 2347703725760653466L;
	private Object result=null;
	private long pid=0;
	/**
	 * Stays -999 until setStatus or getNumStatus finds a Status value in the XML, or setNumStatus
	 * sets one.
	 */
	private int numStatus=-999;
	private Object status=null;

    /**
     * Konstruktor
     */
	public Result(){
		
	}

	public Result(long pid,Object res) {
    	this.pid = pid;
    	this.result = res;
    }

    public Object getResult()
    {
    	// Unwraps nested Results recursively, so Result(1, Result(2, "x")) yields "x" rather than
    	// the inner Result.
    	if (result != null && result instanceof Result)
    		return ((Result)result).getResult();
        return result;
    }
    
    public X4Document getResultAsX4Document() {
    	// Null gives an empty document built from zero bytes; conversion failures for streams and
    	// dom4j documents are logged and return null, and any other type throws
    	// IllegalStateException.
    	if(result == null) {
    		return X4DocumentFactory.createX4Document(new byte[0], null, null);
    	}
    	if(result instanceof X4Document) {
    		return (X4Document) result;
    	}
    	if(result instanceof InputStream) {
    		try {
    			InputStream ixin = (InputStream) result;
    			return X4DocumentFactory.createX4Document(ixin, null, null);
    		} catch (Exception e) {
    			LogHelper.generalError(e);
    			return null;
    		}
    	}
    	if(result instanceof Document) {
    		try {
    			Document ixin = (Document) result;
    			return X4DocumentFactory.createX4Document(ixin.getDocument());
    		} catch (Exception e) {
    			LogHelper.generalError(e);
    			return null;
    		}
    	}
    	throw new IllegalStateException("unsupported type [" + (result != null ? result.getClass() : null) + "]");
    }
    
    public long getPid() {
    	return pid;
    }
    
    public void setResult(Object object)
    {
        result = object;
    }

    public void setPid(long pid)
    {
        this.pid = pid;
    }

    public Object getStatus() {
    	return status;
    }
    
    public void setStatus(Object o) {

		// A non-String status throws ClassCastException before anything is stored; Status text
		// that is not an integer throws NumberFormatException, and status is then left unchanged.
		String tmp = extractStatusFromEngineStatus((String) o);
		if(tmp != null) {
			setNumStatus(Integer.parseInt(tmp));
		}
		this.status = o;
    }
    
	public static String extractStatusFromEngineStatus(String engine_status) {
		String status = null;
		if (engine_status == null || engine_status.length() == 0) return null;
		try {
			Document wf = DOM4jUtils.parseText(engine_status);
			if (wf.selectSingleNode("//Engine_status/Transition") != null) {
				Node transition = wf.selectSingleNode("//Engine_status/Transition");
				// Each To element overwrites status, so the last To's Status text wins; a To
				// without a Status child causes a NullPointerException that is caught, logged and
				// returned as null.
				for (Node node : DOM4jUtils.selectNodes(transition, "./To")) {
					Element elm = (Element) node;
					status = elm.selectSingleNode("Status").getText();
				}
			}
		} catch (Exception e) {
			LogHelper.generalError(e);
			return null;
		}
		return status;
	}

    public int getNumStatus(){
    	if(status !=null){
    		Document doc=null;
			try {
				doc = DOM4jUtils.parseText((String) status);
	    		// Re-parses on every call, takes the first Status node in document order and
	    		// caches it in numStatus; only DocumentException is caught, so a missing node or
	    		// non-numeric text propagates as a runtime exception.
	    		this.numStatus = Integer.parseInt(doc.selectSingleNode("/Engine_status/Transition/To/Status").getText());
			} catch (DocumentException e) {
				LogHelper.generalError(e);
			}
    	}
    	return numStatus;
    }
    
    public void setNumStatus(int i){
    	this.numStatus=i;
    }
}
