package oracle.jdevimpl.uieditor;

import java.awt.Component;
import java.awt.Container;

import oracle.ide.Context;
import oracle.ide.config.ClientSetting;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.jdeveloper.cmt.CmtComponentSource;
import oracle.jdeveloper.cmt.CmtMethodCall;
import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdeveloper.cmt.CmtSubcomponent;
import oracle.jdeveloper.uieditor.UIEditor;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.uieditor.UIEditorOptions;

/**
 * The UI editor's own controller: asked after the active canvas's controller; it adds the
 * components chosen on the palette to the designed class.
 */
public final class UIEditorController implements Controller
{
  private static final UIEditorController INSTANCE = new UIEditorController();

  private UIEditorController()
  {
  }

  public static UIEditorController getInstance()
  {
    return INSTANCE;
  }

  public boolean handleEvent(IdeAction action, Context context)
  {
    return false;
  }

  public boolean update(IdeAction action, Context context)
  {
    return false;
  }

  /**
   * Adds a component of the tool's class to the designed class: a field ("jButton1" for the
   * first JButton) of the scope the options give, added to the container in the init method and
   * in the live form, with its node under the container's node, selected; the source is committed.
   */
  public void addNode(Context context, String toolName, CmtModelNode container, CmtModelNode referent) throws Exception
  {
    if (toolName == null)
      throw new IllegalStateException("no tool chosen");
    CmtComponentSource source = ((UIEditor) context.getView()).getComponentSource();
    source.beginTrans();
    String simple = toolName.substring(toolName.lastIndexOf('.') + 1);
    String base = Character.toLowerCase(simple.charAt(0)) + simple.substring(1);
    int n = 1;
    while (source.getSubcomponent(base + n) != null)
      n++;
    UIEditorOptions options = (UIEditorOptions) ClientSetting.findOrCreate("oracle.jdeveloper").getData("UIEditorOptions");
    CmtSubcomponent sub = source.addSubcomponent(toolName, base + n, "new " + toolName + "()",
                                                 (options != null) ? options.getDefaultMemberScope() : 3);
    CmtModelNode node = container.getCmtModel().add(container, sub);
    if (node == null)
      throw new IllegalStateException(container.getName() + " holds no components");
    if (source.getInitMethod() != null)
    {
      CmtMethodCall add = source.getInitMethod().addMethodCall(container.getSubcomponent(), "add");
      add.addArgument(add.addArgument(null, true, sub.getName()), false, "null");
    }
    Object parent = container.getSubcomponent().getLiveInstance();
    if (parent instanceof Container && sub.getLiveInstance() instanceof Component)
    {
      ((Container) parent).add((Component) sub.getLiveInstance());
      ((Container) parent).validate();
    }
    source.commit(sub.getName()); // the file's node takes the changed source
    source.getSelectionModel().setSelection(new Element[] { node });
  }

  /**
   * Adds the libraries named (those not null) that a designed layout or component needs to the
   * context's project.
   */
  public static void updateProjectProperties(Context context, String library, String otherLibrary)
  {
    Project project = (context != null) ? context.getProject() : null;
    if (project == null)
      return;
    String[] libraries = { library, otherLibrary };
    for (int i = 0; i < libraries.length; i++)
    {
      if (libraries[i] != null)
        JProjectLibraries.getInstance(project).addLibrary(libraries[i]);
    }
  }
}
