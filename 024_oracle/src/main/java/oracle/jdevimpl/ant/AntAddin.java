package oracle.jdevimpl.ant;

import oracle.bali.xml.gui.jdev.explorer.XmlExplorer;
import oracle.ide.Addin;
import oracle.ide.config.ClientSetting;
import oracle.ide.editor.EditorManager;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.model.Recognizer;
import oracle.ide.navigator.NavigatorManager;
import oracle.jdeveloper.ant.AntNode;

/**
 * Starts the Ant support with the IDE, as its extension manifest declared it:
 * build files are recognized as Ant nodes, the Ant preferences are kept as
 * "AntOptions", and the controller of the Run Ant actions (Run menu, and the
 * context menus of build files in the navigator, the editor and the structure) is created;
 * a build file's structure is its XML structure.
 */
public class AntAddin implements Addin
{
  private AntController _controller;

  public void initialize()
  {
    Recognizer.registerRecognizer(new AntRecognizer());
    ClientSetting settings = ClientSetting.findOrCreate("oracle.jdeveloper");
    if (!settings.hasData("AntOptions"))
      settings.putData("AntOptions", new AntOptions());
    _controller = new AntController();
    NavigatorManager.getWorkspaceNavigatorManager().addContextMenuListener(_controller, null);
    EditorManager.getEditorManager().getContextMenu().addContextMenuListener(_controller);
    ExplorerManager.getExplorerManager().register(AntNode.class, XmlExplorer.class, null);
  }

  public AntController getController()
  {
    return _controller;
  }
}
