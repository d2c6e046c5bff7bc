/*
 * Builds the navigation-tree entry for the JSP property groups inside the web app's jsp-config.
 * Child nodes come from that config's group list. Each group becomes a node that opens
 * JspPropertyGroupTabbedPanel, labelled with its display name. A group whose display name is null
 * or empty gets a label made from its position in the list instead. The list-panel and
 * tabbed-panel classes are loaded by name once and cached in static fields.
 */
package oracle.jdevimpl.deploy.war.dd;

import java.util.Iterator;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.panels.NavigableContext;
import oracle.ide.util.Namespace;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.j2ee.war.JspPropertyGroup;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.xml.ParentNavigable;

public class JspPropertyGroupNavigable extends ParentNavigable
{
    private static Class jspPropertyGroupTabbedPanelClass;

    private static Class jspPropertyGroupPanelClass;

    public JspPropertyGroupNavigable()
    {
        super(WarArb.getString(WarArb.WEBAPP_NAV_JSP_PROPERTY_GROUPS),
            getJspPropertyGroupPanelClass());
    }

    /**
     * Called from the constructor's super call, so it works only with static fields.
     */
    private static Class getJspPropertyGroupPanelClass()
    {
        Class panelClass = jspPropertyGroupPanelClass;
        if (panelClass == null)
        {
            panelClass = classForName(
                "oracle.jdevimpl.deploy.war.dd.JspPropertyGroupPanel");
            jspPropertyGroupPanelClass = panelClass;
        }
        return panelClass;
    }

    protected Iterator getChildIterator(Namespace context)
    {
        ElementList elementList =
            WebAppEditor.getJspConfig(context).getJspPropertyGroups();
        return elementList.iterator();
    }

    protected DefaultMutableTreeNode createTreeNode(NavigableContext context,
        Object containedObject)
    {
        return createTreeNodeImpl(context, (JspPropertyGroup)containedObject);
    }

    static DefaultMutableTreeNode createTreeNodeImpl(
        NavigableContext context, JspPropertyGroup jspPropertyGroup)
    {
        String label = jspPropertyGroup.getDisplayName();
        // For example, an unnamed group at index 2 is labelled "JspPropertyGroup2". If no element
        // equals the group, the label stays null or empty as it was read.
        if (label == null || label.length() == 0)
        {
            // use counter for label
            ElementList elementList = 
                WebAppEditor.getJspConfig(context.getScope()).getJspPropertyGroups();
            int size = elementList.size();
            for (int i = 0; i < size; i++)
            {
                // The match uses equals and the scan stops at the first hit, so two equal groups
                // would both get the lower index.
                if (elementList.get(i).equals(jspPropertyGroup))
                {
                    label = 
                        new StringBuffer().append("JspPropertyGroup").append(Integer.toString(i)).toString();
                    break;
                }
            }
        }
        // The tabbed-panel class is loaded on the first node build and reused for every later
        // node.
        Class panelClass = jspPropertyGroupTabbedPanelClass;
        if (panelClass == null)
        {
            panelClass = classForName(
                "oracle.jdevimpl.deploy.war.dd.JspPropertyGroupTabbedPanel");
            jspPropertyGroupTabbedPanelClass = panelClass;
        }
        return createTreeNode(context, jspPropertyGroup,
            "webapp-jsp-property-group", label, panelClass, null);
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
