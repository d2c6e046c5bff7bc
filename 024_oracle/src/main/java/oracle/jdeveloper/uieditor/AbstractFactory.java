// Stand-in for the IDE's UI designer framework (kept in the 024 tree: it works on the project's component model): the base of a model factory, one canvas for each editor.
package oracle.jdeveloper.uieditor;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.JComponent;

import oracle.ide.Context;
import oracle.ide.keyboard.XMLKeyStrokeContext;

public abstract class AbstractFactory implements ModelFactory
{
  private final Map views = new WeakHashMap();

  /** Makes a new canvas for an editor. */
  protected abstract UIEditorCanvas createView();

  /** The palette category of this factory's canvas, or null. */
  protected abstract String getCategory();

  /** The editor's canvas of this factory, made on first use and owned by the editor. */
  public synchronized UIEditorCanvas getView(UIEditor editor)
  {
    WeakReference ref = (WeakReference) views.get(editor);
    UIEditorCanvas view = ref == null ? null : (UIEditorCanvas) ref.get();
    if (view == null)
    {
      view = createView();
      if (view instanceof AbstractCanvas)
        ((AbstractCanvas) view).setOwner(editor);
      views.put(editor, new WeakReference(view));
    }
    return view;
  }

  public XMLKeyStrokeContext getKeyStrokeContext()
  {
    return null;
  }

  /** The palette of the stand-in host offers no dynamic actions. */
  public JComponent[] gatherDynamicActions(Context context)
  {
    return null;
  }
}
