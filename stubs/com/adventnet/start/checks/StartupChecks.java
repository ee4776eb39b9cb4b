// Stand-in for the host's startup check: keeps the texts of its maintenance page.
package com.adventnet.start.checks;

import com.adventnet.start.opm.StartupHandlerUtil;

public abstract class StartupChecks
{
	protected StartupHandlerUtil startupHandlerUtil = StartupHandlerUtil.getInstance();
	String pageHeading, errorMessage, solutionDetails;

	public void setValues()
	{
	}

	public void setPageHeading(String pageHeading)
	{
		this.pageHeading = pageHeading;
	}

	public void setErrorMessage(String errorMessage)
	{
		this.errorMessage = errorMessage;
	}

	public void setSolutionDetails(String solutionDetails)
	{
		this.solutionDetails = solutionDetails;
	}

	public abstract void invokeWatchDog();
}
