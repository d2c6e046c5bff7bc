package oracle.jdevimpl.webdav;

import java.util.ListResourceBundle;

/**
 * Localized messages
 * The messages are identified by their keys (i.e. MH_HOST_TAB)
 * and the Japanese strings are held in this Res_ja.java class.
 */
public class Res_ja extends ListResourceBundle
{

    public Object[][] getContents() 
    {
       return contents;
    }

      static final Object[][] contents =  
    {
        {"MH_HOST_TAB", "WebDAV"},
        {"WEBDAV_ABOUT_TITLE", "WebDAV\u30b5\u30dd\u30fc\u30c8"},
        {"MM_HOST_TAB_TOOLTIP", "WebDAV\u30e1\u30c3\u30bb\u30fc\u30b8"},
     };
}
