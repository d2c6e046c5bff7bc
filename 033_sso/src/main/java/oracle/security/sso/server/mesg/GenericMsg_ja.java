/*
 * Supplies Japanese display text for the SSO server's pages as a ListResourceBundle that maps 27
 * string keys to strings. Bundle lookups and the static getMsgBundle accessor read the same array,
 * so an edit there shows up through both.
 */
package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**
 * The _ja suffix lets ResourceBundle.getBundle choose this class for a Japanese locale.
 */
public class GenericMsg_ja extends ListResourceBundle implements GenericMsgID
{
  /**
   * ListResourceBundle reads these pairs on first lookup to build its table; a null key or value
   * there throws NullPointerException.
   */
  public Object[][] getContents()
  {
    return m_contents;
  }

  /**
   * Hands back the shared array itself, not a copy, for callers that want the raw pairs without a
   * bundle instance.
   */
  public static Object[][] getMsgBundle()
  {
    return m_contents;
  }

  /**
   * Each row is {key, text}; lookups match keys by exact string equality.
   */
  private static final Object[][] m_contents = {
    { "home","ホーム" },
    { "login","ログイン" },
    { "logout", "ログアウト" },
    { "home_title", "Single Sign-On Serverホーム・ページ" },
    { "admin_title", "Single Sign-On Server管理" },
    { "admin_title_desc", "SSO Serverを介す認証に対してパートナおよび外部アプリケーションを構成し、SSO Server構成を編集します" },
    { "edit_server_cfg", "Single Sign-On Server構成の編集" },
    { "edit_server_cfg_desc", "Single Sign-On Serverの構成情報を保持します。" },
    { "session_policy", "Single Sign-Onセッション・ポリシー"},
    { "session_policy_desc", "Single Sign-Onセッションの継続時間を入力し、Single Sign-On ServerでIPアドレス検証を実行する必要があるかどうかを示します。"},
    { "session_duration_lbl", "Single Sign-Onセッションの継続時間" },
    { "hour_lbl", "時間" },
    { "verify_ip", "Single Sign-On Serverに出されたリクエストのIPアドレスを確認します" },
    { "territory_sel", "地域の選択" },
    { "territory_sel_desc", "ユーザーがログイン時に地理的な位置(地域)を選択できるようにするかどうかを選択します。地域の選択により、日付、通貨、小数書式などのローカライゼーション設定が決定されます。ユーザーに示される地域のリストは、選択した言語により異なります。ユーザーによる地域の選択を有効にしない場合は、選択した言語に対して最も一般的な地域がデフォルトになります。" },
    { "territory_sel_chk", "ユーザーによる地域の選択を有効化" },
    { "lang_sel", "言語の選択" },
    { "lang_sel_desc", "ユーザーがログイン時に言語を選択できるようにするかどうかを選択します" },
    { "lang_sel_chk", "ユーザーによる言語の選択を有効化" },
    { "papp_access", "パートナ・アプリケーションへのアクセス" },
    { "papp_access_desc", "次のパートナ・アプリケーションはSSO Serverに認証を委譲しました。対応するアプリケーションにアクセスするには、リンクのいずれかをクリックします。" },
    { "admin_papp", "パートナ・アプリケーション管理" },
    { "admin_papp_desc", "パートナ・アプリケーションの構成情報を作成または編集します。パートナ・アプリケーションとは、SSO Serverに認証処理を委譲したアプリケーションを指します。" },
    { "papp_name", "パートナ・アプリケーション名" },
    { "admin", "管理者" },
    { "admin_ext_app", "外部アプリケーション管理" },
    { "admin_ext_app_desc", "外部アプリケーションの構成情報を作成または編集します。外部アプリケーションとは、HTMLログイン・フォームを介してユーザーの名前/パスワード認証を実行する、Webベースのアプリケーションを指します。 SSO Serverはユーザーにかわり、これらのアプリケーションにログインします。" }
  };

}
