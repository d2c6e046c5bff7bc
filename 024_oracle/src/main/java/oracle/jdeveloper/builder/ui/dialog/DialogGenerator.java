/*
 * Adds window-close handling to a generated AWT dialog. The (Frame, String, boolean) constructor,
 * if present, gets an enableEvents call for window events. A processWindowEvent override sends
 * WINDOW_CLOSING to a new cancel() method and then passes every event to the superclass. jbInit
 * gets a null layout through setLayout. Imports for AWTEvent and WindowEvent are added first,
 * because UIGenerator runs addImports before setProperties and addMethods.
 */
package oracle.jdeveloper.builder.ui.dialog;

import java.util.List;

import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceStatement;
import oracle.jdeveloper.builder.ui.UIGenerator;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.util.SourceUtils;

/**
 * Generator for AWT dialogs: adds window event handling with a cancel()
 * method and a null layout. <P>
 *
 */
public class DialogGenerator extends UIGenerator
{
  /**
   * Ctor
   */
  public DialogGenerator()
  {
  }

  protected void addImports()
  {
    addImport("java.awt.AWTEvent");
    addImport("java.awt.event.WindowEvent");
  }

  protected void addMethods()
  {
    JavaManager mgr = getJavaManager();
    SourceClass cls = getSourceClass();
    JavaType[] ctorTypes = {mgr.getClass("java.awt.Frame"),
                            mgr.getClass("java.lang.String"),
                            mgr.getClass("boolean")};
    // Looks up the constructor that DialogBuilderModel creates. If no constructor has these
    // parameter types, event enabling is skipped, but the handler methods are still added.
    SourceMethod ctor = cls.getSourceConstructor(ctorTypes);
    if (ctor != null) {
      SourceBlock block = ctor.getBlock();
      List elements = block.getCodeElements();
      // insert after the super() call, if there is one
      int pos = (elements.size() > 0 ? 1 : 0);
      SourceFactory factory = SourceUtils.getFactory(block);
      SourceExpression expr =
        factory.createExpressionFromText("enableEvents(AWTEvent.WINDOW_EVENT_MASK)");
      SourceStatement stmt = factory.createExpressionStatement(expr);
      block.getCodeElements().add(pos, stmt);
    }
    SourceMethod mthd = SourceUtils.addMethod(cls, "void",
                                              "processWindowEvent",
                                              4);
    SourceUtils.addMethodParameter(mthd, "WindowEvent", "e");
    SourceBlock block = mthd.getBlock();
    SourceFactory factory = SourceUtils.getFactory(block);
    SourceBlock ifBlock = factory.createBlock();
    // The body calls cancel() only for WINDOW_CLOSING; the super call after the if runs for every
    // event type.
    SourceUtils.addIfStatement(block, "e.getID() == WindowEvent.WINDOW_CLOSING",
                               ifBlock);
    SourceUtils.addExpressionStatement(ifBlock, "cancel()");
    SourceUtils.addExpressionStatement(block, "super.processWindowEvent(e)");
    // cancel() is placed relative to processWindowEvent, which calls it, so the generated class
    // compiles.
    SourceUtils.addMethod(cls, "void", "cancel", 0, mthd, false);
  }
  protected void setProperties()
  {
    // The statement is inserted into jbInit after the last non-add call found there.
    addProperty("this.setLayout", "null");
  }
}
