// Stand-in for the host's failover utility: the failover parameters are the JVM's system properties.
package com.adventnet.me.itom.framework.fos;

import java.io.File;
import java.util.Properties;

public class ITOMFosUtil
{
	private static final ITOMFosUtil INSTANCE = new ITOMFosUtil();

	public static ITOMFosUtil getInstance()
	{
		return INSTANCE;
	}

	public Properties getFosParams()
	{
		return System.getProperties();
	}

	public String getSharedFolder()
	{
		return getFosParams().getProperty("SHARED_FOLDER_PATH");
	}

	/** Mounts nothing: true while the shared folder is a directory that can be read here. */
	public boolean checkSSHAndMountSharedDirectoryInLocal()
	{
		File folder = new File(getSharedFolder());
		return folder.isDirectory() && folder.canRead();
	}
}
