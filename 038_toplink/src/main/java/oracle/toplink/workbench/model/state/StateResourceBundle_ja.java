/*
 * Supplies Japanese-locale values for the same seventeen keys as the US English bundle. It has the
 * same layout as the English class: the constructor builds the table and getContents returns it to
 * ListResourceBundle for lookup.
 */
package oracle.toplink.workbench.model.state;

import java.util.ListResourceBundle;

/**
 * Localize the strings contained in this package for the Japanese locale.
 */
public final class StateResourceBundle_ja extends ListResourceBundle {
	
	private Object[][] contents;
	
	void initContents() {
		// Values are written as Unicode escapes so the source stays ASCII, and each keeps the {0}
		// placeholder. A key left out here is resolved from the parent base bundle through the
		// normal ResourceBundle fallback, so keys must be spelled exactly as in the English table.
		this.contents = new Object[][] {
			{"aggregate-descriptor.accessible", "\u96C6\u7D04\u30C7\u30A3\u30B9\u30AF\u30EA\u30D7\u30BF, {0}"},
			{"class-descriptor.accessible", "\u30AF\u30E9\u30B9\u30FB\u30C7\u30A3\u30B9\u30AF\u30EA\u30D7\u30BF, {0}"},
			{"ejb-descriptor.accessible", "EJB\u30C7\u30A3\u30B9\u30AF\u30EA\u30D7\u30BF, {0}"},
			{"interface-descriptor.accessible", "\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u30FB\u30C7\u30A3\u30B9\u30AF\u30EA\u30D7\u30BF, {0}"},
			{"mapping.aggregate.accessible", "\u96C6\u7D04\u30DE\u30C3\u30D4\u30F3\u30B0, {0}"},
			{"mapping.directCollection.accessible", "\u30C0\u30A4\u30EC\u30AF\u30C8\u30FB\u30B3\u30EC\u30AF\u30B7\u30E7\u30F3\u30FB\u30DE\u30C3\u30D4\u30F3\u30B0, {0}"},
			{"mapping.directToField.accessible", "\u30D5\u30A3\u30FC\u30EB\u30C9\u3078\u76F4\u63A5\u30DE\u30C3\u30D4\u30F3\u30B0, {0}"},
			{"mapping.manyToMany.accessible", "\u591A\u5BFE\u591A\u30DE\u30C3\u30D4\u30F3\u30B0, {0}"},
			{"mapping.objectType.accessible", "\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u30FB\u30BF\u30A4\u30D7\u30FB\u30DE\u30C3\u30D4\u30F3\u30B0, {0}"},
			{"mapping.oneToMany.accessible", "1\u5BFE\u591A\u30DE\u30C3\u30D4\u30F3\u30B0, {0}"},
			{"mapping.oneToOne.accessible", "1\u5BFE1\u30DE\u30C3\u30D4\u30F3\u30B0, {0}"},
			{"mapping.serialized.accessible", "\u30B7\u30EA\u30A2\u30E9\u30A4\u30BA\u30FB\u30DE\u30C3\u30D4\u30F3\u30B0, {0}"},
			{"mapping.transformation.accessible", "\u30C8\u30E9\u30F3\u30B9\u30D5\u30A9\u30FC\u30E1\u30FC\u30B7\u30E7\u30F3\u30FB\u30DE\u30C3\u30D4\u30F3\u30B0, {0}"},
			{"mapping.typeConversion.accessible", "\u30BF\u30A4\u30D7\u5909\u63DB\u30DE\u30C3\u30D4\u30F3\u30B0, {0}"},
			{"mapping.unmapped.accessible", "\u30A2\u30F3\u30DE\u30C3\u30D7\u30FB\u30DE\u30C3\u30D4\u30F3\u30B0, {0}"},
			{"mapping.variableOneToOne.accessible", "\u53EF\u59091\u5BFE1\u30DE\u30C3\u30D4\u30F3\u30B0, {0}"},
			{"package.accessible", "\u30D1\u30C3\u30B1\u30FC\u30B8, {0}"}
		};
	}

	/**
	 * Returns the table built in the constructor; ListResourceBundle reads it once on the first
	 * lookup.
	 */
	public Object[][] getContents() {
		return this.contents;
	}

	/**
	 * Fills the table at construction so getContents never hands back null.
	 */
	public StateResourceBundle_ja() {
		this.initContents();
	}

}
