/*
 * Holds the Traditional Chinese wording of the IM configuration tool's messages and exposes it
 * through ListResourceBundle key lookup. Its keys match the Simplified Chinese bundle one for one,
 * so a caller can switch locales without changing keys. A key missing here would be looked up in
 * the parent bundle instead.
 */
package oracle.ldap.imconfig.mesg;

import java.util.ListResourceBundle;

public class IMCStr_zh_TW extends ListResourceBundle {
   /**
    * Public and argument-free, so the resource bundle loader can create the class by name for the
    * Taiwan Chinese locale.
    */
   public IMCStr_zh_TW() {
   }

   /**
    * Hands back the static table directly. The bundle turns it into its lookup map on first use
    * and does not call this method again for later lookups.
    */
   public Object[][] getContents() {
      return contents;
   }

   /**
    * Unlike the Simplified Chinese usage help, this one translates its option descriptions and one
    * placeholder but keeps the option flags themselves. Its column alignment depends on the
    * literal spaces and newlines. The IMC_INITLDAP and IMC_PROCESS_START texts end in a dash and
    * trailing spaces, and several others end in '=', so each ends with a separator and no value
    * after it.
    */
   static final Object[][] contents = new Object[][]{{"IMC_WELCOME_TITLE", "歡迎"}, {"IMC_WELCOME_DESC", "歡迎使用「Oracle Internet Directory IM 重新關聯組態工具」. 此工具可簡化 IM 重新關聯程序."}, {"IMCONFIG_USAGE", "用法:IMCA -replicatype <類型值> \n           -rconnectstr <CONNECT_STRING> -rhost <HOSTNAME> \n           -rport <PORT> -rsudn <DN> -rsupwd <PASSWD> \n           -mhost <HOST> -mport<PORT> -msudn <DN> \n           -msupwd <PASSWD> [-orahome <ORACLE_HOME> -help] \n    -replicatype IM 複製組態類型: asr/ldapfanout \n    -rhost       複製主機名稱 \n    -rport       複製連接埠 \n    -rsudn       複製超級使用者 DN \n    -rsupwd      複製超級使用者密碼 \n    -rconnectstr 複製的 DB 連線字串 \n    -mhost       主要/供應者複製主機名稱 \n    -mport       主要/供應者複製連接埠 \n    -msudn       主要/供應者複製超級使用者 DN \n    -msupwd      主要/供應者複製超級使用者密碼 \n    -orahome     ORACLE_HOME \n    -help        顯示用法 \n"}, {"NO_ORAHOME", " * 錯誤 * 環境中未設定 ORACLE_HOME"}, {"IMC_INITLDAP_F", " * 錯誤 * 起始 LDAPContext 失敗. "}, {"IMC_COPYREP_F", " * 錯誤 * 複製用戶「複製證明資料」失敗."}, {"IMC_BACKUP_F1", " * 錯誤 * 備份用戶描述資料失敗. Remtool 因錯誤而結束, 請查閱 '$ORACLE_HOME/ldap/log/remtool.log' 瞭解詳細資訊. 結束代碼="}, {"IMC_BACKUP_F2", " * 錯誤 * 備份用戶描述資料失敗."}, {"IMC_PSADDNODE_F1", " * 錯誤 * 設定 LDAP 複製失敗. Remtool 因錯誤而結束, 請查閱 '$ORACLE_HOME/ldap/log/remtool.log' 瞭解詳細資訊. 結束代碼="}, {"IMC_PSADDNODE_F2", " * 錯誤 * 設定 LDAP 複製失敗"}, {"IMC_SVRMODE_F", "* 錯誤 * 更新用戶複製伺服器模式 (rw) 失敗."}, {"IMC_BDASSSO_F", " * 錯誤 * 備份 DasUrlBase 和 SSO...失敗"}, {"IMC_RDASSSO_F", " * 錯誤 * 回復 DasUrlBase 和 SSO...失敗"}, {"IMC_BOOTSTRAP_F1", " * 錯誤 * 未完成啟動安裝."}, {"IMC_BOOTSTRAP_F2", " * 錯誤 * 啟動安裝失敗."}, {"IMC_SSL_F", " * 錯誤 * SSL 連結失敗."}, {"IMC_BOOTSTRAP_F3", " * 錯誤 * 啟動安裝時間過長"}, {"IMC_DECRYPT_F", " * 警告 * 解密失敗, 假設使用純文字密碼."}, {"IMC_NONSSL_F", " * 警告 * 非 SSL 連結失敗."}, {"IMC_BDAS_F", " * 警告 * 無法取得 orcldasurlbase."}, {"IMC_BSSO_F", " * 警告 * 無法取得 SSO 項目."}, {"IMC_RDAS_F", " * 警告 * 無法回復 orcldasurlbase."}, {"IMC_RSSO_F", " * 警告 * 無法回復 SSO 項目."}, {"IMC_START", "\n\nIMConfig 已啟動...\n($ORACLE_HOME/ldap/log/imconfig.log)"}, {"IMC_TYPE", " * 資訊 * IM 組態類型="}, {"IMC_INITLDAP", " * 資訊 * 正在起始 LDAPContext -  "}, {"IMC_INITLDAP_SUC", " * 資訊 * 已順利起始 LDAPContext"}, {"IMC_COPYREP", " * 資訊 * 正在將用戶「複製」證明資料複製到供應者..."}, {"IMC_COPYREP_SUC", " * 資訊 * 順利將用戶「複製」證明資料複製到供應者"}, {"IMC_BACKUP", " * 資訊 * 正在使用 remtool 備份用戶描述資料..."}, {"IMC_BACKUP_SUC", " * 資訊 * 已順利完成備份用戶描述資料."}, {"IMC_PSADDNODE", " * 資訊 * 正在使用 remtool 設定 LDAP 複製..."}, {"IMC_PSADDNODE_SUC", " * 資訊 * 已順利完成設定 LDAP 複製."}, {"IMC_SVRMODE", "* 資訊 * 正在更新用戶複製伺服器模式 (rw)..."}, {"IMC_SVRMODE_SUC", "* 資訊 * 已順利將用戶複製伺服器模式更新為可讀寫."}, {"IMC_BDASSSO", " * 資訊 * 正在備份 DasUrlBase 和 SSO..."}, {"IMC_RDASSSO", " * 資訊 * 正在回復 DasUrlBase 和 SSO..."}, {"IMC_BOOTSTRAP", " * 資訊 * 正在開始啟動安裝..."}, {"IMC_BOOTSTRAP_OC", " * 資訊 * 已完成啟動安裝 'cn=oraclecontext'"}, {"IMC_BOOTSTRAP_IN", " * 資訊 * 正在進行啟動安裝"}, {"IMC_BOOTSTRAP_DONE", " * 資訊 * 已完成啟動安裝"}, {"IMC_BOOTSTRAP_INFO", " * 資訊 * 如需「啟動安裝」的詳細資訊, 請查閱複製伺服器日誌, $ORACLE_HOME/ldap/log/oidrepld<inst#>.log"}, {"IMC_LDAP", " * 資訊 * 已完成 LDAP 式複製的 IM 組態設定."}, {"IMC_ASR", " * 資訊 * 已完成 ASR 式複製的 IM 組態設定."}, {"IMC_SSL", " * 資訊 * 正在嘗試 SSL 連結..."}, {"IMC_RDAS_SUC", " * 資訊 * 已順利回復 DAS orcldasurlbase."}, {"IMC_RSSO_SUC", " * 資訊 * 已順利回復 SSO 項目."}, {"IMC_RDAS_NF", " * 資訊 * 沒有要回復的 DAS orcldasurlbase."}, {"IMC_RSSO_NF", " * 資訊 * 沒有要回復的 SSO 項目."}, {"IMC_RCONN", " * 資訊 * 複製的 DB 連線字串="}, {"IMC_PROCESS_START", " * 資訊 * 啟動處理作業 - "}};
}
