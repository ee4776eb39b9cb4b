// Stand-in for the host's logger: DISTOUT prints to standard output, failures go to standard error.
package com.adventnet.me.opmanager.utils;

public class OpManagerLogger
{
	public static final OpManagerLogger DISTOUT = new OpManagerLogger(), DISTERR = new OpManagerLogger();

	public void log(String message, int level)
	{
		System.out.println(message);
	}

	public void fail(String message, Exception e)
	{
		System.err.println(message + e);
	}
}
