/*
 * Japanese override of the options-panel bundle, chosen by ResourceBundle for a Japanese locale
 * through the _ja suffix; it carries every key of the default class, so each of those lookups is
 * answered here and none falls back to English.
 */
package oracle.adfdt.controller.struts.diagram.res;

import java.util.ListResourceBundle;

public class StrutsPrefResource_ja extends ListResourceBundle
{
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy.
    return contents;
  }

  /**
   * Only the .text and choice values are translated; the mnemonic letters and the help identifier
   * keep the default values, and the numbered keys keep the same indexes, so LayoutStyle.0 through
   * 5 and Orientation.0 and 1 name the same choices in both locales. A key later added to the
   * default class but not here resolves to its English value.
   */
  static final Object[][] contents = 
  {
    {"StrutsOptionsPanel.ActionAutoPrefix.mnemonic", "a"},
    {"StrutsOptionsPanel.MaxWidthLabel.mnemonic", "w"},
    {"StrutsOptionsPanel.ShowPageBorders.text", "改ページを表示"},
    {"StrutsOptionsPanel.SubHintText.text", "このダイアグラムまたはダイアグラム・タイプに、追加の設定を指定します。"},
    {"StrutsOptionsPanel.ShowGrid.text", "グリッドの表示"},
    {"StrutsOptionsPanel.ShowPageBorders.mnemonic", "B"},
    {"StrutsOptionsPanel.MaxWidthLabel.text", "最大図形幅(ピクセル)"},
    {"StrutsOptionsPanel.UseDataPage.text", "データ・ページを使用"},
    {"StrutsOptionsPanel.MaxEntriesShownInListLabel.mnemonic", "x"},
    {"StrutsOptionsPanel.help", "f1_mcomddiagramdisplay_html"},
    {"StrutsOptionsPanel.HintText.text", "このダイアグラムまたはダイアグラム・タイプに、グリッド設定を指定します。"},
    {"StrutsOptionsPanel.MaxEntriesShownInListLabel.text", "図形コンパートメントの最大エントリ数"},
    {"StrutsOptionsPanel.PromptOnDataPage.mnemonic", "w"},
    {"StrutsOptionsPanel.ShowGrid.mnemonic", "S"},
    {"StrutsOptionsPanel.DropPageForward.text", "ナビゲータからページ・フォワードとして追加"},
    {"StrutsOptionsPanel.LayoutStyleLabel.text", "レイアウト・スタイル"},
    {"StrutsOptionsPanel.ActionAutoPrefix.text", "アクション・パスの先行スラッシュを強制"},
    {"StrutsOptionsPanel.EnableGrid.text", "グリッドに合せる"},
    {"StrutsOptionsPanel.UseDataPage.mnemonic", "u"},
    {"StrutsOptionsPanel.LayoutStyle.5", "グリッド"},
    {"StrutsOptionsPanel.LayoutStyle.4", "対称"},
    {"StrutsOptionsPanel.LayoutStyle.3", "階層 ( 右から左 )"},
    {"StrutsOptionsPanel.EnableGrid.mnemonic", "p"},
    {"StrutsOptionsPanel.LayoutStyle.2", "階層 ( 左から右 )"},
    {"StrutsOptionsPanel.DropPageForward.mnemonic", "f"},
    {"StrutsOptionsPanel.LayoutStyle.1", "階層 ( 下から上 )"},
    {"StrutsOptionsPanel.PromptOnDataPage.text", "データ・バインディング・ダイアログを表示"},
    {"StrutsOptionsPanel.GridSizeLabel.mnemonic", "G"},
    {"StrutsOptionsPanel.LayoutStyle.0", "階層 ( 上から下)"},
    {"StrutsOptionsPanel.OrientationLabel.text", "ページ印刷の方向"},
    {"StrutsOptionsPanel.GridSizeLabel.text", "グリッド・サイズ"},
    {"StrutsOptionsPanel.Orientation.1", "縦"},
    {"StrutsOptionsPanel.Orientation.0", "横"},
    {"StrutsOptionsPanel.LayoutStyleLabel.mnemonic", "L"},
    {"StrutsOptionsPanel.OrientationLabel.mnemonic", "O"}
  };

}
