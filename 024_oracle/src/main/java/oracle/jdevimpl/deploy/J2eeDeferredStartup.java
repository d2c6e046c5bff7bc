/*
 * Performs the deployment add-in's deferred setup. startup() runs six private registration steps
 * in a fixed sequence, and each step feeds an IDE-wide registry: the technology registry, the
 * Object2Dom transform table, the explorer manager and the Deployment designtime tables. Classes
 * the steps need are obtained by name through loadClass and cached in the private static Class
 * fields at the bottom. Every lookup reads its field, loads only while the field is still null,
 * and writes the result back, so the caches are shared across steps and across repeated startup()
 * calls. A class that cannot be found surfaces as NoClassDefFoundError and stops the sequence at
 * that point.
 */
package oracle.jdevimpl.deploy;

import java.io.File;
import java.net.URL;

import oracle.ide.Ide;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.marshal.xml.Object2Dom;
import oracle.ide.model.PseudoTechnologyCallback;
import oracle.ide.model.TechId;
import oracle.ide.model.TechnologyRegistry;
import oracle.ide.model.TechnologyScope;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.deploy.DeployAddin;
import oracle.jdeveloper.deploy.dt.Deployment;

/**
 * J2eeDeferredStartup is the class responsible for deferred initialization
 * of J2EE Deployment-specific stuff
 */
public class J2eeDeferredStartup implements DeployAddin
{
    //
    // deferred initialization - set up pseudo technologies, migration
    // transforms, explorers, profile type designtimes, ...
    //
    public void startup()
    {
        // The steps run in this order with no error handling between them. For example, a
        // NoClassDefFoundError from loadClass inside registerExplorerSupport leaves the profile
        // types, stored-procedure designtimes and JAR node deployers unregistered, while the
        // pseudo technology and migration transforms registered before it stay in place.
        registerPseudoTechnologies();
        registerMigrationSupport();
        registerExplorerSupport();
        registerProfileTypes();
        initStoredProcDt();
        initJarNodeDeployer();
    }

    private static void registerPseudoTechnologies()
    {
        // The two TechIds are resolved once, here, and captured by the anonymous callback, which
        // is why they are declared final. The callback later only tests membership and does no
        // registry lookups of its own.
        TechnologyRegistry reg = TechnologyRegistry.getInstance();
        // register TechIds we need; wrapped as finals for subsequently generated inner ref
        final TechId ejbID =  reg.getTechId("EJB"),
                     jspID =  reg.getTechId("JSP");
        // register J2EE pseudo technology
        reg.registerPseudoTechnology("J2EE", 
            new PseudoTechnologyCallback()
            {
                // The J2EE pseudo technology counts as in scope when the scope holds either
                // technology. A scope with only JSP yields true through the second operand, one
                // with EJB returns true without checking JSP, and one with neither yields false.
                public boolean isInScope(TechnologyScope scope)
                {
                    return scope.contains(ejbID) ||
                           scope.contains(jspID);
                }
            }
        );
    }

    private static void registerMigrationSupport()
    {
        // All stylesheet paths are resolved against the IDE home directory under bin. The File
        // objects are only turned into URLs here, so a missing stylesheet is not detected in this
        // method.
        String ideHomeDir = Ide.getHomeDirectory();

        // migration support: register transformation of older deployment descriptors
        URL beta2rc    = URLFactory.newFileURL(new File(ideHomeDir, "bin/deploy-902beta-to-902rc.xsl"));
        // Each stylesheet is named for one version step, and each registration below pairs a
        // descriptor namespace with the stylesheet whose name starts at that same version. The
        // null namespace uses beta2rc, the 902rc namespace uses rc2prod and the 902 namespace uses
        // v902_to_903preview, continuing up to the 905 namespace with v905_to_9051. The same URL
        // objects are reused across every profile type.
        URL rc2prod    = URLFactory.newFileURL(new File(ideHomeDir, "bin/deploy-902rc-to-902.xsl"));
        URL v902_to_903preview = URLFactory.newFileURL(new File(ideHomeDir, "bin/deploy-902-to-903preview.xsl"));
        URL v903preview_to_903 = URLFactory.newFileURL(new File(ideHomeDir, "bin/deploy-903preview-to-903.xsl"));
        URL v903_to_904 = URLFactory.newFileURL(new File(ideHomeDir, "bin/deploy-903-to-904.xsl"));
        URL v904_to_905 = URLFactory.newFileURL(new File(ideHomeDir, "bin/deploy-904-to-905.xsl"));
        // No registration below uses a 9051 namespace, so descriptors already in that namespace
        // get no transform from this method.
        URL v905_to_9051 = URLFactory.newFileURL(new File(ideHomeDir, "bin/deploy-905-to-9051.xsl"));

        // Thoughts on namespaces.
        // ---------------------------------
        // For stylesheet transforms, try to use namespaces for older
        // deployment descriptor definitions whenever possible. This
        // is permissable for main descriptor files of the form:
        //
        //   <root-element-name xmlns="namespace-name" ...>

        Object2Dom.registerTransform("oracle.jdeveloper.deploy.jar.LoadjavaProfile",
                                     null, // no namespace
                                     "loadjava-deployment",
                                     beta2rc);

        // Loadjava profiles get only the first three steps: no namespace, 902rc and 902. A
        // loadjava descriptor in the 903preview or a later namespace matches none of the
        // registrations in this method.
        Object2Dom.registerTransform("oracle.jdeveloper.deploy.jar.LoadjavaProfile",
                                     "http://xmlns.oracle.com/jdeveloper/902rc/deploy/loadjava",
                                     "loadjava-deployment",
                                     rc2prod);

        Object2Dom.registerTransform("oracle.jdeveloper.deploy.jar.LoadjavaProfile",
                                     "http://xmlns.oracle.com/jdeveloper/902/deploy/loadjava",
                                     "loadjava-deployment",
                                     v902_to_903preview);

        // Stored-procedure profiles get the full sequence of seven registrations, from the
        // namespace-less form through the 905 namespace. Each is keyed by the same class name and
        // the root element stored-procedure-deployment.
        Object2Dom.registerTransform("oracle.jdeveloper.deploy.sp.StoredProcProfile",
                                     null, // no namespace
                                     "stored-procedure-deployment",
                                     beta2rc);

        Object2Dom.registerTransform("oracle.jdeveloper.deploy.sp.StoredProcProfile",
                                     "http://xmlns.oracle.com/jdeveloper/902rc/deploy/stored-proc",
                                     "stored-procedure-deployment",
                                     rc2prod);

        Object2Dom.registerTransform("oracle.jdeveloper.deploy.sp.StoredProcProfile",
                                     "http://xmlns.oracle.com/jdeveloper/902/deploy/stored-proc",
                                     "stored-procedure-deployment",
                                     v902_to_903preview);

        Object2Dom.registerTransform("oracle.jdeveloper.deploy.sp.StoredProcProfile",
                                     "http://xmlns.oracle.com/jdeveloper/903preview/deploy/stored-proc",
                                     "stored-procedure-deployment",
                                     v903preview_to_903);

        Object2Dom.registerTransform("oracle.jdeveloper.deploy.sp.StoredProcProfile",
                                     "http://xmlns.oracle.com/jdeveloper/903/deploy/stored-proc",
                                     "stored-procedure-deployment",
                                     v903_to_904);

        Object2Dom.registerTransform("oracle.jdeveloper.deploy.sp.StoredProcProfile",
                                     "http://xmlns.oracle.com/jdeveloper/904/deploy/stored-proc",
                                     "stored-procedure-deployment",
                                     v904_to_905);

        Object2Dom.registerTransform("oracle.jdeveloper.deploy.sp.StoredProcProfile",
                                     "http://xmlns.oracle.com/jdeveloper/905/deploy/stored-proc",
                                     "stored-procedure-deployment",
                                     v905_to_9051);

        // EAR, EJB, WAR, client and connector profiles repeat the seven-step pattern; only the
        // class name, the namespace suffix and the root element change. Extending the chain by one
        // version therefore takes one more registration per profile type, keyed by the previous
        // version's namespace and pointing at the new stylesheet.
        Object2Dom.registerTransform("oracle.jdeveloper.deploy.ear.EarProfile",
                                     null, // no namespace
                                     "ear-deployment",
                                     beta2rc);

        Object2Dom.registerTransform("oracle.jdeveloper.deploy.ear.EarProfile",
                                     "http://xmlns.oracle.com/jdeveloper/902rc/deploy/j2ee-ear",
                                     "ear-deployment",
                                     rc2prod);

        Object2Dom.registerTransform("oracle.jdeveloper.deploy.ear.EarProfile",
                                     "http://xmlns.oracle.com/jdeveloper/902/deploy/j2ee-ear",
                                     "ear-deployment",
                                     v902_to_903preview);

        Object2Dom.registerTransform("oracle.jdeveloper.deploy.ear.EarProfile",
                                     "http://xmlns.oracle.com/jdeveloper/903preview/deploy/j2ee-ear",
                                     "ear-deployment",
                                     v903preview_to_903);

        Object2Dom.registerTransform("oracle.jdeveloper.deploy.ear.EarProfile",
                                     "http://xmlns.oracle.com/jdeveloper/903/deploy/j2ee-ear",
                                     "ear-deployment",
                                     v903_to_904);

        Object2Dom.registerTransform("oracle.jdeveloper.deploy.ear.EarProfile",
                                     "http://xmlns.oracle.com/jdeveloper/904/deploy/j2ee-ear",
                                     "ear-deployment",
                                     v904_to_905);

        Object2Dom.registerTransform("oracle.jdeveloper.deploy.ear.EarProfile",
                                     "http://xmlns.oracle.com/jdeveloper/905/deploy/j2ee-ear",
                                     "ear-deployment",
                                     v905_to_9051);

        // The EJB registrations use the j2ee-ejb-jar namespace suffix and the root element
        // ejb-deployment.
        Object2Dom.registerTransform("oracle.jdeveloper.deploy.ejb.EjbProfile",
                                     null, // no namespace
                                     "ejb-deployment",
                                     beta2rc);

        Object2Dom.registerTransform("oracle.jdeveloper.deploy.ejb.EjbProfile",
                                     "http://xmlns.oracle.com/jdeveloper/902rc/deploy/j2ee-ejb-jar",
                                     "ejb-deployment",
                                     rc2prod);

        Object2Dom.registerTransform("oracle.jdeveloper.deploy.ejb.EjbProfile",
                                     "http://xmlns.oracle.com/jdeveloper/902/deploy/j2ee-ejb-jar",
                                     "ejb-deployment",
                                     v902_to_903preview);

        Object2Dom.registerTransform("oracle.jdeveloper.deploy.ejb.EjbProfile",
                                     "http://xmlns.oracle.com/jdeveloper/903preview/deploy/j2ee-ejb-jar",
                                     "ejb-deployment",
                                     v903preview_to_903);

        Object2Dom.registerTransform("oracle.jdeveloper.deploy.ejb.EjbProfile",
                                     "http://xmlns.oracle.com/jdeveloper/903/deploy/j2ee-ejb-jar",
                                     "ejb-deployment",
                                     v903_to_904);

        Object2Dom.registerTransform("oracle.jdeveloper.deploy.ejb.EjbProfile",
                                     "http://xmlns.oracle.com/jdeveloper/904/deploy/j2ee-ejb-jar",
                                     "ejb-deployment",
                                     v904_to_905);

        Object2Dom.registerTransform("oracle.jdeveloper.deploy.ejb.EjbProfile",
                                     "http://xmlns.oracle.com/jdeveloper/905/deploy/j2ee-ejb-jar",
                                     "ejb-deployment",
                                     v905_to_9051);

        // WAR descriptors are matched under the j2ee-war suffix with the root web-app-deployment,
        // a root name that differs from the profile class name.
        Object2Dom.registerTransform("oracle.jdeveloper.deploy.war.WarProfile",
                                     null, // no namespace
                                     "web-app-deployment",
                                     beta2rc);

        Object2Dom.registerTransform("oracle.jdeveloper.deploy.war.WarProfile",
                                     "http://xmlns.oracle.com/jdeveloper/902rc/deploy/j2ee-war",
                                     "web-app-deployment",
                                     rc2prod);

        Object2Dom.registerTransform("oracle.jdeveloper.deploy.war.WarProfile",
                                     "http://xmlns.oracle.com/jdeveloper/902/deploy/j2ee-war",
                                     "web-app-deployment",
                                     v902_to_903preview);

        Object2Dom.registerTransform("oracle.jdeveloper.deploy.war.WarProfile",
                                     "http://xmlns.oracle.com/jdeveloper/903preview/deploy/j2ee-war",
                                     "web-app-deployment",
                                     v903preview_to_903);

        Object2Dom.registerTransform("oracle.jdeveloper.deploy.war.WarProfile",
                                     "http://xmlns.oracle.com/jdeveloper/903/deploy/j2ee-war",
                                     "web-app-deployment",
                                     v903_to_904);

        Object2Dom.registerTransform("oracle.jdeveloper.deploy.war.WarProfile",
                                     "http://xmlns.oracle.com/jdeveloper/904/deploy/j2ee-war",
                                     "web-app-deployment",
                                     v904_to_905);

        Object2Dom.registerTransform("oracle.jdeveloper.deploy.war.WarProfile",
                                     "http://xmlns.oracle.com/jdeveloper/905/deploy/j2ee-war",
                                     "web-app-deployment",
                                     v905_to_9051);

        // Client profiles use the j2ee-client-jar suffix and the root client-deployment, and live
        // in the same jar package as the loadjava and connector profiles.
        Object2Dom.registerTransform("oracle.jdeveloper.deploy.jar.ClientProfile",
                                     null, // no namespace
                                     "client-deployment",
                                     beta2rc);

        Object2Dom.registerTransform("oracle.jdeveloper.deploy.jar.ClientProfile",
                                     "http://xmlns.oracle.com/jdeveloper/902rc/deploy/j2ee-client-jar",
                                     "client-deployment",
                                     rc2prod);

        Object2Dom.registerTransform("oracle.jdeveloper.deploy.jar.ClientProfile",
                                     "http://xmlns.oracle.com/jdeveloper/902/deploy/j2ee-client-jar",
                                     "client-deployment",
                                     v902_to_903preview);

        Object2Dom.registerTransform("oracle.jdeveloper.deploy.jar.ClientProfile",
                                     "http://xmlns.oracle.com/jdeveloper/903preview/deploy/j2ee-client-jar",
                                     "client-deployment",
                                     v903preview_to_903);

        Object2Dom.registerTransform("oracle.jdeveloper.deploy.jar.ClientProfile",
                                     "http://xmlns.oracle.com/jdeveloper/903/deploy/j2ee-client-jar",
                                     "client-deployment",
                                     v903_to_904);

        Object2Dom.registerTransform("oracle.jdeveloper.deploy.jar.ClientProfile",
                                     "http://xmlns.oracle.com/jdeveloper/904/deploy/j2ee-client-jar",
                                     "client-deployment",
                                     v904_to_905);

        Object2Dom.registerTransform("oracle.jdeveloper.deploy.jar.ClientProfile",
                                     "http://xmlns.oracle.com/jdeveloper/905/deploy/j2ee-client-jar",
                                     "client-deployment",
                                     v905_to_9051);

        // Connector profiles use the j2ee-connector-rar suffix and the root connector-deployment.
        Object2Dom.registerTransform("oracle.jdeveloper.deploy.jar.ConnectorProfile",
                                     null, // no namespace
                                     "connector-deployment",
                                     beta2rc);

        Object2Dom.registerTransform("oracle.jdeveloper.deploy.jar.ConnectorProfile",
                                     "http://xmlns.oracle.com/jdeveloper/902rc/deploy/j2ee-connector-rar",
                                     "connector-deployment",
                                     rc2prod);

        Object2Dom.registerTransform("oracle.jdeveloper.deploy.jar.ConnectorProfile",
                                     "http://xmlns.oracle.com/jdeveloper/902/deploy/j2ee-connector-rar",
                                     "connector-deployment",
                                     v902_to_903preview);

        Object2Dom.registerTransform("oracle.jdeveloper.deploy.jar.ConnectorProfile",
                                     "http://xmlns.oracle.com/jdeveloper/903preview/deploy/j2ee-connector-rar",
                                     "connector-deployment",
                                     v903preview_to_903);

        Object2Dom.registerTransform("oracle.jdeveloper.deploy.jar.ConnectorProfile",
                                     "http://xmlns.oracle.com/jdeveloper/903/deploy/j2ee-connector-rar",
                                     "connector-deployment",
                                     v903_to_904);

        Object2Dom.registerTransform("oracle.jdeveloper.deploy.jar.ConnectorProfile",
                                     "http://xmlns.oracle.com/jdeveloper/904/deploy/j2ee-connector-rar",
                                     "connector-deployment",
                                     v904_to_905);

        Object2Dom.registerTransform("oracle.jdeveloper.deploy.jar.ConnectorProfile",
                                     "http://xmlns.oracle.com/jdeveloper/905/deploy/j2ee-connector-rar",
                                     "connector-deployment",
                                     v905_to_9051);

        // The first two taglib steps are keyed by Taglib11Profile, while the 902 namespace onward
        // is keyed by TaglibProfile, all with the root taglib-deployment. A namespace-less or
        // 902rc taglib descriptor therefore matches only under the Taglib11Profile name.
        Object2Dom.registerTransform("oracle.jdeveloper.deploy.jar.Taglib11Profile",
                                     null, // no namespace
                                     "taglib-deployment",
                                     beta2rc);

        Object2Dom.registerTransform("oracle.jdeveloper.deploy.jar.Taglib11Profile",
                                     "http://xmlns.oracle.com/jdeveloper/902rc/deploy/j2ee-taglib",
                                     "taglib-deployment",
                                     rc2prod);

        Object2Dom.registerTransform("oracle.jdeveloper.deploy.jar.TaglibProfile",
                                     "http://xmlns.oracle.com/jdeveloper/902/deploy/j2ee-taglib",
                                     "taglib-deployment",
                                     v902_to_903preview);

        Object2Dom.registerTransform("oracle.jdeveloper.deploy.jar.TaglibProfile",
                                     "http://xmlns.oracle.com/jdeveloper/903preview/deploy/j2ee-taglib",
                                     "taglib-deployment",
                                     v903preview_to_903);

        Object2Dom.registerTransform("oracle.jdeveloper.deploy.jar.TaglibProfile",
                                     "http://xmlns.oracle.com/jdeveloper/903/deploy/j2ee-taglib",
                                     "taglib-deployment",
                                     v903_to_904);

        Object2Dom.registerTransform("oracle.jdeveloper.deploy.jar.TaglibProfile",
                                     "http://xmlns.oracle.com/jdeveloper/904/deploy/j2ee-taglib",
                                     "taglib-deployment",
                                     v904_to_905);

        Object2Dom.registerTransform("oracle.jdeveloper.deploy.jar.TaglibProfile",
                                     "http://xmlns.oracle.com/jdeveloper/905/deploy/j2ee-taglib",
                                     "taglib-deployment",
                                     v905_to_9051);
    }

    private static void registerExplorerSupport()
    {
        // ExplorerManager may return null. In that case nothing is registered, and none of the
        // class caches touched by this method get filled.
        ExplorerManager explorerMgr = ExplorerManager.getExplorerManager();
        if (explorerMgr != null)
            {
            Class profileClass, explorerClass;

            // This is the cache pattern used throughout: take the static field if it is already
            // set, otherwise load the class by name, then store the result so that later lookups
            // skip Class.forName.
            profileClass = (ejbProfileClass != null) ?
                               ejbProfileClass :
                               loadClass("oracle.jdeveloper.deploy.ejb.EjbProfile");
            ejbProfileClass = profileClass;

            // explorer class is oracle.jdevimpl.deploy.explorer.J2eeDeploymentExplorer;
            explorerClass = (j2eeDeploymentExplorerClass != null) ?
                               j2eeDeploymentExplorerClass :
                               loadClass("oracle.jdevimpl.deploy.explorer.J2eeDeploymentExplorer");
            j2eeDeploymentExplorerClass = explorerClass;

            // Binds the EJB profile class to the deployment explorer class. The third argument is
            // passed as null for every registration in this method.
            explorerMgr.register(profileClass, explorerClass, null);

            // register same explorer class for EAR profile
            profileClass = (earProfileClass != null) ?
                               earProfileClass :
                               loadClass("oracle.jdeveloper.deploy.ear.EarProfile");
            earProfileClass = profileClass;

            // The explorer class was cached by the first block, so this and the later identical
            // lookups return the field without loading. All five profile types end up bound to the
            // one J2eeDeploymentExplorer Class object.
            explorerClass = (j2eeDeploymentExplorerClass != null) ?
                               j2eeDeploymentExplorerClass :
                               loadClass("oracle.jdevimpl.deploy.explorer.J2eeDeploymentExplorer");
            j2eeDeploymentExplorerClass = explorerClass;

            explorerMgr.register(profileClass, explorerClass, null);

            // register same explorer class for WAR profile
            profileClass = (warProfileClass != null) ?
                               warProfileClass :
                               loadClass("oracle.jdeveloper.deploy.war.WarProfile");
            warProfileClass = profileClass;

            explorerClass = (j2eeDeploymentExplorerClass != null) ?
                               j2eeDeploymentExplorerClass :
                               loadClass("oracle.jdevimpl.deploy.explorer.J2eeDeploymentExplorer");
            j2eeDeploymentExplorerClass = explorerClass;

            explorerMgr.register(profileClass, explorerClass, null);

            // register same explorer class for Client profile
            profileClass = (clientProfileClass != null) ?
                               clientProfileClass :
                               loadClass("oracle.jdeveloper.deploy.jar.ClientProfile");
            clientProfileClass = profileClass;

            explorerClass = (j2eeDeploymentExplorerClass != null) ?
                               j2eeDeploymentExplorerClass :
                               loadClass("oracle.jdevimpl.deploy.explorer.J2eeDeploymentExplorer");
            j2eeDeploymentExplorerClass = explorerClass;

            explorerMgr.register(profileClass, explorerClass, null);

            // register same explorer class for Connector profile
            profileClass = (connectorProfileClass != null) ?
                               connectorProfileClass :
                               loadClass("oracle.jdeveloper.deploy.jar.ConnectorProfile");
            connectorProfileClass = profileClass;

            explorerClass = (j2eeDeploymentExplorerClass != null) ?
                               j2eeDeploymentExplorerClass :
                               loadClass("oracle.jdevimpl.deploy.explorer.J2eeDeploymentExplorer");
            j2eeDeploymentExplorerClass = explorerClass;

            // Connector is the last of five bindings: EJB, EAR, WAR, client and connector.
            // Stored-procedure, loadjava and taglib profiles get no explorer here.
            explorerMgr.register(profileClass, explorerClass, null);
            }
    }

    private static void registerProfileTypes()
    {
        // A fresh designtime instance is created for each of the seven profile types on every
        // call, so a second startup() hands Deployment a second set of instances.
        Deployment.registerProfileType(new StoredProcProfileDt());

        Deployment.registerProfileType(new EarProfileDt());
        Deployment.registerProfileType(new EjbProfileDt());
        Deployment.registerProfileType(new WarProfileDt());
        Deployment.registerProfileType(new ClientProfileDt());
        Deployment.registerProfileType(new ConnectorProfileDt());
        // Only TaglibProfileDt is registered for taglibs, although the migration table keys taglib
        // descriptors under both Taglib11Profile and TaglibProfile.
        Deployment.registerProfileType(new TaglibProfileDt());
    }

    private static void initStoredProcDt()
    {
        // The designtime classes here are constructed directly, while the model classes they
        // attach to are looked up by name and cached.
        Class plsqlPackage, plsqlMethod;

        plsqlPackage = (plsqlPackageClass != null) ?
                           plsqlPackageClass :
                           loadClass("oracle.jdeveloper.deploy.sp.PlsqlPackage");
        plsqlPackageClass = plsqlPackage;

        // PlsqlPackage gets its own PlsqlPackageDt; the four method kinds below share a separate
        // designtime.
        Deployment.registerDeployDesignTime(plsqlPackage, new PlsqlPackageDt());

        // One PlsqlMethodDt instance is registered for all four method classes (packaged function,
        // packaged procedure, top-level function, top-level procedure), so any state it holds is
        // shared between them.
        PlsqlMethodDt plsqlMethodDt = new PlsqlMethodDt();

        plsqlMethod = (plsqlPackagedFunctionClass != null) ?
                           plsqlPackagedFunctionClass :
                           loadClass("oracle.jdeveloper.deploy.sp.PlsqlPackagedFunction");
        plsqlPackagedFunctionClass = plsqlMethod;

        Deployment.registerDeployDesignTime(plsqlMethod, plsqlMethodDt);

        // plsqlMethod is reused as a scratch variable. Each assignment both feeds the registration
        // just after it and fills that kind's cache field.
        plsqlMethod = (plsqlPackagedProcedureClass != null) ?
                           plsqlPackagedProcedureClass :
                           loadClass("oracle.jdeveloper.deploy.sp.PlsqlPackagedProcedure");
        plsqlPackagedProcedureClass = plsqlMethod;

        Deployment.registerDeployDesignTime(plsqlMethod, plsqlMethodDt);

        plsqlMethod = (plsqlTopLevelFunctionClass != null) ?
                           plsqlTopLevelFunctionClass :
                           loadClass("oracle.jdeveloper.deploy.sp.PlsqlTopLevelFunction");
        plsqlTopLevelFunctionClass = plsqlMethod;

        Deployment.registerDeployDesignTime(plsqlMethod, plsqlMethodDt);

        plsqlMethod = (plsqlTopLevelProcedureClass != null) ?
                           plsqlTopLevelProcedureClass :
                           loadClass("oracle.jdeveloper.deploy.sp.PlsqlTopLevelProcedure");
        plsqlTopLevelProcedureClass = plsqlMethod;

        Deployment.registerDeployDesignTime(plsqlMethod, plsqlMethodDt);
    }

    private static void initJarNodeDeployer()
    {
        // JarNode and JarFolder are looked up by name and cached like the other model classes.
        // Each gets its own JarNodeDeployer instance rather than a shared one.
        Class jarNode = (jarNodeClass != null) ?
                           jarNodeClass :
                           loadClass("oracle.jdevimpl.jar.JarNode");
        jarNodeClass = jarNode;
        Deployment.registerDeployDesignTime(jarNode, new JarNodeDeployer());

        Class jarFolder = (jarFolderClass != null) ?
                           jarFolderClass :
                           loadClass("oracle.jdevimpl.jar.JarFolder");
        jarFolderClass = jarFolder;
        Deployment.registerDeployDesignTime(jarFolder, new JarNodeDeployer());
    }

    /**
     * Package-private helper used by every cached lookup. Class.forName resolves the name through
     * this class's own class loader and initializes the named class. A missing class is rethrown
     * as NoClassDefFoundError carrying the original message. Because that is an unchecked Error,
     * callers need no catch, and the failure propagates out of startup().
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

// Class objects for Node resolution
    private static Class jarNodeClass
       ;
    /**
     * These caches start as null and are written only by the lookup blocks above. jarNodeClass and
     * jarFolderClass belong to initJarNodeDeployer, and the plsql fields belong to
     * initStoredProcDt.
     */
    private static Class jarFolderClass
       ;
    private static Class plsqlPackageClass
       ;
    private static Class plsqlPackagedFunctionClass
       ;
    private static Class plsqlPackagedProcedureClass
       ;
    private static Class plsqlTopLevelFunctionClass
       ;
    private static Class plsqlTopLevelProcedureClass
       ;
    /**
     * The profile caches and the explorer cache are filled only by registerExplorerSupport, and
     * only when an ExplorerManager exists; otherwise they stay null.
     */
    private static Class ejbProfileClass 
       ;
    /**
     * Shared by all five explorer bindings: the first lookup fills it and the next four reuse it.
     */
    private static Class j2eeDeploymentExplorerClass
       ;
    private static Class earProfileClass
       ;
    private static Class warProfileClass
       ;
    private static Class clientProfileClass
       ;
    private static Class connectorProfileClass
       ;
}
