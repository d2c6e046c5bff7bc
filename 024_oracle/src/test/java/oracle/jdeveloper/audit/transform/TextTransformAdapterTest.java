/*
 * Exercises TextTransformAdapter on an in-memory TextNode. A context is created for a Transform
 * over a span of the node's text, and edits go between beginTransform and endTransform, or are
 * dropped by cancelTransform. Results are checked in the node's text and, after undo, through the
 * CommandProcessor. TextModel is a minimal text-file model whose every construct is the node
 * itself; it serves only to turn an offset and length into a Location.
 */
package oracle.jdeveloper.audit.transform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.net.URL;

import javax.swing.Icon;

import oracle.ide.controller.CommandProcessor;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;
import oracle.javatools.buffer.ExpiredTextBufferException;
import oracle.jdeveloper.audit.model.ContainerModelAdapter;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelFactory;
import oracle.jdeveloper.audit.model.ModelType;
import oracle.jdeveloper.audit.model.TextFileModelAdapter;
import oracle.jdeveloper.audit.service.Localizer;

import org.junit.jupiter.api.Test;

public class TextTransformAdapterTest
{
  /** The model of a plain text file whose only construct is its text. */
  static class TextModel extends TextFileModelAdapter
  {
    TextModel(TextNode node)
    {
      // Only the node and its URL are passed; the other constructor arguments are null.
      super(null, null, null, null, null, node, node.getURL());
    }
    public Object getRoot() { return getNode(); }
    public Location[] getElementLocations(Element element) { return null; }
    /**
     * Every construct maps to the model's single location, and every location maps back to the
     * node.
     */
    public Location getLocation(Object construct) { return getLocation(); }
    public Object getConstruct(Location location) { return getNode(); }
    public boolean contains(Object construct, Location location) { return true; }
    public Node getNode() { return (Node)getElement(); }
    public Object label(Object construct) { return "text"; }
    public Object summary(Object construct) { return "text"; }
    public Icon icon(Object construct) { return null; }
  }

  private static final Localizer LABELS = Localizer.instance(oracle.jdevimpl.audit.java.ExpressionsAnalyzerBundle.class);

  private static TextNode node(String text)
  {
    // The path only gives the node a URL; its contents are set directly with setText.
    TextNode node = new TextNode(URLFactory.newFileURL(new File("/tmp/audit/Fix.java")));
    node.setText(text);
    return node;
  }

  private static TextTransformContext context(TextTransformAdapter adapter, TextNode node, int offset, int length)
  {
    // The empty body makes an anonymous subclass of Transform, bound to the adapter under test and
    // to the LABELS localizer.
    Transform transform = new Transform(adapter, "uppercase-long-literal", LABELS) {};
    return (TextTransformContext)adapter.createContext(transform, null,
                                                       new TextModel(node).getLocation(offset, length));
  }

  /** Job: apply an automatic fix to a file; it lands in the file as one command, which undo reverts. */
  @Test
  public void fixIsAppliedAsOneUndoableCommand() throws Exception
  {
    TextNode node = node("long x = 10l;\n");
    TextTransformAdapter adapter = new TextTransformAdapter();
    // In "long x = 10l;" the characters at offsets 9, 10 and 11 are "10l", so the context covers
    // exactly the literal.
    TextTransformContext context = context(adapter, node, 9, 3);

    adapter.beginTransform(context);
    // The replacement has the same length as the span it replaces, so the rest of the line stays
    // where it was.
    context.replace(context.getLocation(), "10L");
    adapter.endTransform(context);

    assertEquals("long x = 10L;\n", node.getText());
    // A single undo restores the whole original line, so the edit made between begin and end was
    // recorded as one command.
    CommandProcessor.getInstance().undo();
    assertEquals("long x = 10l;\n", node.getText());
  }

  /** A cancelled fix leaves the file as it was and releases its buffer for the next one. */
  @Test
  public void cancelledFixLeavesTextAndUnlocks() throws Exception
  {
    TextNode node = node("int a;\n");
    TextTransformAdapter adapter = new TextTransformAdapter();
    // Offset 0 with length 3 covers "int".
    TextTransformContext context = context(adapter, node, 0, 3);

    adapter.beginTransform(context);
    adapter.cancelTransform(context);
    assertEquals("int a;\n", node.getText());

    // A second begin on the same context succeeds after the cancel, so the cancel released the
    // buffer.
    adapter.beginTransform(context);
    // The removal works on raw offsets, not on the context's span: 4 characters from 0 take "int "
    // and leave "a;".
    context.remove(0, 4);
    adapter.endTransform(context);
    assertEquals("a;\n", node.getText());
  }
}
