/*
 * Hosts LocaleEncodingMappingListDetailPanel as the whole content of the page for one
 * locale-encoding-mapping-list node. On entry it sets the inherited element list to the web app's
 * mapping lists and then enters the inner panel. On exit it runs the superclass exit first and
 * then the inner panel's, so a validation TraversalException from the inner panel reaches the
 * caller.
 */
package oracle.jdevimpl.deploy.war.dd;

import java.awt.BorderLayout;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdevimpl.xml.DeleteSupport;
import oracle.jdevimpl.xml.NDRPanel;

public class LocaleEncodingMappingListNDRPanel extends NDRPanel
    implements DeleteSupport
{
    private final LocaleEncodingMappingListDetailPanel
        m_LocaleEncodingMappingListDetailPanel =
            new LocaleEncodingMappingListDetailPanel();

    public LocaleEncodingMappingListNDRPanel()
    {
        setLayout(new BorderLayout());
        add(m_LocaleEncodingMappingListDetailPanel, BorderLayout.CENTER);
    }

    public void onEntry(TraversableContext context)
    {
        super.onEntry(context);
        setElementList(WebAppEditor.getWebApp(context).getLocaleEncodingMappingLists());
        m_LocaleEncodingMappingListDetailPanel.onEntry(context);
    }

    public void onExit(TraversableContext traversableContext)
        throws TraversalException
    {
        super.onExit(traversableContext);
        m_LocaleEncodingMappingListDetailPanel.onExit(traversableContext);
    }
}
