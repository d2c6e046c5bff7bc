/*
 * Generates a web service client proxy into the target project from the WSDL held by a
 * WebServiceProxy model. generate() calls generateImpl directly when the GeneratorUI is already
 * started; otherwise it passes a ThrowingRunnable to the UI's start and rethrows any captured
 * GenerationException. Either way Assembler.cleanup runs afterwards. generateImpl carries property
 * groups over from an existing proxy node and collects post-generation callbacks from Configurable
 * groups. It then runs doGeneration to produce files, updateNavigator to attach them under a proxy
 * node on the event thread, and updateProject to add libraries, and finally runs the callbacks.
 * m_oldNode is set in generateImpl and read later in updateNavigatorImpl, so that order of calls
 * must be kept.
 */
package oracle.jdeveloper.webservices.model.proxy;

import java.awt.EventQueue;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.cmd.CloseNodeCommand;
import oracle.ide.dialogs.ExceptionDialog;
import oracle.ide.editor.EditorUtil;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.NodeUtil;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IdeUtil;
import oracle.j2ee.ws.common.tools.api.GenInterfaceConfig;
import oracle.j2ee.ws.common.tools.api.Handler;
import oracle.j2ee.ws.common.tools.api.Port;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.webservices.Assembler;
import oracle.jdeveloper.webservices.model.Configurable;
import oracle.jdeveloper.webservices.model.GenerationException;
import oracle.jdeveloper.webservices.model.GeneratorUI;
import oracle.jdeveloper.webservices.model.PostGenerationCallback;
import oracle.jdeveloper.webservices.model.PropertyGroup;
import oracle.jdeveloper.webservices.model.PropertyGroupOwner;
import oracle.jdeveloper.webservices.model.WebServiceProxyNode;
import oracle.jdeveloper.webservices.model.java.WSDLToJavaProperties;
import oracle.jdeveloper.webservices.model.res.GeneratorArb;

class ProxyGenerator
{
    protected WebServiceProxy  m_model;
    /**
     * When true, the last node in the generated list is opened in its default editor once
     * generation succeeds.
     */
    private   boolean           m_openFiles;
    protected GeneratorUI       m_generatorUI;
 
    /**
     * Proxy node already in the project for a different model object; null when there is none or
     * when it belongs to m_model itself, which makes updateNavigatorImpl create or find a fresh
     * node instead of reusing it.
     */
    private WebServiceProxyNode m_oldNode;

    /**
     * Creates a ProxyGenerator instance
     *
     * @param model
     * @param openFiles
     * @param generatorUI
     */
    public ProxyGenerator(WebServiceProxy model, boolean openFiles,
        GeneratorUI generatorUI)
    {
        m_model = model;
        m_openFiles = openFiles;

        // A null UI is replaced by a default GeneratorUI parented to the IDE main window, so later
        // calls on m_generatorUI never see null.
        if (generatorUI == null) {
            m_generatorUI = new GeneratorUI(true, true, Ide.getMainWindow());
        } else {
            m_generatorUI = generatorUI;
        }
    }
    
    /**
     * Runnable.run cannot throw the checked GenerationException, so it is stored in m_caught, and
     * generate reads it after start returns and rethrows it on the calling thread.
     */
    class ThrowingRunnable implements Runnable
    {
      public GenerationException m_caught;
      public void run()
      {
        try {
          generateImpl();
        } catch (GenerationException ex) {
          m_caught = ex;
        } finally {
          // In finally so the assembler is cleaned up whether generation succeeds or throws.
          Assembler.cleanup();
        }
      }
    }

    /**
     * This generates the proxy and all its supporting classes.
     * @return true once the generation has finished.
     * @throws GenerationException If an error occurs
     */
    public boolean generate() throws GenerationException
    {
      boolean ret = true;
      // An already started UI runs generation on the current thread without starting the UI again;
      // the result of generateImpl is returned as is.
      if (m_generatorUI.isStarted())
      {
        boolean generated = false;
        try
        {
          generated = generateImpl();
        }
        finally
        {
          Assembler.cleanup();
        }
        return generated;
      }
      ThrowingRunnable runnable = new ThrowingRunnable();
      m_generatorUI.start(runnable);
      // A null m_caught means generateImpl completed without a GenerationException.
      if (runnable.m_caught != null)
      {
        throw runnable.m_caught;
      }
      return ret;
    }

    private boolean generateImpl() throws GenerationException
    {
        m_generatorUI.setProgressText(GeneratorArb.getString(GeneratorArb.DLG_BASEGEN_GENERATING_PROXY), null);
        m_generatorUI.println(GeneratorArb.getString(GeneratorArb.LOG_BASEGEN_GENERATING_PROXY));

        // Must be set before navigator work, because updateNavigatorImpl decides between reusing
        // this node and creating a new one.
        m_oldNode = m_model.getProxyAlreadyInProject();

        if (m_oldNode != null) {
            WebServiceProxy oldModel = m_oldNode.getWebServiceProxy();

            // Groups are carried at three levels: model, then each port matched by name, then each
            // operation matched by name within that port; old ports or operations with no match in
            // the new model are skipped.
            if (oldModel != m_model) {
                copyUniqueGroups(oldModel, m_model);

                List ports = oldModel.getPorts();

                for (int i = 0; i < ports.size(); ++i) {
                    ProxyPort oldPort = (ProxyPort) ports.get(i);
                    ProxyPort newPort = m_model.getPort(oldPort.getName());

                    if (newPort != null) {
                        copyUniqueGroups(oldPort, newPort);

                        List oldOps = oldPort.getOperations();

                        for (int j = 0; j < oldOps.size(); ++j) {
                            ProxyOperation oldOp = (ProxyOperation) oldOps
                                .get(j);
                            ProxyOperation newOp = newPort.getOperation(oldOp
                                    .getName());

                            if (newOp != null) {
                                copyUniqueGroups(oldOp, newOp);
                            }
                        }
                    }
                }
            } else {
                // Same model object means there is nothing to carry over, and the node is handled
                // as new in updateNavigatorImpl.
                m_oldNode = null;
            }
        }

        // writeConfiguration appends to both lists; groups are visited model first, then each
        // port, then each port's operations, which fixes the order the callbacks later run in.
        Iterator pgs = m_model.getAllPropertyGroups();
        List configFiles = new ArrayList();
        List callbacks = new ArrayList();

        while (pgs.hasNext()) {
            Object next = pgs.next();

            if (next instanceof Configurable) {
                ((Configurable) next).writeConfiguration(configFiles, callbacks);
            }
        }

        List ports = m_model.getPorts();

        for (int i = 0; i < ports.size(); ++i) {
            ProxyPort proxyPort = (ProxyPort) ports.get(i);
            Iterator proxyPortPGs = proxyPort.getAllPropertyGroups();

            while (proxyPortPGs.hasNext()) {
                Object next = proxyPortPGs.next();

                if (next instanceof Configurable) {
                    ((Configurable) next).writeConfiguration(configFiles,
                        callbacks);
                }
            }
        }

        for (int i = 0; i < ports.size(); ++i) {
            ProxyPort proxyPort = (ProxyPort) ports.get(i);
            List ops = proxyPort.getOperations();

            for (int j = 0; j < ops.size(); ++j) {
                ProxyOperation op = (ProxyOperation) ops.get(j);
                pgs = op.getAllPropertyGroups();

                while (pgs.hasNext()) {
                    Object next = pgs.next();

                    if (next instanceof Configurable) {
                        ((Configurable) next).writeConfiguration(configFiles,
                            callbacks);
                    }
                }
            }
        }

        // Filled in order: local WSDL copy if one was made, the existing deployment descriptor
        // node if found, then each generated file; the last entry is used as the proxy client and
        // the opened file.
        final List proxyNodes = new ArrayList();
        doGeneration(proxyNodes);

        final WebServiceProxyNode node = updateNavigator(proxyNodes);

        // A null node means the navigator update did not produce a proxy node, so generation is
        // reported as aborted.
        if (node == null) {
            throw new GenerationException(GeneratorArb.getString(GeneratorArb.LOG_PROXY_BASEGEN_ABORTED));
        }
        
        if (!updateProject()) {
            throw new GenerationException(GeneratorArb.getString(GeneratorArb.LOG_PROXY_BASEGEN_ABORTED));
        }

        // Callbacks run only after the navigator and project updates succeeded, each getting the
        // model and a context on the target project.
        Context ctx = new Context(m_model.getTargetProject());

        // Run the callbacks
        for (int i = 0; i < callbacks.size(); i++) {
            PostGenerationCallback cb = (PostGenerationCallback) callbacks
                .get(i);

            cb.generationComplete(m_model, ctx);
        }
        m_generatorUI.println(GeneratorArb.getString(GeneratorArb.LOG_PROXY_BASEGEN_FINISHED));

        // Record the last generated file as the proxy client on the model.
        List proxyClients = new ArrayList();
        // Only the final entry of proxyNodes is recorded, replacing any earlier proxy client list
        // on the model.
        proxyClients.add(((Node) proxyNodes.get(proxyNodes.size() - 1))
            .getURL());
        m_model.setProxyClients(proxyClients);

        if (m_openFiles) {
            IdeUtil.runNow(new Runnable() {
                    public void run() {
                        EditorUtil.openExplicitDefaultEditorInFrame(
                            (Node) proxyNodes.get(proxyNodes.size() - 1));
                    }
                });
        }
        return true;
    }

    private void doGeneration(List proxyNodes) throws GenerationException
    {
        // A local copy is made when the WSDL is not concrete or the model asks for one; a concrete
        // WSDL with make-local off skips this and is read from its original URL.
        if (!m_model.isConcreteWSDL() || m_model.getMakeLocal()) {
            // Make our local WSDL copy, calculate its name
            URL localWSDLDir = getLocalWSDLDirectory();

            URLFileSystem.mkdirs(localWSDLDir);

            URL localWSDL;

            try {
                // The first fetched file is taken as the local WSDL; for a non-concrete WSDL it is
                // then rewritten in place as a concrete one.
                File localWSDLFile = Assembler.getAssembler().fetchWSDLExt(
                        m_model.getWSDLURL(),
                        new File(URLFileSystem.getPlatformPathName(
                                localWSDLDir)))[0];

                if (!m_model.isConcreteWSDL()) {
                    Assembler.getAssembler().createConcreteWsdl(
                        m_model.getWSDLURL(), localWSDLFile, true, false);
                }

                localWSDL = URLFactory.newFileURL(localWSDLFile);
                proxyNodes.add(NodeFactory.findOrCreate(localWSDL));
            } catch (Exception ex) {
                // Any failure while fetching or converting is wrapped, keeping the cause, as a
                // single GenerationException.
                throw new GenerationException(GeneratorArb.getString(GeneratorArb.LOG_BASEGEN_PROXY_GENERATION_ERROR), ex);
            }

            m_model.setLocalWSDL(localWSDL);
        }

        List jdevPorts = m_model.getPorts();
        int numPorts = jdevPorts.size();
        Port[] wsaPorts = new Port[numPorts];

        // One assembler Port per model port, named with an empty namespace, carrying the port and
        // proxy handlers, with an endpoint address set only when the model port has one.
        for (int i = 0; i < numPorts; i++) {
            ProxyPort jdevPort = (ProxyPort) jdevPorts.get(i);
            wsaPorts[i] = new Port();
            wsaPorts[i].setName(new QName("", jdevPort.getName()));
            wsaPorts[i].setHandlers(getWSAHandlersArray(jdevPort));

            if (jdevPort.getEndpoint() != null) {
                wsaPorts[i].setEndpointAddress(jdevPort.getEndpoint());
            }
        }

        Project proj = m_model.getTargetProject();

        File mappingFile = null;

        // The mapping file is passed only when a mapping URL is set and the file exists; otherwise
        // createProxy receives null.
        if ((m_model.getMappingURL() != null)
                && URLFileSystem.exists(m_model.getMappingURL())) {
            mappingFile = new File(URLFileSystem.getPlatformPathName(
                        m_model.getMappingURL()));
        }

        // Timestamps of all nodes are captured before createProxy writes files so reloadBuffers
        // can use them afterwards.
        Map timestampMap = new HashMap();
        NodeUtil.storeAllTimestamps(timestampMap);

        try {
            WSDLToJavaProperties wtj = m_model.getWSDLToJavaProperties();

            // The deployment descriptor is passed only if it already exists on disk, else null.
            File oracleWebServices = URLFileSystem.exists(m_model
                    .getOracleWebServicesXML()) ? new File(URLFileSystem
                    .getPlatformPathName(m_model.getOracleWebServicesXML()))
                    : null;

             GenInterfaceConfig config = new GenInterfaceConfig();
             // Existing bean classes are overwritten only when reusing existing types is turned
             // off.
             config.setOverwriteBeans(!wtj.getReuseExistingTypes());
             config.setUnwrapParameters(wtj.getUnwrapParameters());
             
             config.setDataBinding(wtj.getGenerateDataBinding());
             config.setMapHeadersToParameters(wtj.getMapHeadersToParameters());
             config.setSearchSchema(Boolean.TRUE);
             
            // Sources go to the first entry of the project source path, and the project class path
            // is passed as one string; a model with no service passes a null service name.
            File[] proxyFiles = Assembler.getAssembler().createProxy(
                    m_model.getWSDLURL(),
                    m_model.getService() == null ? null : m_model.getService()
                    .toString(), 
                    wsaPorts,
                    new File(
                            URLFileSystem.getPlatformPathName(
                            PathsConfiguration.getInstance(proj)
                            .getProjectSourcePath().getFirstEntry())),
                    wtj.getDefaultPackage(), 
                    wtj.getRootValuePackage(),
                    PathsConfiguration.getInstance(proj).getClassPath()
                    .toString(),
                    m_model.getWSACustomTypeMappingsArray(), 
                    mappingFile,
                    oracleWebServices,
                    config,
                    null,
                    m_model.isBPCompliant(), 
                    m_model.getGenerateSampleClient(), 
                    m_model.getDimeEncoding(), 
                    m_model.getGenerateJUnitTest());
            NodeUtil.reloadBuffers(timestampMap);

            // find rather than findOrCreate, so the descriptor node is added only if the IDE
            // already has one for that URL.
            Node ddNode = NodeFactory.find(m_model.getOracleWebServicesXML());

            if (ddNode != null) {
                proxyNodes.add(ddNode);
            }

            // Add the generated files to the proxyNodes
            for (int i = 0; i < proxyFiles.length; ++i) {
                // Null entries in the returned array are skipped, so proxyNodes holds only real
                // files.
                if (proxyFiles[i] != null) {
                    proxyNodes.add(NodeFactory.findOrCreate(URLFactory
                            .newFileURL(proxyFiles[i])));
                }
            }
        } catch (Exception ex) {
            throw new GenerationException(GeneratorArb.getString(GeneratorArb.LOG_BASEGEN_PROXY_GENERATION_ERROR), ex);
        }
    }

    /**
     * Port-level handlers come first, then proxy-level ones; e.g. two port handlers and one proxy
     * handler give a three-element array in that order.
     */
    private Handler[] getWSAHandlersArray(ProxyPort port)
    {
        List wsaHandlers = new ArrayList();

        for (int k = 0; k < port.getHandlers().size(); k++) {
            oracle.jdeveloper.webservices.model.Handler jdevHandler = (oracle.jdeveloper.webservices.model.Handler) port
                .getHandlers().get(k);
            wsaHandlers.add(jdevHandler.getWSAHandlerObject());
        }

        for (int k = 0;
                k < port.getProxy().getHandlers().size(); k++) {
            oracle.jdeveloper.webservices.model.Handler jdevHandler = (oracle.jdeveloper.webservices.model.Handler) port
                .getProxy().getHandlers().get(k);
            wsaHandlers.add(jdevHandler.getWSAHandlerObject());
        }

        Handler[] wsaHandlersArray = (Handler[]) wsaHandlers.toArray(new Handler[wsaHandlers
                .size()]);

        return wsaHandlersArray;
    }

    private URL getLocalWSDLDirectory()
    {
        // Extension is stripped only when a dot appears after the first character: "Foo.wsdl"
        // becomes "Foo", while ".wsdl" stays whole.
        String baseName = URLFileSystem.getFileName(m_model.getWSDLURL());

        if (baseName.lastIndexOf('.') > 0) {
            baseName = baseName.substring(0, baseName.lastIndexOf('.'));
        }

        URL root = J2eeSettings.getInstance(m_model.getTargetProject())
            .getHtmlRootDirectory();

        int num = 0;
        URL subdir;

        // Probes "Foo", then "Foo1", "Foo2" and so on under the HTML root, returning the first
        // directory that does not exist yet.
        for (subdir = URLFactory.newDirURL(root, baseName);
                URLFileSystem.exists(subdir);
                subdir = URLFactory.newDirURL(root,
                        (new StringBuffer()).append(baseName).append(
                                String.valueOf(++num)).toString())) {
            ;
        }

        return subdir;
    }

    private WebServiceProxyNode updateNavigator(final List proxyNodes)
    {
        final WebServiceProxyNode[] rtn = new WebServiceProxyNode[1];

        // Navigator and project changes are made on the event dispatch thread; off that thread the
        // work is handed over with invokeAndWait and this thread blocks until it is done.
        if (!EventQueue.isDispatchThread()) {
            try {
                EventQueue.invokeAndWait(new Runnable() {
                        public void run() {
                            rtn[0] = updateNavigatorImpl(proxyNodes);
                        }
                    });
            } catch (Exception ex) {
            }
            
            // Still null if the handed-over call failed or did not assign, which generateImpl
            // treats as an abort.
            return rtn[0];
        }

        return updateNavigatorImpl(proxyNodes);
    }

    private WebServiceProxyNode updateNavigatorImpl(List proxyNodes)
    {
        if (!EventQueue.isDispatchThread()) {
            throw new IllegalStateException(
                "This method should only be invoked on the event thread");
        }

        Project proj = m_model.getTargetProject();
        WebServiceProxyNode node = null;

        try {
            // Reusing the old node: its file is deleted, children absent from the new list are
            // closed and their files deleted, then the node is moved to the new proxy URL and
            // recached under it.
            if (m_oldNode != null) {
                node = m_oldNode;

                URLFileSystem.delete(node.getURL());

                // Remove all children that are not in the list of nodes.
                Iterator children = node.getChildren();
                CloseNodeCommand cmd = new CloseNodeCommand();

                while (children.hasNext()) {
                    Object next = children.next();

                    if ((next instanceof Node) && !proxyNodes.contains(next)) {
                        Node n = (Node) next;
                        cmd.close(n);
                        URLFileSystem.delete(n.getURL());
                    }
                }

                URL oldURL = node.getURL();
                node.setURL(m_model.getProxyFileURL());
                NodeFactory.recache(oldURL, node.getURL(), node, true);
            } else {
                URL nodeURL = m_model.getProxyFileURL();
                node = (WebServiceProxyNode) NodeFactory.findInFolder(proj,
                        nodeURL);

                // Not found in the project, so a proxy node is looked up or created for the URL.
                if (node == null) {
                    node = (WebServiceProxyNode) NodeFactory.findOrCreate(
                            WebServiceProxyNode.class, nodeURL);
                }
            }

            node.setWebServiceProxy(m_model);
            // Children are cleared and re-added from proxyNodes; containsChild skips a node listed
            // twice, and each added child is saved and added to the project under the proxy node.
            node.removeAll(false);

            for (int i = 0; i < proxyNodes.size(); i++) {
                Node nextChild = (Node) proxyNodes.get(i);

                if (!node.containsChild(nextChild)) {
                    node.add(nextChild, true);
                    nextChild.save();
                    proj.add(nextChild, node);
                }
            }

            node.save();
            proj.save();
        } catch (Exception ex) {
            // Errors are shown in a dialog rather than thrown, and the node as far as it got is
            // still returned, null if the failure came before it was assigned.
            ExceptionDialog.showExceptionDialog(Context.newIdeContext(), ex,
                GeneratorArb.getString(GeneratorArb.DLG_BASEGEN_ERROR_UPDATING_NAVIGATOR_TITLE),
                GeneratorArb.getString(GeneratorArb.DLG_BASEGEN_ERROR_UPDATING_NAVIGATOR), "");
        }

        UpdateMessage.fireStructureChanged(proj);

        return node;
    }

    // Copy property groups from the old owner to the new owner, if the new
    // owner doesn't already have their own version of this groups.
    private void copyUniqueGroups(PropertyGroupOwner oldPgo,
        PropertyGroupOwner newPgo)
    {
        // Names are gathered first and moved afterwards, so the old owner is not changed while its
        // group names are being iterated.
        Iterator groupNames = oldPgo.getAllPropertyGroupNames();
        List toMove = new ArrayList();

        while (groupNames.hasNext()) {
            String name = (String) groupNames.next();

            if (newPgo.getPropertyGroup(name) == null) {
                PropertyGroup pg = oldPgo.getPropertyGroup(name);
                toMove.add(new Object[] { name, pg });
            }
        }

        for (int i = 0; i < toMove.size(); ++i) {
            Object[] next = (Object[]) toMove.get(i);
            String name = (String) next[0];
            PropertyGroup pg = (PropertyGroup) next[1];
            // The original group instance moves to the new owner while the old owner is given a
            // copy under the same name, so the two owners do not share one group.
            PropertyGroup copyPg = pg.makeCopy();

            oldPgo.removePropertyGroup(name);
            oldPgo.setPropertyGroup(name, copyPg);
            newPgo.setPropertyGroup(name, pg);
        }
    }
    
    /**
      * Adds the libraries needed by the generated proxy to the target project.
      */ 
    private boolean updateProject()
    {
        final Project proj = m_model.getTargetProject();
        // Libraries are added inside one batch change on the target project; the JUnit runtime is
        // added only when a JUnit test is generated.
        proj.applyBatchChanges(new Runnable() {
            public void run()
            {
                JProjectLibraries.getInstance(proj).addLibrary("Oracle XML Parser v2");
                JProjectLibraries.getInstance(proj).addLibrary("J2EE");
                JProjectLibraries.getInstance(proj).addLibrary("JAX-RPC Client");
                JProjectLibraries.getInstance(proj).addLibrary("Commons Logging 1.0.3");
                if (m_model.getGenerateJUnitTest())
                    JProjectLibraries.getInstance(proj).addLibrary("JUnit Runtime");
            }
        });
        return true;
    }
}
