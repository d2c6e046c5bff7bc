package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**
 * Localizable resource for English locale
 */
public class ServerMsg_en extends ListResourceBundle
{
    /**
     * Holds no entries of its own; it returns whatever ServerMsg.getMsgBundle() returns.
     */
    public Object[][] getContents()
    {
        return ServerMsg.getMsgBundle();
    }
}
