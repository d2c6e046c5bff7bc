/*
 * Traditional Chinese messages for connection error codes 80000 to 80008, loaded by getBundle for
 * zh_TW locales.
 */
package oracle.adf.model.connection.url.resource;

import java.util.ListResourceBundle;

public class URLConnectionResourceBundle_zh_TW extends ListResourceBundle
{
    /**
     * Each two-element row is key then value; the base class indexes all rows by key on first use,
     * so a code missing here falls back to any parent bundle.
     */
    static final Object[][] contents =
    {
        {
            "80005", "無效的「連線」描述資料. 無法建立「連線」."
        },
        {
            "80004", "起始「認證」提供者 \"{0}\" 時發生錯誤."
        },
        {
            "80003", "無效的作業. 連線已釋出到集區. "
        },
        {
            "80002", "建立「連線」說明時發生錯誤."
        },
        { 
            "80001", "未開啟連線."
        },
        {
            "80000", "已經開啟連線. "
        },
        {
            "80008", "'file' 協定不支援代理主機."
        },
        { 
            "80007", "無法開啟連線. 資源終止點 \"{0}\" 不存在."
        },
        {
            "80006", "無法建立連線執行處理. 未提供資源終止點. "
        },
        
    };

    public URLConnectionResourceBundle_zh_TW()
    {
        super();
    }

    public Object[][] getContents()
    {
        return contents;
    }

}
