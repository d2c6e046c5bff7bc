/*
 * Japanese texts for the same message keys. ResourceBundle lookup picks this bundle for a Japanese
 * locale because of the _ja suffix, and uses the base bundle as parent for any key missing here.
 * Each text must keep the placeholders of its English row, because the same parameters fill both.
 */
package oracle.jdevimpl.audit.util;

import java.util.ListResourceBundle;

public class CommandExceptionBundle_ja
  extends ListResourceBundle
{
  /**
   * Returns the shared table itself, as the base bundle does.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * The keys and their order match the base bundle row for row, so a key renamed there must be
   * renamed here as well.
   */
  static final Object[][] contents =
  {
    { "parameters-options-requirements-unsatisfied", 
      "パラメータまたはオプション{1}のいずれかが必要です" },
    { "parameter-parameter-not-present", 
      "パラメータが欠落しています" },
    { "noparameters-options-requirements-unsatisfied", 
      "オプション{1}のいずれかが必要です" },
    { "parameter-nooptions-requirements-unsatisfied", 
      "パラメータが欠落しています" },
    { "option-value-conversion-failed", 
      "オプション-{0}値\"{2}\"を{1}に変換できません: {3}" },
    { "parameter-option-not-present", 
      "オプション-{1}は必須です" },
    { "missing-option-value", 
      "オプション-{0}には値が必要です" },
    { "parameters-nooptions-requirements-unsatisfied", 
      "複数のパラメータが欠落しています" },
    { "parameter-options-requirements-unsatisfied", 
      "パラメータまたはオプション{1}のいずれかが必要です" },
    { "option-option-not-present", 
      "オプション-{0}にはオプション-{1}が必要です" },
    { "parameters-option-requirements-unsatisfied", 
      "パラメータまたはオプション{1}が必要です。" },
    { "noparameters-option-requirements-unsatisfied", 
      "オプション{1}がありません" },
    { "option-option-not-absent", 
      "オプション-{0}とオプション-{1}は混在できません" },
    { "parameter-option-not-absent", 
      "パラメータ\"{0}\"と-{1}オプションは混在できません" },
    { "parameter-value-conversion-failed", 
      "パラメータ値\"{2}\"を{1}に変換できません: {3}" },
    { "option-parameter-not-present", 
      "オプション-{0}にはパラメータが必要です" },
    { "parameter-option-requirements-unsatisfied", 
      "パラメータまたはオプション{1}が必要です。" },
    { "invalid-option", 
      "オプション-{0}が認識されていません" },
    { "option-parameter-not-absent", 
      "オプション-{0}とパラメータ\"{1}\"は混在できません" },
    { "unexpected-parameter", 
      "\"{0}\"にパラメータは必要ありません" },
  };
}
