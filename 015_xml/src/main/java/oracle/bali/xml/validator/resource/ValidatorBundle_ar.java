/*
 * Arabic counterpart of the validator message bundle, which ResourceBundle.getBundle selects for
 * Arabic locales. A key missing here is looked up in the default ValidatorBundle instead. The rows
 * reuse the default bundle's keys, so the validator asks for a message by key without knowing
 * which language is active. The placeholders are replaced by argument position, not by where they
 * fall in the right-to-left sentence.
 */
package oracle.bali.xml.validator.resource;

import java.util.ListResourceBundle;

/**
 * A ResourceBundle for validator UI messages.
 */
public class ValidatorBundle_ar extends ListResourceBundle
{
  /**
   * Each placeholder number must keep the meaning it has in the default text. For example, in
   * ERROR_TOO_FEW, {0} is the element and {1} the minimum count, so "item" and 2 are passed in
   * that order whatever the word order of the Arabic sentence. As in the default bundle,
   * WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE refers only to {1}. Unicode escapes inside a literal
   * become ordinary characters when the source is compiled, so the stored text holds the
   * characters and not the backslash sequences.
   */
  static final Object[][] contents =
  { 
    { "ERROR_TOO_FEW", "يجب أن يحدث العنصر {0} في العنصر الرئيسي {1} مرة (مرات) على الأقل" }, 
    { "ERROR_ELEMENT_SIMPLE_TYPE_ANON", "قيمة العنصر {0} ليست من النوع المتوقع" }, 
    { "ERROR_ELEMENT_UNKNOWN", "لم يتم تعريف العنصر {0} في العنصر الرئيسي {1}" }, 
    { "ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON", "قيمة السمة {0} ليست من النوع المتوقع" }, 
    { "WARNING_GRAMMAR_UNAVAILABLE", "لا يوجد تدقيق نحوي متاح \u0644\u0640  namespace {0}، لا يمكن تدقيق محتويات العنصر {1}" }, 
    { "ERROR_ATTRIBUTE_FIXED", "يجب أن تحتوي السمة {0} على قيمة ثابتة: {1}" },
    { "ERROR_UNIQUE_IN_FILE", "معرف مكرر \"{0}\"، يجب أن تكون القيمة فريدة داخل المستند" }, 
    { "WARNING_ATTRIBUTE_TYPE_NULL", "تم تعريف السمة {0} في العنصر {1} في التدقيق النحوي نحوي ولكنها تشتمل على نوع خالٍ" }, 
    { "WARNING_ELEMENT_TYPE_NULL", "تم تعريف العنصر {0} في التدقيق النحوي ولكنه نه يشتمل على نوع خالٍ" }, 
    { "ERROR_ELEMENT_FIXED", "يجب أن يحتوي العنصر {0} على قيمة ثابتة: {1}" }, 
    { "ERROR_SEQUENCE", "العنصر {0} يقع خارج تسلسل العنصر الرئيسي {1}" }, 
    { "ERROR_ATTRIBUTE_MISSING", "السمة المطلوبة {0} مفقودة من العنصر {1}" }, 
    { "ERROR_ELEMENT_RESTRICTED", "العنصر {0} غير مسموح به في العنصر الرئيسي {1}" }, 
    { "ERROR_TOO_MANY", "العنصر {0} غير مسموح به في العنصر الرئيسي لمدة تتجاوز {1} مرة (مرات)" }, 
    { "WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE", "لا يوجد تدقيق نحوي متاح لمساحة الاسم namespace غير الظاهرة، لا يمكن تدقيق محتويات العنصر {1}" }, 
    { "ERROR_ELEMENT_UNEXPECTED", "العنصر {0} غير متوقع" }, 
    { "WARNING_ATTRIBUTE_UNKNOWN", "لم يتم تعريف السمة {0} في العنصر {1}" }, 
    { "ERROR_CHARACTER_DATA_NOT_ALLOWED", "غير مسموح ببيانات الأحرف في العنصر {0}" }, 
    { "ERROR_ATTRIBUTE_SIMPLE_TYPE", "قيمة السمة {0} ليست من النوع {1}" }, 
    { "ERROR_ATTRIBUTE_UNKNOWN", "لم يتم تعريف السمة {0} في العنصر {1}" }, 
    { "ERROR_UNBOUND_IDREF", "لا يعتبر {0} مرجعًا صالحًا لمعرف تم تعريفه في المستند" }, 
    { "ERROR_ELEMENT_SIMPLE_TYPE", "قيمة العنصر {0} ليست من النوع {1}" }, 
    { "ERROR_ELEMENT_MISSING_UNSPECIFIED", "العنصر الفرعي المطلوب مفقود من العنصر {0}" }, 
    { "ERROR_ELEMENT_MISSING", "العنصر الفرعي المطلوب {0} مفقود من العنصر {1}" }
  };


   //=---------------------------------------------------=
   // Implementation of ListResourceBundle abstract methods
   //=---------------------------------------------------=

  public Object[][] getContents()
  {
    // Hands back the same static array on every call; the bundle is built only from the rows
    // declared above.
    return contents;
  }
}
