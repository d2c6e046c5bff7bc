/*
 * Supplies a custom dialog editor for a string attribute that holds a Faces method binding. The
 * model's metadata resolver, cast to WebAppMetadataResolver, provides both the method binding
 * description for this attribute's key and its help topic. getCustomEditor builds a
 * FacesMethodBindingPanel from the owner element, the current text, the project's faces-config
 * node and that binding, and wraps it in a vetoable-change listener. When the dialog closes, the
 * panel's binding is stored with setAsText; a veto is reported with its own message and rethrown.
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
import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;
import oracle.jdevimpl.webapp.faces.backingfile.MethodBinding;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

import org.w3c.dom.Element;

public class FacesMethodBindingPropertyEditor
  extends StringPropertyEditor
{
  public boolean supportsCustomEditor()
  { return true; }
  
  public Component getCustomEditor()
  {
    JDevXmlContext          xmlContext      = (JDevXmlContext)getXmlContext();
    // The cast requires the model's resolver to be a WebAppMetadataResolver; the same resolver is
    // reused below for the help topic.
    WebAppMetadataResolver  metadataResolver = 
      (WebAppMetadataResolver)xmlContext.getModel().getXmlMetadataResolver();
    // Looks up the method binding description for this attribute's key, so the panel knows what
    // kind of method the attribute expects.
    MethodBinding           methodBinding   = metadataResolver.getFacesMethodBinding(getKey());

    Project          project = xmlContext.getProject();
    FacesConfigNode  config  = FacesConfigNode.findAnyOrCreate(project);

    FacesMethodBindingPanel bindingPanel = 
      new FacesMethodBindingPanel((Element)getOwnerNode(),getAsText(),config,project,methodBinding);
    bindingPanel.initialize();
    
    MethodBindingPanelWrapper wrapper = new MethodBindingPanelWrapper(bindingPanel);

    String helpTopic = metadataResolver.getHelpTopic(getKey());
    if (helpTopic != null)
      HelpUtils.setHelpID(wrapper,helpTopic);
    
    return wrapper;
  }

  private final class MethodBindingPanelWrapper
    extends JPanel
    implements VetoableChangeListener
  {
    private final FacesMethodBindingPanel m_MethodBindingPanel;
    
    public MethodBindingPanelWrapper(FacesMethodBindingPanel methodBindingPanel)
    {
      m_MethodBindingPanel = methodBindingPanel;
      
      setLayout(new BorderLayout());
      add(methodBindingPanel, BorderLayout.CENTER);
    }
    
    public void vetoableChange(PropertyChangeEvent evt)
      throws PropertyVetoException
    {
      // Only the dialog-closing event commits the edited binding; other vetoable changes are
      // ignored.
      if (JEWTDialog.isDialogClosingEvent(evt))
      {
        try
        {
          setAsText(m_MethodBindingPanel.getBinding());
        }
        catch (PropertyVetoException ex)
        {
          // The veto's own message is shown, rather than a fixed text, before a new veto for the
          // closing event is thrown.
          MessageDialog.error(this, ex.getMessage(), 
              "Error Setting Binding", null);
          throw new PropertyVetoException(ex.getMessage(), evt);
        }
      }
    }
  }
}
