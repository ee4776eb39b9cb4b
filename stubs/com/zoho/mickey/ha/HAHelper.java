// Stand-in for the host's HA helper: HA is on when the system property ha.enabled is true.
package com.zoho.mickey.ha;

public class HAHelper
{
	public static boolean isHAEnabled()
	{
		return Boolean.getBoolean("ha.enabled");
	}
}
