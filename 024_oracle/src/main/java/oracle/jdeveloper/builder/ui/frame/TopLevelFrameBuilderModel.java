/*
 * Holds the model for generating a top-level frame class, offering java.awt.Frame and
 * javax.swing.JFrame as base classes, with JFrame as the default. The constructor removes
 * generator choices whose class is not assignable to Frame. validateClassNameIsUnique rejects the
 * single class name that the calling wizard has reserved.
 */
package oracle.jdeveloper.builder.ui.frame;

import javax.swing.MutableComboBoxModel;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;
import oracle.jdeveloper.builder.cls.GeneratorElement;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.java.JavaManager;

/**
 * Builder model for top-level frame generation.
 *
 */
public class TopLevelFrameBuilderModel extends FrameBuilderModel
{
  private String _reservedClassName;

  private static final String[] BASE_CLASSES = new String [] {
                                                              "java.awt.Frame",
                                                              "javax.swing.JFrame"
                                                             };

  public TopLevelFrameBuilderModel(Context ctx)
  {
    super(ctx);

    Project proj = getProject();
    JavaManager mgr = JavaManager.getJavaManager(proj);

    // Filter for java.awt.Frame
    JavaClass clsFrame = mgr.getClass("java.awt.Frame");
    // If the project cannot resolve java.awt.Frame, the list is left unfiltered.
    if (clsFrame != null)
    {
      MutableComboBoxModel model = getModel();
      // The loop walks backwards so that removing an element never shifts the indices still to be
      // visited.
      for (int i=model.getSize()-1; i>=0; i--)
      {
        GeneratorElement elem = (GeneratorElement)model.getElementAt(i);
        JavaClass clsGen = mgr.getClass(elem.getClassName());
        if (!clsFrame.isAssignableFrom(clsGen))
        {
          model.removeElementAt(i);
        }
      }
    }
  }

  protected String[] getDefaultBaseClasses()
  {
    return BASE_CLASSES;
  }

  protected String getDefaultBaseClass()
  {
    // Index 1 selects javax.swing.JFrame as the default base class.
    return BASE_CLASSES[1];
  }

  protected void setReservedClassName(String name)
  {
    _reservedClassName = name;
  }

  protected void validateClassNameIsUnique()
  {
    // Only an exact match of the qualified name is rejected, and a null reserved name never
    // matches. The error dialog is parented to the panel, or to the main window if there is no
    // panel, and the exception then stops the duplicate from being generated.
    if (getQualifiedClassName().equals(_reservedClassName))
    {
      MessageDialog.error((getPanel() != null ? getPanel() : Ide.getMainWindow()),
                        BuilderArb.format(37, getClassName()),
                        BuilderArb.getString(36),
                        null);
      throw new ClassBuilderModel.DuplicateClassException();
    }
  }
}
