/*
 * Drives the CSS completion provider through one open editor pane by moving the caret and reading
 * back what insight shows and what completing an item writes. Every step works on the same
 * document, so each later caret position is computed from the text that earlier completions left
 * behind. The provider is not created by the test but found among the pane's property-change
 * listeners.
 */
package oracle.jdevimpl.webapp.css.ceditor.insight;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.beans.PropertyChangeListener;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.ceditor.CodeEditor;
import oracle.ide.editor.EditorManager;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.insight.ListDataItem;
import oracle.javatools.editor.insight.ListInsightData;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * From the IDE start, a style sheet's code editor offers the property names matching the word
 * typed in a rule (the one chosen replaces it, with its ':'), the values of the property after
 * its ':', the at-rules after "@", and nothing in a selector.
 */
class CSSInsightProviderTest
{
  @Test
  void completesPropertyNamesAndAtRules(@TempDir Path dir) throws Exception
  {
    IdeTestStart.start();
    Path file = dir.resolve("site.css");
    Files.writeString(file, "h1 { backg }\n");
    CodeEditor editor = EditorManager.getEditorManager().openDefaultEditorInFrame(file.toUri().toURL());
    BasicEditorPane pane = editor.getFocusedEditorPane();
    CSSInsightProvider insight = null;
    // The loop keeps the last matching listener; if none is registered, insight stays null and the
    // first showInsight call throws a NullPointerException.
    for (PropertyChangeListener l : pane.getPropertyChangeListeners())
      if (l instanceof CSSInsightProvider)
        insight = (CSSInsightProvider)l;

    pane.setCaretPosition(10);   // after "backg"
    insight.showInsight();
    // Inside a rule's braces and before any ':', the shown data is property names, filtered by the
    // word left of the caret.
    ListInsightData data = assertInstanceOf(CSSPropertyInsightData.class, insight.getShownInsightData());
    List<String> names = new ArrayList<>();
    for (Object item : data.getMatchingData())
      names.add(((ListDataItem)item).getName());
    assertTrue(names.contains("background-color"), names.toString());
    assertTrue(names.stream().allMatch(n -> n.startsWith("backg")), names.toString());
    ((CSSInsightData)data).complete(data.getMatchingData()[names.indexOf("background-color")]);
    assertEquals("h1 { background-color:  }\n", pane.getText());

    // after the ':' the values of the property: "re" completes to the color red, with its ';'
    pane.getDocument().insertString(pane.getText().indexOf(": ") + 2, "re", null);
    pane.setCaretPosition(pane.getText().indexOf("re }") + 2);
    insight.showInsight();
    CSSInsightData values = assertInstanceOf(CSSPropertyValueInsightData.class, insight.getShownInsightData());
    Object red = null;
    for (Object item : values.getMatchingData())
      if ("red".equals(((ListDataItem)item).getName()))
        red = item;
    values.complete(red);
    assertEquals("h1 { background-color: red; }\n", pane.getText());

    // Offset 2 falls inside "h1", where no insight window opens.
    pane.setCaretPosition(2);    // in the selector
    insight.showInsight();
    assertFalse(insight.isInsightShowing());

    // Typing '@' is simulated by inserting it and firing the character event; the assertion that
    // follows shows this alone brings up at-rule insight, with no showInsight call.
    pane.getDocument().insertString(0, "@", null);
    pane.setCaretPosition(1);
    pane.fireCharacterTyped(0, '@');
    CSSInsightData atRules = assertInstanceOf(CSSAtRuleInsightData.class, insight.getShownInsightData());
    // The item at index 3 completes to "media", inserted directly after '@' with no space before
    // the selector; the at-rule list has no default item.
    atRules.complete(atRules.getMatchingData()[3]);
    assertTrue(pane.getText().startsWith("@mediah1 {"), pane.getText());
    assertNull(atRules.getDefault());
  }
}
