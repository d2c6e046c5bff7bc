/*
 * Supplies the Japanese-language text for a single sign-on server's pages, each entry keyed by a
 * short string id. The entries cover sign-in labels, password-change prompts and rules,
 * session-expiry and account errors, and sign-off status labels. The standard ResourceBundle
 * lookup finds this class by its _ja suffix when a Japanese locale is requested and reads the
 * table through getContents. getMsgBundle hands out the same table to callers that want it without
 * a bundle lookup, so both methods return the one static array that holds all the entries.
 */
package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**
 * Keys not found here are resolved through whatever parent bundle ResourceBundle.getBundle links
 * in; if there is none, a lookup of a missing key ends in MissingResourceException.
 */
public class ServerMsg_ja extends ListResourceBundle implements ServerMsgID {


  /**
   * ListResourceBundle calls this on the first lookup and copies the pairs into its own map. A
   * repeated key would keep its last value, and a null key or value would raise
   * NullPointerException at that point rather than when the class loads.
   */
  public Object[][] getContents() {
    return m_contents;
  }

  /**
   * Gives static access to the same array that getContents returns, usable without a Locale or a
   * ResourceBundle instance; it returns the array itself, not a copy.
   */
  public static Object[][] getMsgBundle() {
    return m_contents;
  }

  private static final Object[][] m_contents =
  {
    {"sso",      "Single Sign-On"},
    {"sso_server",     "Single Sign-On Server"},
    {"try_again",      "再試行してください。"},
    {"err_page_msg",   "予期しないエラーが発生しました"},
    {"ok", "OK"},
    {"login", "ログイン"},
    {"cancel", "取消"},
    {"remme", "記憶させる"},
    {"help", "ヘルプ"},
    {"ctx_help", "コンテキスト・ヘルプ"},
    {"error", "エラー"},
    {"error_cap", "ERROR:"},
    {"warn", "警告"},
    {"notice", "注意"},
    {"hint", "ヒント"},
    {"return", "戻る"},
    {"copyright", "Copyright &copy; 1999-2003, Oracle Corporation. All Rights Reserved."},
    {"legale_notice", "このサイトの不正使用は禁じられており、民事および刑事訴追の対象となる場合があります。"},
    {"sign_in", "ログイン"},
    {"sign_out", "サイン・アウト"},
    {"usrname", "ユーザー名"},
    {"passwd", "パスワード"},
    {"subscriber", "サブスクライバ"},
    {"company", "企業"},
    {"enter_uname_pwd", "サイン・イン用のSingle Sign-Onユーザー名とパスワードを入力してください"},
    {"sign_out_hint", "別のユーザーとしてサイン・インしてください。"},
    {"null_uname_pwd_err", "有効なユーザー名を入力する必要があります"},
    {"null_company_err", "有効な企業名を入力する必要があります"},
    {"null_password_err", "ログイン・パスワードを入力する必要があります"},
    {"invalid_user", "ユーザー名が正しくありません。再試行してください。"},
    {"auth_fail_exception", "認証に失敗しました。再試行してください。"},
    {"sso_cookie_expired_err", "セキュリティのため、Single Sign-Onセッションが期限切れになっています。再度サイン・インしてください。"},
    {"session_exp_err", "Single Sign-Onセッションが期限切れになっています。セキュリティのため、指定された時間が経過するとセッションは期限切れになります。再度サイン・インしてください。"},
    {"gito_err", "Single Sign-Onセッションが期限切れになっています。セキュリティのため、一定の時間操作がないとセッションは期限切れになります。再度サイン・インしてください。"},
    {"sso_forced_auth", "アクセスしようとしているアプリケーションに以前サイン・インしている場合でも、再度サイン・インする必要があります。"},
    {"acct_lock_err", "アカウントがロックされています。システム管理者に通知してください"},
    {"account_deactivated_err", "アカウントが無効になっています。システム管理者に通知してください"},
    {"no_papp_err", "パートナ・アプリケーションが見つからないか、期限切れになっています。システム管理者に通知してください"},
    {"cookies_disabled_err", "ブラウザがCookieを受け入れません。ブラウザに対してすべてのCookieを有効にし、再試行してください。"},
    {"ext_auth_unknown_err", "認証に使用するディレクトリの設定にエラーがあります。システム管理者に通知してください"},
    {"unexpected_exception", "予期しないエラーが発生しました。再試行してください。"},
    {"value_error_exception", "サイン・イン・リクエストの処理に失敗しました。システム管理者に通知してください"},
    {"ext_not_supported_err", "この操作は、現在の認証メカニズムではサポートされていません"},
    {"no_direct_access", "直接アクセスできません"},
    {"cert_auth_err", "証明書ベースのサイン・インに失敗しました。証明書が有効であるか確認してください。有効でない場合はシステム管理者に連絡してください。"},
    {"userid_mismatch", "認証用に送信されたユーザー名は、既存のシングル・サインオン・セッションに存在するユーザー名と一致しません。"},
    {"sso_chng_pwd_lbl", "Single Sign-Onのパスワードの変更"},
    {"chng_pwd_lbl", "パスワードの変更"},
    {"chng_exp_pwd_lbl", "期限切れパスワードの変更"},
    {"chng_exp_pwd_for_lbl", "次のパスワードを変更: "},
    {"chng_pwd_url", "パスワードURLの変更"},
    {"old_pwd_lbl", "旧パスワード"},
    {"new_pwd_lbl", "新規パスワード"},
    {"cnf_pwd_lbl", "新規パスワードの確認"},
    {"newcnf_pwd_lbl", "次のフィールドに、現行のログイン・パスワード、新規パスワード、および確認のための新規パスワードを入力してください"},
    {"oldcnf_pwd_lbl", "旧パスワードおよび新規パスワードを入力してください。新規パスワードを正しく入力したことを確認してください。"},
    {"null_old_pwd_err", "旧パスワードに値を入力してください"},
    {"null_new_pwd_err", "新規パスワードに値を入力してください"},
    {"no_password_error", "新規パスワードを確認してください"},
    {"confirm_pwd_fail_txt", "入力した新規パスワードが一致しません。"},
    {"old_pwd_error", "入力した旧パスワードが正しくありません。旧パスワードを確認して再試行してください。"},
    {"pwd_usr_same_err", "パスワードとユーザー名を同じにすることはできません。"},
    {"old_new_pwd_same_err", "新規パスワードと旧パスワードを同じにすることはできません。"},
    {"pwd_numeric_err", "パスワードには数値を最低1つ含める必要があります。"},
    {"pwd_char_err", "パスワードには文字を最低1つ含める必要があります。"},
    {"pwd_achar_err", "新規パスワードに数字を含める必要があります。"},
    {"pwd_minlength_err", "パスワードは最小長の要件を満たしません"},
    {"pwd_inhistory_err", "入力した新規パスワードはパスワードの履歴の一部です "},
    {"pwd_illegal_value", "パスワードに無効な値が含まれています"},
    {"pwd_rule_err", "入力したパスワードは、パスワード・ルール要件を満たしません。"},
    {"pwd_update_err", "旧パスワードが正しくないか、ユーザーにこの操作を実行する権限がありません"},
    {"pwd_unexpected_err", "このユーザーのパスワードを更新中に予期しないエラーが発生しました。"},
    {"pwd_chng_exp_err", "パスワードがもうすぐ期限切れになります。パスワードを変更し、「OK」または「取消」をクリックしてログインしてください。"},
    {"pwd_hng_err", "パスワードの変更に失敗しました。再試行してください。"},
    {"pwd_exp_err", "パスワードが期限切れです。管理者に連絡して、パスワードをリセットしてください。"},
    {"pwd_expiry_warn_err", "パスワードがもうすぐ期限切れになります。変更してください。"},
    {"pwd_expiry_lock_err", "パスワードが期限切れです。管理者に通知してください。"},
    {"pwd_force_change_err", "続行する前にパスワードを変更する必要があります"},
    {"pwd_grace_login_err", "パスワードが期限切れです。ログインの猶予期間です。パスワードを変更してください。"},
    {"single_sign_off", "Single Sign-Off"},
    {"sign_off_lbl", "正常にログアウトした場合、各アプリケーションの隣にチェックマーク・イメージが表示されます。表示されたイメージに壊れたものがある場合は、ブラウザ・ウィンドウをすべて閉じ、ログアウトを完了してください。"},
    {"partner_app", "パートナ・アプリケーション名"},
    {"logout_status", "ログアウト・ステータス"},
    {"sub_not_found_err","サブスクライバ・エントリがOIDサーバー内に見つかりません"},
    {"user_not_found_err","ユーザー・エントリがOIDサーバー内に見つかりません"},
    {"unexp_err","予期しないエラーが発生しました。管理者に通知してください"},
    {"internal_server_err","内部サーバー・エラーです。管理者に通知してください"},
    {"internal_server_try_later_err","内部サーバー・エラーです。後で操作を実行してください"},
    {"internal_server_try_again_err","内部サーバー・エラーです。操作を再試行してください"}
  };
}
