/*
 * Supplies the Japanese display text for the query-editing dialogs, panels, tabs and validation
 * messages through Java's ListResourceBundle mechanism. Because the class name ends in "_ja",
 * ResourceBundle.getBundle picks it for a Japanese locale, and a less specific bundle with the
 * same base name, if present, answers any key missing here. All text lives in one static table of
 * key/value rows. The getContents method hands that table to ListResourceBundle, which turns it
 * into a lookup map the first time a key is requested. Values containing {0}, {1} or {2} are
 * patterns whose arguments the caller supplies when formatting.
 */
package oracle.toplink.workbench.ui.query;

import java.util.ListResourceBundle;

/**
 * Japanese UI resource strings for the query dialogs and panels.
 */
public final class UiQueryBundle_ja extends ListResourceBundle {

	/**
	 * Each row must hold exactly two elements, the lookup key first and the display string second,
	 * and a null in either place makes ListResourceBundle throw NullPointerException when it
	 * builds its map. Keys match only character for character, including trailing colons such as
	 * "OPERATOR_LABEL:" and case such as "TRUE". In the validation messages a doubled quote is
	 * java.text.MessageFormat's escape for one quote, so beEitherTrueOrFalse formatted with {0} =
	 * "Age" shows 'true' and 'false' with single quotes. Text that is shown without formatting
	 * would keep both quotes. The "+" joins are constant expressions, so each value is stored as
	 * one string.
	 */
	static final Object[][] contents ={
		// Add query dialog title
		{"ADD_QUERY_DIALOG.title",				"\u8ffd\u52a0" },

		// Add query dialog descriptions
		{"ADD_QUERY_DIALOG.description.title",			"TopLink\u540d\u524d\u4ed8\u304d\u554f\u5408\u305b\u306e\u8ffd\u52a0" },
		{"ADD_QUERY_DIALOG.description",			"\u65b0\u898f\u554f\u5408\u305b\u306e\u540d\u524d\u3092\u5165\u529b\u3057\u307e\u3059\u3002" },
		{"ADD_QUERY_DIALOG.EJB.description",		"\u65b0\u898f\u554f\u5408\u305b\u306e\u540d\u524d\u3092\u5165\u529b\u3057\u3066\u30bf\u30a4\u30d7\u3092\u9078\u629e\u3057\u307e\u3059\u3002" },

		// Query type radio buttons
		{"EJB_SELECT_TYPE_LABEL_ON_ADD_QUERY_DIALOG",
			" EJB\u30bb\u30ec\u30af\u30c8" },
		{"EJB_FINDER_RADIOBUTTON_ON_ADD_QUERY_DIALOG",
			" EJB\u30d5\u30a1\u30a4\u30f3\u30c0" },

		// Label next to the query name text field
		{"NAME_TEXT_FIELD_LABEL_ON_ADD_QUERY_DIALOG",
			" \u540d\u524d:"
		},

		// Query type radio buttons
		{"TOPLINK_NAMED_QUERY_RADIOBUTTON_ON_ADD_QUERY_DIALOG",
			" TopLink\u540d\u524d\u4ed8\u304d\u554f\u5408\u305b"
		},
		{"TOPLINK_RESERVED_FINDER_RADIOBUTTON_ON_ADD_QUERY_DIALOG",
			" TopLink\u4e88\u7d04\u30d5\u30a1\u30a4\u30f3\u30c0"
		},

		// Label for the type panel
		{"TYPE_BORDER_LABEL_ON_ADD_QUERY_DIALOG",
			" \u30bf\u30a4\u30d7:"
		},

		{"EITHER_TEXTFIELD_COMBOBOX_SET_VISIBLE_EXCEPTION",
			"Developer: \u30c6\u30ad\u30b9\u30c8\u30fb\u30d5\u30a3\u30fc\u30eb\u30c9\u307e\u305f\u306f\u30b3\u30f3\u30dc\u30fb\u30dc\u30c3\u30af\u30b9\u306e\u3069\u3061\u3089\u304b\u3092\u3001\u3053\u3053\u3067\u8868\u793a\u53ef\u80fd\u306b\u8a2d\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"
		},

		// First argument panel
		{"FIRST_ARGUMENT_PANEL_TITLE.title",
			"\u7b2c1\u5f15\u6570"
		},
		{"OPERATOR_LABEL:",
			"\u6f14\u7b97\u5b50(&O):"
		},

		// Second argument panel
		{"SECOND_ARGUMENT_PANEL_TITLE.title",
			"\u7b2c2\u5f15\u6570"
		},
		{"QUERY_KEY_LABEL_ON_FIRST_ARGUMENT_PANEL",
			"\u554f\u5408\u305b\u30ad\u30fc:"
		},
		{"QUERY_KEY_EDIT_BUTTON_ON_FIRST_ARGUMENT_PANEL",
			"\u7de8\u96c6(&E)"
		},

		// Second argument panel type radio buttons
		{"LITERAL_RADIO_BUTTON_ON_SECOND_ARGUMENT_PANEL",
			"\u30ea\u30c6\u30e9\u30eb(&I)"
		},
		{"PARAMETER_RADIO_BUTTON_ON_SECOND_ARGUMENT_PANEL",
			"\u30d1\u30e9\u30e1\u30fc\u30bf(&P)"
		},
		{"QUERY_KEY_RADIO_BUTTON_ON_SECOND_ARGUMENT_PANEL",
			"\u554f\u5408\u305b\u30ad\u30fc(&K)"
		},

		// Expression builder dialog
		{"EXPRESSION_BUILDER_DIALOG.title",
			"\u5f0f\u30d3\u30eb\u30c0\u30fc"
		},
		{"EXPRESSION_BUILDER_DIALOG.description.title",
			"\u65b0\u898fTopLink\u5f0f\u306e\u4f5c\u6210"
		},
		{"EXPRESSION_BUILDER_DIALOG.description",
			"\u5f0f\u30d3\u30eb\u30c0\u30fc\u3092\u4f7f\u7528\u3057\u3066\u3001\u554f\u5408\u305b\u306eTopLink\u5f0f\u3092\u4f5c\u6210\u3057\u307e\u3059\u3002"
		},
		{"ADD_EXPRESSION_BUTTON",
			"\u8ffd\u52a0(&A)..."
		},
		{"ADD_NESTED_EXPRESSION_BUTTON",
			"\u30cd\u30b9\u30c8\u306e\u8ffd\u52a0(&N)..."
		},
		{"REMOVE_EXPRESSION_BUTTON",
			"\u524a\u9664(&R)"
		},
		{"OPERATOR_TYPE_COMBO_BOX_LABEL",
			"\u8ad6\u7406\u6f14\u7b97\u5b50(&G):"
		},

		// Edit literal dialog
		{"EDIT_LITERAL_TYPE_AND_VALUE.title",
			"\u7de8\u96c6"
		},
		{"EDIT_LITERAL_TYPE_AND_VALUE.description",
			"\u30ea\u30c6\u30e9\u30eb\u30fb\u30bf\u30a4\u30d7\u304a\u3088\u3073\u5024\u3092\u7de8\u96c6\u3057\u307e\u3059\u3002"
		},
		{"EDIT_LITERAL_TYPE_AND_VALUE.description.title",
			"\u30ea\u30c6\u30e9\u30eb\u30fb\u30bf\u30a4\u30d7\u304a\u3088\u3073\u5024\u306e\u7de8\u96c6"
		},

		// List chooser dialog
		{"CHOOSE_TYPE_LIST_CHOOSER_TITLE.title",
			"\u30bf\u30a4\u30d7\u306e\u9078\u629e"
		},

		// Literal dialog labels
		{"EDIT_LITERAL_BUTTON",
			"\u7de8\u96c6(&D)"
		},
		{"TYPE_LABEL:",
			"\u30bf\u30a4\u30d7(&T):"
		},

		// List chooser
		{"TYPE_NAME_LIST_CHOOSER_INPUT_LABEL:",
			"\u30bf\u30a4\u30d7\u540d(&N):"
		},
		{"TYPES_LIST_CHOOSER_LIST_LABEL:",
			"\u30bf\u30a4\u30d7(&T):"
		},
		{"VALUE_LABEL:",
			"\u5024(&V):"
		},

		// Literal value validation messages
		{"beASingleCharacter",
			"{0}\u306e\u66f8\u5f0f\u306f1\u6587\u5b57\u306b\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"
		},
		{"beAString",
			"{0}\u306e\u66f8\u5f0f\u306f\u6587\u5b57\u5217\u306b\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"
		},
		{"beBetweenDouble",
			"{0}\u306e\u66f8\u5f0f\u306f{1}\u304b\u3089{2}\u306e\u7bc4\u56f2\u306b\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"
		},
		{"beBetweenFloat",
			"{0}\u306e\u66f8\u5f0f\u306f{1}\u304b\u3089{2}\u306e\u7bc4\u56f2\u306b\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"
		},
		{"beBetweenInteger",
			"{0}\u306e\u66f8\u5f0f\u306f{1}\u304b\u3089{2}\u306e\u7bc4\u56f2\u306b\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"
		},
		{"beBetweenLong",
			"{0}\u306e\u66f8\u5f0f\u306f{1}\u304b\u3089{2}\u306e\u7bc4\u56f2\u306b\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"
		},
		{"beBetween0And127Inclusive",
			"{0}\u306e\u66f8\u5f0f\u306f0\u304b\u3089127\u306e\u7bc4\u56f2\u306b\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"
		},
		{"beBetweenShort",
			"{0}\u306e\u66f8\u5f0f\u306f{1}\u304b\u3089{2}\u306e\u7bc4\u56f2\u306b\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"
		},
		{"beEitherTrueOrFalse",
			"{0}\u306e\u66f8\u5f0f\u306f''true''\u307e\u305f\u306f''false''\u306b\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"
		},
		{"beInTheFormat1",
			"{0}\u306e\u66f8\u5f0f\u306fYYYY/MM/DD\u307e\u305f\u306fYYYY-MM-DD\u306e\u66f8\u5f0f\u306b\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"
		},
		{"beInTheFormat2",
			"{0}\u306e\u66f8\u5f0f\u306fHH-MM-SS\u307e\u305f\u306fHH:MM:SS\u306e\u66f8\u5f0f\u306b\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"
		},
		{"beInTheFormat3",
			"{0}\u306e\u66f8\u5f0f\u306fYYYY/MM/DD HH:MM:SS\u307e\u305f\u306fYYYY-MM-DD HH:MM:SS\u306e\u66f8\u5f0f\u306b\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"
		},
		{"beInTheFormat4",
			"{0}\u306e\u66f8\u5f0f\u306fYYYY/MM/DD\u307e\u305f\u306fYYYY-MM-DD\u306e\u66f8\u5f0f\u306b\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"
		},
		{"beInTheFormat5",
			"{0}\u306e\u66f8\u5f0f\u306fYYYY/MM/DD HH:MM:SS\u3001YYYY/MM/DD\u307e\u305f\u306fYYYY-MM-DD\u306e\u66f8\u5f0f\u306b\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"
		},
		{"containsOnlyDigits",
			"{0}\u306e\u66f8\u5f0f\u306f\u6570\u5024\u3001''-''\u304a\u3088\u3073''.''\u306e\u307f\u306b\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"
		},
		{"containsOnlyDigitsAnd",
			"{0}\u306e\u66f8\u5f0f\u306f\u6570\u5024\u304a\u3088\u3073''-''\u306e\u307f\u306b\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"
		},
		{"illegalFormat",
			"\u4e0d\u9069\u5207\u306a\u66f8\u5f0f"
		},

		// Second argument panel edit button
		{"QUERY_KEY_EDIT_BUTTON_ON_SECOND_ARGUMENT_PANEL",
			"\u7de8\u96c6(&D)"
		},

		// Choose query key dialog
		{"CHOOSE_QUERY_KEY_DIALOG_TITLE.title",
			"\u9078\u629e"
		},
		{"CHOOSE_QUERY_KEY_DIALOG_TITLE.description",
			"\u5c5e\u6027\u3092\u9078\u629e\u3057\u3001\u8a72\u5f53\u3059\u308b\u5834\u5408\u306f\u3001\u554f\u5408\u305b\u3067NULL\u5024\u3092\u8a31\u53ef\u3059\u308b\u304b\u3069\u3046\u304b\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002"
		},
		{"CHOOSE_QUERY_KEY_DIALOG_TITLE.description.title",
			"\u554f\u5408\u305b\u30ad\u30fc\u306e\u9078\u629e"
		},
		{"ALLOWS_NONE_CHECK_BOX_LABEL_IN_QUERYABLE_TREE",
			"None\u3092\u8a31\u5bb9"
		},
		{"ALLOWS_NULL_CHECK_BOX_LABEL_IN_QUERYABLE_TREE",
			"NULL\u3092\u8a31\u5bb9"
		},

		// Locking and distinct options
		{"dontAcquireLocks",
			"\u30ed\u30c3\u30af\u3092\u53d6\u5f97\u3057\u306a\u3044"
		},
		{"acquireLocks",
			"\u30ed\u30c3\u30af\u306e\u53d6\u5f97"
		},
		{"acquireLocksNOWAIT",
			"\u30ed\u30c3\u30af\u306e\u53d6\u5f97\u3067\u5f85\u6a5f\u3057\u306a\u3044"
		},
		{"unComputedDistinct",
			"\u672a\u5b9a\u7fa9"
		},
		{"useDistinct",
			"DISTINCT\u53e5\u306e\u4f7f\u7528"
		},
		{"doNotUseDistinct",
			"DISTINCT\u53e5\u3092\u4f7f\u7528\u3057\u306a\u3044"
		},

		// Advanced query options dialog title
		{"ADVANCED_QUERY_OPTIONS_DIALOG.title",
			"\u8a73\u7d30\u306a\u554f\u5408\u305b\u30aa\u30d7\u30b7\u30e7\u30f3"
		},

		// Advanced query options labels
		{"MAINTAIN_CACHE_CHECK_BOX",
			"\u30ad\u30e3\u30c3\u30b7\u30e5\u306e\u7dad\u6301(&M)"
		},
		{"USE_WRAPPER_POLICY_CHECK_BOX",
			"\u30e9\u30c3\u30d1\u30fc\u30fb\u30dd\u30ea\u30b7\u30fc\u306e\u4f7f\u7528(&U)"
		},
		{"PREPARE_CHECK_BOX",
			"SQL\u6587\u3092\u4e00\u5ea6\u3060\u3051\u4f5c\u6210(&P)"
		},
		{"CACHE_QUERY_RESULTS_CHECK_BOX",
			"\u554f\u5408\u305b\u7d50\u679c\u306e\u30ad\u30e3\u30c3\u30b7\u30e5(&C)"
		},
		{"REFRESH_REMOTE_IDENTITY_MAP_RESULTS_CHECK_BOX",
			"\u30ea\u30e2\u30fc\u30c8\u30fb\u30a2\u30a4\u30c7\u30f3\u30c6\u30a3\u30c6\u30a3\u30fb\u30de\u30c3\u30d7\u306e\u554f\u5408\u305b\u7d50\u679c\u306e\u30ea\u30d5\u30ec\u30c3\u30b7\u30e5(&R)"
		},

		// Advanced query options maximum rows labels
		{"MAXIMUM_ROWS_PANEL.title",
			"\u6700\u5927\u884c"
		},
		{"NO_MAXIMUM_CHECK_BOX",
			"\u6700\u5927\u5024\u306a\u3057(&X):"
		},

		{"NO_MAXIMUM_CHECK_BOX.ACCESSIBLE",
			"\u6700\u5927\u884c\u3001\u6700\u5927\u5024\u306a\u3057" + ":"
		},

		// Advanced query options no time out check box
		{"NO_TIME_OUT_CHECK_BOX",
			"\u30bf\u30a4\u30e0\u30a2\u30a6\u30c8\u306a\u3057(&N):"
		},

		// Accessible name of the no time out check box
		{"NO_TIME_OUT_CHECK_BOX.ACCESSIBLE",
			"\u554f\u5408\u305b\u30bf\u30a4\u30e0\u30a2\u30a6\u30c8" + "\u3001" + "\u30bf\u30a4\u30e0\u30a2\u30a6\u30c8\u306a\u3057" + ":"
		},


		// Query timeout and distinct options
		{"QUERY_TIMEOUT_PANEL.title",
			"\u554f\u5408\u305b\u30bf\u30a4\u30e0\u30a2\u30a6\u30c8"
		},
		{"QUERY_TIMEOUT_SECONDS_LABEL",
			"\u79d2"
		},
		{"DISTINCT_STATE_CHECK_BOX_LABEL",
			"DISTINCT\u53e5(&D):"
		},

		// Pessimistic Locking Check Box Label
		{"PESSIMISTIC_LOCKING_CHECK_BOX_LABEL",
			"\u30da\u30b7\u30df\u30b9\u30c6\u30a3\u30c3\u30af\u30fb\u30ed\u30c3\u30af(&L):"
		},

		{"SET_REFRESH_IDENTITY_MAP_RESULTS_TITLE.title",
			"\u30a2\u30a4\u30c7\u30f3\u30c6\u30a3\u30c6\u30a3\u30fb\u30de\u30c3\u30d7\u306e\u554f\u5408\u305b\u7d50\u679c\u306e\u30ea\u30d5\u30ec\u30c3\u30b7\u30e5\u3092\u8a2d\u5b9a\u3057\u307e\u3059\u304b\u3002"
		},
		{"SET_FALSE_MAINTAIN_CACHE_DIALOG_MESSAGE",
			"\u554f\u5408\u305b\u304c\u30ad\u30e3\u30c3\u30b7\u30e5\u3092\u7dad\u6301\u3057\u306a\u3044\u5834\u5408\u3001\u30a2\u30a4\u30c7\u30f3\u30c6\u30a3\u30c6\u30a3\u30fb\u30de\u30c3\u30d7\u306e\u554f\u5408\u305b\u7d50\u679c\u3092\u30ea\u30d5\u30ec\u30c3\u30b7\u30e5\u3067\u304d\u307e\u305b\u3093\u3002\u300c\u30a2\u30a4\u30c7\u30f3\u30c6\u30a3\u30c6\u30a3\u30fb\u30de\u30c3\u30d7\u306e\u554f\u5408\u305b\u7d50\u679c\u306e\u30ea\u30d5\u30ec\u30c3\u30b7\u30e5\u300d\u304a\u3088\u3073\u300c\u30ea\u30e2\u30fc\u30c8\u30fb\u30a2\u30a4\u30c7\u30f3\u30c6\u30a3\u30c6\u30a3\u30fb\u30de\u30c3\u30d7\u306e\u554f\u5408\u305b\u7d50\u679c\u306e\u30ea\u30d5\u30ec\u30c3\u30b7\u30e5\u300d\u3092false\u306b\u8a2d\u5b9a\u3057\u307e\u3059\u304b\u3002"
		},
		{"SET_LOCKING_DIALOG_MESSAGE",
			"\u554f\u5408\u305b\u304c\u30da\u30b7\u30df\u30b9\u30c6\u30a3\u30c3\u30af\u30fb\u30ed\u30c3\u30af\u3092\u4f7f\u7528\u3059\u308b\u5834\u5408\u3001\u30a2\u30a4\u30c7\u30f3\u30c6\u30a3\u30c6\u30a3\u30fb\u30de\u30c3\u30d7\u306e\u554f\u5408\u305b\u7d50\u679c\u3092\u30ea\u30d5\u30ec\u30c3\u30b7\u30e5\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002\u300c\u30a2\u30a4\u30c7\u30f3\u30c6\u30a3\u30c6\u30a3\u30fb\u30de\u30c3\u30d7\u306e\u554f\u5408\u305b\u7d50\u679c\u306e\u30ea\u30d5\u30ec\u30c3\u30b7\u30e5\u300d\u304a\u3088\u3073\u300c\u30ea\u30e2\u30fc\u30c8\u30fb\u30a2\u30a4\u30c7\u30f3\u30c6\u30a3\u30c6\u30a3\u30fb\u30de\u30c3\u30d7\u306e\u554f\u5408\u305b\u7d50\u679c\u306e\u30ea\u30d5\u30ec\u30c3\u30b7\u30e5\u300d\u3092true\u306b\u8a2d\u5b9a\u3057\u307e\u3059\u304b\u3002"

		},
		{"AUTO_GENERATED_QUERY_COMMENT",
			"\u3053\u306e\u30d5\u30a1\u30a4\u30f3\u30c0\u306b\u5bfe\u3059\u308b\u554f\u5408\u305b\u306f\u5b9f\u884c\u6642\u306b\u751f\u6210\u3055\u308c\u307e\u3059\u3002"
		},
		{"EXPRESSION_PANEL_LABEL",
			"\u5f0f:"
		},
		{"EDIT_EXPRESSION_BUTTON",
			"\u7de8\u96c6(&I)..."
		},
		{"EXPRESSION_RADIO_BUTTON",
			"\u5f0f(&X)"
		},
		{"SQL_RADIO_BUTTON",
			"SQL(&Q)"
		},
		{"EJBQL_RADIO_BUTTON",
			"EJBQL(&J)"
		},
		{"QUERY_FORMAT_TYPE_CHANGED_DIALOG_TITLE.title",
			"\u554f\u5408\u305b\u5f62\u5f0f\u3092\u5909\u66f4\u3057\u307e\u3059\u304b\u3002"
		},
		{"QUERY_FORMAT_TYPE_CHANGED_FROM_EXPRESSION_FORMAT_DIALOG_MESSAGE",
			"\u554f\u5408\u305b\u5f62\u5f0f\u3092\u5909\u66f4\u3059\u308b\u3068\u3001\u5f0f\u306e\u60c5\u5831\u304c\u524a\u9664\u3055\u308c\u307e\u3059\u3002\u5909\u66f4\u3057\u3066\u3082\u3088\u308d\u3057\u3044\u3067\u3059\u304b\u3002"
		},
		{"QUERY_FORMAT_TYPE_CHANGED_FROM_STRING_FORMAT_DIALOG_MESSAGE",
			"\u554f\u5408\u305b\u5f62\u5f0f\u3092\u5909\u66f4\u3059\u308b\u3068\u3001\u554f\u5408\u305b\u6587\u5b57\u5217\u306e\u60c5\u5831\u304c\u524a\u9664\u3055\u308c\u307e\u3059\u3002\u5909\u66f4\u3057\u3066\u3082\u3088\u308d\u3057\u3044\u3067\u3059\u304b\u3002"
		},
		{"QUERY_STRING_PANEL_LABEL",
			"\u554f\u5408\u305b\u6587\u5b57\u5217:"
		},
		{"QUERY_PARAMETERS_TABLE_TITLE",
			"\u30d1\u30e9\u30e1\u30fc\u30bf"
		},
		{"QUERY_TYPE_COMBO_BOX_LABEL",
			"\u30bf\u30a4\u30d7(&Y):"
		},

		// General panel labels
		{"checkCache",
			"\u30ad\u30e3\u30c3\u30b7\u30e5\u306e\u30c1\u30a7\u30c3\u30af"
		},
		{"refreshIdentityMapResults",
			"\u30a2\u30a4\u30c7\u30f3\u30c6\u30a3\u30c6\u30a3\u30fb\u30de\u30c3\u30d7\u306e\u554f\u5408\u305b\u7d50\u679c\u306e\u30ea\u30d5\u30ec\u30c3\u30b7\u30e5(&H)"
		},

		{"refreshRemoteIdentityMapResults",
			"\u30ea\u30e2\u30fc\u30c8\u30fb\u30a2\u30a4\u30c7\u30f3\u30c6\u30a3\u30c6\u30a3\u30fb\u30de\u30c3\u30d7\u306e\u554f\u5408\u305b\u7d50\u679c\u306e\u30ea\u30d5\u30ec\u30c3\u30b7\u30e5(&M)"

		},
		{"cacheStatement",
			"\u6587\u306e\u30ad\u30e3\u30c3\u30b7\u30e5(&C):"
		},
		{"bindParameters",
			"\u30d1\u30e9\u30e1\u30fc\u30bf\u306e\u30d0\u30a4\u30f3\u30c9(&B):"
		},
		{"cacheUsage",
			"\u30ad\u30e3\u30c3\u30b7\u30e5\u306e\u4f7f\u7528\u65b9\u6cd5(&U):"
		},
		{"inMemoryQueryIndirection",
			"\u30a4\u30f3\u30e1\u30e2\u30ea\u30fc\u554f\u5408\u305b\u3067\u306e\u30a4\u30f3\u30c0\u30a4\u30ec\u30af\u30b7\u30e7\u30f3(&I):"

		},
		{"advanced...",
			"\u62e1\u5f35(&D)..."
		},
		{"TRUE",
			"True"
		},
		{"FALSE",
			"False"
		},
		{"UNDEFINED",
			"\u672a\u5b9a\u7fa9"
		},

		// Tab panel labels
		{"GENERAL_TAB",
			"\u4e00\u822c"
		},
		{"OPTIONS_TAB",
			"\u30aa\u30d7\u30b7\u30e7\u30f3"
		},

		{"FORMAT_TAB",
			"\u66f8\u5f0f"
		},

		// Query panel labels
		{"QUERY_TYPE",
			"\u591a\u69d8\u6027(&T):"
		},
		{"EJB_SELECT",
			"EJB\u30bb\u30ec\u30af\u30c8"
		},
		{"EJB_FINDER",
			"EJB\u30d5\u30a1\u30a4\u30f3\u30c0"
		},
		{"TOPLINK_NAMED_QUERY",
			"TopLink\u540d\u524d\u4ed8\u304d\u554f\u5408\u305b"
		},
		{"TOPLINK_RESERVED_FINDER",
			"TopLink\u4e88\u7d04\u30d5\u30a1\u30a4\u30f3\u30c0"
		},
		{"NO_QUERY_SELECTED",
			"\u554f\u5408\u305b\u304c\u9078\u629e\u3055\u308c\u3066\u3044\u307e\u305b\u3093"
		},

		// Query parameters table
		{"ADD_PARAMETER_BUTTON",
			"\u8ffd\u52a0(&.)..."
		},
		{"EDIT_PARAMETER_BUTTON",
			"\u7de8\u96c6(&D)"
		},
		{"REMOVE_PARAMETER_BUTTON",
			"\u524a\u9664(&R)"
		},
		{"TYPE_COLUMN",
			"\u30bf\u30a4\u30d7"
		},
		{"NAME_COLUMN",
			"\u540d\u524d"
		},

		// {0} is the value, {1} and {2} the position it was set at
		{"value_unknown_position", "\u5024({0})\u304c\u3001\u4e0d\u660e\u306a\u5834\u6240({1}, {2})\u306b\u8a2d\u5b9a\u3055\u308c\u3066\u3044\u307e\u3059\u3002"},
	};

	/**
	 * ListResourceBundle calls this method when it first needs a key and builds its internal map
	 * from the rows it returns. For that reason, rows added to the table reach lookups only
	 * through this method.
	 */
	public Object[][] getContents()
	{
		// The same static array is returned on every call, with no copy made, so every instance of
		// this bundle reads the same rows.
		return contents;
	}
}
