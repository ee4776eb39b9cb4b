// Stand-in for the host's startup-check handler: writes the maintenance page and holds until the check's watchdog ends.
package com.adventnet.start.checks;

import com.adventnet.start.opm.StartupHandlerUtil;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

public class StartupCheckHandler
{
	private static final StartupCheckHandler INSTANCE = new StartupCheckHandler();

	public static StartupCheckHandler getInstance()
	{
		return INSTANCE;
	}

	public void showMaintanenceModePage(StartupChecks check)
	{
		check.setValues();
		try
		{
			Files.writeString(StartupHandlerUtil.getInstance().getMaintenanceHtmlFile().toPath(), "<html><body><h1>" + check.pageHeading
					+ "</h1><p>" + check.errorMessage + "</p><p>" + check.solutionDetails + "</p></body></html>\n");
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		StartupHandlerUtil.getInstance().setHoldOn(true);
		check.invokeWatchDog();
	}
}
