/*
 * Supplies Japanese strings for the same seventeen keys as DescriptorResourceBundle. Under the
 * standard ResourceBundle naming rule, the _ja suffix makes this the bundle chosen for a Japanese
 * locale, with the unsuffixed bundle as its parent when loaded through getBundle. Values are
 * written as Unicode escapes so the source stays plain ASCII. Construction fills the table, and
 * getContents returns that array.
 */
package oracle.toplink.addin.ui.view.descriptor;

import java.util.ListResourceBundle;

public final class DescriptorResourceBundle_ja extends ListResourceBundle {

    // *************************************************************************
    // ************************ Resources **************************************
    // *************************************************************************
    // afterLoad - Tab label.
    // copy - Tab label.
    // customSQL - Tab label.
    // descriptorInfo - Tab label.
    // events - Tab label.
    // identity - Tab label.
    // inheritance - Tab label.
    // instantiation - Tab label.
    // interfaceAlias - Tab label.
    // locking - Tab label.
    // multiTableInfo - Tab label.
    // namedQueries - Tab label.
    // *************************************************************************
    public DescriptorResourceBundle_ja() {
        super();
        // Fills the table before any lookup, since getContents would otherwise return null.
        initContents();
    }

    public Object[][] getContents() {
        return contents;
    }

    void initContents() {

        // Keys and order match the English bundle entry for entry. A key added only to the English
        // bundle would reach Japanese users through the parent chain in English.
        contents = new Object[][] {

            { "afterLoad",              "\u30ED\u30FC\u30C9\u5F8C" },
            { "copy",                   "\u30B3\u30D4\u30FC" },
            { "customSQL",              "\u30AB\u30B9\u30BF\u30E0SQL" },
            { "descriptorInfo",         "\u30C7\u30A3\u30B9\u30AF\u30EA\u30D7\u30BF\u60C5\u5831" },
            { "events",                 "\u30A4\u30D9\u30F3\u30C8" },
            { "identity",               "\u30A2\u30A4\u30C7\u30F3\u30C6\u30A3\u30C6\u30A3" },
            { "inheritance",            "\u7D99\u627F" },
            { "instantiation",          "\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u5316" },
            { "interfaceAlias",         "\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u30FB\u30A8\u30A4\u30EA\u30A2\u30B9" },
            { "locking",                "\u30ED\u30C3\u30AF" },
            { "multiTableInfo",         "\u8907\u6570\u8868\u306E\u60C5\u5831" },
            { "namedQueries",           "\u540D\u524D\u4ED8\u304D\u554F\u5408\u305B" },
            { "queries",                "\u554F\u5408\u305B" },
            { "queryKeys",              "\u554F\u5408\u305B\u30AD\u30FC" },
            { "unmapped.descriptor",    "\u3053\u306E\u30AF\u30E9\u30B9\u306B\u95A2\u9023\u4ED8\u3051\u3089\u308C\u3066\u3044\u308BTopLink\u30C7\u30A3\u30B9\u30AF\u30EA\u30D7\u30BF\u306F\u3042\u308A\u307E\u305B\u3093\u3002" },
            { "createDescriptor",       "TopLink\u30C7\u30A3\u30B9\u30AF\u30EA\u30D7\u30BF\u306E\u4F5C\u6210(&C)" },
            { "createDescriptor.accessible", "\u30AF\u30E9\u30B9\u306ETopLink\u30C7\u30A3\u30B9\u30AF\u30EA\u30D7\u30BF\u306E\u4F5C\u6210" },
        };
    }

    private Object contents[][];
}
