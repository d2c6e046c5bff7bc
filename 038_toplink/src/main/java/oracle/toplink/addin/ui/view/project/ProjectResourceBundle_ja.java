package oracle.toplink.addin.ui.view.project;

import java.util.ListResourceBundle;

/**
 * Japanese strings for the same keys as ProjectResourceBundle, found by java.util.ResourceBundle
 * through the "_ja" suffix for Japanese locales. Any key missing here falls back to the base
 * bundle. The "default" entry keeps the same text as the base bundle.
 */
public final class ProjectResourceBundle_ja extends ListResourceBundle {
    private Object[][] contents;

    void initContents() {
        // The keys and their order match the base bundle; a marked letter appears in parentheses
        // after the text, and "{0}" keeps its position for the selected connection's name.
        contents = new Object[][] { {
        "connections", "デプロイメント接続(&Y):"}, {
        "connections.accessible", "新規接続の作成"}, {
        "databasePlatformName", "データベース・プラットフォーム(&P):"}, {
        "default", "Generic"}, {
        "deploymentConnection.title", "デプロイ接続"}, {
        "deploymentConnection.description", "選択しているデプロイ接続に正確なデータベース情報が含まれていることを確認してください。変更してもよろしいですか。"}, {
        "driver", "ドライバ(&I):"}, {
        "error", "(値を表示できません)"}, {
        "new", "新規(&N)..."}, {
        "selectedConnection", "''{0}''の情報:"}, {
        "selectedConnection.none", "接続が選択されていません"}, {
        "sequencing", "順序付け"}, {
        "url", "URL(&L):"}, {
        "username", "ユーザー名(&M):"}, //DatabaseInfoPage
        {
        "databaseInfo", "データベース情報"},
        //DefaultsPage
        {
        "defaults", "デフォルト"}, {
        "generateDD.title", "デプロイメント・ディスクリプタの生成"},
        {
        "generateMappingStatusReport.title", "マッピング・ステータス・レポート"},
        {
        "generateFullyQualifiedTableNames", "表名をスキーマ名で修飾(&Q)"},
        {
        "generateFullyQualifiedTableNames.note", "注意: 複数のスキーマが参照されている場合には、表名は常にスキーマ名で修飾されます。"},
        {
        "generateMappingStatusReport", "このTopLinkマッピングのためのメイクまたは再ビルドに関するマッピング・ステータス・レポートの生成(&G)"},
        {
        "outputPath", "出力パス(&O):"}, {
        "fileName", "ファイル名:"} };
    }

    /**
     * Implementation of method in ListResourceBundle
     */
    public Object[][] getContents() {
        // ListResourceBundle reads this array once, the first time any key is looked up.
        return contents;
    }

    /**
     * The constructor initializes the contents member variable
     * by calling method initContents();
     */
    public ProjectResourceBundle_ja() {
        // Fills contents before any lookup can call getContents.
        initContents();
    }
}
