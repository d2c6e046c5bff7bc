/*
 * Supplies a custom dialog editor for a string attribute that holds a Faces binding.
 * getCustomEditor builds a FacesBindingPanel from the owner element, the current text, the
 * project's faces-config node and the IDE context, then wraps it in a panel that listens for
 * vetoable changes. When the hosting dialog reports it is closing, the wrapper writes the panel's
 * binding back through setAsText; a veto there is shown to the user and rethrown against the
 * closing event.
 */
package oracle.jdevimpl.webapp.inspector.propertyeditor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import javax.swing.JPanel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.Project;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

import org.w3c.dom.Element;

public class FacesBindingPropertyEditor
  extends StringPropertyEditor
{
  public boolean supportsCustomEditor()
  { return true; }
    
  public Component getCustomEditor()
  {
    JDevXmlContext xmlContext = (JDevXmlContext)getXmlContext();    
    // Without a JDev context there is no project or model to build the panel from, so no custom
    // editor is offered.
    if (xmlContext == null)
      return null;
    
    Project          project = xmlContext.getProject();
    FacesConfigNode  config  = FacesConfigNode.findAnyOrCreate(project);

    FacesBindingPanel bindingPanel = 
      new FacesBindingPanel((Element)getOwnerNode(),getAsText(),config,project,getContext());
    bindingPanel.initialize();
    
    MethodBindingPanelWrapper wrapper = new MethodBindingPanelWrapper(bindingPanel);

    String helpTopic = xmlContext.getModel().getXmlMetadataResolver().getHelpTopic(getKey());
    // Help is attached only when the metadata resolver defines a topic for this attribute's key.
    if (helpTopic != null)
      HelpUtils.setHelpID(wrapper,helpTopic);
    
    return wrapper;
  }

  private final class MethodBindingPanelWrapper
    extends JPanel
    implements VetoableChangeListener
  {
    private final FacesBindingPanel m_MethodBindingPanel;
    
    public MethodBindingPanelWrapper(FacesBindingPanel methodBindingPanel)
    {
      m_MethodBindingPanel = methodBindingPanel;
      
      setLayout(new BorderLayout());
      add(methodBindingPanel, BorderLayout.CENTER);
    }
    
    public void vetoableChange(PropertyChangeEvent evt)
      throws PropertyVetoException
    {
      // Only the dialog-closing event commits the value; any other vetoable change passes through
      // untouched.
      if (JEWTDialog.isDialogClosingEvent(evt))
      {
        try
        {
          setAsText(m_MethodBindingPanel.getBinding());
        }
        catch (PropertyVetoException ex)
        {
          // Shows a fixed error text, then throws a new veto tied to the closing event so the
          // caller sees that the close was refused.
          MessageDialog.error(this, "Binding is missing a property name.", 
              "Error Setting Binding", null);
          throw new PropertyVetoException(ex.getMessage(), evt);
        }
      }
    }
  }
}
