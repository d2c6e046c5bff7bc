package oracle.jdevimpl.java.insight;

import java.beans.PropertyChangeEvent;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.TreeSet;

import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.insight.AbstractInsight;
import oracle.javatools.editor.insight.InsightData;
import oracle.javatools.editor.insight.InsightProvider;
import oracle.javatools.editor.insight.InsightView;
import oracle.javatools.editor.insight.ListInsightView;
import oracle.javatools.editor.plugins.EditorPlugin;

/**
 * Parameter hints of Java editors (JavaAddin gives it to each one's editor): after "Name.method("
 * or "new Name(" it shows the parameter lists of the methods (constructors) of that name of the
 * class Name stands for (see CompletionInsight), and which parameter the caret is in. The hint goes
 * when the caret leaves the parentheses.
 */
public final class ParameterInsight extends AbstractInsight implements InsightProvider, EditorPlugin {
  protected InsightProvider createInsightProvider() {
    return this;
  }

  public void propertyChange(PropertyChangeEvent event) {
  }

  public boolean isInsightTriggerChar(char ch) {
    return ch == '(' || ch == ',';
  }

  public InsightData getInsightData(BasicEditorPane editorPane) {
    ReadTextBuffer buffer = getTextBuffer();
    if (buffer == null)
      return null;
    String text = buffer.getString(0, buffer.getLength());
    int caret = Math.min(getCaretPosition(), text.length());
    // the unclosed '(' before the caret, and the commas at its depth
    int depth = 0;
    int parameter = 0;
    int open = -1;
    for (int i = caret - 1; i >= 0 && open < 0; i--) {
      char c = text.charAt(i);
      if (c == ')')
        depth++;
      else if (c == '(' && depth > 0)
        depth--;
      else if (c == '(')
        open = i;
      else if (c == ',' && depth == 0)
        parameter++;
      else if (c == ';' || c == '{' || c == '}')
        return null;
    }
    if (open < 0)
      return null;
    int end = open;
    while (end > 0 && Character.isWhitespace(text.charAt(end - 1)))
      end--;
    String callee = CompletionInsight.qualifierBefore(text, end);
    if (callee.isEmpty())
      return null;
    TreeSet<String> signatures = new TreeSet<String>();
    String before = text.substring(0, end - callee.length()).stripTrailing();
    if (before.endsWith("new") && (before.length() == 3 || !Character.isJavaIdentifierPart(before.charAt(before.length() - 4)))) {
      Class c = CompletionInsight.resolveClass(getEditor(), text, callee);
      if (c != null)
        for (Constructor k : c.getConstructors())
          signatures.add(c.getSimpleName() + CompletionInsight.signature(k.getParameterTypes()));
    } else if (callee.contains(".")) {
      String method = callee.substring(callee.lastIndexOf('.') + 1);
      Class c = CompletionInsight.resolveClass(getEditor(), text, callee.substring(0, callee.lastIndexOf('.')));
      if (c != null)
        for (Method m : c.getMethods())
          if (m.getName().equals(method))
            signatures.add(m.getName() + CompletionInsight.signature(m.getParameterTypes()));
    }
    return signatures.isEmpty() ? null : new ParameterData(open, parameter, signatures.toArray());
  }

  public InsightData updateInsightData(BasicEditorPane editorPane, InsightData lastData) {
    InsightData data = getInsightData(editorPane);
    return data instanceof ParameterData && lastData instanceof ParameterData
      && ((ParameterData) data).open == ((ParameterData) lastData).open ? data : null;
  }

  public InsightView getInsightView() {
    return new ListInsightView();
  }

  /** The parameter lists of the call the caret is in, and the index of the parameter it is at. */
  public static final class ParameterData implements InsightData {
    private final int open;
    private final int parameter;
    private final Object[] signatures;

    ParameterData(int open, int parameter, Object[] signatures) {
      this.open = open;
      this.parameter = parameter;
      this.signatures = signatures;
    }

    public Object[] getData() {
      return signatures;
    }

    public int getCurrentParameter() {
      return parameter;
    }
  }
}
