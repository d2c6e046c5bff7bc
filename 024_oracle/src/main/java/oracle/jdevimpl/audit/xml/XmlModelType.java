package oracle.jdevimpl.audit.xml;

import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.selection.XmlSelectionElement;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.javatools.resource.CommonIconsUtils;
import oracle.jdeveloper.audit.model.AuditEditorAdapter;
import oracle.jdeveloper.audit.model.ContainerModelAdapter;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.model.ModelFactory;
import oracle.jdeveloper.audit.model.ModelType;
import oracle.jdevimpl.audit.util.Strings;

/**
 * ModelType for the Xml model. This model type handles the audit of XML
 * documents (XMLSourceNodes) and of the nodes selected in a document
 * (XmlSelectionElements).
 *
 * <p> The audited Xml document and editor is backed by the model type adapter
 * XmlEditorAdapter. The presentation types are org.w3c.dom.Document and
 * org.w3c.dom.Element.
 */
public class XmlModelType
  extends ModelType
{
  /**
   * Constructor for ModelType.
   */
  public XmlModelType ()
  {
    super();
  }

  public boolean isPackaged()
  {
    return true;
  }

  /**
   * Root element is an XMLSourceNode instance.
   */
  public Class[] getRootElementTypes ()
  {
    // The class is looked up by name on first call and cached in a static field. loadClass turns a
    // missing class into NoClassDefFoundError.
    return new Class[]{ (sourceNodeClass != null) ? sourceNodeClass : (sourceNodeClass = loadClass("oracle.bali.xml.addin.XMLSourceNode"))};
  }

  public Class[] getContainedElementTypes ()
  {
    return new Class[]{ (selectionElementClass != null) ? selectionElementClass : (selectionElementClass = loadClass("oracle.bali.xml.gui.jdev.selection.XmlSelectionElement"))};
  }

  /**
   * Returns true if the given element is auditable. An XmlSelectionElement is
   * auditable if its selected nodes are not empty. An XMLSourceNode is
   * auditable if super is.
   */
  public boolean isAuditable (
    Element element,
    Node    node,
    Project project,
    Workspace workspace)
  {
    // A veto from super is final. The selection check below can only narrow the result further.
    if (!super.isAuditable(element, node, project, workspace))
      return false;
    if (element instanceof XmlSelectionElement)
    {
      XmlModel model = ((XmlSelectionElement) element).getNode().getXmlContext(
        project).getModel();
      // The selection is read under the model's read lock, which the finally block releases on
      // every return path.
      try
      {
        model.acquireReadLock();
        org.w3c.dom.Node[] selection = model.getSelection().getSelectedNodesArray();
        // An empty selection is not auditable.
        return selection.length != 0;
       
      }
      finally
      {
        model.releaseReadLock();
      }
    }
    return true;
  }

  /**
   * Returns the array of all class types that represent document and content
   * models.
   */
  public Class[] getPresentationTypes ()
  {
    // Both this method and getDefaultPresentationTypes return the same array, so every
    // presentation type is audited by default.
    return PRESENTATION_TYPES;
  }

  /**
   * Returns the array of all class types that represent the auditable document
   * and content models.
   */
  public Class[] getDefaultPresentationTypes ()
  {
    return PRESENTATION_TYPES;
  }

  /**
   * Creates an XmlEditorAdapter to serve as the interface between the
   * source auditing mechanism and the XML model.
   */
  public AuditEditorAdapter createEditorAdapter ()
  {
    return new XmlEditorAdapter();
  }

  /**
   * Returns an XmlModelAdapter for the given XMLSourceNode.
   */
  public ModelAdapter createModelAdapter (
    ModelFactory         factory,
    Element              element,
    URL                  url,
    ContainerModelAdapter packageModel,
    ContainerModelAdapter projectModel,
    ContainerModelAdapter workspaceModel)
  {
    // The cast assumes a root XMLSourceNode. Note that the container models are passed in reverse
    // order: workspace, project, package.
    return new XmlModelAdapter(factory, this, workspaceModel, projectModel,
      packageModel, (XMLSourceNode) element, url);
  }

  /**
   * Returns the label for the given element. Element is either an XMLSourceNode
   * representing the document as a source file, or a selection of nodes from
   * the document.
   */
  public String label (
    Element element,
    Node    node,
    Project project,
    Workspace workspace)
  {
    // No selected nodes gives "", several gives "Selected", and one non-Document node gives its
    // metadata display name. A single Document falls back to the inherited label.
    if (element instanceof XmlSelectionElement)
    {
      XmlModel model = ((XmlSelectionElement) element).getNode().getXmlContext(
        project).getModel();
      try
      {
        model.acquireReadLock();
        org.w3c.dom.Node[] sel = model.getSelection().getSelectedNodesArray();
        if (sel.length == 0)
          return "";
        else
        if (sel.length > 1)
          return "Selected";
        else
        if (!(sel[0] instanceof org.w3c.dom.Document))
        {
          XmlMetadataResolver stampl = model.getXmlMetadataResolver();
          return stampl.getMediumDisplayName(sel[0]);
        }
        else
          return super.label(element, node, project, workspace);
      }
      finally
      {
        model.releaseReadLock();
      }
    }
    return super.label(element, node, project, workspace);
  }

  public String label (Class probe)
  {
    // The simple class name is used. For example, org.w3c.dom.Attr becomes "Attribute" and
    // org.w3c.dom.Element stays "Element".
    String n = Strings.lastToken(probe.getName(), '.');
    if ("Attr".equals(n))
      return "Attribute";
    else
      return n;
  }

  public String summary (Class probe)
  {
    // For example, the Attr class gives "XML Attribute construct".
    return "XML " + label(probe) + " construct";
  }

  public Icon icon (Class probe)
  {
    // Document uses the common XML icon, Element uses node.gif, and any other class gets null.
    if (probe == ((documentClass != null) ? documentClass : (documentClass = loadClass("org.w3c.dom.Document"))))
      return CommonIconsUtils.getXMLIcon();
    if (probe == ((elementClass != null) ? elementClass : (elementClass = loadClass("org.w3c.dom.Element"))))
    {
      if (ELEMENT_ICON == null)
      {
        // The relative name resolves against XMLSourceNode's package, giving
        // oracle/bali/xml/addin/icons/node.gif. The icon is built once and then cached.
        URL url = ((sourceNodeClass != null)
                    ? sourceNodeClass
                    : (sourceNodeClass = loadClass("oracle.bali.xml.addin.XMLSourceNode"))).getResource("icons/node.gif");                 
        ELEMENT_ICON = new ImageIcon(url);
      }
      return ELEMENT_ICON;
    }
    return null;
  }

  /**
   * The checked exception is converted to an Error so that the static initializer and the
   * field-caching expressions can call this method without a try block.
   */
  static Class loadClass (String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  private static Class         documentClass;
  private static Class         elementClass;
  private static Class         sourceNodeClass;
  private static Class         selectionElementClass;
  /**
   * This runs during class initialization and fills the documentClass and elementClass caches
   * before any method uses them.
   */
  private static final Class[] PRESENTATION_TYPES = new Class[]{ (documentClass != null) ? documentClass : (documentClass = loadClass("org.w3c.dom.Document")), (elementClass != null) ? elementClass : (elementClass = loadClass("org.w3c.dom.Element"))};
  private static Icon          ELEMENT_ICON;
}
