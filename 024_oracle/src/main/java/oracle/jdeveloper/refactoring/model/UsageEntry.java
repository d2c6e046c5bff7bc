package oracle.jdeveloper.refactoring.model;

import java.net.URL;

import oracle.ide.model.Project;

/**
 * A usage found as a stretch of a file's text (a name in a comment, say): its place does not
 * follow later edits. The last argument tells where the text was found (2: in a comment).
 */
public class UsageEntry
  extends BaseUsageEntry
{
  private final URL _url;
  private final int _offset;
  private final int _length;
  private final int _context;

  public UsageEntry(Project project, URL url, int offset, int length, int usageType, int context)
  {
    super(project, usageType);
    _url = url;
    _offset = offset;
    _length = length;
    _context = context;
  }

  /** A usage that is an element of a Java source model: its place in its file when found. */
  public UsageEntry(Project project, oracle.javatools.parser.java.v2.model.SourceElement element, int usageType, int context)
  {
    this(project, element.getOwningSourceFile().getURL(), element.getStartOffset(),
         element.getEndOffset() - element.getStartOffset(), usageType, context);
  }

  private Object _userObject;

  /** What the refactoring that found the usage keeps with it (the element to change). */
  public Object getUserObject()
  {
    return _userObject;
  }

  public void setUserObject(Object userObject)
  {
    _userObject = userObject;
  }

  /** A usage found in the text of a file (usageType 0); null when the stretch lies outside the file. */
  public static UsageEntry createEntry(Project project, URL url, int offset, int length, int context)
  {
    if (offset < 0 || length < 0)
      return null;
    return new UsageEntry(project, url, offset, length, 0, context);
  }

  public URL getURL()
  {
    return _url;
  }

  public int getOffset()
  {
    return _offset;
  }

  public int getLength()
  {
    return _length;
  }

  public int getContext()
  {
    return _context;
  }

  public boolean isValid()
  {
    return true;
  }

  public void release()
  {
  }

  // the node of the file the usage is in, or null
  public oracle.ide.model.TextNode getTextNode()
  {
    try
    {
      oracle.ide.model.Node node = oracle.ide.model.NodeFactory.findOrCreate(getURL());
      return node instanceof oracle.ide.model.TextNode ? (oracle.ide.model.TextNode) node : null;
    }
    catch (Exception e)
    {
      return null;
    }
  }
}
