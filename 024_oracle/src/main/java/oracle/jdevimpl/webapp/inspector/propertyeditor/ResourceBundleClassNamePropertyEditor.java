/*
 * Narrows the inherited class browser so that every package is shown, but only classes accepted by
 * the inherited classImplementsInterface check against java.util.ResourceBundle can be chosen.
 */
package oracle.jdevimpl.webapp.inspector.propertyeditor;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.dialogs.ClassPackageBrowserFilterV2;

/**
 * Resource bundle class name property editor.
 */
public class ResourceBundleClassNamePropertyEditor
  extends ClassNamePropertyEditorV2
{
  public ResourceBundleClassNamePropertyEditor()
  {
    super();
  }

  /**
   * @see ClassNamePropertyEditorV2#getClassPackageBrowserFilter()
   */
  protected ClassPackageBrowserFilterV2 getClassPackageBrowserFilter()
  {
    ClassPackageBrowserFilterV2 filter =
      new ClassPackageBrowserFilterV2() 
        {
          // Every package is accepted, so the filtering happens only at the class level.
          public boolean acceptPackage(String packagename)
          {
            return true;
          }
          public boolean acceptClass(JavaClass jtcls)
          {
            return ResourceBundleClassNamePropertyEditor.this.classImplementsInterface(jtcls,"java.util.ResourceBundle");
          }
        };
    return filter;
  }

}
