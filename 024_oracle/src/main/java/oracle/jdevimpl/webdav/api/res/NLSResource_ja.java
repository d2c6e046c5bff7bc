/*
 * Gives the Japanese text for the same keys as NLSResource, and the two tables list their keys in
 * the same order. ResourceBundle chooses this class for a Japanese locale from the _ja suffix. Any
 * key missing here falls back to the base bundle.
 */
package oracle.jdevimpl.webdav.api.res;

import java.util.ListResourceBundle;

/**
 * Has no own logic; the behaviour is that of ListResourceBundle, with only the table differing
 * from the base bundle.
 */
public class NLSResource_ja extends ListResourceBundle {

  /**
   * Returns the shared static table itself, as the base bundle does.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Keeps the same {0} placeholders as the English texts so the same arguments can fill them.
   * UNIQUE_NAME and ICON_GENERIC_FILE stay untranslated because they are a name and an image file
   * name, not display text. No entry here contains an apostrophe, so there is no MessageFormat
   * quoting to keep.
   */
  static final Object[][] contents = {
      { "LOCK_FAIL", "{0}のロックに失敗しました。" },
      { "HOST_FORBIDDEN", "WebDAVサーバーは{0}についての操作のサービスを拒否しました。" },
      { "UPLOAD_FAIL_OVERWRITE", "{0}のアップロードに失敗しました。ファイルはすでに存在していて、上書きが許可されていません。" },
      { "LOCK_SUCCESS", "{0}のロックに成功しました。" }, { "LOCKED_ANOTHER_USER", "{0}は他のユーザーによってロックされています。" },
      { "ERR_ADD_PROJECT", "アクティブなプロジェクトへの{0}の追加に失敗しました。" },
      { "ERR_CACHE_RESOURCE", "{0}のキャッシュ・リソースの消去に失敗しました。" },
      { "UPLOAD_FAIL", "{0}のアップロードに失敗しました。" },
      { "ERR_CON_STORE", "WebDAV接続の保存に失敗しました。" },
      { "FAILED_RESOURCE_URL", "WebDAVファイルからURLの取得に失敗しました。" },
      { "HOST_INTERNAL", "WebDAVサーバー{0}内の内部エラーです。" },
      { "ERR_NEW_FOLDER_ON_SRV", "フォルダ{0}の作成に失敗しました。" }, { "UNIQUE_NAME", "WebDAVConnection" },
      { "ERR_FOLDER_EXISTS", "フォルダ{0}はすでに存在しています。" },
      { "FAILED_DEPENDENCY", "この操作を{0}で実行できません。実行の一部で失敗します。" },
      { "ERR_CON_LOAD", "WebDAV接続のロードに失敗しました。" },
      { "NO_WEBDAV_CONNECTION", "{0}を開けるWebDAV接続がありません。" },
      { "SRV_UNAVAILABLE", "WebDAVサーバー{0}が一時的に使用できません。" },
      { "UNLOCK_FAIL", "{0}のロック解除に失敗しました。" },
      { "NOT_IMPLEMENTED", "WebDAVサーバー{0}はリクエストされた操作を認識しないかサポートしていません。" },
      { "ERR_ADD_WORKSPACE", "アクティブなアプリケーションへの{0}の追加に失敗しました。" },
      { "REQ_TIMEOUT", "{0}への接続に失敗しました。リクエストはタイムアウトしました。" },
      { "HOSTED_NOT_FOUND", "WebDAVサーバー上で{0}が見つかりませんでした。" },
      { "ADD_PROJECT", "アクティブなプロジェクトに{0}を追加できません。" },
      { "ERR_IO_URL", "WebDAV接続で{0}の検索に失敗しました。" },
      { "HOSTED_METH_NOT_SUP",
        "WebDAVサーバー{0}はこの操作をサポートしません。\nWebDAVサーバーが有効なDAVでないかあるいはプロキシ・サーバーを使用する場合プロキシが有効なDAVではありません。" },
      { "ERR_URL", "{0}のURLの取得に失敗しました。" }, { "ICON_GENERIC_FILE", "filenode.gif" },
      { "ERR_DOWNLOAD", "{0}のダウンロードに失敗しました。コンテンツが読み取れません。" },
      { "ERR_DETER_COLLECTION", "{0}がフォルダかファイルか判断できません。" },
      { "UPLOAD_SAVE_FAIL", "{0}のアップロードに失敗しました。別のユーザーがロックしている可能性があります。" },
      { "UNLOCK_SUCCESS", "{0}のロック解除に成功しました。" },
      { "UPLOAD_TIME_FAIL", "{0}のアップロードに失敗しました。接続がタイムアウトになりました。" },
      { "UPLOAD_SUC", "{0}のアップロードに成功しました。" },
      { "ERR_MEMBERS_OF", "{0}の子の取得に失敗しました。" }, { "ERR_OBJECT_LOCKED", "ファイル{0}はすでにロックされています。" },
      { "FAILED_READ_CONTENT", "{0}の内容の読取りに失敗しました。" },
      { "VERSION_NOT_SUP", "WebDAVサーバー{0}が接続をサポートしないか、接続のサポートを拒否しています。" },
      { "PAR_FLD_NOT_EXIST", "{0}の親フォルダが存在していません。" }, { "ERR_NEW_FOLDER_ALL_PRESENT", "フォルダ{0}の作成に失敗しました。すでに存在しています。" },
      { "INVALIDUSER", "ユーザー名またはパスワードが正しくありません。" }
  };

}
