/*
 * Supplies the Korean-language text for the single sign-on server's login, password-change,
 * sign-off and error pages as a Java resource bundle. Text is looked up by string key: the
 * inherited ListResourceBundle machinery reads the key/value table that getContents returns.
 * getMsgBundle hands out the same table directly, so callers can reach it without going through
 * ResourceBundle.getBundle. Both methods return one static array, so every bundle instance and
 * every direct caller shares it.
 */
package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**
 * The "_ko" suffix is what lets ResourceBundle.getBundle pick this class when the requested locale
 * is Korean. Keys missing here fall back to a parent bundle, if one is set.
 */
public class ServerMsg_ko extends ListResourceBundle implements ServerMsgID
{
	/**
	 * ListResourceBundle calls this once, on the first lookup, and builds its key map from the
	 * rows. A null key or value in any row makes that first lookup throw NullPointerException. A
	 * duplicate key keeps only the later row.
	 */
	public Object[][] getContents()
	{
		return m_contents;
	}
	/**
	 * Returns the live static array, not a copy, so writing into any row changes the text for all
	 * later lookups, including those through getContents.
	 */
	public static Object[][] getMsgBundle()
	{
		return m_contents;
	}
	private static final Object[][] m_contents = {
		{ "sso", "Single Sign-On" },
		{ "sso_server", "Single Sign-On 서버" },
		{ "try_again", "다시 시도하십시오." },
		{ "err_page_msg", "예상치 않은 오류 발생" },
		{ "ok", "확인" },
		{ "login", "로그인" },
		{ "cancel", "취소" },
		{ "remme", "내 로그인 정보" },
		{ "help", "도움말" },
		{ "ctx_help", "문맥에 따른 도움말" },
		{ "error", "오류" },
		{ "error_cap", "ERROR:" },
		{ "warn", "경고" },
		{ "notice", "통지" },
		{ "hint", "힌트" },
		{ "return", "반환" },
		{ "copyright", "Copyright &copy; 1999-2003, Example Vendor Inc. All Rights Reserved." },
		{ "legale_notice", "이 사이트의 인증되지 않은 사용은 금지되어 있으며 이로 인해 형사상 및 민사상 처벌을 받을 수도 있습니다."},
		{ "sign_in", "Sign In" },
		{ "sign_out", "Sign Out" },
		{ "usrname", "사용자 이름" },
		{ "passwd", "암호" },
		{ "subscriber", "가입자" },
		{ "company", "회사" },
		{ "enter_uname_pwd", "로그인하려면 Single Sign-On 사용자 이름과 암호를 입력하십시오." },
		{ "sign_out_hint", "다른 사용자로 로그인하십시오." },
		{ "null_uname_pwd_err", "적합한 사용자 이름을 입력해야 합니다." },
		{ "null_company_err", "적합한 회사 이름을 입력해야 합니다." },
		{ "null_password_err", "로그온 암호를 입력해야 함" },
		{ "invalid_user", "부적합한 사용자 이름을 입력했습니다. 다시 시도하십시오." },
		{ "auth_fail_exception", "인증을 실패했습니다. 다시 시도하십시오." },
		{ "sso_cookie_expired_err", "Single Sign-On 세션이 보안을 위해 만기되었습니다. 다시 로그인하십시오." },
		{ "session_exp_err", "Single Sign-On 세션이 만기되었습니다. 보안을 위해 지정된 시간이 경과하면 세션이 만기됩니다. 다시 로그인하십시오." },
		{ "gito_err", "Single Sign-On 세션이 만기되었습니다. 보안을 위해 약간의 비활성 시간이 경과하면 세션이 만기됩니다. 다시 로그인하십시오." },
		{ "sso_forced_auth", "이미 로그인한 경우에도 액세스를 시도 중인 응용 프로그램에 다시 로그인해야 합니다." },
		{ "acct_lock_err", "계정이 잠겨 있습니다. 시스템 관리자에게 알리십시오." },
		{ "account_deactivated_err", "계정이 비활성화되었습니다. 시스템 관리자에게 문의하십시오." },
		{ "no_papp_err", "협력 응용 프로그램을 찾을 수 없거나 만기되었습니다. 시스템 관리자에게 알리십시오." },
		{ "cookies_disabled_err", "브라우저가 쿠키를 허용하지 않습니다. 브라우저가 모든 쿠키를 허용하도록 설정하고 다시 시도하십시오." },
		{ "ext_auth_unknown_err", "인증에 사용된 디렉토리의 설정에 오류가 있습니다. 시스템 관리자에게 알리십시오." },
		{ "unexpected_exception", "예상치 않은 오류가 발생했습니다. 다시 시도하십시오." },
		{ "value_error_exception", "로그인 요청 처리를 실패했습니다. 시스템 관리자에게 알리십시오." },
		{ "ext_not_supported_err", "이 작업은 현재 인증 방식에서 지원하지 않음" },
		{ "no_direct_access", "직접 액세스는 허용되지 않음" },
		{ "cert_auth_err", "인증서 기반 로그인을 실패했습니다. 적합한 인증서를 가지고 있는지 확인하거나 관리자에게 문의하십시오." },
		{ "userid_mismatch", "인증을 위해 제출된 사용자 이름이 기존 Single Sign-On 세션에 있는 사용자 이름과 일치하지 않습니다." },
		{ "sso_chng_pwd_lbl", "Single Sign-On 암호 변경" },
		{ "chng_pwd_lbl", "암호 변경" },
		{ "chng_exp_pwd_lbl", "만기된 암호 변경" },
		{ "chng_exp_pwd_for_lbl", "다음에 대한 암호 변경: " },
		{ "chng_pwd_url", "암호 변경 URL" },
		{ "old_pwd_lbl", "이전 암호" },
		{ "new_pwd_lbl", "새 암호" },
		{ "cnf_pwd_lbl", "새 암호 확인" },
		{ "newcnf_pwd_lbl", "아래 필드에 현재 로그온 암호와 새 암호를 입력하고 확인을 위해 새 암호를 다시 입력하십시오." },
		{ "oldcnf_pwd_lbl", "이전 암호와 새 암호를 입력하십시오. 새 암호를 다시 입력하여 올바르게 입력했는지 확인하십시오." },
		{ "null_old_pwd_err", "이전 암호 값을 입력해야 함" },
		{ "null_new_pwd_err", "새 암호 값을 입력해야 함" },
		{ "no_password_error", "확인을 위해 새 암호를 다시 입력해야 함 " },
		{ "confirm_pwd_fail_txt", "입력한 새 암호가 일치하지 않습니다." },
		{ "old_pwd_error", "입력한 이전 암호가 부적합합니다. 이전 암호를 확인한 후 다시 시도하십시오." },
		{ "pwd_usr_same_err", "암호는 사용자 이름과 동일하면 안됩니다." },
		{ "old_new_pwd_same_err", "새 암호는 이전 암호와 동일하면 안됩니다." },
		{ "pwd_numeric_err", "암호는 적어도 한 개의 숫자를 포함해야 합니다." },
		{ "pwd_char_err", "암호는 적어도 한 개의 문자를 포함해야 합니다." },
		{ "pwd_achar_err", "새 암호에 숫자가 포함되어야 합니다." },
		{ "pwd_minlength_err", "암호가 최소 길이 요구 사항에 맞지 않습니다." },
		{ "pwd_inhistory_err", "입력한 새 암호가 암호 기록에 포함되어 있습니다." },
		{ "pwd_illegal_value", "암호에 잘못된 문자가 포함되어 있습니다." },
		{ "pwd_rule_err", "암호 규칙 요구 사항에 맞지 않는 암호를 입력했습니다." },
		{ "pwd_update_err", "이전 암호가 부정확하거나 사용자에게 이 작업을 수행할 수 있는 권한이 없음" },
		{ "pwd_unexpected_err", "이 사용자의 암호를 갱신하는 중 예상치 않은 오류가 발생했습니다." },
		{ "pwd_chng_exp_err", "암호가 곧 만기됩니다. 암호를 변경하고 '확인'을 누르거나 '취소'를 눌러 로그인하십시오." },
		{ "pwd_hng_err", "암호 변경을 실패했습니다. 다시 시도하십시오." },
		{ "pwd_exp_err", "암호가 만기되었습니다. 암호를 재설정하려면 관리자에게 문의하십시오." },
		{ "pwd_expiry_warn_err", "암호가 만기됩니다. 암호를 변경하십시오." },
		{ "pwd_expiry_lock_err", "암호가 만기되었습니다. 관리자에게 알리십시오." },
		{ "pwd_force_change_err", "계속하려면 암호를 변경해야 합니다." },
		{ "pwd_grace_login_err", "암호가 만기되었습니다. 이제 로그인 유예 기간이 적용됩니다. 암호를 변경하십시오." },
		{ "single_sign_off", "Single Sign-Off" },
		{ "sign_off_lbl", "성공적인 로그아웃을 위해 각 응용 프로그램 옆에 선택 표시 기호 이미지가 표시됩니다. 깨진 이미지가 보이면 열려 있는 모든 브라우저 창을 닫아 완전히 로그아웃하십시오." },
		{ "partner_app", "협력 응용 프로그램 이름" },
		{ "logout_status", "로그아웃 상태" },
		{ "sub_not_found_err", "OID 서버에서 가입자 항목을 찾을 수 없음" },
		{ "user_not_found_err", "OID 서버에서 사용자 항목을 찾을 수 없음" },
		{ "unexp_err", "예상치 않은 오류입니다. 관리자에게 문의하십시오." },
		{ "internal_server_err", "내부 서버 오류입니다. 관리자에게 문의하십시오." },
		{ "internal_server_try_later_err", "내부 서버 오류입니다. 나중에 작업을 시도하십시오." },
		{ "internal_server_try_again_err", "내부 서버 오류입니다. 작업을 재시도하십시오." } };

}
