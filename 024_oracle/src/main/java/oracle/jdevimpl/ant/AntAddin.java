package oracle.jdevimpl.ant;

import oracle.ide.Addin;
import oracle.ide.config.ClientSetting;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Recognizer;
import oracle.ide.navigator.NavigatorManager;

/**
 * Starts the Ant support with the IDE, as its extension manifest declared it:
 * build files are recognized as Ant nodes, the Ant preferences are kept as
 * "AntOptions", and the controller of the Run Ant actions (Run menu, and the
 * context menus of build files in the navigator and the editor) is created.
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
  }

  public AntController getController()
  {
    return _controller;
  }
}
