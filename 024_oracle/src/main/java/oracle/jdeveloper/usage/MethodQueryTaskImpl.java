/*
 * Finds calls to one method, identified by its owning class, its name and its fully qualified
 * parameter types, given as strings or taken from a JavaMethod. The method name is the search
 * keyword. getKeywordLocations narrows the keyword hits from the base class to those followed by
 * token code 55. performUsages then hands those offsets to BaseUsageQuery.findMethodUsages for
 * each source file.
 */
package oracle.jdeveloper.usage;

import java.net.URL;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.parser.LexerToken;
import oracle.javatools.parser.java.v2.model.JavaLocalVariable;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.scanner.JavaLexer;
import oracle.jdeveloper.usage.event.MethodUsageListener;
import oracle.jdevimpl.java.usage.BaseUsageQuery;

final class MethodQueryTaskImpl extends BaseQueryTaskImpl
{
  private String _fqClassName;

  private String[] _fqParameterTypes;

  private String _methodName;

  private JavaMethod _javaMethod;

  MethodQueryTaskImpl(UsageManager manager, String fqClassName, String methodName,
                      String[] fqParameterTypes, MethodUsageListener usageListener, URL[] idxURLs)
  {
    super(manager, usageListener, idxURLs);

    _fqClassName = fqClassName;
    _methodName = methodName;
    _fqParameterTypes = fqParameterTypes;
  }

  MethodQueryTaskImpl(UsageManager manager, JavaMethod javaMethod, MethodUsageListener usageListener,
                      URL[] idxURLs)
  {
    super(manager, usageListener, idxURLs);

    _javaMethod = javaMethod;

    _fqClassName = javaMethod.getOwningClass().getRawName();

    _methodName = javaMethod.getName();

    // Parameter types are read in declaration order, one array slot per parameter, so a
    // no-argument method gives an empty array.
    Collection paramCollection = javaMethod.getParameters();

    int count = paramCollection.size();

    _fqParameterTypes = new String[count];

    Iterator params = paramCollection.iterator();

    int i = 0;
    while (params.hasNext())
    {
      JavaLocalVariable lv = (JavaLocalVariable)params.next();

      JavaType t = lv.getResolvedType();

      String ft = "";
      if (t != null)
        ft = t.getRawName();

      // An unresolved parameter type is stored as "", which makes isStartingDataValid reject the
      // query. For example, (String, Foo) with Foo unresolved gives {"java.lang.String", ""} and
      // the search does not run.
      _fqParameterTypes[i++] = ft;
    }
  }

  @Override
  protected boolean isStartingDataValid()
  {
    if (_fqClassName.length() < 0 || _methodName.length() < 0 || _fqParameterTypes == null)
      return false;

    // Each parameter type must be non-null and non-empty, while a zero-length array is accepted.
    for (int i = 0, ln = _fqParameterTypes.length; i < ln; ++i)
      if (_fqParameterTypes[i] == null || _fqParameterTypes[i].length() == 0)
        return false;

    return true;
  }

  // BaseQueryTaskImpl

  @Override
  protected String getSearchKeyword()
  {
    return _methodName;
  }

  @Override
  protected int[][] getKeywordLocations(ReadTextBuffer textBuffer)
  {
    JavaLexer lexer = new JavaLexer();

    lexer.setTextBuffer(textBuffer);
    lexer.setRecognizeSQLJ(true);
    // Comments are skipped, so the token after a name is the next real token even when a comment
    // sits between them.
    lexer.setSkipComments(true);

    LexerToken token = lexer.createLexerToken();

    // Variables
    int st = 0;
    int end = 0;
    int[] startOffsets = new int[10];
    int[] endOffsets = new int[10];
    int count = 0;

    // Now add all the locations in the super's index, superData[0] - start offsets,
    // superData[1] - end offsets
    int[][] superData = super.getKeywordLocations(textBuffer);
    // superData[0] and superData[1] hold the base class's start and end offsets for the keyword,
    // paired by index.
    int[] superStartOffsets = superData[0];
    int[] superEndOffsets = superData[1];

    // Find all start offsets that indicate a method and add them to the offset arrays
    for (int i = 0, ln = superStartOffsets.length; i < ln; ++i)
    {
      st = superStartOffsets[i];

      // Lex to the position of the offset and store the
      // next token
      lexer.setPosition(st);
      // The first lex consumes the name at the offset, and the second returns the code of the
      // token that follows it.
      lexer.lex(token);
      int tok = lexer.lex(token);

      // Only hits followed by token code 55 are kept; the rest are dropped.
      if (tok == 55)
      {
        end = superEndOffsets[i];
        // The helper's result is reassigned because the array it returns may be a different one
        // from the 10-slot array passed in.
        startOffsets = addIntToArray(startOffsets, count, st);
        endOffsets = addIntToArray(endOffsets, count, end);
        count++;
      }
    }

    // Trimming to count drops the unused trailing slots, so a file with no kept hits yields two
    // empty arrays.
    startOffsets = trimArrayToSize(startOffsets, count);
    endOffsets = trimArrayToSize(endOffsets, count);

    // Now sort the arrays
    Arrays.sort(startOffsets);
    // Each array is sorted separately, so a start and an end stay paired only while the kept
    // ranges do not overlap.
    Arrays.sort(endOffsets);

    // Entries 2 and 3 of the base result are passed through unchanged.
    return new int[][] {
                         startOffsets,
                         endOffsets,
                         superData[2],
                         superData[3]
                       };
  }

  @Override
  protected void performUsages(SourceFile sourceFile, int[] startOffsets, int[] endOffsets)
  {
    // The parameter types let findMethodUsages tell overloads that share the same name apart.
    BaseUsageQuery.findMethodUsages(sourceFile, _listener, startOffsets, endOffsets, _fqClassName,
                                    _methodName, _fqParameterTypes);
  }
}
