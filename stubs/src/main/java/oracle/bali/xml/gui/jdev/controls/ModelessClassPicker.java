// Stand-in for the IDE's XML editor widgets: the class picker of a modeless editor panel; a committed change (Enter, focus lost, Browse) is reported as the property "className".
package oracle.bali.xml.gui.jdev.controls;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import oracle.ide.model.Project;

public class ModelessClassPicker extends ClassPickerPanel
{
  private String _committed;

  public ModelessClassPicker(Project project)
  {
    this(project, null, null);
  }

  public ModelessClassPicker(Project project, String baseClassName)
  {
    this(project, baseClassName, null);
  }

  public ModelessClassPicker(Project project, String baseClassName, String className)
  {
    super(project, baseClassName);
    setClassName(className);
    _field.addActionListener(e -> commit());
    _field.addFocusListener(new FocusAdapter()
    {
      public void focusLost(FocusEvent e)
      {
        commit();
      }
    });
  }

  public void setClassName(String className)
  {
    super.setClassName(className);
    _committed = getClassName();
  }

  public void setEditable(boolean editable)
  {
    setEnabled(editable);
  }

  public Component getComponentForLabel()
  {
    return getLabelComponent();
  }

  protected void chosen(String className)
  {
    _field.setText(className);
    commit();
  }

  /** Reports the field's class name when it differs from the last one reported or set. */
  public void commit()
  {
    String old = _committed;
    _committed = getClassName();
    if (!_committed.equals(old))
      firePropertyChange("className", old, _committed);
  }
}
