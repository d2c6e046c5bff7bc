// Stand-in for the IDE's Java model of a source file: its text (a text buffer), package and import declarations found by the Java lexer, and the names the code uses.
package oracle.javatools.parser.java.v2.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.LexerToken;
import oracle.javatools.parser.java.v2.scanner.JavaLexer;
import oracle.javatools.parser.java.v2.write.SourceTransaction;

public class SourceFile
{
  private final TextBuffer buffer;
  private String packageName = "";
  private List<SourceImport> imports = new ArrayList<SourceImport>();
  private final Set<String> usedNames = new HashSet<String>();
  private int importsEnd;

  public SourceFile(TextBuffer buffer)
  {
    this.buffer = buffer;
    compile();
  }

  public TextBuffer getTextBuffer()
  {
    return buffer;
  }

  public String getText()
  {
    return buffer.getString(0, buffer.getLength());
  }

  /** Replaces the whole text. */
  public void setText(String text)
  {
    buffer.remove(0, buffer.getLength());
    buffer.insert(0, text.toCharArray());
  }

  /** Reads the package, the imports and the identifiers the rest of the code uses. */
  public void compile()
  {
    JavaLexer lexer = new JavaLexer();
    lexer.setTextBuffer(buffer);
    lexer.setPosition(0);
    lexer.setSkipComments(true);
    LexerToken t = lexer.createLexerToken();
    List<int[]> spans = new ArrayList<int[]>();
    List<String> names = new ArrayList<String>();
    List<Boolean> statics = new ArrayList<Boolean>();
    usedNames.clear();
    packageName = "";
    importsEnd = 0;
    int tok = lexer.lex(t);
    boolean inHeader = true;
    while (tok != JavaLexer.TK_EOF)
    {
      String word = tok == JavaLexer.TK_IDENTIFIER || tok == JavaLexer.TK_PACKAGE ? text(t) : null;
      if (inHeader && tok == JavaLexer.TK_PACKAGE)
      {
        StringBuilder sb = new StringBuilder();
        while ((tok = lexer.lex(t)) == JavaLexer.TK_IDENTIFIER || tok == JavaLexer.TK_DOT)
          sb.append(text(t));
        packageName = sb.toString();
        importsEnd = t.getEndOffset();
        tok = lexer.lex(t);
        continue;
      }
      if (inHeader && "import".equals(word))
      {
        int start = t.getStartOffset();
        boolean isStatic = false;
        StringBuilder sb = new StringBuilder();
        while ((tok = lexer.lex(t)) != JavaLexer.TK_EOF && !";".equals(text(t)))
        {
          if ("static".equals(text(t)))
            isStatic = true;
          else
            sb.append(text(t));
        }
        int end = t.getEndOffset();
        while (end < buffer.getLength() && buffer.getChar(end) != '\n' && Character.isWhitespace(buffer.getChar(end)))
          end++;
        if (end < buffer.getLength() && buffer.getChar(end) == '\n')
          end++;
        spans.add(new int[] { start, end });
        names.add(sb.toString());
        statics.add(isStatic);
        importsEnd = end;
        tok = lexer.lex(t);
        continue;
      }
      if (word != null)
      {
        inHeader = false;
        usedNames.add(word);
      }
      tok = lexer.lex(t);
    }
    List<SourceImport> list = new LiveImports();
    for (int i = 0; i < names.size(); i++)
    {
      String name = names.get(i);
      String simple = name.substring(name.lastIndexOf('.') + 1);
      boolean used = name.endsWith(".*") || usedNames.contains(simple);
      list.add(new SourceImport(name, statics.get(i), used, spans.get(i)[0], spans.get(i)[1]));
    }
    imports = list;
  }

  private String text(LexerToken t)
  {
    return buffer.getString(t.getStartOffset(), t.getEndOffset() - t.getStartOffset());
  }

  public String getPackageName()
  {
    return packageName;
  }

  /** The identifiers the code after the imports uses. */
  public Set<String> getUsedNames()
  {
    return usedNames;
  }

  /** The import declarations; removing one removes its text from the file. */
  public List getSourceImports()
  {
    return imports;
  }

  /** The offset just after the last import (or the package declaration). */
  public int getImportsEnd()
  {
    return importsEnd;
  }

  public SourceTransaction beginTransaction()
  {
    return new SourceTransaction(this);
  }

  /** The import list: removals take the declarations out of the text. */
  private final class LiveImports extends ArrayList<SourceImport>
  {
    public boolean removeAll(Collection<?> c)
    {
      List<SourceImport> gone = new ArrayList<SourceImport>();
      for (SourceImport si : this)
        if (c.contains(si))
          gone.add(si);
      for (int i = gone.size() - 1; i >= 0; i--)
        buffer.remove(gone.get(i).start, gone.get(i).end - gone.get(i).start);
      boolean changed = !gone.isEmpty();
      if (changed)
        compile();
      return changed;
    }
  }

  private java.net.URL url;

  /** The file the source comes from, or null. */
  public java.net.URL getURL()
  {
    return url;
  }

  public void setURL(java.net.URL url)
  {
    this.url = url;
  }
}
