package oracle.jdeveloper.builder;

import java.net.URL;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.wizard.common.BaliWizardState;

/**
 * The state of a builder (a gallery wizard creating one file): where the file
 * goes (its source model), and the steps that create it: the node is made,
 * filled by buildFile, saved and added to the project, then postProcess runs.
 */
public abstract class AbstractBuilderModel extends BaliWizardState
{
  private SourceModel _sourceModel;
  private JEWTDialog _dialog;

  protected AbstractBuilderModel(Context context)
  {
    super(context);
  }

  /**
   * The builder's kind, such as "Dialog" (null by default).
   */
  public String getBuilderType()
  {
    return null;
  }

  /**
   * The base of the default file name.
   */
  protected abstract String getBaseName();

  protected SourceModel createSourceModel()
  {
    return new SourceModel();
  }

  public final SourceModel getSourceModel()
  {
    if (_sourceModel == null)
    {
      _sourceModel = createSourceModel();
      _sourceModel.setProject(getProject());
    }
    return _sourceModel;
  }

  public void setBuilderDialog(JEWTDialog dialog)
  {
    _dialog = dialog;
  }

  public JEWTDialog getBuilderDialog()
  {
    return _dialog;
  }

  /**
   * The class of the node created for the file.
   */
  protected Class getNodeType()
  {
    return Node.class;
  }

  /**
   * Fills the new node; false stops the builder.
   */
  protected boolean buildFile(Node node)
  {
    return true;
  }

  /**
   * Runs after the node is saved and in the project.
   */
  protected void postProcess(Node node)
  {
  }

  /**
   * Creates the file: the node at the source model's URL is built, saved and
   * added to the project.
   */
  public boolean commitWizardState()
  {
    URL url = getSourceModel().getURL();
    if (url == null)
      return false;
    try
    {
      URLFileSystem.mkdirs(URLFileSystem.getParent(url));
      Node node = NodeFactory.findOrCreate(getNodeType(), url);
      if (!buildFile(node))
        return false;
      // a builder writing through the node's model has written the file already
      if (node.isDirty() || !URLFileSystem.exists(url))
        node.save();
      Project project = getProject();
      if (project != null)
        project.add(node, getSourceModel().getContentSetKey());
      postProcess(node);
      return true;
    }
    catch (Exception e)
    {
      reportError(getBuilderType(), e.toString(), null);
      return false;
    }
  }

  /** Shows message as an error of this builder. */
  protected void reportError(String message)
  {
    reportError(getBuilderType(), message, null);
  }
}
