package oracle.jdeveloper.webservices.model.java;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.NodeUtil;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.j2ee.ws.common.tools.api.GenInterfaceConfig;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceClassBody;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdeveloper.java.util.SourceUtils;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.webservices.Assembler;
import oracle.jdeveloper.webservices.model.GenerationException;
import oracle.jdeveloper.webservices.model.GeneratorUI;
import oracle.jdeveloper.webservices.model.Port;
import oracle.jdeveloper.webservices.model.res.GeneratorArb;
import oracle.xml.parser.v2.NSResolver;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.NodeList;

/**
 *  Generates the java classes of a web service from a WSDL document.
 */
class TopDownGenerator extends BaseJavaGenerator {

    public TopDownGenerator(JavaWebService model,
                            boolean openFiles,
                            GeneratorUI generatorUI,
                            URL sourcePath) {
        super( model, openFiles, generatorUI, sourcePath );
    }

    //@overrides
    protected boolean doSpecificGeneration( List svcNodes, List projNodes ) throws GenerationException {

        // makeLocalWSDL either returns true or throws, so generation continues only once the local
        // WSDL copy is in place.
        if ( !makeLocalWSDL( svcNodes ) ) {
            return false;
        }

        boolean res = createClassesFromWSDL( svcNodes, projNodes );

        // The java:port class names can only be adjusted after generation has produced the mapped
        // names.
        if ( res == true ) {
            adjustWSIFJavaPorts();
        }

        return res;
    }

    /**
     *  If the WSDL document is not in the JDev file system, creates a JDev file from it.
     *
     *  @param  svcNodes  list where service associated nodes will be added to (WSDLs, mappings)
     */
    private boolean makeLocalWSDL( List svcNodes ) throws GenerationException {
        URL wsdlURL = m_model.getWSDLFile();
        URL mappingURL = m_model.getMappingFile();

        try {

            // Index 0 is the main WSDL document; any further entries are its dependent files.
            File[] wsdlFiles = Assembler.getAssembler().fetchWSDLExt( wsdlURL, getWSDLFileRoot() );

            if ( URLFileSystem.equals( wsdlURL, m_model.getLocalWSDL() ) == false ) {
                File copiedTo = wsdlFiles[0];
                //If the topdown wsdl was fetched from a remote place, the api copiedTo it
                //to a temp location.  So we have to copy again to our desired new location.
                //
                //If the WSDL just happened to already be on a file system, then it won't
                //be copied anywhere, and can be used directly.
                URL copiedToURL = URLFactory.newFileURL( copiedTo );
                // If the fetched file already sits at the local location, copying it onto itself
                // and then deleting it would lose it.
                if ( URLFileSystem.equals( copiedToURL, m_model.getLocalWSDL() ) == false ) {
                    URLFileSystem.copy( copiedToURL, m_model.getLocalWSDL() );
                    URLFileSystem.delete( copiedToURL );
                }
                // Reset before getWSDLFile is read below, so the node is looked up for the reset
                // location.
                m_model.resetWSDLLocation();
                Node wsdlNode = NodeFactory.findOrCreate( m_model.getWSDLFile() );
                svcNodes.add( wsdlNode );
                //adjust the location in the wsdl:port, if the endpoint remains unchanged
                updateEndpointsInWSDL( wsdlNode.getURL() );
            } else {
                //the topdown wsdl is already in a location that JDev regards.
                //just add this node to the list
                svcNodes.add( NodeFactory.find( m_model.getWSDLFile() ) );
            }

            //always make the local wsdl a single service wsdl - single port type
            //which will be the one specified in the proxy wizard.
            Assembler.getAssembler().makeWsdlSingleService( m_model.getWSDLFile(), m_model.getURI().toString(), 
                                                            new File( URLFileSystem.getPlatformPathName( m_model.getWSDLFile() ) ) );

            // Entries after index 0 are recorded as dependents. For example, 3 fetched files give
            // 2 dependent URLs, holding files 1 and 2.
            if ( wsdlFiles.length > 1 ) {
                //add all the dependent ones as dependent files
                URL[] urls = new URL[wsdlFiles.length - 1];
                for ( int i = 1; i < wsdlFiles.length; i++ ) {
                    URL fileUrl = URLFactory.newFileURL( wsdlFiles[i] );
                    urls[i - 1] = fileUrl;
                }
                m_model.addWsdlDependentFiles( urls );
            }
        } catch ( Exception ex ) {
            // Any failure while fetching or copying is reported as the same generation error.
            throw new GenerationException( GeneratorArb.getString(GeneratorArb.LOG_BASEGEN_WSDL_FETCHING_ERROR ), ex );
        }

        //@Note if the url is from "persistence they will be different, otherwise (external) they might be the same
        //check for equals incase we generated the classes from the base "external resource" mapping file directly
        if ( ( mappingURL != null ) && URLFileSystem.exists( mappingURL ) && !URLFileSystem.equals( mappingURL, m_model.getLocalMappingFile() ) ) {
            URL localMappingURL = m_model.getLocalMappingFile();
            try {
                URLFileSystem.copy( mappingURL, localMappingURL );
                // The model points at the local copy only after the copy has succeeded.
                m_model.setMappingFile( localMappingURL );
                Node mapNode = NodeFactory.findOrCreate( localMappingURL );
                svcNodes.add( mapNode );
            } catch ( Exception ex ) {
                throw new GenerationException( GeneratorArb.getString(GeneratorArb.LOG_BASEGEN_WSDL_FETCHING_ERROR ), ex );
            }
        }

        //@todo method, parameter names
        return true;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // create the interface and compile it

    /**
     *  Generates the stubs (SEI, mapping, value and holder classes) from the WSDL document,
     *  and an implementation class for each port type.
     *
     *  @param  svcNodes  list where all the generated files should be added
     *  @param  projNodes  list where the generated implementation classes should be added
     *  @throws  GenerationException  if there is an error during code generation,
     *                                or during any validation step
     */
    private boolean createClassesFromWSDL( List svcNodes, List projNodes ) throws GenerationException {
        // call APIs to generate the files
        WSDLToJavaProperties wtj = (WSDLToJavaProperties) m_model.getPropertyGroup( "WSDL_TO_JAVA_PROPERTIES" );
        List ports = m_model.getPorts();  //this is a collection of Ports
        // portQNames runs parallel to ports, index for index, and every name uses the model's
        // target namespace.
        QName portQNames[] = new QName[ports.size()];

        //@todo if the port in the topdown wsdl was renamed, we won't generate
        // the sei's corresponding to those records
        // make an array of Names of ports.
        String ns = m_model.getTargetNamespace().toString();
        for ( int i = 0; i < ports.size(); i++ ) {
            Port next = (Port) ports.get( i );
            //@todo namespace?
            portQNames[i] = new QName( ns, next.getName() );
        }

        File sourceRoot = new File( URLFileSystem.getPlatformPathName( m_sourcePath ) );
        File mappingFile = null;
        // A mapping file is passed only if it exists; otherwise null is passed.
        if ( m_model.getMappingFile() != null && URLFileSystem.exists( m_model.getMappingFile() ) ) {
            mappingFile = new File( URLFileSystem.getPlatformPathName( m_model.getMappingFile() ) );
        }

        // Timestamps are taken before generation rewrites files on disk. The finally block reloads
        // the editor buffers from them, even when generation fails.
        Map timestampMap = new HashMap();
        NodeUtil.storeAllTimestamps( timestampMap );

        try {

            GenInterfaceConfig config = new GenInterfaceConfig();
            // Existing beans are overwritten only when existing types are not reused.
            config.setOverwriteBeans( !wtj.getReuseExistingTypes() );
            config.setUnwrapParameters( wtj.getUnwrapParameters() );
            config.setDataBinding( wtj.getGenerateDataBinding() );
            config.setMapHeadersToParameters( wtj.getMapHeadersToParameters() );
            config.setSearchSchema( Boolean.TRUE );
            File[] created = Assembler.getAssembler().createInterface( m_model.getWSDLFile(), m_model.getURI().toString(), 
                                                                       portQNames, mappingFile, sourceRoot, 
                                                                       m_model.getWSACustomTypeMappingsArray(),
                                                                       PathsConfiguration.getInstance( m_model.getTargetProject() ).getClassPath().toString(), 
                                                                       null, wtj.getDefaultPackage(), wtj.getRootValuePackage(), config );

            //collect the service interface names of the port types
            Set seiNames = new HashSet();
            List pts = m_model.getPortTypes();
            for ( int i = 0; i < pts.size(); i++ ) {
                JavaPortType next = (JavaPortType) pts.get( i );
                if ( next.getServiceInterface() != null ) {
                    seiNames.add( next.getServiceInterface() );
                }
            }

            URL url, newURL;
            for ( int i = 0; i < created.length; i++ ) {
                url = URLFactory.newFileURL( created[i] );
                String file = url.getFile();
                // The generated mapping file is moved to the model's local mapping name. url is
                // replaced so the node registered below is the moved file.
                if ( file.endsWith( "-java-wsdl-mapping.xml" ) ) {
                    //ensure a "valid" name
                    //@todo get proper name from api when it's easy to get it
                    newURL = m_model.getLocalMappingFile();
                    m_model.setMappingFile( newURL );
                    URLFileSystem.copy( url, newURL );
                    URLFileSystem.delete( url );
                    url = newURL;
                }

                //@todo mark source files that end in .java as being Java source files???
                Node next = NodeFactory.findOrCreate( url );

                // Files for which no node could be created are left out of the list.
                if ( next != null ) {
                    svcNodes.add( next );
                }
            }

            for ( int i = 0; i < pts.size(); i++ ) {
                //@todo generate only the jsr109 classes
                JavaPortType next = (JavaPortType) pts.get( i );
                //@todo @todo get the WS API to name the class explicitely???,
                JavaClass seiClass = m_model.getJavaManager().getClass( next.getServiceInterface() );
                // the port type's operations are the methods of the interface generated from the WSDL
                next.clearOperations();
                for ( Iterator it = seiClass.getDeclaredMethods().iterator(); it.hasNext(); )
                    next.addOperation( new JavaOperation( (JavaMethod) it.next(), next ) );

                //create the implementationclass file in the target file system
                Node impl = generateImplementationClass( seiClass, next.getClassName(), m_sourcePath );
                // The implementation node goes into both lists: service files and project files.
                svcNodes.add( impl );
                projNodes.add( impl );
            }
        } catch ( Exception ex ) {
            // Any failure during interface or implementation generation becomes a
            // GenerationException with message 21.
            throw new GenerationException( GeneratorArb.getString(GeneratorArb.LOG_BASEGEN_SEI_GENERATION_ERROR ), ex );
        } finally {
            NodeUtil.reloadBuffers( timestampMap );
        }

        return true; //to indicate being success
    }

    /**
     *  Creates a java implementation class that matches the generated java
     *  interface.
     *  Places it into a src file system.
     *
     *  @param  seiClass  the service interface to implement.
     *  @param  className  the name of the implementation class, or null to use the interface name.
     *  @param  srcPath  the source root the class is created in.
     *  @return  the node of the implementation class source file.
     */
    private Node generateImplementationClass( JavaClass seiClass, String className, URL srcPath ) throws IOException {
        //@todo project shouldn't always be the same as the model's...
        final Project proj = m_model.getTargetProject();
        // The library is added as a batch change on the target project before the class is
        // written.
        proj.applyBatchChanges( new Runnable() {
                public void run() {
                    JProjectLibraries.getInstance( proj ).addLibrary( "JAX-RPC Client" );
                }
            } );

        //@todo class name should come from InterfaceGenerator
        if ( className == null ) {
            // With no class name, the implementation takes the interface's qualified name.
            className = seiClass.getQualifiedName();
        }
        
        String pkg = JotNames.getPackageFromFullClassName( className );
        // The package maps to directories under srcPath; for example, a.b.Impl becomes
        // a/b/Impl.java.
        URL fileURL = URLFactory.newURL( srcPath, new StringBuffer().append(className
												.replace( '.', '/' )).append(".java" ).toString() );
        //@todo delete if this exits?????

        SourceFile sf = m_model.getJavaManager().getSourceFile(fileURL);
        SourceClass jc = null;
        // A new source file is created only when none exists. Otherwise the existing primary class
        // is reused after its annotations are removed, keeping the methods it already has.
        if ( sf == null) {
            sf = m_model.getJavaManager().createSourceFile(fileURL);
        }
       else
		   {
			   AnnotationProcessor proc = new AnnotationProcessor();
			   jc = sf.getSourcePrimaryClass();
			   proc.removeAnnotationsForClass(jc);
		   }


        SourceTransaction txn = sf.beginTransaction();
        SourceFactory fac = sf.getFactory();
        try {
            // set package details
            sf.setPackageName(pkg);

            // create  public class <CLASSNAME>
            if (jc == null) {
            // The public class is created only for a new file; an existing primary class is
            // extended in place.
            jc = fac.createClass(0, JotNames.getShortClassName(className));
            jc.addSelf(sf);
            jc.addModifiers(Modifier.PUBLIC);
            }

            SourceClassBody body = jc.getSourceBody();
            Collection methods = seiClass.getDeclaredMethods();
            Iterator it = methods.iterator();
            while (it.hasNext()) {
                JavaMethod method = (JavaMethod) it.next();
                // If the method has already been defined, don't create another
                SourceMethod existingMethod = jc.getSourceMethod(method.getName(), method.getParameterTypes());
                // A method with the same name and parameter types is left untouched, so a rerun
                // adds only the missing methods.
                if (existingMethod != null)
                    continue;

                Collection params = method.getParameters();
                SourceLocalVariable[] vars = new SourceLocalVariable[params.size()];
                Iterator pit = params.iterator();
                int i = 0;
                while (pit.hasNext()) {
                    JavaVariable next = (JavaVariable) pit.next();
                    // Parameter types are written by their resolved qualified names.
                    vars[i++] =
                        fac.createLocalVariable(fac.createType(next.getResolvedType().getQualifiedName()), next.getName());
                }

                JavaType rtnType = method.getReturnType();

                SourceMethod nm = fac.createMethod(fac.createType(rtnType.getQualifiedName()),
                                                   method.getName(),
                                                   fac.createFormalParameterList(vars),
                                                   null,
                                                   fac.createBlock());
                nm.addSelf(body);
                nm.setModifiers(Modifier.PUBLIC);
                // add exceptions
                Iterator eit = method.getExceptions().iterator();
				String typeName = null;
				while (eit.hasNext()) {
					typeName = ((JavaType)eit.next()).getQualifiedName();
					// java.rmi.RemoteException is left out of the implementation's throws clause;
					// every other declared exception is copied.
					if (!typeName.equals("java.rmi.RemoteException"))
					SourceUtils.addThrows(nm, typeName);
				}

                // add a default return  if not void...
                if (rtnType.isPrimitive()) {
                    String rtnTypeName = rtnType.getQualifiedName();
                    if (rtnTypeName.equals("boolean")) {
                        fac.createReturnStatement(fac.createExpression("false")).addSelf(nm.getBlock());
                    } else if (!rtnTypeName.equals("void"))
                        fac.createReturnStatement(fac.createExpression("0")).addSelf(nm.getBlock());
                } else
                    fac.createReturnStatement(fac.createExpression("null")).addSelf(nm.getBlock());
            }
            txn.commit();
        } catch (RuntimeException ex) {
            // Edits are aborted on a runtime exception so a half-built class is not committed; the
            // exception is rethrown.
            txn.abort();
            throw ex;
        }
        try {
            Node node = NodeFactory.findOrCreate(sf.getURL());
            node.save();
            return node;
        } catch (IOException ex) {
            // An IOException from saving propagates; any other failure makes this method return
            // null.
            throw ex;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     *  Adjusts the java:port class names in a wsdl in case the correct new
     *  name was established when generation occurred (mapped names)
     */
    private void adjustWSIFJavaPorts() {
        //we don't know if the wsdl contains java extensions until after the interface has been generated.
        //so we call every time

        XMLSourceNode xsn;
        try {
            // If the WSDL node cannot be obtained, the adjustment is skipped without a message.
            xsn = (XMLSourceNode) NodeFactory.findOrCreate( m_model.getWSDLFile() );
        } catch ( Exception ex ) {
            return;
        }

        XmlModel model = xsn.getModel( m_model.getTargetProject() );
        // All address edits share one transaction: committed together, or rolled back with a
        // message on any failure.
        model.startTransaction( GeneratorArb.getString(GeneratorArb.JAVAWS_UPDATE_WSDL_FILE_UNDO_LABEL ) );

        try {
            XMLDocument doc = (XMLDocument) model.getDocument();

            //@todo constants in wsdl constants
            NSResolver nsr = new NSResolver() {
                // Only the wsdl and java prefixes used in the XPath below resolve; any other
                // prefix gives null.
                public String resolveNamespacePrefix( String prefix ) {
                    if ( prefix.equals( "wsdl" ) ) {
                        return "http://schemas.xmlsoap.org/wsdl/";
                    }

                    if ( prefix.equals( "java" ) ) {
                        return "http://schemas.xmlsoap.org/wsdl/java/";
                    }

                    return null;
                }
            };

            // Selects each java:address element under a wsdl:port of any service.
            NodeList nodes = doc.selectNodes( "/wsdl:definitions/wsdl:service/wsdl:port/java:address", nsr );
            for ( int i = 0; i < nodes.getLength(); i++ ) {
                XMLElement address = (XMLElement) nodes.item( i );
                XMLElement port = (XMLElement) address.getParentNode();
                XMLElement service = (XMLElement) port.getParentNode();

                //don't adjust any that might be around but not part of this interface proxy
                URI serviceName = new URI( service.getAttribute( "name" ) );

                // Only ports of the service whose name equals the model's URI are changed.
                if ( serviceName.equals( m_model.getURI() ) ) {
                    String portName = port.getAttribute( "name" );

                    //find the corresponding JavaPort to see which port type it belongs to
                    Port jp = m_model.getPort( portName );
                    // Ports unknown to the model keep their className.
                    if ( jp != null ) {
                        JavaPortType jpt = (JavaPortType) jp.getBinding().getPortType();

                        // className is set to the implementation class of the port's port type,
                        // reached through its binding.
                        address.setAttribute( "className", jpt.getClassName() );
                    }
                }
            }

            model.commitTransaction();
        } catch ( Exception ex ) {
            m_generatorUI.message( GeneratorArb.getString(GeneratorArb.LOG_TOPDOWN_WSIF_UPDATE_ERROR ) );
            model.rollbackTransaction();
        }
    }

}
