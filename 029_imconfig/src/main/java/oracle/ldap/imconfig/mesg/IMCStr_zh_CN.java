/*
 * Supplies the Simplified Chinese text for the IM configuration tool's messages as a
 * ListResourceBundle that pairs each message key with a translated string. ResourceBundle loads
 * the pairs from getContents the first time a key is requested, then answers each getString call
 * by key. A key not listed here falls back to the parent bundle for a less specific locale. The
 * keys match the Traditional Chinese bundle one for one.
 */
package oracle.ldap.imconfig.mesg;

import java.util.ListResourceBundle;

public class IMCStr_zh_CN extends ListResourceBundle {
   /**
    * ResourceBundle.getBundle creates the bundle by reflection, which needs this public
    * no-argument constructor; the class keeps no state of its own.
    */
   public IMCStr_zh_CN() {
   }

   /**
    * Returns the shared static array itself rather than a copy, so a caller that changed it would
    * alter the messages for every user of this class. ListResourceBundle reads it once and copies
    * the pairs into its own lookup table.
    */
   public Object[][] getContents() {
      return contents;
   }

   /**
    * Each row is a key followed by its text. A null key or value makes the bundle throw
    * NullPointerException when it loads, and a repeated key keeps the later row. The usage text
    * keeps its option names and descriptions in English and uses embedded newlines and space
    * padding to line up its columns, so edits must keep that spacing. The exit code and connect
    * string messages end in '=' with nothing after it.
    */
   static final Object[][] contents = new Object[][]{{"IMC_WELCOME_TITLE", "欢迎使用"}, {"IMC_WELCOME_DESC", "欢迎使用 Oracle Internet Directory IM 重新关联配置工具。此工具简化了 IM 重新关联过程。"}, {"IMCONFIG_USAGE", "用法:IMCA -replicatype <Type Value> \n           -rconnectstr <CONNECT_STRING> -rhost <HOSTNAME> \n           -rport <PORT> -rsudn <DN> -rsupwd <PASSWD> \n           -mhost <HOST> -mport<PORT> -msudn <DN> \n           -msupwd <PASSWD> [-orahome <ORACLE_HOME> -help] \n    -replicatype IM replication configuration type: asr/ldapfanout \n    -rhost       replica hostname \n    -rport       replica port \n    -rsudn       replica super user DN \n    -rsupwd      replica super user passwd \n    -rconnectstr repliac's DB connect string \n    -mhost       master/supplier replica hostname \n    -mport       master/supplier replica port \n    -msudn       master/supplier replica super user DN \n    -msupwd      master/supplier replica super user passwd \n    -orahome     ORACLE_HOME \n    -help        usage display \n"}, {"NO_ORAHOME", " * 错误 * 环境中未设置 ORACLE_HOME"}, {"IMC_INITLDAP_F", " * 错误 * 初始化 LDAPContext 失败。"}, {"IMC_COPYREP_F", " * 错误 * 复制使用者副本身份证明失败。"}, {"IMC_BACKUP_F1", " * 错误 * 备份使用者元数据失败。Remtool 退出, 出现错误。有关详细资料, 请查看 '$ORACLE_HOME/ldap/log/remtool.log'。退出代码="}, {"IMC_BACKUP_F2", " * 错误 * 备份使用者元数据失败。"}, {"IMC_PSADDNODE_F1", " * 错误 * 设置 LDAP 复制失败。Remtool 退出, 出现错误。有关详细资料, 请查看 '$ORACLE_HOME/ldap/log/remtool.log'。退出代码="}, {"IMC_PSADDNODE_F2", " * 错误 * 设置 LDAP 复制失败"}, {"IMC_SVRMODE_F", "* 错误 * 更新使用者副本服务器模式 (rw) 失败。"}, {"IMC_BDASSSO_F", " * 错误 * 备份 DasUrlBase 和 SSO...失败"}, {"IMC_RDASSSO_F", " * 错误 * 复原 DasUrlBase 和 SSO...失败"}, {"IMC_BOOTSTRAP_F1", " * 错误 * 引导没有完成。"}, {"IMC_BOOTSTRAP_F2", " * 错误 * 引导失败。"}, {"IMC_SSL_F", " * 错误 * SSL 绑定失败。"}, {"IMC_BOOTSTRAP_F3", " * 错误 * 引导所用时间过长"}, {"IMC_DECRYPT_F", " * 警告 * 解密失败, 将以明文口令对待。"}, {"IMC_NONSSL_F", " * 警告 * NonSSL 绑定失败。"}, {"IMC_BDAS_F", " * 警告 * 无法获取 orcldasurlbase。"}, {"IMC_BSSO_F", " * 警告 * 无法获取 SSO 条目。"}, {"IMC_RDAS_F", " * 警告 * 无法复原 orcldasurlbase。"}, {"IMC_RSSO_F", " * 警告 * 无法复原 SSO 条目。"}, {"IMC_START", "\n\nIMConfig 已启动...\n($ORACLE_HOME/ldap/log/imconfig.log)"}, {"IMC_TYPE", " * 信息 * IM 配置类型="}, {"IMC_INITLDAP", " * 信息 * 正在初始化以下项的 LDAPContext"}, {"IMC_INITLDAP_SUC", " * 信息 * LDAPContext 已成功初始化"}, {"IMC_COPYREP", " * 信息 * 正在将使用者副本身份证明复制到提供者..."}, {"IMC_COPYREP_SUC", " * 信息 * 成功地将使用者副本身份证明复制到提供者"}, {"IMC_BACKUP", " * 信息 * 正在使用 remtool 备份使用者元数据..."}, {"IMC_BACKUP_SUC", " * 信息 * 备份使用者元数据已成功完成。"}, {"IMC_PSADDNODE", " * 信息 * 正在使用 remtool 设置 LDAP 复制..."}, {"IMC_PSADDNODE_SUC", " * 信息 * 设置 LDAP 复制已成功完成。"}, {"IMC_SVRMODE", "* 信息 * 正在更新使用者副本服务器模式 (rw)..."}, {"IMC_SVRMODE_SUC", "* 信息 * 使用者副本服务器模式已成功更新为可读写。"}, {"IMC_BDASSSO", " * 信息 * 正在备份 DasUrlBase 和 SSO..."}, {"IMC_RDASSSO", " * 信息 * 正在复原 DasUrlBase 和 SSO..."}, {"IMC_BOOTSTRAP", " * 信息 * 开始引导..."}, {"IMC_BOOTSTRAP_OC", " * 信息 * 'cn=oraclecontext' 的引导已完成"}, {"IMC_BOOTSTRAP_IN", " * 信息 * 正在进行引导"}, {"IMC_BOOTSTRAP_DONE", " * 信息 * 引导已完成"}, {"IMC_BOOTSTRAP_INFO", " * 信息 * 有关引导的详细资料, 请查看复制服务器日志 $ORACLE_HOME/ldap/log/oidrepld<inst#>.log"}, {"IMC_LDAP", " * 信息 * 基于 LDAP 的复制的 IM 配置已完成。"}, {"IMC_ASR", " * 信息 * 基于 ASR 的复制的 IM 配置已完成。"}, {"IMC_SSL", " * 信息 * 正在尝试 SSL 绑定..."}, {"IMC_RDAS_SUC", " * 信息 * DAS orcldasurlbase 已成功复原。"}, {"IMC_RSSO_SUC", " * 信息 * SSO 条目已成功复原。"}, {"IMC_RDAS_NF", " * 信息 * 没有要复原的 DAS orcldasurlbase。"}, {"IMC_RSSO_NF", " * 信息 * 没有要复原的 SSO 条目。"}, {"IMC_RCONN", " * 信息 * 副本的数据库连接字符串="}, {"IMC_PROCESS_START", " * 信息 * 启动以下项的进程"}};
}
