/*
 * Generates a runnable client class for a mapped class inside an IDE project. It picks a file in
 * the mapped class's package under the project's first source root, then opens or creates that
 * source file. Within one source transaction it writes a main method, a printObjectAttributes
 * helper and the imports they need. Method bodies are assembled as text and parsed by the source
 * factory, so names used in that text must match the parameters and imports built elsewhere here.
 * Localized comments, the file-name suffix and the default session name come from the bundle
 * returned by Resources.
 */
package oracle.toplink.addin.deployment;

import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.Iterator;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IdeUtil;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceFormalParameterList;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.doc.SourceDocBlockTag;
import oracle.javatools.parser.java.v2.model.doc.SourceDocComment;
import oracle.javatools.parser.java.v2.model.doc.SourceDocDescription;
import oracle.javatools.parser.java.v2.model.doc.SourceDocReference;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdeveloper.engine.EngineUtils;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.manager.MWJDeveloperMediator;
import oracle.toplink.utility.ExceptionHandler;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.StringUtility;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.tools.iterators.CompositeIterator;

public class TopLinkTestClientGenerator {

    /**
     * Class objects cached by addImports on first use and shared by all instances; each stays null
     * until its import is first added.
     */
    private static Class collectionClass;
    private static Class iteratorClass;
    private static Class relationalDescriptorClass;
    private static Class databaseMappingClass;
    private static Class databaseSessionClass;
    private static Class projectClass;
    private static Class sessionClass;
    private static Class xmlProjectReaderClass;
    
    /**
     * Package-private, so code outside this package obtains instances through
     * TopLinkTestClientGeneratorFactory.
     */
    TopLinkTestClientGenerator() {}
    
    /**
     * The bundle's session.name value, written into the commented-out sessions.xml lookup in the
     * generated main.
     */
    private String defaultSessionName(){
        return Resources.getResourceBundle().getString("session.name");
    }


    /**
     * Tries createSourceFile first and hands any exception to the shared ExceptionHandler. If that
     * yields null, it falls back to getSourceFile for the same URL. The result can still be null
     * if both calls give nothing.
     */
    private SourceFile getSourceFile(Project jProject, URL srcFileUrl){
        SourceFile srcFile = null;
        try {
            srcFile= JavaManager.getJavaManager(jProject).createSourceFile(srcFileUrl);
        } catch (Exception e){
            ExceptionHandler.getHandler().handleException(e);
        }
        if (srcFile == null){
            srcFile = JavaManager.getJavaManager(jProject).getSourceFile(srcFileUrl);
        }
        return srcFile;
    }

    /**
     * Builds the file URL relative to the first entry of the project's source path. For example,
     * package shop.model, class Order and modifier Client give shop/model/OrderClient.java. With
     * an empty package the slash is dropped and only OrderClient.java is used.
     */
    private static URL getSrcFileURL(Project jProject, SourceClass srcClass, String classNameModifier){
        URL srcPath =  PathsConfiguration.getInstance(jProject).getSourcePath().getFirstEntry();
        String packagePath = getPathFromPackageName(srcClass);
        String srcClassPath;
        if (packagePath != null && packagePath.length() > 0){
            srcClassPath = new StringBuffer().append(packagePath).append("/").append(srcClass.getName()).append(classNameModifier).append(".java").toString();
        } else{
            srcClassPath = new StringBuffer().append(srcClass.getName()).append(classNameModifier).append(".java").toString();
        }
        return URLFactory.newURL(srcPath, srcClassPath);
    }


    /**
     * Turns dots into slashes; an empty package name yields an empty string, which the caller
     * treats as "no directory".
     */
    private static String getPathFromPackageName(SourceClass srcClass){
        String packageName = srcClass.getPackageName();
        return packageName.replace('.', '/');
    }

    /**
     * The default location, using the bundle's client suffix, for example Order to
     * OrderClient.java.
     */
    public static URL getSrcFileURL(Project jProject, SourceClass srcClass){
        ResourceBundle res = Resources.getResourceBundle();
        return getSrcFileURL(jProject, srcClass, res.getString("client"));
    }

    /**
     * Writes or rewrites the test client for descSrcClass. It computes the file location, opens
     * the file and either creates the class or clears the existing one. It then adds main and
     * printObjectAttributes, adds the imports and commits everything as a single transaction.
     */
    public void generateTestClientFor(SourceClass descSrcClass, TopLinkProjectContext tlCtx){
        ResourceBundle res = Resources.getResourceBundle();
        Project jProject = tlCtx.getJDevProject();

        SourceFile srcFile;
        //either Customer or Customer_ProjectName_..._
        URL srcFileLocation = getSrcFileURL(jProject, descSrcClass);
        // The project-specific name is used only when the default file already exists and the IDE
        // project holds more than one TopLink project context. For example, Order in context Sales
        // becomes OrderClient_Sales.java.
        if (URLFileSystem.exists(srcFileLocation) && MWJDeveloperMediator.instance().getTopLinkProjectContexts(jProject).size() > 1){
            // A project name that is not a valid Java identifier would make an invalid class name.
            // In that case the default file is reused and its contents are replaced.
            if (IdeUtil.isJavaIdentifier(tlCtx.getProjectName())){
                srcFileLocation = getSrcFileURL(jProject, descSrcClass, new StringBuffer().append(res.getString("client")).append("_").append(tlCtx.getProjectName()).toString());
            }
        }
        srcFile = getSourceFile(jProject, srcFileLocation);

        SourceClass clientSrcClass = (SourceClass)srcFile.getPrimaryClass();
        // All edits below happen inside this transaction and take effect at commit.
        SourceTransaction srcTrans = srcFile.beginTransaction();
        if (clientSrcClass == null){
            // The class name is the file name before .java, so the class always matches the chosen
            // file.
            String className = URLFileSystem.getFileName(srcFileLocation);
            className = className.substring(0,className.indexOf(".java"));//remove the .java here
            clientSrcClass = srcFile.getFactory().createClass(0, className);
            clientSrcClass.addModifiers(Modifier.FINAL);
            clientSrcClass.addModifiers(Modifier.PUBLIC);
            // The package is set only when the mapped class has one. This keeps the client in the
            // same package, so main can refer to the mapped class by its simple name.
            if (!StringUtility.isEmptyString(descSrcClass.getPackageName())){
                srcFile.setPackageName(descSrcClass.getPackageName());
            }
            clientSrcClass.addSelf(srcFile);
        } else {
            // Removing the old members keeps regeneration from leaving a second main or
            // printObjectAttributes in the class.
            clearExistingMembers(clientSrcClass);
        }
        buildMainMethod(clientSrcClass, tlCtx, descSrcClass.getName());
        buildPrintAttrMethod(clientSrcClass);
        addImports(srcFile);
        srcTrans.commit();
    }

    /**
     * Adds an import for each type that the generated bodies name unqualified. Each Class is
     * loaded once via classForName and then taken from its static cache. The runtime classes
     * therefore must be loadable here, or NoClassDefFoundError is thrown.
     */
    private void addImports(SourceFile srcFile){
        
        Class collection = collectionClass;
        if( collection == null) {
            collection = classForName("java.util.Collection");
            collectionClass = collection;
        }
        EngineUtils.addImport(collection.getName(), srcFile);
        
        Class iterator = iteratorClass;
        if( iterator == null) {
            iterator = classForName("java.util.Iterator");
            iteratorClass = iterator;
        }
        EngineUtils.addImport(iterator.getName(), srcFile);

        Class relationalDescriptor = relationalDescriptorClass;
        if( relationalDescriptor == null) {
            relationalDescriptor = classForName("oracle.toplink.descriptors.RelationalDescriptor");
            relationalDescriptorClass = relationalDescriptor;
        }
        EngineUtils.addImport(relationalDescriptor.getName(), srcFile);

        Class databaseMapping = databaseMappingClass;
        if( databaseMapping == null) {
            databaseMapping = classForName("oracle.toplink.mappings.DatabaseMapping");
            databaseMappingClass = databaseMapping;
        }
        EngineUtils.addImport(databaseMapping.getName(), srcFile);

        Class databaseSession = databaseSessionClass;
        if( databaseSession == null) {
            databaseSession = classForName("oracle.toplink.sessions.DatabaseSession");
            databaseSessionClass = databaseSession;
        }
        EngineUtils.addImport(databaseSession.getName(), srcFile);

        Class project = projectClass;
        if( project == null) {
            project = classForName("oracle.toplink.sessions.Project");
            projectClass = project;
        }
        EngineUtils.addImport(project.getName(), srcFile);

        Class session = sessionClass;
        if( session == null) {
            session = classForName("oracle.toplink.sessions.Session");
            sessionClass = session;
        }
        EngineUtils.addImport(session.getName(), srcFile);

        Class xmlProjectReader = xmlProjectReaderClass;
        if( xmlProjectReader == null) {
            xmlProjectReader = classForName("oracle.toplink.tools.workbench.XMLProjectReader");
            xmlProjectReaderClass = xmlProjectReader;
        }
        EngineUtils.addImport(xmlProjectReader.getName(), srcFile);
    }

    /**
     * Removes each member through the iterator of getSourceMembers, leaving the class declaration
     * empty.
     */
    private void clearExistingMembers(SourceClass srcClass){
        SourceElement member;
        for (Iterator itr = srcClass.getSourceMembers().iterator(); itr.hasNext();){
            member = (SourceElement) itr.next();
            itr.remove();
        }
    }

    /**
     * Combines the declared methods and declared fields into one iterator.
     */
    private Iterator javaMembers(SourceClass srcClass){
        return new CompositeIterator(srcClass.getDeclaredMethods().iterator(), srcClass.getDeclaredFields().iterator());
    }

    /**
     * Creates public static final main from the generated body text and the args parameter list,
     * attaches the Javadoc from buildDocDomment and appends it to the class's methods.
     */
    private void buildMainMethod(SourceClass srcClass, TopLinkProjectContext tlCtx, String descClassName){
        SourceFactory srcFactory = srcClass.getOwningSourceFile().getFactory();

        String methodBody = buildMainMethodBody(tlCtx.getMwProject(), descClassName);
        SourceFormalParameterList params = buildMainMethodParams(srcFactory);
        SourceBlock mainMethodBlock = srcFactory.createBlock(methodBody);
        SourceMethod mainMethod = srcFactory.createMethod(null, "main", params, null, mainMethodBlock);

        SourceDocComment comment = buildDocDomment(srcFactory);
        mainMethod.setDocComment(comment);

        mainMethod.addModifiers(Modifier.STATIC);
        mainMethod.addModifiers(Modifier.PUBLIC);
        mainMethod.addModifiers(Modifier.FINAL);

        srcClass.getSourceMethods().add(mainMethod);
    }

    /**
     * Creates public static final printObjectAttributes(object, session) from the generated body
     * and appends it to the class. Main calls it once per object read.
     */
    private void buildPrintAttrMethod(SourceClass srcClass){
        SourceFactory srcFactory = srcClass.getOwningSourceFile().getFactory();
        String methodBody = buildPrintAttrMethodBody();
        SourceFormalParameterList params = buildPrintAttrMethodParams(srcFactory);
        SourceBlock printAttrMethodBlock = srcFactory.createBlock(methodBody);
        SourceMethod printMethod = srcFactory.createMethod(null, "printObjectAttributes", params, null, printAttrMethodBlock);

        printMethod.addModifiers(Modifier.STATIC);
        printMethod.addModifiers(Modifier.PUBLIC);
        printMethod.addModifiers(Modifier.FINAL);

        srcClass.getSourceMethods().add(printMethod);
    }

    /**
     * Body text with braces, separated by the platform line separator. It looks up the object's
     * RelationalDescriptor from the session and prints the class name. It then prints each
     * mapping's attribute name and value read from the object. The text uses the identifiers
     * object and session, so it relies on the names given in buildPrintAttrMethodParams.
     */
    private String buildPrintAttrMethodBody(){
        StringBuffer methodBody = new StringBuffer(200);
        methodBody.append("{");
        methodBody.append(System.getProperty("line.separator"));
        methodBody.append("\t\tRelationalDescriptor descriptor = (RelationalDescriptor)session.getClassDescriptor(object); ");
        methodBody.append(System.getProperty("line.separator"));
        methodBody.append("\t\tSystem.out.println(\"Object Name: \" + object.getClass().getName());");
        methodBody.append(System.getProperty("line.separator"));
        methodBody.append("\t\tSystem.out.println(\"Fields:\");");
        methodBody.append(System.getProperty("line.separator"));
        methodBody.append("\t\tfor (Iterator mappingsIter = descriptor.getMappings().iterator(); mappingsIter.hasNext();) { ");
        methodBody.append(System.getProperty("line.separator"));
        methodBody.append("\t\t\tDatabaseMapping mapping = (DatabaseMapping) mappingsIter.next();");
        methodBody.append(System.getProperty("line.separator"));
        methodBody.append("\t\t\tSystem.out.println(\"    \" + mapping.getAttributeName() + \" = \" + mapping.getAttributeValueFromObject(object));");
        methodBody.append(System.getProperty("line.separator"));
        methodBody.append("\t\t}");
        methodBody.append(System.getProperty("line.separator"));
        methodBody.append("\t}");
        return methodBody.toString();
    }

    /**
     * Parameter list for the generated main: a single parameter named args built from
     * java.lang.String.
     */
    private SourceFormalParameterList buildMainMethodParams(SourceFactory srcFactory){
        SourceTypeReference stringType = srcFactory.createType("java.lang.String", 1);
        SourceLocalVariable argsVar = srcFactory.createLocalVariable(0, stringType, "args");
        return srcFactory.createFormalParameterList(argsVar);
    }

    /**
     * Parameter order object, then session, matches the call printObjectAttributes(itr.next(),
     * session) in the main body.
     */
    private SourceFormalParameterList buildPrintAttrMethodParams(SourceFactory srcFactory){
        SourceTypeReference objectType = srcFactory.createType("java.lang.Object", 0);
        SourceLocalVariable objectParam = srcFactory.createLocalVariable(0, objectType, "object");
        SourceTypeReference sessionType = srcFactory.createType("oracle.toplink.sessions.Session", 0);
        SourceLocalVariable sessionParam = srcFactory.createLocalVariable(0, sessionType, "session");
        return srcFactory.createFormalParameterList(new SourceLocalVariable[]{objectParam, sessionParam});
    }

    /**
     * Main body text. It starts with a commented-out sessions.xml alternative using the default
     * session name, then the active code. That code reads the project deployment XML, creates a
     * DatabaseSession with logging on, logs in and reads all instances of descClassName. It prints
     * each instance and logs out, followed by a commented-out session cleanup.
     */
    private String buildMainMethodBody(MWProject mwp, String descClassName){
        StringBuffer methodBody = new StringBuffer(200);
        ResourceBundle resourceBundle = Resources.getResourceBundle();

        methodBody.append("{");
        methodBody.append(System.getProperty("line.separator"));
        methodBody.append(new StringBuffer().append("\t\t// ").append(resourceBundle.getString("secondComment")).toString());
        methodBody.append(System.getProperty("line.separator"));
        methodBody.append("\t\t// oracle.toplink.tools.sessionconfiguration.XMLSessionConfigLoader loader = new oracle.toplink.tools.sessionconfiguration.XMLSessionConfigLoader(\"META-INF/sessions.xml\");");
        methodBody.append(System.getProperty("line.separator"));
        methodBody.append("\t\t// oracle.toplink.tools.sessionmanagement.SessionManager mgr = oracle.toplink.tools.sessionmanagement.SessionManager.getManager();");
        methodBody.append(System.getProperty("line.separator"));
        methodBody.append(new StringBuffer().append("\t\t// DatabaseSession session = (DatabaseSession)mgr.getSession(loader, \"").append(defaultSessionName()).append("\", Thread.currentThread().getContextClassLoader());").toString());
        methodBody.append(System.getProperty("line.separator"));
        methodBody.append(new StringBuffer().append("\t\t// ").append(resourceBundle.getString("firstComment")).toString());
        methodBody.append(System.getProperty("line.separator"));
        // The path literal is the deployment directory and file name joined with nothing between
        // them. For example, directory out/ and name proj.xml give out/proj.xml.
        methodBody.append(new StringBuffer().append("\t\tProject project = XMLProjectReader.read(\"").append(mwp.getProjectDeploymentXmlDirectory()).append(mwp.getProjectDeploymentXmlFileName()).append("\", Thread.currentThread().getContextClassLoader());").toString());
        methodBody.append(System.getProperty("line.separator"));
        methodBody.append("\t\tDatabaseSession session = project.createDatabaseSession();");
        methodBody.append(System.getProperty("line.separator"));
        methodBody.append(System.getProperty("line.separator"));
        methodBody.append("\t\tsession.setShouldLogMessages(true);");
        methodBody.append(System.getProperty("line.separator"));
        methodBody.append("\t\tsession.login();");
        methodBody.append(System.getProperty("line.separator"));
        // descClassName is the simple class name, which resolves because the client is generated
        // in the same package.
        methodBody.append(new StringBuffer().append("\t\tCollection results = session.readAllObjects(").append(descClassName).append(".class);").toString());
        methodBody.append(System.getProperty("line.separator"));
        methodBody.append("\t\tfor (Iterator itr = results.iterator();itr.hasNext();) {");
        methodBody.append(System.getProperty("line.separator"));
        methodBody.append("\t\t\tprintObjectAttributes(itr.next(), session);");
        methodBody.append(System.getProperty("line.separator"));
        methodBody.append("\t\t}");
        methodBody.append(System.getProperty("line.separator"));
        methodBody.append(System.getProperty("line.separator"));
        methodBody.append("\t\tsession.logout();");
        methodBody.append(System.getProperty("line.separator"));
        methodBody.append(new StringBuffer().append("\t\t// ").append(resourceBundle.getString("thirdComment")).toString());
        methodBody.append(System.getProperty("line.separator"));
        methodBody.append("\t\t// sessionManager.destroySession(session.getName());");
        methodBody.append(System.getProperty("line.separator"));
        methodBody.append("\t}");
        return methodBody.toString();
    }

    private SourceDocComment buildDocDomment(SourceFactory srcFactory){
        StringBuffer commentBody = new StringBuffer();
        commentBody.append(System.getProperty("line.separator"));
        commentBody.append("Note: This TopLink sample client employs the basic 2-tier architecture");
        commentBody.append(System.getProperty("line.separator"));
        commentBody.append("offered by a DatabaseSession to read objects from the database.  For real");
        commentBody.append(System.getProperty("line.separator"));
        commentBody.append("world applications the recommended approach is to use TopLink's 3-tier,");
        commentBody.append(System.getProperty("line.separator"));
        commentBody.append("Client/ServerSession architecture.  Please see TopLink runtime documentation");
        commentBody.append(System.getProperty("line.separator"));
        commentBody.append(System.getProperty("line.separator"));
        commentBody.append("for more information.");
        SourceDocDescription description = srcFactory.createDocDescription(srcFactory.createDocTextFragment(commentBody.toString()));

        SourceDocReference serverSessionRef = srcFactory.createDocClassReference("oracle.toplink.threetier.ServerSession");
        SourceDocBlockTag serverSessionRefTag = srcFactory.createDocBlockTag(srcFactory.createDocTagName("@see"), serverSessionRef, null);

        SourceDocReference clientSessionRef = srcFactory.createDocClassReference("oracle.toplink.threetier.ClientSession");
        SourceDocBlockTag clientSessionRefTag = srcFactory.createDocBlockTag(srcFactory.createDocTagName("@see"), clientSessionRef, null);

        SourceDocReference sessionManagerRef = srcFactory.createDocClassReference("oracle.toplink.tools.sessionmanagement.SessionManager");
        SourceDocBlockTag sessionManagerRefTag = srcFactory.createDocBlockTag(srcFactory.createDocTagName("@see"), sessionManagerRef, null);

        return srcFactory.createDocComment(description, new SourceDocBlockTag[]{serverSessionRefTag, clientSessionRefTag, sessionManagerRefTag});
    }
    
    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError carrying the same
     * message, so callers need no try block.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
