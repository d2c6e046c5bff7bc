/*
 * Finds usages of a single class named by its fully qualified name, given either as a string or
 * taken from a JavaClass. The short name from getClassName is the search keyword, and the full
 * name goes to BaseUsageQuery for each source file.
 */
package oracle.jdeveloper.usage;

import java.net.URL;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.usage.event.ClassUsageListener;
import oracle.jdevimpl.java.usage.BaseUsageQuery;

final class ClassQueryTaskImpl extends BaseQueryTaskImpl
{
  private String _fqClassName;

  private JavaClass _javaClass;

  protected String _className;

  ClassQueryTaskImpl(UsageManager manager, String fqClassName, ClassUsageListener usageListener,
                     URL[] idxURLs)
  {
    super(manager, usageListener, idxURLs);
    _fqClassName = fqClassName;
  }

  ClassQueryTaskImpl(UsageManager manager, JavaClass javaClass, ClassUsageListener usageListener,
                     URL[] idxURLs)
  {
    super(manager, usageListener, idxURLs);

    _javaClass = javaClass;
    _fqClassName = javaClass.getRawName();
  }

  @Override
  protected boolean isStartingDataValid()
  {
    // An empty name rejects the query before any search; a null name would throw here instead.
    return (_fqClassName.length() > 0);
  }

  // BaseQueryTaskImpl

  @Override
  protected String getSearchKeyword()
  {
    // Derived on the first call only; later calls reuse the cached short name.
    if (_className == null)
      _className = getClassName(_fqClassName);

    return _className;
  }

  @Override
  protected void performUsages(SourceFile sourceFile, int[] startOffsets, int[] endOffsets)
  {
    // The full name, not the short keyword, is passed to findClassUsages along with the candidate
    // offsets.
    BaseUsageQuery.findClassUsages(sourceFile, _listener, startOffsets, endOffsets, _fqClassName);
  }
}
