package oracle.jdeveloper.builder.file;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.Recognizer;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.builder.AbstractBuilderModel;
import oracle.jdeveloper.builder.SourceModel;

/**
 * The state of a builder of a file of one extension: by default the file goes
 * into the project's directory (a web file under its HTML root) under a name
 * not yet taken; its node class is the one the IDE recognizes for the file.
 */
public abstract class FileBuilderModel extends AbstractBuilderModel
{
  private final String _extension;

  protected FileBuilderModel(Context context, String extension)
  {
    super(context);
    _extension = extension;
    if (context != null && context.getProject() != null)
      initializeFromContext(context);
  }

  /**
   * What kind of file is built, for the user.
   */
  public abstract String getFileType();

  /**
   * Whether the file name must end with the extension.
   */
  public boolean getEnforceFileExtension()
  {
    return true;
  }

  public String getExtension()
  {
    return _extension;
  }

  /**
   * Puts the file in the context's project, in the directory initializeSourceDir gives.
   */
  protected void initializeFromContext(Context ctx)
  {
    Project proj = ctx.getProject();
    setProject(proj);
    initializeSourceDir(ctx);
    getSourceModel().generateDefaultFileName(getBaseName());
  }

  public void setProject(Project project)
  {
    getSourceModel().setProject(project);
  }

  public void setDirectory(URL directory)
  {
    getSourceModel().setDirectory(directory);
  }

  protected SourceModel createSourceModel()
  {
    return new FileSourceModel();
  }

  protected Class getNodeType()
  {
    if (getSourceModel() instanceof FileSourceModel)
      return ((FileSourceModel)getSourceModel()).getNodeType();
    URL url = getSourceModel().getURL();
    return (url != null) ? Recognizer.recognizeURL(url, TextNode.class) : TextNode.class;
  }

  /**
   * An empty file; subclasses write the content.
   */
  protected boolean buildFile(Node node)
  {
    return true;
  }

  /**
   * The file's place; its extension is the builder's.
   */
  public class FileSourceModel extends SourceModel
  {
    public FileSourceModel()
    {
    }

    public String getExtension()
    {
      return (_extension != null) ? _extension : "";
    }

    /**
     * The class of the node made for the file.
     */
    protected Class getNodeType()
    {
      URL url = getURL();
      return (url != null) ? Recognizer.recognizeURL(url, TextNode.class) : TextNode.class;
    }
  }

  /** The extension of the files built (with its dot), as subclasses name it. */
  public String getFileExtension()
  {
    return getExtension();
  }

  // the check a new-file page makes of the file the user named
  /**
   * The URL the new file gets for url, the one the user named; a builder that can't create a file
   * there says why with a TraversalException. Any URL is taken here.
   */
  public URL validateNewFileURL(URL url) throws oracle.ide.panels.TraversalException
  {
    return url;
  }

  /**
   * Where a new file goes at first: with the builder's own file source model, the directory of the
   * context's project; a source model of another kind starts at the first root of its own source
   * path (a web file's: the HTML root); the template and tag file builders start in their own folders.
   */
  protected void initializeSourceDir(Context ctx)
  {
    if (getSourceModel() instanceof FileSourceModel)
      setDirectory(URLFileSystem.getParent(ctx.getProject().getURL()));
  }

  /** The new file's name without its extension. */
  public String getFileName()
  {
    return getSourceModel().getFileName();
  }

  /** The new file's URL. */
  public URL getURL()
  {
    return getSourceModel().getURL();
  }
}
