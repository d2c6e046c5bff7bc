package oracle.toplink.addin.ui.utility;

import java.util.ListResourceBundle;

/**
 * Provides ja locale resource strings used by classes in 
 * oracle.toplink.addin.ui.utility package. 
 */
public final class UtilityResourceBundle_ja extends ListResourceBundle {

	private Object[][] contents;
	
	void initializeContents() {
		// Keys must match the base bundle. Here the mnemonic marker comes after the text as "(&T)"
		// instead of before the letter.
		contents = new Object[][] {
		    new Object[] {"topLinkMapChooser.mapLabel", "TopLink\u30DE\u30C3\u30D7(&T):" }
	    };
	}
	
	public Object[][] getContents() {
		return contents;
	}
	
	public UtilityResourceBundle_ja() {
		super();
		initializeContents();
	}
	
}
