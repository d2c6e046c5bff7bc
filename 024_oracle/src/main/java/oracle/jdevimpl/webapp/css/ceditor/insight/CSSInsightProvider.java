package oracle.jdevimpl.webapp.css.ceditor.insight;

import javax.swing.text.BadLocationException;

import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.insight.AbstractInsight;
import oracle.javatools.editor.insight.InsightData;
import oracle.javatools.editor.insight.InsightProvider;
import oracle.javatools.editor.insight.InsightView;
import oracle.javatools.editor.insight.ListInsightView;
import oracle.jdevimpl.webapp.model.css.CSSOptions;
import oracle.jdevimpl.webapp.model.css.Property;

/**
 * The code insight of a style sheet's code editor, one for each editor pane: after "@" the
 * at-rules, in a rule's declarations the property names matching the word at the caret and, after
 * a property's ':', the values the property takes. The
 * word found is kept in the public fields the insight lists read and move: matchStart and
 * matchEnd (its range), propertyName (its text), startCaretPosition (the caret in it), and
 * needsSeparator (no ':' follows it yet).
 */
public class CSSInsightProvider extends AbstractInsight implements InsightProvider {
  public int matchStart;
  public int matchEnd;
  public int startCaretPosition;
  public String propertyName;
  public boolean needsSeparator;
  /** True while a list edits the text (its own edit does not move the match). */
  public boolean inEdit;
  /** The property whose value the word is in. */
  private String valueProperty;

  protected InsightProvider createInsightProvider() {
    return this;
  }

  public boolean isInsightTriggerChar(char ch) {
    return ch == '@' || ch == ':';
  }

  public InsightData getInsightData(BasicEditorPane editorPane) {
    CSSInsightData data;
    switch (findMatch(editorPane)) {
      case '@':
        data = new CSSAtRuleInsightData(this);
        break;
      case '{':
        data = new CSSPropertyInsightData(this);
        break;
      case ':':
        Property property = valueProperty == null ? null
          : CSSOptions.getOptions().getEditingMetadata().getPropertyFromName(valueProperty);
        if (property == null)
          return null;
        data = new CSSPropertyValueInsightData(this, null, property);
        break;
      default:
        return null;
    }
    data.updateData();
    return data;
  }

  public InsightData updateInsightData(BasicEditorPane editorPane, InsightData lastData) {
    if (inEdit)
      return lastData;
    char kind = findMatch(editorPane);
    if (kind == '{' && lastData instanceof CSSPropertyValueInsightData)
      return null; // the ';' typed ends the value
    if (kind == '{' && lastData instanceof CSSPropertyInsightData) {
      ((CSSInsightData)lastData).updateMatchingData();
      return lastData;
    }
    if (kind == '@' && lastData instanceof CSSAtRuleInsightData)
      return lastData;
    if (kind == ':' && lastData instanceof CSSPropertyValueInsightData) {
      ((CSSInsightData)lastData).updateMatchingData();
      return lastData;
    }
    return getInsightData(editorPane);
  }

  public InsightView getInsightView() {
    return new ListInsightView();
  }

  /** Writes the item picked from the list shown (a shorthand's value shows the list again). */
  public void completeWith(Object item) {
    InsightData data = getShownInsightData();
    hideInsight();
    if (item != null && data instanceof CSSInsightData && ((CSSInsightData)data).complete(item))
      showInsight();
  }

  public BasicEditorPane getEditorPane() {
    return super.getEditorPane();
  }

  public BasicDocument getDocument() {
    return (BasicDocument)getEditorPane().getDocument();
  }

  public ReadTextBuffer getTextBuffer() {
    return super.getTextBuffer();
  }

  public int getCaretPosition() {
    return super.getCaretPosition();
  }

  /**
   * Finds the word at the caret of the pane: '@' when it follows an "@", '{' when it is a
   * property name (in a rule's declarations, before their ':'), ':' when it is in a property's
   * value (valueProperty names the property; needsSeparator: no ';' follows), 0 elsewhere
   * (a selector, a comment).
   */
  private char findMatch(BasicEditorPane pane) {
    String text;
    try {
      text = pane.getDocument().getText(0, pane.getDocument().getLength());
    }
    catch (BadLocationException e) {
      return 0;
    }
    int caret = Math.min(pane.getCaretPosition(), text.length());
    int start = caret;
    while (start > 0 && isNameChar(text.charAt(start - 1)))
      start--;
    int end = caret;
    while (end < text.length() && isNameChar(text.charAt(end)))
      end++;
    matchStart = start;
    matchEnd = end;
    startCaretPosition = caret;
    propertyName = text.substring(start, end);
    int next = end;
    while (next < text.length() && Character.isWhitespace(text.charAt(next)))
      next++;
    needsSeparator = next >= text.length() || text.charAt(next) != ':';

    String before = text.substring(0, start);
    if (before.lastIndexOf("/*") > before.lastIndexOf("*/"))
      return 0;
    if (before.endsWith("@"))
      return '@';
    for (int i = start - 1; i >= 0; i--) {
      char c = text.charAt(i);
      if (c == '{' || c == ';')
        return '{';
      if (!Character.isWhitespace(c))
        break;
    }
    // in a value: the declaration's property is the name before the nearest ':' in the rule
    int colon = Math.max(before.lastIndexOf(':'), 0);
    int open = Math.max(Math.max(before.lastIndexOf('{'), before.lastIndexOf(';')), before.lastIndexOf('}'));
    if (colon <= open || before.lastIndexOf('{') <= before.lastIndexOf('}'))
      return 0;
    valueProperty = before.substring(open + 1, colon).trim();
    needsSeparator = next >= text.length() || text.charAt(next) != ';';
    return ':';
  }

  private static boolean isNameChar(char c) {
    return Character.isLetterOrDigit(c) || c == '-' || c == '_';
  }
}
