package oracle.toplink.tsceditor.neediness;

import java.util.ListResourceBundle;

/**
 * The descriptions of the neediness keys ("key.description"); "default" is
 * the description used for a key that has none.
 */
public final class NeedinessListResourceBundle extends ListResourceBundle {

	protected Object[][] getContents() {
		return new Object[][] {
			{ "default.description", "A required value is missing." },
		};
	}
}
