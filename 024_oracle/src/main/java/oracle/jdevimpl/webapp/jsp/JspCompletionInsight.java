package oracle.jdevimpl.webapp.jsp;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import javax.swing.DefaultListModel;
import javax.swing.ListModel;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import oracle.ide.Context;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.insight.AbstractInsight;
import oracle.javatools.editor.insight.InsightData;
import oracle.javatools.editor.insight.InsightProvider;
import oracle.javatools.editor.insight.InsightView;
import oracle.javatools.editor.insight.ListInsightData;
import oracle.javatools.editor.insight.ListInsightView;

/**
 * Java completion inside the scripting elements of a JSP page (scriptlets, declarations and
 * expressions). The IDE's Java insight engine is not part of this code base, so completion covers
 * what a page knows by itself: the JSP implicit objects (request, session, out...) by the word
 * typed, and after "object." the public methods of that object's type, when the type can be loaded.
 * JspCompletionInsightProvider asks it only when the caret is in scripting code.
 */
public class JspCompletionInsight
  extends AbstractInsight
  implements InsightProvider
{
  /** The implicit objects of a JSP page and their types. */
  private static final Map<String, String> IMPLICIT_OBJECTS = new LinkedHashMap<String, String>();
  static
  {
    IMPLICIT_OBJECTS.put("application", "javax.servlet.ServletContext");
    IMPLICIT_OBJECTS.put("config", "javax.servlet.ServletConfig");
    IMPLICIT_OBJECTS.put("exception", "java.lang.Throwable");
    IMPLICIT_OBJECTS.put("out", "javax.servlet.jsp.JspWriter");
    IMPLICIT_OBJECTS.put("page", "java.lang.Object");
    IMPLICIT_OBJECTS.put("pageContext", "javax.servlet.jsp.PageContext");
    IMPLICIT_OBJECTS.put("request", "javax.servlet.http.HttpServletRequest");
    IMPLICIT_OBJECTS.put("response", "javax.servlet.http.HttpServletResponse");
    IMPLICIT_OBJECTS.put("session", "javax.servlet.http.HttpSession");
  }

  private final Context _context;

  public JspCompletionInsight(Context context)
  {
    _context = context;
  }

  public Context getContext()
  {
    return _context;
  }

  protected InsightProvider createInsightProvider()
  {
    return this;
  }

  public boolean isInsightTriggerChar(char ch)
  {
    return ch == '.';
  }

  public InsightView getInsightView()
  {
    return new ListInsightView();
  }

  /**
   * The completions at the caret of editorPane: the implicit objects starting with the word before
   * the caret, or after "name." the methods of the implicit object name; null when none match.
   */
  public InsightData getInsightData(BasicEditorPane editorPane)
  {
    String text = textBefore(editorPane);
    int start = text.length();
    while (start > 0 && Character.isJavaIdentifierPart(text.charAt(start - 1)))
      start--;
    String prefix = text.substring(start);
    List<String> names;
    if (start > 0 && text.charAt(start - 1) == '.')
    {
      int q = start - 1;
      while (q > 0 && Character.isJavaIdentifierPart(text.charAt(q - 1)))
        q--;
      names = methodsOf(IMPLICIT_OBJECTS.get(text.substring(q, start - 1)));
    }
    else
      names = new ArrayList<String>(IMPLICIT_OBJECTS.keySet());
    Data data = new Data(names, start);
    data.filter(prefix);
    return data.getMatchingDataCount() == 0 ? null : data;
  }

  /** Narrows the last data to the word now typed; null once nothing matches or the word was left. */
  public InsightData updateInsightData(BasicEditorPane editorPane, InsightData lastData)
  {
    if (!(lastData instanceof Data))
      return getInsightData(editorPane);
    Data data = (Data) lastData;
    String text = textBefore(editorPane);
    if (text.length() < data._wordStart)
      return null;
    String word = text.substring(data._wordStart);
    for (int i = 0; i < word.length(); i++)
      if (!Character.isJavaIdentifierPart(word.charAt(i)))
        return null;
    data.filter(word);
    return data.getMatchingDataCount() == 0 ? null : data;
  }

  private static String textBefore(BasicEditorPane editorPane)
  {
    Document doc = editorPane.getDocument();
    int caret = Math.min(editorPane.getCaretPosition(), doc.getLength());
    try
    {
      return doc.getText(0, caret);
    }
    catch (BadLocationException e)
    {
      return "";
    }
  }

  private static List<String> methodsOf(String className)
  {
    TreeSet<String> names = new TreeSet<String>();
    if (className != null)
    {
      try
      {
        for (Method m : Class.forName(className, false, JspCompletionInsight.class.getClassLoader()).getMethods())
          if (Modifier.isPublic(m.getModifiers()))
            names.add(m.getName());
      }
      catch (ClassNotFoundException | LinkageError e)
      {
        // The type is not on the IDE's class path: no methods are offered.
      }
    }
    return new ArrayList<String>(names);
  }

  /** The candidate names and those matching the word typed since the word start. */
  private static final class Data
    implements ListInsightData
  {
    private final List<String> _all;
    private final int _wordStart;
    private final DefaultListModel _matching = new DefaultListModel();

    Data(List<String> all, int wordStart)
    {
      _all = all;
      _wordStart = wordStart;
    }

    void filter(String prefix)
    {
      _matching.clear();
      for (String n : _all)
        if (n.startsWith(prefix))
          _matching.addElement(n);
    }

    public Object[] getData()
    {
      return _all.toArray();
    }

    public ListModel getListModel()
    {
      return _matching;
    }

    public Object[] getMatchingData()
    {
      return _matching.toArray();
    }

    public int getMatchingDataCount()
    {
      return _matching.size();
    }

    public Object getDefault()
    {
      return _matching.isEmpty() ? null : _matching.get(0);
    }
  }
}
