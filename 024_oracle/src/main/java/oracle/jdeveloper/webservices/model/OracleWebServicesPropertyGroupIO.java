package oracle.jdeveloper.webservices.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.model.NodeFactory;
import oracle.jdeveloper.webservices.model.res.GeneratorArb;
import oracle.jdeveloper.webservices.model.security.ClientOperationType;
import oracle.jdeveloper.webservices.model.security.ClientOperationTypeImpl;
import oracle.jdeveloper.webservices.model.security.ClientOperationsType;
import oracle.jdeveloper.webservices.model.security.FullyQualifiedNameType;
import oracle.jdeveloper.webservices.model.security.ObjectFactory;
import oracle.jdeveloper.webservices.model.security.OracleWebserviceClients;
import oracle.jdeveloper.webservices.model.security.OracleWebservices;
import oracle.jdeveloper.webservices.model.security.PortComponent;
import oracle.jdeveloper.webservices.model.security.PortInfoType;
import oracle.jdeveloper.webservices.model.security.ServerOperationType;
import oracle.jdeveloper.webservices.model.security.WebserviceClient;
import oracle.jdeveloper.webservices.model.security.WebserviceDescription;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Document;

/**
 * The base class for all Oracle proprietary webservices.xml metadata IO
 * supporting property groups.
 */
public abstract class OracleWebServicesPropertyGroupIO implements
  PropertyGroupIO
{
  /**
   * This package is the context path for JAXBContext.newInstance, so it must hold the JAXB
   * ObjectFactory of the security model.
   */
  public static final String JAXB_SECURITY_CONTEXT_PACKAGE =
    "oracle.jdeveloper.webservices.model.security";

  /**
   * the instance of the JAXB OM factory for the security model
   */
  protected final static ObjectFactory s_fac = new ObjectFactory();

  /**
   * Create the empty base class.
   */
  public OracleWebServicesPropertyGroupIO()
  {
    super();
  }

  /**
   * Loads the property groups from the metadata.
   *
   * @param groups the groups to load
   * @param deadGroups the groups that aren't bound to the metadata
   * @see oracle.jdeveloper.webservices.model.PropertyGroupIO#load(java.util.List, java.util.List)
   */
  public void load(List groups, List deadGroups)
  {

    // groups must hold at least one group, and every group is assumed to belong to the first
    // group's service. An empty list throws here before any lookup.
    PropertyGroup firstGroup = (PropertyGroup)groups.get(0);
    WebService svc = firstGroup.getOwningService();
    
    XMLSourceNode xsn =
      (XMLSourceNode)NodeFactory.find(svc.getOracleWebservicesXMLFile());

    if (xsn == null)
    {
      // this can only happen if someone manually deletes it
      deadGroups.addAll(groups);
      return;
    }
    XmlModel model = xsn.getModel(svc.getTargetProject());
    // The read lock covers only reading the document and unmarshalling it. The finally releases it
    // even if unmarshalling throws.
    model.acquireReadLock();
    OracleWebservices jaxb = null;

    try
    {
      try
      {
        Document doc = model.getDocument();
        // A new context is built on each call rather than cached.
        JAXBContext context =
          JAXBContext.newInstance(JAXB_SECURITY_CONTEXT_PACKAGE);
        Unmarshaller unmarshaller = context.createUnmarshaller();
        jaxb = (OracleWebservices)unmarshaller.unmarshal(doc);
      }
      catch (JAXBException e)
      {
        // do nothing
      }
    }
    finally
    {
      model.releaseReadLock();
    }

    // A JAXBException leaves jaxb null, and load returns without marking any group dead.
    if (jaxb == null)
    {
      // this should never ever happen, as this gets created with the module
      return;
    }

    WebserviceDescription wsd =
      getWebServiceDescription(jaxb, svc.getURI().toString());

    // As with a missing port below, a missing description puts its groups in deadGroups.
    if (wsd == null)
    {
      // sure, the file is there but the wsd (svcName) is gone.
      deadGroups.addAll(groups);
      return;
    }

    List ports = svc.getPorts();
    for (int i = 0; i < ports.size(); ++i)
    {
      Port next = (Port)ports.get(i);
      // Groups applied to none of this service's ports are never passed to loadForPort or added to
      // deadGroups.
      List groupsForPort = getGroupsForPort(next, groups);
      PortComponent ddPort =
          getPortComponent(next.getName(), wsd);

      if (ddPort == null)
      {
        // the port itself is gone!
        deadGroups.addAll(groupsForPort);
      }
      else
      {
        loadForPort(groupsForPort, deadGroups, ddPort);
      }
    }
  }

  /**
   * The driver loop delegates per-port work to this method.<p> Default
   * implementation simply returns immediately.
   *
   * @param groups
   * @param deadGroups
   * @param port
   */
  protected void loadForPort(List groups, List deadGroups, PortComponent port)
  {
    return;
  }

  /**
   * Saves the property groups to the metadata.
   *
   * @param groups the groups to save
   * @see oracle.jdeveloper.webservices.model.PropertyGroupIO#save(java.util.List)
   */
  public void save(List groups)
  {

    PropertyGroup firstGroup = (PropertyGroup)groups.get(0);
    WebService svc = firstGroup.getOwningService();

    XMLSourceNode xsn =
      (XMLSourceNode)NodeFactory.find(svc.getOracleWebservicesXMLFile());

    // this can only happen if someone manually deletes it
    if (xsn == null)
      return;
    
    XmlModel model = xsn.getModel(svc.getTargetProject());
    // The transaction is opened before the document is read, and the finally always ends it with a
    // rollback or a commit.
    model.startTransaction(GeneratorArb.getString(GeneratorArb.GENERATE_DD_UNDO_LABEL));
    
    OracleWebservices jaxb = null;
    boolean failed = false;
    try
    {
      Document doc = model.getDocument();
      JAXBContext context =
        JAXBContext.newInstance(JAXB_SECURITY_CONTEXT_PACKAGE);
      Unmarshaller unmarshaller = context.createUnmarshaller();
      jaxb = (OracleWebservices)unmarshaller.unmarshal(doc);

      // at this point, we have the root element needed to change.
      // we just need to get the WebServiceDescription (matching svcName)
      WebserviceDescription wsd =
        getWebServiceDescription(jaxb, svc.getURI().toString());

      // Returning here still runs the finally block with failed false, so an unchanged transaction
      // is committed and the file is saved.
      if (wsd == null)
      {
        // sure, the file is there but the wsd (svcName) is gone.
        return;
      }

      List ports = svc.getPorts();
      for (int i = 0; i < ports.size(); ++i)
      {
        Port next = (Port)ports.get(i);
        List groupsForPort = getGroupsForPort(next, groups);
        PortComponent ddPort = getPortComponent(next.getName(), wsd);

        // if the port isn't null here, save the changes
        if (ddPort != null)
          saveForPort(groupsForPort, ddPort);
      }
    }
    catch (Exception e)
    {
      // Any exception from unmarshalling, lookup or saveForPort rolls back the whole transaction,
      // so no port's changes are kept when one fails.
      failed = true;
      throw new RuntimeException(e);
    }
    finally
    {
      if(failed)
      {
        model.rollbackTransaction();
      }
      else
      {
        try
        {
          // Commit comes before xsn.save() so the save sees the committed model. If commit throws,
          // save is skipped, and either failure is passed on to the caller.
          model.commitTransaction();
          xsn.save();
        }
        catch (Exception e)
        {
          throw new RuntimeException(e);
        }
      }
    }
  }

  /**
   * The driver loop delegates per-port work to this method.<p>
   *
   * Default implementation simply returns immediately.
   *
   * @param groups
   * @param port
   */
  protected void saveForPort(List groups, PortComponent port)
  {
    return;
  }

  /**
   * Optimized implementation that builds off assumed scox assumptions.
   *
   * @param root
   * @param svcName
   * @return
   */
  protected WebserviceDescription getWebServiceDescription(
    OracleWebservices root,
    String svcName)
  {
    List wsds = root.getWebserviceDescription();
    for (int i = 0; i < wsds.size(); ++i)
    {
      WebserviceDescription next = (WebserviceDescription)wsds.get(i);
      // This is an exact, case-sensitive match against the service URI string. With duplicate
      // names the first entry wins.
      if (next.getName().equals(svcName))
      {
        return next;
      }
    }
    return null;
  }

  /**
   * Optimized implementation that builds off assumed scox assumptions.
   *
   * @param portName
   * @param wsd
   * @return
   */
  protected PortComponent getPortComponent(
    String portName,
    WebserviceDescription wsd)
  {
    List ports = wsd.getPortComponent();
    // A null port list is treated as holding no ports.
    for (int i = 0; ports != null && i < ports.size(); ++i)
    {
      PortComponent pc = (PortComponent)ports.get(i);
      if (pc.getName().equals(portName))
      {
        return pc;
      }
    }
    return null;
  }

  /**
   * Optimized implementation that builds off assumed scox assumptions.
   *
   * @param port
   * @param opName
   * @return
   */
  protected ServerOperationType getServerOperationType(
    PortComponent port,
    String opName)
  {
    // Callers must pass a port whose operations element is set; only the list itself is read here.
    List ops = port.getOperations().getOperation();
    for (int j = 0; j < ops.size(); ++j)
    {
      ServerOperationType next = (ServerOperationType)ops.get(j);
      if (next.getName().equals(opName))
      {
        return next;
      }
    }

    return null;
  }

  /**
   * Optimized implementation that builds off assumed scox assumptions.
   *
   * @param port
   * @param opName
   * @return
   */
  protected ClientOperationType getClientOperationType(
    PortInfoType port,
    String opName)
  {
    List ops = port.getOperations().getOperation();
    for (int j = 0; j < ops.size(); ++j)
    {
      ClientOperationType next = (ClientOperationType)ops.get(j);
      if (next.getName().equals(opName))
      {
        return next;
      }
    }

    return null;
  }
  
  /**
   * Optimized implementation that builds off assumed scox assumptions.
   * Will create a new ClientOperationTypeImpl if one doesnt exist.
   * 
   * Note: this is basically the same code as
   * <code>getClientOperationType(...)</code> except
   * that we first look up the port info whose local port name matches
   * the one passed in.
   * 
   * @param clients
   * @param opName
   * @param portName
   * @return
   */
  public ClientOperationType getClientOperationTypeForPort(
    OracleWebserviceClients clients,
    String opName,
    String portName)
  {
    List clientWebServices = 
      clients.getWebserviceClient();
    ClientOperationType opMatch = null;
    
    for (int j = 0; j < clientWebServices.size(); ++j)
    {
      WebserviceClient cws = 
        (WebserviceClient)clientWebServices.get(j);
      List portInfoList = cws.getPortInfo();
      for (int k = 0; k < portInfoList.size(); ++k)
      {
        PortInfoType portInfoType = (PortInfoType)portInfoList.get(k);
        FullyQualifiedNameType wsdlPortName = portInfoType.getWsdlPort();
        String localPart = wsdlPortName.getLocalpart();
        String namespaceURI = wsdlPortName.getNamespaceURI();
        // Only the local part of the WSDL port name is compared. The first matching port info
        // across all clients wins, and null means no client port matched.
        if (portName.equals(localPart))
        {
          ClientOperationsType ops = 
            portInfoType.getOperations();
          // The operations container is created first, so the lookup below and the add after it
          // always have a list to work on.
          if (ops == null)
          {
            ops = s_fac.createClientOperationsType();
            portInfoType.setOperations(ops);
          }

          opMatch = getClientOperationType(portInfoType, opName);
          if (opMatch == null)
          {
            opMatch = 
              new ClientOperationTypeImpl("operation", "", 
                (XMLDocument)((JaxbNode)clients).getDOMNode().getOwnerDocument());
            opMatch.setName(opName);
            ops.getOperation().add(opMatch);
          }
          return opMatch;
        }
      }
    }

    return null;
  }
  
  /**
   * Agglomerates the portgroups that are related to the port.
   * Used to break the property group list into individual lists
   * for each port.
   *
   * @param port the port to match
   * @param groups all possible groups
   * @return
   */
  protected List getGroupsForPort(Port port, List groups)
  {
    // Always returns a new list, possibly empty, in the order of the input.
    List groupsForPort = new ArrayList();
    for (int j = 0; j < groups.size(); ++j)
    {
      PropertyGroup pg = (PropertyGroup)groups.get(j);
      // Groups on a PortOperation are matched by their owning port. Groups applied to anything
      // other than a PortOperation or a Port are never included.
      if (pg.getAppliedTo() instanceof PortOperation)
      {
        if (((PortOperation)pg.getAppliedTo()).getPort().equals(port))
        {
          groupsForPort.add(pg);
        }
      }
      else if (pg.getAppliedTo() instanceof Port)
      {
        if (pg.getAppliedTo().equals(port))
        {
          groupsForPort.add(pg);
        }
      }
    }
    return groupsForPort;
  }

  public static void changeElementName(JaxbNode node)
  {
    node.getDOMNode().setTagName("qqqq", "qqqq");
  }

}
