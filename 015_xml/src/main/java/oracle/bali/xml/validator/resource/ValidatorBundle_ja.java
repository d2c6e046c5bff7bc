/*
 * Supplies the Japanese text for the validator's error and warning messages as a
 * ListResourceBundle, which ResourceBundle lookup selects for a Japanese locale through the _ja
 * class-name suffix. Each key names one diagnostic, and each value is a pattern whose numbered
 * placeholders the caller fills in.
 */
package oracle.bali.xml.validator.resource;

import java.util.ListResourceBundle;

/*===========================================================================*
 | Japanese translation for validator system resources
 *===========================================================================*/
public class ValidatorBundle_ja extends ListResourceBundle
{
  /**
   * Hands ListResourceBundle the shared table, which it reads on first lookup; any key not listed
   * here is resolved from the parent bundle instead.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Placeholders bind by index, not by position, so a pattern may use {1} before {0}, as
   * WARNING_ATTRIBUTE_TYPE_NULL does with the element ({1}) and then the attribute ({0}).
   */
  static final Object[][] contents =
  {
    { "ERROR_TOO_FEW",
      "要素{0}は、親で少なくとも{1}回発生する必要があります" },
    { "ERROR_ELEMENT_SIMPLE_TYPE_ANON",
      "要素{0}の値は予測された型ではありません" },
    { "ERROR_ELEMENT_UNKNOWN",
      "要素{0}は親{1}に定義されていません" },
    { "ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON",
      "属性{0}の値は予測された型ではありません" },
    { "WARNING_GRAMMAR_UNAVAILABLE",
      "ネームスペース{0}には使用できる構文がないため、要素{1}の内容を検証できません" },
    { "ERROR_ATTRIBUTE_FIXED",
      "属性{0}には固定値が必要です: {1}" },
    { "ERROR_UNIQUE_IN_FILE",
      "重複ID\"{0}\"、値はドキュメント内で一意である必要があります。" },
    { "WARNING_ATTRIBUTE_TYPE_NULL",
      "要素{1}の属性{0}が構文で定義されていますが、NULL型があります" },
    { "WARNING_ELEMENT_TYPE_NULL",
      "要素{0}が構文で定義されていますが、NULL型があります" },
    { "ERROR_ELEMENT_FIXED",
      "要素{0}には固定値が必要です: {1}" },
    { "ERROR_SEQUENCE",
      "要素{0}は、親{1}で順序外です" },
    { "ERROR_ATTRIBUTE_MISSING",
      "要素{1}には必須属性{0}がありません" },
    { "ERROR_ELEMENT_RESTRICTED",
      "要素{0}は親{1}で使用できません" },
    { "ERROR_TOO_MANY",
      "要素{0}は、親で{1}回より多く使用できません" },
    { "WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE",
      "存在しないネームスペースに使用できる構文がないため、要素{1}の内容を検証できません" },
    { "ERROR_ELEMENT_UNEXPECTED",
      "予測しない要素{0}です" },
    { "WARNING_ATTRIBUTE_UNKNOWN",
      "属性{0}は要素{1}に定義されていません" },
    { "ERROR_CHARACTER_DATA_NOT_ALLOWED",
      "文字データは要素{0}では使用できません" },
    { "ERROR_ATTRIBUTE_SIMPLE_TYPE",
      "属性{0}の値は{1}型ではありません" },
    { "ERROR_ATTRIBUTE_UNKNOWN",
      "属性{0}は要素{1}に定義されていません" },
    { "ERROR_UNBOUND_IDREF",
      "{0}はドキュメントで定義されたIDに有効な参照ではありません。" },
    { "ERROR_ELEMENT_SIMPLE_TYPE",
      "要素{0}の値は{1}型ではありません" },
    { "ERROR_ELEMENT_MISSING_UNSPECIFIED",
      "要素{0}には必須の子がありません" },
    { "ERROR_ELEMENT_MISSING",
      "要素{1}には必須の子{0}がありません" },
  };
}
