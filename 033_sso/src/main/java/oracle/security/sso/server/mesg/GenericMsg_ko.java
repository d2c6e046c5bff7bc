/*
 * Supplies Korean display text for the SSO server's pages, one string for each of the same 27 keys
 * used by the Japanese and Dutch bundles. Both the ResourceBundle path and getMsgBundle return the
 * one static array.
 */
package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**
 * The _ko suffix makes ResourceBundle.getBundle select this class for a Korean locale; a key not
 * found here goes to the parent bundle, if the lookup chain has one.
 */
public class GenericMsg_ko extends ListResourceBundle implements GenericMsgID
{
  /**
   * ListResourceBundle calls this when it first loads and puts the pairs into its own lookup map.
   */
  public Object[][] getContents()
  {
    return m_contents;
  }

  /**
   * Being static, this lets the pairs be read without loading a bundle; it returns the live array.
   */
  public static Object[][] getMsgBundle()
  {
    return m_contents;
  }

  /**
   * Row order does not affect lookups because keys are hashed; a repeated key would leave the
   * later row's text in effect.
   */
  private static final Object[][] m_contents = {
    { "home","홈" },
    { "login","로그인" },
    { "logout", "로그아웃" },
    { "home_title", "Single Sign-On 서버 홈 페이지" },
    { "admin_title", "Single Sign-On 서버 관리" },
    { "admin_title_desc", "SSO 서버를 통한 인증을 위해 협력 응용 프로그램과 외부 응용 프로그램을 구성하고 SSO 서버 구성을 편집합니다." },
    { "edit_server_cfg", "Single Sign-On 서버 구성 편집" },
    { "edit_server_cfg_desc", "Single Sign-On 서버에 대한 구성 정보를 유지 관리합니다." },
    { "session_policy", "Single Sign-On 세션 정책"},
    { "session_policy_desc", "Single Sign-On 세션 기간을 입력하고 Single Sign-On 서버가 IP 주소를 확인해야 하는지 여부를 지정합니다."},
    { "session_duration_lbl", "Single Sign-On 세션 기간" },
    { "hour_lbl", "시간" },
    { "verify_ip", "Single Sign-On 서버에 대해 생성된 요청에 대한 IP 주소를 확인합니다." },
    { "territory_sel", "지역 선택" },
    { "territory_sel_desc", "사용자가 로그온 시 자신의 지리적 위치(지역)를 선택할 수 있는지 여부를 선택합니다. 지역을 선택하면 날짜, 통화 및 소수점 이하 자릿수 형식과 같은 지역화 설정이 결정됩니다. 사용자에게 제공되는 지역 목록은 선택한 언어에 따라 달라집니다. 사용자가 자신의 지역을 선택하도록 활성화하지 않은 경우에는 기본적으로 선택한 언어에 가장 일반적인 지역으로 설정됩니다." },
    { "territory_sel_chk", "사용자 지역 선택 활성화" },
    { "lang_sel", "언어 선택" },
    { "lang_sel_desc", "사용자가 로그온 시 자신의 언어를 선택할 수 있는지 여부를 선택합니다." },
    { "lang_sel_chk", "사용자 언어 선택 활성화" },
    { "papp_access", "협력 응용 프로그램 액세스" },
    { "papp_access_desc", "다음은 SSO 서버에 인증을 위임한 협력 응용 프로그램입니다. 링크 중 하나를 눌러 해당 응용 프로그램에 액세스하십시오." },
    { "admin_papp", "협력 응용 프로그램 관리" },
    { "admin_papp_desc", "협력 응용 프로그램에 대한 구성 정보를 생성하거나 편집합니다. 협력 응용 프로그램은 SSO 서버에 인증 프로세스를 위임한 응용 프로그램입니다." },
    { "papp_name", "협력 응용 프로그램 이름" },
    { "admin", "관리자" },
    { "admin_ext_app", "외부 응용 프로그램 관리" },
    { "admin_ext_app_desc", "외부 응용 프로그램에 대한 구성 정보를 생성하거나 편집합니다. 외부 응용 프로그램은 HTML 로그인 폼을 통해 자신의 사용자 이름/암호 인증을 수행하는 웹 기반 응용 프로그램입니다. SSO 서버는 사용자 대신 이러한 응용 프로그램에 로그인합니다." }
  };

}
