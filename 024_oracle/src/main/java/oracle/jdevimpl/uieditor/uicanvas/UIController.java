/*
 * Routes UI-canvas commands: moving the selection to the next or previous model node, rebuilding
 * dependencies, and opening a subcomponent's source class in its own UI editor. Both handleEvent
 * and update first look for the LayoutAssistant of the parent of the first selected model node and
 * let it claim the action; the command id is matched only if it declines. update decides
 * enablement and, for drill, the action's caption, while handleEvent does the work. One shared
 * instance is created lazily and reused.
 */
package oracle.jdevimpl.uieditor.uicanvas;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;

import oracle.ide.Context;
import oracle.ide.controller.IdeAction;
import oracle.ide.editor.EditorUtil;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.view.View;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.jdeveloper.cmt.CmtComponent;
import oracle.jdeveloper.cmt.CmtComponentSource;
import oracle.jdeveloper.cmt.CmtModel;
import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdeveloper.cmt.CmtPackages;
import oracle.jdeveloper.cmt.CmtSelectionModel;
import oracle.jdeveloper.cmt.CmtSubcomponent;
import oracle.jdeveloper.uieditor.AbstractCanvasController;
import oracle.jdeveloper.uieditor.ModelFactory;
import oracle.jdeveloper.uieditor.UIEditor;
import oracle.jdeveloper.uieditor.UIEditorCanvas;
import oracle.jdeveloper.uieditor.UIManager;
import oracle.jdeveloper.uieditor.uicanvas.LayoutAssistant;
import oracle.jdeveloper.uieditor.uicanvas.LayoutConstants;
import oracle.jdevimpl.uieditor.UIEditorImpl;

final class UIController
    extends AbstractCanvasController
{
  /**
   * Looks up the factory UIManager has registered for Model.class.
   */
  protected ModelFactory getModelFactory()
  {
    return
        UIManager.getFactory(Model.class);
  }

  private static UIController INSTANCE = null;

  private UIController()
  {
  }

  /**
   * Synchronized so two concurrent first calls cannot each create an instance; after the first
   * call the same controller is returned.
   */
  static synchronized UIController getInstance()
  {
    if (INSTANCE == null)
    {

      INSTANCE = new UIController();
    }
    return INSTANCE;
  }

  public boolean handleEvent(IdeAction action, Context context)
  {
    View view = context.getView();
    UIEditorCanvas canvas = null;
    LayoutAssistant assistant = null;
    // The assistant is only sought when the view is a UIEditor whose active canvas is a UICanvas,
    // whereas update also accepts a bare UIEditorCanvas view.
    if (view instanceof UIEditor)
    {
      canvas = ((UIEditor)view).getActiveCanvas();
      if (canvas instanceof UICanvas)
      {
        Element[] selection = context.getSelection();
        if (selection != null && selection.length > 0
          && selection[0] instanceof CmtModelNode)
        {
          // The assistant belongs to the parent of the first selected node, not to the node
          // itself.
          assistant = ((UICanvas)canvas).getLayoutAssistant(
            (CmtModelNode)((CmtModelNode)selection[0]).getParent());
        }
      }
    }
    // A null action maps to -1, which matches no command id, so only the assistant can claim it.
    int cmd = action != null ? action.getCommandId() : -1;
    if (assistant != null && assistant.handleEvent(action, context))
    {
      return true;
    }
    else if (cmd == LayoutConstants.NEXT_CMD_ID)
    {
      // false walks forward through the node list; the PREV branch passes true to walk backward.
      this.selectNext(context, false);
      return true;
    }
    else if (cmd == LayoutConstants.PREV_CMD_ID)
    {
      this.selectNext(context, true);
      return true;
    }
    else if (cmd == LayoutConstants.BUILD_CMD_ID)
    {
      // The cast to UIEditor and the build both run inside the try, so any exception here is
      // logged and the command still counts as handled.
      try
      {
        CmtComponentSource comp = ((UIEditor)view).getComponentSource();
        if (comp != null)
        {
          comp.buildDependencies();
        }
      }
      catch (Exception e)
      {
        // Build failures are logged.
        Logger.getLogger(UIController.class.getName()).log(Level.WARNING,
          "Building dependencies failed", e);
      }
      return true;
    }
    else if (cmd == LayoutConstants.DRILL_CMD_ID)
    {
      // A missing subcomponent, component or source class raises an exception that the empty catch
      // discards, so the command still reports handled with nothing opened.
      try
      {
        CmtModelNode node = (CmtModelNode)context.getSelection()[0];
        CmtSubcomponent sub = node.getSubcomponent();
        CmtComponent comp = sub != null ? sub.getComponent() : null;
        CmtPackages mgr = comp.getComponents().getPackages();
        SourceClass clazz = mgr.getSourceClass(
          sub.getComponentType().getQualifiedName());
        JavaFile jFile = clazz != null ? clazz.getOwningSourceFile()
          : null;
        URL url = (jFile != null ? jFile.getURL() : null);
        if (url != null)
        {
          // The source file's node is opened in a UIEditorImpl editor, with the project taken from
          // the component's packages so the new editor resolves types the same way.
          Context drillContext = Context.newIdeContext(
            NodeFactory.find(url));
          drillContext.setProject(mgr.getProject());
          EditorUtil.openExplicitEditorInFrame(UIEditorImpl.class,
                                               drillContext);
        }
      }
      catch (Exception e)
      {
      }
      return true;
    }
    // Returning false leaves unmatched commands for other handlers.
    return false;
  }

  public boolean update(IdeAction action, Context context)
  {
    View view = context.getView();
    UIEditorCanvas canvas = null;
    LayoutAssistant assistant = null;
    if (view instanceof UIEditor)
    {
      canvas = ((UIEditor)view).getActiveCanvas();
    }
    else if (view instanceof UIEditorCanvas)
    {
      canvas    = (UIEditorCanvas)view;
    }
    if (canvas instanceof UICanvas)
    {
      Element[] selection = context.getSelection();
      if (selection != null && selection.length > 0
        && selection[0] instanceof CmtModelNode)
      {
        assistant = ((UICanvas)canvas).getLayoutAssistant(
          (CmtModelNode)((CmtModelNode)selection[0]).getParent());
      }
    }
    int cmd = action != null ? action.getCommandId() : -1;
    // The assistant gets the first say on enablement; only if it returns false are the built-in
    // commands below checked.
    if (assistant != null && assistant.update(action, context))
    {
      return true;
    }
    else if (cmd == LayoutConstants.NEXT_CMD_ID)
    {
      // Next and previous are always enabled here; selectNext itself returns without effect when
      // the view is not a UIEditor.
      action.setEnabled(true);
      return true;
    }
    else if (cmd == LayoutConstants.PREV_CMD_ID)
    {
      action.setEnabled(true);
      return true;
    }
    else if (cmd == LayoutConstants.BUILD_CMD_ID)
    {
      // Build is enabled only when the first selection is a ModelNode whose outer component is a
      // CmtComponentSource reporting dependencies; a null anywhere along that chain disables it.
      Element[] selection = context != null ? context.getSelection() : null;
      ModelNode anchor = null;
      if (selection != null && selection.length > 0
        && selection[0] instanceof ModelNode)
      {
        anchor = (ModelNode)selection[0];
      }
      CmtSubcomponent sub = anchor != null ? anchor.getSubcomponent() : null;
      CmtComponent comp = sub != null ? sub.getOuterComponent() : null;
      action.setEnabled(comp instanceof CmtComponentSource
                        && ((CmtComponentSource)comp).hasDependencies());
      return true;
    }
    else if (cmd == LayoutConstants.DRILL_CMD_ID)
    {
      Element[] selection = context != null ? context.getSelection() : null;
      ModelNode anchor = null;
      if (selection != null && selection.length > 0
        && selection[0] instanceof ModelNode)
      {
        anchor = (ModelNode)selection[0];
      }
      CmtSubcomponent sub = anchor != null ? anchor.getSubcomponent() : null;
      JavaClass cls = sub != null ? sub.getComponentType() : null;
      String name = cls != null ? cls.getQualifiedName() : null;
      // name is non-null only when sub is non-null, so sub.getOuterComponent() is reached only
      // with a subcomponent.
      CmtPackages pkgs = name != null
        ? sub.getOuterComponent().getComponents().getPackages() : null;
      SourceClass srcCls = pkgs != null ? pkgs.getSourceClass(name) : null;
      if (srcCls != null)
      {
        JavaFile jFile
          = srcCls.getOwningSourceFile();
        URL url = jFile != null ? jFile.getURL() : null;
        Node node = url != null ? NodeFactory.find(url) : null;
        // The caption uses the target file's short label, or "---" when no node is found for its
        // URL; when no source class is found the caption is left as it was.
        String caption = Res.format(Res.DRILL, node != null
          ? node.getShortLabel() : "---");
        action.putValue(Action.NAME, caption);
      }
      CmtComponent comp = sub != null ? sub.getOuterComponent() : null;
      // Enabled only when the outer component is a CmtComponentSource that counts this
      // subcomponent as a dependency; the caption may already have been updated even when the
      // action ends up disabled.
      action.setEnabled(comp instanceof CmtComponentSource
                        && ((CmtComponentSource)comp).isDependency(sub));
      return true;
    }
    return false;
  }

  /**
   * Moves the editor selection one step through a pre-order list of model nodes, wrapping at both
   * ends, starting from the first selected ModelNode or else the model root. With three nodes,
   * index 2 forward becomes 3 and wraps to 0, and index 0 backward becomes -1 and wraps to 2. A
   * node missing from the list has index -1, so forward lands on 0 and backward on -2, which wraps
   * to the last node. An empty list yields -1 and nothing is selected.
   */
  private void selectNext(Context context, boolean isReverse)
  {
    View view = context != null ? context.getView() : null;
    UIEditor editor = (view instanceof UIEditor ? (UIEditor)view : null);
    if (editor == null)
    {
      return;
    }
    UICanvas canvas = (UICanvas)editor.getActiveCanvas();
    CmtModel model = canvas != null ? canvas.getModel() : null;
    CmtModelNode node = model != null ? model.getRoot() : null;
    Element[] selection = editor.getSelection();
    for (int i = 0; i < selection.length; i++)
    {
      if (selection[i] instanceof ModelNode)
      {
        node = (CmtModelNode)selection[i];
        break;
      }
    }
    int index = -1;
    ArrayList list = new ArrayList();
    flatList(model != null ? model.getRoot() : null, list);
    index = node != null ? list.indexOf(node) : -1;
    int size = list.size();
    if (!isReverse)
    {
      if (++index >= size)
      {
        index = (size > 0 ? 0 : -1);
      }
    }
    else
    {
      if (--index < 0)
      {
        index = (size > 0 ? list.size() - 1 : -1);
      }
    }
    node = (index >= 0 ? (CmtModelNode)list.get(index) : null);
    if (node != null)
    {
      CmtComponentSource source = editor.getComponentSource();
      CmtSelectionModel selModel = source.getSelectionModel();
      // The new selection goes through the component source's selection model and replaces the
      // current selection with the single node.
      selModel.setSelection(new CmtModelNode[] {node});
    }
  }

  /**
   * Appends the node, then its descendants depth-first in child order. Only ModelNode instances
   * are added; a child that is not a ModelNode is skipped together with its whole subtree, and a
   * null or non-ModelNode root adds nothing.
   */
  private static void flatList(CmtModelNode node, ArrayList nodes)
  {
    if (node instanceof ModelNode)
    {
      nodes.add(node);

      Iterator i = node.getChildren();
      if (i != null)
      {
        while (i.hasNext())
        {
          Object child = i.next();
          if (child instanceof ModelNode)
          {
            flatList((CmtModelNode)child, nodes);
          }
        }
      }
    }
  }

}
