// Stand-in for the IDE's XML editor widgets: a class name field with a Browse button (the host's class browser over the project).
package oracle.bali.xml.gui.jdev.controls;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.model.Project;
import oracle.jdeveloper.dialogs.ClassPackageBrowserV2;

public class ClassPickerPanel extends JPanel
{
  private final Project _project;
  private final String _baseClassName;
  protected final JTextField _field = new JTextField();
  private final JButton _browse = new JButton("Browse...");

  public ClassPickerPanel(Project project, String baseClassName)
  {
    super(new BorderLayout(5, 0));
    _project = project;
    _baseClassName = baseClassName;
    add(_field, BorderLayout.CENTER);
    add(_browse, BorderLayout.EAST);
    _browse.addActionListener(e -> {
      String name = ClassPackageBrowserV2.browseClassOrPackage(this, _project, 0);
      if (name != null)
        chosen(name);
    });
  }

  /** The class the chosen one should extend or implement, or null. */
  public String getBaseClassName()
  {
    return _baseClassName;
  }

  public String getClassName()
  {
    return _field.getText().trim();
  }

  public void setClassName(String className)
  {
    _field.setText(className == null ? "" : className);
  }

  /** The component a label's mnemonic moves to. */
  public Component getLabelComponent()
  {
    return _field;
  }

  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    _field.setEnabled(enabled);
    _browse.setEnabled(enabled);
  }

  protected void chosen(String className)
  {
    setClassName(className);
  }
}
