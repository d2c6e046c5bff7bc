package oracle.jdevimpl.webapp.css.addin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.bali.inspector.PropertyEditorAdapter;
import oracle.bali.inspector.PropertyModel;
import oracle.bali.xml.util.AttributeValueItem;
import oracle.ide.Context;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.editor.EditorManager;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.inspector.DefaultInspectable;
import oracle.ide.inspector.InspectorFactory;
import oracle.ide.model.Element;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.webapp.css.explorer.CSSExplorer;
import oracle.jdevimpl.webapp.css.inspector.propertyeditor.DefaultCSSPropertyEditor;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * From the IDE start, a .css file opens as a style sheet whose explorer lists its rules, and the
 * inspector the add-in registers for a rule shows and edits its declarations in the file (a
 * shorthand through its parts; a color through the named colors or its picker).
 */
class CSSEditorAddinTest
{
  @Test
  void styleSheetRulesListedAndInspected(@TempDir Path dir) throws Exception
  {
    IdeTestStart.start();
    Path file = dir.resolve("site.css");
    Files.writeString(file, "h1 { color: red }\n#nav a:hover { margin: 0 }\n");
    CodeEditor editor = EditorManager.getEditorManager().openDefaultEditorInFrame(file.toUri().toURL());
    CSSSourceNode node = assertInstanceOf(CSSSourceNode.class, editor.getContext().getNode());

    Class explorerClass = ExplorerManager.getExplorerManager().getExplorerClass(CSSSourceNode.class);
    CSSExplorer explorer =
      (CSSExplorer)explorerClass.getConstructor(Context.class).newInstance(new Context(node));
    explorer.update();
    List<Element> rules = new ArrayList<>();
    List<String> labels = new ArrayList<>();
    for (Iterator i = explorer.getRootNode().getSelectorsNode().getChildren(); i.hasNext(); )
    {
      Element rule = (Element)i.next();
      rules.add(rule);
      labels.add(rule.getShortLabel());
    }
    assertEquals(List.of("h1", "#nav a:hover"), labels);

    Object h1 = rules.get(0).getData();
    DefaultInspectable inspectable = (DefaultInspectable)InspectorFactory.getInstance()
      .getInspectableClass(h1.getClass()).getDeclaredConstructor().newInstance();
    Context context = new Context(node);
    context.setSelection(new Element[] { rules.get(0) });
    inspectable.setContext(context);
    PropertyModel model = inspectable.getPropertyModel();
    int color = -1;
    for (int row = 0; row < model.getRowCount(); row++)
      if ("color".equals(model.getValueAt(row, 0)))   // column 0: the property's id
        color = row;
    int value = model.getColumnIndex("value");
    assertEquals("red", model.getValueAt(color, value));
    // the row's editor offers the named colors and picks any other color in its editor
    DefaultCSSPropertyEditor colorEditor =
      (DefaultCSSPropertyEditor)((PropertyEditorAdapter)model.getValueAt(color, 3)).getPropertyEditor();
    assertTrue(colorEditor.getAttributeValueItems().stream()
                 .anyMatch(i -> "red".equals(((AttributeValueItem)i).getDisplayText())));
    assertTrue(colorEditor.supportsCustomEditor());
    model.setValueAt("blue", color, value);
    assertEquals("h1 { color: blue }\n#nav a:hover { margin: 0 }\n", node.getText());

    // a shorthand drills into its parts: setting one part rewrites the shorthand's declaration
    context.setSelection(new Element[] { rules.get(1) });
    inspectable.setContext(context);
    model = inspectable.getPropertyModel();
    int margin = -1;
    for (int row = 0; row < model.getRowCount(); row++)
      if ("margin".equals(model.getValueAt(row, 0)))
        margin = row;
    PropertyModel parts = (PropertyModel)model.getValueAt(margin, model.getColumnIndex("model"));
    int left = -1;
    for (int row = 0; row < parts.getRowCount(); row++)
      if ("margin-left".equals(parts.getValueAt(row, 0)))
        left = row;
    parts.setValueAt("5px", left, value);
    assertEquals("5px", parts.getValueAt(left, value));
    // the parts in the shorthand's order (top, right, bottom, left), the last one set
    assertTrue(node.getText().endsWith("#nav a:hover { margin: " + parts.getValueAt(0, value) + " "
                                       + parts.getValueAt(1, value) + " " + parts.getValueAt(2, value) + " 5px }\n"),
               node.getText());
  }
}
