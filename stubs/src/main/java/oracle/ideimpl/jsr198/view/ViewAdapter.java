// Stand-in for the IDE host's JSR-198 bridge view adapter: an IDE view as the extension API's view.
package oracle.ideimpl.jsr198.view;

import javax.ide.view.GUIPanel;
import javax.ide.view.View;

/**
 * Wraps an IDE view for the extension API; setVisible throws, and parents are rewrapped.
 */
public class ViewAdapter extends View
{
  private final oracle.ide.view.View view;

  public ViewAdapter(oracle.ide.view.View view)
  {
    this.view = view;
  }

  public oracle.ide.view.View getOracleView()
  {
    return view;
  }

  public String getID()
  {
    return view.getClass().getName();
  }

  public boolean isVisible()
  {
    return view.getGUI() != null && view.getGUI().isVisible();
  }

  public void setVisible(boolean visible)
  {
    throw new UnsupportedOperationException();
  }

  public String getLabel()
  {
    return view.toString();
  }

  public View parent()
  {
    return view.owner() == null ? null : new ViewAdapter(view.owner());
  }

  public GUIPanel getGUI()
  {
    return new GUIPanel(view.getGUI(), null);
  }
}
