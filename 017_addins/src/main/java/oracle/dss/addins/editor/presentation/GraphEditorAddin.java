package oracle.dss.addins.editor.presentation;

import oracle.dss.addins.common.GraphDocumentNode;
import oracle.ide.editor.EditorAddin;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Recognizer;

/**
 * The graph add-in: .graph files are graph documents, and they open in the graph editor.
 */
public class GraphEditorAddin extends EditorAddin
{
  public void initialize()
  {
    Recognizer.mapExtensionToClass(".graph", GraphDocumentNode.class);
    EditorManager.getEditorManager().register(this, new Class[] { GraphDocumentNode.class });
  }

  public Class getEditorClass()
  {
    return GraphEditor.class;
  }

  public boolean isDefault()
  {
    return true;
  }
}
