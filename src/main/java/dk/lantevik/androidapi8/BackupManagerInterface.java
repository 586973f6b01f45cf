/*
 * One callback to report that data worth backing up has changed.
 */
package dk.lantevik.androidapi8;

public interface BackupManagerInterface {
	void dataChanged();
}
