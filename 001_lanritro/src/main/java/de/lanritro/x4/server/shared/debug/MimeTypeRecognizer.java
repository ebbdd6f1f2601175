package de.lanritro.x4.server.shared.debug;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MimeTypeRecognizer
{
	public static Map<String, String> htMIMMEtypes = new ConcurrentHashMap<String, String>();

	static
	{
		htMIMMEtypes.put("\u0025\u0050\u0044\u0046", "application/pdf");
		htMIMMEtypes.put("\u00FF\u00D8\u00FF", "image/jpeg");
		htMIMMEtypes.put("GIF8", "image/gif");
		htMIMMEtypes.put("\u0042\u004D", "image/bmp");
		htMIMMEtypes.put("\u0000\u0000\u0001\u00BA", "video/mpeg");
		htMIMMEtypes.put("\u0000\u0000\u0001\u00B3", "video/mpeg");
	}

	public static int unsignedByteToInt(byte b)
	{
		return (int) b & 0xFF;
	}

	public static String getMIMEtype(byte[] header)
	{
		for (String key : htMIMMEtypes.keySet())
		{
			if (header.length < key.length())
			{
				continue;
			}
			boolean passed = true;
			for (int idx = 0; idx < key.length(); idx++)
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
