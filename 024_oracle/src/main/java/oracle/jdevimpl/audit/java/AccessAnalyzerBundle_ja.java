/*
 * Japanese counterpart of AccessAnalyzerBundle. ResourceBundle.getBundle selects it for a Japanese
 * locale through the _ja suffix, and any key absent here falls back to the base bundle.
 */
package oracle.jdevimpl.audit.java;

import java.util.ListResourceBundle;

public class AccessAnalyzerBundle_ja extends ListResourceBundle
{
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Holds the same keys as the base bundle with Japanese values. The {name} and
   * {maximumVisibility} slots and the access keywords stay untranslated, so the same values fill
   * them as in English.
   */
  static final Object[][] contents = {
    {"rule.array-field-access.description", "修飾子をfinalにすると、配列要素の変更を防ぐことができないため、         finalでないフィールドに対するより緩やかなアクセスを許可することは         認められません。"},
    {"rule.unrestricted-field-access.tip", "フィールドへのアクセス制限を厳しくする必要があります"},
    {"category.access.description", "Javaアクセス制御の適切な使用方法を検証する規則。"},
    {"transform.set-visibility-private.label", "フィールド\'{name}\'をprivateに設定"},
    {"rule.unrestricted-field-access.message", "フィールド\'{name}\'には、{maximumVisibility}より緩やかなアクセス制限を設定しないでください。"},
    {"transform.set-visibility-protected.label", "フィールド\'{name}\'をprotectedに設定"},
    {"category.access.label", "アクセス"},
    {"rule.array-field-access.tip", "配列フィールドへのアクセス制限を厳しくする必要があります"},
    {"category.access.tip", "アクセス制御の使用方法"},
    {"rule.array-field-access.message", "配列フィールド\'{name}\'には、{maximumVisibility}より緩やかなアクセス制限を設定しないでください。"},
    {"rule.array-field-access.label", "配列フィールド・アクセス"},
    {"rule.unrestricted-field-access.label", "無制限のフィールド・アクセス"},
    {"rule.array-field-access.maximumVisibility.label", "最大可視性"},
    {"rule.unrestricted-field-access.description", "フィールドへのアクセス制限が緩やかすぎると、プログラムの         判読が難しくなり、分析が困難になります。"},
    {"transform.set-visibility-default.label", "フィールド\'{name}\'をpackage privateに設定"},
    {"rule.unrestricted-field-access.maximumVisibility.label", "最大可視性"},
    {"transform.set-visibility-public.label", "フィールド\'{name}\'をpublicに設定"}
  };
}
