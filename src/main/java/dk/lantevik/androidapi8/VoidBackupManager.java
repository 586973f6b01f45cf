package dk.lantevik.androidapi8;

/** Used where backup is not supported: changes are not reported. */
public class VoidBackupManager implements BackupManagerInterface {
	/**
	 * An empty body, so callers need not check whether backup is supported.
	 */
	@Override
	public void dataChanged() {
	}
}
