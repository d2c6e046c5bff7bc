package oracle.toplink.addin.ui.action.mapping;

import java.util.ListResourceBundle;

/**
 * Japanese counterpart of MappingActionResourceBundle, tied to that locale by its _ja suffix under
 * standard ResourceBundle naming. It must carry the same keys.
 */
public final class MappingActionResourceBundle_ja extends ListResourceBundle {
	/**
	 * MappingActionResourceBundle properties resource bundle constructor. Load
	 * and initialize the resources.
	 */
	public MappingActionResourceBundle_ja() {
		super();
		// The contents must be set before getContents is called, or it returns null.
		initContents();
	}

	// ACCESSOR METHODS

	/**
	 * @return The contents of this resource bundle.
	 */
	public Object[][] getContents() {
		return contents;
	}

	// IMPLEMENTATION METHODS

	/**
	 * Class implementation. Set the contents here.
	 */
	void initContents() {
		// Each label ends in a parenthesized "&" mnemonic using the same letter as the English
		// bundle, so shortcuts match across locales.
		contents = new Object[][] { 
				{ "mapAs",							"\u30de\u30c3\u30d7(&M)" },
				{ "mapAs.toolTipText",				"\u30de\u30c3\u30d4\u30f3\u30b0\u30fb\u30bf\u30a4\u30d7\u3092\u5909\u66f4\u3057\u307e\u3059" },
				{ "mapping.aggregate",				"\u96c6\u7d04(&A)" },
				{ "mapping.directCollection",		"\u30c0\u30a4\u30ec\u30af\u30c8\u30fb\u30b3\u30ec\u30af\u30b7\u30e7\u30f3(&C)" },
				{ "mapping.directToField",			"\u30d5\u30a3\u30fc\u30eb\u30c9\u3078\u76f4\u63a5(&D)" },
				{ "mapping.manyToMany",				"\u591a\u5bfe\u591a(&M)" },
				{ "mapping.objectType",				"\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u30fb\u30bf\u30a4\u30d7(&O)" }, 
				{ "mapping.oneToMany",				"1\u5bfe\u591a(&E)" },
				{ "mapping.oneToOne",				"1\u5bfe1(&N)" },
				{ "mapping.serialized",				"\u30b7\u30ea\u30a2\u30e9\u30a4\u30ba(&S)" },
				{ "mapping.transformation",			"\u30c8\u30e9\u30f3\u30b9\u30d5\u30a9\u30fc\u30e1\u30fc\u30b7\u30e7\u30f3(&T)" },
				{ "mapping.typeConversion",			"\u30bf\u30a4\u30d7\u5909\u63db(&Y)" },
				{ "mapping.unmapped",				"\u30a2\u30f3\u30de\u30c3\u30d7(&U)" },
				{ "mapping.variableOneToOne",		"\u53ef\u59091\u5bfe1(&V)" } 
		};
	}

	/**
	 * Class implementation. The value is loaded by a call to initContents.
	 */
	private Object[][] contents;
}
