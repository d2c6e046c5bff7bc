/*
 * Callback contract through which a caller reports each file path to update.
 */
package oracle.toplink.workbench.persistence;

public interface FilesToUpdateListener {
	public void addToUpdateList(String filePath);
}
