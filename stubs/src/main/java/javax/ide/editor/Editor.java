// Stand-in for the JSR-198 extension API's editor (javax.ide.editor.Editor): a view that edits a document, opened on a context.
package javax.ide.editor;

import java.util.prefs.Preferences;

import javax.ide.command.Context;
import javax.ide.command.Controller;
import javax.ide.view.View;

public abstract class Editor extends View
{
  public abstract void open(Context context);

  public abstract void close();

  public abstract void restore(Preferences preferences);

  public abstract void save(Preferences preferences);

  /** The context of what the editor shows (its document). */
  public abstract Context getContext();

  public abstract void activate();

  public abstract void deactivate();

  public abstract Controller getController();
}
