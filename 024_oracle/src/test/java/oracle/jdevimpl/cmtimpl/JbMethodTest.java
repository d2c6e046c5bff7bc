/*
 * Parses a small Swing form held in a string and checks how JbMethod reads jbInit into property
 * settings and method calls, and how it rewrites those statements in place when the settings
 * change. The first test wires the component model by hand from dynamic proxies. type gives a
 * component whose properties come from the bean's Introspector descriptors, and sub ties a name to
 * a component type and a live object. A form proxy resolves this and jButton1. apply evaluates a
 * setting's source text with JbValue and calls the property's write method on the live instance.
 * The other two tests open the same source through the project's CmtComponentManager and change
 * the text through property states.
 */
package oracle.jdevimpl.cmtimpl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.io.File;
import java.nio.file.Path;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;

import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.ide.model.Project;
import oracle.jdeveloper.cmt.CmtComponent;
import oracle.jdeveloper.cmt.CmtComponentManager;
import oracle.jdeveloper.cmt.CmtPropertyState;
import oracle.jdeveloper.cmt.CmtMethodCall;
import oracle.jdeveloper.cmt.CmtProperty;
import oracle.jdeveloper.cmt.CmtPropertySetting;
import oracle.jdeveloper.cmt.CmtSubcomponent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A Swing form's jbInit read as property settings, applied to live components, and written back:
 * the button's text changed through the component model shows in the source.
 */
class JbMethodTest
{
  /**
   * The spacing of jbInit matters: later assertions match rewritten statements together with their
   * four-space indent and line break.
   */
  private static final String FORM =
    "package demo;\n\n" +
    "import java.awt.Rectangle;\n" +
    "import javax.swing.JButton;\n" +
    "import javax.swing.JPanel;\n\n" +
    "public class Form1 extends JPanel\n{\n" +
    "  private JButton jButton1 = new JButton();\n\n" +
    "  public Form1()\n  {\n    try\n    {\n      jbInit();\n    }\n    catch (Exception e)\n    {\n      e.printStackTrace();\n    }\n  }\n\n" +
    "  private void jbInit() throws Exception\n  {\n" +
    "    this.setLayout(null);\n" +
    "    jButton1.setText(\"OK\");\n" +
    "    jButton1.setBounds(new Rectangle(10, 10, 80, 25));\n" +
    "    this.add(jButton1, null);\n" +
    "  }\n}\n";

  /** A component type with its bean properties. */
  private static CmtComponent type(Class beanClass) throws Exception
  {
    // Filled only after the proxy exists, because each JbProperty needs its owning component; the
    // proxy reads this list on every call, so it sees properties added later.
    List<CmtProperty> props = new ArrayList<CmtProperty>();
    // Holds the proxy so the loop below can build each JbProperty with it as owner.
    CmtComponent[] self = new CmtComponent[1];
    self[0] = (CmtComponent) Proxy.newProxyInstance(JbMethodTest.class.getClassLoader(), new Class[] { CmtComponent.class },
      (p, m, a) -> {
        switch (m.getName())
        {
          case "getProperties": return props.toArray(new CmtProperty[0]);
          // Looks up a property by the name passed as the first argument, and gives null for an
          // unknown name, just as every unhandled method does.
          case "getProperty": return props.stream().filter(x -> x.getName().equals(a[0])).findFirst().orElse(null);
          case "getName": return beanClass.getName();
          default: return null;
        }
      });
    for (PropertyDescriptor pd : Introspector.getBeanInfo(beanClass).getPropertyDescriptors())
      props.add(new JbProperty(self[0], pd));
    return self[0];
  }

  /**
   * The subcomponent answers only its name, its component type, its live instance and toString,
   * which returns the name; every other call gets null.
   */
  private static CmtSubcomponent sub(String name, CmtComponent type, Object live)
  {
    return (CmtSubcomponent) Proxy.newProxyInstance(JbMethodTest.class.getClassLoader(), new Class[] { CmtSubcomponent.class },
      (p, m, a) -> {
        switch (m.getName())
        {
          case "getName": return name;
          case "getComponent": return type;
          case "getLiveInstance": return live;
          case "toString": return name;
          default: return null;
        }
      });
  }

  /** Applies a setting to its subcomponent's live instance, as the designer does on reading jbInit. */
  private static void apply(CmtPropertySetting s, SourceFile file, CmtComponent form) throws Exception
  {
    // The setting's source text is parsed by the file's own factory and evaluated for the
    // property's type name, with the form as context; the result is then set on the subcomponent's
    // live object through the bean's write method.
    Object value = JbValue.getValue(file.getFactory().createExpression(s.getValueSource()),
      s.getProperty().getPropertyType().getName(), form);
    ((JbProperty) s.getProperty()).getDescriptor().getWriteMethod().invoke(s.getSubcomponent().getLiveInstance(), value);
  }

  @Test
  void changingTheButtonTextThroughTheModelRewritesJbInit() throws Exception
  {
    SourceFile file = new SourceFile(FORM);
    SourceMethod jbInit = null;
    // getSourceMethods is untyped, hence the cast; the loop keeps the method named jbInit, of
    // which the form has one.
    for (Object m : file.getPrimaryClass().getSourceMethods())
    {
      if (((SourceMethod) m).getName().equals("jbInit"))
        jbInit = (SourceMethod) m;
    }

    JPanel panel = new JPanel();
    // The live button comes from evaluating new JButton() with JbValue, with no form as context.
    JButton button = (JButton) JbValue.getValue(file.getFactory().createExpression("new JButton()"), "javax.swing.JButton", null);
    CmtSubcomponent thisSub = sub("this", type(JPanel.class), panel);
    CmtSubcomponent buttonSub = sub("jButton1", type(JButton.class), button);
    // The form proxy answers only getSubcomponent, and only for the names this and jButton1; every
    // other name or method gets null.
    CmtComponent form = (CmtComponent) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { CmtComponent.class },
      (p, m, a) -> !m.getName().equals("getSubcomponent") ? null
                 : "this".equals(a[0]) ? thisSub : "jButton1".equals(a[0]) ? buttonSub : null);
    JbMethod method = new JbMethod(form, jbInit);

    // Read: jButton1's settings, applied to the live button; setBounds is no bean property of a
    // button, so it is a call, not a setting.
    List settings = method.getPropertySettings(buttonSub, true);
    // Applying each setting to the live button is what gives it the text OK read from jbInit.
    assertEquals(1, settings.size());
    for (Object s : settings)
      apply((CmtPropertySetting) s, file, form);
    assertEquals("OK", button.getText());
    assertEquals("\"OK\"", method.getPropertySetting(buttonSub, "text", true).getValueSource());
    // The layout setting of this has null as its source text, the literal written in jbInit.
    assertEquals("null", method.getPropertySetting(thisSub, "layout", true).getValueSource());
    List buttonCalls = method.getMethodCalls(buttonSub, null, false);
    assertEquals(1, buttonCalls.size());
    assertEquals("setBounds", ((CmtMethodCall) buttonCalls.get(0)).getMethodName());
    // The call's first argument is evaluated the same way as a setting's value, giving a Rectangle
    // equal to the one in the source.
    assertEquals(new Rectangle(10, 10, 80, 25), JbValue.getValue(file.getFactory().createExpression(
      ((CmtMethodCall) buttonCalls.get(0)).getArguments()[0].getText()), null, form));
    List calls = method.getMethodCalls(thisSub, null, false);
    assertEquals(1, calls.size());
    assertEquals("add", ((CmtMethodCall) calls.get(0)).getMethodName());
    // The add call's first argument resolves to the same subcomponent object the form proxy hands
    // out, not just one with an equal name.
    assertSame(buttonSub, ((CmtMethodCall) calls.get(0)).getArguments()[0].getSubcomponent());

    // Write: the text property changed through the model; jbInit follows, in place.
    CmtProperty text = buttonSub.getComponent().getProperty("text");
    // Adding a setting for a property that is already set replaces that statement where it stands:
    // setText keeps its place before setBounds, and the old OK is gone.
    CmtPropertySetting changed = method.addPropertySetting(null, buttonSub, text, "\"Cancel\"");
    apply(changed, file, form);
    assertEquals("Cancel", button.getText());
    String src = file.getText();
    assertTrue(src.contains("    jButton1.setText(\"Cancel\");\n    jButton1.setBounds(new Rectangle(10, 10, 80, 25));"), src);
    assertFalse(src.contains("\"OK\""), src);

    // A new setting goes after the button's last one; removing it takes the statement away.
    CmtPropertySetting tip = method.addPropertySetting(null, buttonSub,
      buttonSub.getComponent().getProperty("toolTipText"), "\"Leave\"");
    src = file.getText();
    // Comparing positions in the rewritten text places the new statement after setBounds, the
    // button's last statement, and before this.add.
    assertTrue(src.indexOf("setToolTipText(\"Leave\")") > src.indexOf("setBounds("), src);
    assertTrue(src.indexOf("setToolTipText(\"Leave\")") < src.indexOf("this.add(jButton1, null)"), src);
    // Removing the setting takes both the statement and the setting away, leaving only text as the
    // button's setting.
    method.removePropertySetting(tip);
    assertFalse(file.getText().contains("setToolTipText"), file.getText());
    assertEquals(1, method.getPropertySettings(buttonSub, true).size());
    assertNull(method.getPropertySetting(buttonSub, "toolTipText", true));
  }

  /**
   * The form opened as the designer opens it, through the project's component model: its
   * subcomponents are read from the class, the button is live, and its text set through the
   * property's state is written into jbInit.
   */
  @Test
  void aFormOpenedThroughTheComponentModelWritesTheButtonTextIntoJbInit(@TempDir Path dir) throws Exception
  {
    // Each test gets its own temporary directory, so the two project-based tests share no project
    // location.
    Project project = new Project(new File(dir.toFile(), "P.jpr").toURI().toURL());
    SourceFile file = new SourceFile(FORM);
    // The form's name is the qualified name built from the source's package and class, and the
    // returned component already holds live instances for this and the button.
    CmtComponent form = CmtComponentManager.getCmtComponents(project).getComponent(file);
    assertEquals("demo.Form1", form.getName());

    CmtSubcomponent button = form.getSubcomponent("jButton1");
    assertTrue(button.getLiveInstance() instanceof JButton);
    assertTrue(form.getSubcomponent("this").getLiveInstance() instanceof JPanel);
    CmtPropertyState text = button.getPropertyState("text");
    assertEquals("\"OK\"", text.getValueSource());

    // Setting the source through the property state both rewrites jbInit and updates the live
    // button, with no separate apply step as in the first test.
    text.setValueSource("\"Cancel\"");
    assertEquals("Cancel", ((JButton) button.getLiveInstance()).getText());
    String src = file.getText();
    assertTrue(src.contains("    jButton1.setText(\"Cancel\");\n    jButton1.setBounds(new Rectangle(10, 10, 80, 25));"), src);
    assertFalse(src.contains("\"OK\""), src);
  }

  /** Resetting the button's text takes its setting out of jbInit and gives the live button its default text. */
  @Test
  void resettingTheButtonTextGivesTheLiveButtonItsDefault(@TempDir Path dir) throws Exception
  {
    Project project = new Project(new File(dir.toFile(), "P.jpr").toURI().toURL());
    SourceFile file = new SourceFile(FORM);
    CmtComponent form = CmtComponentManager.getCmtComponents(project).getComponent(file);
    CmtSubcomponent button = form.getSubcomponent("jButton1");
    // The text OK was already applied from jbInit when the form was opened.
    assertEquals("OK", ((JButton) button.getLiveInstance()).getText());

    // Resetting removes the setText statement, and the live button falls back to the empty text of
    // a button built with new JButton().
    button.getPropertyState("text").reset();
    assertFalse(file.getText().contains("setText"), file.getText());
    assertEquals("", ((JButton) button.getLiveInstance()).getText());
  }
}
