/*
 * Watches the failover shared folder while high availability is on, checking every five seconds
 * whether it can be reached and raising or clearing a self-monitoring alarm when that changes. On
 * Windows the check is the shared file's network connectivity test; on other systems it is an
 * SSH-and-mount check. Static fields hold the last result, which isNetworkShareDisconnected reads,
 * and the FileHandler that startSharedFolderCheckerThread must create before the Windows checks
 * can run. On probe installs a lost share also shows a maintenance page, whose text comes from
 * setValues.
 */
package com.me.opmanager.itomee;

import com.adventnet.me.itom.framework.fos.ITOMFosUtil;
import com.adventnet.me.opmanager.utils.OpManagerLogger;
import com.adventnet.mfw.ConsoleOut;
import com.adventnet.nms.eventdb.Event;
import com.adventnet.nms.eventdb.EventMgr;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.start.checks.StartupCheckHandler;
import com.adventnet.start.checks.StartupChecks;
import com.adventnet.start.opm.StartupHandlerUtil;
import com.me.opmanager.extranet.remote.communication.fw.NOCServerCommAPI;
import com.me.opmanager.extranet.utils.server.FileHandler;
import com.zoho.framework.utils.OSCheckUtil;
import com.zoho.mickey.ha.HAHelper;

import java.text.MessageFormat;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class SharedFolderConnectionChecker extends StartupChecks
{
	private static final long HEALTH_CHECKER_INTERVAL      = 5; //5 seconds
	private static final long HEALTH_CHECKER_INITIAL_DELAY = 0;
	/**
	 * True from any failed check until the next successful one, whether or not an alarm was sent.
	 */
	private static boolean networkShareDisconnected        = false;
	private static FileHandler fileHandler                 = null;
	/**
	 * True once a clear event has gone out, so the next failure raises a critical alarm. Starting
	 * false means the first successful check sends a clear event, and a failure before any success
	 * sends nothing.
	 */
	private static boolean raiseAlert = false;
	
	public void startSharedFolderCheckerThread()
	{
		try
		{
			if (!HAHelper.isHAEnabled())
			{
				OpManagerLogger.DISTOUT.log("Shared folder check thread is not started, since FOS is not enabled",1);
				return;
			}
			
			String communication = FileHandler.getFilePath("communication");
			fileHandler = new FileHandler(communication);
			// shared file type 3 denotes a folder on the local machine
			if (OSCheckUtil.isWindows() && (fileHandler.getSharedFileType(communication) == 3))
			{
				OpManagerLogger.DISTOUT.log("Shared folder check thread is not started, since local machine folder is used ",1);
				return;
			}
			
			// A single worker with zero initial delay runs the first check at once and then every
			// five seconds. The Thread object only serves as a Runnable, so its run executes on
			// the executor's own worker.
			ScheduledExecutorService executorService    = Executors.newSingleThreadScheduledExecutor();
			Runnable  connectionChecker                 = () -> checkSharedFolder();
			Thread sharedFolderCheckerThread            = new Thread(connectionChecker, "Thread-SharedFolderConnectionChecker");
			
			executorService.scheduleAtFixedRate(sharedFolderCheckerThread, HEALTH_CHECKER_INITIAL_DELAY, HEALTH_CHECKER_INTERVAL, TimeUnit.SECONDS);
			OpManagerLogger.DISTOUT.log("Shared folder connection checker Thread Initiated ", 1);
		}
		catch (Exception e)
		{
			OpManagerLogger.DISTERR.fail("Error while starting ProbeHealthChecker Thread :: ", e);
		}
	}

	int count = 0;   
	private void checkSharedFolder()
	{
		OpManagerLogger.DISTOUT.log("Probe health checker Thread : checking the Last Contact time of Probe(s)", 4);
		boolean sharedFolderStatus = OSCheckUtil.isWindows() ? fileHandler.getSharedFileInstance().checkNetworkConnectivity() : ITOMFosUtil.getInstance().checkSSHAndMountSharedDirectoryInLocal();
		OpManagerLogger.DISTOUT.log("Shared folder status :: "+sharedFolderStatus, 4);
		if (!sharedFolderStatus) {
			networkShareDisconnected = true;
			// This block acts only on the change from up to down. raiseAlert is set false right
			// after, so later failed checks skip it until a success sets it true again.
			if(raiseAlert) {
				// raiseAlert is true here, so this sends the critical EE_FOS_SHARED_FOLDER_DOWN
				// event.
				checkAndGenerateEvent(raiseAlert);
				raiseAlert = false;
				OpManagerLogger.DISTOUT.log("Probe health checker Thread : Shared Folder Disconnected :: Critical Alert raised",4);
				if(NmsUtil.isOPMProbe_OR_OPMPlusProbe || NmsUtil.isMSPProbe ){

					// The restored message below is printed only after this call returns.
					StartupCheckHandler.getInstance().showMaintanenceModePage(this);
					startupHandlerUtil.removeMaintenanceHtmlFile();
					ConsoleOut.println("");
					ConsoleOut.println("==========================================================================================================");
					ConsoleOut.println("Shared Folder access Restored :: Monitoring will be resumed");
					ConsoleOut.println("==========================================================================================================");
				}
			}
		} else {
			networkShareDisconnected = false;
			// Trace from start: success sends a clear event and sets true; failure sends critical
			// and sets false; failure again does nothing; success clears again.
			if(!raiseAlert){
				checkAndGenerateEvent(raiseAlert);
				OpManagerLogger.DISTOUT.log("Probe health checker Thread : Shared Folder connected :: Cleared Alert ",4);
				raiseAlert = true;
			}
		}
	}
	
	public static boolean isNetworkShareDisconnected() {
		return networkShareDisconnected;
	}

	/**
	 * The flag picks severity and alarm code: true gives default severity with the DOWN code,
	 * false gives clear severity with the UP code. Both kinds share the same entity and category.
	 */
	private void checkAndGenerateEvent(boolean raiseAlert) {
		String message =null;
		String path = ITOMFosUtil.getInstance().getSharedFolder();
		boolean isWindows = OSCheckUtil.isWindows();
		Event evt = new Event();
		String alarmCode;
		if(raiseAlert){
			// The resource key depends on the OS, and its {0} placeholder is filled with the
			// shared folder path.
			message = MessageFormat.format(NmsUtil.GetString(isWindows?"webclient.fossm.sharedfolderaccess.critical":"webclient.fossm.linux.sharedfoldermountaccess.critical"), path);
			alarmCode ="EE_FOS_SHARED_FOLDER_DOWN";
			evt.setDefaultSeverity();	
		}else{
			message = MessageFormat.format(NmsUtil.GetString(isWindows?"webclient.fossm.sharedfolderaccess.clear":"webclient.fossm.linux.sharedfoldermountaccess.clear"), path);
			alarmCode ="EE_FOS_SHARED_FOLDER_UP";
			evt.setClearSeverity();
		}
		evt.setSource("System");
		evt.setDisplayName("System");
		evt.setCategory("SelfMonitoring");
		evt.setEntity("SM_EE_FOS_SHARED_FOLDER_ACCESS");
		evt.setText(message);
		evt.setAlarmCode(alarmCode);
		evt.setEventType("Failover Service Alarm");
		EventMgr.emgr.addEvent(evt);
	}
	
	protected void invoke() throws Exception{}
	
	/**
	 * Fills the maintenance page: the heading carries the region display name and the error text
	 * carries the SHARED_FOLDER_PATH failover parameter.
	 */
	@Override 
	public void setValues(){
		super.setValues();
	    setPageHeading(MessageFormat.format(NmsUtil.GetString("webclient.enterprise.sharedfolder.disconnected.pageHeading"),NOCServerCommAPI.getInstance().getRegionDisplayName()));
		setErrorMessage(MessageFormat.format(NmsUtil.GetString("webclient.enterprise.sharedfolder.disconnected.error"), ITOMFosUtil.getInstance().getFosParams().getProperty("SHARED_FOLDER_PATH")));
		setSolutionDetails(NmsUtil.GetString("webclient.enterprise.sharedfolder.disconnected.solution"));
	}
	
	public void invokeWatchDog(){
		OpManagerLogger.DISTOUT.log("Shared folder access checking watch dog Started", 4);
		boolean isWindows = OSCheckUtil.isWindows();
		// Polls every two seconds until the same OS-specific check used by checkSharedFolder
		// succeeds. An exception during sleep is printed and the loop goes on.
		while(isWindows ? (!fileHandler.getSharedFileInstance().checkNetworkConnectivity()) : !ITOMFosUtil.getInstance().checkSSHAndMountSharedDirectoryInLocal()) {
			try {
				Thread.sleep(2000);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		OpManagerLogger.DISTOUT.log("Shared folder access checking watch dog Stopped", 4);
		// Clears the startup hold only after access is back.
		StartupHandlerUtil.getInstance().setHoldOn(false);
	}
}
