/*
 * Holds the Traditional Chinese texts for the SSO server pages, which getBundle picks for the
 * zh_TW locale. getContents feeds ListResourceBundle's lookup map, which falls back to more
 * general bundles for missing keys, while getMsgBundle returns the same static rows directly.
 */
package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

public class GenericMsg_zh_TW extends ListResourceBundle implements GenericMsgID
{
  public Object[][] getContents()
  {
    return m_contents;
  }
  
  /**
   * Static access skips locale resolution, so a caller reading rows here gets only this table's
   * entries, with no fallback.
   */
  public static Object[][] getMsgBundle()
  {
    return m_contents;
  }
  
  /**
   * Each row pairs a key with its Traditional Chinese value. Punctuation and bracket marks inside
   * the values are shown verbatim, and each key appears once, since a repeated key would keep only
   * its later value in the lookup map.
   */
  private static final Object[][] m_contents = { 
    { "home", "首頁" }, { "login", "登入" }, { "logout", "登出" }, 
    { "home_title", "單一登入伺服器首頁" }, { "admin_title", "單一登入伺服器管理" }, 
    { "admin_title_desc", "將夥伴和外部應用程式設成透過「SSO 伺服器」認證, 並編輯「SSO 伺服器」組態." }, 
    { "edit_server_cfg", "編輯單一登入伺服器組態" }, { "edit_server_cfg_desc", "維護單一登入伺服器的組態資訊." }, 
    { "session_policy", "單一登入階段作業制訂原則" }, { "session_policy_desc", "輸入單一登入階段作業期間以及指示單一登入伺服器是否進行 IP 位址驗證." }, 
    { "session_duration_lbl", "「單一登入」階段作業持續時間" }, { "hour_lbl", "小時" }, 
    { "verify_ip", "檢查對單一登入伺服器發出要求的 IP 位址" }, { "territory_sel", "選擇區域" }, 
    { "territory_sel_desc", "選取當使用者登入時是否可以選擇自己的地理位置 (區域). 選擇區域將會決定例如日期, 貨幣和小數格式等的本地設定值. 提供給使用者的區域清單將會根據所選的語言決定. 如果不要讓使用選擇自己的區域, 區域會預設成通常使用所選語言的地方." }, 
    { "territory_sel_chk", "讓使用者選擇區域" }, { "lang_sel", "選擇語言" }, { "lang_sel_desc", "選取當使用者登入時是否可以選擇自己的語言." }, 
    { "lang_sel_chk", "讓使用者選擇語言" }, { "papp_access", "存取夥伴應用程式" }, 
    { "papp_access_desc", "下列的夥伴應用程式需要經過「SSO 伺服器」認證. 按一下其中一個連結來存取對應的應用程式." }, { "admin_papp", "管理夥伴應用程式" }, 
    { "admin_papp_desc", "建立或編輯夥伴應用程式的組態資訊. 夥伴應用程式是需要經過「SSO 伺服器」認證的應用程式." }, 
    { "papp_name", "夥伴應用程式名稱" }, { "admin", "管理員" }, { "admin_ext_app", "管理外部應用程式" }, 
    { "admin_ext_app_desc", "建立或編輯外部應用程式的組態資訊. 外部應用程式是 Web 式的應用程式, 這些應用程式會透過 HTML 登入表單執行自己的使用者名稱/密碼認證.「SSO 伺服器」將會以使用者的身份登入這些應用程式." }
  };
}
