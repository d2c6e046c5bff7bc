/*
 * Turns a JMS web service model into a WSDL document, a JAX-RPC mapping file and deployment
 * descriptor files in the target project. doGeneration first adds the required libraries to the
 * project. getJMSPortTypes and prepareJMSPortTypes then convert each model port type into a
 * JmsEndpointPortType, and generateWSDL hands these to the shared Assembler along with a
 * WsdlConfig built from the model. The returned files are filtered, the mapping file is moved to
 * the model's mapping location and WSDL endpoints are updated, before each file is wrapped as an
 * IDE node. The same port type array then feeds generateDDFiles; a null result from either step,
 * or an empty WSDL result, makes doGeneration return false.
 */
package oracle.jdeveloper.webservices.model.jms;

import java.awt.EventQueue;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.NodeUtil;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.j2ee.ws.common.tools.api.JmsEndpointPortType;
import oracle.j2ee.ws.common.tools.api.MessageFormat;
import oracle.j2ee.ws.common.tools.api.PortType;
import oracle.j2ee.ws.common.tools.api.WsdlConfig;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JProjectUtil;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.webservices.Assembler;
import oracle.jdeveloper.webservices.model.GenerationException;
import oracle.jdeveloper.webservices.model.Generator;
import oracle.jdeveloper.webservices.model.GeneratorUI;
import oracle.jdeveloper.webservices.model.res.GeneratorArb;
import oracle.jdevimpl.webservices.util.URIUtil;

/**
 * Drives and implements the generation of WSDL documents that implement
 * the JMS WS Model.
 *
 */
class JMSGenerator extends Generator {
    /**
     * Same object the superclass receives, kept with its JMS type so the JMS-specific getters need
     * no cast.
     */
    private JMSWebService m_model;

    public JMSGenerator(JMSWebService model, boolean openFiles,
            GeneratorUI generatorUI, URL sourcePath) {
        super(model, openFiles, generatorUI, sourcePath);
        m_model = model;
    }

    /**
     * Carries out the generation of a WSDL document based on the JMS WS Model.
     * @param svcNodes Accumulates the WSDL nodes generated.
     * @param projNodes Accumulates the descriptor files generated.
     * @return true if successful, false otherwise.
     * @throws GenerationException on failure.
     */
    protected boolean doGeneration(List svcNodes, List projNodes)
            throws GenerationException {
        Project activeProject = m_model.getTargetProject();

        // Add the AQJMS, Oracle SOAP, JAX-RPC Client, and Oracle JWSDL libraries
        // to the target project.
        JProjectUtil.addLibraries(activeProject, new String[] {"AQJMS",
                "Oracle SOAP", "JAX-RPC Client", "Oracle JWSDL"});

        // Transform the JMS WS Model into our needed high-level objects.
        JmsEndpointPortType[] jmsPortTypes = prepareJMSPortTypes();

        // Generate those objects into the target project directory.
        // Add the objects to the nodes which are to be opened up by the generator.
        Node[] descNodes = generateWSDL(jmsPortTypes);
        // A null array means generateWSDL logged an error, and an empty one means nothing usable
        // was produced; either way no descriptor files are generated.
        if (descNodes == null || descNodes.length == 0) {
            return false;
        }
        for (int i = 0; i < descNodes.length; i++) {
            svcNodes.add(descNodes[i]);
        }

        // Uses the same converted port types as the WSDL step. svcNodes keeps the WSDL nodes added
        // above even when this step returns null and the method reports false.
        Node[] ddNodes = generateDDFiles(jmsPortTypes, null);
        if (ddNodes == null) {
            return false;
        }
        for (int i = 0; i < ddNodes.length; i++) {
            projNodes.add(ddNodes[i]);
        }

        return true;
    }

    protected boolean remove() {
        return false;
    }

    protected List getWebFiles() {
        // Extends the inherited list with the mapping file, expressed relative to the project's
        // HTML root directory; a null relative spec is not added.
        List webFiles = super.getWebFiles();
        String mapFile = URLFileSystem.toRelativeSpec(
                m_model.getMappingFile(),
                J2eeSettings.getInstance(m_model.getTargetProject()).getHtmlRootDirectory(),
                true);
        if (mapFile != null) {
            webFiles.add(mapFile);
        }
        return webFiles;
    }

    protected URL deriveModelLocation() {
        // Builds the .jaxrpc model URL under the source path: package a.b becomes the folder a/b,
        // and the file name is the model URI converted by URIUtil.uriToJava with .jaxrpc appended.
        return URLFactory.newURL(URLFactory.newURL(m_sourcePath,
                m_model.getPackage().replace('.', '/')),
                URIUtil.uriToJava(m_model.getURI()) + ".jaxrpc");
    }

    /**
     * Generate the WSDL using the JWSDL libraries.
     * @param jmsPortTypes Array of JmsEndpointPortType objects.
     * @return Array of Nodes representing WSDL-related items generated
     * @throws GenerationException
     */
    private Node[] generateWSDL(JmsEndpointPortType[] jmsPortTypes)
            throws GenerationException {
        m_generatorUI.setProgressText(GeneratorArb.getString(GeneratorArb.DLG_BASEGEN_GENERATING_WSDL_AND_MAPPING_FILE), "");
        m_generatorUI.println(GeneratorArb.getString(GeneratorArb.LOG_BASEGEN_GENERATING_WSDL_AND_MAPPING_FILE));
        // The message format is fixed to document style with literal use for every generated WSDL.
        MessageFormat mf = new MessageFormat();
        mf.setStyle("document");
        mf.setUse("literal");

        // Timestamps of loaded nodes are captured before any file is written, and the finally
        // block passes them to reloadBuffers, so the reload runs whether generation succeeds or
        // fails.
        Map timestampMap = new HashMap();
        NodeUtil.storeAllTimestamps(timestampMap);

        File[] files = null;

        try {
            WsdlConfig wsdlCfg = new WsdlConfig();
            // These three options receive null rather than a Boolean, while strict JAX-RPC
            // validation below receives Boolean.TRUE.
            wsdlCfg.setCreateOneWayOperations(null);
            wsdlCfg.setCreateWsdlCapabilityAssertions(null);
            wsdlCfg.setEmptySoapAction(null);
            wsdlCfg.setMessageFormat(mf);
            wsdlCfg.setQualifiedElement(m_model.getQualifiedSchemaElements());
            wsdlCfg.setServiceName(m_model.getURI().toString());
            wsdlCfg.setStrictJaxrpcValidation(Boolean.TRUE);
            wsdlCfg.setTargetNamespace(m_model.getTargetNamespace().toString());
            wsdlCfg.setTypeNamespace(m_model.getTypeNamespace().toString());

            // The classpath comes from the project's path configuration, an existing mapping file
            // is passed in through getMappingFile (null if none), and output goes under
            // getWSDLFileRoot.
            files = Assembler.getAssembler().createWSDL(wsdlCfg,
                PathsConfiguration.getInstance(m_model.getTargetProject()).
                getClassPath().toString(), jmsPortTypes, null,
                getMappingFile(), m_model.getWSACustomTypeMappingsArray(),
                m_model.getCustomTypeMappingSchemaURLs(), getWSDLFileRoot(), null);

            // Drop the null entries returned by the assembler.
            ArrayList list = new ArrayList();
            for (int i = 0; i < files.length; i++) {
                if (files[i] != null) {
                    list.add(files[i]);
                }
            }
            // From here on files holds only non-null entries, so the loops below never meet a null
            // element.
            files = new File[list.size()];
            list.toArray(files);

            for (int i = 0; i < files.length; i++) {
                // The assembler's mapping file is moved to the location the model names, and the
                // array entry is replaced so the node created below points at the moved file.
                // Files matching neither suffix pass through unchanged.
                if (files[i].getName().endsWith("-java-wsdl-mapping.xml")) {
                    URL rtnMappingFile = URLFactory.newFileURL(files[i]);
                    URL realMappingFile = m_model.getMappingFile();

                    // A copy failure surfaces here as an InvocationTargetException, reaches the
                    // outer catch and makes the method return null.
                    renameByCopying(rtnMappingFile, realMappingFile);

                    // Point the mapping file to the new location.
                    File mappingFile = new File(
                        URLFileSystem.getPlatformPathName(realMappingFile));
                    files[i] = mappingFile;
                } else if (files[i].getName().endsWith(".wsdl")) {
                    try {
                        // An endpoint update failure is only logged; the WSDL file still becomes a
                        // node and generation continues.
                        updateEndpointsInWSDL(files[i]);
                    } catch (Exception ex) {
                        m_generatorUI.println(GeneratorArb.getString(GeneratorArb.LOG_FAILED_UPDATING_WSDL_ENDPOINTS));
                    }
                }
            }

            // One node per remaining file, in the same order. The first file that cannot become a
            // node stops the loop, and null is returned after logging.
            Node[] nodes = new Node[files.length];
            for (int i = 0; i < files.length; i++) {
                try {
                    nodes[i] = NodeFactory.findOrCreate(URLFactory.newFileURL(files[i]));
                } catch (Exception ex) {
                    m_generatorUI.println(GeneratorArb.getString(GeneratorArb.LOG_BASEGEN_WSDL_GENERATION_ERROR));
                    m_generatorUI.println(ex.getMessage());
                    ex.printStackTrace(m_generatorUI.getLogWriter());
                    return null;
                }
            }
            return nodes;
        } catch (Exception ex) {
            m_generatorUI.println(GeneratorArb.getString(GeneratorArb.LOG_BASEGEN_WSDL_GENERATION_ERROR));
            m_generatorUI.println(ex.getMessage());
            ex.printStackTrace(m_generatorUI.getLogWriter());
            return null;
        } finally {
	        // Cleanup runs on every path: the entry named wsdl under the WSDL file root is deleted
	        // if present, then buffers are reloaded from the timestamps saved earlier.
	        URL url = URLFactory.newURL(URLFactory.newFileURL(getWSDLFileRoot()), "wsdl");
	        if ((url != null) && URLFileSystem.exists(url)) {
		        URLFileSystem.delete(url);
	        }
            NodeUtil.reloadBuffers(timestampMap);
        }
    }

    /**
     * Transforms to a form suitable to generate a WSDL document in the JAX-RPC style.
     * @return Array of JmsEndpointPortType objects.
     */
    private JmsEndpointPortType[] prepareJMSPortTypes() {
        // Each non-null port type is passed to the assembler's processJmsEndpoint with the model's
        // target namespace. The list then becomes an array in the model's port type order.
        List jmsPortTypes = getJMSPortTypes();

        for (int i = 0; i < jmsPortTypes.size(); i++) {
            JmsEndpointPortType jmsPortType = (JmsEndpointPortType)jmsPortTypes.get(i);
            if (jmsPortType != null) {
                Assembler.getAssembler().processJmsEndpoint(jmsPortType,
                    m_model.getTargetNamespace().toString());
            }
        }

        return (JmsEndpointPortType[])jmsPortTypes.toArray(
               new JmsEndpointPortType[jmsPortTypes.size()]);
    }

    /**
     * Transforms JMS WS Model portTypes into a List of JmsEndpointPortType objects.
     * @return List of JmsEndpointPortType objects.
     */
    private List getJMSPortTypes() {
        // One JmsEndpointPortType is produced per model port type, in the same order, so the list
        // is empty when the model has no port types.
        List jmsPortTypes = new ArrayList();

        List portTypes = m_model.getPortTypes();
        for (int i = 0; i < portTypes.size(); i ++) {
            JMSPortType portType = (JMSPortType)portTypes.get(i);
            JmsEndpointPortType jmsPortType = new JmsEndpointPortType();
            jmsPortType.setExplicitJmsPropertyHeader(portType.isExplicitJmsPropertyHeader());

            boolean hasSendOperation = false;
            boolean hasReplyToOperation = false;
            if (portType.getSendOperation() != null) {
                hasSendOperation = true;
                JMSSendOperation sop = portType.getSendOperation();
                jmsPortType.setSendConnectionFactory(sop.getConnectionFactory());
                // Destination type 1 makes the destination a queue, and any other value makes it a
                // topic. The reply-to and receive branches below use the same rule.
                if (sop.getDestinationType() == 1) {
                    jmsPortType.setSendQueue(sop.getDestination());
                } else {
                    jmsPortType.setSendTopic(sop.getDestination());
                }
                jmsPortType.setJmsType(sop.getJMSType());

                String dbClass = sop.getDataBindingClass();
                // A null or empty data binding class leaves the class name unset.
                if (dbClass != null && dbClass.length() > 0) {
                    jmsPortType.setNoDatabindingClassName(dbClass);
                }

                // A value of -1 for expiration, priority or delivery mode leaves that setting
                // unset. Other values are passed on as strings, so an expiration of 60000 becomes
                // "60000".
                if (sop.getExpiration() != -1) {
                    jmsPortType.setTimeToLive(String.valueOf(sop.getExpiration()));
                }
                if (sop.getPriority() != -1) {
                    jmsPortType.setPriority(String.valueOf(sop.getPriority()));
                }
                if (sop.getDeliveryMode() != -1) {
                    // Delivery mode 0 maps to PERSISTENT, and any other value except -1 maps to
                    // NON_PERSISTENT; for example, 1 gives NON_PERSISTENT.
                    if (sop.getDeliveryMode() == 0) {
                        jmsPortType.setDeliveryModeString("PERSISTENT");
                    } else {
                        jmsPortType.setDeliveryModeString("NON_PERSISTENT");
                    }
                }

                // Set this regardless of whether non-empty.
                jmsPortType.setTopicDurableSubscriptionName(sop.getTopicDurableSubscription());

                if (sop.getReplyTo() != null) {
                    hasReplyToOperation = true;
                    JMSBaseOperation rt = sop.getReplyTo();
                    // A null or empty reply-to connection factory or destination is skipped,
                    // leaving that field unset.
                    if (rt.getConnectionFactory() != null &&
                        rt.getConnectionFactory().length() != 0) {
                        jmsPortType.setReplyToConnectionFactory(
                                rt.getConnectionFactory());
                    }
                    if (rt.getDestinationType() == 1) {
                        if (rt.getDestination() != null &&
                            rt.getDestination().length() != 0) {
                            jmsPortType.setReplyToQueue(rt.getDestination());
                        }
                    } else {
                        if (rt.getDestination() != null &&
                            rt.getDestination().length() != 0) {
                            jmsPortType.setReplyToTopic(rt.getDestination());
                        }
                    }
                    jmsPortType.setLinkReceiveWithReplyTo(portType.isLinkReceiveWithReplyTo());

                    // With the link flag set, the reply-to expiration becomes the receive timeout
                    // as a string, so 30 gives "30" and -1 gives "-1".
                    if (portType.isLinkReceiveWithReplyTo()) {
                        jmsPortType.setReceiveTimeout(String.valueOf(rt.getExpiration()));
                    }
                }
            }

            // The receive operation is mapped unless a reply-to exists and is linked to receive.
            // With a reply-to present and the link flag on, this block is skipped; the same
            // reply-to with the flag off still maps the receive operation.
            if (portType.getReceiveOperation() != null &&
                (!hasReplyToOperation || !portType.isLinkReceiveWithReplyTo())) {
                JMSReceiveOperation rop = portType.getReceiveOperation();
                // An empty receive connection factory or destination falls back to the send
                // operation's value, if there is one. Queue versus topic is still decided by the receive
                // operation's own destination type.
                if (rop.getConnectionFactory() != null &&
                    rop.getConnectionFactory().length() != 0) {
                    jmsPortType.setReceiveConnectionFactory(
                            rop.getConnectionFactory());
                } else if (portType.getSendOperation() != null) {
                    jmsPortType.setReceiveConnectionFactory(
                            portType.getSendOperation().getConnectionFactory());
                }
                if (rop.getDestinationType() == 1) {
                    if (rop.getDestination() != null && rop.getDestination().length() != 0) {
                        jmsPortType.setReceiveQueue(rop.getDestination());
                    } else if (portType.getSendOperation() != null) {
                        jmsPortType.setReceiveQueue(portType.getSendOperation().getDestination());
                    }
                } else {
                    if (rop.getDestination() != null && rop.getDestination().length() != 0) {
                        jmsPortType.setReceiveTopic(rop.getDestination());
                    } else if (portType.getSendOperation() != null) {
                        jmsPortType.setReceiveTopic(portType.getSendOperation().getDestination());
                    }
                }
                // As with the send expiration, -1 leaves the receive timeout unset.
                if (rop.getExpiration() != -1) {
                    jmsPortType.setReceiveTimeout(String.valueOf(rop.getExpiration()));
                }
            }

            // Ports built by createWSAPorts from the model port type are attached before the
            // converted port type joins the list.
            jmsPortType.addPorts(createWSAPorts(portType));
            jmsPortTypes.add(jmsPortType);
        }

        return jmsPortTypes;
    }

    /**
     * Gets the existing mapping file to pass to the WSDL generation.
     * @return Returns null or File pointer to a mapping file if it exists.
     */
    private File getMappingFile() {
        File rFile = null;
        // Returns null when the model has no mapping URL or nothing exists at it yet, in which
        // case the assembler is given no mapping file.
        URL url = m_model.getMappingFile();
        if ((url != null) && URLFileSystem.exists(url)) {
            rFile = new File(URLFileSystem.getPlatformPathName(url));
        }

        return rFile;
    }

    /**
     * Rename a file by copying it to the new name on the event dispatch
     * thread and then deleting the old one.
     *
     * @param srcURL    URL of file to rename
     * @param destURL   URL of destination file
     * @throws InterruptedException
     * @throws InvocationTargetException
     */
    private void renameByCopying(final URL srcURL, final URL destURL)
        throws InterruptedException, InvocationTargetException {
        // invokeAndWait blocks until the copy has run on the event dispatch thread, so the source
        // is deleted only after the copy has finished. Calling this from the event dispatch thread
        // itself makes invokeAndWait throw an Error.
        EventQueue.invokeAndWait(new Runnable() {
            public void run() {
                try {
                    URLFileSystem.copy(srcURL, destURL);
                } catch (Exception ex) {
                    // The checked exception is wrapped so it can leave run. invokeAndWait rethrows
                    // it to the caller inside an InvocationTargetException, and the delete below
                    // is then skipped.
                    throw new RuntimeException(ex);
                }
            }
        });
        URLFileSystem.delete(srcURL);
    }
}
