/*
 * Registers web-service servlets in the target project's web application deployment descriptor,
 * with their init parameters, URL mappings and resource references, and can remove those entries
 * again. generate picks the path from the publish model: a MethodBasedPublishModel goes through
 * generateFromMBModel, which can also rewrite a Java interface source listing the methods to
 * publish, and any other model is cast to JMSPublishModel. Each descriptor-changing method finds
 * or creates the WebAppNode and wraps its edits in one XmlModel transaction. That transaction is
 * committed on success or rolled back on an exception, and the node is then committed and saved.
 * The publish model and project fields are set once in the constructor; removeService and
 * removeResourceRefs use only the project.
 */
package oracle.jdevimpl.webservices.generator;

import java.io.IOException;
import java.net.URL;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.cmd.CloseNodeCommand;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.ModelUtil;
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
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.doc.SourceDocComment;
import oracle.javatools.parser.java.v2.model.doc.SourceDocTextFragment;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.webservices.model.res.GeneratorArb;
import oracle.jdeveloper.xml.j2ee.Param;
import oracle.jdeveloper.xml.j2ee.ResourceRef;
import oracle.jdeveloper.xml.j2ee.war.Servlet;
import oracle.jdeveloper.xml.j2ee.war.ServletMapping;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.util.ThreadUtil;
import oracle.jdevimpl.webservices.util.URIUtil;
import oracle.jdevimpl.webservices.wizard.publish.BasePublishModel;
import oracle.jdevimpl.webservices.wizard.publish.JMSPublishModel;
import oracle.jdevimpl.webservices.wizard.publish.MethodBasedPublishModel;
import oracle.jdevimpl.webservices.wizard.publish.PublishModel;
import oracle.jdevimpl.webservices.wizard.publish.SPPublishModel;

public class WebXMLGenerator {
  private static final String ISD_NS_URI = null;

  /**
   * Servlet class names written into servlet-class; generateFromMBModel picks one of these from
   * the service type and, for ordinary Java services, from the model's stateless flag.
   */
  private static final String SIMPLE_STATEFUL =
    "oracle.j2ee.ws.JavaRpcWebService";

  private static final String SIMPLE_STATELESS =
    "oracle.j2ee.ws.StatelessJavaRpcWebService";


  /**
   * Chosen when the service type is 12, together with a jndi-name init param and an EJB reference
   * built from the same JNDI location.
   */
  private static final String EJB_STATELESS =
    "oracle.j2ee.ws.SessionBeanWebService";

  /**
   * Chosen when the service type is 14, whose class-name init param gets an Impl suffix and which
   * also gets a data source reference.
   */
  private static final String STORED_PROCEDURE =
    "oracle.j2ee.ws.StatelessStoredProcRpcWebService";

  /**
   * Class given to every servlet that generateFromJMSModel adds; a servlet reused under a new name
   * keeps whatever class it already had.
   */
  private static final String JMS_SERVICE = "oracle.j2ee.ws.JMSDocWebService";

  /**
   * Prefix test in removeResourceRefs: a servlet whose class starts with this package counts as a
   * web-service servlet, and only its init params are checked.
   */
  private static final String OC4J_WS_PKG = "oracle.j2ee.ws";

  /**
   * Also counted as a web-service servlet by removeResourceRefs, though no method here writes this
   * class into the descriptor.
   */
  private static final String JAX_RPC_SERVLET =
    "com.sun.xml.rpc.server.http.JAXRPCServlet";

  private BasePublishModel m_publishModel;

  /**
   * Project whose web.xml node every operation finds or creates, and whose JavaManager resolves
   * and creates the interface sources.
   */
  private Project m_targetProject;

  public WebXMLGenerator(BasePublishModel model, Project targetProject) {
    m_publishModel = model;
    m_targetProject = targetProject;
  }

  /**
   * Callers must pass either a MethodBasedPublishModel or a JMSPublishModel, because every other
   * model reaches the JMS cast.
   */
  public Node generate() throws Exception {
    if ( m_publishModel instanceof MethodBasedPublishModel ) {
      return generateFromMBModel( (MethodBasedPublishModel)m_publishModel );
    }
    else  // JMSPublishModel
    {
      return generateFromJMSModel( (JMSPublishModel)m_publishModel );
    }
  }

  /**
   * Returns null for type 12, the generated interface node for ordinary Java services, and the
   * existing class node for type 14.
   */
  private Node generateFromMBModel(MethodBasedPublishModel mbModel) throws Exception {
   // JNDI location, home interface, stateless flag and timeout are read through this view; it
   // stays null for MethodBasedPublishModel subtypes that aren't PublishModel.
   PublishModel javaModel=null;
   if(mbModel instanceof PublishModel){
     javaModel=(PublishModel)mbModel;
   }

    // Every descriptor edit below happens inside this one transaction, so the catch block can undo
    // them all together.
    WebAppNode webAppNode =
      WebAppNode.findOrCreateIn( m_targetProject, true, false );
    XmlModel model = webAppNode.getModel(m_targetProject);
    model.startTransaction(GeneratorArb.getString(GeneratorArb.GENERATE_DD_UNDO_LABEL));

    try {

      WebApp webApp = webAppNode.getWebApp();

      JavaSourceNode node = null;

      // A non-null old URI turns on rename handling: the servlet, the old interface file and the
      // mapping are also looked up under the previous name.
      String oldURI =mbModel.getOldWebServiceURI();
      String formattedOldURI=null;
      if(oldURI!=null)
        formattedOldURI = URIUtil.uriToJava( oldURI );

      String newURI = URIUtil.uriToJava( mbModel.getWebServiceURI() );

      Servlet servlet = null;

      // Lookup tries four keys in order: new name, old name, qualified class name, then the
      // servlet behind the old URI's mapping. The first hit is reused, so republishing updates one
      // entry instead of adding a second.
      servlet = webApp.findServlet( newURI );

      if ( servlet == null ) {


        if ( oldURI != null  && !oldURI.equals(newURI)) {
          servlet = webApp.findServlet( formattedOldURI );
        }
      }

      if ( servlet == null ) {
        servlet = webApp.findServlet( mbModel.getQualifiedClassName() );
      }

      if ( servlet == null ) {


        // The mapping registered under the raw old URI names the servlet to reuse.
        if ( oldURI != null  && !oldURI.equals(newURI) ) {
          ServletMapping mapping =
            webApp.findServletMapping( "/" + oldURI );

          if ( mapping != null ) {
            servlet =
              webApp.findServlet( mapping.getServletName() );
          }
        }
      }

      // A new servlet starts with an empty class; each branch below sets the class.
      if ( servlet == null ) {
        servlet = webApp.addServlet( newURI, "", false );
      }
      else {
        // The reused servlet is renamed so later lookups by the new name find it.
        servlet.setServletName( newURI );
      }


      // The JNDI location serves as the jndi-name param and is passed to addEjbRef with the home
      // interface and the qualified class name.
      if ( mbModel.getWebServiceType() == 12 ) {

        servlet.setServletClass(EJB_STATELESS );
        servlet.addInitParam("jndi-name",javaModel.getJNDILocation());

        webApp.addEjbRef(javaModel.getJNDILocation(), "Session", javaModel.getHomeInterface(),mbModel.getQualifiedClassName(),javaModel.getJNDILocation());
      }
      else {
        String servletClass = null;
        // Type 14 skips interface generation, points class-name at the Impl class and later gets a
        // data source reference.
        boolean isPLSQL =
          mbModel.getWebServiceType() == 14;

        if ( isPLSQL ) {
          servletClass = STORED_PROCEDURE;
        }
        else{
          // Stateful services later also receive a session-timeout init param.
          if(javaModel.getStateless())
          servletClass = SIMPLE_STATELESS;
          else
          servletClass = SIMPLE_STATEFUL;
        }
         
        servlet.setServletClass( servletClass );

        if ( isPLSQL ) {
          // E.g. pkg.Calc is written as pkg.CalcImpl.
          servlet.addInitParam( "class-name",
                                mbModel.getQualifiedClassName() + "Impl" );
        }
        else {
          servlet.addInitParam( "class-name",
                                mbModel.getQualifiedClassName() );
        }

        JavaManager jm = JavaManager.getJavaManager( m_targetProject );

        if ( !isPLSQL ) {

          // The interface goes into the same package as the published class.
          JavaClass webServiceClass = mbModel.getJavaClass();
          String packageName = webServiceClass.getPackageName();


          if ( oldURI != null && !formattedOldURI.equals(newURI) ) {

            String oldIFName = "I" + formattedOldURI;

            StringBuffer sb = new StringBuffer();
            sb.append( mbModel.getWebServiceFileRoot() );
            sb.append( '/' );
            sb.append( oldIFName );
            sb.append( ".java" );

            URL oldIFURL = URLFactory.newURL( sb.toString() );
            Node oldIFNode = NodeFactory.find( oldIFURL );

            if ( oldIFNode != null ) {

              oldIFNode.markDirty( false );

              CloseNodeCommand close = new CloseNodeCommand();
              close.setContext( Context.newIdeContext( m_targetProject ) );
              close.close( oldIFNode, true, true );

              URLFileSystem.delete( oldIFURL );
            }
          }
          // E.g. a Java-form URI of MyService gives the interface name IMyService.
          String ifName = "I" + newURI;

          // keep only the characters that are valid in a Java identifier
          if ( !IdeUtil.isJavaIdentifier(ifName) ) {
            StringBuffer ifBuf = new StringBuffer();
            char[] ifChars = ifName.toCharArray();
            for ( int i = 0; i < ifChars.length; i++ ) {
              if ( (i == 0 && Character.isJavaIdentifierStart(ifChars[i])) ||
                  Character.isJavaIdentifierPart(ifChars[i]) ) {
                ifBuf.append( ifChars[i] );
              }
            }
            ifName = ifBuf.toString();
          }

          // File path is the file root, a slash, the name and .java; it is used only when no class
          // of that name is known to the JavaManager.
          StringBuffer sb = new StringBuffer();
          sb.append( mbModel.getWebServiceFileRoot() );
          sb.append( '/' );
          sb.append( ifName );
          sb.append( ".java" );

          String fullIFName = sb.toString();

          // A null or empty package gives no prefix, so interface-name is the bare name; otherwise
          // it reads pkg.IName.
          if ( !ModelUtil.hasLength( packageName ) ) {
            packageName = "";
          }
          else {
            packageName = packageName + ".";
          }

          servlet.addInitParam( "interface-name", packageName + ifName );


          // The interface source is the file owning an existing class of that name, else a file
          // already at the computed URL, else a newly created one.
          SourceClass webServiceIFClass =
            jm.getSourceClass( packageName + ifName );
          SourceFile webServiceIFFile = null;

          if ( webServiceIFClass != null ) {
            webServiceIFFile = webServiceIFClass.getOwningSourceFile();
          }
          else {
            URL ifNameURL = URLFactory.newURL( fullIFName );
            webServiceIFFile = jm.getSourceFile( ifNameURL );
            if ( webServiceIFFile == null ) {
              webServiceIFFile = jm.createSourceFile( ifNameURL );
            }
          }

          // The source edits below are grouped in this transaction and committed together after
          // the last method is added.
          SourceTransaction txn = webServiceIFFile.beginTransaction();
          SourceFactory fac = webServiceIFFile.getFactory();

          // Taken from the class itself because packageName may now end with a dot.
          webServiceIFFile.setPackageName( webServiceClass.getPackageName() );

          // An import is added for each bean type that has a node; types with no node are skipped.
          URL[] beanTypes = mbModel.getBeanTypes();
          for ( int i = 0; i < beanTypes.length; i++ ) {

            JavaSourceNode javaNode =
              (JavaSourceNode )NodeFactory.find( beanTypes[i] );
            if ( javaNode != null ) {

              // The import is the package plus the short label up to its first dot, e.g. package
              // com.acme and label Order.java give com.acme.Order. An empty package gives just
              // Order.
              sb.setLength( 0 );
              sb.append( javaNode.getPackage() );
              if ( sb.length() > 0 ) {
                sb.append( '.' );
              }
              String className = javaNode.getShortLabel();
              int ind = className.indexOf( '.' );
              if ( ind > 0 ) {
                sb.append( className.substring( 0, ind ) );
              }
              else {
                sb.append( className );
              }
              fac.createImportDeclaration( sb.toString() ).addSelf( webServiceIFFile );
            }
          }

          // Any previous primary class is removed, so each run rebuilds the interface instead of
          // merging into an older body.
          if ( webServiceIFFile.getSourcePrimaryClass() != null ) {
            webServiceIFFile.getSourcePrimaryClass().removeSelf();
          }
          SourceClass ifClass = fac.createClass( 1, ifName );
          ifClass.addSelf( webServiceIFFile );

          ifClass.addModifiers( 1 );

          SourceClassBody body = ifClass.getSourceBody();

          // add the javadoc comment

          SourceDocTextFragment text =
            fac.createDocTextFragment( WebServicesArb.getString(WebServicesArb.IF_GENERATED_BY_MESSAGE ) +
                                      "\n" +
                                      WebServicesArb.getString(WebServicesArb.DATE_CREATED ) +
                                      " " + (new Date()).toString() + "\n\n" +
                                      WebServicesArb.getString(WebServicesArb.INTERFACE_COMMENT ) );
          // The doc text joins three resource strings: the generated-by line, the creation line
          // stamped with the current date, a blank line, then the interface description.
          SourceDocComment comment =
            fac.createDocComment( fac.createDocDescription( text ) );
          ifClass.setDocComment( comment );

          // Each selected method is copied as a signature: return, parameter and exception types
          // are rebuilt from qualified names, and parameter names are kept.
          Vector methodSigs = mbModel.getAllMethods2Generate();
          for ( int i = 0; i < methodSigs.size(); i++ ) {
            JavaMethod meth = (JavaMethod )methodSigs.elementAt( i );
            Collection params = meth.getParameters();
            // The arrays are sized from the collections, and j fills them in iteration order, so
            // parameter and throws order follow the source method.
            SourceLocalVariable[] paramVars =
              new SourceLocalVariable[params.size()];
            Iterator it = params.iterator();
            int j = 0;
            while ( it.hasNext() ) {
              JavaVariable next = (JavaVariable )it.next();
              paramVars[j++] =
                  fac.createLocalVariable( fac.
                                           createType( next.getResolvedType().
                getQualifiedName() ), next.getName() );
            }
            Collection excs = meth.getExceptions();

            SourceTypeReference[] excTypes =
              new SourceTypeReference[excs.size()];
            it = excs.iterator();
            j = 0;
            while ( it.hasNext() ) {
              JavaType next = (JavaType )it.next();
              excTypes[j++] =
                  fac.createType( next.getResolvedType().getQualifiedName() );
            }

            SourceMethod newMethod =
              fac.createMethod( fac.
                                createType( meth.getReturnType().
                                            getQualifiedName() ),
                                meth.getName(),
                                fac.createFormalParameterList( paramVars ),
                                fac.createThrowsClause( excTypes ), null );


            newMethod.setModifiers( 1 );

            // add the method to the interface
            newMethod.addSelf( body );
          }

          txn.commit();

          // The node is looked up or created for the interface file's URL only after the source
          // commit.
          node =
              (JavaSourceNode )NodeFactory.
              findOrCreate(JavaSourceNode.class, webServiceIFFile.getURL() );
        }
        else{

          // The qualified class must resolve in the project; its URL gives the node to return, and
          // its name becomes interface-name.
          SourceClass webServiceIFClass =
            jm.getSourceClass( mbModel.getQualifiedClassName() );
          node =
              (JavaSourceNode )
          NodeFactory.find( webServiceIFClass.getURL() );

          servlet.addInitParam("interface-name",mbModel.getQualifiedClassName());
        }

        // Only stateful services with a PublishModel get a session-timeout; a null or empty value
        // is written as 60.
        if(javaModel!=null && !javaModel.getStateless()){
          String timeoutVal=javaModel.getTimeout();
          if(timeoutVal == null || timeoutVal.equals(""))
            timeoutVal="60";
          servlet.addInitParam("session-timeout",timeoutVal);
        }

        // The name is jdbc/ plus the connection name plus DS, e.g. connection hr gives jdbc/hrDS.
        // It becomes both the init param and an Application-authenticated DataSource resource ref.
        if ( mbModel.getWebServiceType() == 14 ) {
          SPPublishModel spModel = (SPPublishModel)mbModel;

          StringBuffer sb = new StringBuffer( "jdbc/" );
          sb.append( spModel.getDatabaseConnection() );
          sb.append( "DS" );
          String dsName = sb.toString();

          servlet.addInitParam( "datasource-JNDI-name", dsName );
          webApp.addResourceRef( dsName, "javax.sql.DataSource",
                                 "Application" );
        }
      }

      // The pattern is the last path segment of the SOAP servlet URL, e.g. a URL ending
      // /ctx/MyService gives /MyService.
      String wholeURL = mbModel.getSOAPServletURL();
      String urlPattern = wholeURL.substring( wholeURL.lastIndexOf( '/' ) + 1 );

      // Mapping lookup tries the new pattern, then the old URI, then the qualified class name. A
      // found mapping is repointed to the new pattern and servlet name; otherwise one is added.
      ServletMapping mapping = webApp.findServletMapping( "/" + urlPattern );
      if ( mapping == null ) {

        mapping = webApp.findServletMapping( "/" + oldURI );
  
        if ( mapping == null ) {
          mapping = webApp.findServletMapping( "/" + mbModel.getQualifiedClassName() );
        }
      }
      if ( mapping != null ) {
        mapping.setUrlPattern( "/" + urlPattern );
        mapping.setServletName( newURI );
      }
      else {
        mapping =
            webApp.addServletMapping( newURI, "/" + urlPattern );
      }
      // The descriptor transaction is committed before the node itself is committed and saved.
      model.commitTransaction();

      final WebAppNode fWebAppNode = webAppNode;

      // The node's commit and save run on the event thread, in that order.
      ThreadUtil.runOnEventThread (
          new ThreadUtil.ThrowingRunnable()
          {
              public void run() throws Exception
              {
                  fWebAppNode.commit();
                  fWebAppNode.save();
              }
          }
                                   );

      return node;
    }
    catch ( Exception ex ) {
      // Any failure undoes every descriptor edit made in this call and is rethrown.
      model.rollbackTransaction();
      throw ex;
    }
  }

  /**
   * Removes every servlet named servletName and every mapping that points at it, and returns true
   * if anything was removed. The node is saved only when something changed; an exception rolls
   * back and returns false instead of propagating.
   */
  public boolean removeService(String servletName) throws DeployException, IOException {
    WebAppNode webAppNode =
        WebAppNode.findOrCreateIn( m_targetProject, true, false );
    XmlModel model = webAppNode.getModel(m_targetProject);
    model.startTransaction(GeneratorArb.getString(GeneratorArb.GENERATE_DD_UNDO_LABEL));

    try {
      WebApp webApp = webAppNode.getWebApp();
      ElementList servlets = webApp.getServlets();
      boolean found = false;
      // Both lists are walked backwards, so removing entry i doesn't shift entries not yet
      // visited.
      for(int i=servlets.size()-1;i >= 0; i--){
        Servlet servlet = (Servlet)servlets.get(i);
        if(servlet.getServletName().equals(servletName)){
          servlets.remove(i);
          found=true;
        }
      }
      ElementList mappings = webApp.getServletMappings();
      for ( int i=mappings.size()-1;i >= 0;i--) {
        ServletMapping mapping = (ServletMapping)mappings.get(i);
        if(mapping.getServletName().equals(servletName)){
          mappings.remove(i);
          found=true;
        }
      }

      model.commitTransaction();

      if(found) {
        webAppNode.commit();
        webAppNode.save();
      }
      return found;
    } catch (Exception ex) {
      model.rollbackTransaction();
      return false;
    }

  }

  /**
   * Creates or renames the JMS servlet, rewrites its destination params, sets optional send
   * settings and the operation, and updates the mapping. It then commits and saves directly, and
   * returns null because no source file is produced.
   */
  private Node generateFromJMSModel(JMSPublishModel jmsModel) throws Exception {
    WebAppNode webAppNode =
      WebAppNode.findOrCreateIn( m_targetProject, true, false );
    XmlModel model = webAppNode.getModel(m_targetProject);
    model.startTransaction(GeneratorArb.getString(GeneratorArb.GENERATE_DD_UNDO_LABEL));

    try {

      WebApp webApp = webAppNode.getWebApp();

      String oldURI =URIUtil.uriToJava( jmsModel.getOldWebServiceURI() );
      String newURI = URIUtil.uriToJava( jmsModel.getWebServiceURI() );

      // The servlet under the old name is reused only when that name differs and it exists;
      // otherwise a new JMS servlet is added under the new name.
      Servlet servlet = null;
      if ( oldURI != null && !oldURI.equals(newURI)) {
        servlet = webApp.findServlet( oldURI );
        if ( servlet != null ) {
          servlet.setServletName( newURI );
        }
        else {
          servlet = webApp.addServlet( newURI, JMS_SERVICE, false );
        }
      }
      else{
          servlet = webApp.addServlet( newURI, JMS_SERVICE, false );
      }
      // Topic and queue refs are cleared first, so moving a destination between topic and queue
      // leaves no stale param behind.
      servlet.removeInitParam("topic-resource-ref");
      servlet.removeInitParam("reply-to-topic-resource-ref");
      servlet.removeInitParam("queue-resource-ref");
      servlet.removeInitParam("reply-to-queue-resource-ref");

      // With send available, the primary destination is the main one, and reply-to is added only
      // when receive and reply-to are both set. A receive-only service uses its reply-to settings
      // as the main destination.
      if(jmsModel.sendOperationAvailable()){
        addDestinationParameters(servlet,webApp,true,
          jmsModel.getPrimaryConnectionFactory(),jmsModel.getPrimaryDestinationType(),
          jmsModel.getPrimaryDestination());

        if(jmsModel.receiveOperationAvailable() && jmsModel.isReplyTo()){

          addDestinationParameters(servlet,webApp,false,
            jmsModel.getReplyToConnectionFactory(),jmsModel.getReplyToDestinationType(),
            jmsModel.getReplyToDestination());
        }
      }
      else
        addDestinationParameters(servlet,webApp,true,
          jmsModel.getReplyToConnectionFactory(),jmsModel.getReplyToDestinationType(),
          jmsModel.getReplyToDestination());

      // Send settings are written only when send is available; -1, or an empty message type, means
      // unset and is skipped.
      if(jmsModel.sendOperationAvailable() && jmsModel.getJMSPriority()!=-1)
        servlet.addInitParam("jms-priority",
                             String.valueOf(jmsModel.getJMSPriority()));

      if(jmsModel.sendOperationAvailable() && jmsModel.getJMSDeliveryMode()!=-1) {
        String value = null;

        // A delivery mode of 1 is written as 1, and any other set value as 2.
        if(jmsModel.getJMSDeliveryMode()== 1)
          value="1";
        else
          value="2";

        servlet.addInitParam("jms-delivery-mode",
                            value);
      }

      if(jmsModel.sendOperationAvailable() && jmsModel.getJMSExpiration()!=-1)
        servlet.addInitParam("jms-expiration",
                             String.valueOf(jmsModel.getJMSExpiration()));

      if(jmsModel.sendOperationAvailable() && jmsModel.getJMSType()!=null && jmsModel.getJMSType().length() >0)
        servlet.addInitParam("jms-message-type",
                             jmsModel.getJMSType());

      // Stays receive unless send is available, then becomes send, or both when receive is also
      // available.
      String operationsAvailable="receive";

      if(jmsModel.sendOperationAvailable()){
        if(jmsModel.receiveOperationAvailable())
          operationsAvailable = "both";
        else
          operationsAvailable = "send";

      }

      servlet.addInitParam("operation",operationsAvailable);

      // The mapping is looked up by the old URI only, and its pattern becomes /newURI, not the
      // SOAP URL segment used by generateFromMBModel.
      ServletMapping mapping = webApp.findServletMapping( "/" + oldURI );
      if ( mapping == null ) {
        mapping =
            webApp.addServletMapping( newURI, "/" + newURI );
      }
      else {
        mapping.setUrlPattern( "/" + newURI );
        mapping.setServletName( newURI );
      }

      model.commitTransaction();
      webAppNode.commit();
      webAppNode.save();

      return null;
    }
    catch ( Exception ex ) {
      model.rollbackTransaction();
      throw ex;
    }
  }

  /**
   * Writes one destination's connection factory and topic or queue init params under primary or
   * reply-to names. It then declares both as Container-authenticated resource refs typed with the
   * matching JMS interfaces.
   */
  private void addDestinationParameters(Servlet servlet, WebApp webApp,boolean isPrimaryDestination,
                           String connectionFactory,int destinationType,String destination){

    if(isPrimaryDestination)
      servlet.addInitParam( "connection-factory-resource-ref",
                            connectionFactory );
    else
      servlet.addInitParam( "reply-to-connection-factory-resource-ref",
                            connectionFactory);


    // destination type 0 is a topic, anything else a queue
    if(destinationType==0){
      if(isPrimaryDestination)
        servlet.addInitParam("topic-resource-ref",destination);
      else
        servlet.addInitParam("reply-to-topic-resource-ref",destination);

     webApp.addResourceRef(connectionFactory, JAVAX_JMS_TOPIC_CONNECTION_FACTORY,
                       "Container");
      webApp.addResourceRef(destination, JAVAX_JMS_TOPIC,
                         "Container");
    }
    else{
     
      if(isPrimaryDestination)
        servlet.addInitParam("queue-resource-ref",destination);
      else
        servlet.addInitParam("reply-to-queue-resource-ref",destination);

     webApp.addResourceRef(connectionFactory, JAVAX_JMS_QUEUE_CONNECTION_FACTORY,
                        "Container");
      webApp.addResourceRef(destination, JAVAX_JMS_QUEUE,
                         "Container");
    }

  }

  /**
   * JMS resource-ref types used by addDestinationParameters.
   */
  private static final String JAVAX_JMS_TOPIC = "javax.jms.Topic";

  private static final String JAVAX_JMS_TOPIC_CONNECTION_FACTORY =
    "javax.jms.TopicConnectionFactory";

  private static final String JAVAX_JMS_QUEUE = "javax.jms.Queue";

  private static final String JAVAX_JMS_QUEUE_CONNECTION_FACTORY =
    "javax.jms.QueueConnectionFactory";

  /**
   * Deletes the named resource refs unless another servlet still blocks them. An exception rolls
   * back and isn't rethrown, so the caller gets no signal of failure.
   */
  public void removeResourceRefs(String serviceName,String[] resRefNames) throws DeployException, IOException {
    WebAppNode webAppNode =
        WebAppNode.findOrCreateIn( m_targetProject, true, false );

    XmlModel model = webAppNode.getModel(m_targetProject);
    model.startTransaction(GeneratorArb.getString(GeneratorArb.GENERATE_DD_UNDO_LABEL));

    try {
      WebApp webApp = webAppNode.getWebApp();

      ElementList webAppResRefs = webApp.getResourceRefs();
      ElementList servlets = webApp.getServlets();

      // Reverse iteration lets entry i be removed in place; the inner break stops once its name
      // has matched.
      for(int i=webAppResRefs.size()-1;i >= 0;i--){
        ResourceRef resRef = (ResourceRef)webAppResRefs.get(i);
        for ( int j = 0; j < resRefNames.length; j++ ) {
          if ( resRef.getResRefName().equals( resRefNames[j] ) ) {

            // a resource ref is only removed if no other web service servlet still uses it
            boolean canDelete = true;

            for ( Iterator it = servlets.iterator();
                  canDelete && it.hasNext(); ) {
              Servlet servlet = (Servlet)it.next();

              // The servlet being removed is skipped, so its own params never block deletion.
              if ( servlet.getServletName().equals( serviceName ) ) {
                continue;
              }

              // A web-service servlet blocks deletion when any init param value equals the ref
              // name. A servlet of any other class blocks it outright, e.g. one plain servlet in
              // web.xml keeps every named ref.
              if ( servlet.getServletClass().startsWith( OC4J_WS_PKG ) ||
                  servlet.getServletClass().equals( JAX_RPC_SERVLET ) ) {
                for ( Iterator i2 = servlet.getInitParams().iterator();
                      canDelete && i2.hasNext(); ) {
                  Param param = (Param)i2.next();
                  canDelete = !param.getParamValue().equals( resRefNames[j] );
                }
              }
              else {
                canDelete = false;
              }
            }

            if ( canDelete ) {
              webAppResRefs.remove(i);
            }

            break;
          }
        }
      }

      // Commit and save run even when no ref was removed.
      model.commitTransaction();
      webAppNode.commit();
      webAppNode.save();
    }
    catch (Exception ex) {
      model.rollbackTransaction();
    }

  }
}
