package oracle.jdeveloper.usage;

import java.net.URL;
import java.util.Arrays;

import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.parser.LexerToken;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.scanner.JavaLexer;
import oracle.jdeveloper.usage.event.ConstructorUsageListener;
import oracle.jdevimpl.java.usage.BaseUsageQuery;

final class ConstructorQueryTaskImpl extends BaseQueryTaskImpl
{
  private String _fqClassName;

  private String[] _fqParameterTypes;

  protected String _className;

  ConstructorQueryTaskImpl(UsageManager manager, String fqClassName, String[] fqParameterTypes,
                           ConstructorUsageListener usageListener, URL[] idxURLs)
  {
    super(manager, usageListener, idxURLs);

    _fqClassName = fqClassName;
    _fqParameterTypes = fqParameterTypes;
  }

  @Override
  protected boolean isStartingDataValid()
  {
    // A null parameter-type array rejects the query. An empty array passes the loop below.
    if (_fqClassName.length() == 0 || _fqParameterTypes == null)
      return false;

    // Any null or empty parameter type rejects the whole query.
    for (int i = 0, ln = _fqParameterTypes.length; i < ln; ++i)
      if (_fqParameterTypes[i] == null || _fqParameterTypes[i].length() == 0)
        return false;

    return true;
  }

  // BaseQueryTaskImpl

  @Override
  protected String getSearchKeyword()
  {
    if (_className == null)
      _className = getClassName(_fqClassName);

    return _className;
  }

  @Override
  protected int[][] getKeywordLocations(ReadTextBuffer textBuffer)
  {
    JavaLexer lexer = new JavaLexer();

    lexer.setTextBuffer(textBuffer);
    // This pass scans the whole buffer from offset 0, independent of the index.
    lexer.setPosition(0);
    lexer.setRecognizeSQLJ(true);
    lexer.setSkipComments(true);

    LexerToken token = lexer.createLexerToken();

    // Lex out the first token
    lexer.lex(token);

    // Variables
    int st = 0;
    int end = 0;
    int tok = token.getToken();
    // Capacity starts at 10. addIntToArray may return a new array, so its result must always be
    // reassigned.
    int[] startOffsets = new int[10];
    int[] endOffsets = new int[10];
    int count = 0;

    // Lex through the whole document; token 0 marks its end
    while (tok != 0)
    {
      // Offsets must be read before the next lex call, which overwrites the shared token.
      st    = token.getStartOffset();
      end   = token.getEndOffset();

      // Advance to the following token
      int next = lexer.lex(token);

      // Record keyword tokens 133 and 136 when token 55 directly follows them
      switch (tok)
      {
        // The recorded offsets are those of the 133 or 136 token itself, not of the 55 token after
        // it.
        case 133:
        case 136:
          if (next == 55)
          {
            startOffsets = addIntToArray(startOffsets, count, st);
            endOffsets = addIntToArray(endOffsets, count, end);
            count++;
          }
          break;
      }

      tok = token.getToken();
    }

    // Now add all the locations in the super's index, superData[0] - start offsets,
    // superData[1] - end offsets
    int[][] superData = super.getKeywordLocations(textBuffer);
    int[] superStartOffsets = superData[0];
    int[] superEndOffsets = superData[1];

    // Find all start offsets that indicate a constructor and add them to the offset arrays
    for (int i = 0, ln = superStartOffsets.length; i < ln; ++i)
    {
      // Index hits are kept only when the token right after the name is 55. The end offset comes
      // from the index, not the lexer.
      st = superStartOffsets[i];

      // Lex to the position of the offset
      lexer.setPosition(st);

      // Lex the name itself, then check the token following it
      lexer.lex(token);
      tok = lexer.lex(token);

      if (tok == 55)
      {
        end = superEndOffsets[i];
        startOffsets = addIntToArray(startOffsets, count, st);
        endOffsets = addIntToArray(endOffsets, count, end);
        count++;
      }
    }

    // The arrays are trimmed to the number of recorded entries; with no hits both are empty.
    startOffsets = trimArrayToSize(startOffsets, count);
    endOffsets = trimArrayToSize(endOffsets, count);

    // Now sort the arrays
    Arrays.sort(startOffsets);
    // Starts and ends are sorted separately, each in ascending order.
    Arrays.sort(endOffsets);

    // Entries 2 and 3 of the super result are passed through unchanged.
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
    BaseUsageQuery.findConstructorUsages(sourceFile, _listener, startOffsets, endOffsets, _fqClassName,
                                         _fqParameterTypes);
  }
}
