/*
 * Supplies Hebrew texts for the validator message keys, chosen by java.util.ResourceBundle for
 * locales that resolve to the iw suffix. Lookups go through the table that getContents returns,
 * and keys not listed here fall back to the parent bundle.
 */
package oracle.bali.xml.validator.resource;

import java.util.ListResourceBundle;

/**
 * Hebrew validator message bundle.
 */
public class ValidatorBundle_iw
    extends ListResourceBundle
{

  /**
   * Returns the shared static array without copying it.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
  static final Object[][] contents = {
      {"ERROR_TOO_FEW", "האלמנט {0} חייב להופיע באב לפחות {1} פעמים"},
      {"ERROR_ELEMENT_SIMPLE_TYPE_ANON", "ערך האלמנט {0} אינו מהסוג הצפוי"},
      {"ERROR_ELEMENT_UNKNOWN", "האלמנט {0} לא הוגדר באב {1}"},
      {"ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON", "ערך התכונה {0} אינו מהסוג הצפוי"},
      {"WARNING_GRAMMAR_UNAVAILABLE", "אין דקדוק זמין עבור namespace {0}, ועל כן אי אפשר לאמת את תוכן האלמנט {1} "},
      {"ERROR_ATTRIBUTE_FIXED", "התכונה {0} חייבת להיות עם הערך הקבוע: {1}"},
      {"ERROR_UNIQUE_IN_FILE", "זיהוי כפול \"{0}\". זיהוי חייב להיות ייחודי במסמך"},
      {"WARNING_ATTRIBUTE_TYPE_NULL", "התכונה {0} באלמנט {1} הוגדרה בדקדוק אך הסוג שלה ריק"},
      {"WARNING_ELEMENT_TYPE_NULL", "האלמנט {0} הוגדר בדקדוק אך הסוג שלו ריק"},
      {"ERROR_ELEMENT_FIXED", "האלמנט {0} חייב להיות עם הערך הקבוע: {1}"},
      {"ERROR_SEQUENCE", "האלמנט {0} אינו ברצף באב {1}"},
      {"ERROR_ATTRIBUTE_MISSING", "התכונה הדרושה {0} חסרה באלמנט {1}."},
      {"ERROR_ELEMENT_RESTRICTED", "האלמנט {0} אסור באב {1}"},
      {"ERROR_TOO_MANY", "לאלמנט {0} אסור להופיע באב יותר מ-{1} פעמים"},
      {"WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE", "אין דקדוק זמין עבור ה-namespace הנעדר, ועל כן אי אפשר לאמת את תוכן האלמנט {1} " },
      {"ERROR_ELEMENT_UNEXPECTED", "האלמנט {0} אינו צפוי"},
      {"WARNING_ATTRIBUTE_UNKNOWN", "התכונה {0} לא הוגדרה באלמנט {1}"},
      {"ERROR_CHARACTER_DATA_NOT_ALLOWED", "אסורים נתוני תווים באלמנט {0}"},
      {"ERROR_ATTRIBUTE_SIMPLE_TYPE", "ערך התכונה {0} אינו מסוג {1}"},
      {"ERROR_ATTRIBUTE_UNKNOWN", "התכונה {0} לא הוגדרה באלמנט {1}"},
      {"ERROR_UNBOUND_IDREF", "{0} אינה הפניה תקפה לזיהוי שהוגדר במסמך"},
      {"ERROR_ELEMENT_SIMPLE_TYPE", "ערך האלמנט {0} אינו מסוג {1}"},
      {"ERROR_ELEMENT_MISSING_UNSPECIFIED", "בן נדרש חסר באלמנט {0}"},
      {"ERROR_ELEMENT_MISSING", "בן נדרש {0} חסר באלמנט {1}."}
  };
  
}
