/*
 * Builds the navigation-tree entry for the web app's locale-encoding-mapping lists. A list has no
 * name of its own, so each child node is labelled by its position in the web app's collection.
 * Each node opens LocaleEncodingMappingListNDRPanel. createTreeNodeImpl is package-visible and
 * LocaleEncodingMappingListPanel calls it too, so nodes built from that panel match the ones built
 * here. Panel classes are loaded by name once and cached in static fields.
 */
package oracle.jdevimpl.deploy.war.dd;

import java.util.Iterator;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.panels.NavigableContext;
import oracle.ide.util.Namespace;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.j2ee.war.LocaleEncodingMappingList;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.xml.ParentNavigable;

public class LocaleEncodingMappingListNavigable extends ParentNavigable
{
    private static Class localeEncodingMappingListNDRPanelClass;

    private static Class localeEncodingMappingListPanelClass;

    public LocaleEncodingMappingListNavigable()
    {
        super(WarArb.getString(WarArb.WEBAPP_NAV_LOCALE_ENCODING_MAPPING_LISTS),
            getLocaleEncodingMappingListPanelClass());
    }

    /**
     * Called from the constructor's super call; loads the class once and then reuses the cached
     * value.
     */
    private static Class getLocaleEncodingMappingListPanelClass()
    {
        Class panelClass = localeEncodingMappingListPanelClass;
        if (panelClass == null)
        {
            panelClass =
                classForName("oracle.jdevimpl.deploy.war.dd.LocaleEncodingMappingListPanel");
            localeEncodingMappingListPanelClass = panelClass;
        }
        return panelClass;
    }

    protected Iterator getChildIterator(Namespace context)
    {
        ElementList elementList =
            WebAppEditor.getWebApp(context).getLocaleEncodingMappingLists();
        return elementList.iterator();
    }

    protected DefaultMutableTreeNode createTreeNode(NavigableContext context,
        Object containedObject)
    {
        return createTreeNodeImpl(context, (LocaleEncodingMappingList)containedObject);
    }

    static DefaultMutableTreeNode createTreeNodeImpl(
        NavigableContext context, LocaleEncodingMappingList localeEncodingMappingList)
    {
        // Stays "unknown" when no element in the collection equals the given list.
        String label = "unknown";
        ElementList elementList = 
            WebAppEditor.getWebApp(context.getScope()).getLocaleEncodingMappingLists();
        int size = elementList.size();
        for (int i = 0; i < size; i++)
        {
            // The first equal element wins; for example, a list at index 1 becomes
            // "LocaleEncodingMappingList1".
            if (elementList.get(i).equals(localeEncodingMappingList))
            {
                label = 
                    new StringBuffer().append("LocaleEncodingMappingList").append(Integer.toString(i)).toString();
                break;
            }
        }
        Class panelClass = localeEncodingMappingListNDRPanelClass;
        if (panelClass == null)
        {
            panelClass = classForName(
                "oracle.jdevimpl.deploy.war.dd.LocaleEncodingMappingListNDRPanel");
            localeEncodingMappingListNDRPanelClass = panelClass;
        }
        // This call uses the createTreeNode overload that takes an extra trailing help-ID
        // argument.
        return createTreeNode(context, localeEncodingMappingList,
            "webapp-locale-encoding-mapping-list", label,
            panelClass, null, "f1_ddweblocaleencodingmapping0_html");
    }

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
