package oracle.jdevimpl.webservices.wsdl;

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
import oracle.bali.xml.util.NodeCreator;
import oracle.bali.xml.util.NodeCustomizer;
import oracle.ide.model.Project;
import oracle.javatools.dialogs.MessageDialog;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Base panel for "new element" dialogs. It is both customizer and creator, so inserting a node
 * goes through createNode and the modal dialog it shows.
 */
public abstract class AbstractNewPanel
  extends JPanel
  implements NodeCustomizer,
             NodeCreator
{
  /**
   * Sets neither context nor layout; createNode supplies both before the dialog is shown.
   */
  public AbstractNewPanel()
  {
    super();
  }

  /**
   * The context is stored before initLayout because subclass layouts may read getContext.
   */
  public AbstractNewPanel(JDevXmlContext xmlContext)
  {
    super();
    _context = xmlContext;
    initLayout();
  }


  public boolean customizeNode(XmlContext xmlContext,
                               Node node,
                               XmlKey key)
  {
    /**
     * Existing nodes are not customized through this panel.
     */
    return false;
  }


  public boolean isNodeCustomizable(XmlContext xmlContext,
                                    Node node,
                                    XmlKey key)
  {
    /**
     * Whether a node can be customized before creating it. Always true;
     * the customization happens in the dialog shown by createNode.
     */
    return true;
  }


  public Node createNode(XmlContext xmlContext,
                         XmlKey xmlKey,
                         DomPosition domPosition,
                         Node prototypeNode)
  {
    /**
     * If prototypeNode is non-null, the user has chosen a prototype node in
     * the "Insert Child Element" dialog and it is used as the new node;
     * otherwise a new element is created for the key's qualified name.
     */
    Node node = null;
    if (null == prototypeNode)
    {
      // no prototype
      QualifiedName qname = xmlKey.getElementQName();
      Document document =
        xmlContext.getModel().getDocument();
      node = document.createElementNS(qname.getNamespace(),
                                      qname.getName());
    }
    else
    {
      node = prototypeNode;
    }
    /**
     * Now set up the panel and show the dialog. If runDialog returns false,
     * the user clicked cancel.
     */
     _parent = domPosition.getContainerNode();
    // The cast means only a JDevXmlContext is accepted; any other XmlContext throws
    // ClassCastException.
    _context = ((JDevXmlContext)xmlContext);
    // The panel is reused across insertions, so old components are cleared and the layout is
    // rebuilt for the new context and parent before showing it.
    this.removeAll();
    initLayout();
    // Blocks until the dialog closes. OK only gets through once validateAttributes has raised no
    // veto.
    if (true == runDialog(_context.getRootDocumentUIComponent(),
                          this))
    {
      // The subclass result is returned, and it may differ from the node built above.
      return createNode(node);
    } // end if
      return null;
  }


   protected void initUI(Node node)
   {
   }
  
   /**
    * Called from createNode if the user chose OK in the dialog.
    * This method is passed the Node that was created, so that the
    * subclass can set the attributes and any additional required elements.
    * The method should return the Node that should be inserted.
    *
    * @return the Node to insert
    */
   protected abstract Node createNode(Node node);


  /**
   * This method is called by the dialog to verify that all required
   * attributes have been set. For example, a panel that adds an element will
   * almost always require a name and so should ensure a name is set.
   */
  protected abstract void validateRequiredAttributes(PropertyChangeEvent
                                                        veto)
    throws PropertyVetoException;


  /**
   * This method is called by the dialog to verify uniqueness of some
   * critical information, such as the attributes "value" or "name",
   * prior to creating the object.
   */
  protected abstract void validateUniqueAttributes(PropertyChangeEvent
                                                      veto)
    throws PropertyVetoException;


  /**
   * Subclass implements this method to initialize the layout of the panel.
   */
  protected abstract void initLayout();

  /**
   * Subclass must implement this method and return the string that should
   * appear in the title bar of the dialog.
   */
  protected abstract String getDialogTitle();


  /**
   * For use by implementations when working off schema only,
   * where no parent is available from the insert position.
   */
  protected void setParentNode(Node parent)
  {
    _parent = parent;
  }


  /**
   * This method returns the parent node of the node being customized.
   * It is useful during validation when the node has not yet been created
   * or inserted.  For example, if you want to ensure uniqueness of
   * an element's name you can traverse the parent's children looking
   * for duplicates.
   */
  protected Node getParentNode()
  {
    // Null until createNode or setParentNode has set it.
    return _parent;
  }

  /**
   * For use by implementations. Can provide a help topic ID to connect
   * up context-sensitive help
   */
  protected String getHelpTopicID()
  {
    return null;
  }


  /**
   * Required attributes are checked before uniqueness. A veto from either is shown in an error
   * dialog and rethrown, so the dialog's close is vetoed.
   */
  protected void validateAttributes(AbstractNewPanel anp,
                                    PropertyChangeEvent evt)
    throws PropertyVetoException
  {
    try
    {
      validateRequiredAttributes(evt);
    } // end try
    catch (PropertyVetoException pve)
    {
      MessageDialog.error(anp,
                          pve.getLocalizedMessage(),
                          "Required attribute is missing",
                          null);
      throw pve;
    } // end catch
    try
    {
      validateUniqueAttributes(evt);
    } // end try
    catch (PropertyVetoException pve)
    {
      MessageDialog.error(anp,
                          pve.getLocalizedMessage(),
                          "Exception occurred",
                          null);
      throw pve;
    } // end catch
  }


  protected boolean runDialog(Component parent,
                              final AbstractNewPanel anp)
  {
    // OK and Cancel buttons
    int dialogFlags = 3;
    // A panel without its own topic falls back to the WSDL editor topic, so the Help button (flag
    // 4) is always added next to OK and Cancel (flag 3).
    String panelHelpTopicID = getHelpTopicID();
    if (null == panelHelpTopicID)
    {
      panelHelpTopicID = "f1_wsdleditor_html";
    } // end if
    if (null != panelHelpTopicID)
    {
      // Help button
      dialogFlags |= 4;
      HelpUtils.setHelpID(anp,
                          panelHelpTopicID);
    } // end if
    JEWTDialog dialog =
      JEWTDialog.createDialog(parent,
                              getDialogTitle(),
                              dialogFlags);
    dialog.addVetoableChangeListener(new VetoableChangeListener()
      {
        public void vetoableChange(PropertyChangeEvent evt)
          throws PropertyVetoException
        {
          // Validation runs only when "closed" changes to TRUE, meaning OK. Cancel closes without
          // any checks.
          if ("closed".equals(evt.getPropertyName()))
          {
            if (Boolean.TRUE.equals(evt.getNewValue()))
            {
              // user clicked ok
              validateAttributes(anp, evt);
            } // end if
          } // end if
        } // end vetoableChange()
      } // end new VetoableChangeListener()
      );
    dialog.setContent(anp);
    return dialog.runDialog();
  }


  protected Project getProject()
  {
    return getContext().getProject();
  }


  protected JDevXmlContext getContext()
  {
    return _context;
  }


  protected WSDLMetadataResolver getResolver()
  {
    return ((WSDLMetadataResolver)
            getContext().getModel().getXmlMetadataResolver());
  }


  protected Node getWSDLNode()
  {
    // The document root is read under the model's read lock, and the lock is released in finally
    // even if the read throws.
    getContext().getModel().acquireReadLock();
    try
    {
      Document d = getContext().getModel().getDocument();
      return d.getDocumentElement();
    } // end try
    finally
    {
      getContext().getModel().releaseReadLock();
    } // end finally
  }

  private Node _parent;
  private JDevXmlContext _context;
}
