/*
 * Represents the data-sources descriptor stored at REL_PATH, tying it to its binding IO, its
 * editor dialog and project lookup. Loading the class registers a bundled DTD for the descriptor's
 * system id and maps the public id onto it, so parsing can resolve the DTD locally.
 * getDescriptorVersion maps a root element that declares 10.1 to the 10.1 schema location and
 * otherwise reports the document's system id. The static finders cache the node class in a field
 * on first use and locate the descriptor by its relative path.
 */
package oracle.jdeveloper.xml.oc4j.ds;

import java.awt.Component;
import java.io.IOException;
import java.net.URL;

import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.xml.StartElementPacket;
import oracle.ide.xml.XMLUtil;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.xml.BindingIO;
import oracle.jdeveloper.xml.dtd.DtdRegistry;
import oracle.jdevimpl.xml.DescriptorNode;
import oracle.jdevimpl.xml.DescriptorNodeFactory;
import oracle.jdevimpl.xml.oc4j.ds.DataSourcesEditor;

import org.xml.sax.Attributes;

public final class DataSourcesNode
  extends DescriptorNode
{
  public static final String REL_PATH = "META-INF/data-sources.xml";

  private static Class j2eeNodeClass;

  /**
   * Any exception thrown while registering is printed and swallowed, so the class still loads.
   */
  static
  {
    try {
      Class basis = j2eeNodeClass != null ? j2eeNodeClass : (j2eeNodeClass = classForName("oracle.jdeveloper.xml.j2ee.J2eeNode"));
      URL dtdURL = basis.getResource("/META-INF/data-sources.dtd");
      DtdRegistry.registerSystemId("http://xmlns.oracle.com/ias/dtds/data-sources.dtd", dtdURL, true, true);
      DtdRegistry.registerPublicId("Orion data-sources", "http://xmlns.oracle.com/ias/dtds/data-sources.dtd");
    } catch (Exception e) { e.printStackTrace(); }
  } 

  public int getPackagingLevel() { return 1; }

  protected BindingIO newBindingIO() { return new DataSourcesIO(); }

  /**
   * Two root forms count as 10.1: version="10.1", or schema-major-version="10" together with
   * schema-minor-version="1". For example, a root carrying only major 10 and minor 1 still returns
   * the 10.1 schema location. Attributes are looked up with an empty namespace URI. Otherwise the
   * doctype system id is returned, or null when there is no root packet or reading fails.
   */
  public String getDescriptorVersion()
  {
    try
    {
      StartElementPacket sep = XMLUtil.getXMLRootElement(getReader());
      Attributes attrs = (sep != null ? sep.attributes : null);

      if (attrs != null)
      {
        String val = attrs.getValue("", "version");
        if ("10.1".equals(val))
          return "http://xmlns.oracle.com/oracleas/schema/data-sources-10_1.xsd";
        
        if ("10".equals(attrs.getValue("", "schema-major-version"))
             && "1".equals(attrs.getValue("", "schema-minor-version")))
          return "http://xmlns.oracle.com/oracleas/schema/data-sources-10_1.xsd";
      }
      return (sep != null ? sep.systemId : null);
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * The metaObject must be a DataSources; the editor gets the context's workspace and project, and
   * its result becomes the return value.
   */
  protected boolean showDialog(Component parent, Object metaObject, Context cxt)
  {
    Workspace ws = cxt.getWorkspace();
    Project proj = cxt.getProject();
    DataSourcesEditor ed = new DataSourcesEditor(this, (DataSources)metaObject, proj, ws);
    return ed.showDialog(parent);
  }

  public DataSources getDataSources()
  throws IOException
  {
    return (DataSources)getDescriptor();
  }

  /** return DataSourcesNode if specified Element is in context; null otherwise */

  public static DataSourcesNode findInElement(Element elem)
  {
    // A project is searched directly by REL_PATH, while any other element goes through the generic
    // context lookup.
    if (elem instanceof Project)
    {
      Project project = (Project)elem;
      return (DataSourcesNode)findInProject(project,
        (dataSourcesNodeClass != null ? dataSourcesNodeClass
                                      : (dataSourcesNodeClass = classForName("oracle.jdeveloper.xml.oc4j.ds.DataSourcesNode"))),
        REL_PATH);
    }
    else
    {
      return (DataSourcesNode)DescriptorNode.findInElement(elem, (dataSourcesNodeClass != null
                                                                  ? dataSourcesNodeClass
                                                                  : (dataSourcesNodeClass = classForName("oracle.jdeveloper.xml.oc4j.ds.DataSourcesNode"))));
    }
  }

  // convenience for findOrCreateIn with the default descriptor version
  public static DataSourcesNode findOrCreateIn(Project project, boolean addToProject, boolean openEditor)
  throws DeployException
  {
    return findOrCreateIn(project, null, addToProject, openEditor);
  }

  // find the descriptor in the project, or create one
  // version: the descriptor version to use, or null for the default
  public static DataSourcesNode findOrCreateIn(Project project, String version, boolean addToProject, boolean openEditor)
  throws DeployException
  {
    DescriptorNodeFactory factory =
      new DescriptorNodeFactory(REL_PATH,
                                (dataSourcesNodeClass != null ? dataSourcesNodeClass
                                                              : (dataSourcesNodeClass = classForName("oracle.jdeveloper.xml.oc4j.ds.DataSourcesNode"))))
    {
      protected Object newDescriptor(DescriptorNode thisNode, String version)
      throws IOException
      {
        return super.newDescriptor(thisNode, version);
      }
    };
      
    return (DataSourcesNode)factory.findOrCreateIn(project, version, addToProject, openEditor, true);
  }

  /**
   * Marks the node dirty after every sync, whether or not the delegate changed anything; an
   * IOException from the sync skips the marking.
   */
  public void syncWithConnectionManager(DataSourcesSettings settings) throws IOException
  {
    DataSourcesUtil.syncWithConnectionManager(this, settings);

    markDirty(true);
  }

  private static Class dataSourcesNodeClass;

  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked error, so callers such as the
   * static finders need not declare ClassNotFoundException.
   */
  static Class classForName(String str)
  {
    try
    {
      return Class.forName(str);

    } catch (ClassNotFoundException cnfe)
    {
      throw new NoClassDefFoundError(cnfe.getMessage());
    } 
  } 
}
