package oracle.toplink.addin.ui.utility;

import java.util.ListResourceBundle;

/**
 * Provides en-US locale resource strings that are used by the classes in 
 * the oracle.toplink.addin.ui.utility package.
 */
public final class UtilityResourceBundle extends ListResourceBundle {

 	private Object[][] contents;
 	
 	void initializeContents() {
	 	contents = new Object[][] {
	 	    new Object[] {"topLinkMapChooser.mapLabel", "&TopLink Map:"},
	 	};
	}
 	
 	public Object[][] getContents() {
 		return contents;
 	}
 	
 	public UtilityResourceBundle() {
 		super();
 		// Must run in the constructor: ListResourceBundle calls getContents on the first lookup,
 		// and a null array there would fail.
 		initializeContents();
 	}
}
