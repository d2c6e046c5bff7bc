package oracle.toplink.workbench.model.db;

/**
 * Thrown to indicate that something went wrong with a db meta adapter.
 */
public class MWDatabaseMetaAdapterException extends Exception {
	/**
	 * Keeps the original failure as the cause.
	 */
	public MWDatabaseMetaAdapterException(Throwable cause) {
		super(cause);
	}
}
