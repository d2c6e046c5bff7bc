package oracle.toplink.workbench.tools.app;

/**
 * an interface marking an implementation of ValueModel
 * that is settable as a property
 */
public interface PropertyValueModel extends ValueModel {

	/**
	 * Set the held value
	 * Notify any property change listeners.
	 */
	public void setValue(Object value);

	/**
	 * Set the held value
	 * Do NOT notify any property change listeners.
	 */
	public void setValueInternal(Object value);

}
