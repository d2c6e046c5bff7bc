package oracle.jdevimpl.deploy.sp;

import javax.swing.DefaultComboBoxModel;

import oracle.jdeveloper.deploy.sp.PlsqlParameterMode;

/**
 * The modes a parameter of a Java type can be published with: a Java array (other than byte[],
 * which is a RAW value) carries a value back, so it may be OUT or IN OUT; any other type is IN.
 */
public class PlsqlParameterModeComboBoxModel extends DefaultComboBoxModel
{
  public PlsqlParameterModeComboBoxModel(String javaType)
  {
    addElement(new PlsqlParameterMode(PlsqlParameterMode.IN).toString());
    if (javaType != null && javaType.endsWith("[]") && !"byte[]".equals(javaType))
    {
      addElement(new PlsqlParameterMode(PlsqlParameterMode.OUT).toString());
      addElement(new PlsqlParameterMode(PlsqlParameterMode.IN_OUT).toString());
    }
  }
}
