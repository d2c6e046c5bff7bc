package oracle.jdevimpl.java;

import oracle.ide.Context;
import oracle.jdeveloper.java.JavaManager;

/**
 * Finds the Java model a context (its project) works with.
 */
public final class Context2ParserHelper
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
    return _context.getProject() == null ? null : JavaManager.getJavaManager(_context.getProject());
  }
}
