/*
 * Japanese override of the diagram bundle, chosen by ResourceBundle for a Japanese locale through
 * the _ja suffix; it repeats every key of the default class, so none of those lookups falls back
 * to the English values.
 */
package oracle.adfdt.controller.struts.diagram.res;

import java.util.ListResourceBundle;

public class DiagramResource_ja extends ListResourceBundle
{
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy.
    return contents;
  }

  /**
   * Keys must match the default class exactly, or the English value is used instead; the
   * mnemonics, LargeIcon.image and FilePrefix.text keep the default values, while both icon
   * entries here point at images/SmallIcon.gif.
   */
  static final Object[][] contents = 
  {
    {"StrutsPageFlow.text", "ダイアグラム"},
    {"ForwardPathPanel.cancel", "パスを設定しない"},
    {"LargeIcon.image", "images/LargeIcon.gif"},
    {"StrutsPageFlow.mnemonics", "struts"},
    {"OpenViewAs.icon", "images/SmallIcon.gif"},
    {"Name.text", "Strutsページ・フロー・ダイアグラム"},
    {"ShortName.text", "Strutsページ・フロー・ダイアグラム"},
    {"SmallIcon.image", "images/SmallIcon.gif"},
    {"EmptyDiagramHint.oxd_struts.text", "コンポーネント・パレットを使用して\nオブジェクトを新規作成します。\nまたは、既存のページをナビゲータから\nドラッグしてモデルにします。"},
    {"OpenViewAs.text", "ダイアグラム"},
    {"StrutsPageFlow.mnemonic", "i"},
    {"ActivityDefer.text", "遅延"},
    {"PluralName.text", "Strutsページ・フロー・ダイアグラム"},
    {"OpenViewAs.mnemonic", "P"},
    {"ForwardPathPanel.label", "新規に作成するフォワードへのパスとして既存の図形を選択"},
    {"ForwardPathPanel.title", "フォワード・パスの選択"},
    {"FilePrefix.text", "Struts Page Flow Diagram"}
  };

}
