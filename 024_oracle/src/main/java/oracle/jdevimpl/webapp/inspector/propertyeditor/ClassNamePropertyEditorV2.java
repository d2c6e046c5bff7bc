/*
 * Edits a Java class name property as text and, when the context has a project, offers a
 * class/package browser as its custom editor. getCustomEditor builds a fresh browser, keeps it in
 * a field, and wraps it in a panel that copies a non-null selection into the value when the dialog
 * closes. Typed text goes through setAsText, which checks only the part after the last dot against
 * Java identifier rules. Subclasses can narrow the browser with a filter and change how the
 * selected value is read and written.
 */
package oracle.jdevimpl.webapp.inspector.propertyeditor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.Set;

import javax.swing.JPanel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpUtils;
import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.dialogs.ClassPackageBrowserFilterV2;
import oracle.jdeveloper.dialogs.ClassPackageBrowserV2;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdevimpl.webapp.common.VisualArb;

public class ClassNamePropertyEditorV2
       extends StringPropertyEditor
{
  public boolean supportsCustomEditor() // implements PropertyEditor
  {
    // The custom editor needs the project to find a JavaManager, so it is offered only when a
    // project exists.
    return (getContext().getProject() != null);
  }
    
  public Component getCustomEditor() // implements PropertyEditor
  {
    // Each call replaces the previous browser; getClassPackageBrowser and the wrapper both read
    // this field, so they always see the latest one.
    m_ClassPackageBrowser  = new ClassPackageBrowserV2();
    m_ClassPackageBrowser.setMode(2);

    final Project project = getContext().getProject();
    m_ClassPackageBrowser.setJavaManager(JavaManager.getJavaManager(project));

    m_ClassPackageBrowser.setFilter(getClassPackageBrowserFilter());
    
    // Preselects the current value so the browser opens on it; a null value leaves nothing
    // selected.
    final String value = getClassPackageBrowserSelectedValue();
    if (value != null)
    {
      m_ClassPackageBrowser.setSelection(value);
    }
    final ClassPackageBrowserWrapper classPackageBrowserWrapper = new ClassPackageBrowserWrapper();
    final String helpTopic =
      getXmlContext().getModel().
      getXmlMetadataResolver().
      getHelpTopic(getKey());
    // The help id is attached only when the metadata resolver has a topic for this key.
    if (helpTopic != null)
      HelpUtils.setHelpID(classPackageBrowserWrapper, helpTopic);
    return classPackageBrowserWrapper;
  }
    
  public void setAsText(final String text)
                throws IllegalArgumentException
  {
    if ( text != null )
    {
      // see that what they got would be a valid java class name
      String className;
      // Only the simple name is checked: "com.acme.Bar" yields "Bar", "com.acme.1Bar" yields
      // "1Bar" and fails the first-character test, and text with no dot is checked whole.
      final int dotIndex = text.lastIndexOf('.');
      if ( dotIndex != -1 )
      {
        className = text.substring(dotIndex + 1 );
      }
      else
      {
        className = text;
      }
      // An empty simple name, from "" or from text ending in a dot, skips both checks.
      if ( className.length() != 0 )
      {
        if ( !Character.isJavaIdentifierStart(className.charAt(0)) )
        {
          final String errMsg = VisualArb.format(VisualArb.RESOURCE_BUNDLE_OR_PROPERTIES_FILE_PROPERTY_EDITOR_FIRST_CHAR_NOT_JAVA_IDENTIFIER_ERROR, text);
          throw new IllegalArgumentException(errMsg);
        }
        for ( int i = 1; i < className.length(); i++ )
        {
          if ( !Character.isJavaIdentifierPart(className.charAt(i)) )
          {
            final String errMsg = VisualArb.format(VisualArb.RESOURCE_BUNDLE_OR_PROPERTIES_FILE_PROPERTY_EDITOR_CONTAINS_NON_JAVA_IDENTIFIER_CHAR_ERROR, text);             
            throw new IllegalArgumentException(errMsg);
          }
        }
      }
    }
    // Null text and text that passes the checks both reach the superclass; text that fails a check
    // never does, because of the exceptions above.
    super.setAsText(text);
  }
    
  protected final ClassPackageBrowserV2 getClassPackageBrowser()
  {
    return m_ClassPackageBrowser;
  }
  
  /**
   * Override to provide a proper ClassPackageBrowserFilterV2.  The default
   * implementation does not restrict the selection.
   */
  protected ClassPackageBrowserFilterV2 getClassPackageBrowserFilter()
  {
    return null;
  }

  /**
   * Check to see if the passed class implements the named interface
   */
  protected boolean classImplementsInterface(JavaClass aClass, String interfaceName)
  {
      return JOTUtils.classImplementsInterface(aClass, interfaceName);
  }

  /**
   * Check to see if the passed class implements the named interface
   */
  protected boolean classImplementsInterface(JavaClass aClass, Set interfaceNames)
  {
     return JOTUtils.classImplementsInterface(aClass, interfaceNames);
  }

  /**
   * @return the currently selected value of the ClassPackageBrowser
   */
  protected String getClassPackageBrowserSelectedValue()
  {
    return (String) getValue();
  }
  
  protected void setClassPackageBrowserSelectedValue(final String newValue)
  {
    setValue(newValue);
  }
  
  private final class ClassPackageBrowserWrapper
                extends JPanel
                implements VetoableChangeListener
  {
    public ClassPackageBrowserWrapper()
    {
      setLayout(new BorderLayout());
      add(m_ClassPackageBrowser, BorderLayout.CENTER);
    }
    
    public void vetoableChange(final PropertyChangeEvent evt)
                         throws PropertyVetoException
    {
      if ( JEWTDialog.isDialogClosingEvent(evt) )
      {
        final String selection = m_ClassPackageBrowser.getSelection();
        if ( selection != null )
        {
          // A null selection leaves the value unchanged, and this method raises no veto itself, so
          // the dialog closes either way.
          setClassPackageBrowserSelectedValue(selection);
        }
      }
    }
  }
  
  /**
   * Set by getCustomEditor, and null until a custom editor has been requested.
   */
  private ClassPackageBrowserV2 m_ClassPackageBrowser;
  
}
