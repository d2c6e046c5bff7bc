/*
 * Holds the Simplified Chinese texts for the SSO server pages, which getBundle picks for the zh_CN
 * locale. getContents feeds ListResourceBundle's key lookup, and getMsgBundle hands out the same
 * static rows without a bundle instance.
 */
package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

public class GenericMsg_zh_CN extends ListResourceBundle implements GenericMsgID
{
  /**
   * This returns the shared array rather than a copy, so the bundle's map and getMsgBundle callers
   * see identical rows.
   */
  public Object[][] getContents()
  {
    return m_contents;
  }
  
  public static Object[][] getMsgBundle()
  {
    return m_contents;
  }
  
  /**
   * Each row pairs a key with its Chinese value, keyed like the other locale tables so that
   * getString finds the same names. A null entry would make ListResourceBundle throw
   * NullPointerException on first lookup.
   */
  private static final Object[][] m_contents = { 
    { "home", "主页" }, { "login", "登录" }, { "logout", "注销" }, 
    { "home_title", "一次登入服务器主页" }, { "admin_title", "一次登入服务器管理" }, 
    { "admin_title_desc", "配置通过 SSO 服务器进行验证的合作伙伴应用程序和外部应用程序, 并编辑 SSO 服务器配置信息" }, 
    { "edit_server_cfg", "编辑一次登入服务器配置" }, { "edit_server_cfg_desc", "维护一次登入服务器的配置信息。" }, 
    { "session_policy", "一次登入会话策略" }, { "session_policy_desc", "输入一次登入会话持续时间, 同时指明一次登入服务器是否应进行 IP 地址验证。" }, 
    { "session_duration_lbl", "一次登入会话持续时间" }, { "hour_lbl", "小时" }, 
    { "verify_ip", "验证发往一次登入服务器的请求的 IP 地址" }, { "territory_sel", "地域选择" }, 
    { "territory_sel_desc", "选择用户在登录时是否可以选择自己的地理位置 (地区)。选择地区可以确定一些本地化设置, 如日期, 货币和小数格式。提供给用户的地区列表取决于所选的语言。如果不允许用户选择地区, 则地区默认为所选语言最通用的地区" }, 
    { "territory_sel_chk", "允许用户选择地域" }, { "lang_sel", "选择语言" }, 
    { "lang_sel_desc", "选择用户在登录时是否可以选择自己的语言" }, { "lang_sel_chk", "允许用户选择语言" }, 
    { "papp_access", "访问合作伙伴应用程序" }, { "papp_access_desc", "以下合作伙伴应用程序委托 SSO 服务器来验证用户身份。单击某个链接可以访问相应的应用程序" }, 
    { "admin_papp", "管理合作伙伴应用程序" }, { "admin_papp_desc", "创建或编辑合作伙伴应用程序的配置信息。合作伙伴应用程序是指委托 SSO 服务器来验证用户身份的应用程序。" }, 
    { "papp_name", "合作伙伴应用程序名" }, { "admin", "管理员" }, { "admin_ext_app", "管理外部应用程序" }, 
    { "admin_ext_app_desc", "创建或编辑外部应用程序的配置信息。外部应用程序是指通过 HTML 登录表单执行自己的用户名/口令验证, 基于 Web 的应用程序。SSO 服务器将以用户的名义登录到这些应用程序中。" }
  };
}
