package oracle.jdevimpl.webservices.ide;

import javax.swing.Icon;

import oracle.ide.layout.ViewId;
import oracle.ide.log.MessagePage;
import oracle.jdevimpl.webservices.WebServicesArb;

/**
 * The Web Services Log Page.
 */
public class WebServicesLogPage extends MessagePage
{
    /** View ID */
    public static final String WEB_SERVICES_PAGE_ID = "WebServicesPage";
    
    private static String s_logPageName;
    
    private static Icon s_icon;

    /**
     * Single shared page, created on first access through createOrAccessLogPage.
     */
    private static WebServicesLogPage s_page = null;

    static
    {
        s_icon = WebServicesArb.getIcon(WebServicesArb.SERVICE_ICON);
    }

    /**
     * Creates a new instance of WebServicesLogPage.
     *
     * @param pageName log page name
     */
    private WebServicesLogPage(String pageName)
    {
        super( new ViewId(WEB_SERVICES_PAGE_ID, pageName) );
        // The name is kept statically. Since the constructor is only reached when s_page is null,
        // it holds the name of that single page.
        s_logPageName = pageName;
    }

    /**
     * Get the log page name.
     *
     * @return log page name
     */
    public String getName()
    {
        return s_logPageName;
    }

    /**
     * Get the log page icon.
     *
     * @return log page icon
     */
    public Icon getTabIcon()
    {
        return s_icon;
    }

    /**
     * Get the tool tip value.
     *
     * @return tool tip value, always empty
     */
    public String getToolTip()
    {
        return "";
    }

    /**
     * Creates or gets an existing WebServicesLogPage instance.
     *
     * @return log page
     */
    public static WebServicesLogPage createOrAccessLogPage()
    {
        // Defaults to clearing any existing messages.
        return createOrAccessLogPage(true);
    }

    /**
     * Creates or gets an existing WebServicesLogPage instance.
     *
     * @param clearAll clear all existing messages
     * @return log page
     */
    public static WebServicesLogPage createOrAccessLogPage(boolean clearAll)
    {
        // A newly created page is never cleared. clearAll applies only when an existing page is
        // reused.
        if ( s_page == null )
        {
            s_page = new WebServicesLogPage( WebServicesArb.getString(WebServicesArb.WEB_SERVICES) );
        }
        else
        {
            if ( clearAll == true )
            {
                s_page.clearAll();
            }
        }

        return s_page;
    }
}
