package oracle.jdevimpl.java.browse;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.java.JavaManager;

/**
 * The browse context of a code editor (its node and selection) or of an offset in a context's node. The text
 * buffer is the node's, held while acquired.
 */
public class JavaBrowseContextImpl implements JavaBrowseContext
{
  private final Context _context;
  private final CodeEditor _codeEditor;
  private int _selectionStart;
  private int _selectionEnd;
  private TextBuffer _textBuffer;

  private JavaBrowseContextImpl(Context context, CodeEditor codeEditor, int start, int end)
  {
    _context = context;
    _codeEditor = codeEditor;
    _selectionStart = start;
    _selectionEnd = end;
  }

  /** The context of a code editor on node (its selection); for kinds of browse context that build on this one. */
  protected JavaBrowseContextImpl(CodeEditor codeEditor, Context context, TextNode node)
  {
    this(context, codeEditor,
         Math.min(codeEditor.getSelectionStart(), codeEditor.getSelectionEnd()),
         Math.max(codeEditor.getSelectionStart(), codeEditor.getSelectionEnd()));
  }

  /** The context of an offset in node. */
  protected JavaBrowseContextImpl(Context context, TextNode node, int offset)
  {
    this(context, null, offset, offset);
  }

  static JavaBrowseContext createContext(CodeEditor codeEditor)
  {
    Context context = codeEditor.getContext();
    int start = Math.min(codeEditor.getSelectionStart(), codeEditor.getSelectionEnd());
    int end = Math.max(codeEditor.getSelectionStart(), codeEditor.getSelectionEnd());
    return new JavaBrowseContextImpl(context, codeEditor, start, end);
  }

  static JavaBrowseContext createContext(Context context, int offset)
  {
    return new JavaBrowseContextImpl(context, null, offset, offset);
  }

  public Context getContext()
  {
    return _context;
  }

  public CodeEditor getCodeEditor()
  {
    return _codeEditor;
  }

  public URL getURL()
  {
    Node node = _context.getNode();
    return node == null ? null : node.getURL();
  }

  public JavaManager getJavaManager()
  {
    Project project = _context.getProject();
    if (project == null)
      project = oracle.ide.Ide.getActiveProject();
    return project == null ? null : JavaManager.getJavaManager(project);
  }

  public SourceFile getSourceFile()
  {
    JavaManager manager = getJavaManager();
    return manager == null || getURL() == null ? null : manager.getSourceFile(getURL());
  }

  /** The node's text buffer: the one held while acquired, else the node's current text. */
  public TextBuffer getTextBuffer()
  {
    if (_textBuffer != null)
      return _textBuffer;
    Node node = _context.getNode();
    if (!(node instanceof TextNode))
      return null;
    TextBuffer buffer = ((TextNode) node).acquireTextBuffer();
    ((TextNode) node).releaseTextBuffer();
    return buffer;
  }

  public Object getBraceProvider()
  {
    return getBraceProviderImpl();
  }

  /** The brace provider of this context's text: none here. */
  protected Object getBraceProviderImpl()
  {
    return null;
  }

  public int getSelectionStart()
  {
    return _selectionStart;
  }

  public int getSelectionEnd()
  {
    return _selectionEnd;
  }

  public void setSelection(int start, int end)
  {
    _selectionStart = start;
    _selectionEnd = end;
  }

  public void acquire()
  {
    Node node = _context.getNode();
    if (node instanceof TextNode)
      _textBuffer = ((TextNode) node).acquireTextBuffer();
  }

  public void release()
  {
    Node node = _context.getNode();
    if (node instanceof TextNode && _textBuffer != null)
      ((TextNode) node).releaseTextBuffer();
    _textBuffer = null;
  }
}
