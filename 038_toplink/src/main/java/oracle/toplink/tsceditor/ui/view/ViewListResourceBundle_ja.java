/*
 * Holds Japanese texts under the same keys as ViewListResourceBundle, and the _ja suffix lets
 * standard ResourceBundle lookup pick it for a Japanese locale. Sentence order differs from the
 * English, but each placeholder number keeps its meaning, so the same argument arrays fill the
 * messages correctly.
 */
package oracle.toplink.tsceditor.ui.view;

import java.util.ListResourceBundle;

public final class ViewListResourceBundle_ja extends ListResourceBundle {
    private Object[][] contents;

    /**
     * Here quotes are written as plain '' pairs, which MessageFormat also turns into one literal
     * quote around each inserted value.
     */
    void initializeContents() {
        contents = new Object[][] {
            {"propertiesPage.error","ページは、内部エラーのために表示できません。"},
            {"multiSelection", "複数の選択内容"},
            {"multipleSelection", "選択された要素:"},
            {"assertion.createComponent", "プロパティ・ページ(''{1}'')を編集可能オブジェクト(''{0}'')で作成する際に、問題が発生しました。" },
            {"assertion.installListeners", "リスナーをプロパティ・ページ(''{1}'')から編集可能オブジェクト(''{0}'')にインストールする際に、問題が発生しました。"},
            {"assertion.populate", "プロパティ・ページ(''{1}'')を編集可能オブジェクト(''{0}'')で移入する際に、問題が発生しました。"},
            {"assertion.read", "プロパティ・ページの状態(''{0}'')を更新する際に、問題が発生しました。"},
            {"assertion.save", "ページ(''{0}'')のプロパティを保存する際に、問題が発生しました。"},
            {"assertion.setEditableObject", "編集可能オブジェクト(''{0}'')をプロパティ・ページ(''{1}'')へ設定する際に、問題が発生しました。"},
            {"assertion.uninstallListeners", "プロパティ・ページ(''{0}'')の編集可能オブジェクトからリスナーをアンインストールする際に、問題が発生しました。"},
            {"assertion.unpopulate", "プロパティ・ページ(''{0}'')を逆移入する際に、問題が発生しました。"},
            {"assertion.unsetEditableObject", "プロパティ・ページ(''{0}'')の編集可能オブジェクトをNULLに設定する際に、問題が発生しました。"},
            {"getPropertiesPage.null", "NULLをページIDとしてプロパティ・ページを取得できません"},
            {"registerWorkspaceFactory.isAssignableFrom", "指定されたファクトリ''{0}''は、PropertiesPageを作成しません"},
            {"registerWorkspaceFactory.registered", "すでに登録されたPropertiesPageがあります: {0}"}
            };
    }

    public Object[][] getContents() {
        return contents;
    }

    public ViewListResourceBundle_ja() {
        initializeContents();
    }
}
