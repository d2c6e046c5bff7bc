// Stand-in for the IDE host's JSR-198 bridge editor adapter: an IDE editor as the extension API's editor.
package oracle.ideimpl.jsr198.editor;

import java.util.prefs.Preferences;

import javax.ide.command.Context;
import javax.ide.command.Controller;
import javax.ide.editor.Editor;
import javax.ide.view.GUIPanel;
import javax.ide.view.View;

import oracle.ideimpl.jsr198.model.ContextFactory;
import oracle.ideimpl.jsr198.view.ViewAdapter;

/**
 * Wraps an IDE editor for the extension API: activation, visibility, label and GUI pass through to
 * it, open, close, restore and save do nothing, and setVisible throws.
 */
public class EditorAdapter extends Editor
{
  private final oracle.ide.editor.Editor editor;

  public EditorAdapter(oracle.ide.editor.Editor editor)
  {
    this.editor = editor;
  }

  public oracle.ide.editor.Editor getOracleEditor()
  {
    return editor;
  }

  public void open(Context context)
  {
  }

  public void close()
  {
  }

  public void restore(Preferences preferences)
  {
  }

  public void save(Preferences preferences)
  {
  }

  public Context getContext()
  {
    return ContextFactory.createJsrContext(editor.getContext());
  }

  public void activate()
  {
    editor.activate();
  }

  public void deactivate()
  {
    editor.deactivate();
  }

  public Controller getController()
  {
    return null;
  }

  public String getID()
  {
    return editor.getClass().getName();
  }

  public boolean isVisible()
  {
    return editor.isVisible();
  }

  public void setVisible(boolean visible)
  {
    throw new UnsupportedOperationException();
  }

  public String getLabel()
  {
    return editor.getDisplayName();
  }

  public View parent()
  {
    oracle.ide.view.View owner = editor.owner();
    if (owner == null)
      return null;
    return owner instanceof oracle.ide.editor.Editor ? new EditorAdapter((oracle.ide.editor.Editor) owner)
                                                     : new ViewAdapter(owner);
  }

  public GUIPanel getGUI()
  {
    return new GUIPanel(editor.getGUI(), null);
  }
}
