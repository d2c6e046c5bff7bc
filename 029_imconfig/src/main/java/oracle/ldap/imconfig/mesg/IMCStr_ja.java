/*
 * Supplies the Japanese text for the IM re-association configuration tool as a ListResourceBundle.
 * The text is a table of string keys mapped to messages for the welcome page, the command usage
 * text, errors, warnings and progress lines. Under the standard ResourceBundle naming rule,
 * ResourceBundle.getBundle picks this class for a Japanese locale when asked for the IMCStr base
 * name. It then calls getContents to build its key lookup, so callers fetch a message by its key
 * with getString.
 */
package oracle.ldap.imconfig.mesg;

import java.util.ListResourceBundle;

public class IMCStr_ja extends ListResourceBundle {
  /**
   * ListResourceBundle calls this the first time it needs its lookup and copies each row into its
   * own map, so the array is read once per bundle instance. A null key or value in any row makes
   * that load throw NullPointerException, and a repeated key keeps the text of its last row.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each row is a two-element pair of key and text. The lookup goes by key, so a key spelled
   * differently from the one a caller asks for is not found in this bundle. The usage entry uses
   * embedded newlines and space padding to line up its option table when printed. Each error,
   * warning and info line begins with a starred severity marker. Entries that end in "=", such as
   * the exit-code, configuration-type and connect-string texts, read as labels with the value
   * expected to follow them.
   */
  static final Object[][] contents = {

//------------------------------------------------------------------------------------------------

    // Welcome Page Strings
    {"IMC_WELCOME_TITLE",  "ようこそ"},

    {"IMC_WELCOME_DESC",   "Oracle Internet Directory IM再関連付け構成ツールへようこそ。このツールによりIM再関連付けプロシージャが簡単になります。"},

  //-------------------------------------------------------------------------------------------------
  // IMConfig Tool Console Output

    {"IMCONFIG_USAGE", "使用方法:IMCA -replicatype <Type Value> \n           -rconnectstr <CONNECT_STRING> -rhost <HOSTNAME> \n           -rport <PORT> -rsudn <DN> -rsupwd <PASSWD> \n           -mhost <HOST> -mport<PORT> -msudn <DN> \n           -msupwd <PASSWD> [-orahome <ORACLE_HOME> -help] \n    -replicatype IMレプリケーション構成タイプ: asr/ldapfanout \n    -rhost       レプリカ・ホスト名 \n    -rport       レプリカ・ポート \n    -rsudn       レプリカ・スーパーユーザーDN \n    -rsupwd      レプリカ・スーパーユーザー・パスワード \n    -rconnectstr レプリカのDB接続文字列 \n    -mhost       マスター/サプライヤ・レプリカ・ホスト名 \n    -mport       マスター/サプライヤ・レプリカ・ポート \n    -msudn       マスター/サプライヤ・レプリカ・スーパーユーザーDN \n    -msupwd      マスター/サプライヤ・レプリカ・スーパーユーザー・パスワード \n    -orahome     ORACLE_HOME \n    -help        使用方法を表示 \n"},

    {"NO_ORAHOME", " * エラー * ORACLE_HOMEが環境に設定されていません"},

    // Errors
    {"IMC_INITLDAP_F", " * エラー * LDAPContextの初期化に失敗しました。 "},

    {"IMC_COPYREP_F", " * エラー * コンシューマ・レプリカ資格証明のコピーに失敗しました。"},

    {"IMC_BACKUP_F1", " * エラー * コンシューマ・メタデータのバックアップに失敗しました。Remtoolはエラーで終了します。詳細は'$ORACLE_HOME/ldap/log/remtool.log'を確認してください。終了コード="},
    {"IMC_BACKUP_F2", " * エラー * コンシューマ・メタデータのバックアップに失敗しました。"},

    {"IMC_PSADDNODE_F1", " * エラー * LDAPレプリケーションの設定に失敗しました。Remtoolはエラーで終了します。詳細は'$ORACLE_HOME/ldap/log/remtool.log'を確認してください。終了コード="},
    {"IMC_PSADDNODE_F2", " * エラー * LDAPレプリケーションの設定に失敗しました"},

    {"IMC_SVRMODE_F", "* エラー * コンシューマ・レプリカ・サーバー・モード(rw)の更新に失敗しました。"},

    {"IMC_BDASSSO_F", " * エラー * DasUrlBaseおよびSSO...のバックアップに失敗しました"},

    {"IMC_RDASSSO_F", " * エラー * DasUrlBaseおよびSSO...のリストアに失敗しました"},

    {"IMC_BOOTSTRAP_F1", " * エラー * ブートストラップが完了していません。"},

    {"IMC_BOOTSTRAP_F2", " * エラー * ブートストラップに失敗しました。"},

    {"IMC_SSL_F", " * エラー * SSLバインドに失敗しました。"},

    {"IMC_BOOTSTRAP_F3", " * エラー * ブートストラップに時間がかかりすぎています"},

    // Warnings
    {"IMC_DECRYPT_F", " * 警告 * 復号化に失敗しました。クリアテキストのパスワードを使用する必要があります。"},

    {"IMC_NONSSL_F", " * 警告 * 非SSLバインドに失敗しました。"},

    {"IMC_BDAS_F", " * 警告 * orcldasurlbaseの取得に失敗しました。"},

    {"IMC_BSSO_F", " * 警告 * SSOエントリの取得に失敗しました。"},

    {"IMC_RDAS_F", " * 警告 * orcldasurlbaseのリストアに失敗しました。"},

    {"IMC_RSSO_F", " * 警告 * SSOエントリのリストアに失敗しました。"},

    // Informational messages
    {"IMC_START", "\n\nIMConfigが開始しました...\n($ORACLE_HOME/ldap/log/imconfig.log)"},

    {"IMC_TYPE", " * 情報 * IM構成タイプ="},

    {"IMC_INITLDAP", " * 情報 * 次のLDAPContextを初期化しています "},

    {"IMC_INITLDAP_SUC", " * 情報 * LDAPContextは正常に初期化されました"},

    {"IMC_COPYREP", " * 情報 * コンシューマ・レプリカ資格証明をサプライヤにコピーしています..."},

    {"IMC_COPYREP_SUC", " * 情報 * コンシューマ・レプリカ資格証明はサプライヤに正常にコピーされています"},

    {"IMC_BACKUP", " * 情報 * remtoolを使用してコンシューマ・メタデータをバックアップしています..."},

    {"IMC_BACKUP_SUC", " * 情報 * コンシューマ・メタデータのバックアップが正常に終了しました。"},

    {"IMC_PSADDNODE", " * 情報 * remtoolを使用してLDAPレプリケーションを設定しています..."},

    {"IMC_PSADDNODE_SUC", " * 情報 * LDAPレプリケーションの設定が正常に完了しました。"},

    {"IMC_SVRMODE", "* 情報 * コンシューマ・レプリカ・サーバー・モード(rw)を更新しています..."},

    {"IMC_SVRMODE_SUC", "* 情報 * コンシューマ・レプリカ・サーバー・モードが正常に読書き可能に更新されました。"},

    {"IMC_BDASSSO", " * 情報 * DasUrlBaseおよびSSOをバックアップしています..."},

    {"IMC_RDASSSO", " * 情報 * DasUrlBaseおよびSSOをリストアしています..."},

    {"IMC_BOOTSTRAP", " * 情報 * ブートストラップを開始しています..."},

    {"IMC_BOOTSTRAP_OC", " * 情報 * 'cn=oraclecontext'のブートストラップが完了しました"},

    {"IMC_BOOTSTRAP_IN", " * 情報 * ブートストラップ中"},

    {"IMC_BOOTSTRAP_DONE", " * 情報 * ブートストラップが完了しました"},

    {"IMC_BOOTSTRAP_INFO", " * 情報 * ブートストラップの詳細は、レプリケーション・サーバー・ログ$ORACLE_HOME/ldap/log/oidrepld<inst#>.logを確認してください"},

    {"IMC_LDAP", " * 情報 * LDAPベースのレプリケーションのIM構成が完了しました。"},

    {"IMC_ASR", " * 情報 * ASRベースのレプリケーションのIM構成が完了しました。"},

    {"IMC_SSL", " * 情報 * SSLバインドを試行しています..."},

    {"IMC_RDAS_SUC", " * 情報 * DAS orcldasurlbaseは正常にリストアされました。"},

    {"IMC_RSSO_SUC", " * 情報 * SSOエントリは正常にリストアされました。"},

    {"IMC_RDAS_NF", " * 情報 * リストアするDAS orcldasurlbaseがありません。"},

    {"IMC_RSSO_NF", " * 情報 * リストアするSSOエントリがありません。"},

    {"IMC_RCONN", " * 情報 * レプリカのDB接続文字列="},

    {"IMC_PROCESS_START", " * 情報 * 次のプロセスを開始します"},
  };
}
