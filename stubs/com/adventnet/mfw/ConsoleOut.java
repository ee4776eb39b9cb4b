// Stand-in for the host's console.
package com.adventnet.mfw;

public class ConsoleOut
{
	public static void println(String line)
	{
		System.out.println(line);
	}
}
