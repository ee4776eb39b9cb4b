// Stand-in for the host's utility: the edition from system properties, texts from the bundle messages.
package com.adventnet.nms.util;

import java.util.ResourceBundle;

public class NmsUtil
{
	public static boolean isOPMProbe_OR_OPMPlusProbe = Boolean.getBoolean("probe");
	public static boolean isMSPProbe = Boolean.getBoolean("msp.probe");
	private static final ResourceBundle MESSAGES = ResourceBundle.getBundle("messages");

	public static String GetString(String key)
	{
		return MESSAGES.containsKey(key) ? MESSAGES.getString(key) : key;
	}
}
