/*
 * Supplies the Japanese-locale counterparts of the BasicUiUtilBundle entries. The _ja suffix lets
 * ResourceBundle.getBundle pick this class when the requested locale's language is Japanese, with
 * BasicUiUtilBundle as its parent for any key not found here. Values are written as Unicode
 * escapes, which the Java compiler turns into characters, so the source file itself stays plain
 * ASCII.
 */
package oracle.toplink.workbench.ui.tools;

import java.util.ListResourceBundle;

public class BasicUiUtilBundle_ja extends ListResourceBundle {

	/**
	 * Uses the same keys in the same order as BasicUiUtilBundle, so each row overrides its English
	 * pair one for one. A key added to the base bundle but not here makes Japanese-locale users
	 * see the English text for that key. Where the English text puts an ampersand inside the word,
	 * these texts instead append it in parentheses at the end, as in (&A) for availableTables.
	 * Angle brackets around the <AllTypes>-style values and the ASCENDANT_ORDER, DESCENDANT_ORDER
	 * and NO_ORDER names stay in ASCII, as in the English text.
	 */
	static final Object[][] contents = {
		{"classSelector.title",                "\u30AF\u30E9\u30B9\u30FB\u30BB\u30EC\u30AF\u30BF"},
		{"newReference.title",                 "\u65B0\u898F\u306E\u53C2\u7167"},
		{"newReference.description",           "\u30BD\u30FC\u30B9\u8868\u3068\u30BF\u30FC\u30B2\u30C3\u30C8\u8868\u306E\u9593\u306B\u65B0\u898F\u306E\u95A2\u9023\u4ED8\u3051\u3092\u4F5C\u6210\u3057\u307E\u3059\u3002"},
 		{"new.title",                          "\u65B0\u898F"},
		{"remove.message",                     "\u9078\u629E\u3055\u308C\u305F\u9805\u76EE\u3092\u524A\u9664\u3057\u3066\u3082\u3088\u308D\u3057\u3044\u3067\u3059\u304B\u3002"},
		{"remove.title",                       "\u9078\u629E\u3055\u308C\u305F\u9805\u76EE\u306E\u524A\u9664"},
		{"<AllTypes>",                         "<\u3059\u3079\u3066\u306E\u30BF\u30A4\u30D7>"},
		{"<Ignore>",                           "<\u7121\u8996>"},
		{"<NoCatalog>",                        "<\u30AB\u30BF\u30ED\u30B0\u306A\u3057>"},
        {"<NoSchema>",                         "<\u30B9\u30AD\u30FC\u30DE\u306A\u3057>"},
		{"add",                                "\u8FFD\u52A0..."},
		{"remove",                             "\u524A\u9664"},
		{"selectedItems",                      "\u9078\u629E\u3055\u308C\u305F\u9805\u76EE:"},
		{"availableTables",                    "\u4F7F\u7528\u53EF\u80FD\u306A\u8868(&A):"},
		{"availableItems",                     "\u4F7F\u7528\u53EF\u80FD\u306A\u9805\u76EE(&A):"},
		{"catalog",                            "\u30AB\u30BF\u30ED\u30B0(&T):"},
		{"getTableNames",                      "\u8868\u540D\u306E\u53D6\u5F97(&G)"},
		{"name",                               "\u540D\u524D(&N):"},
		{"onDatabase",                         "\u30C7\u30FC\u30BF\u30BD\u30FC\u30B9\u4E0A(&O)"},
		{"schemaPattern",                      "\u30B9\u30AD\u30FC\u30DE\u30FB\u30D1\u30BF\u30FC\u30F3(&P):"},
		{"selectClass",                        "\u30AF\u30E9\u30B9\u306E\u9078\u629E(&S):"},
		{"selectedItems",                      "\u9078\u629E\u3055\u308C\u305F\u9805\u76EE(&S):"},
		{"selectedTables",                     "\u9078\u629E\u3055\u308C\u305F\u8868(&S)"},
		{"sourceTable",                        "\u30BD\u30FC\u30B9\u8868(&S):"},
		{"tableNamePattern",                   "\u8868\u540D\u30D1\u30BF\u30FC\u30F3(&N):"},
		{"targetTable",                        "\u30BF\u30FC\u30B2\u30C3\u30C8\u8868(&T):"},
		{"tableType",                          "\u8868\u30BF\u30A4\u30D7(&T):"},
		{"sorter_not_informed_of_change",      "\u30BD\u30FC\u30BF\u30FC\u306B\u30E2\u30C7\u30EB\u306E\u5909\u66F4\u304C\u901A\u77E5\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002"},
		{"table_cannot_be_null",               "\u8868\u30E2\u30C7\u30EB\u306FNULL\u306B\u3067\u304D\u307E\u305B\u3093\u3002"},
		{"order_must_be",                      "\u9806\u5E8F\u306FASCENDANT_ORDER\u3001DESCENDANT_ORDER\u307E\u305F\u306FNO_ORDER\u306E\u3044\u305A\u308C\u304B\u306B\u306A\u308A\u307E\u3059"},
	};

	/**
	 * As in the base bundle, hands the static table itself to ListResourceBundle, which reads it
	 * to build its key lookup.
	 */
	public Object[][] getContents()	{
		return contents;
	}
}
