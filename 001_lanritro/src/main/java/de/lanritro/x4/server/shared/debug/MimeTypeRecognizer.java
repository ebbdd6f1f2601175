package de.lanritro.x4.server.shared.debug;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MimeTypeRecognizer
{
	public static Map<String, String> htMIMMEtypes = new ConcurrentHashMap<String, String>();

	static
	{
		htMIMMEtypes.put("", "application/pdf");
		htMIMMEtypes.put("", "image/jpeg");
		htMIMMEtypes.put("GIF8", "image/gif");
		htMIMMEtypes.put("", "image/bmp");
		htMIMMEtypes.put("", "video/mpeg");
		htMIMMEtypes.put("", "video/mpeg");
	}

	public static int unsignedByteToInt(byte b)
	{
		return (int) b & 0xFF;
	}

	public static String getMIMEtype(byte[] header)
	{
		for (String key : htMIMMEtypes.keySet())
		{
			boolean passed = true;
			for (int idx = 0; idx < (key.length() - 1); idx++)
			{
				int hval = unsignedByteToInt(header[idx]);
				if (key.charAt(idx) != 'x')
				{
					if (hval != key.charAt(idx))
					{
						passed = false;
						break;
					}
				}
			}
			if (passed == true)
			{
				return htMIMMEtypes.get(key);
			}
		}
		return null;
	}
}
