/*
 * Holds the traditional-Chinese (zh_TW) counterparts of the validator messages under the same 24
 * keys, in the same order, as the simplified-Chinese table. ResourceBundle lookup loads the rows
 * through getContents and resolves keys against them. The text is written directly as non-ASCII
 * characters, so the source must be compiled with a matching encoding.
 */
package oracle.bali.xml.validator.resource;

import java.util.ListResourceBundle;

public class ValidatorBundle_zh_TW extends ListResourceBundle {
    /**
     * Returns the shared static array, not a copy.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Arguments bind by index, not by where they sit in the sentence. ERROR_ATTRIBUTE_MISSING
     * reads element {1} before attribute {0}, so passing ("id", "item") yields a message saying
     * element item lacks required attribute id. ERROR_ELEMENT_FIXED has a space before its colon,
     * while ERROR_ATTRIBUTE_FIXED does not.
     */
    static final Object[][] contents = {
            {"ERROR_TOO_FEW", "父項中的元素 {0} 至少必須出現 {1} 次"},
            {"ERROR_ELEMENT_SIMPLE_TYPE_ANON", "元素 {0} 的值不是預期的類型"},
            {"ERROR_ELEMENT_UNKNOWN", "父項 {1} 中未定義元素 {0}"},
            {"ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON",
                    "屬性 {0} 的值不是預期的類型"},
            {"WARNING_GRAMMAR_UNAVAILABLE",
                    "沒有命名空間 {0} 的文法, 無法驗證元素 {1} 的內容"},
            {"ERROR_ATTRIBUTE_FIXED",
                    "屬性 {0} 必須要有固定值: {1}"},
            {"ERROR_UNIQUE_IN_FILE",
                    "重複的 ID \"{0}\", 值在文件內必須是唯一的"},
            {"WARNING_ATTRIBUTE_TYPE_NULL",
                    "文法中定義之元素 {1} 的屬性 {0} 為空值類型"},
            {"WARNING_ELEMENT_TYPE_NULL",
                    "文法中定義的元素 {0} 為空值類型"},
            {"ERROR_ELEMENT_FIXED",
                    "元素 {0} 必須要有固定值 : {1}"},
            {"ERROR_SEQUENCE",
                    "父項 {1} 中元素 {0} 的順序錯誤"},
            {"ERROR_ATTRIBUTE_MISSING",
                    "元素 {1} 遺漏必要的屬性 {0}"},
            {"ERROR_ELEMENT_RESTRICTED",
                    "父項 {1} 中不能有元素 {0}"},
            {"ERROR_TOO_MANY",
                    "父項中的元素 {0} 不能出現超過 {1} 次以上"},
            {"WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE",
                    "沒有缺少之命名空間的文法, 無法驗證元素 {1} 的內容"},
            {"ERROR_ELEMENT_UNEXPECTED", "不應該有元素 {0}"},
            {"WARNING_ATTRIBUTE_UNKNOWN", "元素 {1} 未定義屬性 {0}"},
            {"ERROR_CHARACTER_DATA_NOT_ALLOWED",
                    "元素 {0} 中不能有字元資料"},
            {"ERROR_ATTRIBUTE_SIMPLE_TYPE",
                    "屬性 {0} 的值不是 {1} 類型"},
            {"ERROR_ATTRIBUTE_UNKNOWN",
                    "元素 {1} 未定義屬性 {0}"},
            {"ERROR_UNBOUND_IDREF",
                    "{0} 不是文件中定義之某個 ID 的有效參照"},
            {"ERROR_ELEMENT_SIMPLE_TYPE",
                    "元素 {0} 的值不是 {1} 類型"},
            {"ERROR_ELEMENT_MISSING_UNSPECIFIED",
                    "元素 {0} 遺漏必要的子項"},
            {"ERROR_ELEMENT_MISSING",
                    "元素 {1} 遺漏必要的子項 {0}"},

    };
}
