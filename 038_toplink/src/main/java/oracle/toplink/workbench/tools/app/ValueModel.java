package oracle.toplink.workbench.tools.app;

import oracle.toplink.workbench.tools.Model;

/**
 * Specifies a simple interface to which all simple
 * value models conform.
 */
public interface ValueModel extends Model {

	/**
	* The name of the one and only property associated with the ValueModel.
	*/
	public static final String VALUE = "value";

	/**
	* Answers the encapsulated value.
	*/
	public Object getValue();

}
