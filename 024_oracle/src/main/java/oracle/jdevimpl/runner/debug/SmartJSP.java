package oracle.jdevimpl.runner.debug;

import java.util.List;

import oracle.ide.model.Node;
import oracle.ide.runner.SmartDataProvider;
import oracle.javatools.buffer.TextBuffer;
import oracle.jdeveloper.model.JspSourceNode;

/**
 * The expressions the smart data window shows for lines of a JSP page: those of the Java code
 * of its scriptlets, expressions and declarations (<% %>, <%= %>, <%! %>) that lie on the lines,
 * found as for Java source. Comments (<%-- --%>) and directives (<%@ %>) hold no Java.
 */
public final class SmartJSP implements SmartDataProvider
{
  private final SmartJava java = new SmartJava();

  public boolean canUnderstand(Node node)
  {
    return node instanceof JspSourceNode;
  }

  public void getExpressions(TextBuffer text, int start, int end, List expressions)
  {
    // scriptlets may open before the lines asked for, so the page is read from its start
    String page = text.getString(0, Math.min(end, text.getLength()));
    int open = page.indexOf("<%");
    while (open != -1)
    {
      int code = open + 2;
      String closeMark = "%>";
      if (page.startsWith("--", code))
        closeMark = "--%>";
      else if (page.startsWith("=", code) || page.startsWith("!", code))
        code++;
      int close = page.indexOf(closeMark, code);
      int codeEnd = close == -1 ? page.length() : close;
      boolean java = closeMark.length() == 2 && !page.startsWith("@", code);
      if (java && codeEnd > start)
        this.java.getExpressions(text, Math.max(code, start), codeEnd, expressions);
      if (close == -1)
        break;
      open = page.indexOf("<%", close + closeMark.length());
    }
  }
}
