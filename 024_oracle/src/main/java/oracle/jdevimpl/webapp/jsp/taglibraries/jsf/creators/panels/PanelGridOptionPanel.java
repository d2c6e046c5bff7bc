/*
 * The page offers two grouped radio buttons, bound (selected at first) and empty, with a source
 * field and a column-count field. Leaving the page writes the choice into the ContainerField kept
 * in the traversal context under "ContainerField.Key". An empty grid gets a positive column count;
 * a bound grid gets column count 0 plus the bean's name and class. A bad entry throws
 * TraversalException carrying a resource message.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Iterator;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.JsfArb;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.field.ContainerField;

/**
 * The panel grid wizard's first page: a grid laid out from the properties of a managed bean (its
 * source: the bean's name, or #{name}), or an empty grid of a given number of columns.
 */
public class PanelGridOptionPanel extends DefaultTraversablePanel
{
  final JRadioButton boundButton = new JRadioButton();
  final JRadioButton emptyButton = new JRadioButton();
  final JTextField sourceField = new JTextField(20);
  final JTextField columnsField = new JTextField(4);

  public PanelGridOptionPanel()
  {
    setLayout(new GridBagLayout());
    ResourceUtils.resButton(boundButton, JsfArb.getString(JsfArb.PANELGRID_BIND_LABEL));
    ResourceUtils.resButton(emptyButton, JsfArb.getString(JsfArb.PANELGRID_EMPTY_LABEL));
    ButtonGroup group = new ButtonGroup();
    group.add(boundButton);
    group.add(emptyButton);
    boundButton.setSelected(true);
    JLabel sourceLabel = new JLabel();
    ResourceUtils.resLabel(sourceLabel, sourceField, JsfArb.getString(JsfArb.PANELGRID_SOURCE_LABEL));
    Insets insets = new Insets(0, 0, 5, 5);
    add(boundButton, gbc(0, 0, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets));
    add(sourceLabel, gbc(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets));
    add(sourceField, gbc(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets));
    add(emptyButton, gbc(0, 2, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets));
    // The column field sits in the second column under the Empty button; its row alone has
    // vertical weight, so extra space falls below it.
    add(columnsField, gbc(1, 3, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets));
  }

  /**
   * An empty grid takes its column count; a bound one its bean's name and class, which must
   * have properties to lay out.
   */
  public void onExit(TraversableContext tctxt) throws TraversalException
  {
    ContainerField cf = (ContainerField) tctxt.get("ContainerField.Key");
    if (emptyButton.isSelected())
    {
      int cols = 0;
      try
      {
        // Text that is not an integer leaves cols at 0 and fails the check below like zero or a
        // negative number; for example "3" gives 3, while "abc" or "-2" is rejected.
        cols = Integer.parseInt(columnsField.getText().trim());
      }
      catch (NumberFormatException e)
      {
      }
      if (cols <= 0)
        throw new TraversalException(JsfArb.getString(JsfArb.PANELGRID_COLS__ERROR_MESSAGE));
      cf.setColumnCount(cols);
      return;
    }
    // A bound grid records 0 columns, so the column count tells which kind was chosen.
    cf.setColumnCount(0);
    String name = sourceField.getText().trim();
    if (name.startsWith("#{") && name.endsWith("}"))
      name = name.substring(2, name.length() - 1).trim();
    String beanClass = _beanClass(((Context) tctxt.get("Context")).getProject(), name);
    // The name and class are handed over before the check, even when the class is null, and the
    // check then reads the properties back from the ContainerField after this call.
    cf.setBeanClass(name, beanClass);
    // Fails when no managed bean has that name, or when the ContainerField gives no properties for
    // it.
    if (beanClass == null || cf.getProperties().isEmpty())
      throw new TraversalException(JsfArb.getString(JsfArb.PANELGRID_CLASS_ERROR_MESSAGE));
  }

  /** The class of the project's managed bean of that name, or null. */
  private static String _beanClass(Project project, String name)
  {
    // Reads the project's merged faces configuration; without one, no bean can match.
    FacesConfig config = FacesConfigNode.getMergedFacesConfig(project);
    if (config == null)
      return null;
    for (Iterator it = config.getManagedBeans().iterator(); it.hasNext();)
    {
      ManagedBean bean = (ManagedBean) it.next();
      // Names are compared exactly, and the first bean with a matching name wins.
      if (name.equals(bean.getManagedBeanName()))
        return bean.getManagedBeanClass();
    }
    return null;
  }
}
