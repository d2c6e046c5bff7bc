package oracle.jdevimpl.webapp.common;

import javax.swing.Action;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevJ2eeXmlContext;
import oracle.bali.xml.metadata.GlobalNodeTypeKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.util.NodeCustomizer;
import oracle.ide.model.Project;
import oracle.jdevimpl.webapp.common.action.PasteAction;

/**
 * XmlContext for web application documents with framework specific extensions.
 */
public class WebAppXmlContext
  extends JDevJ2eeXmlContext
{

  /**
   * Creates a new WebAppXmlContext.
   * @param xmlNode the XML source node associated with this XmlContext
   * @param project the Project associated with this XmlContext
   */
  public WebAppXmlContext(XMLSourceNode xmlNode, Project project)
  {
    super(xmlNode, project);
  }

  /**
   * Returns an Action for the specified command and model.
   * @param command action command
   * @param model model associated with this action
   * @return action for the command and model
   */
  public Action createModelAction(String command, AbstractModel model)
  {
    // Only "webapp_paste" is handled here. A null or other command goes to the superclass.
    if ("webapp_paste".equals(command))
    {
      // A new action is created on each call and bound to the given model.
      PasteAction action = 
        new PasteAction(getTranslatedString("PASTE_ACTION"));
      action.setModel(model);

      return action;
    }
    else
    {
        
      return super.createModelAction(command, model);
    }
  }

  public NodeCustomizer getDefaultNodeCustomizer(XmlKey key)
  {
    WebAppXmlModel model = null;

    // don't look up the model for non-element nodes (they can appear almost anywhere)
    if (!isGlobalTypeKey(key))
    {
      model = getWebAppModel();
    }

    // With no WebAppXmlModel, the inherited customizer is used instead of the resolver's default
    // node wizard.
    return (model != null) ?
      model.getMetadataResolver().getDefaultNodeWizard():
       super.getDefaultNodeCustomizer(key);
  }

  protected final WebAppXmlModel getWebAppModel()
  {
    // This returns null when the model is absent or is not a WebAppXmlModel.
    return (getModel() instanceof WebAppXmlModel) ?
      (WebAppXmlModel)getModel() : null;
  }

  private boolean isGlobalTypeKey(XmlKey key)
  {
    // The keys are compared by reference, so only these exact constant instances count as global.
    return key == GlobalNodeTypeKey.TEXT_KEY ||
           key == GlobalNodeTypeKey.COMMENT_KEY ||
           key == GlobalNodeTypeKey.CDATA_SECTION_KEY ||
           key == GlobalNodeTypeKey.PROCESSING_INSTRUCTION_KEY;
  }
}
