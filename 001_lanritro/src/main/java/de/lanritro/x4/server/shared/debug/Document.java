/*
 * Holds a debug document's raw bytes with its MIME type and encoding, written to XML as element
 * text with two attributes. A static table maps known MIME types to file endings, and
 * calculateFileEnding looks them up, falling back to an empty ending.
 */
package de.lanritro.x4.server.shared.debug;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

@XmlRootElement(name = "Document")
@XmlAccessorType(XmlAccessType.FIELD)
public class Document implements Serializable
{
	private static final long serialVersionUID = -545061246112865159L;

	/**
	 * JAXB writes a byte[] element value as base64 text by default.
	 */
	@XmlValue
	private byte[] content;

	@XmlAttribute
	private String mimeType;

	@XmlAttribute
	private String encoding;

	/**
	 * Filled once in the static block; because it is a ConcurrentHashMap, concurrent reads need no
	 * extra locking.
	 */
	private final static Map<String, String> MIMETYPE_2_FILE_EXTENSION = new ConcurrentHashMap<String, String>();

	static
	{
		MIMETYPE_2_FILE_EXTENSION.put("application/pdf", ".pdf");
		MIMETYPE_2_FILE_EXTENSION.put("image/jpeg", ".jpg");
		MIMETYPE_2_FILE_EXTENSION.put("image/gif", ".gif");
		MIMETYPE_2_FILE_EXTENSION.put("image/bmp", ".bmp");
		MIMETYPE_2_FILE_EXTENSION.put("image/jp2", "");
		MIMETYPE_2_FILE_EXTENSION.put("image/png", ".png");
		MIMETYPE_2_FILE_EXTENSION.put("image/x-portable-anymap", "");
		// The next put overwrites this entry, so "image/tiff" ends up mapped to ".tiff".
		MIMETYPE_2_FILE_EXTENSION.put("image/tiff", "");
		MIMETYPE_2_FILE_EXTENSION.put("image/tiff", ".tiff");
		MIMETYPE_2_FILE_EXTENSION.put("", "");
		MIMETYPE_2_FILE_EXTENSION.put("video/mpeg", ".mpeg");
		MIMETYPE_2_FILE_EXTENSION.put("application/vnd.ms-excel", "");
		MIMETYPE_2_FILE_EXTENSION.put("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "");
		MIMETYPE_2_FILE_EXTENSION.put("text/xml", ".xml");
		MIMETYPE_2_FILE_EXTENSION.put("application/xml", ".xml");
		MIMETYPE_2_FILE_EXTENSION.put("application/zip", ".zip");
		MIMETYPE_2_FILE_EXTENSION.put("application/postscript", "");
		MIMETYPE_2_FILE_EXTENSION.put("image/svg+xml", ".svg");
	}

	/**
	 * Returns the mapped ending, or "" for null or unlisted types. For example, "image/jpeg" gives
	 * ".jpg" and "text/plain" gives "". The null check is needed because ConcurrentHashMap.get
	 * throws NullPointerException on a null key.
	 */
	public static String calculateFileEnding(String mimeType)
	{
		return (mimeType!=null && MIMETYPE_2_FILE_EXTENSION.get(mimeType) != null) ? MIMETYPE_2_FILE_EXTENSION.get(mimeType) : "";
	}

	public Document()
	{
		// empty
	}

	/**
	 * The parameter order puts encoding before mimeType.
	 */
	public Document(byte[] content, String encoding, String mimeType)
	{
		this.content = content;
		this.encoding = encoding;
		this.mimeType = mimeType;
	}

	public byte[] getContent()
	{
		return content;
	}

	public void setContent(byte[] content)
	{
		this.content = content;
	}

	public String getMimeType()
	{
		return mimeType;
	}

	public void setMimeType(String mimeType)
	{
		this.mimeType = mimeType;
	}

	public void setEncoding(String encoding)
	{
		this.encoding = encoding;
	}

	public String getEncoding()
	{
		return encoding;
	}
};
