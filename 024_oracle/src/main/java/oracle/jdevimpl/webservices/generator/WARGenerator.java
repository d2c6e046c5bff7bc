package oracle.jdevimpl.webservices.generator;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.ide.Ide;
import oracle.ide.model.Locatable;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.XMLDataNode;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.jdeveloper.deploy.common.PackagingFileGroup;
import oracle.jdeveloper.deploy.common.ProfileDep;
import oracle.jdeveloper.deploy.common.SelectionRule;
import oracle.jdeveloper.deploy.common.SelectionRules;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdeveloper.deploy.ejb.EjbProfile;
import oracle.jdeveloper.deploy.war.WarProfile;
import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.webservices.JAXRPCJavaModel;
import oracle.jdeveloper.webservices.JAXRPCSvcModel;
import oracle.jdevimpl.webservices.util.URIUtil;

/**
 * This is the WebService wizard generator that creates packaging
 * information for Java and servicebean web services.
 */
public class WARGenerator
{
    private JAXRPCSvcModel m_jaxrpcModel;
    private URL m_wsdl;
    private List m_generatedNodes;
    private Project m_activeProject;
    private XMLDataNode m_profileNode;
    private XMLDataNode m_ejbJarNode;
    private WarProfile m_profileData;
    
    // cache of loaded deployment classes
    private static Class cachedXmlDataNodeClass;
    private static Class cachedEjbProfileClass;
    private static Class cachedWarProfileClass;
    
    /**
     * WARGenerator constructor.
     * @param jaxrpcModel The JAXRPC service model bound to this generator.
     * @param wsdl The WSDL file URL generated for this service.
     * @param generatedNodes This is a list of the generated Nodes that
     *                       will need to be packaged up in the WAR file.
     */
    public WARGenerator(JAXRPCSvcModel jaxrpcModel, List generatedNodes,
                        URL wsdl)
    {
        m_jaxrpcModel = jaxrpcModel;
        m_generatedNodes = generatedNodes;
        m_wsdl = wsdl;
        m_activeProject = jaxrpcModel.getTargetProject();
    }

    /**
     * Generate packing information for the service.  This packaging info is 
     * for either the 9iAS or the JAX-RPC service platform.
     * @return Array of nodes representing the packaging files that were
     * saved.
     * @throws IOException When failure to access physical files occur.
     */
    public Node[] generate() throws IOException
    {         
        // The WAR step must run first because it sets m_profileNode and m_profileData. The EJB
        // step reads m_profileData when it adds the profile dependency.
        generateWarFile();
        generateEjbJarFile();

        // Save the changes
        m_profileNode.save();
        // Only the 9iAS EJB path sets m_ejbJarNode, so every other service saves the WAR profile
        // alone.
        if (m_ejbJarNode != null)
        {
            m_ejbJarNode.save();
            return new Node[] {m_profileNode, m_ejbJarNode};
        }
        else
            return new Node[] {m_profileNode};
    }

    /**
     * Removes the service artifacts from the package.
     * @throws java.io.IOException if the deploy file cannot be opened
     * for IO.
     */
    public void remove() throws IOException
    {
        removeFilesFromWar();
        if (m_profileNode != null)
            m_profileNode.save();
    }
    
    /**
     * This method will remove the services artifacts from the WAR file.
     * This method is to be called as a part of the removal of a web service
     * and is not apart of removing the web service from the project.  This
     * method is not symmetrical because when generating packaging info,
     * the packaging information that exists is modified.   
     */
    private void removeFilesFromWar()
    {
        // Find the WAR file
        URL warFileLocation = getWARLocationForProject(m_activeProject);
        m_profileNode = (XMLDataNode)NodeFactory.findInFolder(m_activeProject,
                                                             warFileLocation);
        // With no WAR profile there is nothing to remove.
        if (m_profileNode == null)
            return;
        
        m_profileData = (WarProfile)m_profileNode.getData();
        if (m_profileData == null)
            return;
            
        List patterns = new ArrayList();
        // WSDL
        patterns.add(getRelativeFromSourcePath(m_wsdl));

        // Generated classes
        for (int i = 0; i < m_generatedNodes.size(); i++)
            patterns.add(getRelativeFromSourcePath(
                                        ((Node)m_generatedNodes.get(i)).getURL()));

        // If the model type = servicebean get the services class info
        if (m_jaxrpcModel.getType() == 1 &&
            ((JAXRPCJavaModel)m_jaxrpcModel).getEJBType() == 0)
        {
            JAXRPCJavaModel javaModel = (JAXRPCJavaModel)m_jaxrpcModel;
                        
            // Service class
            patterns.add(javaModel.getClassName().replace('.', '/') + "*");
            
            // Superclasses of the service class
            List superclasses = getSuperclassesInProject(javaModel.getClassJOT());
            for (int i = 0; i < superclasses.size(); i++)
            {
                JavaClass superclass = (JavaClass)superclasses.get(i);
                patterns.add(superclass.getName().replace('.', '/') + "*");
            }
            URL[] beanTypes = javaModel.getBeansFound();
            if (beanTypes != null)
            {
                for (int i = 0; i < beanTypes.length; i++)
                    patterns.add(getRelativeFromSourcePath(beanTypes[i]));
            }
        }
        removeFromClassesGroup(patterns);
    }

    /**
     * This method will generate the WAR file packaging for the service
     * platform of the model.
     */
    private void generateWarFile()
    {
        // Service platform 5 selects the JAX-RPC packaging; every other value selects 9iAS.
        if (m_jaxrpcModel.getServicePlatform() != 5)
            generate9iASWarFile();
        else
            generateJAXRPCWarFile();
    }
    
    /**
     * This method will generate the web service packaging files in the
     * WAR file if the web service is to be deployed to 9iAS.  To modify
     * the profile information, find the WAR file, find the packaging
     * group that holds the class files and add the service specific classes
     * to that packaging group.   Since the WAR is to be deployed to 9iAS,
     * we also need to add the WEB-INF/web.xml to the web packaging group so
     * the final web.xml is inluded in the deploy package and deployment
     * info will be correct.    
     */
    private void generate9iASWarFile()
    {
        // Find or create the WAR profile
        findOrCreateWAR();

        // Add to classes group
        List patterns = new ArrayList();
        // WSDL
        patterns.add(getRelativeFromSourcePath(m_wsdl));
        
        // Generated classes
        if (m_generatedNodes != null)
        {
            for (int i = 0; i < m_generatedNodes.size(); i++)
            {
                // Just the classes generated
                URL url = ((Locatable)m_generatedNodes.get(i)).getURL();
                patterns.add(getRelativeFromSourcePath(url));
            }
        }
        
        // If the model type = servicebean get the services class info
        if (m_jaxrpcModel.getType() == 1 &&
            ((JAXRPCJavaModel)m_jaxrpcModel).getEJBType() == 0)
        {
            JAXRPCJavaModel javaModel = (JAXRPCJavaModel)m_jaxrpcModel;
                        
            // Service class
            patterns.add(javaModel.getClassName().replace('.', '/') + "*");
            
            // Superclasses of the service class
            List superclasses = getSuperclassesInProject(javaModel.getClassJOT());
            for (int i = 0; i < superclasses.size(); i++)
            {
                JavaClass superclass = (JavaClass)superclasses.get(i);
                patterns.add(superclass.getName().replace('.', '/') + "*");
            }
            URL[] beanTypes = javaModel.getBeansFound();
            if (beanTypes != null)
            {
                for (int i = 0; i < beanTypes.length; i++)
                    patterns.add(getRelativeFromSourcePath(beanTypes[i]));
            }
        }

        addToClassesGroup(patterns);
        
        // Now the web files group need WEB-INF/web.xml
        patterns.clear();
        // The final web.xml must be in the web group so that the deployment info in the package is
        // correct.
        patterns.add("WEB-INF/web.xml");
        addToWebGroup(patterns);
    }

    /**
     * Add a list of paths to the well-known "classes" group in the WAR file.
     */
    private void addToClassesGroup(List patterns)
    {
        // Get the classes packaging properties group
        PackagingFileGroup group = 
            m_profileData.findPackagingFileGroup("project-output");
        if (group == null)
        {
            // Create and initialize new group
            group = PackagingFileGroup.newDefaultGroup();
            // A newly created classes group is packaged under WEB-INF/classes.
            group.setTargetWithinJar("WEB-INF/classes");
            m_profileData.addFileGroup(group);
        }

        // Get filter rules and drop the include rule for "**"
        SelectionRules filters = group.getFilters();
        // Drops only an include rule whose pattern is exactly "**". The isIncluded test below runs
        // after this, so a pattern that only "**" covered now gets its own include.
        filters.setRules(removeFromRules(true, "**", filters.getRules()));
        
        for (int i = 0; i < patterns.size(); i++)
        {
            // Add include for pattern if it isn't already included
            String pattern = (String)patterns.get(i);
            if (!filters.isIncluded(pattern))
                filters.addInclude(pattern, true);
        }
    }

    /**
     * Removes a list of paths from the well-known "classes" group
     * in the WAR file.
     * @param patterns List of patterns to remove from class group.
     */
    private void removeFromClassesGroup(List patterns)
    {
        // Get the classes packaging properties group
        PackagingFileGroup group = 
            m_profileData.findPackagingFileGroup("project-output");
        if (group == null)
            return;

        // create exclude patterns for classes group
        SelectionRules filters = group.getFilters();
        for (int i = 0; i < patterns.size(); i++)
        {
            // Add exclude for pattern if it is included
            String pattern = (String)patterns.get(i);
            // Removal adds exclude rules rather than deleting includes, so the include rules stay
            // in the profile. A pattern that is not currently included is left alone.
            if (filters.isIncluded(pattern))
                filters.addExclude(pattern, true);
        }
    }

    /**
     * Add a list of paths to the well-known "web" (html) group in the WAR
     * file
     * @param patterns List of patterns to add to web group.
     */
    private void addToWebGroup(List patterns)
    {
        // Get the web file packaging properties group
        PackagingFileGroup group = 
            m_profileData.findPackagingFileGroup("web-files");
        // Unlike the classes group, a missing web-files group is not created; the web patterns are
        // then silently dropped.
        if (group == null)
            return;

        // Get filter rules and drop the include rule for "**"
        SelectionRules filters = group.getFilters();
        filters.setRules(removeFromRules(true, "**", filters.getRules()));
        
        for (int i = 0; i < patterns.size(); i++)
        {
            // Add include for pattern if it isn't already included
            String pattern = (String)patterns.get(i);
            if (!filters.isIncluded(pattern))
                filters.addInclude(pattern, true);
        }
    }
    
    /**
     * Genearte the JAX-RPC processed required packaging data.  For JAX-RPC
     * we need to find the WAR, add the generated classes, the Java service
     * class, the service interface, the super classes in the project and
     * the service bean classes to the classes packaging group.  For the
     * web packaging group, we need to add the WEB-INF/web.xml, the WSDL file,
     * WEB-INF/webservices.xml, WEB-INF/oracle-webservices.xml and the
     * java-wsdl mapping file.
     */
    private void generateJAXRPCWarFile()
    {
        // Find or create the WAR profile
        findOrCreateWAR();

        // Add to classes group
        List patterns = new ArrayList();
        // Generated classes
        if (m_generatedNodes != null)
        {
            for (int i = 0; i < m_generatedNodes.size(); i++)
            {
                // Just the classes generated
                URL url = ((Locatable)m_generatedNodes.get(i)).getURL();
                patterns.add(getRelativeFromSourcePath(url));
            }
        }
        
        // Copy Java service class
        JAXRPCJavaModel jm = (JAXRPCJavaModel)m_jaxrpcModel;
        patterns.add(jm.getClassName().replace('.', '/') + "*");

        // Copy serivce interface
        patterns.add(jm.getServiceInterface().replace('.', '/') + "*");
        
        // Copy the supperclasses of the service class
        List superclasses = getSuperclassesInProject(jm.getClassJOT());
        for (int i = 0; i < superclasses.size(); i++)
        {
            JavaClass superclass = (JavaClass)superclasses.get(i);
            patterns.add(superclass.getName().replace('.', '/') + "*");
        }
        
        // Copy beans used in parameters
        URL[] beanTypes = jm.getBeansFound();
        // getBeansFound() must return a non-null array here, or this loop throws
        // NullPointerException.
        for (int i = 0; i < beanTypes.length; i++)
            patterns.add(getRelativeFromSourcePath(beanTypes[i]));

        addToClassesGroup(patterns);
        
        // Now the web files group
        // WEB-INF/web.xml
        patterns.clear();
        patterns.add("WEB-INF/web.xml");
        
        // WSDL
        patterns.add(URLFileSystem.toRelativeSpec(m_wsdl,
            J2eeSettings.getInstance(m_activeProject).getHtmlRootDirectory()));
        // WEB-INF/webservices.xml
        patterns.add("WEB-INF/webservices.xml");
        // WEB-INF/oracle-webservices.xml
        patterns.add("WEB-INF/oracle-webservices.xml");
        // WEB-INF/*-java-wsdl-mapping.xml
        patterns.add("WEB-INF/" + URIUtil.uriToJava(jm.getURI()) + 
                                  "-java-wsdl-mapping.xml");
        
        addToWebGroup(patterns);
    }

    /**
     * This is code that is used by each web service to find or create
     * the existing WAR file.
     */
    private void findOrCreateWAR()
    {
        // Find the profile if it exists.
        URL warFileLocation = getWARLocationForProject(m_activeProject);
        m_profileNode = 
            (XMLDataNode)NodeFactory.findInFolder(m_activeProject,
                                                  warFileLocation);
        // Whether the profile is new is recorded before it is created, so the initial JAR, EAR and
        // application name are set only for a new profile. An existing profile keeps its own
        // settings.
        boolean newWarFile = m_profileNode == null;
                                                    
        // If the profile node does not exist, create it with default data.
        if (newWarFile)
        {
            // Lazy static cache of the profile class. The cache is not synchronized, so concurrent
            // first calls only repeat the lookup.
            Class warProfileClass = cachedWarProfileClass;
            if (warProfileClass == null)
            {
                warProfileClass = 
                    loadClass("oracle.jdeveloper.deploy.war.WarProfile");
                cachedWarProfileClass = warProfileClass;
            }
            m_profileNode = (XMLDataNode)Deployment.newDeploymentProfile(
                                                warProfileClass,
                                                warFileLocation);
        }
                                                    
        // Get the profile data.
        m_profileData = (WarProfile)m_profileNode.getData();
        
        // If new profile data, set some initial values.
        if (newWarFile)
        {
            // Set the JAR file to have .war ext
            m_profileData.setJarURL(
                URLFileSystem.convertSuffix(warFileLocation, "deploy", "war"));

            String workspaceName = URLFileSystem.getFileName(
                            Ide.getActiveWorkspace().getURL());
            String projectName = URLFileSystem.getFileName(m_activeProject.getURL());
            
            StringBuffer fullName = new StringBuffer();
            // Both names lose their last four characters, which assumes a dot plus a three-letter
            // extension; a name shorter than four characters throws
            // StringIndexOutOfBoundsException. For example, "Shop.abc" and "Core.abc" give
            // "Shop-Core-WS", and the EAR file becomes "Shop-Core-WS.ear".
            fullName.append(workspaceName.substring(0, workspaceName.length()-4));
            fullName.append('-');
            fullName.append(projectName.substring(0, projectName.length()-4));
            fullName.append("-WS");

            String earFileName = fullName.toString() + ".ear";
            // The EAR file is placed in the project directory.
            URL earFileLocation = 
                URLFactory.newURL(URLFileSystem.getParent(
                    m_activeProject.getURL()), earFileName);
            m_profileData.setEarURL(earFileLocation);
            m_profileData.setEnterpriseAppName(fullName.toString());
        }
    }
    
    /**
     * Gets superclass JavaType objects for the wsClass and searches
     * for them in the project.
     * @param wsClass The class to check for superclasses.
     * @return List of superclasses in the current project.
     */
    private List getSuperclassesInProject(JavaType wsClass)
    {
        // Go through superclasses and interfaces of the Java source.  If
        // interface, we just pass through the superclass step.

        // The list of superclasses of the current source in the current project
        List superclasses = new ArrayList();
        
        // Do not follow superclasses for interfaces
        if (!wsClass.isInterface())
        {
            // Get superclass and add if found in the project
            JavaType superclass = wsClass.getSuperclass();
            // Recursion continues only through types whose source is found in this project, so the
            // walk stops at the first ancestor outside it.
            if (superclass != null)
            {
                URL url = superclass.getURL();
                if (NodeFactory.findInFolder(m_activeProject, url) != null)
                {
                    superclasses.add(superclass);
                    superclasses.addAll(getSuperclassesInProject(superclass));
                }
            }
        }
        
        // Get interfaces and add if found in the project
        Collection interfaces = wsClass.getInterfaces();
        // Interfaces are collected and recursed into as well, so the result holds interfaces
        // despite its name. An interface reached by two paths appears twice.
        Iterator it = interfaces.iterator();
        while (it.hasNext())
        {
            JavaType intClass = (JavaType)it.next();
            URL url = intClass.getURL();
            if (NodeFactory.findInFolder(m_activeProject, url) != null)
            {
                superclasses.add(intClass);
                superclasses.addAll(getSuperclassesInProject(intClass));
            }
        }
        
        return superclasses;
    }
    
    
    /**
     * This method will generate the ejb.jar packaging if the service is
     * backed by an EJB.
     */
    private void generateEjbJarFile()
    {
        // If the JAX-RPC has an EJB of any type then we may need an ejb.jar
        // to go along with the war file.
        if (m_jaxrpcModel.getType() == 1 &&
            ((JAXRPCJavaModel)m_jaxrpcModel).getEJBType() != 0)
        {
            if (m_jaxrpcModel.getServicePlatform() == 5)
                generateJAXRPCEjbJar();
            else
                generate9iASEjbJar();
        }
    }
    
    /**
     * This method will generate the ejb.jar file if the service is being
     * deployed to  9iAS.  Multiple web services may share a single ejb.jar
     * deployment.  Thus we need to see if the javaModel already has its
     * ejb deployment info in this project or if we need to make a new one.
     * In all cases we create a profile deployment dependency of this WAR to
     * the current ejb.jar.  
     */
    private void generate9iASEjbJar() 
    {
        JAXRPCJavaModel javaModel = (JAXRPCJavaModel)m_jaxrpcModel;

        // Find the ejb jar xml node, can be null.
        m_ejbJarNode = findExistingEjbJar(javaModel);

        // If there is no existing ejb FILE THEN create.
        if (m_ejbJarNode == null)
        {
            // Need to generate an EJB Jar and an ear.  The ejb jar will
            // be used as a dependent profile of the web profile.
            URL projectBase = URLFileSystem.getParent(m_activeProject.getURL());
            URL ejbJarFileLocation = 
                URLFactory.newURL(projectBase, 
                    JotNames.getShortClassName(javaModel.getClassName()) +
                    "EjbJar.deploy");
            
            // If the file node already exists, just grab the node,
            // but if not a new one needs to be created.
            m_ejbJarNode = (XMLDataNode)NodeFactory.find(ejbJarFileLocation);
            if (m_ejbJarNode == null)
            {
                Class ejbProfileClass = cachedEjbProfileClass;
                if (ejbProfileClass == null)
                {
                    ejbProfileClass = 
                        loadClass("oracle.jdeveloper.deploy.ejb.EjbProfile");
                    cachedEjbProfileClass = ejbProfileClass;
                }
                m_ejbJarNode = (XMLDataNode)Deployment.newDeploymentProfile(
                                                    ejbProfileClass,
                                                    ejbJarFileLocation);
            }
                                    
            EjbProfile ejbJarData = (EjbProfile)m_ejbJarNode.getData();
            // Set the JAR file to have .jar ext
            ejbJarData.setJarURL(
                URLFileSystem.convertSuffix(ejbJarFileLocation, "deploy", "jar"));
            ejbJarData.setEarURL(
                URLFileSystem.convertSuffix(ejbJarFileLocation, "deploy", "ear"));
        }
        
        // Make the dependency of the WAR an the EJB Jar.
        m_profileData.setProfileDeps(
            new ProfileDep[]{new ProfileDep(m_activeProject.getURL(),
                                            m_ejbJarNode.getURL())});
    }
    
    /**
     * Nothing is generated for the JAX-RPC platform.
     */
    private void generateJAXRPCEjbJar() 
    {
        
    }
    
    /**
     * Get the EJB deployment node in the project whose classes group
     * includes the EJB class of the JAXRPCJavaModel.
     * @param javaModel JAXRPCJavaModel holding the EJB info.
     * @return The XMLDataNode that represents the EJB deployment, or null.
     */
    private XMLDataNode findExistingEjbJar(JAXRPCJavaModel javaModel)
    {
        // Get the information for the EJB Model.
        String ejbClass = javaModel.getEJBClass();
        
        // Iterate the nodes looking for the EJB deployment that includes
        // the service bean class.
        Project m_activeProject = this.m_activeProject;
        Class xmlDataNodeClass = cachedXmlDataNodeClass;
        if (xmlDataNodeClass == null)
        {
            xmlDataNodeClass = loadClass("oracle.ide.model.XMLDataNode");
            cachedXmlDataNodeClass = xmlDataNodeClass;
        }
        // The local m_activeProject shadows the field with the same value.
        for (Iterator children = 
                m_activeProject.findChildren(xmlDataNodeClass); children.hasNext();)
        {
            Object data = ((XMLDataNode)children.next()).getData();
            // Nodes whose data is not loaded are skipped.
            if (data == null) 
                continue;
            
            // See if the node is an EJB Deployment descriptor.
            BC4JDeploymentWrapper wrapper = BC4JDeploymentWrapper.wrap(data);
            // A null wrapper means the data is not an EJB deployment, so the node is skipped.
            if (wrapper != null)
            {
                // Get the actual EjbDeployment object
                EjbProfile ejbJarData = wrapper.getServerEJBProfile();
    
                // Check to see if the service bean is apart of this EJB deployment
                PackagingFileGroup group = 
                    ejbJarData.findPackagingFileGroup("project-output");
                if (group != null)
                {
                    SelectionRules filters = group.getFilters();
                    // The first deployment in iteration order whose classes group includes the EJB
                    // class wins.
                    if (filters.isIncluded(ejbClass.replace('.', '/') + "*"))
                        return (XMLDataNode)
                                NodeFactory.find(wrapper.getServerEJBProfileURL());
                }
            }
        }

        return null;
    }
    
    /**
     * Get a path relative to the source path from the URL.  If there is not one
     * then we get one relative to the first source path entry.
     * @param url The URL to get the relative path spec for.
     * @return The relative path without file extension, ending in '*'.
     */
    private String getRelativeFromSourcePath(URL url)
    {
        // If the source path has the file in it's directory, then get the
        // relative spec from that source path else do a relative spec from
        // the first source path entry.
        String relative = null;
        URL[] components = 
            PathsConfiguration.getInstance(m_activeProject).getSourcePath().getEntries();
        // The first source path entry that yields a relative path wins.
        for (int i = 0; relative == null && i < components.length; i++)
            relative = URLFileSystem.toRelativeSpec(url, components[i], true);
        
        // Else Get the relative path spec from the first source path entry.
        if (relative == null)
            relative = URLFileSystem.toRelativeSpec(url, components[0]);
        
        // Strip the file extension
        int lastDot = relative.lastIndexOf('.');
        // A path with no dot is kept whole.
        if (lastDot >= 0)
            relative = relative.substring(0, lastDot);
        
        // Turns a source URL into a pattern. For example, source entry /p/src and file
        // /p/src/com/acme/Foo.java give "com/acme/Foo*". The trailing '*' lets the pattern match
        // names that begin with the path, such as the compiled class files.
        return relative + '*';
    }

    /**
     * Remove pattern from the rules in the selection set.  Rules with the
     * specified pattern and the matching rule kind will be removed.
     * @param include If true then remove include else it will remove exclude.
     * @param pattern pattern to remove from rules
     * @param rules rules to remove pattern from
     * @return List with pattern removed
     */
    private SelectionRule[] removeFromRules(boolean include, String pattern, 
                                            SelectionRule[] rules)
    {
        List newRules = new ArrayList();
        if (rules != null)
        {
            for (int i = 0; i < rules.length; i++)
            {
                // Treats a rule of type 0 as an include. A rule is kept unless both its pattern
                // and its kind match.
                if (!(rules[i].getPattern().equals(pattern) &&
                     ((rules[i].getType() == 0) == include)))
                    newRules.add(rules[i]);
            }
            
            // New list but same array if no change
            if (newRules.size() != rules.length)
                return (SelectionRule[])
                    newRules.toArray(new SelectionRule[newRules.size()]);
            else
                return rules;
        }
        
        return new SelectionRule[0];
    }

    /**
     * Gets the URL to the XML deployment profile file of the web services
     * WAR.  This is the file WebServices.deploy in the project directory.
     * @param project The currently active project.
     * @return The URL to the XML deployment file.
     */
    public static URL getWARLocationForProject(Project project)
    {
        URL projectBase = URLFileSystem.getParent(project.getURL());
        
        // For example, a project file at /w/p/App.x gives /w/p/WebServices.deploy.
        return URLFactory.newURL(projectBase, "WebServices.deploy");
    }

    /**
     * Returns the specified class.
     **/
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }    
        catch (ClassNotFoundException cnfe)
        {
            // A missing class becomes an unchecked Error, so callers need no throws clause.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }    
    }
}
