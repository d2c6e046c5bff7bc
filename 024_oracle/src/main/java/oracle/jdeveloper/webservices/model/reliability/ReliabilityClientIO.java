/*
 * Reads and writes a web service proxy's reliability settings in the client descriptor that
 * getOracleWebServicesXML names, for two group kinds: a port-level ReliabilityClientModel and
 * per-operation ReliableClientOperation entries. Both load and save find the descriptor's XML
 * source node, take its XmlModel for the proxy's target project and unmarshal the DOM with JAXB
 * into an OracleWebserviceClients tree. load copies matching reliability elements into the groups
 * under a read lock and reports groups with nothing stored as dead. save edits the tree through
 * updateJAXB inside one model transaction, then commits, reformats and saves the node.
 */
package oracle.jdeveloper.webservices.model.reliability;

import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.DomModel;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.webservices.model.OracleWebServicesPropertyGroupIO;
import oracle.jdeveloper.webservices.model.OracleWebServicesUtils;
import oracle.jdeveloper.webservices.model.PropertyGroup;
import oracle.jdeveloper.webservices.model.proxy.ProxyOperation;
import oracle.jdeveloper.webservices.model.proxy.ProxyPort;
import oracle.jdeveloper.webservices.model.proxy.WebServiceProxy;
import oracle.jdeveloper.webservices.model.res.GeneratorArb;
import oracle.jdeveloper.webservices.model.security.ClientOperationRuntimeType;
import oracle.jdeveloper.webservices.model.security.ClientOperationType;
import oracle.jdeveloper.webservices.model.security.ClientOperationTypeImpl;
import oracle.jdeveloper.webservices.model.security.ClientOperationsType;
import oracle.jdeveloper.webservices.model.security.ClientPortRuntimeType;
import oracle.jdeveloper.webservices.model.security.FullyQualifiedNameType;
import oracle.jdeveloper.webservices.model.security.OracleWebserviceClients;
import oracle.jdeveloper.webservices.model.security.PortInfoType;
import oracle.jdeveloper.webservices.model.security.ReliabilityClientOperationType;
import oracle.jdeveloper.webservices.model.security.ReliabilityClientType;
import oracle.jdeveloper.webservices.model.security.WebserviceClient;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Document;

public class ReliabilityClientIO
  extends OracleWebServicesPropertyGroupIO
{
  /**
   * Class objects for the two supported group types, resolved on the first getSupportedGroups call
   * and reused afterwards.
   */
  private static Class reliabilityClientModelClass;
  private static Class reliableClientOperationClass;

  public ReliabilityClientIO()
  {
  }

  /**
   * Returns the model class first and the operation class second; a class that cannot be found
   * surfaces as NoClassDefFoundError from classForName.
   */
  public Class[] getSupportedGroups()
  {
    Class[] classes = new Class[2];
    classes[0] = reliabilityClientModelClass != null ? reliabilityClientModelClass : (reliabilityClientModelClass = classForName("oracle.jdeveloper.webservices.model.reliability.ReliabilityClientModel"));
    classes[1] = reliableClientOperationClass != null ? reliableClientOperationClass : (reliableClientOperationClass = classForName("oracle.jdeveloper.webservices.model.reliability.ReliableClientOperation"));
    return classes;
  }

  /**
   * Fills each group from the descriptor and appends to deadGroups the groups that have no
   * reliability data there. groups must be non-empty because the proxy comes from its first
   * element. Any element that is not a ReliabilityClientModel is cast to ReliableClientOperation.
   */
  public void load(List groups, List deadGroups)
  {
    PropertyGroup firstGroup = (PropertyGroup)groups.get(0);
    WebServiceProxy proxy = firstGroup.getOwningProxy();
    // Port-level data is matched only against the proxy's first port, whose name is compared with
    // each port-info's wsdl-port local part.
    ProxyPort owner = (ProxyPort)proxy.getPorts().get(0);
    XMLSourceNode sourceNode =
      (XMLSourceNode)NodeFactory.find(proxy.getOracleWebServicesXML());
    // Without a source node there is no document to read, so every group is reported dead.
    if (sourceNode == null)
    {
      deadGroups.addAll(groups);
      return;
    }
    XmlModel model = sourceNode.getModel(proxy.getTargetProject());
    // The read lock covers only the unmarshalling; the finally block releases it on both the
    // success path and the JAXBException path.
    model.acquireReadLock();
    OracleWebserviceClients jaxb = null;
    try
    {
      Document doc = model.getDocument();
      JAXBContext context = JAXBContext.newInstance("oracle.jdeveloper.webservices.model.security");
      Unmarshaller unmarshaller = context.createUnmarshaller();
      jaxb = (OracleWebserviceClients)unmarshaller.unmarshal(doc);
    }
    catch (JAXBException e)
    {
      deadGroups.addAll(groups);
      return;
    }
    finally
    {
      model.releaseReadLock();
    }
    if (jaxb == null)
    {
      deadGroups.addAll(groups);
      return;
    }
    for (int i = 0; i < groups.size(); i++)
    {
      PropertyGroup pg = (PropertyGroup)groups.get(i);
      if (pg instanceof ReliabilityClientModel)
      {
        ReliabilityClientModel rm = (ReliabilityClientModel)pg;
        // Every port-info of every webservice-client is checked. When several port-infos match,
        // the last one with data sets the group. The group is added to deadGroups once for each
        // matching port-info that lacks a runtime or reliability element.
        List clientWebServices = jaxb.getWebserviceClient();
        for (int j = 0; j < clientWebServices.size(); j++)
        {
          WebserviceClient cws = (WebserviceClient)clientWebServices.get(j);
          List portInfoList = cws.getPortInfo();
          for (int k = 0; k < portInfoList.size(); k++)
          {
            Object portInfo = portInfoList.get(k);
            FullyQualifiedNameType wsdlPortName = ((PortInfoType)portInfo).getWsdlPort();
            String localPart = wsdlPortName.getLocalpart();
            String proxyName = owner.getName();
            if (proxyName.equals(localPart))
            {
              if (portInfo == null)
              {
                return;
              }
              ClientPortRuntimeType runtime = ((PortInfoType)portInfo).getRuntime();
              if (runtime == null)
              {
                deadGroups.add(pg);
              }
              else
              {
                ReliabilityClientType reliability = runtime.getReliability();
                if (reliability != null)
                {
                  rm.setReliabilityData(reliability);
                }
                else
                {
                  deadGroups.add(pg);
                }
              }
            }                            
          }
        }
      }
      else
      {
        ReliableClientOperation ro = (ReliableClientOperation)pg;
        // Operation groups applied to a port rather than to an operation are skipped here, so they
        // are neither loaded nor marked dead.
        if (!(ro.getAppliedTo() instanceof ProxyPort))
        {
          String opName = ((ProxyOperation)ro.getAppliedTo()).getName();
          ProxyOperation proxyOperation = ((ProxyOperation)ro.getAppliedTo());
          String portName = proxyOperation.getPort().getName();
          // The lookup is given the port name as well as the operation name. A null result marks
          // the group dead, and so does a missing runtime or reliability element below.
          ClientOperationType opMatch = getClientOperationTypeForPort(jaxb, opName, portName);                                
          if (opMatch == null)
          {
            deadGroups.add(pg);
          }
          else
          {
            ClientOperationRuntimeType runtime = opMatch.getRuntime();
            if (runtime == null)
            {
              deadGroups.add(pg);
            }
            else
            {
              ReliabilityClientOperationType reliability = runtime.getReliability();
              if (reliability != null)
              {
                ro.setReliabilityData(reliability);
              }
              else
              {
                deadGroups.add(pg);
              }
            }
          }
        }
      }
    }
  }

  /**
   * Writes the reliability settings of the given groups into the
   * proxy's oracle-webservices client descriptor.
   * @param groups
   */
  public void save(List groups)
  {
    // groups must be non-empty, since the proxy comes from its first element.
    PropertyGroup firstGroup = (PropertyGroup)groups.get(0);
    WebServiceProxy proxy = firstGroup.getOwningProxy();
    XMLSourceNode sourceNode =
      (XMLSourceNode)NodeFactory.find(proxy.getOracleWebServicesXML());
    Document doc = null;
    XmlModel model = null;
    OracleWebserviceClients jaxb = null;
    boolean failed = false;
    try
    {
      // A missing descriptor is first written to disk with initial client content, so that
      // NodeFactory can resolve a node for it below.
      if (!URLFileSystem.exists(proxy.getOracleWebServicesXML()))
      {
        // create file
        doc = OracleWebServicesUtils.createInitialClientOracleWebservices(proxy);
        OracleWebServicesUtils.writeXMLToFile(proxy.getOracleWebServicesXML(), (XMLDocument)doc); 
      }
      JAXBContext context = JAXBContext.newInstance("oracle.jdeveloper.webservices.model.security");
      // refresh sourcenode URL now that there should be a file with the correct location
      sourceNode = (XMLSourceNode)NodeFactory.find(proxy.getOracleWebServicesXML());
      if (sourceNode == null)
      {
        sourceNode = (XMLSourceNode)NodeFactory.findOrCreate(proxy.getOracleWebServicesXML());
      }
      model = sourceNode.getModel(proxy.getTargetProject());
      // All edits run in one transaction labelled with the descriptor-generation undo label, so a
      // failure can roll them back and a success forms a single undo step.
      model.startTransaction(GeneratorArb.getString(GeneratorArb.GENERATE_DD_UNDO_LABEL));
      doc = model.getDocument();
      Unmarshaller unmarshaller = context.createUnmarshaller();
      jaxb = (OracleWebserviceClients)unmarshaller.unmarshal(doc);
      updateJAXB(groups, jaxb);             
    }
    catch (Exception e)
    {
      // The transaction is rolled back in the finally block and the failure is passed on to the
      // caller.
      failed = true;
      throw new RuntimeException(e);
    }
    finally
    {
      // model is still null if the failure happened before getModel, and then there is nothing to
      // roll back.
      if (failed)
      {
        if (model != null)
        {
          model.rollbackTransaction();
        }
      }
      else
      {
        try
        {
          // The edits are committed before the reformat and the save, so the saved node holds
          // them. Failures in this block are passed on to the caller.
          model.commitTransaction();
          DomModel domModel = model.getDomModel();
          // The subtree is reformatted after the commit and before sourceNode.save, so the file is
          // written with the reformatted layout.
          domModel.reformatSubtree("Reformat", null);
          sourceNode.save();
        }
        catch (Exception ex)
        {
          throw new RuntimeException(ex);
        }
      }
    }
  }

  /**
   * Applies the groups to a single port-info. The model group's data becomes the port runtime's
   * reliability element. Each operation group's data goes into the operation entry of the same
   * name, which is created, under a new operations element if needed, when absent. Missing runtime
   * elements are created from s_fac.
   */
  private void updateJAXB(List groups, PortInfoType jaxb) 
  {
    for (int i = 0; i < groups.size(); i++)
    {
      Object next = groups.get(i);
      if (next instanceof ReliabilityClientModel)
      {
        ClientPortRuntimeType runtime = jaxb.getRuntime();
        if (runtime == null)
        {
          runtime = s_fac.createClientPortRuntimeType();
          jaxb.setRuntime(runtime);
        }
        // The enabled attribute is a space-separated list. For example, null becomes "reliability"
        // and "security" becomes "security reliability". Any value already containing the text
        // "reliability" is kept as it is.
        String enabled = runtime.getEnabled();
        if (enabled == null)
        {
          runtime.setEnabled("reliability");
        }
        else if (enabled.indexOf("reliability") < 0)
        {
          runtime.setEnabled(enabled + " reliability");
        }
        ReliabilityClientType data = ((ReliabilityClientModel)next).getReliabilityData();
        changeElementName((JaxbNode)data);
        runtime.setReliability(data);
      }
      else
      {          
        ReliableClientOperation rop = (ReliableClientOperation)next;
        if (!(rop.getAppliedTo() instanceof ProxyPort))
        {
          ClientOperationsType ops = jaxb.getOperations();
          ClientOperationType opMatch = null;
          if (ops == null)
          {
            ops = s_fac.createClientOperationsType();
            jaxb.setOperations(ops);
          }
          String opName = ((ProxyOperation)rop.getAppliedTo()).getName();
          opMatch = getClientOperationType(jaxb, opName);
          if (opMatch == null)
          { // need to create one instead!
            // The new operation element is built in the same DOM document as the port-info, so it
            // can be added to that tree.
            opMatch = new ClientOperationTypeImpl("operation", "", (XMLDocument) ((JaxbNode) jaxb).getDOMNode().getOwnerDocument());
            opMatch.setName(opName);
            ops.getOperation().add(opMatch);
          }   
          ClientOperationRuntimeType runtime = opMatch.getRuntime();
          if (runtime == null)
          {
            runtime = s_fac.createClientOperationRuntimeType();
            opMatch.setRuntime(runtime);
          }
          ReliabilityClientOperationType data = rop.getReliabilityData();
          changeElementName((JaxbNode)data);
          runtime.setReliability(data);
        }          
      }
    }
  }
    
  /**
   * Writes the groups into the unmarshalled descriptor tree. A model group is applied to every
   * port-info of every webservice-client, not only to the port matched on load. An operation group
   * is applied to the operation entry found for its own port, and operation groups applied to a
   * port are ignored.
   */
  public void updateJAXB(List groups, OracleWebserviceClients jaxb)
  {
    for (int i = 0; i < groups.size(); i++)
    {
      Object next = groups.get(i);
      if (next instanceof ReliabilityClientModel)
      {
        List clientWebServices = jaxb.getWebserviceClient();
        for (int j = 0; j < clientWebServices.size(); j++)
        {
          WebserviceClient cws = (WebserviceClient)clientWebServices.get(j);
          List portInfoList = cws.getPortInfo();
          for (int k = 0; k < portInfoList.size(); k++)
          {
            PortInfoType portInfoType = (PortInfoType)portInfoList.get(k);
            ClientPortRuntimeType runtime =
              portInfoType.getRuntime();
            if (runtime == null)
            {
              runtime = s_fac.createClientPortRuntimeType();
              portInfoType.setRuntime(runtime);
            }            
            String enabled = runtime.getEnabled();
            // Same rule as in the single-port version: the token is appended only when the text
            // "reliability" is absent.
            if (enabled == null)
            {
              runtime.setEnabled("reliability");
            }
            else if (enabled.indexOf("reliability") < 0)
            {
              runtime.setEnabled(enabled + " reliability");
            }
            // A fresh copy of the model is made for each port-info, so each runtime gets the data
            // of its own copy instead of one object shared by every port.
            ReliabilityClientModel rcm = new ReliabilityClientModel();
            ((ReliabilityClientModel)next).copyTo(rcm);
            ReliabilityClientType data = rcm.getReliabilityData();
            changeElementName((JaxbNode)data);
            runtime.setReliability(data);
          }
        }
      }
      else
      {
        ReliableClientOperation rop = ((ReliableClientOperation)next);
        if (!(rop.getAppliedTo() instanceof ProxyPort))
        {
          String opName = ((ProxyOperation)rop.getAppliedTo()).getName();
          ProxyOperation proxyOperation = ((ProxyOperation)rop.getAppliedTo());
          String portName = proxyOperation.getPort().getName();
          ClientOperationType opMatch = null;
          opMatch = getClientOperationTypeForPort(jaxb, opName, portName);
          if (opMatch == null)
          {
            // The lookup creates a missing operation entry; null means no port-info names the
            // operation's port, so there is nowhere to write it.
            continue;
          }
          ClientOperationRuntimeType runtime = opMatch.getRuntime();
          if (runtime == null)
          {
            runtime = s_fac.createClientOperationRuntimeType();
            opMatch.setRuntime(runtime);
          }
          ReliabilityClientOperationType data =
            rop.getReliabilityData();
          changeElementName((JaxbNode)data);
          runtime.setReliability(data);
        }
      }
    }
  }

  /**
   * Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError, so callers
   * need not handle a checked exception.
   */
  static Class classForName(String name)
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
}
