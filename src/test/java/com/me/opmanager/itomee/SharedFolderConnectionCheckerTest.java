/*
 * Drives the shared-folder checker through the stubs. setUp points their lookups at system
 * properties and captures standard output, each test creates or deletes target/shared, and await
 * waits for the lines that follow. await moves one shared cursor past each match, so expected
 * lines must appear in order. Later tests rely on what test b leaves behind: ha.enabled set, its
 * checker thread running and the folder present.
 */
package com.me.opmanager.itomee;

import static org.junit.Assert.*;

import com.adventnet.nms.util.NmsUtil;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Walks the jobs in order: the checker keeps static state and its poller never stops. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SharedFolderConnectionCheckerTest
{
	static File folder = new File("target/shared"), page = new File("target/maintenance.html");
	static ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * Offset into out where the next await starts searching; it only moves forward, so text
	 * printed before an earlier match can't satisfy a later await.
	 */
	static int mark;

	@BeforeClass
	public static void setUp()
	{
		System.setProperty("SHARED_FOLDER_PATH", folder.getPath());
		System.setProperty("region", "Lakeside");
		System.setProperty("maintenance.html", page.getPath());
		folder.delete();
		// Autoflush, so lines printed from the checker's thread reach the buffer at once; standard
		// error, where the stubbed logger reports failures, is not captured.
		System.setOut(new PrintStream(out, true));
	}

	/** Waits for text to be printed after the last match and returns the line that holds it. */
	static String await(String text) throws Exception
	{
		for (int i = 0; i < 100 && out.toString().indexOf(text, mark) < 0; i++)
			Thread.sleep(100);
		String all = out.toString();
		int at = all.indexOf(text, mark);
		assertTrue(text + " not in " + all.substring(mark), at >= 0);
		// Example: with mark 0 and buffer "A\nB\n", await("B") finds B at 2, sets mark to 3 and
		// returns "B".
		mark = all.indexOf('\n', at);
		return all.substring(at, mark);
	}

	@Test
	public void a_notStartedWithoutHA() throws Exception
	{
		new SharedFolderConnectionChecker().startSharedFolderCheckerThread();
		await("is not started, since FOS is not enabled");
		Thread.sleep(500);
		assertFalse(SharedFolderConnectionChecker.isNetworkShareDisconnected());
	}

	@Test
	public void b_startPollsAndRaisesNothingBeforeAGoodCheck() throws Exception
	{
		System.setProperty("ha.enabled", "true");
		new SharedFolderConnectionChecker().startSharedFolderCheckerThread();
		// The folder is still absent from setUp, so the first poll reports false.
		await("Shared folder status :: false");
		assertTrue(SharedFolderConnectionChecker.isNetworkShareDisconnected());
		assertFalse(out.toString().contains("EE_FOS"));
	}

	@Test
	public void c_alarmFollowsAccess() throws Exception
	{
		folder.mkdirs();
		assertTrue(await("Event clear EE_FOS_SHARED_FOLDER_UP").contains(folder.getPath()));
		assertFalse(SharedFolderConnectionChecker.isNetworkShareDisconnected());
		folder.delete();
		assertTrue(await("Event critical EE_FOS_SHARED_FOLDER_DOWN").contains(folder.getPath()));
		assertTrue(SharedFolderConnectionChecker.isNetworkShareDisconnected());
		// Outside probe mode, a lost folder raises the alarm but writes no maintenance page.
		assertFalse(page.exists());
		folder.mkdirs();
		await("Event clear EE_FOS_SHARED_FOLDER_UP");
	}

	@Test
	public void d_probeHoldsInMaintenanceUntilAccessReturns() throws Exception
	{
		// Set directly, since the stub reads the probe property only when the class loads.
		NmsUtil.isOPMProbe_OR_OPMPlusProbe = true;
		folder.delete();
		await("Event critical EE_FOS_SHARED_FOLDER_DOWN");
		// Waiting for the watchdog is enough before reading the page, because the stubbed handler
		// writes the page before it calls invokeWatchDog.
		await("watch dog Started");
		String html = Files.readString(page.toPath());
		assertTrue(html, html.contains("Lakeside") && html.contains(folder.getPath()));
		folder.mkdirs();
		await("Shared Folder access Restored");
		assertFalse(page.exists());
		await("Event clear EE_FOS_SHARED_FOLDER_UP");
	}
}
