/*
 * Checked exception with no state beyond its optional message.
 */
package oracle.toplink.workbench.persistence;

public class UnsupportedAccessorOperationException extends Exception {

	public UnsupportedAccessorOperationException() {
		super();
	}

	public UnsupportedAccessorOperationException(String s) {
		super(s);
	}

}
