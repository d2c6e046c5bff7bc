/*
 * Toolbar button that opens a print dialog for the current view; only Graph views get a printer.
 */
package oracle.dss.addins.editor.presentation;

import java.awt.Frame;

import oracle.bali.ewt.help.HelpUtils;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.ViewPrinter;
import oracle.dss.dataView.gui.PrintDialog;
import oracle.dss.graph.Graph;
import oracle.dss.graph.GraphPrinter;

public class PrintTool extends PresentationToolbarButton
{
    public PrintTool(PresentationToolbar pt)
    {
        super(pt);
        setToolTipText(m_rBundle.getString("Print"));
    }

    protected String getImageName()
    {
        return "images/sprint.gif";
    }

    /**
     * Returns null for anything that is not a Graph, and runTool then does nothing.
     */
    protected ViewPrinter getPrinter(Dataview dv)
    {
        if(dv instanceof Graph)
        {
            return new GraphPrinter((Graph)dv);
        }
        else
            return null;
    }

    /**
     * Returns true once the dialog closes, whatever the user chose, so the base button marks the
     * node dirty. A view without a printer returns false.
     */
    protected boolean runTool(Dataview dv,Frame f)
    {
        ViewPrinter viewPrinter = getPrinter(dv);
        if(viewPrinter != null)
        {
            PrintDialog dialog = new PrintDialog(f,viewPrinter);
            dialog.setHelpProvider(HelpUtils.getDefaultHelpProvider());
            dialog.show();
            dialog.dispose();
            dialog = null;
            return true;
        }

        return false;

    }

}
