/*
 * Builds the two toolbars for a dataview: the view's own toolbar and the presentation toolbar
 * bound to its editor.
 */
package oracle.dss.addins.editor.presentation;

import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.gui.ToolBar;

public interface ToolbarFactory
{
    public ToolBar createDataviewToolbar(Dataview view);

    public PresentationToolbar createPresentationToolbar(PresentationEditor editor,Dataview view);
}
