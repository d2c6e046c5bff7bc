/*
 * Data store exception type that passes only a message to its superclass.
 */
package oracle.toplink.workbench.persistence;

import oracle.toplink.sdk.SDKDataStoreException;

public class CollectionModeCommitException extends SDKDataStoreException {

	public CollectionModeCommitException(String message) {
		super(message);
	}
}
