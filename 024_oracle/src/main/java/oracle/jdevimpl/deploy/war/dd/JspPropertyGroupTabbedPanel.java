/*
 * Provides the editor for one JSP property group, with four tabs: general settings, URL patterns,
 * preludes and codas. getNavigables builds the tab list during field initialisation, loading each
 * panel class by name and caching it in static fields. The last three tabs receive their
 * constructor arguments as parallel arrays of types and values. On entry the panel puts the
 * group's URL-pattern, prelude and coda lists into the context under the same keys given to those
 * tabs. It then enters the tabs and finally points the inherited element list at the jsp-config's
 * groups.
 */
package oracle.jdevimpl.deploy.war.dd;

import java.awt.BorderLayout;

import oracle.ide.panels.Navigable;
import oracle.ide.panels.TabbedPanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.xml.j2ee.war.JspPropertyGroup;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.xml.DeleteSupport;
import oracle.jdevimpl.xml.NDRPanel;

public class JspPropertyGroupTabbedPanel extends NDRPanel
    implements DeleteSupport
{
    /**
     * Initialised before the constructor body runs, so getNavigables depends only on static
     * fields.
     */
    private final TabbedPanel _tabbedPanel =
        new TabbedPanel(getNavigables());

    public JspPropertyGroupTabbedPanel()
    {
        setLayout(new BorderLayout());
        add(_tabbedPanel, BorderLayout.CENTER);
    }

    private static Navigable[] getNavigables()
    {
        Class booleanClass = boolean.class;
        Class loadedStringClass = stringType;
        if (loadedStringClass == null)
        {
            loadedStringClass = classForName("java.lang.String");
            stringType = loadedStringClass;
        }
        Class stringClass = loadedStringClass;
        Class intClass = int.class;
        // Positions 0 to 3 fix the tab order: general, URL patterns, preludes, codas.
        Navigable[] retval = new Navigable[4];
        String title = WarArb.getString(WarArb.JSP_PROPERTY_GROUP_PANEL_NAV_GENERAL);
        Class from = jspPropertyGroupGeneralPanelClass;
        if (from == null)
        {
            from = classForName("oracle.jdevimpl.deploy.war.dd.JspPropertyGroupGeneralPanel");
            jspPropertyGroupGeneralPanelClass = from;
        }
        retval[0] = new Navigable(title, from);
        title = WarArb.getString(WarArb.JSP_PROPERTY_GROUP_PANEL_URL_PATTERNS_TAB_TITLE);
        from = stringElementListTablePanelClass;
        if (from == null)
        {
            from = classForName("oracle.jdevimpl.deploy.war.dd.StringElementListTablePanel");
            stringElementListTablePanelClass = from;
        }
        // Seven values match the seven types by position: two help-ID strings, Boolean.TRUE for
        // the boolean slot, the context key that onEntry fills with the URL-pattern list, an item
        // key, and two ints. The ints are wrapped in Integer because the value array holds
        // objects.
        retval[1] =
            new Navigable(title, from,
                new Class[] { stringClass, stringClass, booleanClass, stringClass, stringClass, intClass, intClass },
            new Object[] {
                "f1_ddwebjsppropertygroup_urlpat_html",
                "f1_ddwebjsppropertygroup_urlpat_cr_html",
                Boolean.TRUE,
                "webapp-jsp-property-group-url-patterns",
                "webapp-jsp-property-group-url-pattern",
                new Integer(421),
                new Integer(422)
            }, 
            null);
        from = implicitIncludePanelClass;
        if (from == null)
        {
            from = classForName("oracle.jdevimpl.deploy.war.dd.ImplicitIncludePanel");
            implicitIncludePanelClass = from;
        }
        // The prelude and coda tabs share ImplicitIncludePanel. They differ only in their
        // arguments: the help IDs, the context key that onEntry fills, the item key and the final
        // int.
        retval[2] = new Navigable("Preludes",
            from,
            new Class[] { stringClass, stringClass, stringClass, stringClass, intClass },
            new Object[] {
                "f1_ddwebjsppropertygroupprelude_html",
                "f1_ddwebjsppropertygrouppreludeadd_html",
                "webapp-jsp-property-group-preludes",
                "webapp-jsp-property-group-prelude",
                new Integer(414)
        }, null);
        title = "Codas";
        from = implicitIncludePanelClass;
        if (from == null)
        {
            from = classForName("oracle.jdevimpl.deploy.war.dd.ImplicitIncludePanel");
            implicitIncludePanelClass = from;
        }
        retval[3] = new Navigable(title, from,
            new Class[] { stringClass, stringClass, stringClass, stringClass, intClass },
            new Object[] { "f1_ddwebjsppropertygroupcoda_html", "f1_ddwebjsppropertygroupcodaadd_html", "webapp-jsp-property-group-codas", "webapp-jsp-property-group-coda", new Integer(0x19f) }, null);
        return retval;
    }

    /**
     * Runs the superclass entry first, then fills the context, and only then enters the tabs, so
     * the three lists are present when each tab enters.
     */
    public void onEntry(TraversableContext traversableContext)
    {
        super.onEntry(traversableContext);
        JspPropertyGroup jspPropertyGroup =
            WebAppEditor.getJspPropertyGroup(traversableContext);
        // These three keys must stay identical to the keys passed in getNavigables; if one side
        // changes without the other, the tab looks up a different entry.
        traversableContext.put("webapp-jsp-property-group-url-patterns", jspPropertyGroup.getUrlPatterns());
        traversableContext.put("webapp-jsp-property-group-preludes", jspPropertyGroup.getIncludePreludes());
        traversableContext.put("webapp-jsp-property-group-codas", jspPropertyGroup.getIncludeCodas());
        _tabbedPanel.onEntry(traversableContext);
        setElementList(WebAppEditor.getJspConfig(traversableContext).getJspPropertyGroups());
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
     * Static class caches shared by all instances and filled on the first getNavigables call.
     */
    private static Class stringType;

    private static Class jspPropertyGroupGeneralPanelClass;

    private static Class stringElementListTablePanelClass;

    private static Class implicitIncludePanelClass;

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
