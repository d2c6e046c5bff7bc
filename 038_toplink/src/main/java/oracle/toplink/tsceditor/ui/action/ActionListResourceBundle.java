/*
 * English texts for ActionManager's two registration errors. {0} takes the factory class or the
 * id, and a doubled single quote prints as one when the text is formatted by MessageFormat.
 */
package oracle.toplink.tsceditor.ui.action;

import java.util.ListResourceBundle;

public final class ActionListResourceBundle extends ListResourceBundle{
	private Object[][] contents;

	void initContents(){
		// Filled in by the constructor; getContents returns this same array for ListResourceBundle
		// to read.
		contents = new Object[][] {
			{"registerActionFactory.isAssignableFrom", "Supplied factory ''{0}'' doesn''t create a ActionFactory"},
			{"registerActionFactory.registered",  "There is already a registered ActionFactory for: {0}"}
		};
	}

	public Object[][] getContents(){
		return contents;
	}

	public ActionListResourceBundle() {
		super();

		initContents();
	}

}
