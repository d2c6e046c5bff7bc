package oracle.jdevimpl.vcs.util.search;

import java.awt.Component;

import oracle.ide.controller.Controller;
import oracle.ide.docking.DockableWindow;
import oracle.ide.help.HelpInfo;

/**
 * The docked window showing a search's results (its panel), with the search's controller and
 * help topic.
 */
public class SearchWindow extends DockableWindow
{
  private SearchPanel _panel;
  private HelpInfo _helpInfo;
  private Controller _controller;

  public SearchWindow(String id)
  {
    super(id);
  }

  public void initPanel(SearchPanel panel)
  {
    _panel = panel;
  }

  public Component getGUI()
  {
    return _panel;
  }

  public void setHelpInfo(HelpInfo helpInfo)
  {
    _helpInfo = helpInfo;
  }

  public HelpInfo getHelpInfo()
  {
    return _helpInfo;
  }

  public void setController(Controller controller)
  {
    _controller = controller;
  }

  public Controller getController()
  {
    return _controller;
  }

  /** Whether the window is shown (the active view of the results). */
  public boolean isViewActive()
  {
    return isVisible();
  }
}
