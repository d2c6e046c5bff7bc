// Stand-in for the IDE's completion text fields: a text area with a completion list handler.
package oracle.javatools.controls.completionfield;

import javax.swing.JTextArea;

public class CompletionTextArea
  extends JTextArea
{
  private CompletionPopupHandler _popupHandler;

  public CompletionTextArea()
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
