/*
 * Turns Java expressions parsed from text into live objects through JbValue.getValue. Cases cover
 * constructors, static fields, constant arithmetic, conversion to an expected type, arrays, null,
 * and names that an enclosing component resolves to its subcomponents' live instances.
 * Unresolvable names and unmatched constructors must fail with CmtParseException.
 */
package oracle.jdevimpl.cmtimpl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.lang.reflect.Proxy;

import javax.swing.JButton;
import javax.swing.JLabel;

import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.cmt.CmtComponent;
import oracle.jdeveloper.cmt.CmtParseException;
import oracle.jdeveloper.cmt.CmtSubcomponent;

import org.junit.jupiter.api.Test;

/** The designer's values: initializers and arguments in the source turned into live objects. */
class JbValueTest
{
  /**
   * The imports of this source let expressions use JButton, SwingConstants and Font unqualified,
   * while Color and Dimension are written with their package.
   */
  private final SourceFactory factory =
    new SourceFile("import javax.swing.*;\nimport java.awt.Font;\nclass Form1 { }\n").getFactory();

  /**
   * type may be null, and outer is asked for names the source itself cannot resolve.
   */
  private Object value(String text, String type, CmtComponent outer) throws CmtParseException
  {
    return JbValue.getValue(factory.createExpression(text), type, outer);
  }

  @Test
  void initializersAndArgumentsBecomeLiveObjects() throws Exception
  {
    JButton button = (JButton) value("new JButton(\"Press \\\"me\\\"\")", "javax.swing.JButton", null);
    assertEquals("Press \"me\"", button.getText());
    assertEquals(new Dimension(10, 20), value("new java.awt.Dimension(10, 20)", null, null));
    assertEquals(Color.red, value("java.awt.Color.red", null, null));
    assertEquals(Font.BOLD | Font.ITALIC, value("Font.BOLD | Font.ITALIC", "int", null));
    assertEquals(new Font("Dialog", Font.BOLD, 12), value("new Font(\"Dialog\", Font.BOLD, 12)", null, null));
    // The int literal 2 must come back as a Float because float is the expected type; an Integer
    // would fail this comparison.
    assertEquals(2.0f, value("2", "float", null));
    assertEquals(-3, value("-3", null, null));
    // JLabel inherits CENTER from SwingConstants, so both name one constant.
    assertEquals(JLabel.CENTER, value("SwingConstants.CENTER", "int", null));
    assertArrayEquals(new String[] { "a", "b" }, (String[]) value("new String[] { \"a\", \"b\" }", null, null));
    assertNull(value("null", "javax.swing.JButton", null));

    // A subcomponent's name stands for its live instance.
    JButton ok = new JButton("OK");
    CmtSubcomponent sub = (CmtSubcomponent) Proxy.newProxyInstance(getClass().getClassLoader(),
      new Class[] { CmtSubcomponent.class }, (p, m, a) -> m.getName().equals("getLiveInstance") ? ok : null);
    // Answers sub to any call whose first argument is okButton and null otherwise, so no other
    // name resolves.
    CmtComponent outer = (CmtComponent) Proxy.newProxyInstance(getClass().getClassLoader(),
      new Class[] { CmtComponent.class }, (p, m, a) -> "okButton".equals(a != null ? a[0] : null) ? sub : null);
    assertSame(ok, value("okButton", null, outer));
    // A method call on the live instance plus string concatenation: OK and ! give OK!.
    assertEquals("OK!", value("okButton.getText() + \"!\"", null, outer));

    assertThrows(CmtParseException.class, () -> value("noSuchField", null, outer));
    // No JButton constructor takes three ints.
    assertThrows(CmtParseException.class, () -> value("new JButton(1, 2, 3)", null, null));
  }
}
