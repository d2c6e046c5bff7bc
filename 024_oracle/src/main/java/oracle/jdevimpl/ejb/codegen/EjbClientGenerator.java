/*
 * Generates the Java source of a test client for a remote EJB by adding code elements to the class
 * built by JavaClassGenerator. code() runs the base generation, then fills main() with a JNDI
 * lookup and narrow of the home interface, create calls, and either calls on the remote interface
 * or a loop over findAll() results. It then adds a private static getInitialContext() whose
 * environment comes from the connection descriptor. The _connDesc and _j2eeAppName setters must be
 * called before code(), because a null descriptor selects the embedded OC4J variant both there and
 * in getInitialContextImpl.
 */
package oracle.jdevimpl.ejb.codegen;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.util.ModelUtil;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.ejb.EjbEngine;
import oracle.jdeveloper.ejb.EjbUtils;
import oracle.jdeveloper.engine.EngineException;
import oracle.jdeveloper.engine.EngineUtils;
import oracle.jdeveloper.engine.MethodInfo;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.resource.EJBArb;
import oracle.jdeveloper.xml.j2ee.ejb.RemotableEjb;
import oracle.jdeveloper.xml.oc4j.ejb.EjbDeployment;
import oracle.jdeveloper.xml.oc4j.ejb.EntityDeployment;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarHelper;
import oracle.jdeveloper.xml.oc4j.ejb.SessionDeployment;
import oracle.jdeveloper.xml.wl.ejb.WeblogicEjbJar;
import oracle.jdeveloper.xml.wl.ejb.WeblogicEjbJarNode;
import oracle.jdeveloper.xml.wl.ejb.WeblogicEnterpriseBean;

/**
 * Works from the bean described by the supplied EjbEngine; the home and remote interface names
 * come from that engine's RemotableEjb.
 */
public class EjbClientGenerator extends JavaClassGenerator
{

    /**
     * The engine is kept for the whole generation, because code() and its helpers read the
     * project, bean and bean name from it.
     */
    public EjbClientGenerator( Context context,
                               EjbEngine ejbEngine )
    {
        super( context );
        // A main method is requested so that addMainImpl has a body to replace; no default
        // constructor is generated.
        setGenMainMethod( true );
        setGenDefaultConstructor( false );
        _ejbEngine = ejbEngine;
    }

    protected void code()
        throws EngineException
    {
        // Base generation runs first, so the source file and the main method exist before
        // addMainImpl clears and refills the main body and addGetInitialContextImpl appends its
        // method.
        super.code();

        // With no connection descriptor, the client targets embedded OC4J, so the project also
        // needs the client library added here.
        if ( isForEmbeddedOc4j() )
        {
            Project project = _ejbEngine.getProject();
            (JProjectLibraries.getInstance( project )).addLibrary( "Embedded OC4J Client" );
        }

        addMainImpl();
        addGetInitialContextImpl();
    }

    protected void addMainImpl()
    {
        // Any body already in main is discarded, so the generated statements are the only contents
        // of main.
        List mainElems = _mainMethod.getBlock().getCodeElements();
        mainElems.clear();

        SourceFactory factory = getFactory();
        // All later statements of main go inside the try block returned here rather than directly
        // into main's body.
        List tryElems = createTryCatchClause( getSourceFile(), //need sourcefile to add imports
                                              factory,
                                              mainElems ).getCodeElements();

        // The cast assumes the engine's bean has home and remote interfaces, since both are read
        // below.
        RemotableEjb ejb = (RemotableEjb)_ejbEngine.getEjb();

        EngineUtils.addImport( "javax.naming.Context", _srcFile );
        EngineUtils.addImport( "javax.naming.InitialContext", _srcFile );
        EngineUtils.addImport( "javax.rmi.PortableRemoteObject", _srcFile );

        //need the remote and home iface
        EngineUtils.addImport( ejb.getRemote(), _srcFile );
        // Both interfaces are imported so that the generated code can use their short names in
        // declarations and casts.
        EngineUtils.addImport( ejb.getHome(), _srcFile );

        //set-up vars
        String homeShortName = EngineUtils.getShortName( ejb.getHome() );
        // Variable names are derived from the short interface names through generateId, so the
        // home and remote variables get separate identifiers.
        String homeVarName = generateId( homeShortName );
        String remoteShortName = EngineUtils.getShortName( ejb.getRemote() );
        String remoteVarName = generateId( remoteShortName );

        StringBuffer strBuf = new StringBuffer();

        //generate the code
        //Context context = getInitialContext();
        tryElems.add( factory.createLocalVariableDeclaration( Modifier.FINAL,
                factory.createType( "Context" ), "context",
                factory.createExpression( "getInitialContext()" ) ) );

        //AddressHome home = (AddressHome) PortableRemoteObject.narrow
        // ( context.lookup( "address" ), AddressHome.class );
        tryElems.add( factory.createLocalVariableDeclaration( Modifier.FINAL,
                                                              factory.
                                                              createType( homeShortName ),
                                                              homeVarName,
                                                              factory.
                                                              createExpression( "(" +
                                                                                homeShortName +
                                                                                ") PortableRemoteObject.narrow( context.lookup( \"" +
                                                                                getLookupName( _ejbEngine.
                                                                                               getEjbName() ) +
                                                                                "\" ), "
                                                                                +
                                                                                homeShortName +
                                                                                ".class )" ) ) );

        // The remote variable is declared without an initializer and without final, because it may
        // be assigned by a create call here or on every pass of the findAll loop.
        tryElems.add( factory.
                      createLocalVariableDeclaration( 0, 
                                                      factory.createType( remoteShortName ),
                                                      remoteVarName ) );

        // Both lookups read the home interface: findAll decides between the two styles of body,
        // and the create methods supply the create lines.
        JavaMethod findAllMethod = getFindAllMethod( ejb.getHome() );
        String[] creaters = getCreaters( ejb.getHome() );

        //get the creates
        if ( creaters != null && creaters.length > 0 )
        {
            // A resource message is added only when several create methods exist, ahead of the
            // list of create calls.
            if ( creaters.length > 1 )
                tryElems.add( factory.
                              createComment( "// " +
                                             EJBArb.getString( 799 ) ) );

            int index = 0;

            // The first create becomes live code only when there is no findAll and that first spec
            // equals "create(  )", which is the no-argument form. In that case index moves to 1,
            // so the loop below comments out only the remaining creates. Example: with creates
            // ["create(  )", "create( String id )"], the first is emitted as a statement and the
            // second as a comment.
            if ( findAllMethod == null &&
                 ( "create(  )" ).equals( creaters[0] ) )
            {
                tryElems.add( factory.createStatement( remoteVarName + " = " +
                                                       homeVarName + "." +
                                                       creaters[index++] +
                                                       ";" ) );
            }

            //add commented out creates
            for ( int i = index; i < creaters.length; i++ )
                tryElems.add( factory.createComment( "// " + remoteVarName +
                                                     " = " + homeVarName +
                                                     "." + creaters[i] + ";" ) );
        }
        else
        {
            // Reached when getCreaters returned null (home class not found or no declared methods)
            // or an empty array (no method name starting with "create").
            tryElems.add( factory.
                          createComment( "// " +
                                         EJBArb.getString( 800 ) ) );
        }

        // Without findAll, the body calls methods on the single remote variable; with findAll, it
        // iterates the finder's results instead.
        if ( findAllMethod == null )
        {
            //get each of the remote getters and setters
            addRemoteCalls( factory, ejb.getRemote(), remoteVarName, tryElems );
        }
        else
            addFindAllLookup( factory, findAllMethod, _srcFile, tryElems, ejb,
                              homeVarName, remoteVarName, remoteShortName );
    }

    /**
     * Emits one line per method declared on the remote interface. Methods that return a value and
     * take no parameters become live println statements, and all others are emitted as comments
     * because they would need arguments or return nothing to print.
     */
    protected void addRemoteCalls( SourceFactory factory,
                                   String remote,
                                   String remoteVarName,
                                   List tryElems )
    {
        StringBuffer strBuf = new StringBuffer();

        // Only methods declared directly on the remote interface are listed, not inherited ones.
        Iterator iter = getJavaManager().getClass( remote ).getDeclaredMethods().iterator();

        if ( iter.hasNext() )
        {
            tryElems.add( factory.
                          createComment( "// " +
                                         EJBArb.getString( 801 ) ) );

            while ( iter.hasNext() )
            {
                // The buffer is reused for every method, so it is reset before each line is built.
                strBuf.setLength( 0 );

                JavaMethod meth = (JavaMethod)iter.next();
                JavaType returnType = meth.getReturnType();
                Collection params;
                // The flag is true only when a return type exists, it is not void, and the
                // parameter collection is null or empty. Example: getName() returning String gives
                // true and prints "System.out.println( remote.getName() );". setName(String) gives
                // false and becomes "// remote.setName( ... );".
                boolean allNonVoid = returnType == null ||
                                     ( "void".equals( returnType.getName() ) ) ||
                                     ( ( params = meth.getParameters() ) != null &&
                                       params.size() != 0 ) ? false : true;

                if ( allNonVoid )
                {
                    strBuf.append( "System.out.println( " );
                }

                strBuf.append( remoteVarName );
                strBuf.append( '.' );
                // The call text comes from buildMethodSpec, the same form used for the create
                // specs.
                strBuf.append( buildMethodSpec( meth, null ) );

                if ( allNonVoid )
                    strBuf.append( " )" );

                strBuf.append( ";" );

                EngineUtils.createSavepoint( _srcFile );

                // Both branches add the same built text; only the kind of element differs, a
                // statement or a comment.
                if ( allNonVoid )
                    tryElems.add( factory.createStatement( strBuf.toString() ) );
                else
                    tryElems.add( factory.
                                  createComment( "// " + strBuf.toString() ) );
            }
        }
        else
            tryElems.add( factory.
                          createComment( "// " +
                                         EJBArb.getString( 802 ) ) );
    }

    /**
     * Chooses the JNDI name that the generated lookup uses, in priority order: a non-empty
     * WebLogic jndi-name for the bean when the connection is a WebLogic type, then a non-empty
     * location from the OC4J deployment descriptor, and finally the bean name itself. Example:
     * bean "Address" with WebLogic jndi-name "ejb/Address" yields "ejb/Address". With no
     * descriptor entries it yields "Address".
     */
    private String getLookupName( String ejbName )
    {
        if ( _connDesc != null )
        {
            String connType = _connDesc.getConnectionType();

            // These are the four WebLogic connection types that getInitialContextImpl also
            // handles; other types skip straight to the OC4J descriptor.
            if ( "WEBLOGIC".equals( connType ) ||
                 "WebLogic_7.x".equals( connType ) || "WebLogic_8.x".equals( connType ) ||
                 "WebLogic_9.x".equals( connType ) )
            {
                // A missing WebLogic descriptor node, jar or bean entry, or an empty JNDI name,
                // falls through to the OC4J lookup below instead of failing.
                WeblogicEjbJarNode wlEjbJarNode = WeblogicEjbJarNode.
                                                  findInElement( _project );

                if ( wlEjbJarNode != null )
                {
                    // A read failure of the WebLogic descriptor is not reported; the method
                    // continues with the OC4J descriptor and then the bean name.
                    try
                    {
                        WeblogicEjbJar wlEjbJar = wlEjbJarNode.
                                                  getWeblogicEjbJar();

                        if ( wlEjbJar != null )
                        {
                            WeblogicEnterpriseBean bean = wlEjbJar.
                                                          findWeblogicEnterpriseBean( ejbName );

                            if ( bean != null )
                            {
                                String jndiName = bean.getJndiName();

                                if ( ModelUtil.hasLength( jndiName ) )
                                    return jndiName;
                            }
                        }
                    }
                    catch ( IOException e )
                    {
                        //just continue
                    }
                }
            }
        }

        // Reached for embedded OC4J, for non-WebLogic connections, and for WebLogic when no usable
        // JNDI name was found.
        EjbDeployment dep = OrionEjbJarHelper.findEjbDeployment( OrionEjbJarHelper.findOrionEjbJar( _project ),
                                                                 ejbName );

        if ( dep != null )
        {
            // Any deployment that is not an EntityDeployment is cast to SessionDeployment.
            String location = ( dep instanceof EntityDeployment ) ?
                              ( ( (EntityDeployment)dep ).getLocation() ) :
                              ( ( (SessionDeployment)dep ).getLocation() );

            if ( ModelUtil.hasLength( location ) )
            {
                return location;
            }
        }

        return ejbName;
    }


    /**
     * Appends a private static getInitialContext() that declares NamingException and returns an
     * InitialContext. For embedded OC4J it uses the no-argument constructor. Otherwise it builds a
     * Hashtable from the connection type, credentials and provider URL.
     */
    protected void addGetInitialContextImpl()
    {
        MethodInfo mi = new MethodInfo();
        mi.name = "getInitialContext";
        mi.type = "javax.naming.Context";
        mi.addException( "javax.naming.NamingException" );
        mi.modifiers = Modifier.PRIVATE | Modifier.STATIC;
        // The method is created against the current source file and added to the generated class
        // before its body is filled in.
        SourceMethod srcMethod = mi.createSourceMethod( getSourceFile(), false );
        getSourceClass().getSourceMethods().add( srcMethod );
        List elems = srcMethod.getBlock().getCodeElements();
        SourceFactory factory = getFactory();

        // The embedded case returns before any Hashtable import or environment code, so that
        // client contains only the comments and the plain constructor call.
        if ( isForEmbeddedOc4j() )
        {
            elems.add( factory.
                       createComment( "// Get InitialContext for Embedded OC4J" ) );
            elems.add( factory.
                       createComment( "// The embedded server must be running for lookups to succeed." ) );
            elems.add( factory.createStatement( "return new InitialContext();" ) );
            return;
        }

        EngineUtils.addImport( "java.util.Hashtable", _srcFile );
        elems.add( factory.
                   createLocalVariableDeclaration( 0, 
                                                   factory.createType( "Hashtable" ),
                                                   "env",
                                                   factory.
                                                   createExpression( "new Hashtable()" ) ) );

        // a blank application name falls back to "current-workspace-app"
        if ( !ModelUtil.hasLength( _j2eeAppName ) )
        {
            // The normalised value is written back to the field, so it stays trimmed or defaulted
            // after this call.
            _j2eeAppName = "current-workspace-app";
        }
        else
        {
            _j2eeAppName = _j2eeAppName.trim();
        }

        // _connDesc is non-null here, because the null (embedded) case returned above.
        String connType = _connDesc.getConnectionType();
        // The values start empty, so an unrecognised connection type still produces the four
        // env.put lines, with empty strings, after a comment asking for manual assignments.
        String initialContextFactory =  "";
        String username = "";
        String password = "";
        String providerURL = "";

        if ( connType.equals( "OC4J" ) ||
             connType.equals( "J2EE_1.4" ) )
        {
            elems.add( factory.
                       createComment( "//  Standalone OC4J connection details" ) );
            initialContextFactory = getInitialContextFactory();
            username = _connDesc.getUsername();
            password = _connDesc.getPassword();
            // For these types the application name is appended directly with no separator, unlike
            // the DCM, 10g and OPMN branches that insert '/'. Example: URL "U" and app "A" give
            // "UA" here but "U/A" there.
            providerURL = _connDesc.getURL() + _j2eeAppName;
        }
        else if ( connType.equals( "IAS_via_LOCAL_DCM" ) )
        {
            elems.add( factory.
                       createComment( "// Oracle9 iAS Local DCM connection details" ) );
            initialContextFactory = getInitialContextFactory();
            // These types read credentials and the client URL from named descriptor properties
            // rather than the descriptor's username, password and URL getters.
            username = (String)_connDesc.get( "ormi-username" );
            password = (String)_connDesc.get( "ormi-password" );
            providerURL = (String)_connDesc.get( "ormi-client-url" ) + '/' +
                          _j2eeAppName ;
        }
        else if ( connType.equals( "IAS_via_REMOTE_DCM" ) )
        {
            elems.add( factory.
                       createComment( "// Oracle9 iAS Remote DCM connection details" ) );
            initialContextFactory = getInitialContextFactory();
            username = (String)_connDesc.get( "ormi-username" );
            password = (String)_connDesc.get( "ormi-password" );
            providerURL = (String)_connDesc.get( "ormi-client-url" ) + '/' +
                          _j2eeAppName ;
        }
        else if ( connType.equals( "Oracle_AS_10g" ) )
        {
            elems.add( factory.
                       createComment( "// Oracle9 Application Server 10g connection details" ) );
            initialContextFactory = getInitialContextFactory();
            username = (String)_connDesc.get( "ormi-username" );
            password = (String)_connDesc.get( "ormi-password" );
            providerURL = (String)_connDesc.get( "ormi-client-url" ) + '/' +
                          _j2eeAppName;
        }
        else if ( connType.equals( "WebLogic_9.x" ) )
        {
            elems.add( factory.
                       createComment( "// WebLogic Server 9.x connection details" ) );
            elems.add( factory.
                       createComment( "// Make sure a library containing " +
                                      "'weblogic.jar' has been defined and added to your project" ) );
            // All four WebLogic branches use WebLogic's own context factory and the connection URL
            // unchanged, with no application name appended.
            initialContextFactory = "weblogic.jndi.WLInitialContextFactory";
            username = _connDesc.getUsername();
            password = _connDesc.getPassword();
            providerURL = _connDesc.getURL();
        }
        else if ( connType.equals( "WebLogic_8.x" ) )
        {
            elems.add( factory.
                       createComment( "// WebLogic Server 8.x connection details" ) );
            elems.add( factory.
                       createComment( "// Make sure a library containing " +
                                      "'weblogic.jar' has been defined and added to your project" ) );
            initialContextFactory = "weblogic.jndi.WLInitialContextFactory";
            username = _connDesc.getUsername();
            password = _connDesc.getPassword();
            providerURL = _connDesc.getURL();
        }
        else if ( connType.equals( "WebLogic_7.x" ) )
        {
            elems.add( factory.
                       createComment( "// WebLogic Server 7.x connection details" ) );
            elems.add( factory.
                       createComment( "// Make sure a library containing " +
                                      "'weblogic.jar' has been defined and added to your project" ) );
            initialContextFactory = "weblogic.jndi.WLInitialContextFactory";
            username = _connDesc.getUsername();
            password = _connDesc.getPassword();
            providerURL = _connDesc.getURL();
        }
        else if ( connType.equals( "WEBLOGIC" ) )
        {
            elems.add( factory.
                       createComment( "// WebLogic Server 6.x connection details" ) );
            elems.add( factory.
                       createComment( "// Make sure a library containing " +
                                      "'weblogic.jar' has been defined and added to your project" ) );
            initialContextFactory = "weblogic.jndi.WLInitialContextFactory";
            username = _connDesc.getUsername();
            password = _connDesc.getPassword();
            providerURL = _connDesc.getURL();
        }
        else if ( connType.equals( "IAS_OPMN" ) )
        {
            elems.add( factory.
                       createComment( "// Oracle Application Server 10g connection details" ) );
            initialContextFactory = getInitialContextFactory();
            username = _connDesc.getUsername();
            password = _connDesc.getPassword();
            // This branch uses the descriptor getters like the OC4J branch, but inserts "/"
            // between the URL and the application name.
            providerURL = _connDesc.getURL() + "/" + _j2eeAppName ;
        }
        else
        {
            elems.add( factory.
                       createComment( "// Add InitialContext property assignments here." ) );
        }

        // The values are placed inside string literals as they are, so the generated client
        // carries the descriptor's username and password as constants.
        elems.add( factory.
                   createStatement( "env.put( Context.INITIAL_CONTEXT_FACTORY, \"" +
                                    initialContextFactory + "\" );" ) );
        elems.add( factory.
                   createStatement( "env.put( Context.SECURITY_PRINCIPAL, \"" +
                                    username + "\" );" ) );
        elems.add( factory.
                   createStatement( "env.put( Context.SECURITY_CREDENTIALS, \"" +
                                    password + "\" );" ) );
        elems.add( factory.
                   createStatement( "env.put(Context.PROVIDER_URL, \"" +
                                    providerURL +
                                    "\");" ) );
        elems.add( factory.
                   createStatement( "return new InitialContext( env );" ) );
    }

    /**
     * Lists the methods declared on the remote interface, either as full call specs or as bare
     * names. Bare names are what addFindAllLookup needs to detect getters and build the
     * zero-argument calls it prints.
     */
    private String[] getRemoteCalls( String remoteIface,
                                     boolean includeParams )
    {
        ArrayList calls = new ArrayList();
        Iterator iter = getJavaManager().getClass( remoteIface ).getDeclaredMethods().iterator();
        while ( iter.hasNext() )
        {
            JavaMethod meth = (JavaMethod)iter.next();

            if ( includeParams )
                calls.add( buildMethodSpec( meth, null ) );
            else
                calls.add( meth.getName() );
        }

        String[] result = new String[calls.size()];
        calls.toArray( result );

        return result;
    }

    /**
     * Emits the findAll loop. The finder result is turned into an Iterator, and each element is
     * cast to the remote type and assigned to the remote variable. Then every remote method whose
     * name starts with "get" is printed.
     */
    private void addFindAllLookup( SourceFactory factory,
                                   JavaMethod findAllMethod,
                                   SourceFile sourceFile,
                                   List tryElems,
                                   RemotableEjb ejb,
                                   String homeVarName,
                                   String remoteVarName,
                                   String remoteShortName )
    {
        tryElems.add( factory.
                      createComment( "// " +
                                     EJBArb.getString( 804 ) ) );

        // The finder's declared return type selects the form: exactly java.util.Iterator, or a
        // type that EjbUtils treats as a collection.
        String returnType = findAllMethod.getReturnType().getQualifiedName();
        boolean returnsIter = returnType.equals( "java.util.Iterator" );
        // The collection test is skipped when the type is already Iterator, so the two flags are
        // never both true.
        boolean returnsColl = !returnsIter &&
                              EjbUtils.isCollection( getJavaManager(),
                                                     returnType );

        //Create one of these statements:
        //  Collection coll = instance.findAll();
        //  Iterator iter = coll.iterator();
        //Or this one:
        //  Iterator iter = instance.findAll();
        if ( returnsColl )
        {
            // The collection type is imported so that it can be declared by its short name.
            EngineUtils.addImport( returnType, sourceFile );
            EngineUtils.createSavepoint( sourceFile );

            //  Collection coll = instance.findAll();
            tryElems.add( factory.
                          createLocalVariableDeclaration( Modifier.FINAL, 
                                                          factory.
                                                          createType( EngineUtils.getShortName( returnType ) ),
                                                          "coll",
                                                          factory.
                                                          createExpression( homeVarName +
                                                                            ".findAll()" ) ) );

            //  Iterator iter = coll.iterator();
            EngineUtils.addImport( "java.util.Iterator", sourceFile );
            tryElems.add( factory.
                          createLocalVariableDeclaration( Modifier.FINAL, 
                                                          factory.
                                                          createType( "Iterator" ),
                                                          "iter",
                                                          factory.
                                                          createExpression( "coll.iterator()" ) ) );
        }
        else if ( !returnsIter )
            return;
        else
        {

            EngineUtils.addImport( "java.util.Iterator", sourceFile );

            //Iterator iter = instance.findAll();
            tryElems.add( factory.
                          createLocalVariableDeclaration( Modifier.FINAL, 
                                                          factory.
                                                          createType( "Iterator" ),
                                                          "iter",
                                                          factory.
                                                          createExpression( homeVarName +
                                                                            ".findAll()" ) ) );
        }

        //while( iter.hasNext() ) {
        SourceBlock whileBlock = factory.createBlock();
        tryElems.add( factory.
                      createWhileStatement( factory.
                                            createExpression( "( iter.hasNext() )" ),
                                            factory.
                                            createBlockStatement( whileBlock ) ) );
        List whileElems = whileBlock.getCodeElements();

        //    remote = (Remote) iter.next();
        whileElems.add( factory.
                        createStatement( remoteVarName + " = ( " +
                                         remoteShortName +
                                         " ) iter.next();" ) );

        //print the value of each getter
        String[] remoteCalls = getRemoteCalls( ejb.getRemote(), false );
        if ( remoteCalls != null && remoteCalls.length > 0 )
        {
            String meth;

            for ( int i = 0; i < remoteCalls.length; i++ )
            {
                meth = remoteCalls[i];

                if ( meth.startsWith( "get" ) )
                {
                    // The property label is the name without "get", with its first letter
                    // lowercased. Example: "getStreet" becomes "street", emitting
                    // System.out.println( "street = " + remote.getStreet() );. A method named
                    // exactly "get" would leave an empty buffer for setCharAt.
                    StringBuffer strBuf = new StringBuffer( meth.substring( 3 ) );
                    strBuf.setCharAt( 0,
                                      Character.toLowerCase( strBuf.charAt( 0 ) ) );
                    whileElems.add( factory.
                                    createStatement( "System.out.println( \"" +
                                                     strBuf.toString() +
                                                     " = \" + " +
                                                     remoteVarName + "." +
                                                     meth + "() );" ) );
                }
            }

            // A blank line is printed after each element's values, but only when the remote
            // interface declares at least one method.
            whileElems.add( factory.createStatement( "System.out.println();" ) );
        }
    }


    /**
     * Collects the call specs of home methods whose names start with "create", in declaration
     * order. It returns null when the home class is not found or declares no methods, and an empty
     * array when none of the methods is a create method.
     */
    private String[] getCreaters( String homeIface )
    {
        String[] result = null;
        ArrayList creaters = new ArrayList( 5 );
        JavaClass homeClass = getJavaManager().getClass( homeIface );
        Collection javaMethods = null;

        if ( ( homeClass != null ) &&
             ( ( javaMethods = ( homeClass.getDeclaredMethods() ) ) != null ) &&
             javaMethods.size() > 0 )
        {
            Iterator iter = javaMethods.iterator();
            while ( iter.hasNext() )
            {
                JavaMethod meth = (JavaMethod)iter.next();

                if ( meth.getName().startsWith( "create" ) )
                {
                    creaters.add( buildMethodSpec( meth, null ) );
                }
            }

            result = new String[creaters.size()];
            creaters.toArray( result );
        }

        return result;
    }

    private String[] getCMPFields( String ejbClass )
    {
        String[] result = null;

        return result;
    }

    /**
     * Looks up a findAll taking no parameters on the home interface; a null result makes
     * addMainImpl call remote methods instead of looping.
     */
    private JavaMethod getFindAllMethod( String homeIface )
    {
        JavaClass homeClass = getJavaManager().getClass( homeIface );
        JavaMethod findAllMethod = homeClass.
                                   getMethod( "findAll",
                                              JavaType.EMPTY_ARRAY );

        return findAllMethod;
    }

    public void setUseAppClientFactory( boolean useAppClientFactory )
    {
        // intentionally does nothing
    }

    /**
     * The value is used by addGetInitialContextImpl, which trims it or replaces a blank value with
     * "current-workspace-app".
     */
    public void setJ2eeApplicationName( String j2eeAppName )
    {
        _j2eeAppName = j2eeAppName;
    }

    /**
     * Leaving this unset, or setting it to null, makes the generator target embedded OC4J.
     */
    public void setConnectionDescriptor( ConnectionDescriptor connDesc )
    {
        _connDesc = connDesc;
    }

    /**
     * The only test for embedded OC4J is the absence of a connection descriptor.
     */
    protected boolean isForEmbeddedOc4j()
    {
        return _connDesc == null;
    }

    /**
     * Protected so that subclasses can supply another factory class for the OC4J and Oracle
     * application server branches; the WebLogic branches do not use it.
     */
    protected String getInitialContextFactory()
    {
        return "oracle.j2ee.rmi.RMIInitialContextFactory";
    }

    protected EjbEngine _ejbEngine;
    /**
     * Set by setJ2eeApplicationName and normalised in place by addGetInitialContextImpl.
     */
    protected String _j2eeAppName;
    /**
     * Null selects the embedded OC4J paths in code(), getLookupName and addGetInitialContextImpl.
     */
    protected ConnectionDescriptor _connDesc;

}
