// Stand-in for the IDE's UI designer framework (kept in the 024 tree: it works on the project's component model): makes the models of one kind for a component source, and the canvas that shows them.
package oracle.jdeveloper.uieditor;

import javax.swing.JComponent;

import oracle.ide.Context;
import oracle.ide.keyboard.XMLKeyStrokeContext;
import oracle.jdeveloper.cmt.CmtComponentSource;
import oracle.jdeveloper.cmt.CmtComponents;

public interface ModelFactory
{
  /** Adds this factory's models to the source. */
  void annotate(CmtComponentSource source, CmtComponents manager);

  /** The class of the models this factory makes. */
  Class getModelClass();

  /** The canvas that shows this factory's models in the editor. */
  UIEditorCanvas getView(UIEditor editor);

  /** The key strokes of this factory's canvases, or null. */
  XMLKeyStrokeContext getKeyStrokeContext();

  /** The palette actions offered in the context, or null. */
  JComponent[] gatherDynamicActions(Context context);
}
