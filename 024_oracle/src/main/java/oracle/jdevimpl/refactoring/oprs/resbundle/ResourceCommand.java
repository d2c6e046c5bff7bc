/*
 * Adds a key and its escaped text to a properties file, creating the file and its folders if
 * needed, and replaces a string literal with a lookup of that key. On the first doit it records
 * the offsets and texts of both edits. Later doits and undos replay those records, so they only
 * line up when each buffer is back in the state that doit or undo left it. Each call acquires both
 * text buffers and releases them in a finally block.
 */
package oracle.jdevimpl.refactoring.oprs.resbundle;

import java.io.File;
import java.net.URL;

import oracle.ide.Context;
import oracle.ide.controller.Command;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.ProjectContent;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.OrderedProperties;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.java.v2.model.expression.SourceLiteralExpression;

/**
 * Moves a string literal into a resource bundle: the key and text are added at the end of the
 * properties file, and the literal becomes the bundle's lookup of the key. Undo takes both back.
 */
public class ResourceCommand extends Command
{
  private final SourceLiteralExpression _literal;
  private final URL _resUrl;
  private final String _resName;
  private final String _resString;
  private final OrderedProperties _properties;
  private TextBuffer _javaBuffer;
  private TextBuffer _bundleBuffer;
  private TextNode _javaNode;
  private TextNode _bundleNode;
  /**
   * The fields from here down are set on the first doit, with _entry still null, and are reused by
   * undo and by every later doit.
   */
  private int _literalStart;
  private String _literalText;
  private String _lookup;
  private int _entryStart;
  private String _entry;

  public ResourceCommand(Context context, SourceLiteralExpression literal, URL resUrl, String resName,
                         String resString, OrderedProperties properties)
  {
    setContext(context);
    _literal = literal;
    _resUrl = resUrl;
    _resName = resName;
    _resString = resString;
    _properties = properties;
  }

  public String getName()
  {
    return "Introduce Resource";
  }

  public int doit() throws Exception
  {
    // A null _entry marks the first run, and only that run resolves the nodes.
    if (_entry == null)
    {
      File file = new File(_resUrl.toURI());
      if (!file.exists())
      {
        // The folders come first because createNewFile fails when the parent directory does not
        // exist.
        file.getParentFile().mkdirs();
        file.createNewFile();
      }
      _bundleNode = (TextNode) NodeFactory.findOrCreate(_resUrl);
      _javaNode = (TextNode) NodeFactory.findOrCreate(_literal.getOwningSourceFile().getURL());
    }
    _bundleBuffer = _bundleNode.acquireTextBuffer();
    _javaBuffer = _javaNode.acquireTextBuffer();
    try
    {
      if (_entry == null)
      {
        String bundle = _bundleBuffer.getString(0, _bundleBuffer.getLength());
        // The entry goes at the end of the file, so undo removes _entry.length() characters from
        // this old length.
        _entryStart = bundle.length();
        // A newline is put in front only when the last line is unterminated: "A=x" gives
        // "\nKEY=text\n", but "A=x\n" or an empty file gives "KEY=text\n".
        _entry = (bundle.length() == 0 || bundle.endsWith("\n") ? "" : "\n") + _resName + "=" + escape(_resString) + "\n";
        _literalStart = _literal.getStartOffset();
        _literalText = _literal.getText();
        _lookup = "java.util.ResourceBundle.getBundle(\"" + baseName() + "\").getString(\"" + _resName + "\")";
      }
      _bundleBuffer.insert(_entryStart, _entry.toCharArray());
      // The literal's own text length is removed, and the lookup goes in at the same start; undo
      // reverses this using _lookup's length.
      _javaBuffer.remove(_literalStart, _literalText.length());
      _javaBuffer.insert(_literalStart, _lookup.toCharArray());
      if (_properties != null)
        _properties.setProperty(_resName, _resString);
      return OK;
    }
    finally
    {
      // Both buffers are released even when an edit throws.
      _javaNode.releaseTextBuffer();
      _bundleNode.releaseTextBuffer();
    }
  }

  public int undo() throws Exception
  {
    _bundleBuffer = _bundleNode.acquireTextBuffer();
    _javaBuffer = _javaNode.acquireTextBuffer();
    try
    {
      _javaBuffer.remove(_literalStart, _lookup.length());
      _javaBuffer.insert(_literalStart, _literalText.toCharArray());
      _bundleBuffer.remove(_entryStart, _entry.length());
      if (_properties != null)
        _properties.remove(_resName);
      return OK;
    }
    finally
    {
      _javaNode.releaseTextBuffer();
      _bundleNode.releaseTextBuffer();
    }
  }

  /** The bundle's name as the class loader finds it: its path below the project's content roots, dotted, without .properties. */
  private String baseName()
  {
    String path = ProjectContent.getInstance(getContext().getProject()).getAllContents().toRelativePath(_resUrl);
    if (path == null)
      path = URLFileSystem.getFileName(_resUrl);
    // For example, "com/x/FooBundle.properties" gives "com.x.FooBundle"; with no relative path the
    // bare file name gives "FooBundle".
    return path.substring(0, path.length() - ".properties".length()).replace('/', '.');
  }

  /** The text as a properties file writes it (backslashes, line breaks, leading blanks and non-ASCII escaped). */
  static String escape(String text)
  {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      if (c == '\\')
        sb.append("\\\\");
      else if (c == '\n')
        sb.append("\\n");
      else if (c == '\r')
        sb.append("\\r");
      else if (c == '\t')
        sb.append("\\t");
      else if (c == ' ' && i == 0)
        sb.append("\\ ");
      else if (c < 0x20 || c > 0x7e)
        sb.append(String.format("\\u%04x", (int) c));
      else
        sb.append(c);
    }
    return sb.toString();
  }
}
