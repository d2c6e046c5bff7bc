/*
 * Supplies the Turkish texts for the SSO server's home and administration pages as a key-to-string
 * table. ResourceBundle.getBundle selects this class by its _tr suffix and answers getString by
 * key, falling back to a parent bundle for any key absent here. getMsgBundle exposes the same
 * table statically, with no locale lookup involved.
 */
package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

public class GenericMsg_tr extends ListResourceBundle implements GenericMsgID
{
  /**
   * ListResourceBundle calls this once per instance to build its lookup map; it returns the shared
   * static array itself, so all instances and getMsgBundle callers read the same rows.
   */
  public Object[][] getContents()
  {
    return m_contents;
  }
  
  /**
   * Reads made through this bypass the bundle entirely, so no parent fallback applies and a
   * missing key is simply not in the array.
   */
  public static Object[][] getMsgBundle()
  {
    return m_contents;
  }
  
  /**
   * Each row pairs a key with its Turkish value. A repeated key would keep only its later value in
   * the built map, and a null key or value makes the lookup throw NullPointerException. Values are
   * used verbatim, so the trailing space in session_duration_lbl stays in the label.
   */
  private static final Object[][] m_contents = { 
    { "home", "Giriş" }, { "login", "Oturum Aç" }, { "logout", "Oturumu Kapat" }, 
    { "home_title", "Tek Adımlı Oturum Açma Sunucusu Giriş Sayfası" }, { "admin_title", "Tek Adımlı Oturum Açma Sunucusu Yönetimi" }, 
    { "admin_title_desc", "SSO Server aracılığıyla yetki vermek üzere ortak ve harici uygulamaların konfigürasyonunu belirleyin ve SSO Sunucusu konfigürasyonunu düzenleyin" }, 
    { "edit_server_cfg", "Tek Adımlı Oturum Açma Konfigürasyonunu Düzenle" }, { "edit_server_cfg_desc", "Tek Adımlı Oturum Açma Sunucusu'nun konfigürasyon bilgilerini tutar." }, 
    { "session_policy", "Tek Adımlı Oturum İlkesi" }, { "session_policy_desc", "Tek Adımlı Oturum Açma oturumu süresini girin ve Tek Adımlı Oturum Açma sunucusunun IP adresi doğrulaması yapıp yapmayacağını belirtin. " }, 
    { "session_duration_lbl", "Tek Adımlı Oturum Açma oturum süresi " }, { "hour_lbl", "saat" }, 
    { "verify_ip", "Tek Adımlı Oturum Açma Sunucusu'na yapılan istekler için IP adreslerini doğrulayın" }, { "territory_sel", "Bölge Seçimi" }, 
    { "territory_sel_desc", "Kullanıcıların oturum açma sırasında kendi coğrafi konumlarını (bölge) seçip seçemeyeceklerini belirleyin. Bölge seçmek tarih, para birimi ve ondalık format gibi yerelleştirme ayarlarını belirler. Kullanıcıya bölgeler listesi sunulup sunulmayacağı seçilen dile bağlıdır. Kullanıcılara kendi bölgelerini seçme izni vermeyecekseniz, bölge öndeğeri olarak, seçilen dilin en yaygın kullanılanı ayarlanır." }, 
    { "territory_sel_chk", "Kullanıcıların Bölge Seçmek İçin Etkinleştir" }, { "lang_sel", "Dil Seçimi" }, 
    { "lang_sel_desc", "Kullanıcıların oturum açtıklarında dil seçip seçemeyeceklerini belirleyin" }, { "lang_sel_chk", "Kullanıcılara Dil Seçme İzni Ver" }, 
    { "papp_access", "İş Ortağı Uygulamalarına Eriş" }, { "papp_access_desc", "Aşağıdaki yardımcı uygulamalar, kimlik bildirimi yetkilerini SSO sunucusuna aktardı. Bağlantılardan birini tıklatarak ilgili uygulamaya erişebilirsiniz" }, 
    { "admin_papp", "İş Ortağı Uygulamalarını Yönet" }, { "admin_papp_desc", "Yardımcı uygulamaların konfigürasyon bilgilerini yaratın veya düzenleyin. Yardımcı uygulamalar, SSO sunucusunda yetkilendirilmiş doğrulama süreci olan uygulamalardır." }, 
    { "papp_name", "Ortak Uygulama Adı" }, { "admin", "Yönetici" }, { "admin_ext_app", "Harici Uygulamaları Yönet" }, 
    { "admin_ext_app_desc", "Harici uygulamaların konfigürasyon bilgilerini yaratın veya düzenleyin. Harici uygulamalar, HTML oturum açma ekranlarından kendi kullanıcı adı/parola doğrulamalarını gerçekleştiren web tabanlı uygulamalardır. SSO Sunucusu, kullanıcı adına bu uygulamalarda oturum açacaktır." }
  };
}
