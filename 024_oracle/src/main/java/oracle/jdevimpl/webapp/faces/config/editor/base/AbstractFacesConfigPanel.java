/*
 * Gives the Faces config editor's pages a common Swing panel base. Each panel keeps the editor it
 * was built with and reaches the Faces config, project and XML model through it on every call,
 * with nothing cached. Subclasses react to config changes, node selection events and being shown
 * or hidden. updateModelSelection moves the model's selection and cursor to a node inside one
 * model transaction.
 */
package oracle.jdevimpl.webapp.faces.config.editor.base;

import javax.swing.JPanel;

import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.ide.model.Project;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.modelimpl.FacesConfigImpl;

import org.w3c.dom.Node;

/**
 * Base class for all the FacesConfigEditor panels.
 *
 */
abstract public class AbstractFacesConfigPanel extends JPanel
{

  public AbstractFacesConfigPanel(FacesConfigEditor editor)
  {   
    _editor = editor;
    // Opacity comes from the editor-wide setting, so every panel paints the same way.
    setOpaque(FacesConfigEditor.isOpaque());
  }

  public String getHelpTopicID() { return null; }
    
  protected XmlModel getModel()
  {
    // Only a FacesConfigImpl exposes its XML model; any other FacesConfig yields null, and
    // updateModelSelection then returns without doing anything.
    return (getFacesConfig() instanceof FacesConfigImpl )? ((FacesConfigImpl)getFacesConfig()).getModel():null;
  }

  protected FacesConfigEditor getFacesConfigEditor() 
  {   
    return _editor;     
  }

  protected FacesConfig getFacesConfig() 
  {   
    return getFacesConfigEditor().getFacesConfig();     
  }
  
  protected Project getProject()
  {
    return getFacesConfigEditor().getProject(); 
  }

  protected String getTranslatedString(String key) 
  {
    return FacesConfigEditor.getTranslatedString(key);
  }

  abstract public void facesConfigChanged(FacesConfigEvent event);   
  abstract public boolean handleNodeSelectionChanged(XmlModelEvent event);
  abstract public void panelShown();
  abstract public void panelHidden();

  /**
   * Defaults to null; subclasses return the node to select when there is no selection, such as the
   * element that holds their list.
   */
  protected Node getParentNode() { return null; }
  
  protected void updateModelSelection(Node selNode)
  {
    if (getModel() == null)
    {
      return;
    }
    try
    {
      // The selection and cursor change run as one transaction, so they commit or roll back
      // together.
      getModel().startTransaction(getTranslatedString("TRANS_CHANGE_SELECTION"));
      if (selNode == null)
      {
        Node parent = getParentNode();
        //check if the parent is still attached to the document
        if (parent != null && DomUtils.isInDocumentHierarchy(parent))
        {
          getModel().getSelection().set(parent);
          // The cursor sits at offset 0 of the parent, its first child position.
          getModel().getSelection().setCursorLocation(DomPositionFactory.createDomPosition(parent,0));
        }
        else
        {
          //if nothing selected, collapse the selection to the root node 
          getModel().getSelection().clear();
          // With no usable parent, the cursor moves to the start of the document element.
          getModel().getSelection().setCursorLocation
                   (DomPositionFactory.createDomPosition(getModel().getDocument().getDocumentElement(),0));
        }
      }   
      else 
      {
        //check if the selected node still attached to the document
        if (DomUtils.isInDocumentHierarchy(selNode))
        {
          // A node that is no longer in the document is ignored: the selection stays as it was,
          // but the empty transaction still commits.
          getModel().getSelection().set(selNode);
          getModel().getSelection().setCursorLocation(DomPositionFactory.createDomPosition(selNode,0));
        }
      }
      getModel().commitTransaction();
    }
    catch (XmlCommitException xce)
    {
      // Any failure during the change rolls the transaction back, so no half-applied selection is
      // left.
      getModel().rollbackTransaction();
    }
    catch (Exception e)
    {
      getModel().rollbackTransaction();
    }
  }

  private FacesConfigEditor               _editor;
}
