/*
 * Represents a Java or SQLJ source file node. It reads its package by lexing the first tokens of
 * the text buffer. It also parses the buffer into a RootSymbol, which it keeps in soft references:
 * one for a full-depth parse and one for a member-level parse. A listener, registered on the
 * buffer during parsing, clears those cached roots on any insert or remove. Closing the node or
 * expiring its data also clears them, so the next parse1 call reparses. All nodes share one static
 * options object, and parsing synchronizes on it.
 */
package oracle.jdeveloper.model;

import java.io.IOException;
import java.lang.ref.SoftReference;

import oracle.ide.model.ElementAttributes;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.ide.resource.ModelArb;
import oracle.ide.util.FastStringBuffer;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferListener;
import oracle.javatools.parser.LexerToken;
import oracle.javatools.parser.java.v1.JavaParser;
import oracle.javatools.parser.java.v1.symbol.RootSymbol;
import oracle.javatools.parser.java.v2.scanner.JavaLexer;

/**
 * JDeveloper Model implementation of arbitrary Java source files.
 */
public final class JavaSourceNode
  extends JavaNode
  implements PackagedSource
{
  public static final String EXT = ".java";
  public static final String SQLJ_EXT = ".sqlj";

  public final static String defaultName =
      ModelArb.getString(7);

  /**
   * Marks the node buildable and creates the listener that later invalidates cached parse results.
   */
  public JavaSourceNode()
  {
    initListener();
    getAttributes().set(ElementAttributes.BUILDABLE);
  }

  void initListener()
  {
    _listener = new ParserListener();
  }

  @Override
  protected void closeImpl() throws IOException
  {
    super.closeImpl();
    _clearRoot();
  }

  /**
   * Cached parse trees are dropped before the superclass handles expiry, so no root built from
   * stale data survives.
   */
  @Override
  protected void dataExpired()
  {
    _clearRoot();
    super.dataExpired();
  }

  public boolean isSqlj()
  {
    return URLFileSystem.hasSuffix(getURL(), SQLJ_EXT);
  }

  /**
   * Lexes with comments skipped. Only when the first token is the package keyword does it collect
   * identifiers, joined by dots, until any other token ends the loop. Otherwise, or with no text
   * buffer, it returns the empty string. Example: "package a.b;" gives identifier a, dot,
   * identifier b, then the semicolon ends the loop with "a.b".
   */
  public String getPackage()
  {
    String pkg = "";//NOI18N
    TextBuffer txtBuf = acquireTextBuffer();
    if (txtBuf != null)
    {
      txtBuf.readLock();
      try
      {
        JavaLexer lexer = new JavaLexer();
        lexer.setTextBuffer(txtBuf);
        lexer.setPosition(0);
        lexer.setSkipComments(true);
        LexerToken lexTkn = lexer.createLexerToken();
        int tkn = lexer.lex(lexTkn);
        // 125: "package" keyword
        if (tkn == 125)
        {
          FastStringBuffer buf = new FastStringBuffer();
          boolean foundDot = false;
          loop:
          while (true)
          {
            switch (lexer.lex(lexTkn))
            {
            case 4: // identifier
              // A dot is only recorded and written before the next identifier, so a dot with no
              // identifier after it adds nothing.
              if (foundDot)
              {
                buf.append('.');
                foundDot = false;
              }
              int start = lexTkn.getStartOffset();
              int len = lexTkn.getEndOffset() - start;
              buf.append(txtBuf.getChars(start, len));
              break;
            case 43: // dot
              foundDot = true;
              break;
            default:
              pkg = buf.toString();
              break loop;
            }
          }
        }
      }
      finally
      {
        // Runs even if lexing throws, pairing the acquire and readLock above.
        txtBuf.readUnlock();
        releaseTextBuffer();
      }
    }
    return pkg;
  }

  /**
   * Provided to make the PackagedSource interface work. The
   * JavaSourceNode's package is defined from within the source itself,
   * so the project is ignored and #getPackage() is used.
   *
   * @see PackagedSource
   */
  public String getPackage(Project project)
  {
    return getPackage();
  }

  public String getSourceFile()
  {
    return URLFileSystem.getFileName(getURL());
  }

  /**
   * Returns a cached root when one fits: a full request accepts only the full-depth cache, while a
   * member request accepts either. On a miss it parses under the buffer read lock and caches the
   * result. That result is null if there is no buffer or parsing throws.
   */
  public RootSymbol parse1(boolean fullDepth)
  {
    RootSymbol root = null;
    root = _getRoot1(fullDepth);
    if (root == null)
    {
      TextBuffer buf = acquireTextBuffer();
      if (buf != null)
      {
        // The listener is added before parsing so that later edits invalidate the result cached
        // here.
        buf.addTextBufferListener(_listener);
        buf.readLock();

        try
        {
          // PARSER_OPTIONS1 is shared by every node, so parseDepth must be set and used under its
          // lock. Full requests use depth 3 and others use 2.
          synchronized (PARSER_OPTIONS1)
          {
            PARSER_OPTIONS1.parseDepth = fullDepth ?
                3 : 2;
            root = (RootSymbol) (Object) JavaParser.parse(buf, PARSER_OPTIONS1);
          }
        }
        catch (Exception ex)
        {
        }
        finally
        {
          buf.readUnlock();
          releaseTextBuffer();
        }
      }
      _setRoot1(root, fullDepth);
    }
    return root;
  }

  public RootSymbol parse1()
  {
    return parse1(true);
  }

  // ======= Utility =======

  private void _clearRoot()
  {
    // Clears and drops all four soft references and removes the parser listener, forcing the next
    // parse1 to reparse.
    if (_rootMemberRef != null)
    {
      _rootMemberRef.clear();
    }
    _rootMemberRef = null;

    if (_rootFullRef != null)
    {
      _rootFullRef.clear();
    }
    _rootFullRef = null;

    if (_root1MemberRef != null)
    {
      _root1MemberRef.clear();
    }
    _root1MemberRef = null;

    if (_root1FullRef != null)
    {
      _root1FullRef.clear();
    }
    _root1FullRef = null;

    removeTextBufferListener(_listener);
  }

  /**
   * The full-depth root is checked first because it satisfies both kinds of request.
   */
  private RootSymbol _getRoot1(boolean full)
  {
    RootSymbol root = null;
    if (_root1FullRef != null)
    {
      root = (RootSymbol) _root1FullRef.get();
    }
    if (root == null && !full && _root1MemberRef != null)
    {
      root = (RootSymbol) _root1MemberRef.get();
    }
    return root;
  }

  private void _setRoot1(RootSymbol root, boolean full)
  {
    if (_root1MemberRef != null)
    {
      _root1MemberRef.clear();
    }
    if (full)
    {
      if (_root1FullRef != null)
      {
        _root1FullRef.clear();
      }
      _root1FullRef = new SoftReference<RootSymbol>(root);
      _root1MemberRef = _rootFullRef;
    }
    else
    {
      _root1MemberRef = new SoftReference<RootSymbol>(root);
    }
  }

  // ======= Inner Classes =======

  private class ParserListener
      implements TextBufferListener
  {
    /**
     * Any inserted or removed text makes the cached roots stale, so both updates clear them;
     * attribute changes leave them in place.
     */
    public void insertUpdate(TextBuffer buffer, int offset,
                             int count, char[] insertedData)
    {
      _clearRoot();
    }

    public void removeUpdate(TextBuffer buffer, int offset,
                             int count, char[] removedData)
    {
      _clearRoot();
    }

    public void attributeUpdate(TextBuffer buffer, int attribute)
    {
    }
  }

  // ======= Fields =======

  private SoftReference _rootMemberRef;
  private SoftReference _rootFullRef;
  private SoftReference _root1MemberRef;
  private SoftReference _root1FullRef;

  private static final JavaParser.ParsingOptions
      PARSER_OPTIONS1 = new JavaParser.ParsingOptions();

  /**
   * Sets defaults for the shared options; parseDepth is overwritten on every parse1 call.
   */
  static
  {
    PARSER_OPTIONS1.startOffset = 0;
    PARSER_OPTIONS1.inputType = 1;
    PARSER_OPTIONS1.parseDepth = 3;
    PARSER_OPTIONS1.reportErrors = true;
  }

  private TextBufferListener _listener;
}
