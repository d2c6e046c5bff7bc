package oracle.jdevimpl.java;

import oracle.ide.Context;
import oracle.jdeveloper.java.JavaManager;

/**
 * Finds the Java model a context (its project) works with, and the editor, file and buffer lock of the
 * context; a subclass may take them from elsewhere (e.g. a browse context).
 */
public class Context2ParserHelper
{
  private final Context _context;

  private Context2ParserHelper(Context context)
  {
    _context = context;
  }

  public static Context2ParserHelper createHelper(Context context)
  {
    return new Context2ParserHelper(context);
  }

  /** The Java manager of the context's project, or null without a project. */
  public JavaManager getJavaManager()
  {
    return getContext().getProject() == null ? null : JavaManager.getJavaManager(getContext().getProject());
  }

  /** For a subclass that answers the accessors itself. */
  protected Context2ParserHelper()
  {
    _context = null;
  }

  /** The code editor of the context, or null when its view is none. */
  public oracle.ide.ceditor.CodeEditor getCodeEditor()
  {
    oracle.ide.view.View view = getContext() == null ? null : getContext().getView();
    return view instanceof oracle.ide.ceditor.CodeEditor ? (oracle.ide.ceditor.CodeEditor) view : null;
  }

  public Context getContext()
  {
    return _context;
  }

  /** The URL of the context's node, or null. */
  public java.net.URL getURL()
  {
    return getContext() == null || getContext().getNode() == null ? null : getContext().getNode().getURL();
  }

  /** The parsed file of the context's node, or null without a project or node. */
  public oracle.javatools.parser.java.v2.model.SourceFile getSourceFile()
  {
    return getJavaManager() == null || getURL() == null ? null : getJavaManager().getSourceFile(getURL());
  }

  /** The Java model the context works with. */
  public JavaManager getProvider()
  {
    return getJavaManager();
  }

  /** Holds the text buffer of the context's node (read locked) while the model is read; release lets it go. */
  public void acquire()
  {
    if (textNode() != null)
      textNode().acquireTextBuffer();
  }

  public void release()
  {
    if (textNode() != null)
      textNode().releaseTextBuffer();
  }

  private oracle.ide.model.TextNode textNode()
  {
    Object node = getContext() == null ? null : getContext().getNode();
    return node instanceof oracle.ide.model.TextNode ? (oracle.ide.model.TextNode) node : null;
  }
}
