/*
 * Gives the dialogs that create or edit a faces-config element a common Swing panel base.
 * createNode makes a bare element from the key's qualified name when none is passed in. It records
 * the insertion container as the parent, rebuilds the panel's layout and shows it in a JEWTDialog.
 * If the dialog reports success, the subclass's createNode(Node) fills in the element. Closing the
 * dialog with a true "closed" value first checks required attributes, then unique ones. A failed
 * check shows an error and rethrows the veto. customizeNode instead passes the panel to a
 * FacesConfigCustomizer after letting initUI preset it from the node.
 */
package oracle.jdevimpl.webapp.faces.config.editor.base;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import javax.swing.JPanel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.share.FastMessageFormat;
import oracle.bali.xml.util.NodeCreator;
import oracle.bali.xml.util.NodeCustomizer;
import oracle.ide.model.Project;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdevimpl.webapp.faces.config.FacesConfigMetadataResolver;
import oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Abstract class that implements the faces-config element dialog in JDeveloper.
 * Creates JEWTDialog container for element customization UI.
 * Subclasses have to implement creation of UI (initLayout).
 * Subclasses should not override customizeNode.
 *
 */
public abstract class AbstractNewPanel extends JPanel
                                       implements NodeCustomizer, 
                                                  NodeCreator
{

  /**
   * Leaves the context null and the layout unbuilt; createNode sets both before the dialog runs.
   */
  public AbstractNewPanel()
  {
  }

  public AbstractNewPanel(JDevXmlContext context)
  {
    _context = context;
    // initLayout runs inside this constructor, before any subclass field initializers have run.
    initLayout();
  }

  public boolean customizeNode(XmlContext   context, 
                               final Node   n, 
                               XmlKey       key)
  {
    FacesConfigCustomizer fcc = new FacesConfigCustomizer(this);
    // before entering the info, allow the caller to modify the current state of the panel
    initUI(n);
    return fcc.customizeNode(context, n, key);
  }

  public boolean isNodeCustomizable(XmlContext   context, 
                                    Node   n, 
                                    XmlKey       key)
  {
    // Every node is reported as customizable, whatever its context or key.
    return true;
  }

  /**
   * Hook that does nothing by default; customizeNode calls it with the node being edited just
   * before customizing starts.
   */
  protected void initUI(Node n)
  {
  }

  public Node createNode(XmlContext xmlContext, 
                         XmlKey xmlKey, 
                         DomPosition domPosition, 
                         Node node)
  {
    Node n = node;
    if (n == null)
    {
      QualifiedName qnode = xmlKey.getElementQName();
      // The new element is only created in the model's document, not inserted; where it goes is
      // left to the subclass and the caller.
      n = xmlContext.getModel().getDocument().
                                      createElementNS(qnode.getNamespace(), 
                                                      qnode.getName());
    }
    // The parent is the insertion position's container, which checkUnique later uses as the
    // reference node.
    _parent = domPosition.getContainerNode();
    _context = (JDevXmlContext) xmlContext;
    // Clearing the panel and rebuilding the layout gives each dialog run fresh components, even
    // when the same panel instance is reused.
    removeAll();
    initLayout();
    if (runDialog(_context.getRootDocumentUIComponent(), this))
    {
      return createNode(n);
    }
    // A false dialog result returns null, and no node is produced.
    return null;
  }
    
  abstract protected void initLayout();
  abstract protected Node createNode(Node n);
  abstract protected String getDialogTitle();
  abstract protected void validateRequiredAttributes(PropertyChangeEvent e) 
                                                    throws PropertyVetoException;
  abstract protected void validateUniqueAttributes(PropertyChangeEvent e) 
                                                    throws PropertyVetoException;

    
  protected void setParentNode(Node parent)
  {
    _parent = parent;
  }

  protected Node getParentNode()
  {
    return _parent;
  }

  protected String getTranslatedString(String key)
  {
    return FacesConfigEditor.getTranslatedString(key);
  }

  protected String getHelpTopicID()
  {
    return null;
  }

  /**
   * Required attributes are checked first; if that check vetoes, uniqueness is never checked. Each
   * failure shows an error dialog over the panel with its own title, then rethrows so the close is
   * vetoed.
   */
  protected void validateAttributes(final AbstractNewPanel anp,
                                         PropertyChangeEvent e)
                                    throws PropertyVetoException
  {
    try
    {
      validateRequiredAttributes(e);
    }
    catch (PropertyVetoException pve)
    {
      MessageDialog.error(anp, 
                          pve.getLocalizedMessage(),
                          getTranslatedString("ERROR_REQUIRED_MISSING"), null);
      throw pve;
    }
    try
    {
      validateUniqueAttributes(e);
    }
    catch (PropertyVetoException pve)
    {
      MessageDialog.error(anp, pve.getLocalizedMessage(),
                          getTranslatedString("ERROR_NOT_UNIQUE_TITLE"), null);
      throw pve;
    }
  }

  protected boolean runDialog(Component component, 
                              final AbstractNewPanel anp)
  {
    // OK and Cancel buttons
    int buttons = 3;
    // A subclass can give its own help topic; otherwise a default topic is used.
    String helpTopic = getHelpTopicID();
    if (helpTopic == null)
    {
      helpTopic = "f1_sfconfig_main_html";
    }
    if (helpTopic != null)
    {
      // Help button
      buttons |= 4;
      HelpUtils.setHelpID(anp, helpTopic);
    }
    JEWTDialog dialog = JEWTDialog.createDialog(component, 
                                                getDialogTitle(),
                                                buttons);
    // The listener acts only when the "closed" property changes to Boolean.TRUE; other properties
    // and other values pass without validation.
    dialog.addVetoableChangeListener(new VetoableChangeListener()
    {
      public void vetoableChange(PropertyChangeEvent e) 
                                throws PropertyVetoException
      {
        if ("closed".equals(e.getPropertyName()))
        {
          if (Boolean.TRUE.equals(e.getNewValue()))
          {
            validateAttributes(anp, e);
          }
        }
      }
    });
    dialog.setContent(anp);
    // The boolean from JEWTDialog is returned unchanged, and createNode uses it to decide whether
    // to build the node.
    boolean changed = dialog.runDialog();
    return changed;
  }

  protected Project getProject()
  {
    return getContext().getProject();
  }

  protected JDevXmlContext getContext()
  {
    return _context;
  }

  protected FacesConfigMetadataResolver getResolver()
  {
    return (FacesConfigMetadataResolver) 
                        getContext().getModel().getXmlMetadataResolver();
  }

  protected Node getFacesConfigNode()
  {
    // The read lock is held only while the root element is fetched. It is released in finally even
    // if that throws, so the caller uses the returned element without the lock.
    getContext().getModel().acquireReadLock();
    try
    {
      Document d = getContext().getModel().getDocument();
      return d.getDocumentElement();
    }
    finally
    {
      getContext().getModel().releaseReadLock();
    }
  }

  /**
   * Asks the metadata resolver whether newValue is unique for the named parent and child elements,
   * relative to the panel's parent node. If it is not, the localizedMessage key is translated and
   * formatted with newValue and the parent's local name as its two arguments. The result is thrown
   * as a veto carrying the triggering event.
   */
  protected void checkUnique(String parentNodeName,
                             String childNodeName,
                             String newValue,
                             String localizedMessage,
                             PropertyChangeEvent e)
    throws PropertyVetoException
  {
    Node parent = getParentNode();
    if (!getResolver().isUniqueInGrandParent(parent, 
                                              parentNodeName,
                                              childNodeName, 
                                              newValue, 
                                              null))
    {
        String error = getTranslatedString(localizedMessage);
        FastMessageFormat fmf = new FastMessageFormat(error);

        throw new PropertyVetoException(fmf.format(newValue,
                                                   parent.getLocalName()), e);
    }
  }

  private JDevXmlContext _context;
  private Node _parent;
}
