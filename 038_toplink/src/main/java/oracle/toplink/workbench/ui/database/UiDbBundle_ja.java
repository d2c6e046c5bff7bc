/*
 * Supplies the Japanese text for the database screens of the workbench: titles, prompts,
 * confirmation messages, table-generation notes, and field and button labels. Text is found by its
 * key through the lookup that ListResourceBundle provides, which builds its key-to-text table from
 * the rows that getContents returns. Entries containing {0}, {1} or {2} are patterns meant for
 * java.text.MessageFormat, so callers must supply arguments in the order the key implies. That
 * order may differ from where the placeholders appear in the Japanese sentence.
 */
package oracle.toplink.workbench.ui.database;

import java.util.ListResourceBundle;

/**
 * Resources for Japanese.
 */
public class UiDbBundle_ja extends ListResourceBundle {
    
    static final Object[][] contents = new Object[][] {
        {    "selectTable.title", "選択" },
        {    "selectTable.description", "別の関連表を選択します。" },
        {    "selectTable.description.title", "表の選択" },
        
        {    "enterTheNameOfTheNewLogin.message", "新規ログイン情報の名前を入力してください:" },
        
        {    "changingTheDatabasePlatform.title", "プロジェクトの保存" },
        {    "changingTheDatabasePlatform.message", "データベース・プラットフォームの変更によって、表定義のフィールド・タイプが変更される可能性があります。最初にプロジェクトを保存しますか。" },
        
        {    "chooseATargetTable.title", "ターゲット表の選択" },
        {    "chooseASourceTable.title", "ソース表の選択" },
        
        {    "databasePlatforms.title", "新規データベース・プラットフォームの選択" },
        
        {    "loginAlreadyExists.title", "ログインがすでに存在" },
        {    "loginAlreadyExists.message", "ログイン\"{0}\"はすでに存在します。別の名前を入力してください。" },
        
        {    "importTablesFromDatabase.title", "データベースから表をインポート" },
        
        {    "newReference.title", "新規の参照" },
        
        {    "problemToGetPrimaryKeys.title", "注意してください:" },
        {    "problemToGetPrimaryKeys.message", "データベースからの主キーの取得中にエラーが発生しました。このエラーは、データベース・ドライバでこのコマンドがサポートされていない可能性があることを示します。表の主キー・フィールドを手動で指定する必要があります。" },
        
        {    "referenceNameMustBeUnique.message", "参照名は一意である必要があります。" },
        {    "repeatedName.title", "繰り返された名前" },
        {    "repeatedName.message", "名前は空白にはできず、一意である必要があります。" },
        
        {    "removeField.title", "選択されたデータソース・フィールドの削除" },
        {    "removeField.message", "選択されたデータソース・フィールドを削除しますか。" },
        {    "removeReference.title", "選択された参照の削除" },
        {    "removeReference.message", "選択された参照を削除しますか。" },
        
        {    "removeLoginInfo.title", "ログイン情報を削除中です" },
        {    "removeLoginInfo.message", "このログイン情報を削除してもよろしいですか。" },
        
        {    "unableToCreateClassesAndDescriptors.title", "クラスおよびディスクリプタを作成できません" },
        {    "unableToCreateClassesAndDescriptors.message", "プロジェクトの保存を試行した際に問題がありました。" },
        {    "value_unknown_position", "値({0})は不明な場所({1}, {2})に設定されていることが必要です。" },
        {    "<AllTypes>", "<すべてのタイプ>" },
        {    "<Ignore>", "<無視>" },
        {    "<NoCatalog>", "<カタログなし>" },
        {    "<NoSchema>", "<スキーマなし>" },
        {    "addNewLogin", "新規ログインの追加" },
        {    "allowsNull", "NULLを許容" },
        {    "assumption", "仮定: {0}" },
        {    "availableTables", "使用可能な表" },
        {    "couldNotFindMapping", "{1}ディスクリプタの{0}マッピングで、クラス{2}に対するディスクリプタを見つけられませんでした" },
        {    "creatingTables", "表を作成しています..." },
        {    "creatingTablesFor", "表を作成しています: {0}" },
        {    "constraintLocation", "制約の場所" },
        {    "constraintLocation.source", "ソース外部キー" },
        {    "constraintLocation.target", "ターゲット外部キー" },
        {    "directCollectionHasEntries", "ダイレクト・コレクションの{0}.{1}には{2}エントリあります。" },
        {    "descriptorDoesNotHaveAPrimaryTable", "ディスクリプタ{0}にプライマリ表がありません。" },
        {    "error", "* エラー: {0}" },
        {    "fields", "フィールド" },
        {    "generateTablesFromDescriptors", "ディスクリプタから表を生成" },
        {    "identity", "アイデンティティ" },
        {    "isBackpointerFor", "{0}.{1}は{2}.{3}に対するバックポインタです。" },
        {    "mappingCollectionVariables", "コレクション変数のマッピング" },
        {    "mappingNonCollectionVariables", "非コレクション変数のマッピング" },
        {    "name", "名前" },
        {    "noKeyFieldFound", "{0}にキー・フィールドが見つかりません。続行するためにフィールドを1つ追加しています。" },
        {    "noneSelected", "何も選択されていません" },
        {    "note", " 注意: {0}" },
        {    "pleaseEditJavaSourceFileAppropriately", " Javaソース・ファイルを正しく編集してください。" },
        {    "primaryKey", "主キー" },
        {    "references", "参照" },
        {    "referenceName", "参照名" },
        {    "refersToWhichHasNoBackpointer", "{0}.{1}はバックポインタのない{2}を参照します。別々の関係表を作成しています。" },
        {    "selectedTables", "選択された表" },
        {    "sourceField", "ソース・フィールド" },
        {    "size", "サイズ" },
        {    "subsize", "サブサイズ" },
        {    "targetField", "ターゲット・フィールド" },
        {    "targetTable", "ターゲット表" },
        {    "thereIsNoOneToOneBackpointer", "ディスクリプタ{1}の多対多マッピング{0}に対する、1対1バックポインタはありません。" },
        {    "type", "タイプ" },
        {    "unableToFindKeyFieldsForInSuperclasses", "スーパークラス内の{0}に対するキー・フィールドを見つけられません。" },
        {    "unique", "一意" },
        {    "isUnique", "{0} 一意" },
        {    "urgent", "緊急: {0}" },
        {    "fullyQualified", "完全修飾名のインポート(&I)" },
        {    "new_field", "NewField" },
        {    "newLogin", "NewLogin" },
        {    "allowsNull", "NULLを許容" },
        {    "identity", "アイデンティティ" },
        {    "primaryKey", "主キー" },
        {    "size", "サイズ" },
        {    "sub-size", "サブサイズ" },
        {    "type", "タイプ" },
        {    "unique", "一意" },

        {    "add", "追加(&A)" },
        {    "addAssociation", "追加(&D)" },
        {    "add...", "追加(&A)..." },
        {    "addField", "フィールドの追加(&A)" },
        {    "addANewLogin.toolTipText", "新規ログインの追加" },
        {    "catalog", "カタログ(&C):" },
        {    "change", "変更(&C)..." },
        {    "database", "データベース(&D):" },
        {    "databasePlatform", "データベース・プラットフォーム(&D):" },
        {    "definedLogins", "定義済ログイン(&E):" },
        {    "deploymentLogin", "デプロイ・ログイン(&Y):" },
        {    "developmentLogin", "開発ログイン(&L):" },
        {    "driverClass", "ドライバ・クラス(&D):" },
        {    "enterNameOfNewReference", "新規の参照の名前を入力(&E):" },
        {    "errorMapOneToManyMapping", "エラー(3): TableGenerator.mapOneToManyMapping()内のここに存在しないようにしてください" },
        {    "errorCyclicDependency", "エラー: TableGenerator.sortClasses()内の循環依存性" },
        {    "getTableNames", "表名の取得(&G)" },
        {    "keyPairs", "キー・ペア(&K):" },
        {    "onDatabase", "データベース上(&O)" },
        {    "password", "パスワード(&P):" },
        {    "remove", "削除(&R)" },
        {    "remove...", "削除(&R)..." },
        {    "removeAssociation", "削除(&M)" },
        {    "removeTheSelectedLogin.toolTipText", "選択されたログインの削除" },
        {    "rename", "名前の変更(&E)..." },
        {    "renameField.title", "データベース・フィールドの名前の変更" },
        {    "renameField.message", "データベース・フィールドの新しい名前を入力してください:" },
        {    "addField.title", "データベース・フィールドの追加" },
        {    "addField.message", "新規データベース・フィールドの名前を入力してください:" },
        {    "renameReference.title", "参照の名前の変更" },
        {    "renameReference.message", "参照の新しい名前を入力してください:" },
        {    "savePassword", "パスワードの保存(&V)" },
        {    "schema", "スキーマ(&S):" },
        {    "schemaPattern", "スキーマ・パターン(&S):" },
        {    "selectTheSourceTable", "ソース表の選択(&S):" },
        {    "selectedTable", "選択された表(&S):" },
        {    "selectTheTargetTable", "ターゲット表の選択(&G):" },
        {    "tableName", "表名(&N):" },
        {    "tableNamePattern", "表名パターン(&T):" },
        {    "tableReferences", "表参照(&T):" },
        {    "tables", "表(&T):" },
        {    "tableType", "表タイプ(&A):" },
        {    "url", "URL(&U):" },
        {    "username", "ユーザー名(&S):" }
    };

    /**
     * Hands the shared static array itself to ListResourceBundle, without making a copy. The
     * superclass calls this method when it builds its lookup table, so every key it can resolve
     * must appear as a row in contents. A key that is absent here is not found by this bundle, and
     * the lookup then falls back to parent bundles as ResourceBundle defines.
     */
    public Object[][] getContents() {
        return contents;
    }
}
