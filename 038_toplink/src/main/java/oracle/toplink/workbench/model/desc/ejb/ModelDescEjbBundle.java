/*
 * Default resource bundle that supplies the message for the key subclasses_must_override and
 * returns it unchanged from getContents.
 */
package oracle.toplink.workbench.model.desc.ejb;

import java.util.ListResourceBundle;

public class ModelDescEjbBundle extends ListResourceBundle {

	static final Object[][] contents =
		{	{"subclasses_must_override","Subclasses must override the instance() method of MWAbstractCodeGenPolicy to return a singleton instance."}
		};


	public Object[][] getContents() {
		return contents;
	}

}
