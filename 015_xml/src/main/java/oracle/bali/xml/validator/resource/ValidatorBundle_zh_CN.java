/*
 * Supplies the simplified-Chinese (zh_CN) texts for the validator's error and warning messages as
 * a key-to-pattern table. ResourceBundle lookup picks this class by its locale suffix and calls
 * getContents to load the pairs. It then resolves each message key against them, falling back to
 * parent bundles for any key not listed here. The patterns carry numbered placeholders such as {0}
 * and {1} that the caller fills in when formatting.
 */
package oracle.bali.xml.validator.resource;

import java.util.ListResourceBundle;

/**
 * Each entry is a two-element row holding a String key, such as ERROR_TOO_FEW, and its pattern.
 * ListResourceBundle throws a NullPointerException while loading the rows if any key or value is
 * null.
 */
public class ValidatorBundle_zh_CN extends ListResourceBundle {
    /**
     * Returns the shared static array itself rather than a copy, so every call and every instance
     * see the same rows.
     */
    public Object[][] getContents() {
        return contents;
    }

    static final Object[][] contents = {
            {"ERROR_TOO_FEW", "\u5143\u7d20 {0} \u5728\u7236\u4E2D\u5FC5\u987B\u81F3\u5C11\u51FA\u73B0 {1} \u6B21"},
            {"ERROR_ELEMENT_SIMPLE_TYPE_ANON", "\u5143\u7d20 {0} \u7684\u503C\u4E0D\u662F\u9884\u671F\u7C7B\u578B"},
            {"ERROR_ELEMENT_UNKNOWN", "\u672A\u5728\u7236 {1} \u4E2D\u5B9A\u4E49\u5143\u7d20 {0}"},
            {"ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON",
                    "\u5C5E\u6027 {0} \u7684\u503C\u4E0D\u662F\u9884\u671F\u7C7B\u578B"},
            {"WARNING_GRAMMAR_UNAVAILABLE",
                    "\u540D\u79F0\u7A7A\u95F4 {0} \u6CA1\u6709\u53EF\u7528\u7684\u8BED\u6CD5, \u65E0\u6CD5\u9A8C\u8BC1\u5143\u7D20 {1} \u7684\u5185\u5BB9"},
            {"ERROR_ATTRIBUTE_FIXED",
                    "\u5C5E\u6027 {0} \u5FC5\u987B\u5177\u6709\u56FA\u5B9A\u503C {1}"},
            {"ERROR_UNIQUE_IN_FILE",
                    "\u91CD\u590D\u7684 ID \"{0}\", \u503C\u5728\u6587\u6863\u4E2D\u5FC5\u987B\u662F\u552F\u4E00\u7684"},
            {"WARNING_ATTRIBUTE_TYPE_NULL",
                    "\u5143\u7d20 {1} \u4E0A\u7684\u5C5E\u6027 {0} \u5DF2\u5728\u8BED\u6CD5\u4E2D\u5B9A\u4E49, \u4F46\u5177\u6709\u7A7A\u7C7B\u578B"},
            {"WARNING_ELEMENT_TYPE_NULL",
                    "\u5143\u7d20 {0} \u5DF2\u5728\u8BED\u6CD5\u4E2D\u5B9A\u4E49, \u4F46\u5177\u6709\u7A7A\u7C7B\u578B"},
            {"ERROR_ELEMENT_FIXED",
                    "\u5143\u7d20 {0} \u5FC5\u987B\u6709\u56FA\u5B9A\u503C {1}"},
            {"ERROR_SEQUENCE",
                    "\u5143\u7d20 {0} \u5728\u7236 {1} \u4E2D\u7684\u5E8F\u5217\u4E4B\u5916"},
            {"ERROR_ATTRIBUTE_MISSING",
                    "\u5143\u7d20 {1} \u7F3A\u5C11\u5FC5\u9700\u7684\u5C5E\u6027 {0}"},
            {"ERROR_ELEMENT_RESTRICTED",
                    "\u7236 {1} \u4E2D\u4E0D\u5141\u8BB8\u51FA\u73B0\u5143\u7D20 {0}"},
            {"ERROR_TOO_MANY",
                    "\u5143\u7d20 {0} \u5728\u7236\u4E2D\u4E0D\u5141\u8BB8\u51FA\u73B0 {1} \u6B21\u4EE5\u4E0A"},
            {"WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE",
                    "\u7F3A\u5E2D\u7684\u540D\u79F0\u7A7A\u95F4\u6CA1\u6709\u53EF\u7528\u7684\u8BED\u6CD5, \u5143\u7D20 {1} \u7684\u5185\u5BB9\u65E0\u6CD5\u9A8C\u8BC1"},
            {"ERROR_ELEMENT_UNEXPECTED", "\u4E0D\u5E94\u51FA\u73B0\u5143\u7D20 {0} "},
            {"WARNING_ATTRIBUTE_UNKNOWN", "\u5C5E\u6027 {0} \u672A\u5728\u5143\u7d20 {1} \u4E2D\u5B9A\u4E49"},
            {"ERROR_CHARACTER_DATA_NOT_ALLOWED",
                    "\u5143\u7d20 {0} \u4E2D\u4E0D\u5141\u8BB8\u4F7F\u7528\u5B57\u7B26\u6570\u636E"},
            {"ERROR_ATTRIBUTE_SIMPLE_TYPE",
                    "\u5C5E\u6027 {0} \u7684\u503C\u7684\u7C7B\u578B\u4E0D\u662F {1}"},
            {"ERROR_ATTRIBUTE_UNKNOWN",
                    "\u5C5E\u6027 {0} \u672A\u5728\u5143\u7d20 {1} \u4E2D\u5B9A\u4E49"},
            {"ERROR_UNBOUND_IDREF",
                    "{0} \u4E0D\u662F\u5BF9\u6587\u6863\u4E2D\u5B9A\u4E49\u7684 ID \u7684\u6709\u6548\u5F15\u7528"},
            {"ERROR_ELEMENT_SIMPLE_TYPE",
                    "\u5143\u7d20 {0} \u7684\u503C\u7684\u7C7B\u578B\u4E0D\u662F {1}"},
            {"ERROR_ELEMENT_MISSING_UNSPECIFIED",
                    "\u5143\u7d20 {0} \u7F3A\u5C11\u5FC5\u9700\u7684\u5B50\u7EA7"},
            {"ERROR_ELEMENT_MISSING",
                    "\u5143\u7d20 {1} \u7F3A\u5C11\u5FC5\u9700\u7684\u5B50\u7EA7 {0}"},

    };
}
