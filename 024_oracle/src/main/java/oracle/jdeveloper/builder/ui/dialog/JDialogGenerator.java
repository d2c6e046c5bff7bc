package oracle.jdeveloper.builder.ui.dialog;

import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.builder.ui.UIGenerator;
import oracle.jdeveloper.java.util.SourceUtils;

/**
 * Generator for Swing dialogs: adds a no-argument constructor and a null
 * layout on the content pane.<P>
 *
 */
public class JDialogGenerator extends UIGenerator
{
  /**
   * Ctor
   */
  public JDialogGenerator()
  {
  }

  protected void addMethods()
  {
    SourceClass cls = getSourceClass();
    SourceMethod ctor = SourceUtils.addConstructor(cls, 1);
    SourceBlock block = ctor.getBlock();
    // Delegates to the (Frame, String, boolean) constructor with no owner, an empty title and
    // non-modal.
    SourceUtils.addExpressionStatement(block, "this(null, \"\", false)");
  }
  protected void setProperties()
  {
    // A Swing dialog takes its layout on the content pane, unlike the AWT dialog, which sets it on
    // this.
    addProperty("this.getContentPane().setLayout", "null");
  }
}
