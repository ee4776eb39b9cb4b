// Does the host's part: creates the shared-folder checker and starts it.
public class Start
{
	public static void main(String[] args)
	{
		// The command-line arguments are ignored, and the checker is started with no parameters.
		new com.me.opmanager.itomee.SharedFolderConnectionChecker().startSharedFolderCheckerThread();
	}
}
