/*
 * Supplies the Traditional Chinese (Taiwan) text for the single sign-on server's pages: sign-in
 * labels, password-change and sign-off screens, and error and warning messages. A single static
 * two-column table maps each message key to its display string. ResourceBundle reads that table
 * through getContents when it serves this locale. getMsgBundle hands the same table to code that
 * wants to read it directly instead of going through ResourceBundle. Nothing is computed at
 * runtime; the only state is the array, which is built once when the class is loaded.
 */
package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**
 * The class name ends in the _zh_TW suffix, so ResourceBundle.getBundle picks it for the Taiwan
 * Chinese locale under the ServerMsg base name. A key that is not found here is looked up in the
 * parent bundle in the candidate chain, if there is one.
 */
public class ServerMsg_zh_TW extends ListResourceBundle implements ServerMsgID
{
	/**
	 * ListResourceBundle calls this the first time a key is looked up, then copies the pairs into
	 * its own map. If two rows share a key, the later row wins. A null key or null value in any
	 * row makes that first lookup throw NullPointerException.
	 */
	public Object[][] getContents() 
	{
		// Returns the shared static array rather than a new array on each call, so both accessors
		// and the ResourceBundle cache start from the same rows.
		return m_contents;
	}

	/**
	 * Static access lets a caller iterate every key and string pair without creating a bundle or
	 * going through locale resolution; it returns the same array that getContents returns.
	 */
	public static Object[][] getMsgBundle()
	{
		// Both accessors return this one reference, so the order of rows seen here is the source
		// order. That matters to any caller that walks the table, even though keyed lookup ignores
		// order.
		return m_contents;
	}


	static private final Object[][] m_contents = 
	{
		{"sso"                           ,"單一登入"                                      },
		{"sso_server"                    ,"單一登入伺服器"                                },
		{"try_again"                     ,"請再試一次."                                    },
		{"err_page_msg"                  ,"發生未預期的錯誤"                              },
		{"ok"                            ,"確定"                                          },
		{"login"                         ,"登入"                                          },
		{"cancel"                        ,"取消"                                          },
		{"remme"                         ,"記住我的密碼"                                },
		{"help"                          ,"說明"                                          },
		{"ctx_help"                      ,"相關資訊環境說明"                              },
		{"error"                         ,"錯誤"                                          },
		{"error_cap"                     ,"ERROR:"                                        },
		{"warn"                          ,"警告"                                          },
		{"notice"                        ,"注意事項"                                      },
		{"hint"                          ,"提示"                                          },
		{"return"                      ,"返回"                                          },
		{"copyright"                     ,"版權所有 &copy; 1999-2003, Example Co. 保留一切權利."                   },
		{"legale_notice"                 ,"未經授權而使用此網站會導致民事和刑事責任."    },
		{"sign_in"                           ,"登入"                          },
		{"sign_out"                          ,"登出"                          },
		{"usrname"                           ,"使用者名稱"                    },
		{"passwd"                        ,"密碼"                              },
		{"subscriber"                    ,"訂戶"                            },
		{"company"                       ,"公司"                                },
		{"enter_uname_pwd"               ,"請輸入您的「單一登入」使用者名稱和密碼來登入"  },
		{"sign_out_hint"                 ,"以其他使用者身份登入."                  },
		{"null_uname_pwd_err"            ,"您必須輸入有效的使用者名稱"                    },
		{"null_company_err"              ,"您必須輸入有效的公司名稱"                      },
		{"null_password_err"             ,"您必須輸入登入密碼"                  },
		{"invalid_user"                  ,"輸入的使用者名稱無效. 請再輸入一次." },
		{"auth_fail_exception"           ,"認證失敗. 請再試一次."  },
		{"sso_cookie_expired_err"        ,"為了安全起見, 您的「單一登入」階段作業已經終止. 請重新登入." },
		{"session_exp_err"               ,"您的「單一登入」階段作業已經終止. 為了安全起見, 您的階段作業會在指定的時間之後終止. 請重新登入." },
		{"gito_err"                      ,"您的「單一登入」階段作業已經終止. 為了安全起見, 您的階段作業會在一段時間沒有動作之後終止. 請重新登入." },
		{"sso_forced_auth"               ,"您需要重新登入才能存取您嘗試的應用程式, 即使您先前已經登入也是如此." },
		{"acct_lock_err"                 ,"您的帳戶被鎖定. 請通知系統管理員." },
		{"account_deactivated_err"       ,"您的帳戶已經停用. 請洽詢系統管理員." },
		{"no_papp_err"                   ,"找不到夥伴應用程式或應用程式已經過期. 請通知系統管理員." },
		{"cookies_disabled_err"     , "您的瀏覽器不接受 Cookie. 請啟用您瀏覽器的所有 Cookie, 然後再試一次." },
		{"ext_auth_unknown_err"     , "設定用於認證的目錄時發生錯誤. 請通知系統管理員." },
		{"unexpected_exception"     , "發生未預期的錯誤. 請再試一次." },
		{"value_error_exception"    , "登入要求處理失敗. 請通知系統管理員."},
		{"ext_not_supported_err"    , "目前的認證機制不支援這項作業."},
		{"no_direct_access"         , "不允許直接存取"},
		{"cert_auth_err"            , "憑證式登入失敗. 請確定您的憑證是否有效, 或者洽詢管理員."},
		{"userid_mismatch"          , "送出認證的使用者名稱與現有「單一登入」階段作業中的使用者名稱不符."},
		{"sso_chng_pwd_lbl"                      ,"單一登入變更密碼"                                      },
		{"chng_pwd_lbl"                          ,"變更密碼"                                          },
		{"chng_exp_pwd_lbl"                      ,"變更過期的密碼"                             },
		{"chng_exp_pwd_for_lbl"                ,"變更密碼" + " - "                              },
		{"chng_pwd_url"                          ,"變更密碼 URL"                                  },
		{"old_pwd_lbl"                           ,"舊密碼"                                          },
		{"new_pwd_lbl"                           ,"新密碼"                                          },
		{"cnf_pwd_lbl"                           ,"確認新密碼"                                      },
		{"newcnf_pwd_lbl"                      ,"請在下方的欄位中輸入您目前的登入密碼, 新密碼及新確認密碼."},
		{"oldcnf_pwd_lbl"                      ,"輸入您的舊密碼和新密碼. 請確認您的新密碼以確定輸入正確無誤."},
		{"null_old_pwd_err"                      ,"您必須輸入「舊密碼」"                       },
		{"null_new_pwd_err"                      ,"您必須輸入「新密碼」"                       },
		{"no_password_error"          ,"您必須確認您的新密碼"                                },
		{"confirm_pwd_fail_txt"       ,"您輸入的新密碼不相符."                                },
		{"old_pwd_error"           ,"輸入的「舊密碼」無效. 請檢查您的舊密碼, 然後再試一次."  },
		{"pwd_usr_same_err"           ,"密碼不能與「使用者名稱」相同."                        },
		{"old_new_pwd_same_err"       ,"「新密碼」不能與「舊密碼」相同."                      },
		{"pwd_numeric_err"            ,"密碼至少必須包含一個數值."               },
		{"pwd_char_err"               ,"密碼至少必須包含一個字元."                               },
		{"pwd_achar_err"               ,"新密碼應該要包含數字字元."                               },
		{"pwd_minlength_err"          ,"密碼不符合長度下限的要求"               },
		{"pwd_inhistory_err"          ,"輸入的新密碼以前使用過"           },
		{"pwd_illegal_value"          ,"您的密碼包含一個無效值"           },
		{"pwd_rule_err"               ,"輸入的密碼不符合密碼規則要求."                       },
		{"pwd_update_err"             ,"舊密碼不正確, 或使用者沒有執行這項作業的權限."       },
		{"pwd_unexpected_err"         ,"更新此使用者的密碼時發生未預期的錯誤."               },
		{"pwd_chng_exp_err"           ,"您的密碼即將過期.  請變更您的密碼, 然後按「確定」或按「取消」登入."},
		{"pwd_hng_err"                ,"變更密碼失敗. 請再試一次."                            },
		{"pwd_exp_err"                ,"您的密碼已經過期. 請洽詢管理員重設您的密碼."        },
		{"pwd_expiry_warn_err"        ,"您的密碼即將過期. 請變更密碼."                    },
		{"pwd_expiry_lock_err"        ,"您的密碼已經過期. 請通知管理員."},
		{"pwd_force_change_err"       ,"您必須先變更您的密碼後才能繼續"},
		{"pwd_grace_login_err"        ,"您的密碼已經過期, 目前處於寬限期. 請變更您的密碼."},
		{"single_sign_off"                 ,"單一簽出"                               		},
		{"sign_off_lbl"                    ,"您會在每一個成功登出的應用程式旁看到核取記號影像. 如果看到毀損的影像, 請關閉所有開啟的瀏覽器視窗來完成登出."	},
		{"partner_app"                     ,"夥伴應用程式名稱"				},
		{"logout_status"                   ,"登出狀態"						},
		{"sub_not_found_err"               ,"在「OID 伺服器」中找不到「訂戶項目」"              },
		{"user_not_found_err"              ,"在「OID 伺服器」中找不到「使用者項目」"             },
		{"unexp_err"                       ,"未預期的錯誤. 請洽詢管理員."                                  },
		{"internal_server_err"             ,"內部伺服器錯誤. 請洽詢管理員."                                  },
		{"internal_server_try_later_err"     ,"內部伺服器錯誤. 請稍後再嘗試作業."                                  },
		{"internal_server_try_again_err"    ,"內部伺服器錯誤. 請重新嘗試作業."								   }
        }; 
}
