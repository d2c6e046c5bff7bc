/*
 * Generates client stubs for a web service that point at the embedded server instead of the
 * endpoint recorded in the service model. generate reads the WSDL location, endpoint, platform and
 * URI from the container's model, validates the WSDL and builds a StubSkelModel from it. It then
 * rewrites the endpoint to the embedded server's host and port and registers one stub per WSDL
 * service. Before running StubSkelGenerator it stops on read-only target files or unparseable
 * existing classes, and asks before overwriting existing files. Created nodes are added to the
 * active project, saved and opened in editors.
 */
package oracle.jdevimpl.webservices.generator;

import java.net.URL;
import java.util.Iterator;
import java.util.Vector;

import oracle.ide.Ide;
import oracle.ide.editor.EditorUtil;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.jdeveloper.deploy.dt.J2eeDeployment;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.runner.EmbeddedServerOptions;
import oracle.jdeveloper.webservices.JAXRPCSvcModel;
import oracle.jdeveloper.xml.oc4j.Oc4jConfigAdmin;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.ide.WebServicesContainer;
import oracle.jdevimpl.webservices.util.MessageDialog;
import oracle.jdevimpl.webservices.wizard.stubskel.StubSkelModel;
import oracle.jdevimpl.webservices.wsdl.WSDLModel;
import oracle.jdevimpl.webservices.wsdl.WebServiceMethod;

public class EmbeddedStubGenerator {
    public EmbeddedStubGenerator() {
    }

    /**
     * Each check (no active project, missing WSDL, invalid WSDL, read-only files, unparseable or
     * declined overwrite, no nodes generated) shows a dialog where needed and returns early, so
     * nothing is generated or added to the project after a failed check.
     */
    public void generate(WebServicesContainer wsContainer) {

        Project activeProj = (Project) Ide.getActiveProject().getData();
        if (activeProj == null) {
            MessageDialog.showMessageDialog(Ide.getMainWindow(),
                                            WebServicesArb.getString(WebServicesArb.NO_PROJECTS_SHORT),
                                            WebServicesArb.getString(WebServicesArb.NO_PROJECTS_AVAILABLE_WSDL));
            return;
        }

        // Created up front because its HTTP port is read later, when the embedded endpoint is
        // built.
        Oc4jConfigAdmin oc4jAdmin = J2eeDeployment.newOc4jConfigAdmin(null);

        // get information on the web service
        JAXRPCSvcModel jaxrpcModel = wsContainer.getModel();
        URL wsdlURL = jaxrpcModel.getWSDLFileLocation();
        // Stays null when the model has no endpoint, which triggers the fallback endpoint built
        // below.
        String originalEndpoint = null;
        if (jaxrpcModel.getEndpoint() != null) {
            originalEndpoint = jaxrpcModel.getEndpoint().toExternalForm();
        }
        int platform = jaxrpcModel.getServicePlatform();
        String uri = jaxrpcModel.getURIString();

        if (!URLFileSystem.exists(wsdlURL)) {
            MessageDialog.showMessageDialog(Ide.getMainWindow(),
                                            WebServicesArb.getString(WebServicesArb.WSDL_NOT_FOUND_TITLE),
                                            WebServicesArb.getString(WebServicesArb.WSDL_NOT_FOUND_MESSAGE));
            return;
        }

        StubSkelModel ssm = new StubSkelModel();
        // Asks the generator to also emit a main method in the stubs.
        ssm.setGenMainMethod(true);
        try {
            ssm.setWebServiceDescURL(wsdlURL);
        } catch (Exception ex) {
            // the container should contain a valid wsdl url
        }
        // The WSDL is reloaded from the URL stored in the StubSkelModel, then validated before it
        // is attached to that model.
        WSDLModel doc = new WSDLModel(ssm.getWebServiceDescURL());
        if (!doc.validate()) {
            MessageDialog.showMessageDialog(Ide.getMainWindow(),
                                            WebServicesArb.getString(WebServicesArb.NOT_VALID_XML_SHORT),
                                            WebServicesArb.getString(WebServicesArb.NOT_VALID_XML));
            return;
        }
        ssm.setWSDLModel(doc);

        // get the endpoint on the embedded server
        String endpoint = null;
        if (originalEndpoint == null || originalEndpoint.length() == 0) {
            // it is possible that the original endpoint is null
            // if this happens, then make it up
            StringBuffer sb = new StringBuffer("http://localhost:8888/");
            if (platform == 4 ||
                platform == 5) {
                sb.append(J2eeSettings.getInstance(
                        activeProj).getJ2eeWebContextRoot());
                sb.append("/");
                sb.append(uri);
            } else {
                sb.append("soap/servlet/soaprouter");
            }
            originalEndpoint = sb.toString();
        }
        int colonSlashSlash = originalEndpoint.indexOf("://");
        String protocol = originalEndpoint.substring(0, colonSlashSlash);
        int rootSlash =
                originalEndpoint.indexOf('/', colonSlashSlash + 3);
        String path = rootSlash < 0 ? "" : originalEndpoint.substring(rootSlash);
        try {
            StringBuffer sb = new StringBuffer(protocol);
            sb.append("://");
            // Host comes from the IDE's embedded-server settings, falling back to a default
            // options object when none are stored; the port comes from the OC4J config admin. Any
            // failure while building this leaves the endpoint as an empty string.
            EmbeddedServerOptions serverOpts =
                    (EmbeddedServerOptions) Ide.getSettings().getData(
                            "embedded-server-options");
            if (serverOpts == null) {
                serverOpts = new EmbeddedServerOptions();
            }
            sb.append(serverOpts.getHttpHost());
            sb.append(":");
            sb.append(oc4jAdmin.getHttpPort());
            sb.append(path);
            endpoint = sb.toString();
        } catch (Exception ex) {
            endpoint = "";
        }

        String[] serviceNames = doc.getServiceNames();
        JavaManager jm = JavaManager.getJavaManager(activeProj);
        String pkg;
        String className;
        for (int i = 0; i < serviceNames.length; i++) {

            // guess the client package by reverse engineering from the client
            // class name: we guess that it is the same as the client stub
            StringBuffer sb =
                    new StringBuffer(WebServicesArb.getString(WebServicesArb.EMBEDDED));
            // The expected stub class name is the EMBEDDED resource string, plus the service name
            // made into a valid Java name, plus the STUB resource string.
            sb.append(WSDLModel.getValidJavaName(serviceNames[i], true));
            sb.append(WebServicesArb.getString(WebServicesArb.STUB));
            className = sb.toString();
            // The JavaSourceNode class is resolved once and cached in the static field, then used
            // to list the project's Java source nodes.
            Iterator it = activeProj.findChildren(javaSourceNodeClass == null ?
                    (javaSourceNodeClass =
                     classForName("oracle.jdeveloper.model.JavaSourceNode")) :
                    javaSourceNodeClass);
            pkg = null;
            // Stops at the first source whose file name, with its extension removed, equals the
            // expected class name, and takes the package from that parsed file.
            while (it.hasNext() && pkg == null) {
                JavaSourceNode jsn = (JavaSourceNode) it.next();
                String fileName = jsn.getSourceFile();
                fileName =
                        fileName.substring(0, fileName.lastIndexOf('.'));
                if (fileName.equals(className)) {
                    JavaFile file = jm.getFile(jsn.getURL());
                    pkg = file.getPackageName();
                }
            }
            // When no existing source matches, the stub goes into the project's default package.
            if (pkg == null) {
                // still can't find it so resort to the default
                // package
                pkg =
                        JavaProject.getInstance(activeProj).getDefaultPackage();
            }

            ssm.addServiceDescription(serviceNames[i],
                                      pkg,
                                      className, StubSkelModel.STUB);

            // Every operation of the service is queued for stub generation by its method
            // signature.
            WebServiceMethod[] methods = doc.getMethods(serviceNames[i]);
            Vector v = new Vector(methods.length);
            for (int j = 0; j < methods.length; j++) {
                v.add(methods[j].getMethodSignature());
            }
            ssm.addStubToGenerate(serviceNames[i], v);
        }

        StubSkelGenerator stubGen = new StubSkelGenerator(ssm);

        // If any target file is read-only, all of them are listed one per line and generation is
        // abandoned.
        URL[] roFiles = ssm.getReadOnlyFiles();
        if (roFiles != null) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < roFiles.length; i++) {
                sb.append(roFiles[i].toExternalForm());
                sb.append('\n');
            }
            MessageDialog.showMessageDialog(Ide.getMainWindow(),
                                            WebServicesArb.getString(WebServicesArb.READ_ONLY_FILES_SHORT),
                                            WebServicesArb.format(WebServicesArb.READ_ONLY_FILES,
                                                                  sb.toString()));
            return;
        }

        // warn about overwriting artifacts, if necessary
        URL[] nodeURLs = ssm.getArtifactURLs();
        Vector alreadyExist = new Vector();
        // Collects the generated artifact URLs that already exist on disk so the user can be
        // warned before they are overwritten.
        for (int i = 0; i < nodeURLs.length; i++) {
            if (URLFileSystem.exists(nodeURLs[i])) {
                alreadyExist.add(nodeURLs[i]);
            }
        }
        if (!alreadyExist.isEmpty()) {
            // Overwriting existing classes requires that they parse; otherwise generation stops
            // with a dialog.
            if (!ssm.verifyClassesParseable()) {
                MessageDialog.showMessageDialog(Ide.getMainWindow(),
                                                WebServicesArb.getString(WebServicesArb.CANT_OVERWRITE_INVALID_CLASS_SHORT),
                                                WebServicesArb.getString(WebServicesArb.CANT_OVERWRITE_INVALID_CLASS));
                return;
            }

            String message =
                    WebServicesArb.getString(WebServicesArb.CLASSES_ALREADY_EXIST);
            message = message + "\n\n";
            for (int j = 0; j < alreadyExist.size(); j++) {
                message = message + ((URL) alreadyExist.elementAt(j)).toString();
                message = message + "\n";
            }
            // The confirm message is the CLASSES_ALREADY_EXIST text, a blank line, then one
            // existing URL per line; declining aborts.
            if (!MessageDialog.showConfirmDialog(Ide.getMainWindow(),
                                                 WebServicesArb.getString(WebServicesArb.FILES_ALREADY_EXIST_SHORT),
                                                 message)) {
                return;
            }
        }

        // A null result means nothing was generated, so the project is left unchanged.
        Node[] nodesCreated = stubGen.generate(endpoint);
        if (nodesCreated == null) {
            return;
        }

        // put the nodes in the project and open the user stubs for
        // editing
        try {
            // Walks the created nodes from last to first; each node is added to the project's Java
            // content only if not already a child, saved, and opened in its default editor.
            for (int i = nodesCreated.length - 1; i >= 0; i--) {
                if (!activeProj.containsChild(nodesCreated[i])) {
                    activeProj.add(nodesCreated[i],
                                   PathsConfiguration.JAVA_CONTENT_SET_KEY);
                }
                try {
                    nodesCreated[i].save();
                } catch (Exception ex) {
                }
                EditorUtil.openExplicitDefaultEditorInFrame(nodesCreated[i]);
            }
            // The project is saved once after all nodes are handled; an exception at any point
            // stops the loop and is shown in a dialog.
            activeProj.save();
        } catch (Exception ex) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex);
        }
    }

    /**
     * Turns a ClassNotFoundException into a NoClassDefFoundError carrying the same message.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);

        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Lazily filled cache for the JavaSourceNode class, set on first use in generate.
     */
    private static Class javaSourceNodeClass;
}
