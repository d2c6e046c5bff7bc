/*
 * Toolbar button that hands data-source editing to the editor's object node.
 */
package oracle.dss.addins.editor.presentation;

import java.awt.Frame;

import oracle.dss.addins.common.AbstractObjectNode;
import oracle.dss.dataView.Dataview;

public class QueryBuilderTool extends PresentationToolbarButton
{
    public QueryBuilderTool(PresentationToolbar pt)
    {
        super(pt);
        setToolTipText(m_rBundle.getString("Show Query Editor"));
    }
    protected String getImageName()
    {
        return "images/bi_qBuilder.gif";
    }

    protected boolean runTool(Dataview dv,Frame f)
    {
        AbstractObjectNode biObjectNode = m_presToolbar.getNode();
        // The node's result decides whether the base button marks it dirty; the toolbar adds this
        // button only when canEditDataSource is true.
        return biObjectNode.editDataSource(dv,f);

    }

}
