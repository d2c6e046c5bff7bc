package oracle.jdeveloper.controls;

import java.util.Collection;
import java.util.Iterator;

import javax.swing.MutableComboBoxModel;

import oracle.ide.controls.AbstractPicker;
import oracle.ide.model.Project;
import oracle.ide.util.IdeUtil;
import oracle.jdeveloper.dialogs.ClassPackageBrowserV2;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.resource.ControlsArb;
import oracle.jdeveloper.resource.JProjectArb;

/**
 * UI component which can be used to browse and select a package. The 
 * package can be browsed using 
 * {@link oracle.jdeveloper.dialogs.ClassPackageBrowserV2 ClassPackageBrowserV2} 
 * dialog. 
 * 
 * @see oracle.jdeveloper.dialogs.ClassPackageBrowserV2
 * @see oracle.ide.controls.AbstractPicker
 */
public class PackagePicker extends AbstractPicker
{
  private Project _proj = null;

  /**
   * Constructs a PackagePicker instance. PackagePicker is a editable component.
   *
   */
  public PackagePicker()
  {
    setEditable(true);
    // Typed values are checked by PackageValidator, so only valid package identifiers are
    // accepted.
    setValidator(new PackageValidator());
  }

  /**
   * Constructs a PackagePicker instance. PackagePicker is a editable component.
   *
   * @param proj the {@link oracle.ide.model.Project} set on the PackagePicker.
   */
  public PackagePicker(Project proj)
  {
    this();
    setProject(proj);
  }

  /**
   * Sets the {@link oracle.ide.model.Project} on the PackagePicker.
  * @param proj A reference to {@link oracle.ide.model.Project}
  */
  public void setProject(Project proj)
  {
    // The list is rebuilt only when the project actually changes. Setting the same project again
    // keeps the current entries and selection.
    if (_proj != proj)
    {
      MutableComboBoxModel model = (MutableComboBoxModel)getModel();

      int size = model.getSize();
      // Removing from the end keeps the remaining indices valid while the loop runs.
      for (int i = size - 1; i >= 0; i--)
      {
        model.removeElementAt(i);
      }

      // A project with no recent packages leaves the list empty before the most recent package is
      // added and selected.
      Collection pkgs = JavaProject.getInstance(proj). getRecentPackages();
      if (pkgs != null)
      {
        Iterator iter = pkgs.iterator();
        if (iter != null)
        {
          while (iter.hasNext())
          {
            model.addElement(iter.next());
          }
        }
      }

      // Select the most recent package
      String defPkg = JavaProject.getInstance(proj).getMostRecentPackage();
      addValue(defPkg);
      model.setSelectedItem(defPkg);

      _proj = proj;
    }
  }
  
  /**
   * Sets the value of the package.
   * @param pkg A String representing the new package
   * 
   */
  public void setPackage(String pkg)
  {
    // Null is stored as an empty string, matching what getPackage returns when no value is set.
    if (pkg == null) pkg = "";
    setCurrentValue(pkg);
  }

  /**
   * 
   * @return A String that contains the package name that has been set
   */
  public String getPackage()
  {
    Object value = getCurrentValue();
    return value != null ? value.toString() : "";
  }

  /**
   * Does nothing until a project is set.
   */
  protected void doBrowse()
  {
    if (_proj != null)
    {
      String pkg = ClassPackageBrowserV2.browseClassOrPackage(
                     this,
                     _proj,
                     1);
      setBrowseResult(pkg);
    }
  }
  
  protected String getInvalidValueErrorTitle() {
    return ControlsArb.getString(ControlsArb.INVALID_PACKAGE_ERROR_TITLE);
  }

  /**
   * Any value that is not a String is invalid, and strings must pass the package identifier check.
   */
  private static class PackageValidator
    implements PickerResultValidator
  {
    public boolean isResultValid(Object value)
    {
      boolean result = false;
      if (value instanceof String)
      {
        result = IdeUtil.isPackageIdentifier((String)value);
      }
      return result;
    }

    public String getInvalidValueMsg(Object value)
    {
      return JProjectArb.format(JProjectArb.INVALID_PACKAGE_NAME, value);
    }
  }
}
