/*
 * Shows the page for the mapping-lists parent node: a wrapped prompt, filler below it, and a help
 * ID. On entry it binds the inherited element list to the web app's mapping lists. Child nodes are
 * built through LocaleEncodingMappingListNavigable.createTreeNodeImpl, so they carry the same
 * positional labels as the tree's own nodes.
 */
package oracle.jdevimpl.deploy.war.dd;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.panels.NavigableContext;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.xml.j2ee.war.LocaleEncodingMappingList;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.xml.CreateSupport;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.NDRPanel;

public class LocaleEncodingMappingListPanel extends NDRPanel
    implements CreateSupport
{
    public LocaleEncodingMappingListPanel()
    {
        addWrappedLabel(WarArb.getString(WarArb.LOCALE_ENCODING_MAPPING_LIST_PANEL_PROMPT));
        addFill();
        setHelpID("f1_ddweblocaleencodingmappings_html");
    }

    public void onEntry(TraversableContext context)
    {
        super.onEntry(context);
        setElementList(WebAppEditor.getWebApp(context).getLocaleEncodingMappingLists());
    }

    /**
     * No create panel is supplied for mapping lists from this page.
     */
    protected DetailPanel newCreatePanel()
    {
       return null;
    }

    protected String getElementListItemKey()
    {
        // Matches the key that LocaleEncodingMappingListNavigable passes when it builds each
        // list's tree node.
        return "webapp-locale-encoding-mapping-list";
    }

    protected DefaultMutableTreeNode createTreeNode(NavigableContext context,
        Object containedObject)
    {
        return LocaleEncodingMappingListNavigable.createTreeNodeImpl(context, 
            (LocaleEncodingMappingList)containedObject);
    }
}
