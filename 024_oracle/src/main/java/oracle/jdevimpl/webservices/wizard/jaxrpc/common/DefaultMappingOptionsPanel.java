// Stand-in for the web service wizards' page of default mapping options (its package holds no file of the code base, and it is kept beside the model classes its pages use, which the stubs module cannot see): the default package of the generated classes, the root package of value types, and how parameters and headers map.
package oracle.jdevimpl.webservices.wizard.jaxrpc.common;

import java.awt.GridLayout;
import java.text.MessageFormat;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.model.Project;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.webservices.model.java.WSDLToJavaProperties;
import oracle.jdevimpl.webservices.WebServicesArb;

public abstract class DefaultMappingOptionsPanel extends DefaultTraversablePanel
{
  protected TraversableContext m_context;

  private final String m_defaultPackage;
  private final JTextField m_package = new JTextField();
  private final JTextField m_rootValuePackage = new JTextField();
  private final JCheckBox m_unwrapParameters = new JCheckBox();
  private final JCheckBox m_mapHeaders = new JCheckBox();

  /**
   * description heads the page; defaultPackage is the package offered when the model has none
   * (a pattern like "{0}.proxy" over the project's default package, or a package name).
   */
  public DefaultMappingOptionsPanel(String description, String defaultPackage)
  {
    m_defaultPackage = defaultPackage;
    setLayout(new GridLayout(0, 1, 0, 4));
    add(new JLabel("<html>" + description + "</html>"));
    JLabel packageLabel = new JLabel();
    ResourceUtils.resLabel(packageLabel, m_package, WebServicesArb.getString(WebServicesArb.PACKAGE_NAME));
    add(packageLabel);
    add(m_package);
    JLabel valuesLabel = new JLabel();
    ResourceUtils.resLabel(valuesLabel, m_rootValuePackage, WebServicesArb.getString(WebServicesArb.TYPES_PACKAGE_NAME));
    add(valuesLabel);
    add(m_rootValuePackage);
    ResourceUtils.resButton(m_unwrapParameters, WebServicesArb.getString(WebServicesArb.UNWRAP_PARAMETERS_LABEL));
    add(m_unwrapParameters);
    ResourceUtils.resButton(m_mapHeaders, WebServicesArb.getString(WebServicesArb.MAP_HEADERS_TO_PARAMS_LABEL));
    add(m_mapHeaders);
  }

  protected abstract WSDLToJavaProperties getWSDLToJavaProperties();

  protected abstract Project getTargetProject();

  public void onEntry(TraversableContext context)
  {
    super.onEntry(context);
    m_context = context;
    WSDLToJavaProperties props = getWSDLToJavaProperties();
    String pkg = props.getDefaultPackage();
    if (pkg == null || pkg.length() == 0)
    {
      Project project = getTargetProject();
      String projectPackage = project == null ? null : JavaProject.getInstance(project).getDefaultPackage();
      boolean pattern = m_defaultPackage != null && m_defaultPackage.indexOf("{0}") >= 0;
      if (projectPackage == null || projectPackage.length() == 0)
        pkg = pattern ? MessageFormat.format(m_defaultPackage, new Object[] { "" }).replaceFirst("^\\.", "") : m_defaultPackage;
      else
        pkg = MessageFormat.format(pattern ? m_defaultPackage : WebServicesArb.getString(WebServicesArb.DEFAULT_PROXY_PACKAGE), new Object[] { projectPackage });
    }
    m_package.setText(pkg);
    String values = props.getRootValuePackage();
    m_rootValuePackage.setText(values != null ? values : "");
    m_unwrapParameters.setSelected(props.getUnwrapParameters());
    m_mapHeaders.setSelected(props.getMapHeadersToParameters());
  }

  /** The default package must be a Java package name; the root value package may be left empty. */
  public void onExit(TraversableContext context) throws TraversalException
  {
    String pkg = m_package.getText().trim();
    String values = m_rootValuePackage.getText().trim();
    if (!isPackageName(pkg))
      throw new TraversalException(WebServicesArb.getString(WebServicesArb.PACK_NAME_INVALID));
    if (values.length() > 0 && !isPackageName(values))
      throw new TraversalException(WebServicesArb.getString(WebServicesArb.ILLEGAL_PACKAGE_NAME));
    WSDLToJavaProperties props = getWSDLToJavaProperties();
    props.setDefaultPackage(pkg);
    props.setRootValuePackage(values.length() == 0 ? null : values);
    props.setUnwrapParameters(m_unwrapParameters.isSelected());
    props.setMapHeadersToParameters(m_mapHeaders.isSelected());
    super.onExit(context);
  }

  private static boolean isPackageName(String name)
  {
    if (name.length() == 0)
      return false;
    String[] parts = name.split("\\.", -1);
    for (int i = 0; i < parts.length; i++)
    {
      if (parts[i].length() == 0 || !Character.isJavaIdentifierStart(parts[i].charAt(0)))
        return false;
      for (int j = 1; j < parts[i].length(); j++)
        if (!Character.isJavaIdentifierPart(parts[i].charAt(j)))
          return false;
    }
    return true;
  }
}
