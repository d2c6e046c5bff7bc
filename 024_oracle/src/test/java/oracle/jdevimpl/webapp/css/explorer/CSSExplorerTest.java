/*
 * Builds a CSS explorer directly over a file-backed source node and checks the tree it parses: the
 * top-level groups, the import and selector labels, selector kinds and positions, and whether
 * errors were found. Other tests edit a rule through its declaration object, through the rule-set
 * inspectable or through the comment-out command, then read the node's text to see the edit
 * written back. The explorer helper stores the node in a field, so each test must call it before
 * it uses node.
 */
package oracle.jdevimpl.webapp.css.explorer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;

import oracle.bali.inspector.PropertyModel;
import oracle.ide.Context;
import oracle.ide.inspector.IdePropertyModel;
import oracle.ide.model.Element;
import oracle.ide.model.NodeFactory;
import oracle.jdevimpl.webapp.css.addin.CSSSourceNode;
import oracle.jdevimpl.webapp.css.inspector.CSSRuleSetInspectable;
import oracle.jdevimpl.webapp.css.inspector.model.FastCSSDeclaration;
import oracle.jdevimpl.webapp.model.css.Property;
import oracle.jdevimpl.webapp.model.css.dom.PropertyDecl;
import oracle.jdevimpl.webapp.model.css.level2.CSS2rv1;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A style sheet file read into its structure (imports, selectors, errors), and a rule's
 * declarations edited through the selector's model, written back into the file's text.
 */
class CSSExplorerTest
{
  @TempDir
  Path dir;

  /**
   * Set by explorer(); this is the node whose text the assertions read after each edit.
   */
  private CSSSourceNode node;

  private CSSExplorer explorer(String css) throws Exception
  {
    Path file = dir.resolve("site.css");
    Files.writeString(file, css, StandardCharsets.UTF_8);
    URL url = file.toUri().toURL();
    // Each test gets its own temporary directory, so the URL, and with it the node that is looked
    // up, differs from test to test.
    node = (CSSSourceNode)NodeFactory.findOrCreate(CSSSourceNode.class, url);
    Context context = new Context();
    context.setNode(node);
    CSSExplorer explorer = new CSSExplorer(context);
    // The helper returns the explorer only after update(), so callers always read a tree built
    // from the written file.
    explorer.update();
    return explorer;
  }

  private static List<Element> children(Element e)
  {
    List<Element> list = new ArrayList<>();
    // getChildren may return null, for example for a leaf; the null check turns that into an empty
    // list.
    for (Iterator i = e.getChildren(); i != null && i.hasNext(); )
      list.add((Element)i.next());
    return list;
  }

  private static List<String> labels(Element e)
  {
    List<String> list = new ArrayList<>();
    for (Element c : children(e))
      list.add(c.getShortLabel());
    return list;
  }

  @Test
  void rulesOfStyleSheetListed() throws Exception
  {
    CSSExplorer explorer = explorer("@import url(base.css);\n/* headings */\nh1, h2.big {\n  color: red;\n}\n"
                                    + "#nav a:hover { color: blue }\np { color: }\n");
    CSSNode root = explorer.getRootNode();
    assertEquals(List.of("Errors", "Imports", "Selectors"), labels(root));
    assertEquals(List.of("base.css"), labels(root.getImportsNode()));
    // The group "h1, h2.big" yields one row per selector, and the comment before it yields no row.
    assertEquals(List.of("h1", "h2.big", "#nav a:hover", "p"), labels(root.getSelectorsNode()));
    List<Element> selectors = children(root.getSelectorsNode());
    CSSSelectorNode h2 = (CSSSelectorNode)selectors.get(1);
    assertEquals(CSSSelectorNode.CLASS_SELECTOR, h2.getSelectorType());
    assertEquals("h2", h2.getElement());
    assertEquals(CSSSelectorNode.ID_SELECTOR, ((CSSSelectorNode)selectors.get(2)).getSelectorType());
    // the rule runs from its selector text (after the comment) to after its '}'
    assertEquals(3, h2.getStartLine());
    assertEquals(1, h2.getStartColumn());
    assertEquals(5, h2.getEndLine());
    assertEquals(3, h2.getRuleLine());
    assertEquals(12, h2.getRuleColumn());
    // The errors group reports errors here, while the text of declarationsEditedIntoText has none;
    // of the rules in this file, only "p { color: }" has no value.
    assertTrue(root.getErrorsNode().hasErrors());
  }

  @Test
  void ruleSelectedInTheExplorerIsInspectedWithItsIconColumn() throws Exception
  {
    CSSExplorer explorer = explorer("h1 {\n  color: red;\n}\n");
    Element h1 = children(explorer.getRootNode().getSelectorsNode()).get(0);
    Context selected = new Context();
    selected.setNode(node);
    selected.setSelection(new Element[] { h1 });
    CSSRuleSetInspectable inspectable = new CSSRuleSetInspectable();
    inspectable.setContext(selected);
    PropertyModel model = inspectable.getPropertyModel();
    // The icon column's position is looked up in the model's column mapping, not assumed.
    int icon = Arrays.asList(model.getColumnMapping()).indexOf(IdePropertyModel.COLUMN_ICON);
    // a spacer as wide as the set-value image keeps the icon column's width
    assertEquals(16, ((Icon)model.getValueAt(0, icon)).getIconWidth());
  }

  @Test
  void declarationsEditedIntoText() throws Exception
  {
    CSSExplorer explorer = explorer("h1 {\n  color: red;\n  margin: 0\n}\n");
    CSSSelectorNode h1 = (CSSSelectorNode)children(explorer.getRootNode().getSelectorsNode()).get(0);
    FastCSSDeclaration rule = (FastCSSDeclaration)h1.getData();
    // Two declarations, color and margin; margin has no trailing ';' in the source.
    assertEquals(2, rule.getLength());
    assertEquals("red", rule.getPropertyValue("color"));

    PropertyDecl color = rule.getDeclaration("color");
    color.setAsText("blue");
    // The changed declaration goes back to the rule through setDecl, after which the file text
    // shows blue.
    rule.setDecl(color);
    rule.removeDeclaration("margin");
    Property weight = CSS2rv1.INSTANCE.getPropertyFromName("font-weight");
    // The new declaration is built from the CSS2 property definition and a parsed value, then
    // given its text and added to the rule.
    PropertyDecl bold = rule.createDeclaration(weight, weight.parseValue("bold"));
    bold.setAsText("bold");
    rule.addDecl(bold);

    // The expected text shows margin removed, and the new declaration placed after color with the
    // same indentation and its own ';'.
    assertEquals("h1 {\n  color: blue;\n  font-weight: bold;\n}\n", node.getText());
    assertFalse(explorer.getRootNode().getErrorsNode().hasErrors());
  }

  @Test
  void ruleCommentedOutAndBack() throws Exception
  {
    String css = "h1 { color: red }\np { margin: 0 }\n";
    CSSExplorer explorer = explorer(css);
    CSSSelectorNode p = (CSSSelectorNode)children(explorer.getRootNode().getSelectorsNode()).get(1);
    // The command is built for the p rule of this node; doit and undo are both expected to return
    // 0.
    CommentOutCommand command = new CommentOutCommand(true, "Comment Out", node, p);
    assertEquals(0, command.doit());
    // Only the rule's own text, from its selector through '}', is wrapped; the newline after it
    // stays outside the comment.
    assertEquals("h1 { color: red }\n/*p { margin: 0 }*/\n", node.getText());
    assertEquals(0, command.undo());
    // Undo restores the original text character for character.
    assertEquals(css, node.getText());
  }
}
