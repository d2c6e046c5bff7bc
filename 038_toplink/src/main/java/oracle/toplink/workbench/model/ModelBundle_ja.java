/*
 * Provides Japanese text for the same message keys. ResourceBundle.getBundle selects it for a
 * Japanese locale and falls back to the base bundle for any absent key.
 */
package oracle.toplink.workbench.model;

import java.util.ListResourceBundle;

public class ModelBundle_ja extends ListResourceBundle {


    /**
     * Keys must match the base bundle exactly, and each pattern keeps its {0} slot so callers pass
     * the same arguments in every locale.
     */
    static final Object[][] contents = new Object[][] {
        {"RuntimeException_message",                         "ランタイム例外が発生しました。オラクル社カスタマ・サポート・センターにお問い合せください。"},

        {"compareTo()_parm_is_incompatible",                  "compareTo()パラメータは互換性がありません: {0}"},
        {"invalid_parent",                                    "無効な親: {0}"},
        {"missing_parent",                                    "このオブジェクトには親がありません: {0}"},
        {"endProject",                                       "TopLinkマップ''{0}''の終了"},
        {"project",                                          "TopLinkマップ''{0}'' -> "}, 
        {"projectDoesNotContainAnyErrors",                   "TopLinkマップ''{0}''にはエラーは含まれていません。"}
    };


    public ModelBundle_ja() {
    }

    public Object[][] getContents() {
        return contents;
    }
}
