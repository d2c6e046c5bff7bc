package oracle.jdeveloper.webservices;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.Recognizer;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.util.GuidGen;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.webservices.model.ModelOwner;
import oracle.jdeveloper.webservices.model.WebService;
import oracle.jdeveloper.webservices.model.WebServiceProxyNode;
import oracle.jdeveloper.webservices.model.java.JavaPortType;
import oracle.jdeveloper.webservices.model.java.JavaWebService;
import oracle.jdevimpl.webservices.WebServicesArb;

/**
 * This control class contains methods for retrieving information
 * from the Web services in a Project.
 *
 */
public final class WebServiceManager {
    /**
     * Only static methods; no instances.
     */
    private WebServiceManager() { }

    /**
     * Does nothing.
     *
     * @param project a {@link Project} instance
     * @param guid a String value representing a GUID
     * @param model a WebService data model Object
     */
    static void putServiceByGUID(Project project, String guid, Object model) {
    }

    /**
     * Always returns <code>null</code>.
     *
     * @param project a {@link Project} instance
     * @param guid a String value representing a GUID
     * @return <code>null</code>
     */
    static Object getServiceByGUID(Project project, String guid) {
        return null;
    }

    static void removeServiceByGUID(Project project, String guid) {
    }

    /**
     * Finds a {@link WebService} from the package associated with a Project and
     * returns an object representing the web service's underlying data model.
     *
     * @param project a {@link Project} instance
     * @param className a String containing the fully-qualified value of the port
     *        type implementation class
     * @return an Object containing the WebService data model associated with the class
     */
    public static Object findByClass(Project project, String className) throws WebServiceNotFoundException {
        // Searches only the containers findContainers returns for the class's package; the first
        // whose service is built on the class wins. Every data model must be a JAXRPCSvcModel or a
        // WebService, or the cast fails.
        ModelOwner[] containers = findContainers(project, JotNames.getPackageFromFullClassName(className));
        for (int i = 0; i < containers.length; i++) {
            Object next = containers[i].getDataModel();
            boolean match = false;
            if (next instanceof JAXRPCSvcModel) {
                match = isClassUsed((JAXRPCSvcModel)next, className);
            }
            else {
                match = isClassUsed((WebService)next, className);
            }
            if (match) {
                // Found web service being based on this class.
                return next;
            }
        }
        // Here we throw exception
        throw new WebServiceNotFoundException(WebServicesArb.getString(WebServicesArb.MODEL_NOT_FOUND_CLASS) + className);
    }

    /**
     * Finds a {@link WebService} DataModel using the GUID to match the values of
     * the service and returns it.
     *
     * @param project a {@link Project} instance
     * @param guid a String value representing a GUID
     * @return an Object containing the WebService data model associated with the
     *         GUID
     */
    public static Object findByGUID(Project project, String guid) throws WebServiceNotFoundException {
        ModelOwner[] svcs = findContainers(project);
        for (int i = 0; i < svcs.length; i++) {
            Object model = svcs[i].getDataModel();
            // && binds tighter than ||, so each instanceof guards only its own cast; models of any
            // other type are skipped.
            if (model instanceof JAXRPCSvcModel && ((JAXRPCSvcModel)model).getGUID().equals(guid) ||
                model instanceof WebService && ((WebService)model).getGUID().equals(guid))
                return model;
        }
        Object model = getServiceByGUID(project, guid);
        if (model != null) {
            return model;
        }
        // Here we throw exception.
        throw new WebServiceNotFoundException(WebServicesArb.getString(WebServicesArb.MODEL_NOT_FOUND_GUID) + guid);
    }

    /**
     * Finds a {@link WebService} based on the Service's URI (in the URI object
     * format) and returns an Object representing the web service's underlying
     * data model.
     *
     * @param project a {@link Project} object
     * @param serviceURI the URI of the WebService
     * @return an Object containing the WebService data model associated with the
     *         service's URI
     */
    public static Object findByURI(Project project, URI serviceURI) throws WebServiceNotFoundException {
        return findByURIString(project, serviceURI.toString());
    }

    /**
     * Finds a {@link WebService} based on the Service's URI (in the String format)
     * and returns an Object representing the web service's underlying data model.
     *
     * @param project a {@link Project} object
     * @param serviceURIString a String containing the URI for the WebService
     * @return an Object containing the WebService data model associated with the
     *         service's URI
     */
    private static Object findByURIString(Project project, String serviceURIString) throws WebServiceNotFoundException {
        // Exact string comparison against each service URI. Any model that is not a JAXRPCSvcModel
        // is cast to WebService. getDefaultServiceName relies on the thrown exception to detect an
        // unused name.
        ModelOwner[] containers = findContainers(project);
        for (int i = 0; i < containers.length; i++) {
            Object model = containers[i].getDataModel();
            if (model instanceof JAXRPCSvcModel) {
                if (((JAXRPCSvcModel)model).getURIString().equals(serviceURIString))
                    return model;
            }
            else if (((WebService)model).getURI().toString().equals(serviceURIString)) {
                return model;
            }
        }
        // Here we throw exception
        throw new WebServiceNotFoundException(WebServicesArb.getString(WebServicesArb.MODEL_NOT_FOUND_SERVICE) + serviceURIString);
    }

    /**
     * Returns the WebService container that has the specified service URI that is
     * passed in, or <code>null</code> if the container is not found.
     *
     */
    public static ModelOwner findContainer(Project project, URI serviceURI) {
        ModelOwner[] containers = findContainers(project);
        for (int i = 0; i < containers.length; i++) {
            Object model = containers[i].getDataModel();

            // Compared with URI.equals; returns the owning container, not its data model.
            if (model instanceof JAXRPCSvcModel && ((JAXRPCSvcModel)model).getURI().equals(serviceURI) ||
                model instanceof WebService && ((WebService)model).getURI().equals(serviceURI)) {
                return containers[i];
            }
        }
        // Not found.
        return null;
    }

    /**
     * Returns the WebService container that has the specified WSDL URL that is
     * passed in, or <code>null</code> if the container is not found.
     *
     */
    public static ModelOwner findContainer(Project project, URL wsdlURL) {
        ModelOwner[] containers = findContainers(project);
        for (int i = 0; i < containers.length; i++) {
            Object model = containers[i].getDataModel();

            // java.net.URL.equals compares hosts by resolving them, so this check can perform name
            // lookups.
            if (model instanceof JAXRPCSvcModel && ((JAXRPCSvcModel)model).getWSDLFileLocation().equals(wsdlURL) ||
                model instanceof WebService && ((WebService)model).getWSDLFile().equals(wsdlURL)) {
                return containers[i];
            }
        }
        // Not found.
        return null;
    }

    /**
     * Returns all the {@link ModelOwner} DataModel instances that are to
     * be found in the specified {@link Project} and returns an array containing
     * the found ModelOwners (if any).
     *
     * @param project a {@link Project} instance
     * @return an array of ModelOwners found in the project
     */
    public static ModelOwner[] findContainers(Project project) {
        return findContainers(project, null);
    }

    /**
     * Returns all ModelOwners to be found in the specified project under
     * the given package.
     */
    public static ModelOwner[] findContainers(Project project, String pkg) {
        // A null project yields an empty array, never null. A null pkg means every ModelOwner
        // child of the project.
        if (project == null) {
            return new ModelOwner[0];
        }

        List containers = new ArrayList();
        if (pkg == null) {
            // Return all web service containers that can be found in this
            // project.
            Class c = modelOwnerClass;
            // Resolved once and cached; a missing class surfaces as NoClassDefFoundError.
            if (c == null) {
                c = classForName("oracle.jdeveloper.webservices.model.ModelOwner");
                modelOwnerClass = c;
            }

            // Each child is opened before it is returned; children whose open throws IOException
            // are left out without notice.
            Iterator it = project.findChildren(c);
            while(it.hasNext()) {
                ModelOwner mo = (ModelOwner)it.next();
                try {
                    mo.open();
                    containers.add(mo);
                }
                catch (IOException ex) {
                    // Ignore...
                }
            }
        }
        else {
            PathsConfiguration pc = PathsConfiguration.getInstance(project);
            URLPath srcPath = pc.getProjectSourcePath();

            // Package to directory, so "a.b.c" becomes "a/b/c". Walking the list backwards returns
            // containers in the reverse of the order getFiles gives.
            List files = srcPath.getFiles(pkg.replace('.', '/'));
            for (int i = files.size() - 1; i >= 0; i--) {
                URL next = (URL)files.get(i);

                Class c = modelOwnerClass;
                if (c == null) {
                    c = classForName("oracle.jdeveloper.webservices.model.ModelOwner");
                    modelOwnerClass = c;
                }
                // Only files recognized as a ModelOwner type are turned into nodes and opened; any
                // exception from that step drops the file, not only IOException.
                if (!c.isAssignableFrom(Recognizer.recognizeURL(next))) {
                    // Not a JDeveloper Web Services container.
                    continue;
                }

                try {
                    ModelOwner mo = (ModelOwner)NodeFactory.findOrCreate(next);
                    mo.open();
                    containers.add(mo);
                }
                catch (Exception ex) {
                    // Ignore...
                }
            }
        }

        // Register the found models by GUID.
        for (int i = 0; i < containers.size(); i++) {
            // Each model must be a JAXRPCSvcModel or a WebService, or this cast fails and the
            // whole lookup throws.
            Object model = ((ModelOwner)containers.get(i)).getDataModel();
            if (model instanceof JAXRPCSvcModel)
                putServiceByGUID(project, ((JAXRPCSvcModel)model).getGUID(), model);
            else
                putServiceByGUID(project, ((WebService)model).getGUID(), model);
        }
        return (ModelOwner[])containers.toArray(new ModelOwner[containers.size()]);
    }

    /**
     * Same pattern as the whole-project branch of findContainers, applied to proxy nodes: a null
     * project gives an empty array, and nodes whose open throws IOException are skipped.
     */
    public static WebServiceProxyNode[] findProxyContainers(Project project) {
        if (project == null) {
            return new WebServiceProxyNode[0];
        }

        List containers = new ArrayList();
        // Return all web service proxy containers that can be found in this
        // project.
        Class c = webServiceProxyNodeClass;
        if (c == null) {
            c = classForName("oracle.jdeveloper.webservices.model.WebServiceProxyNode");
            webServiceProxyNodeClass = c;
        }

        Iterator it = project.findChildren(c);
        while(it.hasNext()) {
            WebServiceProxyNode pn = (WebServiceProxyNode)it.next();
            try {
                pn.open();
                containers.add(pn);
            }
            catch (IOException ex) {
                // Ignore...
            }
        }

        return (WebServiceProxyNode[])containers.toArray(new WebServiceProxyNode[containers.size()]);
    }

    /**
     * Finds all the Web Service container java classes (SEI and implementation
     * classes) for a given project and returns their value as a String array.
     *
     * @param project a {@link Project} instance
     * @return a String array containing the fully-qualified names of all the
     *         web service java classes for the <code>project</code>
     */
    public static String[] getWebServiceJavaClasses(Project project) {
        return getWebServiceJavaClasses(project, null);
    }

    /**
     * Finds all the Web Service container java classes (SEI and implementation
     * classes) for a given package within the project and return their value
     * as a String array.
     */
    public static String[] getWebServiceJavaClasses(Project project, String pkg) {
        // Names appear in container order; one model can add two or more names, and models of
        // other types add none.
        List wsClasses = new ArrayList();

        ModelOwner[] containers = findContainers(project, pkg);
        for (int i = 0; i < containers.length; i++) {
            Object model = containers[i].getDataModel();

            if (model instanceof JAXRPCJavaModel) {
                JAXRPCJavaModel javaModel = (JAXRPCJavaModel)model;
                wsClasses.add(javaModel.getClassName());

                // Only a platform value of 5 adds the service interface as well.
                if (javaModel.getServicePlatform() == 5) {
                    wsClasses.add(javaModel.getServiceInterface());
                }
            }
            else if (model instanceof JAXRPCPlsqlModel) {
                JAXRPCPlsqlModel plsqlModel = (JAXRPCPlsqlModel)model;
                wsClasses.add(plsqlModel.getWrapperClassName());
            }
            else if (model instanceof JavaWebService) {
                JavaWebService javaModel = (JavaWebService)model;

                List pts = javaModel.getPortTypes();
                for (int j = 0; j < pts.size(); j++) {
                    JavaPortType jpt = (JavaPortType)pts.get(j);

                    wsClasses.add(jpt.getClassName());
                    if (jpt.getServiceInterface() != null) {
                        wsClasses.add(jpt.getServiceInterface());
                    }
                }
            }
        }

        return (String[])wsClasses.toArray(new String[wsClasses.size()]);
    }

    /**
     * Returns the GUID of the web service in the specified project that is based
     * on the given class, or a newly generated GUID if there is none.
     *
     * @param project a {@link Project} instance
     * @param className a String containing the fully qualified name of the class
     *        for which the GUID value will be associated with
     * @return a String representation of the GUID
     */
    public static String generateGUID(Project project, String className) {
        // A null project or class name, or no matching service in the class's package, yields a
        // newly generated GUID on every call.
        if (project != null && className != null) {
            ModelOwner[] containers = findContainers(project,
                JotNames.getPackageFromFullClassName(className));

            for (int i = 0; i < containers.length; i++) {
                Object model = containers[i].getDataModel();

                // A JAXRPCJavaModel matches only on its implementation class, not on its service
                // interface as isClassUsed allows.
                if (model instanceof JAXRPCJavaModel &&
                    ((JAXRPCJavaModel)model).getClassName().equals(className)) {
                    return ((JAXRPCJavaModel)model).getGUID();
                }
                else if (model instanceof JavaWebService) {
                    JavaWebService javaModel = (JavaWebService)model;

                    List pts = javaModel.getPortTypes();
                    for (int j = 0; j < pts.size(); j++) {
                        JavaPortType jpt = (JavaPortType)pts.get(j);
                        if (jpt.getClassName().equals(className))
                            return javaModel.getGUID();
                    }
                }
            }
        }
        return GuidGen.toString(GuidGen.uuidCreate());
    }

    /**
     * Generates the name of a default web service based on the targetProject
     */
    public static String getDefaultServiceName(Project targetProject) {
        // Tries MyWebService1, MyWebService2 and so on, and returns the first name that equals no
        // service URI string in the project; if MyWebService1 and MyWebService2 exist, the result
        // is MyWebService3. Each try rescans and reopens all containers.
        StringBuffer sb = new StringBuffer();
        sb.append("MyWebService");

        int baseLength = sb.length();
        int digit = 0;
        boolean match = true;
        while (match) {
            // Try the next numbered name until it is unused.
            sb.setLength(baseLength);
            // The buffer was cut back to the base, so digits replace rather than accumulate: 1
            // then 2, not 12.
            sb.append(String.valueOf(++digit));

            try {
                findByURIString(targetProject, sb.toString());
            }
            catch (WebServiceNotFoundException ex) {
                match = false;
            }
        }
        return sb.toString();
    }

    /**
     * Generates the URL for a new service file. For a source class the file is
     * placed beside the class, otherwise in the package directory under the
     * first source path entry.
     *
     * @return URL pointing to the service file.
     */
    public static URL getServiceURLForClass(String serviceName, String className, Project project) {
        // The class must resolve in the project, or jc is null and this throws
        // NullPointerException. Service name Foo yields a file named Foo.jaxrpc in the chosen
        // directory.
        JavaManager jm = JavaManager.getJavaManager(project);
        JavaClass jc = jm.getClass(className);

        URL base;
        if (jc.isSourceElement())
            base = URLFileSystem.getParent(jc.getURL());
        else
            base = URLFactory.newURL(PathsConfiguration.getInstance(project).getSourcePath().getFirstEntry(),
                jc.getPackageName().replace('.','/'));

        return URLFactory.newURL(base, serviceName + ".jaxrpc");
    }

    private static boolean isClassUsed(JAXRPCSvcModel model, String className) {
        // Type 1 is cast to JAXRPCJavaModel and type 2 to JAXRPCPlsqlModel, so getType must agree
        // with the runtime class. Any other type never matches.
        if (model.getType() == 1) {
            JAXRPCJavaModel jModel = (JAXRPCJavaModel)model;

            return (className.equals(jModel.getClassName()) ||
                    className.equals(jModel.getServiceInterface()));
        }
        else if (model.getType() == 2) {
            JAXRPCPlsqlModel pModel = (JAXRPCPlsqlModel)model;
            return className.equals(pModel.getWrapperClassName());
        }
        return false;
    }

    private static boolean isClassUsed(WebService model, String className) {
        // Only JavaWebService port types are checked; any other WebService never matches.
        if (model instanceof JavaWebService) {
            JavaWebService jModel = (JavaWebService)model;
            // Scan the port types of the model.
            List pts = jModel.getPortTypes();
            for (int i = 0; i < pts.size(); i++) {
                JavaPortType jpt = (JavaPortType)pts.get(i);

                if (className.equals(jpt.getClassName()) ||
                    className.equals(jpt.getServiceInterface())) {
                    return true;
                }
            }
        }
        return false;
    }

    // Cached class lookups.
    static private Class webServiceProxyNodeClass;
    static private Class modelOwnerClass;
    
    // UTIL: для загрузки классов
    static Class classForName(String s) {
        // Turns the checked ClassNotFoundException into an Error so callers need not declare it;
        // the message carries over.
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
}
