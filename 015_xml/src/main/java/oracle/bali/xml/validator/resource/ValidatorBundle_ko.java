/*
 * Supplies the Korean text for the validator's error and warning messages as a ListResourceBundle,
 * which ResourceBundle lookup selects for a Korean locale through the _ko class-name suffix. Each
 * key names one diagnostic, and each value is a pattern with numbered placeholders that the caller
 * fills with names and counts.
 */
package oracle.bali.xml.validator.resource;

import java.util.ListResourceBundle;

/*===========================================================================*
 | Korean translation for validator system resources
 *===========================================================================*/
public class ValidatorBundle_ko extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this the first time a key is looked up and builds its key map from
   * the returned rows; a key missing here falls through to the parent bundle.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * The trailing comma after the last row is legal in a Java array initializer.
   * WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE uses only {1}, so any argument at index 0 is ignored.
   * ERROR_SEQUENCE uses {1} before {0} because placeholders bind by index.
   */
  static final Object[][] contents =
  {
    { "ERROR_TOO_FEW",
      "{0} 요소는 상위에서 적어도 {1}회 나타나야 합니다." },
    { "ERROR_ELEMENT_SIMPLE_TYPE_ANON",
      "{0} 요소의 값은 예상한 유형이 아닙니다." },
    { "ERROR_ELEMENT_UNKNOWN",
      "{0} 요소가 {1} 상위에서 정의되지 않았습니다." },
    { "ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON",
      "{0} 속성값은 예상한 유형이 아닙니다." },
    { "WARNING_GRAMMAR_UNAVAILABLE",
      "{0} 네임스페이스에 사용 가능한 문법이 없습니다. {1} 요소의 내용을 검증할 수 없습니다." },
    { "ERROR_ATTRIBUTE_FIXED",
      "{0} 속성에는 고정 값이 있어야 함: {1}" },
    { "ERROR_UNIQUE_IN_FILE",
      "중복 ID \"{0}\" 값은 문서 내에서 고유해야 합니다." },
    { "WARNING_ATTRIBUTE_TYPE_NULL",
      "{1} 요소의 {0} 속성은 문법에서 정의되었지만 널 유형을 가지고 있습니다." },
    { "WARNING_ELEMENT_TYPE_NULL",
      "{0} 요소는 문법에서 정의되었지만 널 유형을 가지고 있습니다." },
    { "ERROR_ELEMENT_FIXED",
      "{0} 요소에는 고정 값이 있어야 함: {1}" },
    { "ERROR_SEQUENCE",
      "상위 {1}에서 {0} 요소의 순서가 잘못되었습니다." },
    { "ERROR_ATTRIBUTE_MISSING",
      "필수 속성 {0}이(가) {1} 요소에서 누락되었습니다." },
    { "ERROR_ELEMENT_RESTRICTED",
      "{0} 요소는 상위 {1}에서 허용되지 않습니다." },
    { "ERROR_TOO_MANY",
      "{0} 요소가 상위에서 {1}회 이상 허용되지 않았습니다." },
    { "WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE",
      "없는 네임스페이스에 사용 가능한 문법이 없습니다. {1} 요소의 내용을 검증할 수 없습니다." },
    { "ERROR_ELEMENT_UNEXPECTED",
      "{0} 요소는 필요하지 않습니다." },
    { "WARNING_ATTRIBUTE_UNKNOWN",
      "{0} 속성은 {1} 요소에서 정의되지 않았습니다." },
    { "ERROR_CHARACTER_DATA_NOT_ALLOWED",
      "문자 데이터는 {0} 요소에서 허용되지 않습니다." },
    { "ERROR_ATTRIBUTE_SIMPLE_TYPE",
      "{0} 속성값은 {1} 유형이 아닙니다." },
    { "ERROR_ATTRIBUTE_UNKNOWN",
      "{0} 속성은 {1} 요소에서 정의되지 않았습니다." },
    { "ERROR_UNBOUND_IDREF",
      "{0}은(는) 문서에서 정의된 ID에 대해 적합한 참조가 아닙니다." },
    { "ERROR_ELEMENT_SIMPLE_TYPE",
      "{0} 요소의 값은 {1} 유형이 아닙니다." },
    { "ERROR_ELEMENT_MISSING_UNSPECIFIED",
      "필수 하위가 {0} 요소에서 누락되었습니다." },
    { "ERROR_ELEMENT_MISSING",
      "필수 하위 {0}이(가) {1} 요소에서 누락되었습니다." },
  };
}
