// Stand-in for the host's shared-file handler.
package com.me.opmanager.extranet.utils.server;

import com.adventnet.me.itom.framework.fos.ITOMFosUtil;
import java.io.File;

public class FileHandler
{
	public FileHandler(String path)
	{
	}

	public static String getFilePath(String name)
	{
		return ITOMFosUtil.getInstance().getSharedFolder() + File.separator + name;
	}

	/** 3 for a folder of this machine, 1 for a \\host\share path. */
	public int getSharedFileType(String path)
	{
		return path.startsWith("\\\\") ? 1 : 3;
	}

	public FileHandler getSharedFileInstance()
	{
		return this;
	}

	public boolean checkNetworkConnectivity()
	{
		return ITOMFosUtil.getInstance().checkSSHAndMountSharedDirectoryInLocal();
	}
}
