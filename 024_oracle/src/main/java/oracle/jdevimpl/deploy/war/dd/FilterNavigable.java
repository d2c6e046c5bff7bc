/*
 * Builds the navigation-tree entry for the web application's filters. The constructor gives the
 * parent node its title and list-panel class. getChildIterator walks the filters of the web app
 * found in the context. createTreeNode turns each filter into a child node that is labelled with
 * its filter name and opens a tabbed editor panel. Both panel classes are loaded by name on first
 * use and kept in static fields, so later calls reuse the same Class objects.
 */
package oracle.jdevimpl.deploy.war.dd;

import java.util.Iterator;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.panels.NavigableContext;
import oracle.ide.util.Namespace;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.j2ee.war.Filter;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.xml.ParentNavigable;

public class FilterNavigable extends ParentNavigable
{
    /**
     * Null until the first createTreeNodeImpl call loads it.
     */
    private static Class filterTabbedPanelClass;

    private static Class filterPanelClass;

    public FilterNavigable()
    {
        super(WarArb.getString(WarArb.WEBAPP_NAV_FILTERS), getFilterPanelClass());
    }
    
    /**
     * Runs from the constructor's super call, so it must be static and can use only static state.
     */
    private static Class getFilterPanelClass()
    {
        Class panelClass = filterPanelClass;
        if (panelClass == null)
        {
            panelClass =
                classForName("oracle.jdevimpl.deploy.war.dd.FilterPanel");
            filterPanelClass = panelClass;
        }
        return panelClass;
    }

    protected Iterator getChildIterator(Namespace context)
    {
        ElementList elementList =
            WebAppEditor.getWebApp(context).getFilters();
        return elementList.iterator();
    }

    protected DefaultMutableTreeNode createTreeNode(NavigableContext context,
        Object containedObject)
    {
        return createTreeNodeImpl(context, (Filter)containedObject);
    }

    static DefaultMutableTreeNode createTreeNodeImpl(
        NavigableContext context, Filter filter)
    {
        // The filter name becomes the label unchanged, with no fallback when it is null or empty.
        String label = filter.getFilterName();
        Class panelClass = filterTabbedPanelClass;
        if (panelClass == null)
        {
            panelClass = classForName(
                "oracle.jdevimpl.deploy.war.dd.FilterTabbedPanel");
            filterTabbedPanelClass = panelClass;
        }
        return createTreeNode(context, filter, "webapp-filter", label,
            panelClass, null);
    }

    /**
     * Wraps the checked ClassNotFoundException in an unchecked NoClassDefFoundError with the same
     * message, so the static helpers and the constructor can call it without declaring throws.
     */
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
