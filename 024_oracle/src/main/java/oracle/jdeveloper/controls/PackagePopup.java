/*
 * A text field for a Java package name, tied to a project through a JavaManager and a
 * BrowseHandler popup. setProject creates both, and getPackage and doBrowse use them; the
 * no-argument constructor leaves them null until setProject is called. An action event opens
 * ClassPackageBrowserV2 with the current text as the initial selection. A chosen name is written
 * back only if it passes a package-identifier check.
 */
package oracle.jdeveloper.controls;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;

import oracle.ide.model.Project;
import oracle.ide.util.IdeUtil;
import oracle.jdeveloper.dialogs.BrowseHandler;
import oracle.jdeveloper.dialogs.ClassPackageBrowserFilterV2;
import oracle.jdeveloper.dialogs.ClassPackageBrowserV2;
import oracle.jdeveloper.java.JavaManager;

public class PackagePopup extends JTextField implements ActionListener
{
  protected Project _project;
  protected JavaManager _javaManager;
  protected BrowseHandler _browseHandler;

  public PackagePopup()
  {
    addFocusListener(new FocusSelector(this));
  }

  public PackagePopup(Project project)
  {
    this();
    setProject(project);
  }

  public void setProject(Project project)
  {
    _project = project;
    _javaManager = JavaManager.getJavaManager(_project);
    _browseHandler = BrowseHandler.createPackageBrowserPopup(_javaManager, this, null);
  }

  public String getPackage()
  {
    // Once setProject has created a browse handler, the package comes from the handler's selected
    // item rather than from the field's own text.
    return (_browseHandler != null) ? _browseHandler.getSelectedItem() :
                                       getText();
  }

  public void setPackage(String pkgName)
  {
    setText(pkgName);
  }

  public void actionPerformed(ActionEvent e)
  {
    doBrowse();
  }

  protected void doBrowse()
  {
    int mode = 1;
    ClassPackageBrowserV2 browserDlg = new ClassPackageBrowserV2();
    String[] result = browserDlg.browseClassOrPackage(_javaManager,
                                                      mode,
                                                      false,
                                                      (ClassPackageBrowserFilterV2)null,
                                                      getText());
    // Only the first returned name is used; an empty array leaves the text unchanged.
    if (result.length > 0)
    {
      setBrowseResult(result[0]);
    }
  }

  protected final void setBrowseResult(Object result)
  {
    // Null and non-String results, and strings that IdeUtil.isPackageIdentifier rejects, are
    // ignored, so the field keeps its previous text.
    if (result != null && isResultValid(result))
    {
      setPackage((String)result);
    }
  }

  private boolean isResultValid(Object value)
  {
    boolean result = false;
    if (value instanceof String)
    {
      result = IdeUtil.isPackageIdentifier((String)value);
    }
    return result;
  }

  private class FocusSelector implements FocusListener
  {
    JTextField textField;

    FocusSelector(JTextField field)
    {
      textField = field;
    }
    
    public void focusGained(FocusEvent e)
    {
      int len = textField.getText().length();

      // Selecting from 0 to the text length highlights everything, so typing right after focus
      // replaces the old package name.
      textField.setSelectionStart(0);
      textField.setSelectionEnd(len);
    }

    public void focusLost(FocusEvent e)
    {
    }
  }
}
