/*
 * Japanese versions of the ManagerResourceBundle messages under the same seven keys, keeping the
 * same {0} placeholders and <br> breaks.
 */
package oracle.toplink.addin.manager;

import java.util.ListResourceBundle;

public final class ManagerResourceBundle_ja extends ListResourceBundle {
    private Object[][] contents;

    /**
     * Filled from the constructor so that getContents never hands ListResourceBundle a null array.
     */
    void initContents() {
        contents = new Object[][] {{"problemOpeningDescriptor", "このディスクリプタのロード中に問題が発生しました。クラス\"{0}\"に一貫性があることを確認してください。"}
        , {"openProjectError", "TopLinkマッピング・プロジェクトのロード中に問題が発生しました:<br>{0}"}
        , {"mwpRemovedError", "TopLinkマッピング・プロジェクトが見つかりません。<br>ファイルがディスクから削除されていないことを確認してください。"}, {"debug.generateDeploymentDescriptor.start", "TopLinkデプロイメント・ディスクリプタの生成の開始..."}
        , {"debug.generateDeploymentDescriptor.finish", "TopLinkデプロイメント・ディスクリプタの生成が完了しました。"}
        , {"debug.newTopLinkSessions.start", "{0}を生成中..."}, {"debug.newTopLinkSessions.finish", "{0}の生成が完了しました。"}};
    }

    public Object[][] getContents() {
        return contents;
    }

    public ManagerResourceBundle_ja() {
        initContents();
    }
}
