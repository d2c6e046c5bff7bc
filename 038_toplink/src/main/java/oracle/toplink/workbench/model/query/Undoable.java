package oracle.toplink.workbench.model.query;

/**
 * An Undoable captures enough information to undo a change.
 */
interface Undoable {

	/**
	 * Undo the specified change.
	 * @param aspectName The aspect that was changed
	 * @param oldValue The previous value of the aspect
	 * @param newValue The current value of the aspect
	 */
	public void undoChange(String aspectName, Object oldValue, Object newValue);

}
