/*
 * Finds usages of one field, identified by its owning class's fully qualified name and the field's
 * name. Built from strings or from a JavaField. The bare field name is the search keyword, and
 * BaseUsageQuery.findFieldUsages receives the class name and field name for each source file.
 */
package oracle.jdeveloper.usage;

import java.net.URL;

import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.usage.event.FieldUsageListener;
import oracle.jdevimpl.java.usage.BaseUsageQuery;

final class FieldQueryTaskImpl extends BaseQueryTaskImpl
{
  private String _fqClassName;

  private String _fqFieldType;

  private String _fieldName;

  private JavaField _javaField;

  FieldQueryTaskImpl(UsageManager manager, String fqClassName, String fieldName,
                     FieldUsageListener usageListener, URL[] idxURLs)
  {
    // The field type passed on is null. It overwrites the empty default that initDefaults sets, so
    // a task built this way keeps a null type rather than "".
    this(manager, fqClassName, null, fieldName, usageListener, idxURLs);
  }

  FieldQueryTaskImpl(UsageManager manager, String fqClassName, String fqFieldType,
                     String fieldName, FieldUsageListener usageListener, URL[] idxURLs)
  {
    super(manager, usageListener, idxURLs);
    initDefaults();

    _fqClassName = fqClassName;
    _fqFieldType = fqFieldType;
    _fieldName = fieldName;
  }

  FieldQueryTaskImpl(UsageManager manager, JavaField javaField, FieldUsageListener usageListener,
                     URL[] idxURLs)
  {
    super(manager, usageListener, idxURLs);
    // Runs before the fields are read from javaField, so _fqFieldType stays "" whenever the
    // resolved type below is null.
    initDefaults();

    _javaField = javaField;

    _fqClassName = javaField.getOwningClass().getRawName();

    JavaType t = javaField.getResolvedType();

    // An unresolved type leaves the "" default in place rather than null.
    if (t != null)
      _fqFieldType = t.getRawName();

    _fieldName = javaField.getName();
  }

  void initDefaults()
  {
    _fqFieldType = "";
  }

  @Override
  protected boolean isStartingDataValid()
  {
    // Both the field name and the owning class must be non-empty; the field type is not checked,
    // so "" or null still passes.
    return (_fieldName.length() > 0 && _fqClassName.length() > 0);
  }

  // BaseQueryTaskImpl

  @Override
  protected String getSearchKeyword()
  {
    return _fieldName;
  }

  @Override
  protected void performUsages(SourceFile sourceFile, int[] startOffsets, int[] endOffsets)
  {
    // The field type is not passed; matching uses only the owning class and field name.
    BaseUsageQuery.findFieldUsages(sourceFile, _listener, startOffsets, endOffsets, _fqClassName,
                                   _fieldName);
  }
}
