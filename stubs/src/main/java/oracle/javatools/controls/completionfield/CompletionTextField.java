// Stand-in for the IDE's completion text fields: a text field with a completion list handler.
package oracle.javatools.controls.completionfield;

import javax.swing.JTextField;

public class CompletionTextField
  extends JTextField
{
  private CompletionPopupHandler _popupHandler;

  public CompletionTextField()
  {
    super();
  }

  public synchronized CompletionPopupHandler getPopupHandler()
  {
    if (_popupHandler == null)
      _popupHandler = new CompletionPopupHandler(this);
    return _popupHandler;
  }
}
