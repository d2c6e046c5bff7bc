// Stand-in for the data-view beans' tool bar: a Swing tool bar bound to one view.
package oracle.dss.dataView.gui;

import javax.swing.JToolBar;

import oracle.dss.dataView.Dataview;

public class ToolBar extends JToolBar
{
  private Dataview view;

  public ToolBar()
  {
    setFloatable(false);
  }

  public Dataview getDataView()
  {
    return view;
  }

  /** Binds the tool bar to view and refreshes what it shows. */
  public void setDataView(Dataview view)
  {
    this.view = view;
  }
}
