/*
 * Reads and writes per-port and per-operation security settings between SecurityModel property
 * groups and a web services deployment descriptor, using JAXB over the IDE's XML model. Both load
 * and save walk the given groups and branch on whether the group has an owning Java web service.
 * Without one, the group belongs to a proxy port, and the client descriptor's port-info entries
 * are matched by WSDL port local name. With one, the server descriptor's web service description
 * and port component are looked up. Loading wraps the unmarshalled security elements in
 * PortSecurityModel and OperationSecurityModel objects; saving copies them back inside an undoable
 * transaction, then commits and saves the file. Proxy operation keys have the form port name,
 * colon, operation name, while server keys are bare operation names.
 */
package oracle.jdeveloper.webservices.model.security;

import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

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
import oracle.jdeveloper.webservices.model.Port;
import oracle.jdeveloper.webservices.model.PropertyGroup;
import oracle.jdeveloper.webservices.model.WebService;
import oracle.jdeveloper.webservices.model.proxy.ProxyPort;
import oracle.jdeveloper.webservices.model.proxy.WebServiceProxy;
import oracle.jdeveloper.webservices.model.res.GeneratorArb;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Document;

public class SecurityIO
  extends OracleWebServicesPropertyGroupIO
{
  /*
   * @see OracleWebServicesPropertyGroupIO#getSupportedGroups()
   */
  public Class[] getSupportedGroups()
  {
    // Only SecurityModel is claimed here, and load and save also skip any other group through
    // their instanceof checks.
    return new Class[]{ oracle.jdeveloper.webservices.model.security.SecurityModel.class};
  }
  
  /**
   * @see oracle.jdeveloper.webservices.model.OracleWebServicesPropertyGroupIO#load(java.util.List, java.util.List)
   */
  public void load(List groups, List deadGroups)
  {
    // A null or empty group list does nothing.
    if ((groups != null) && (groups.size() > 0)) {
      for (int i = 0; i < groups.size(); i++) {
        PropertyGroup group = (PropertyGroup) groups.get(i);
        if ((group instanceof SecurityModel)) {
          SecurityModel securityModel = (SecurityModel) group;

          WebService javaWebService = securityModel.getOwningService();
          // A missing owning service is taken to mean the model is attached to a proxy port, which
          // the ProxyPort cast relies on.
          if (javaWebService == null) {
	    ProxyPort owner = (ProxyPort)securityModel.getAppliedTo();
	    // Uses find rather than findOrCreate, so a descriptor the node factory does not know
	    // yields null. The return then ends the whole load, and later groups in the list are not
	    // visited.
	    XMLSourceNode xsn = (XMLSourceNode)NodeFactory.find(owner.getProxy().getOracleWebServicesXML());
	    //if does not exist just return
	    if(xsn == null) return;
	    XmlModel model = xsn.getModel(owner.getProxy().getTargetProject());
	    // The read lock covers reading and unmarshalling the document; the finally block releases
	    // it on JAXB failure and on every return inside the try.
	    model.acquireReadLock();
	    OracleWebserviceClients jaxb = null;
	    try 
	    { 
	        Document doc = (Document)model.getDocument(); 
	        // The context is built from the package holding the binding classes, and the client
	        // descriptor's root is expected to unmarshal to OracleWebserviceClients.
	        JAXBContext context = JAXBContext.newInstance("oracle.jdeveloper.webservices.model.security");
	        Unmarshaller unmarshaller = context.createUnmarshaller();
	        jaxb = (OracleWebserviceClients)unmarshaller.unmarshal(doc);
	        List clientWebServices = jaxb.getWebserviceClient();
	        for(int j=0; j < clientWebServices.size(); j++)
	        {
	            WebserviceClient cws = (WebserviceClient)clientWebServices.get(j);
	            List portInfoList = cws.getPortInfo();
	            for(int k=0; k<portInfoList.size(); k++)
	            {
	                PortInfoType portInfo = (PortInfoType)portInfoList.get(k);
	                FullyQualifiedNameType wsdlPortName = portInfo.getWsdlPort();
	    		String localPart = wsdlPortName.getLocalpart();
	    		String namespaceURI = wsdlPortName.getNamespaceURI();
	                String proxyName = owner.getName();
	                // Only the local part of the WSDL port name is compared with the proxy port
	                // name, so every port-info with that local name is loaded. A later match
	                // replaces the port model set by an earlier one.
	                if(proxyName.equals(localPart))
	    		{
	                    if(portInfo == null)
	                    {
	                        //No client information has been added yet so just return.
	                        return;
	                    }
	                    loadProxySecurityProperties(owner, 
	                                                (SecurityModel)group, portInfo);
	    		}
	    	}
	      }
	    }catch(JAXBException jaxbError)
	    {
	        // An unmarshalling failure leaves this group unloaded and ends the load for all
	        // remaining groups.
	        return;
	    }
	    finally
	    {
	            model.releaseReadLock();
	    }
	}else
          {
	    XMLSourceNode xsn = null;
	    try{
	        // findOrCreate may throw when the descriptor file is absent; that case ends the load
	        // quietly.
	        xsn = (XMLSourceNode)NodeFactory.findOrCreate(javaWebService.getOracleWebservicesXMLFile());
	    }catch(Exception e)//when the file is not there
	    {
	        return;
	    }
	    if(xsn == null) return;
	    XmlModel model = xsn.getModel(javaWebService.getTargetProject());
	    // Here the lock is held only for unmarshalling. The resulting JAXB tree is read after the
	    // lock is released.
	    model.acquireReadLock();
	    OracleWebservices jaxb = null;
	    try 
            { 
                Document doc = (Document)model.getDocument(); 
                JAXBContext context = JAXBContext.newInstance("oracle.jdeveloper.webservices.model.security");
                Unmarshaller unmarshaller = context.createUnmarshaller();
                jaxb = (OracleWebservices)unmarshaller.unmarshal(doc);
 	    }catch(JAXBException jaxbError)
            {
         	return;
            }
            finally
            {
         	model.releaseReadLock();
            }
	    if(jaxb == null) return;
	    // The web service description is selected by the service URI in string form; without a
	    // match there is nothing to load.
	    WebserviceDescription wsd = getWebServiceDescription(jaxb, javaWebService.getURI().toString());
	    if(wsd == null)return;
            Port owner = (Port) group.getAppliedTo();
            // The port component may be null; loadServerSecurityProperties treats that as no data.
            PortComponent port = getPortComponent(owner.getName(), wsd);
            loadServerSecurityProperties((SecurityModel)group, port);
          }
        }
      }
    }
  }

  /**
   * Fills the security model from a server port component: the port-level security element and
   * each operation's security element, keyed by bare operation name.
   */
  private void loadServerSecurityProperties(SecurityModel model, PortComponent port)
  {
    if(port == null)
    {
        //No port information, so there is no data to load.
        return;
    }

    ServerPortRuntimeType serverPortRuntime = port.getRuntime();
    if(serverPortRuntime == null)
    {
        //No runtime information, so there is no data to load.
        return;
    }
    boolean securityEnabled = false;
    //Security counts as enabled when the runtime's enabled list contains "security"
    if(serverPortRuntime.getEnabled() != null){
        // A substring test, so "security" and "mtom security" both enable security.
        securityEnabled = (serverPortRuntime.getEnabled().indexOf("security") >= 0);
    }
    // With no security element on the runtime, nothing is set, including the enabled flag, so the
    // model keeps its previous values.
    if(serverPortRuntime.getSecurity() != null){
        //Get the SecurityConfigType that is contained inside the XXXRuntimeTypes.
        SecurityConfigType securityConfig = serverPortRuntime.getSecurity();
        //Wrapper for SecurityConfogType and stores it inside the security model.
        PortSecurityModel portModel = new PortSecurityModel(securityConfig);
        model.setPortSecurityModel(portModel);

        ServerOperationsType portOperationsElement = port.getOperations();

        // The operations element is expected to be present whenever port security is.
        List operations = portOperationsElement.getOperation();
        for(int i=0; i<operations.size(); i++)
        {
            //Get the next operation from the list.
            ServerOperationType operation = (ServerOperationType)operations.get(i);
            ServerOperationRuntimeType opRuntime = operation.getRuntime();
            if(opRuntime != null)
            {
                SecurityOperationConfigType opSecurity = opRuntime.getSecurity();
                if(opSecurity != null)
                {
                    //Wrap SecurityOperationConfigType and store in the security model.
                    OperationSecurityModel opModel = new OperationSecurityModel(opSecurity);
                    String operationName = operation.getName();
                    // Server keys are plain operation names, e.g. "getQuote".
                    model.setOperationSecurityModel(operationName, opModel);
                }
            }
        }
        //Set the securityEnabled boolean.
        model.setSecurityEnabled(securityEnabled);
    }
  }

  /**
   * Proxy counterpart of loadServerSecurityProperties. The port model is created from whatever the
   * runtime holds, even a null security element, and operation keys are prefixed with the proxy
   * port name.
   */
  private void loadProxySecurityProperties(ProxyPort proxyPort, SecurityModel model, PortInfoType port)
  {
        ClientPortRuntimeType proxyPortRuntime = port.getRuntime();
        String proxyPortName = null;
        if(proxyPortRuntime != null)
        {
	    //Get the SecurityConfigType that is contained inside the XXXRuntimeTypes.
    	    SecurityConfigType securityConfig = proxyPortRuntime.getSecurity();
    	    //Wrapper for SecurityConfogType and stores it inside the security model.
    	    proxyPortName = proxyPort.getName();
    	    PortSecurityModel portModel = new PortSecurityModel(securityConfig);
    	    model.setPortSecurityModel(portModel);

    	    ClientOperationsType portOperationsElement = port.getOperations();

    	    List operations = portOperationsElement.getOperation();
    	    for(int i=0; i<operations.size(); i++)
    	    {
        	//Get the next operation from the list.
        	ClientOperationType operation = (ClientOperationType)operations.get(i);
        	ClientOperationRuntimeType opRuntime = operation.getRuntime();
        	if(opRuntime != null)
        	{
            	    SecurityOperationConfigType opSecurity = opRuntime.getSecurity();
            	    if(opSecurity != null)
            	    {
                	//Wrap SecurityOperationConfigType and store in the security model.
                	OperationSecurityModel opModel = new OperationSecurityModel(opSecurity);
                	String operationName = operation.getName();
                        StringBuffer key = new StringBuffer();
                        // For port "StockPort" and operation "getQuote" the key is
                        // "StockPort:getQuote"; saveProxySecurityProperties strips the prefix back
                        // off.
                        key.append(proxyPortName).append(":").append(operationName);
                	model.setOperationSecurityModel(key.toString(), opModel);
            	     }
        	}
    	     }
	}
   }

  /*
   * @see OracleWebServicesPropertyGroupIO#save(List)
   */
  public void save(List groups)
  {
    // Each SecurityModel in the list gets its own transaction, commit and file save.
    if ((groups != null) && (groups.size() > 0)) {
      for (int i = 0; i < groups.size(); i++) {
        PropertyGroup group = (PropertyGroup) groups.get(i);

        if ((group instanceof SecurityModel)) {
          SecurityModel securityModel = ((SecurityModel)group);
          WebService javaWebService = securityModel.getOwningService();
          XmlModel model =null;
          XMLSourceNode xsn = null;
          // Tells the finally block whether to roll back or to commit and save.
          boolean failed = false;
          try {
	  //if we are not in a java based webservice update the oracle-webservices.xml which is the deployment descriptor for the clients.
          if(javaWebService == null){
	    WebServiceProxy proxy = securityModel.getOwningProxy();
            ProxyPort owner = (ProxyPort) securityModel.getAppliedTo();
            // Called before the descriptor is touched, so the operation models copied out below
            // already reflect this step.
            securityModel.inheritPortSettingsForOperations(
                securityModel.getPortSecurityModel());
            
            URL oracleWebServicesProxyURL = proxy.getOracleWebServicesXML();
	    OracleWebserviceClients jaxb =null;
	    Document doc = null;
	    JAXBContext context = JAXBContext.newInstance("oracle.jdeveloper.webservices.model.security");
	    // When the client descriptor does not exist, an initial one is generated and written
	    // first, so the node lookup and unmarshal below have content to read.
	    if(!URLFileSystem.exists(oracleWebServicesProxyURL))
	    {
	        doc = OracleWebServicesUtils.createInitialClientOracleWebservices(proxy);
	        OracleWebServicesUtils.writeXMLToFile(oracleWebServicesProxyURL, (XMLDocument)doc);
	    }
            // An already registered node is reused; otherwise one is created for the descriptor
            // URL.
            xsn = (XMLSourceNode)NodeFactory.find(proxy.getOracleWebServicesXML());
            if(xsn==null)
            {
	        xsn = (XMLSourceNode)NodeFactory.findOrCreate(proxy.getOracleWebServicesXML());
            }
            model = xsn.getModel(proxy.getTargetProject());
            
            // The transaction opens before the document is read, so all edits below fall within it
            // and can be undone as one step.
            model.startTransaction(GeneratorArb.getString(GeneratorArb.GENERATE_DD_UNDO_LABEL));
	    doc = (XMLDocument)model.getDocument();
            
            Unmarshaller unmarshaller = context.createUnmarshaller();
            jaxb = (OracleWebserviceClients)unmarshaller.unmarshal(doc);
            
            List clientWebServices = jaxb.getWebserviceClient();
            for(int j=0; j < clientWebServices.size(); j++)
            {
                WebserviceClient cws = (WebserviceClient)clientWebServices.get(j);
                List portInfoList = cws.getPortInfo();
                for(int k=0; k<portInfoList.size(); k++)
                {
                    PortInfoType portInfo = (PortInfoType)portInfoList.get(k);
                    FullyQualifiedNameType wsdlPortName = portInfo.getWsdlPort();
                    String localPart = wsdlPortName.getLocalpart();
                    String namespaceURI = wsdlPortName.getNamespaceURI();
                    String proxyName = owner.getName(); 
                    if(proxyName.equals(localPart))
                    {
                        ClientPortRuntimeType rt = portInfo.getRuntime();
                        if (rt == null)
                        {
                            // The runtime must exist before saveProxySecurityProperties, which
                            // writes into port.getRuntime() without a null check.
                            rt = s_fac.createClientPortRuntimeType();
                            portInfo.setRuntime(rt);
                        }
                        
                        saveProxySecurityProperties(owner, (SecurityModel)group, portInfo);
                        // A null enabled list counts as empty, and "security" is appended once.
                        // For example, null becomes " security", trimmed to "security", and "mtom"
                        // becomes "mtom security". The proxy path only adds the word and never
                        // removes it.
                        String enabled = rt.getEnabled();
                        if (enabled == null)
                        {
                            enabled = "";
                        }
                        if (enabled.indexOf("security") < 0)
                        {
                            enabled += " security";
                        }
                        rt.setEnabled(enabled.trim());
                    }
                }
            }
          }else{
            securityModel.inheritPortSettingsForOperations(
                securityModel.getPortSecurityModel());
	    xsn = (XMLSourceNode)NodeFactory.find(javaWebService.getOracleWebservicesXMLFile());
            if(xsn==null)
            {
               xsn = (XMLSourceNode)NodeFactory.findOrCreate(javaWebService.getOracleWebservicesXMLFile());
            }
            model = xsn.getModel(javaWebService.getTargetProject());
            model.startTransaction(GeneratorArb.getString(GeneratorArb.GENERATE_DD_UNDO_LABEL));
            Document doc = (Document)model.getDocument();
            JAXBContext context = JAXBContext.newInstance("oracle.jdeveloper.webservices.model.security");
            Unmarshaller unmarshaller = context.createUnmarshaller();
            OracleWebservices jaxb = (OracleWebservices)unmarshaller.unmarshal(doc);
	    WebserviceDescription wsd = getWebServiceDescription(jaxb, javaWebService.getURI().toString());
            // Returning here still runs the finally block with failed false, so the open
            // transaction is committed and the file saved.
            if(wsd == null) return;
            Port owner = (Port) securityModel.getAppliedTo();
            PortComponent port = getPortComponent(owner.getName(), wsd);
            if (port == null)
            {
                return;
            }
            
            ServerPortRuntimeType rt = port.getRuntime();
            if (rt == null)
            {
                // Created for the same reason as the client runtime: saveServerSecurityProperties
                // writes into it without a null check.
                rt = s_fac.createServerPortRuntimeType();
                port.setRuntime(rt);
            }
            
            saveServerSecurityProperties((SecurityModel)group, port);
            String enabled = rt.getEnabled();
            if (enabled == null){
                enabled = "";
            }
            // Unlike the proxy path, the server path follows the model's enabled flag.
            if (securityModel.isSecurityEnabled())
            {
              if (enabled.indexOf("security") < 0)
                {
                  enabled += " security";
                }
	      }else{
	         // Removal is a plain text replacement: "mtom security" becomes "mtom ", then trimmed
	         // to "mtom".
	         enabled = enabled.replaceAll("security", "");
	      }
            rt.setEnabled(enabled.trim());
         }
          }catch(Exception e)
          {
            // Any failure, including JAXB, class cast or null errors, marks the save as failed,
            // and the finally block takes over.
            failed = true;
            return;
          }
          finally 
          {
            if(failed){
              if(model != null){
                // When the failure came before a model was obtained, there is no transaction to
                // roll back.
                model.rollbackTransaction();
              }
            }else{
              try{
                // Commit, reformat the DOM and save the file; exceptions in these steps are
                // ignored.
                model.commitTransaction();
	        DomModel domModel = (DomModel) model.getDomModel();
                domModel.reformatSubtree("Reformat", null);
		xsn.save();
	      }catch(Exception e){}
            }
          }
 	}
      }
    }
  }
  
  /**
   * Copies the security model into a server port component in two passes. The first writes every
   * entry of the operation map, creating missing operation and runtime elements. The second clears
   * security from operations the map does not contain.
   */
  private void saveServerSecurityProperties(SecurityModel model, PortComponent port)
  {
        ServerPortRuntimeType serverPortRuntime = port.getRuntime();
        PortSecurityModel portSecModel = model.getPortSecurityModel();
        // With no port model, any existing port-level security element is left as it is.
        if(portSecModel != null) {
            SecurityConfigType securityPort = portSecModel.getSecurityPort();
	    //Normalize the element name before storing it in the runtime.
	    changeElementName((JaxbNode)securityPort);
            serverPortRuntime.setSecurity(securityPort);
        }

        //Check to see if we added or removed security to any of the operations
        HashMap opSecModels = model.getOperationSecurityModel();
        Set opKeys = opSecModels.keySet();
        Iterator opKeysIterator = opKeys.iterator();

        ServerOperationsType portOperationsElement = port.getOperations();

        //Walk HashMap of OperationSecurityModels
        while (opKeysIterator.hasNext()){
            String operationName = (String)opKeysIterator.next();

            // An operation not yet in the descriptor is appended under the map key as its name.
            ServerOperationType operationElement = getServerOperationType(port, operationName);
            if(operationElement == null)
            {
	        operationElement = s_fac.createServerOperationType();
	        operationElement.setName(operationName);
                List portOperations = portOperationsElement.getOperation();
                portOperations.add(operationElement);
            }

            ServerOperationRuntimeType serverOpRuntime = operationElement.getRuntime();
            if (serverOpRuntime == null)
            {
                serverOpRuntime = s_fac.createServerOperationRuntimeType();
                operationElement.setRuntime(serverOpRuntime);
            }
            OperationSecurityModel opSecModel = (OperationSecurityModel)opSecModels.get(operationName);
            SecurityOperationConfigType secureOperationElement = opSecModel.getSecureOperation();
            // A null secure operation leaves any existing security element on that operation
            // unchanged.
            if(secureOperationElement != null)
            {
	        //Normalize the element name before storing it in the runtime.
	        changeElementName((JaxbNode)secureOperationElement);
	    
                serverOpRuntime.setSecurity(secureOperationElement);
            }

        }
        // For example, if the descriptor secures getQuote and setQuote but the map holds only
        // getQuote, setQuote's security is cleared. Operations added in the first pass are all in
        // the map, so they keep theirs.
        List operations = portOperationsElement.getOperation();
        for(int i=0; i<operations.size(); i++)
        {
            ServerOperationType operation = (ServerOperationType)operations.get(i);
            ServerOperationRuntimeType opRuntime = operation.getRuntime();
            if(opRuntime != null)
            {
                SecurityOperationConfigType opSecurity = opRuntime.getSecurity();
                if(opSecurity != null)
                {
                    String operationName = operation.getName();
                    if(opSecModels.get(operationName) == null)
                    {
                        opRuntime.setSecurity(null);
                    }
                }
            }
        }
    }

    /**
     * Proxy counterpart of saveServerSecurityProperties. Map keys carry a "port:" prefix, which is
     * stripped to find the operation element and rebuilt to test membership.
     */
    private void saveProxySecurityProperties(ProxyPort proxyPort, SecurityModel model, PortInfoType port)
    {
        ClientPortRuntimeType clientPortRuntime = port.getRuntime();
	String proxyPortName = proxyPort.getName();
        PortSecurityModel portSecModel = model.getPortSecurityModel();
        if(portSecModel != null) {
            SecurityConfigType securityPort = portSecModel.getSecurityPort();
	    //Normalize the element name before storing it in the runtime.
	    changeElementName((JaxbNode)securityPort);

            clientPortRuntime.setSecurity(securityPort);
        }

        //Check to see if we added or removed security to any of the operations
        HashMap opSecModels = model.getOperationSecurityModel();
        Set opKeys = opSecModels.keySet();
        Iterator opKeysIterator = opKeys.iterator();

        ClientOperationsType portOperationsElement = port.getOperations();

        //Walk HashMap of OperationSecurityModels
        while (opKeysIterator.hasNext()){
            String operationName = (String)opKeysIterator.next();
            // Takes the text after the first colon: "StockPort:getQuote" gives "getQuote". A key
            // without a colon gives indexOf -1, so the whole key is used.
            String globalOperationName = operationName.substring(operationName.indexOf(":")+1, operationName.length());
            ClientOperationType operationElement = getClientOperationType(port, globalOperationName);
            if(operationElement == null)
            {
                operationElement = s_fac.createClientOperationType();
                operationElement.setName(globalOperationName);
                List portOperations = portOperationsElement.getOperation();
                portOperations.add(operationElement);
            }

            ClientOperationRuntimeType clientOpRuntime = operationElement.getRuntime();
            if (clientOpRuntime == null)
            {
                clientOpRuntime = s_fac.createClientOperationRuntimeType();
                operationElement.setRuntime(clientOpRuntime);
            }
            OperationSecurityModel opSecModel = (OperationSecurityModel)opSecModels.get(operationName);
            SecurityOperationConfigType secureOperationElement = opSecModel.getSecureOperation();
            if(secureOperationElement != null)
            {
	        //Normalize the element name before storing it in the runtime.
	        changeElementName((JaxbNode)secureOperationElement);
	    
                clientOpRuntime.setSecurity(secureOperationElement);
            }

        }
        // The key is rebuilt with this proxy's port name. An operation is kept only if the map
        // holds an entry under this port's prefix.
        List operations = portOperationsElement.getOperation();
        for(int i=0; i<operations.size(); i++)
        {
            ClientOperationType operation = (ClientOperationType)operations.get(i);
            // Null entries in the operation list are skipped.
            if(operation != null){
            ClientOperationRuntimeType opRuntime = operation.getRuntime();
            if(opRuntime != null)
            {
                SecurityOperationConfigType opSecurity = opRuntime.getSecurity();
                if(opSecurity != null)
                {
                    String operationName = operation.getName();
                    StringBuffer globalOperationName = new StringBuffer();
                    globalOperationName.append(proxyPortName).append(":").append(operationName);
                    if(opSecModels.get(globalOperationName.toString()) == null)
                    {
                        opRuntime.setSecurity(null);
                    }
                }
            }
            }
        }
    }
}
