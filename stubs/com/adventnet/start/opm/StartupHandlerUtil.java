// Stand-in for the host's startup hold; the maintenance page is the system property maintenance.html.
package com.adventnet.start.opm;

import java.io.File;

public class StartupHandlerUtil
{
	private static final StartupHandlerUtil INSTANCE = new StartupHandlerUtil();
	private boolean holdOn;

	public static StartupHandlerUtil getInstance()
	{
		return INSTANCE;
	}

	public void setHoldOn(boolean holdOn)
	{
		this.holdOn = holdOn;
	}

	public File getMaintenanceHtmlFile()
	{
		return new File(System.getProperty("maintenance.html", "maintenance.html"));
	}

	public void removeMaintenanceHtmlFile()
	{
		getMaintenanceHtmlFile().delete();
	}
}
