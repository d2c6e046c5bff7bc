/*
 * Turkish variant of the connection message table, mapping codes 80000 through 80008 to texts that
 * ResourceBundle.getBundle selects by the tr locale suffix.
 */
package oracle.adf.model.connection.url.resource;

import java.util.ListResourceBundle;

public class URLConnectionResourceBundle_tr extends ListResourceBundle
{
    /**
     * The {0} slot in 80004 sits at the start of the sentence; it may be placed anywhere within a
     * text as long as the slot index stays 0.
     */
    static final Object[][] contents =
    {
        {
            "80005", "Bağlantı meta verileri geçersiz. Bağlantı yaratılamadı."
        },
        {
            "80004", "\"{0}\" Yetki Doğrulama sağlayıcısı başlatılırken hata oluştu."
        },
        {
            "80003", "Geçersiz İşlem. Bağlantı zaten havuza yönelik olarak yayınlandı. "
        },
        {
            "80002", "Bağlantı açıklaması yaratılırken hata oluştu."
        },
        { 
            "80001", "Bağlantı Açık Değil."
        },
        {
            "80000", "Bağlantı Zaten Açık. "
        },
        {
            "80008", "'Dosya' protokolü için proxy desteklenmiyor."
        },
        { 
            "80007", "Bağlantı açılamadı. \"{0}\" kaynak bitiş noktası yok."
        },
        {
            "80006", "Bağlantı anı yaratılamıyor. Kaynak bitiş noktası sağlanmadı. "
        },
        
    };

    public URLConnectionResourceBundle_tr()
    {
        super();
    }

    /**
     * Returns the static array directly.
     */
    public Object[][] getContents()
    {
        return contents;
    }

}
