package oracle.jdevimpl.webapp.inspector.propertyeditor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.net.URL;

import javax.swing.JPanel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpUtils;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.ProjectContent;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.webapp.common.VisualArb;

/**
 * Editor whose value is a resource bundle base name. The user either picks a bundle directly or
 * picks a .properties file, which is turned into a dotted base name.
 */
public class ResourceBundleOrPropertiesFilePropertyEditor extends StringPropertyEditor {
  public ResourceBundleOrPropertiesFilePropertyEditor() {
    super();
  }

  public boolean supportsCustomEditor() {
    // Rather than return true all the time, test that we have a project to return
    // contents from. If not, disable supportsCustomEditor(), otherwise
    // a NullPointerException will be thrown if this editor's custom editor is opened.
    return getContext().getProject() != null;
  }

  public java.awt.Component getCustomEditor() {
    // A new picker is built on every call. The wrapper's constructor adds this field to itself, so
    // it must be assigned before the wrapper is created.
    m_ResourceBundleOrPropertiesFilePicker = new ResourceBundleOrPropertiesFilePicker(getContext());
    // Put the current property value's resource bundle into the picker 
    m_ResourceBundleOrPropertiesFilePicker.setSelectedValue(getAsText());
    
    ResourceBundleOrPropertiesFilePickerWrapper resourceBundleOrPropertiesFilePickerWrapper = 
      new ResourceBundleOrPropertiesFilePickerWrapper();
    // We need the panel that we return as the component to implement context-sensitive
    // help, but the button panel that you normally associate the help topic with is a part 
    // of the dialog that we return and that we can't easily get hold of? What we have to do 
    // instead is set the help ID on the wrapper panel. Laborious but it does work. 
    // The setHelpID() calls need to come after the dialog is constructed, not before!
    String propertyHelpId = 
        getXmlContext().getModel().getXmlMetadataResolver().getHelpTopic(getKey());
    if ( propertyHelpId != null )
        HelpUtils.setHelpID(resourceBundleOrPropertiesFilePickerWrapper, propertyHelpId);
    return resourceBundleOrPropertiesFilePickerWrapper;
  }

  public void setAsText(String text) throws IllegalArgumentException {
    if (text != null) {
      // Only the part after the last '.' is checked as a Java identifier. For "com.acme.Messages"
      // only "Messages" is checked. Null text goes straight to the superclass.
      int index = text.lastIndexOf('.');
      
      String lastPart = (index != -1) ? text.substring(index + 1) : text;
      
      // An empty last part, as with "" or "com.acme.", is passed on unchecked.
      if (lastPart.length() != 0) {
        // It is assumed that the name after the last '.' is a class name
        if (!Character.isJavaIdentifierStart(lastPart.charAt(0)))
          throw new IllegalArgumentException(VisualArb.format(VisualArb.RESOURCE_BUNDLE_OR_PROPERTIES_FILE_PROPERTY_EDITOR_FIRST_CHAR_NOT_JAVA_IDENTIFIER_ERROR, text));

        for (int i = 1; i < lastPart.length(); i++) {
          if (!Character.isJavaIdentifierPart(lastPart.charAt(i)))
            throw new IllegalArgumentException(VisualArb.format(VisualArb.RESOURCE_BUNDLE_OR_PROPERTIES_FILE_PROPERTY_EDITOR_CONTAINS_NON_JAVA_IDENTIFIER_CHAR_ERROR, text));
        }
      }
    }
    
    super.setAsText(text);
  }

  private ResourceBundleOrPropertiesFilePicker m_ResourceBundleOrPropertiesFilePicker;
  
  /**
   * Panel returned as the custom editor. When its dialog is closing it stores the chosen value,
   * and a PropertyVetoException vetoes the closing.
   */
  private final class ResourceBundleOrPropertiesFilePickerWrapper 
    extends JPanel 
    implements VetoableChangeListener
  {    
    
    public ResourceBundleOrPropertiesFilePickerWrapper() {
      super();
      
      setLayout(new BorderLayout());
      add(m_ResourceBundleOrPropertiesFilePicker, BorderLayout.CENTER);
    }
    
    public void vetoableChange(PropertyChangeEvent e) throws PropertyVetoException {
      if (JEWTDialog.isDialogClosingEvent(e)) {
        // Mode 1: a resource bundle was picked rather than a properties file
        if (m_ResourceBundleOrPropertiesFilePicker.getMode() == 1)
        {
          setValue(m_ResourceBundleOrPropertiesFilePicker.getSelectedResouceBundle());
        } else {
          URL selectedPropertiesFile = m_ResourceBundleOrPropertiesFilePicker.getSelectedPropertiesFile();
          
          // Choosing no properties file clears the value.
          if (selectedPropertiesFile == null) {
            setValue(null);
          } else {        
            ProjectContent projectContent = ProjectContent.getInstance(
              getContext().getProject()); 

            Node propertiesFileNode;
            
            // Check the extension is .properties
            if (!URLFileSystem.getSuffix(selectedPropertiesFile).equals(
                ".properties"))
            {            
              MessageDialog.error(this, VisualArb.getString(VisualArb.RESOURCE_BUNDLE_OR_PROPERTIES_FILE_PROPERTY_EDITOR_FILE_NOT_PROPERTIES_FILE_ERROR), VisualArb
                  .getString(125), null);
              
              throw new PropertyVetoException(VisualArb.getString(VisualArb.RESOURCE_BUNDLE_OR_PROPERTIES_FILE_PROPERTY_EDITOR_FILE_NOT_PROPERTIES_FILE_ERROR), e);
            }
            
            try {
              propertiesFileNode = NodeFactory.findOrCreate(selectedPropertiesFile);
            } catch (IllegalAccessException illegalAccessException) {
              MessageDialog.error(this, illegalAccessException.getLocalizedMessage(), 
                  VisualArb.getString(VisualArb.RESOURCE_BUNDLE_OR_PROPERTIES_FILE_PROPERTY_EDITOR_ERROR_TITLE), null);
              
              throw new PropertyVetoException(illegalAccessException.getLocalizedMessage(), e);
            } catch (InstantiationException instantiationException) {
              MessageDialog.error(this, instantiationException.getLocalizedMessage(), 
                  VisualArb.getString(VisualArb.RESOURCE_BUNDLE_OR_PROPERTIES_FILE_PROPERTY_EDITOR_ERROR_TITLE), null);
              
              throw new PropertyVetoException(instantiationException.getLocalizedMessage(), e);
            }
            
            // The file is added to the Java content set first, so that its path can then be made
            // relative to that set.
            projectContent.add(propertiesFileNode, PathsConfiguration.JAVA_CONTENT_SET_KEY);
            
            // Get the base name that will be used for this properties file. First get the
            // relative name and then remove the .properties extension. Convert / in the
            // resulting name to . to get the full name.
            String baseName = 
              projectContent.getContentSet(PathsConfiguration.JAVA_CONTENT_SET_KEY).
                toRelativePath(selectedPropertiesFile);
            // Strips the 11-character ".properties" suffix and turns '/' into '.'. For example,
            // "com/acme/Messages.properties" becomes "com.acme.Messages".
            baseName = baseName.substring(0, baseName.length() - 
                                                    ".properties".length()).replace('/', '.');          
            setValue(baseName);
          }
        }
      }
    }
    
  }
}
