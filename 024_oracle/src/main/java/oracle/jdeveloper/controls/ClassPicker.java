package oracle.jdeveloper.controls;

import oracle.ide.controls.AbstractPicker;
import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.dialogs.ClassPackageBrowserFilterV2;
import oracle.jdeveloper.dialogs.ClassPackageBrowserV2;

/**
 * UI component which can be used to browse and select a Class. The Class
 * can be browsed using the 
 * {@link oracle.jdeveloper.dialogs.ClassPackageBrowserV2 ClassPackageBrowserV2} 
 * dialog.
 * 
 * @see oracle.jdeveloper.dialogs.ClassPackageBrowserV2
 * @see oracle.ide.controls.AbstractPicker
 */
public class ClassPicker extends AbstractPicker {
   
   private Project _proj = null;

   /**
    * Constructs a ClassPicker instance. ClassPicker is a non-editable component.
    *
    */
   public ClassPicker() {
      // The combo box is not editable, so a class can only be chosen from the list or through the
      // browse dialog.
      setEditable(false);
   }

   /**
    * Constructs a ClassPicker instance. ClassPicker is a non-editable component.
    *
    * @param proj the {@link oracle.ide.model.Project} set on the ClassPicker.
    */
   public ClassPicker(Project proj) {
      this();
      setProject(proj);
   }

   /**
    * Sets the {@link oracle.ide.model.Project} on the ClassPicker.
    * @param proj A reference to {@link oracle.ide.model.Project}
    */
   public void setProject(Project proj) {
      _proj = proj;
   }

   /**
    * Gets the Project from the ClassPicker.
    * @return A reference to {@link oracle.ide.model.Project}
    */
   public Project getProject() {
      return _proj;
   }

   /**
    * Does nothing until a project is set. A cancelled or empty browse passes null to
    * setBrowseResult.
    */
   protected void doBrowse() {
      if (_proj != null) {
         String cls;
        if (getSelectedIndex() == -1) {
            cls = ClassPackageBrowserV2.browseClassOrPackage(this, _proj,
                                  2,
                                  new ClassFilter());
        }
        else {
           // The current selection becomes the dialog's starting point, and only the first
           // returned class is used.
           String initialSelection = getSelectedItem().toString();
           String[] classes = ClassPackageBrowserV2.browseClassOrPackage(
              this,
              _proj,
              2,
              false,
              new ClassFilter(),
              initialSelection);

           if (classes.length == 0) {
              cls = null;
           }
           else {
              cls = classes[0];
           }
        }
         
         setBrowseResult(cls);
      }
   }
   
   /**
    * Accepts every package. Classes are limited only by the picker's validator, and all classes
    * are accepted when none is set.
    */
   private class ClassFilter implements ClassPackageBrowserFilterV2 {
      public boolean acceptPackage(String pkg) {
         return true;
      }

      public boolean acceptClass(JavaClass cls) {
         return (validator == null || validator.isResultValid(cls));
      }
   }
}
