package oracle.jdeveloper.builder.ui.panel;

import oracle.ide.Context;
import oracle.jdeveloper.builder.ui.UIBuilderModel;

/**
 * The model of a GUI panel class (an AWT Panel or a Swing JPanel), as the frame generators make
 * for their about boxes.
 */
public class PanelBuilderModel extends UIBuilderModel
{
  private static final String[] BASE_CLASSES =
  {
    "java.awt.Panel",
    "javax.swing.JPanel"
  };

  public PanelBuilderModel(Context context)
  {
    super(context);
  }

  protected String getBaseName()
  {
    return "Panel";
  }

  protected String[] getDefaultBaseClasses()
  {
    return BASE_CLASSES;
  }

  protected String getDefaultBaseClass()
  {
    return BASE_CLASSES[1];
  }
}
