/*
 * Supplies Thai text for the messages of a command-line tool that configures directory
 * replication. The messages are a welcome title and description, a usage screen for each option,
 * and error, warning and information lines for each step: copying replica credentials, backing up
 * metadata, setting up replication, updating server mode, backing up and restoring URL base and
 * SSO entries, bootstrap and SSL binding. The standard resource bundle lookup reaches this class
 * when the Thai locale is requested for the base name IMCStr. It then reads the key/value table
 * through getContents, and callers fetch text by the keys on the left.
 */
package oracle.ldap.imconfig.mesg;

import java.util.ListResourceBundle;

/**
 * The _th suffix is what lets ResourceBundle.getBundle match this class to the Thai locale. Keys
 * not found here are looked up in the parent bundle of the chain, if one is loaded.
 */
public class IMCStr_th extends ListResourceBundle
{
  /**
   * Returns the shared static array itself, not a copy. ListResourceBundle calls this on its first
   * lookup and caches the pairs in a map, so later changes to the array are not seen by getString.
   */
  public Object[][] getContents() {    return contents; }
  /**
   * Each row is a {key, value} pair, and a null key or value makes loading throw
   * NullPointerException. Keys must match those used by callers exactly, since lookup is by exact
   * string. Values carry their severity in the text itself as "* ข้อผิดพลาด *", "* คำเตือน *" or
   * "* ข้อมูล *". Several values, such as IMC_BACKUP_F1, IMC_TYPE and IMC_RCONN, end with "=" or a
   * trailing word and hold no value of their own, so they read as a full line only with text added
   * after them. IMCONFIG_USAGE relies on embedded \n and space padding to align its option
   * columns.
   */
  static final Object[][] contents = {
 { "IMC_WELCOME_TITLE", "ยินดีต้อนรับ" }
,{ "IMC_WELCOME_DESC", "ยินดีต้อนรับสู่เครื่องมือคอนฟิเกอเรชันการเชื่อมโยง IM ซ้ำของ Oracle Internet Directory เครื่องมือนี้จะช่วยให้กระบวนการเชื่อมโยง IM ซ้ำทำงานได้โดยสะดวก" }
,{ "IMCONFIG_USAGE",  "วิธีใช้: IMCA -replicatype <Type Value> \n           -rconnectstr <CONNECT_STRING> -rhost <HOSTNAME> \n           -rport <PORT> -rsudn <DN> -rsupwd <PASSWD> \n           -mhost <HOST> -mport<PORT> -msudn <DN> \n           -msupwd <PASSWD> [-orahome <ORACLE_HOME> -help] \n    -replicatype ประเภทคอนฟิเกอเรชันการจำลอง IM: asr/ldapfanout \n    -rhost       ชื่อโฮสต์ของข้อมูลจำลอง \n    -rport       พอร์ตของข้อมูลจำลอง \n    -rsudn       DN ผู้ใช้ระดับสูงของข้อมูลจำลอง\n    -rsupwd      รหัสผ่านผู้ใช้ระดับสูงของข้อมูลจำลอง\n    -rconnectstr สตริงการเชื่อมต่อ DB ของข้อมูลจำลอง\n    -mhost       ชื่อโฮสต์ของมาสเตอร์/ซัพพลายเออร์ของข้อมูลจำลอง\n    -mport       พอร์ตของมาสเตอร์/ซัพพลายเออร์ของข้อมูลจำลอง\n    -msudn       DN ผู้ใช้ระดับสูงของมาสเตอร์/ซัพพลายเออร์ของข้อมูลจำลอง \n    -msupwd      รหัสผ่านของผู้ใช้ระดับสูงของมาสเตอร์/ซัพพลายเออร์ของข้อมูลจำลอง \n    -orahome     ORACLE_HOME \n    -help        แสดงวิธีใช้\n" }
,{ "NO_ORAHOME", " * ข้อผิดพลาด * ไม่ได้กำหนด ORACLE_HOME ในสภาวะแวดล้อม" }
,{ "IMC_INITLDAP_F", " * ข้อผิดพลาด * การเริ่มต้น LDAPContext ล้มเหลว" }
,{ "IMC_COPYREP_F", " * ข้อผิดพลาด * การคัดลอกชื่อผู้ใช้และรหัสผ่านของข้อมูลจำลองของผู้ใช้ทรัพยากรล้มเหลว" }
,{ "IMC_BACKUP_F1", " * ข้อผิดพลาด * การสำรองเมตะดาต้าของผู้รับบริการล้มเหลว Remtool จบการทำงานโดยมีข้อผิดพลาด โปรดตรวจสอบ '$ORACLE_HOME/ldap/log/remtool.log' เพื่อดูรายละเอียด รหัสจบการทำงาน="  }
,{ "IMC_BACKUP_F2", " * ข้อผิดพลาด * การสำรองเมตะดาต้าของผู้รับบริการล้มเหลว" }
,{ "IMC_PSADDNODE_F1", " * ข้อผิดพลาด * การตั้งค่าการจำลองข้อมูล LDAP ล้มเหลว Remtool จบการทำงานโดยมีข้อผิดพลาด โปรดตรวจสอบ '$ORACLE_HOME/ldap/log/remtool.log' เพื่อดูรายละเอียด รหัสจบการทำงาน=" }
,{ "IMC_PSADDNODE_F2", " * ข้อผิดพลาด * การตั้งค่าการจำลองข้อมูล LDAP ล้มเหลว" }
,{ "IMC_SVRMODE_F", "* ข้อผิดพลาด * การอัปเดตโหมดข้อมูลจำลองของเซิร์ฟเวอร์ (rw) สำหรับผู้รับบริการล้มเหลว" }
,{ "IMC_BDASSSO_F",  " * ข้อผิดพลาด * การสำรอง DasUrlBase และ SSO...ล้มเหลว" }
,{ "IMC_RDASSSO_F",  " * ข้อผิดพลาด * การเรียกคืน DasUrlBase และ SSO...ล้มเหลว" }
,{ "IMC_BOOTSTRAP_F1",  " * ข้อผิดพลาด * บูตแสตรปไม่เสร็จสมบูรณ์" }
,{ "IMC_BOOTSTRAP_F2",  " * ข้อผิดพลาด * บูตแสตรปล้มเหลว" }
,{ "IMC_SSL_F",  " * ข้อผิดพลาด * การเชื่อมโยง SSL ล้มเหลว" }
,{ "IMC_BOOTSTRAP_F3",  " * ข้อผิดพลาด * บูตแสตรปใช้เวลานานเกินไป" }
,{ "IMC_DECRYPT_F",  " * คำเตือน * การถอดรหัสล้มเหลว ระบบจะเปลี่ยนไปใช้รหัสผ่านที่เป็นข้อความล้วน" }
,{ "IMC_NONSSL_F",  " * คำเตือน * การเชื่อมโยง NonSSL ล้มเหลว" }
,{ "IMC_BDAS_F",  " * คำเตือน * ไม่สามามารถเรียก orcldasurlbase" }
,{ "IMC_BSSO_F",  " * คำเตือน * ไม่สามารถเรียกรายการ SSO" }
,{ "IMC_RDAS_F",  " * คำเตือน * ไม่สามารถเรียกคืน orcldasurlbase" }
,{ "IMC_RSSO_F",  " * คำเตือน * ไม่สามารถเรียกคืนรายการ SSO" }
,{ "IMC_START", "\n\nเริ่มต้น IMConfig แล้ว...\n($ORACLE_HOME/ldap/log/imconfig.log)"}
,{ "IMC_TYPE", " * ข้อมูล * ประเภทคอนฟิเกอเรชัน IM ="}
,{ "IMC_INITLDAP", " * ข้อมูล * เริ่มต้น LDAPContext สำหรับ"}
,{ "IMC_INITLDAP_SUC", " * ข้อมูล * เริ่มต้น LDAPContext เสร็จสมบูรณ์"}
,{ "IMC_COPYREP", " * ข้อมูล * กำลังคัดลอกชื่อผู้ใช้และรหัสผ่านของข้อมูลจำลองของผู้รับบริการไปยังซัพพลายเออร์..."}
,{ "IMC_COPYREP_SUC", " * ข้อมูล * การคัดลอกชื่อผู้ใช้และรหัสผ่านของข้อมูลจำลองของผู้รับบริการไปยังซัพพลายเออร์เสร็จสมบูรณ์"}
,{ "IMC_BACKUP", " * ข้อมูล * กำลังสำรองเมตะดาต้าของผู้รับบริการโดยใช้ remtool..."}
,{ "IMC_BACKUP_SUC", " * ข้อมูล * การสำรองเมตะดาต้าของผู้รับบริการเสร็จสมบูรณ์"}
,{ "IMC_PSADDNODE", " * ข้อมูล * กำลังตั้งค่าการจำลองข้อมูล LDAP โดยใช้ remtool..."}
,{ "IMC_PSADDNODE_SUC", " * ข้อมูล * การตั้งค่าการจำลองข้อมูล LDAP เสร็จสมบูรณ์"}
,{ "IMC_SVRMODE", "* ข้อมูล * กำลังอัปเดตโหมดของเซิร์ฟเวอร์ข้อมูลจำลอง (rw) สำหรับผู้รับบริการ..." }
,{ "IMC_SVRMODE_SUC", "* ข้อมูล * อัปเดตโหมดของเซิร์ฟเวอร์ข้อมูลจำลองสำหรับผู้รับบริการเป็นแบบอ่านและเขียนเสร็จสมบูรณ์" }
,{ "IMC_BDASSSO", " * ข้อมูล * กำลังสำรอง DasUrlBase และ SSO..." }
,{ "IMC_RDASSSO", " * ข้อมูล * กำลังเรียกคืน DasUrlBase และ SSO..." }
,{ "IMC_BOOTSTRAP", " * ข้อมูล * กำลังเริ่มต้นบูตแสตรป..." }
,{ "IMC_BOOTSTRAP_OC", " * ข้อมูล * บูตแสตรปของ 'cn=oraclecontext' เสร็จสมบูรณ์" }
,{ "IMC_BOOTSTRAP_IN", " * ข้อมูล * บูตแสตรปกำลังดำเนินการ" }
,{ "IMC_BOOTSTRAP_DONE", " * ข้อมูล * บูตแสตรปเสร็จสมบูรณ์" }
,{ "IMC_BOOTSTRAP_INFO", " * ข้อมูล * สำหรับรายละเอียดของบูตแสตรป โปรดตรวจสอบล็อกของเซิร์ฟเวอร์ $ORACLE_HOME/ldap/log/oidrepld<inst#>.log" }
,{ "IMC_LDAP"," * ข้อมูล * คอนฟิเกอเรชัน IM ของการจำลองข้อมูลด้วย LDAP เสร็จสมบูรณ์"}
,{ "IMC_ASR"," * ข้อมูล * คอนฟิเกอเรชัน IM ของการจำลองข้อมูลด้วย ASR เสร็จสมบูรณ์"}
,{ "IMC_SSL"," * ข้อมูล * พยายามเชื่อมโยง SSL..."}
,{ "IMC_RDAS_SUC", " * ข้อมูล * เรียกคืน DAS orcldasurlbase เสร็จสมบูรณ์" }
,{ "IMC_RSSO_SUC", " * ข้อมูล * เรียกคืนรายการ SSO เสร็จสมบูรณ์" }
,{ "IMC_RDAS_NF", " * ข้อมูล * ไม่มีการเรียกคืน DAS orcldasurlbase" }
,{ "IMC_RSSO_NF", " * ข้อมูล * ไม่มีการเรียกคืนรายการ SSO" }

,{ "IMC_RCONN", " * ข้อมูล * สตริงการเชื่อมต่อ DB ของข้อมูลจำลอง=" }
,{ "IMC_PROCESS_START", " * ข้อมูล * เริ่มต้นกระบวนการสำหรับ" }
  };
}
