package oracle.jdevimpl.uieditor.uicanvas;

import java.util.Collection;
import java.util.Iterator;

import javax.swing.JComponent;

import oracle.ide.Context;
import oracle.ide.keyboard.XMLKeyStrokeContext;
import oracle.ide.view.View;
import oracle.jdeveloper.cmt.CmtComponentSource;
import oracle.jdeveloper.cmt.CmtComponents;
import oracle.jdeveloper.cmt.CmtMessage;
import oracle.jdeveloper.cmt.CmtModel;
import oracle.jdeveloper.uieditor.CanvasKeyStrokeContext;
import oracle.jdeveloper.uieditor.UIEditor;
import oracle.jdeveloper.uieditor.UIEditorCanvas;
import oracle.jdevimpl.uieditor.UIEditorArb;
import oracle.jdevimpl.uieditor.menucanvas.MenuDesignerModel;
import oracle.jdevimpl.uieditor.orphancanvas.OrphanFactory;

public class ComponentFactory
  extends OrphanFactory
{
  private static XMLKeyStrokeContext KEYSTROKES = null;
  private static Class uiModelClass;

  /**  Populates the models of a component source that has none yet:
   *  a UI Editor model and a Menu Designer model, plus one model for
   *  each root found in the source.
   */
  public void annotate(CmtComponentSource comp, CmtComponents mgr)
  {
    // A null source is ignored; the models of the manager stay as they are.
    if (comp == null || !(comp instanceof CmtComponentSource)) return;
    CmtComponentSource source = comp;
    // Any message other than type 0 or 1 stops the annotation.
    Collection messages = source.getMessages();
    Iterator i = messages != null? messages.iterator(): null;
    if (i != null) while (i.hasNext()) {
      CmtMessage msg = (CmtMessage)i.next();
      if (msg.getType() == 0)
        continue;
      if (msg.getType() == 1)
        continue;
      // The first message of any other type ends the scan, even if earlier messages passed, and no
      // model is added.
      return;
    }
    // Only a source without models is populated.
    CmtModel[] models = source.getModels();
    if (models == null || models.length == 0) {
      //Add the empty root models.
      source.addModel(new Model(mgr, source, null), null);
      source.addModel(new MenuDesignerModel(mgr, source, null), null);

      // Add a model for each root found in the source.
      Iterator roots = NodeMemento.buildHierarchy(mgr, source);
      while (roots.hasNext()) {
        NodeMemento root = (NodeMemento)roots.next();
        // A root of type zero gets no model at all.
        if (root.type > 0) {                  //UI Component, root of design
          CmtModel model = new Model(mgr, source, root);
          source.addModel(model, null);
        } else if (root.type < 0) {           //Menu, root of design
          CmtModel model = new MenuDesignerModel(mgr, source, root);
          source.addModel(model, null);
        }
      }
    }
  }

  /** Returns the model class managed by this factory.
   */
  public Class getModelClass()
  {
    Class modelClass;

    // The class is looked up on the first call only and cached in a static field shared by every
    // factory.
    return (modelClass = uiModelClass)  !=  null? modelClass: (uiModelClass = classForName("oracle.jdeveloper.uieditor.uicanvas.UIModel"));
  }

  /** Key strokes shared by all canvases of this factory, created on first use.
   */
  public synchronized XMLKeyStrokeContext getKeyStrokeContext()
  {
    // Created once and shared by every factory, bound to the factory that asked first.
    if (KEYSTROKES == null)
      KEYSTROKES = new CanvasKeyStrokeContext(this);
    return KEYSTROKES;
  }

  /** Called by superclass to initialize the UI Editor Canvas.
   */
  protected UIEditorCanvas createView()
  {
    return new UICanvas();
  }
  /** Category name of this canvas.
   */
  protected String getCategory()
  {
    return UIEditorArb.getString(UIEditorArb.CONFIG_TITLE);
  }
  /** Offers the dynamic actions only when the active view is a UI Editor
   *  showing a UI canvas.
   */
  public JComponent[] gatherDynamicActions(Context context)
  {
    // A null context yields no actions.
    View view = context != null? context.getView(): null;
    if (view instanceof UIEditor) {
      UIEditorCanvas canvas = ((UIEditor)view).getActiveCanvas();
      if (canvas instanceof UICanvas)
        return super.gatherDynamicActions(context);
    }
    // Null, not an empty array, means no actions are offered.
    return null;
  }

  static Class classForName(String className)
  {
    try {
      // Turns the checked ClassNotFoundException into an unchecked error with the same message, so
      // callers need no try block.
      return Class.forName(className);
    } catch (ClassNotFoundException exception) {
      throw new NoClassDefFoundError(exception.getMessage());
    }
  }
}
