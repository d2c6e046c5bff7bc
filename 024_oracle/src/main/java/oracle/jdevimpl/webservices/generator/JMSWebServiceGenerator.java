/*
 * Publishes a JMS-based web service: it turns the JAXRPC JMS model into a JMSPublishModel and uses
 * it to generate the WSDL, the web.xml descriptor and, unless suppressed, a WAR deployment node.
 * It then finds or creates the web services container for the model, moves it if its location
 * changed, and stores the model, platform and default jar URL in the container's data. Every
 * container child except the WSDL is removed, deleted and closed, the WSDL is put under the
 * container, and all nodes and the project are saved. Progress is written to the web services log
 * page, and any exception surfaces as a dialog from generate.
 */
package oracle.jdevimpl.webservices.generator;

import java.awt.Component;
import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.cmd.CloseNodeCommand;
import oracle.ide.editor.EditorUtil;
import oracle.ide.log.LogPrintWriter;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.webservices.JAXRPCJmsModel;
import oracle.jdeveloper.webservices.WebServiceManager;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.deploy.WebServicesFolder;
import oracle.jdevimpl.webservices.ide.WebServicesContainer;
import oracle.jdevimpl.webservices.ide.WebServicesLogPage;
import oracle.jdevimpl.webservices.wizard.publish.JMSPublishModel;

public class JMSWebServiceGenerator {

    /**
     * Generates the web service artifacts for the model
     *
     * @param model       The web service model
     * @param openFiles   True if the generated files should be opened in an editor
     * @param dialogParent
     *                    Parent component for dialogs
     */
    public void generate(JAXRPCJmsModel model, boolean openFiles,
                         Component dialogParent) {
        try {
            // All failures from generation, saving or file moves end up in one exception dialog
            // shown over dialogParent.
            generateImpl(model, openFiles);
        } catch (Exception ex) {
            ExceptionDialog.showExceptionDialog(dialogParent, ex);
        }
    }

    private void generateImpl(JAXRPCJmsModel model, boolean openFiles) throws Exception {
        // The older JMSPublishModel form drives the WSDL and web.xml generators, so it is built
        // first and shared by both.
        JMSPublishModel oldModel = createOldModelFromNew(model);
        Project activeProject = (Project) Ide.getActiveProject().getData();
        WebServicesLogPage logPage =
                WebServicesLogPage.createOrAccessLogPage();
        // Each generated artifact and the final completion message are logged here.
        PrintWriter logWriter = new LogPrintWriter(logPage);
        WSDLGenerator wsdlGen = new WSDLGenerator(oldModel, null);
        Node wsdlNode = wsdlGen.generate();
        logWriter.println(WebServicesArb.getString(WebServicesArb.GENERATED_WSDL_DOC) +
                          oldModel.getWSDLFileLocation());
        URL webXmlURL = model.getWebXMLFileLocation();
        WebXMLGenerator webXMLGen =
                new WebXMLGenerator(oldModel, model.getTargetProject());
        webXMLGen.generate();
        logWriter.println(WebServicesArb.getString(WebServicesArb.GENERATED_SD) +
                          webXmlURL.toExternalForm());

        Node warNode = null;
        if (!model.isWarGenerationSuppressed()) {
            WARGenerator warGen =
                    new WARGenerator(model, null, wsdlNode.getURL());
            // Only the first node returned by the WAR generator is kept and logged.
            warNode = warGen.generate()[0];
            logWriter.println(WebServicesArb.getString(WebServicesArb.GENERATED_DP) +
                              warNode.getURL());
        }

        WebServicesContainer wsContainer = null;
        // An existing service's container is looked up by URI; if the model's location differs
        // from the container's URL, a removal is announced, the URL and node cache are updated,
        // and the file is renamed on disk.
        if (!model.isNewModel()) {
            // existing web service, so get the container
            wsContainer =
                    (WebServicesContainer) WebServiceManager.findContainer(activeProject,
                                                                           model.getURI());
            URL oldURL = wsContainer.getURL();
            URL newURL = model.getModelLocation();
            if (!oldURL.equals(newURL)) {
                // location changed; move the container to the new location
                UpdateMessage.fireChildRemoved(activeProject, wsContainer);
                wsContainer.setURL(newURL);
                NodeFactory.recache(oldURL, newURL, wsContainer);
                URLFileSystem.renameTo(oldURL, newURL);
            }
        } else {
            wsContainer =
                    (WebServicesContainer) NodeFactory.findOrCreate(model.getModelLocation());
        }
        WebServicesFolder wsProfile =
                (WebServicesFolder) wsContainer.getData();
        // A container without data gets a fresh WebServicesFolder, which is filled and stored back
        // on the container.
        if (wsProfile == null) {
            wsProfile = new WebServicesFolder();
        }
        wsProfile.setJAXRPCModel(model);
        wsProfile.setDeployPlatform(oldModel.getDeployPlatform());
        // The default jar URL is the file root, then the service URI, then ".jar"; a root of
        // "file:/ws/" and URI "Svc" give "file:/ws/Svc.jar".
        wsProfile.setDefaultJarURL(URLFactory.newURL(oldModel.getWebServiceFileRoot() +
                                                     oldModel.getWebServiceURI() +
                                                     ".jar"));
        wsContainer.setData(wsProfile, true);

        // clean out the web services container, except for the WSDL,
        // if necessary
        Iterator children = wsContainer.getChildren();
        List nodesToClose = new ArrayList();
        while (children.hasNext()) {
            Node child = (Node) children.next();
            if (!child.getURL().equals(wsdlNode.getURL())) {
                nodesToClose.add(child);
                wsContainer.remove(child, true);
                UpdateMessage.fireChildRemoved(activeProject, child);
                URLFileSystem.delete(child.getURL());
            }
        }
        if (!nodesToClose.isEmpty()) {
            CloseNodeCommand cmd = new CloseNodeCommand();
            cmd.setContext(Context.newIdeContext(activeProject));
            cmd.close(nodesToClose, true, true);
        }

        UpdateMessage.fireChildAdded(activeProject, wsContainer);

        // put the wsdl under the container, if necessary
        if (!wsContainer.containsChild(wsdlNode)) {
            UpdateMessage.fireChildRemoved(activeProject, wsdlNode);
            wsContainer.add(wsdlNode, true);
            activeProject.add(wsdlNode, wsContainer);
        }
        if (warNode != null) {
            UpdateMessage.fireChildAdded(activeProject, warNode);
        }

        // Saved in order WAR, WSDL, container, project; the container and project are marked dirty
        // first so their saves take effect.
        if (warNode != null) {
            warNode.save();
        }
        wsdlNode.save();
        wsContainer.markDirty(true);
        wsContainer.save();
        activeProject.markDirty(true);
        activeProject.save();

        if (openFiles) {
            // The web.xml node is found by its URL in the node cache and opened with the WSDL.
            Node ddNode = NodeFactory.find(webXmlURL);
            EditorUtil.openExplicitDefaultEditorInFrame(ddNode);
            EditorUtil.openExplicitDefaultEditorInFrame(wsdlNode);
        }
        logWriter.println(WebServicesArb.getString(WebServicesArb.GENERATION_COMPLETE));
    }

    /**
     * Copies the JMS, platform, namespace and operation settings field by field; the model's
     * endpoint must be non-null, and the file root is the parent directory of the model location.
     * For a non-new model, the previous state supplies the old WSDL location and the old service
     * URI.
     */
    private JMSPublishModel createOldModelFromNew(JAXRPCJmsModel newModel) {
        JMSPublishModel old = new JMSPublishModel();
        old.setAvailableOperations(newModel.getAvailableOperations());
        old.setDeployPlatform(new Integer(newModel.getServicePlatform()));
        old.setGUID(newModel.getGUID());
        old.setJMSDeliveryMode(newModel.getJMSDeliveryMode());
        old.setJMSExpiration(newModel.getJMSExpiration());
        old.setJMSPriority(newModel.getJMSPriority());
        old.setJMSType(newModel.getJMSType());
        old.setPrimaryConnectionFactory(newModel.getPrimaryConnectionFactory());
        old.setPrimaryDestination(newModel.getPrimaryDestination());
        old.setPrimaryDestinationType(newModel.getPrimaryDestinationType());
        old.setReplyTo(newModel.isReplyTo());
        old.setReplyToConnectionFactory(newModel.getReplyToConnectionFactory());
        old.setReplyToDestination(newModel.getReplyToDestination());
        old.setReplyToDestinationType(newModel.getReplyToDestinationType());
        old.setSOAPServletURL(newModel.getEndpoint().toExternalForm());
        old.setTargetNamespace(newModel.getTargetNamespaceString());
        old.setWebServiceFileRoot(URLFileSystem.getParent(newModel.getModelLocation()).toExternalForm());
        old.setWebServiceURI(newModel.getURIString());
        old.setWSDLFileLocation(newModel.deriveWSDLFileLocation().toExternalForm());
        if (!newModel.isNewModel()) {
            JAXRPCJmsModel prev =
                    (JAXRPCJmsModel) newModel.getPreviousState();
            old.setOldWSDLFileLocation(prev.getWSDLFileLocation().toExternalForm());
            old.setOldWebServiceURI(prev.getURIString());
        }
        return old;
    }
}
