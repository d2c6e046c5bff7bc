package oracle.jdeveloper.webservices.model;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Ide;
import oracle.ide.cmd.CloseNodeCommand;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.NodeUtil;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.webservices.Assembler;
import oracle.jdeveloper.webservices.WebServiceManager;
import oracle.jdeveloper.webservices.model.res.GeneratorArb;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.util.PathUtils;

import org.w3c.dom.Element;

/**
 * A delegate for removing a <code>WebService</code> and its associated artifacts.
 * Subclasses should override <code>getFilesToRemove</code> to return a list of
 * the <code>Node</code>s that will be deleted during remove.
 *
 */
public abstract class ServiceRemover
    extends BaseRemover {

    /**
     * The delegated remove action will delegate to this model for removal.
     */
    protected WebService m_model;
    protected File m_ddFileRoot;

    /**
     * Constructs a new <code>ServiceRemover</code> for removing a service
     * and its associated artifacts.
     *
     * @param service The <code>WebService</code> to remove.
     */
    protected ServiceRemover (WebService service) {
        m_model = service;
    }

    /**
     * Returns a list of <code>Node</code>s that will be deleted when this
     * remover is <code>remove</code>d.
     *
     * @return a list of <code>Node</code>s that will be deleted when this
     * remover is {@link #remove remove}d
     *
     * @see #remove
     */
    public List getFilesToRemove() {
        // The list is built once and cached. remove() later appends to this same list, so later
        // calls return those additions too.
        if (m_toRemove != null) {
            return m_toRemove;
        }

        // Order of entries: WSDL file, WSDL dependencies, mapping file, then the service node
        // last. getFileText shows entry 0, which is the WSDL node when one was found.
        m_toRemove = new ArrayList();

        Node wsdlNode = NodeFactory.find (m_model.getWSDLFile());

        if (wsdlNode != null) {
            m_toRemove.add (wsdlNode);
        }

        List wsdlDependencies = m_model.getWsdlDependentFiles();

        if (wsdlDependencies != null) {
            for (int i = 0; i < wsdlDependencies.size(); i++) {
                Node wsdlDep =
                NodeFactory.find ((URL) (wsdlDependencies.get (i)));

                if (wsdlDep != null) {
                    m_toRemove.add (wsdlDep);
                }
            }
        }

        Node mapNode = NodeFactory.find (m_model.getMappingFile());

        if (mapNode != null) {
            m_toRemove.add (mapNode);
        }

        // m_node is set by newRemover. Unlike the file nodes, it is added without a null check.
        m_toRemove.add (m_node); // the Java WebServiceNode itself - last but optional

        return m_toRemove;
    }

    /**
     * Deletes the <code>Node</code> associated with the <code>WebService</code>
     * model for which this remover was created.
     */
    public void remove()
        throws GenerationException, WebServiceException 
    {
        // Builds m_toRemove before anything changes. The steps below append to it and iterate over
        // it.
        getFilesToRemove();

        //Check that the service can be removed
        m_model.validate(new String[]{"WS_ALL_REMOVEABLE"}, false);

        // Listeners are told the service is going before any profile or file is touched.
        m_model.structureChanged(null, WebService.CHG_SERVICE_REMOVED);

        URL svcRoot = PathUtils.getServiceRoot(m_model.getTargetProject());

        Map config = new HashMap();
        config.put("SOURCE_PATH", svcRoot);

        WebServicesDeploymentProfile profile = new WebServicesDeploymentProfile(config);
        GeneratorUI ui = new GeneratorUI(false, false, Ide.getMainWindow());

        // Removes this service from the deployment profile. The services that remain are added
        // back at the end of remove().
        profile.removeFromProfile(m_model, ui);

        Map timestampMap = new HashMap();
        List nodesToChange = new ArrayList();

        Node node = NodeFactory.find(m_model.getWebservicesXMLFile());
        if(node  != null) {
            nodesToChange.add(node);
        }

        node = NodeFactory.find(m_model.getOracleWebservicesXMLFile());
        if(node  != null) {
            nodesToChange.add(node);
        }


        node = NodeFactory.find(m_model.getWebXMLFile());
        if(node  != null) {
            nodesToChange.add(node);
        }

        // Timestamps are taken before the descriptors are edited on disk. reloadBuffers in the
        // finally block can then refresh any open buffers from the changed files, even if editing
        // failed.
        NodeUtil.storeTimestamps(timestampMap, nodesToChange);

        try {
            List ports = m_model.getPorts();
            for(int i=0; i< ports.size(); i++) {
                Port next = (Port)ports.get(i);
                if(!(next instanceof WSIFPort) ) {
                    String fullUri;

                    // When a URI path is set, it is used for every non-WSIF port. Otherwise each
                    // port's name is turned into a URI.
                    if(m_model.getUriPath() != null) {
                        fullUri = m_model.getUriPath();
                    } else {
                        fullUri = Assembler.getAssembler().portNameToUri(next.getName()); //faking uri == portName
                    }
                    if(m_model.getPropertyGroup("REST_PROPERTIES") != null)
                    {
                        fullUri = fullUri+"/*";
                    }
                    Assembler.getAssembler().deleteServiceFromDeploymentDescriptors(
                        fullUri,
                        getDDFileRoot(),
                        getDDFileRoot());
                }
            }
        } catch(IOException ex) {
            throw new GenerationException(GeneratorArb.getString(GeneratorArb.DLG_BASEGEN_DELETION_ERROR), ex);
        } finally {
            NodeUtil.reloadBuffers(timestampMap);
            Assembler.cleanup();
        }

        // webservices.xml is deleted only when its document element has no child nodes left after
        // this service's entries were removed. Files still describing other services are kept.
        XMLSourceNode wsXML = (XMLSourceNode) NodeFactory.find(m_model.getWebservicesXMLFile());
        if(wsXML != null) {
            boolean canRemove;
            XmlModel model = (XmlModel) wsXML.getModel( m_model.getTargetProject());
            // The XML model is read under its read lock, which is released even if the read fails.
            model.acquireReadLock();
            try {
                Element docElem = model.getDocument().getDocumentElement();
                canRemove = (docElem.getChildNodes().getLength() == 0);
            } finally {
                model.releaseReadLock();
            }

            if (canRemove) {
                m_toRemove.add(wsXML);
            }
        }

        // Same rule for the Oracle-specific webservices descriptor: deleted only when it is left
        // empty.
        XMLSourceNode oraWsXML = (XMLSourceNode) NodeFactory.find(m_model.getOracleWebservicesXMLFile());
        if(oraWsXML != null) {
            boolean canRemove;
            XmlModel model =
                (XmlModel) oraWsXML.getModel(m_model.getTargetProject());
            model.acquireReadLock();
            try {
                Element docElem = model.getDocument().getDocumentElement();
                canRemove = (docElem.getChildNodes().getLength() == 0);
            } finally {
                model.releaseReadLock();
            }

            if (canRemove) {
                m_toRemove.add(oraWsXML);
            }
        }

        // lastly, uncache any nodes that are not open.
        for (int i = 0; i < m_toRemove.size(); i++) {
            Node next = (Node)m_toRemove.get(i);
            if (!next.isOpen()) {
                NodeFactory.uncache(next.getURL());
            }
        }

        // always 'close' the java node itself (just in case it is open)
        try {
            m_node.close();
        } catch (Exception e) {
            // eat it
        }

        // This will allow the delete of the actual service (source nodes, WSDL nodes, etc.)
        // to match the "logical JDev closing" of actual service (Web Service node, etc.)
        CloseNodeCommand cmd = new CloseNodeCommand();
        // Nodes are closed before the loop below removes them from the project and deletes their
        // files.
        cmd.close(m_toRemove, true, true);

        //Delete all nodes
        Project proj = m_model.getTargetProject();
        for (int i = 0; i < m_toRemove.size(); i++) {
            Node next = (Node)m_toRemove.get(i);
            proj.remove(next, true);
            URLFileSystem.delete(next.getURL());
        }

        // update the map files for the web services that remain in the project.
        ModelOwner[] svcs = WebServiceManager.findContainers( m_model.getTargetProject());
        for(int i=0; i<svcs.length; i++) {
            Object model = svcs[i].getDataModel();
            if(model instanceof WebService) {
                profile.addToProfile((WebService) model, ui);
            }
        }

        UpdateMessage.fireStructureChanged (proj);
    }

    protected String getTitle() {
        return WebServicesArb.getString(WebServicesArb.DELETE_WEB_SERVICE);
    }

    protected String getFileText() {
        return WebServicesArb.format(80, ((Node)m_toRemove.get(0)).getShortLabel());
    }

    protected String getListText() {
        return WebServicesArb.getString(WebServicesArb.DELETE_WEB_SERVICE_FILES);
    }

    /**
     * Computed once, on first use. A later change to the model's DD root is not picked up by this
     * remover.
     */
    protected File getDDFileRoot() {
        if(m_ddFileRoot == null) {
            m_ddFileRoot = new File(URLFileSystem.getPlatformPathName( m_model.getDDRoot() ));
        }
        return m_ddFileRoot;
    }

    /**
     * Creates a new <code>ServiceRemover</code> for removing a service
     * and its associated artifacts.
     *
     * @param serviceNode The <code>WebServiceNode</code> associated with
     *                    the <code>WebService</code> to remove.
     * @return A new <code>ServiceRemover</code> for removing the indicated
     *         <code>WebServiceNode</code> and its associated artifacts.
     */
    public static ServiceRemover newRemover (WebServiceNode serviceNode) {
        // The remover comes from the service itself, so the subclass matches the service type.
        // m_node must be set before getFilesToRemove runs, or the service node is added as null.
        ServiceRemover remover =
        serviceNode.getWebService().newRemover();

        remover.m_node = serviceNode;

        return remover;
    }
}
