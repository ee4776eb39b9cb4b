// Stand-in for the host's central-server link: the region is the system property region.
package com.me.opmanager.extranet.remote.communication.fw;

public class NOCServerCommAPI
{
	private static final NOCServerCommAPI INSTANCE = new NOCServerCommAPI();

	public static NOCServerCommAPI getInstance()
	{
		return INSTANCE;
	}

	public String getRegionDisplayName()
	{
		return System.getProperty("region");
	}
}
