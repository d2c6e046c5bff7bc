/*
 * Holds the Turkish message table for the IMConfig tool, mapping each message key to the text
 * shown for that locale. Data flows one way: ListResourceBundle pulls the rows from getContents,
 * indexes them by key, and returns values to code that asks the bundle for a key. The only shared
 * state is the one static array. It is filled when the class is initialised and read by the base
 * class on the first lookup.
 */
package oracle.ldap.imconfig.mesg;

import java.util.ListResourceBundle;

/**
 * The _tr suffix lets ResourceBundle.getBundle match this class to a Turkish locale under the base
 * name IMCStr. Renaming the class would break that match, and lookups would fall back to a less
 * specific bundle. Missing keys are resolved through the parent chain, and if no bundle in the
 * chain supplies a key, the request ends in MissingResourceException.
 */
public class IMCStr_tr extends ListResourceBundle
{

    /**
     * Hands the base class the same array object on every call, with no copying here.
     * ListResourceBundle calls it while loading its lookup, reading index 0 of each row as the
     * String key and index 1 as the value. A null key or value in any row makes that load fail
     * with NullPointerException.
     */
    public Object getContents()[][]
    {
        return contents;
    }

    /**
     * Rows use the same key set as the Swedish table in this package, so code fetches a message by
     * one key whatever the locale. Unlike the Swedish file, Turkish letters appear directly in the
     * literals, so the source must be compiled with an encoding that reads them correctly. Values
     * such as IMC_TYPE and IMC_RCONN end in '=' so a value can follow them directly. The usage
     * text relies on embedded \n breaks and fixed indentation to print aligned columns. A repeated
     * key would overwrite the earlier row in the base class map.
     */
    static final Object contents[][] = {
        {
            "IMC_WELCOME_TITLE", "Hoş Geldiniz"
        },
        {
            "IMC_WELCOME_DESC", "Oracle Internet Directory IM Re-association Configuration Tool uygulamasına hoş geldiniz. Bu araç, IM Yeniden İlişkilendirme prosedürünü basitleştirir."
        },
        {
            "IMCONFIG_USAGE", "usage:IMCA -replicatype <Tür Değeri> \n           -rconnectstr <CONNECT_STRING> -rhost <HOSTNAME> \n           -rport <PORT> -rsudn <DN> -rsupwd <PASSWD> \n           -mhost <HOST> -mport<PORT> -msudn <DN> \n           -msupwd <PASSWD> [-orahome <ORACLE_HOME> -help] \n    -replicatype IM replication configuration type: asr/ldapfanout \n    -rhost       replica hostname \n    -rport       replica port \n    -rsudn       replica super user DN \n    -rsupwd      replica super user passwd \n    -rconnectstr repliac's DB connect string \n    -mhost       master/supplier replica hostname \n    -mport       master/supplier replica port \n    -msudn       master/supplier replica super user DN \n    -msupwd      master/supplier replica super user passwd \n    -orahome     ORACLE_HOME \n    -help        usage display \n"
        },
        {
            "NO_ORAHOME", " * HATA * ORACLE_HOME Ortamda ayarlanmamış"
        },
        {
            "IMC_INITLDAP_F", " * HATA * LDAPContext başlatılamadı. "
        },
        {
            "IMC_COPYREP_F", " * HATA * Tüketici Eşleme kimlik bilgileri kopyalanamadı."
        },
        {
            "IMC_BACKUP_F1", " * HATA * Tüketici meta verileri yedeklenemedi. Remtool hatalı çıkış yaptı, detaylar için lütfen '$ORACLE_HOME/ldap/log/remtool.log' kaynağına bakın. çıkış kodu="
        },
        {
            "IMC_BACKUP_F2", " * HATA * Tüketici meta verileri yedeklenemedi."
        },
        {
            "IMC_PSADDNODE_F1", " * HATA * LDAP eşlenemedi. Remtool hatalı çıkış yaptı, detaylar için lütfen '$ORACLE_HOME/ldap/log/remtool.log' kaynağına bakın. çıkış kodu="
        },
        {
            "IMC_PSADDNODE_F2", " * HATA * LDAP eşlemesi ayarlanamadı"
        },
        {
            "IMC_SVRMODE_F", "* HATA * Tüketici eşleme Sunucu modu(rw) başarısız oldu."
        },
        {
            "IMC_BDASSSO_F", " * HATA * DasUrlBase ve SSO...yedeklenemedi"
        },
        {
            "IMC_RDASSSO_F", " * HATA * DasUrlBase ve SSO...geri yüklenemedi"
        },
        {
            "IMC_BOOTSTRAP_F1", " * HATA * Önyükleme tamamlanmadı."
        },
        {
            "IMC_BOOTSTRAP_F2", " * HATA * Önyükleme yapılamadı."
        },
        {
            "IMC_SSL_F", " * HATA * SSL bağlama yapılamadı."
        },
        {
            "IMC_BOOTSTRAP_F3", " * HATA * Önyükleme çok uzun sürüyor"
        },
        {
            "IMC_DECRYPT_F", " * Uyarı * Şifre çözme gerçekleştirilemedi, kabul edilen metin parolasını temizleyin."
        },
        {
            "IMC_NONSSL_F", " * Uyarı * NonSSL bağlama yapılamadı."
        },
        {
            "IMC_BDAS_F", " * Uyarı * orcldasurlbase alınamadı."
        },
        {
            "IMC_BSSO_F", " * Uyarı * SSO girişi alınamadı."
        },
        {
            "IMC_RDAS_F", " * Uyarı * orcldasurlbase geri yüklenemedi."
        },
        {
            "IMC_RSSO_F", " * Uyarı * SSO girişi geri yüklenemedi."
        },
        {
            "IMC_START", "\n\nIMConfig Başlatıldı...\n($ORACLE_HOME/ldap/log/imconfig.log)"
        },
        {
            "IMC_TYPE", " * BİLGİ * IM konfigürasyon türü="
        },
        {
            "IMC_INITLDAP", " * BİLGİ * LDAPContext içeriği başlatılıyor "
        },
        {
            "IMC_INITLDAP_SUC", " * BİLGİ * LDAPContext başarıyla başlatıldı"
        },
        {
            "IMC_COPYREP", " * BİLGİ * Tüketici Eşleme kimlik bilgileri tedarikçiye kopyalanıyor..."
        },
        {
            "IMC_COPYREP_SUC", " * BİLGİ * Tüketici Eşleme kimlik bilgileri başarıyla tedarikçiye kopyalanıyor"
        },
        {
            "IMC_BACKUP", " * BİLGİ * remtool kullanılarak tüketici meta verileri yedekleniyor..."
        },
        {
            "IMC_BACKUP_SUC", " * BİLGİ * Tüketici meta verileri yedekleme başarıyla tamamlandı."
        },
        {
            "IMC_PSADDNODE", " * BİLGİ * remtool kullanılarak LDAP eşleme ayarlanıyor..."
        },
        {
            "IMC_PSADDNODE_SUC", " * BİLGİ * LDAP eşleme ayarı başarıyla tamamlandı."
        },
        {
            "IMC_SVRMODE", "* BİLGİ * Tüketici eşleme Sunucu modu(rw) güncelleniyor..."
        },
        {
            "IMC_SVRMODE_SUC", "* BİLGİ * Tüketici eşleme Sunucu modu başarıyla okunabilir-yazılabilir olarak güncellendi."
        },
        {
            "IMC_BDASSSO", " * BİLGİ * DasUrlBase ve SSO yedekleniyor..."
        },
        {
            "IMC_RDASSSO", " * BİLGİ * DasUrlBase ve SSO geri yükleniyor..."
        },
        {
            "IMC_BOOTSTRAP", " * BİLGİ * Önyükleme başlatılıyor..."
        },
        {
            "IMC_BOOTSTRAP_OC", " * BİLGİ * 'cn=oraclecontext' önyüklemesi tamamlandı"
        },
        {
            "IMC_BOOTSTRAP_IN", " * BİLGİ * Önyükleme devam ediyor"
        },
        {
            "IMC_BOOTSTRAP_DONE", " * BİLGİ * Önyükleme tamamlandı"
        },
        {
            "IMC_BOOTSTRAP_INFO", " * BİLGİ * Önyükleme detayları için lütfen eşleme sunucusu günlüğüne bakın: $ORACLE_HOME/ldap/log/oidrepld<inst#>.log"
        },
        {
            "IMC_LDAP", " * BİLGİ * LDAP tabanlı çoğaltma için IM konfigürasyon tanımlaması tamamlandı."
        },
        {
            "IMC_ASR", " * BİLGİ * ASR tabanlı eşleme için IM konfigürasyonu tamamlandı."
        },
        {
            "IMC_SSL", " * BİLGİ * SSL bağlama deneniyor..."
        },
        {
            "IMC_RDAS_SUC", " * BİLGİ * DAS orcldasurlbase başarıyla geri yüklendi."
        },
        {
            "IMC_RSSO_SUC", " * BİLGİ * SSO girişi başarıyla geri yüklendi."
        },
        {
            "IMC_RDAS_NF", " * BİLGİ * Geri yüklenecek bir DAS orcldasurlbase yok."
        },
        {
            "IMC_RSSO_NF", " * BİLGİ * Geri yüklenecek bir SSO girişi yok."
        },
        {
            "IMC_RCONN", " * BİLGİ * Eşlemenin veritabanı bağlantı dizesi="
        },
        {
            "IMC_PROCESS_START", " * BİLGİ * İşlemi Başlat"
        }
    };

}
