/*
 * Resolves the symbol under the editor selection or caret to a parsed Java element, forwarding
 * editor, context, URL, provider, acquire and release to a JavaBrowseContext. isBrowseable is a
 * cheap lexical check that parses nothing. analyze does the full work: analyzeTarget picks the
 * text span and records it in the caller's FoundSymbol, a doc reference is tried when no span
 * exists, and a dotted name is tried as a class. Then analyzeSearch reparses and resolves the span
 * where it sits in the file, and a nonempty selection is retried as a caret at its end. Failures
 * in analyzeSearch leave a code in _errorCode, which analyze turns into an error dialog when
 * reportErrors is true.
 */
package oracle.jdevimpl.java.browse;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.ceditor.CodeEditor;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.LexerToken;
import oracle.javatools.parser.java.v2.CallerContext;
import oracle.javatools.parser.java.v2.JavaConstants;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.doc.SourceDocReference;
import oracle.javatools.parser.java.v2.model.expression.CompiledInvokeExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.scanner.JavaLexer;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdevimpl.java.Context2ParserHelper;
import oracle.jdevimpl.java.JavaArb;
import oracle.jdevimpl.java.util.ExpressionFinder;
import oracle.jdevimpl.java.util.FoundSymbol;

/**
 * Besides the browse context, the only state is _errorCode; JavaBrowseSupport2 builds a new helper
 * for each operation, so one browse's error code does not carry into the next.
 */
public final class JavaBrowseHelper 
  extends Context2ParserHelper 
  implements JavaConstants 
{
  
  public JavaBrowseHelper (
    final JavaBrowseContext browseContext)
  {
    super();
    _browseContext = browseContext;
  }

  public 
  JavaBrowseContext 
  getBrowseContext ()
  {
    return _browseContext;
  }

  /**
   * These overrides only forward to the browse context, so the helper sees whatever editor,
   * context, URL and provider the context was created with.
   */
  @Override
  public 
  CodeEditor 
  getCodeEditor ()
  {
      return _browseContext.getCodeEditor();
  }

  @Override
  public 
  Context 
  getContext ()
  {
    return _browseContext.getContext();
  }

  @Override
  public
  URL 
  getURL ()
  {
    return _browseContext.getURL();
  }

  @Override
  public 
  JavaManager 
  getProvider ()
  {
    return _browseContext.getJavaManager();
  }

  /**
   * JavaBrowseSupport2 calls isBrowseable, analyze and the getters only between acquire and
   * release, with release in a finally block.
   */
  @Override
  public 
  void 
  acquire ()
  {
    _browseContext.acquire();
  }

  @Override
  public 
  void 
  release ()
  {
    _browseContext.release();
  }
    
  // only a few lexer token kinds can start a browseable symbol.
  private
  static
  boolean
  isBrowseableToken (
    final int token)
  {
    return  token == 4 ||
            token == 136 ||
            token == 133;
  }
    
  /* ------------------------------------------------------------------
   * isBrowseable
   * ------------------------------------------------------------------
   *
   */
  protected 
  boolean
  isBrowseable ()
  {
    // Without a text buffer nothing can be lexed or read, so the answer is false.
    final TextBuffer textBuffer = _browseContext.getTextBuffer();
                                 
    if (textBuffer == null)
    {
      return false;
    }

    final int selStart = _browseContext.getSelectionStart();
    final int selEnd = _browseContext.getSelectionEnd();
        
    // A nonempty selection skips lexing entirely; only its first character is tested, so a
    // selection starting with a letter, underscore or '(' counts as browseable whatever follows.
    if (selStart != selEnd)
    {
      // if there is a selection, then it must begin with an identifier.
      final char ch = textBuffer.getChar(selStart);

      return  Character.isJavaIdentifierStart(ch) ||
              (ch == '(');
    }

    // lex around the target for a while. if not lexically coherent, 
    // forget about it!
    final int target = selStart;

    // start lexing a fixed distance before the target.
    int offset = target - kSearchBackwardsGuess;
        
    // Clamp to the buffer start: with the caret at offset 120 and the 500-character guess, lexing
    // would otherwise start at -380.
    if (offset < 0)
    {
      offset = 0;
    }

    final JavaLexer lexer = new JavaLexer();
    lexer.setTextBuffer(textBuffer);
    lexer.setPosition(offset);
        
    // One LexerToken is reused; each lex call overwrites its start and end offsets.
    final LexerToken lexerToken = lexer.createLexerToken();
        
    // Tokens are read forward until one spans the target, one starts past it, or token 0 ends the
    // text.
    while (true)
    {
      final int token = lexer.lex(lexerToken);
      final int start = lexerToken.getStartOffset();
      final int end = lexerToken.getEndOffset();

      // Both ends are inclusive, so for a token spanning 10..13 a caret at 10 or at 13 both match
      // it.
      if (start <= target && target <= end)
      {
        // browsing around the token, but within its extent, is good enough.
        if (isBrowseableToken(token))
        {
          return true;
        }
        
        // but what about browsing on the cusp before/after the token?
        final int nextToken = lexer.lex(lexerToken);
                    
        // if the token didn't meet the position criteria, this is not
        // lexically coherent, so just bail.
        if (lexerToken.getStartOffset() != target)
        {
          return false;
        }
                    
        // When the spanning token is not browseable, only a token starting exactly at the target
        // can still decide: a token spanning 5..8 with the caret at 8 hands the decision to a next
        // token that starts at 8.
        return isBrowseableToken(nextToken);
      }
          
      // A token starting after the target means the target fell in a gap that no returned token
      // covered.
      if (target < start)
      {
        return false;
      }

      // just give up if at the end.
      if (token == 0)
      {
        return false;
      }
    }
  }    
    
  /* ------------------------------------------------------------------
   * analyzeTarget
   * ------------------------------------------------------------------
   *
   */    
  private
  String
  analyzeTarget (
    final FoundSymbol outSymbol)
  {
    // Returning null here leaves outSymbol as the caller created it.
    final TextBuffer textBuffer = _browseContext.getTextBuffer();
                                 
    if (textBuffer == null)
    {
      return null;
    }

    final int start = _browseContext.getSelectionStart();
    final int end = _browseContext.getSelectionEnd();
        
    // Negative or inverted offsets also yield null without touching outSymbol.
    if ((start < 0) || (end < 0) || (end < start))
    {
      return null;
    }

    final int selStart;
    final int selEnd;
        
    if (start != end)
    {
      selStart = start;
      selEnd = end;
    }
    else
    {
      // empty selection:- try expression finding.
      final ExpressionFinder finder = 
        new ExpressionFinder(textBuffer, _browseContext.getBraceProvider());

      // With an empty selection start equals end, so the caret offset is passed; the finder
      // returns the span of the expression around it, or null.
      final FoundSymbol symbol = finder.determinePrimaryStart(end);
            
      if (symbol == null)
      {
        // Offsets of -1 tell performBrowseSymbolImpl and the other callers not to highlight
        // anything.
        outSymbol.string = null;
        outSymbol.startOffset = -1;
        outSymbol.endOffset = -1;
              
        return null;
      }
            
      selStart = symbol.startOffset;
      selEnd = symbol.endOffset;
    }
        
    // The end offset is exclusive: a span 10..13 reads three characters, those at 10, 11 and 12.
    final int length = selEnd - selStart;
    final String target = textBuffer.getString(selStart, length);
        
    outSymbol.startOffset = selStart;
    outSymbol.endOffset = selEnd;
    outSymbol.string = target;
        
    return target;
  }
    
  /**
   * Number of characters before the caret at which isBrowseable starts lexing.
   */
  private static final int kSearchBackwardsGuess = 500;

  // error codes for analyzeSearch()
  private static final int ERROR_UNKNOWN = 0;
  /**
   * analyzeSearch stores one of these in _errorCode; analyze maps ERROR_DECL and ERROR_PARSE to
   * their own message keys, and any other value to the generic message that names the target.
   */
  private static final int ERROR_DECL = 1;
  private static final int ERROR_PARSE = 2;
  private static final int ERROR_RESOLVE = 3;

  /* ------------------------------------------------------------------
   * analyzeSearch
   * ------------------------------------------------------------------
   *
   */    
  private JavaHasType analyzeSearch(FoundSymbol foundSymbol,
                                    boolean allowDecl)
  { 
    try
    {
      final int startOffset = foundSymbol.startOffset;
      final SourceFile sourceFile = _browseContext.getSourceFile();
            
      // The element at the span start serves both as the start for the declaration check and as
      // the context the reparsed expression is resolved in.
      SourceElement sourceElement = sourceFile.getElementAt(startOffset);
      SourceMethod m = determineDeclaration(sourceElement);
            
      // When the element lies in a method declaration, as determineDeclaration judges it, the
      // method itself is the answer if declarations are allowed; otherwise ERROR_DECL is recorded
      // and null returned.
      if (m != null)
      {
        if (allowDecl)
        {
          return m;
        }
        else
        {
          _errorCode = ERROR_DECL;
          return null;
        }
      }
      
      final int endOffset = foundSymbol.endOffset;
      
      final TextBuffer textBuffer = sourceFile.getTextBuffer();
      if (textBuffer == null)
      {
        return null;
      }
      
      // The span text is reparsed on its own as an expression, for example 'list.size()', using
      // the file's own SourceFactory.
      final String text = textBuffer.getString(startOffset, 
                                               endOffset - startOffset);
      
      final SourceFactory sf = sourceFile.getFactory();
      final SourceExpression expression = sf.createExpression(text);

      if (expression == null)
      {
        _errorCode = ERROR_PARSE;
        return null;
      }

      final SourceElement searchContext = sourceElement;
      
      // Binding the expression to a CallerContext built from the element at the span start lets
      // its names resolve as they would at that point in the file.
      final CallerContext callContext = 
        CallerContext.createContext(searchContext, true);

      expression.setContext(callContext);
      
      JavaHasType result = expression.getResolvedObject();
      
      if (result == null)
      {
        _errorCode = ERROR_RESOLVE;
        return null;
      }
      
      // For an invocation, prefer the resolved method over the resolved object.
      if (expression instanceof CompiledInvokeExpression)
      {
        CompiledInvokeExpression ci = (CompiledInvokeExpression)expression;
        JavaMethod method = ci.getResolvedMethod();

        if (method != null)
        {
          return method;
        }
      }
      
      return result;
    }
    catch (Exception e)
    {
      // Ignore; lookup failed.
      _errorCode = ERROR_UNKNOWN;
      // Any exception from lookup, parsing or resolution becomes ERROR_UNKNOWN, which analyze
      // reports with the generic message formatted with the target text.
      return null;
    }
  }
    
  /* ------------------------------------------------------------------
   * analyzeDoc
   * ------------------------------------------------------------------
   * Analyze using documentation references.
   *      
   */
  private JavaHasType analyzeDoc(FoundSymbol outSymbol)
  { 
    TextBuffer textBuffer = _browseContext.getTextBuffer();
    if (textBuffer == null)
      return null;
  
    int startOffset = _browseContext.getSelectionStart();
    int endOffset   = _browseContext.getSelectionEnd();
    
    // Only an empty selection is looked at; a nonempty one returns null at once, and outSymbol is
    // not filled in either way.
    if (startOffset != endOffset)
      return null;
        
    SourceFile sourceFile = _browseContext.getSourceFile();
    SourceElement sym = sourceFile.getElementAt(startOffset);
  
    // walk up to the enclosing doc reference, if any.
    while (sym!=null)
    {
      // Climbing parents from the element at the caret finds the nearest enclosing element of kind
      // 66, which is cast to SourceDocReference; reaching a null parent gives null.
      switch (sym.getSymbolKind())
      {
        case 66:
          SourceDocReference ref = (SourceDocReference) sym;
          return ref.getResolvedObject();
        default: sym = sym.getParent();
      }
    }
    return null;
  }  
 
  /* ------------------------------------------------------------------
   * analyze
   * ------------------------------------------------------------------
   *
   */    
  protected 
  JavaHasType
  analyze (
    final FoundSymbol           outSymbol,
    final boolean               allowDecl, 
    final boolean               reportErrors)
  {
    // Attempts run in this order: find the span, a doc reference if there is none, a class lookup
    // for dotted names, expression resolution, and a retry with the caret at the selection end.
    final String target = analyzeTarget(outSymbol);
        
    if (target == null)
    { 
      // The doc-reference lookup runs only when analyzeTarget produced no span.
      JavaHasType resolved = analyzeDoc(outSymbol);
      if (resolved != null) return resolved;
      
      // first attempt at analysis failed.
      if (reportErrors)
      {
        reportError(17);
      }

      return null;
    }

    // a dotted name without other delimiters may be a qualified class name,
    // so try a direct class lookup first.
    if ((target.indexOf('.') != -1) &&
        (target.indexOf('[') == -1) &&
        (target.indexOf('(') == -1) &&
        (target.indexOf('{') == -1))
    {
      // A name such as java.util.List passes these checks and is looked up as a class via the
      // JavaManager; a miss falls through to expression resolution, while a.b(c) skips the lookup
      // because of its '('.
      final long startTime = System.currentTimeMillis();

      final JavaManager provider = _browseContext.getJavaManager();
      final JavaClass cus = provider.getClass(target);
      
      final long endTime = System.currentTimeMillis();
      final long delta = endTime - startTime;
            
      if (cus != null)
      {
        return cus;
      }
    }
          
    final long startTime = System.currentTimeMillis();
    // allowDecl is passed through: browse-symbol and hierarchy calls pass false and fail on
    // declarations, while help and symbol lookups pass true and get the method.
    final JavaHasType item = analyzeSearch(outSymbol, allowDecl);
    final long endTime = System.currentTimeMillis();
    final long delta = endTime - startTime;

    if (item != null)
    {
      return item;
    }
        
    final int startOffset = _browseContext.getSelectionStart();
    final int endOffset = _browseContext.getSelectionEnd();
        
    // with a nonempty selection, just try again with an empty selection.
    if (startOffset != endOffset)
    {
      // This changes the shared browse context's selection and recurses; the second call has an
      // empty selection, so it cannot recurse again. Selecting 10..17 retries with the caret at
      // 17, where ExpressionFinder picks the span anew.
      _browseContext.setSelection(endOffset, endOffset);
      return analyze (outSymbol, allowDecl, reportErrors);
    }
        
    // by now, we have already tried everything.

    if (reportErrors)
    {
      // The message depends on the code left by the failed analyzeSearch; ERROR_RESOLVE and
      // ERROR_UNKNOWN both reach the default branch.
      switch (_errorCode)
      {
      case ERROR_DECL:
        reportError(21);
        break;
      case ERROR_PARSE:
        reportError(22);
        break;
      case ERROR_RESOLVE:
        // For now just fall through
      default:
        String srcError = null;
        if (srcError == null)
        {
          final String errorString = JavaArb.format(18, target);
          reportError(errorString);
        }
        else
        {
          String errorString = 
            JavaArb.format(19, target, srcError);
          reportError(errorString);
        }
      }
    }
    return null;
  }    
    
  /* ------------------------------------------------------------------
   * determineDeclaration
   * ------------------------------------------------------------------
   *
   */    
  protected static SourceMethod determineDeclaration (final SourceElement srcElem)
    {        
        // Walks up from the element while its kind is 12, 20 or 24; the first element of kind 6 or
        // 19 is returned as a SourceMethod, and any other kind, or running out of parents, gives
        // null. The caret thus counts as on a declaration only when every element between it and
        // the method has one of those three kinds.
        SourceElement cursor = srcElem;
        
        while (cursor != null)
        {
            final int cursorKey = cursor.getSymbolKind();
            
            switch (cursorKey)
            {
            case 6:
            case 19:
                return (SourceMethod) cursor;

            case 12:
            case 20:
            case 24:
                // keep walking up through these enclosing kinds.
                cursor = cursor.getParent();
                break;

            default:
                return null;
            }
        }
        
        return null;
    }
    
  /**
   * Looks the key up in JavaArb and shows the resulting text in BrowseSymbolDialog.
   */
  static void reportError(final int errKey)
    {
      final String errString = JavaArb.getString(errKey);
      reportError(errString);
    }
    
  private static void reportError (final String errString)
    {
        BrowseSymbolDialog.showErrorDialog(errString);
    }

  private final JavaBrowseContext _browseContext;
  
  /**
   * Written only on analyzeSearch's failure paths; analyze reads it after a failed search to
   * choose the message.
   */
  private int _errorCode;
}
