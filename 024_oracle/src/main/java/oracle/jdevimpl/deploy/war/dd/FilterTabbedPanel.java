/*
 * Provides the editor for a single filter, shown as two tabs: a general tab and an init-parameters
 * tab backed by ParamPanel. On entry it reads the current Filter from the context and publishes
 * that filter's init-param list under "webapp-params" before the tabs are entered. It then points
 * the inherited element list at the web app's filters. Exit and the help ID are both delegated to
 * the tabbed panel.
 */
package oracle.jdevimpl.deploy.war.dd;

import java.awt.BorderLayout;

import oracle.ide.panels.Navigable;
import oracle.ide.panels.TabbedPanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.xml.j2ee.war.Filter;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.xml.DeleteSupport;
import oracle.jdevimpl.xml.NDRPanel;

public class FilterTabbedPanel extends NDRPanel implements DeleteSupport
{
    /**
     * Created during field initialisation, before the constructor body runs, so getNavigables
     * relies only on static state.
     */
    private final TabbedPanel _tabbedPanel = 
        new TabbedPanel(getNavigables());

    public FilterTabbedPanel()
    {
        setLayout(new BorderLayout());
        add(_tabbedPanel, BorderLayout.CENTER);
    }

    /**
     * Each panel class is loaded at most once and then cached in the static fields at the bottom
     * of the class, which every instance shares.
     */
    private static Navigable[] getNavigables()
    {
        Class loadedStringClass = stringType;
        if (loadedStringClass == null)
        {
            loadedStringClass = classForName("java.lang.String");
            stringType = loadedStringClass;
        }
        Class stringClass = loadedStringClass;
        // Index 0 is the general tab and index 1 is the init-parameters tab; the order of the
        // array fixes the order of the tabs.
        Navigable[] retval = new Navigable[2];
        String title = WarArb.getString(WarArb.FILTER_PANEL_NAV_GENERAL);
        Class from = filterGeneralPanelClass;
        if (from == null)
        {
            from = classForName(
                "oracle.jdevimpl.deploy.war.dd.FilterGeneralPanel");
            filterGeneralPanelClass = from;
        }
        retval[0] = new Navigable(title, from);
        title = WarArb.getString(WarArb.FILTER_PANEL_NAV_INIT_PARAMS);
        from = paramPanelClass;
        if (from == null)
        {
            from = classForName(
                "oracle.jdevimpl.deploy.war.dd.ParamPanel");
            paramPanelClass = from;
        }
        // The three Class entries describe three String arguments, matched by position to the
        // values: a list label from the resource bundle, then two help-ID strings.
        retval[1] = 
            new Navigable(title, from,
                    new Class[] { stringClass, stringClass, stringClass },
                    new Object[] { WarArb.getString(WarArb.FILTER_PANEL_INIT_PARAMS_LIST_LABEL), "f1_ddwebfilterinitparam_html", "f1_ddwebfilterinitparamadd_html" }, null);
        return retval;
    }

    public void onEntry(TraversableContext traversableContext)
    {
        super.onEntry(traversableContext);
        Filter filter = WebAppEditor.getFilter(traversableContext);
        // Added before _tabbedPanel.onEntry runs, so the list is already in the context when the
        // tabs do their own entry.
        traversableContext.put("webapp-params", filter.getInitParams());
        _tabbedPanel.onEntry(traversableContext);
        setElementList(WebAppEditor.getWebApp(traversableContext).getFilters());
    }

    public void onExit(TraversableContext traversableContext)
        throws TraversalException
    {
        _tabbedPanel.onExit(traversableContext);
    }

    public String getHelpID()
    {
        return _tabbedPanel.getHelpID();
    }

    /**
     * Static caches that getNavigables fills lazily and that every instance shares.
     */
    private static Class stringType;

    private static Class filterGeneralPanelClass;

    private static Class paramPanelClass;

    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
