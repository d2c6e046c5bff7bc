/*
 * Builds an XML service deployment descriptor from a publish model and writes it into an IDE
 * document node. The constructor stores the model, the Java-to-schema type map and the owner
 * window used as parent for dialogs. generate() picks an EJB or a plain Java layout, fills in the
 * provider, fault listener and type mappings, prints the DOM to a string, and loads that string
 * into the descriptor file's text buffer. createMapElement records each Java type it maps in a
 * per-instance set, so any type gets at most one map element across all calls on one instance.
 */
package oracle.jdevimpl.webservices.generator;

import java.awt.Component;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URL;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.XMLDataNode;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IdeUtil;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.jdeveloper.deploy.ear.EarProfile;
import oracle.jdeveloper.deploy.ejb.EjbProfile;
import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.ide.DDArtifactNode;
import oracle.jdevimpl.webservices.util.FormattingPrintDriver;
import oracle.jdevimpl.webservices.util.JavaXSDTypeMap;
import oracle.jdevimpl.webservices.util.MessageDialog;
import oracle.jdevimpl.webservices.util.URIUtil;
import oracle.jdevimpl.webservices.util.UserTypeMapping;
import oracle.jdevimpl.webservices.wizard.publish.EJBAppChooserDialog;
import oracle.jdevimpl.webservices.wizard.publish.PublishModel;
import oracle.xml.parser.v2.XMLComment;
import oracle.xml.parser.v2.XMLDOMImplementation;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLText;

/*
 * includes all deployment descriptor generation from
 * model info. The only entry points are the constructor
 * and generate().
 *
 */
public final class DDGenerator
{ 
  /**
   * DDGenerator constructor.
   *
   * @param publishModel The model info to use when generating the DD.
   * @param javaXSDTypeMap The map of java to schema types to reference
   *         from the map element (i isd:service element).
   */
  public DDGenerator(PublishModel publishModel,
                     JavaXSDTypeMap javaXSDTypeMap,
                     Component owner) 
  { 
    // Resets every field and creates the empty set of mapped types before the arguments are
    // stored.
    initFields();

    m_publishModel = publishModel;
    m_javaXSDTypeMap = javaXSDTypeMap;
    m_owner = owner;
  }

  /**
   * Generates the deployment descriptor.
   *
   * @return The node holding the generated deployment descriptor.
   */
  public Node generate() 
  { 
    boolean isEJB = false;
    // A web service type of 12 selects the EJB layout, which changes the namespace, the provider
    // id, the provider options and the fault listener form below.
    if (m_publishModel.getWebServiceType() == 12)
      isEJB = true;

    // The namespace is kept in a static field because createMapElement reads it when building map
    // elements.
    if (isEJB)
      ISD_NS_URI = "http://xmlns.oracle.com/soap/2001/04/deploy/service";
    else
      ISD_NS_URI = "http://xml.apache.org/xml-soap/deployment";

    Project project = (Project) Ide.getActiveProject().getData();

    XMLDOMImplementation domImpl = new XMLDOMImplementation();

    // The root element created here is the service element that every later step attaches to.
    ddDocument = (XMLDocument) domImpl.createDocument(ISD_NS_URI, "isd:service", null);
    ddDocument.setVersion("1.0");
    ddDocument.setEncoding(IdeUtil.getIdeIanaEncoding());

    // comments

    XMLComment comment = (XMLComment) ddDocument.createComment(WebServicesArb.getString(157));
    XMLComment styleComment = (XMLComment) ddDocument.createComment(WebServicesArb.getString(165));
    // The date comment is stamped with the time of generation, so two runs never produce the same
    // text.
    XMLComment dateComment = (XMLComment) ddDocument.createComment(WebServicesArb.getString(168) +
                                                                   " " +
                                                                   (new Date()).toString());

    // service element

    XMLElement serviceElem = (XMLElement) ddDocument.getDocumentElement();
    serviceElem.setAttribute("id", m_publishModel.getWebServiceURI());

    if (isEJB)
      serviceElem.setAttribute("type", "rpc");

    serviceElem.setAttributeNS("http://www.w3.org/2000/xmlns/","xmlns:isd", ISD_NS_URI);

    // Method names are joined with single spaces, so methods named add and remove give "add
    // remove", and an empty vector gives an empty string.
    Vector methods2Generate = m_publishModel.getAllMethods2Generate();
    String methods = "";

    for (int i = 0; i < methods2Generate.size(); i++)
    { 
      if (i > 0)
      { 
        methods += " ";
      }

      methods += ((JavaMethod)methods2Generate.elementAt(i)).getName();
    }

    String scope = "";

    // A scope of 0 gives Request and 1 gives Session; any other value, including out-of-range
    // ones, falls through to Application.
    if (m_publishModel.getScope() == 0)
      scope = "Request";
    else if (m_publishModel.getScope() == 1)
      scope = "Session";
    else
      scope = "Application";


    XMLElement providerElem = (XMLElement) ddDocument.createElementNS(ISD_NS_URI, "isd:provider");
    providerElem.setPrefix("isd");

    if (isEJB)
    {
      // EJB type 20 gives the entity provider id and 21 the stateless one; every other value gets
      // the stateful id.
      if (m_publishModel.getEJBType() == 20)
        providerElem.setAttribute("id", "entity-ejb-provider");
      else if (m_publishModel.getEJBType() == 21)
        providerElem.setAttribute("id", "stateless-ejb-provider");
      else
        providerElem.setAttribute("id", "stateful-ejb-provider");
    }
    else
      providerElem.setAttribute("type", "java");

    providerElem.setAttribute("methods", methods);
    providerElem.setAttribute("scope", scope);

    if (isEJB)
    {
      // The placeholder is written into the descriptor unless exactly one name is found or a name
      // is picked in the chooser dialog.
      String deploymentName = "**** Enter_DeploymentName_Here ****";
      
      // Search project for EAR, EJB and BC4J deployment profiles
      Class dataNodeClass = xmlDataNodeClass;
      // The class is resolved once and cached in a static field that all instances share.
      if (dataNodeClass == null)
      {
        dataNodeClass = loadClass("oracle.ide.model.XMLDataNode");
        xmlDataNodeClass = dataNodeClass;
      }
      Iterator children = project.findChildren(dataNodeClass);
      Vector entAppNames = new Vector();
      while (children.hasNext())
      {
        // EAR and EJB profile names are added even if already present, while names from the
        // reflective wrapper are added only once.
        XMLDataNode node = (XMLDataNode) children.next();
        Object data = node.getData();
        if (data != null)
        {
          if (data instanceof EarProfile)
          {
            entAppNames.add(((EarProfile)data).getEnterpriseAppName());
          }
          else if (data instanceof EjbProfile)
          {
            entAppNames.add(URLFileSystem.getName(((EjbProfile)data).getJarURL()));
          }
          else
          {
            BC4JDeploymentWrapper wrapper = BC4JDeploymentWrapper.wrap(data);
            if (wrapper != null)
            {
              String appName = wrapper.getApplicationName();
              if (appName != null)
                if (!entAppNames.contains(appName))
                  entAppNames.add(appName);
            }
          } 
        }
      }
      

      // Based on entAppNames use an appropriate 
      // name for the DeploymentName option
      if (entAppNames.size() == 1)
      {
        deploymentName = (String) entAppNames.elementAt(0);
      }
      else if (entAppNames.size() > 1)
      {
        // With two or more names, the value returned by the chooser dialog becomes the deployment
        // name as it is.
        EJBAppChooserDialog dialog = new EJBAppChooserDialog(entAppNames);
        deploymentName = dialog.showDialog(m_owner);
      }
      else
      {
        // With no names found the user is only told so, and generation goes on with the
        // placeholder.
        MessageDialog.showMessageDialog(m_owner, 
	WebServicesArb.getString(WebServicesArb.NO_EJB_APP_FOUND_SHORT),
        WebServicesArb.getString(WebServicesArb.NO_EJB_APP_FOUND));
      }


      XMLElement jndiOptionElem = (XMLElement) ddDocument.createElementNS(ISD_NS_URI, "isd:option");
      jndiOptionElem.setPrefix("isd");
      jndiOptionElem.setAttribute("key", "JNDILocation");
      jndiOptionElem.setAttribute("value", m_publishModel.getJNDILocation());

      XMLElement deployOptionElem = (XMLElement) ddDocument.createElementNS(ISD_NS_URI, "isd:option");
      deployOptionElem.setPrefix("isd");
      deployOptionElem.setAttribute("key", "DeploymentName");
      deployOptionElem.setAttribute("value", deploymentName);

      providerElem.appendChild(jndiOptionElem);
      providerElem.appendChild(deployOptionElem);
    }
    else
    {
      XMLElement javaElem = (XMLElement) ddDocument.createElementNS(ISD_NS_URI, "isd:java");
      javaElem.setPrefix("isd");
      javaElem.setAttribute("class", m_publishModel.getQualifiedClassName());
      Boolean useStatic = m_publishModel.getStaticInvocation();
      // The static flag is written as the Boolean's string form, true or false.
      javaElem.setAttribute("static", useStatic.toString());

      providerElem.appendChild(javaElem);
    }

    XMLElement faultListenerElem = (XMLElement) ddDocument.createElementNS(ISD_NS_URI, "isd:faultListener");
    faultListenerElem.setPrefix("isd");

    // The EJB layout names the listener class in an attribute, while the Java layout puts the same
    // class name in the element's text.
    if (isEJB)
    {
      faultListenerElem.setAttribute("class", "org.apache.soap.server.DOMFaultListener");
    }
    else
    {
      XMLText textElem = (XMLText) ddDocument.createTextNode("org.apache.soap.server.DOMFaultListener");
      faultListenerElem.appendChild(textElem);
    }

    XMLElement mappingsElem = (XMLElement) ddDocument.createElementNS(ISD_NS_URI, "isd:mappings");
    int mappedCounter = 0;

    // Map elements are gathered for each method's return type and then for each parameter type;
    // createMapElement returns null for types already mapped and for array types, and those are
    // not counted.
    for (int i = 0; i < methods2Generate.size(); i++)
    { 
      JavaMethod currMeth = (JavaMethod) methods2Generate.elementAt(i);
      JavaType returnType = currMeth.getReturnType();
      JavaType[] paramTypes = currMeth.getParameterTypes();

      UserTypeMapping[] utms = m_javaXSDTypeMap.getUserDefinedJavaXSDMapping(returnType.getName());
      for (int j = 0; utms != null && j < utms.length; j++)
      {
        XMLElement mapElem = createMapElement(utms[j]);
        if (mapElem != null)
        {
          mappingsElem.appendChild(mapElem);
          mappedCounter++;
        }
      }

      for (int j = 0; j < paramTypes.length; j++)
      {
        utms = m_javaXSDTypeMap.getUserDefinedJavaXSDMapping(paramTypes[j].getName());

        for (int k = 0; utms != null && k < utms.length; k++)
        {
          XMLElement mapElem = createMapElement(utms[k]);
          if (mapElem != null)
          {
            mappingsElem.appendChild(mapElem);
            mappedCounter++;
          }
        }
      }
    }

    serviceElem.appendChild(providerElem);
    serviceElem.appendChild(faultListenerElem);

    // The mappings element is added only when at least one map element was made, so the descriptor
    // never holds an empty mappings element.
    if (mappedCounter > 0)
    {
      serviceElem.appendChild(mappingsElem);
    }

    // The comments are put in front of the service element only after it is complete, giving the
    // order: header, style, then date.
    ddDocument.insertBefore(comment, serviceElem);
    ddDocument.insertBefore(styleComment, serviceElem);
    ddDocument.insertBefore(dateComment, serviceElem);

    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    FormattingPrintDriver fpd = new FormattingPrintDriver(pw);

    try 
    { 
      // Any print error is ignored, so an empty or partial string can go on to the buffer below.
      ddDocument.print(fpd);
      pw.close();
    }
    catch (Exception e) { }

    DDArtifactNode ddNode = null;

    try 
    {
      // If the descriptor location changed, remove the old one (never web.xml).
      String oldDD = m_publishModel.getOldDDFileLocation();
      String newDD = m_publishModel.getDDFileLocation();

      // The old descriptor is deleted only when it exists, differs from the new path and does not
      // end in web.xml.
      if (oldDD != null && !oldDD.endsWith("web.xml") && 
         (!oldDD.equals(newDD)))
      {
        URL oldDDFileURL = URLFactory.newURL(oldDD);

        if (URLFileSystem.exists(oldDDFileURL))
        {
          URLFileSystem.delete(oldDDFileURL);
        }
      }

      URL ddFileURL = URLFactory.newURL(newDD);

      Class nodeClass = ddArtifactNodeClass;
      if (nodeClass == null)
      {
        nodeClass = loadClass("oracle.jdevimpl.webservices.ide.DDArtifactNode");
        ddArtifactNodeClass = nodeClass;
      }
      // Returns the node already open for this URL or makes a new one, so a descriptor generated
      // again replaces the text of the same node.
      ddNode = (DDArtifactNode)NodeFactory.findOrCreate(nodeClass, ddFileURL);

      StringReader sr = new StringReader(sw.toString());

      // The buffer is acquired, filled from the printed string and released before the node is
      // marked dirty.
      TextBuffer buf = ddNode.acquireTextBuffer();

      buf.read(sr);

      ddNode.releaseTextBuffer();
      ddNode.markDirty(true);

      sr.close();
    }
    catch (Exception ex)
    {
      // Any failure here is shown in a dialog, and the method returns whatever ddNode holds at
      // that point, which is null if it failed before the node was found.
      ExceptionDialog.showExceptionDialog(m_owner, ex);
    }

    return ddNode;
  }

  private XMLElement createMapElement(UserTypeMapping utm)
  { 
    // The type is recorded before the element is built, so a second mapping for the same Java type
    // in this instance returns null.
    if (!m_generatedMapElems.contains(utm.getJavaType()) && !utm.getJavaType().endsWith("[]"))
    {
      m_generatedMapElems.add(utm.getJavaType());
      StringBuffer sb = new StringBuffer();
      sb.append("http://");
      String pkg = JotNames.getPackageFromFullClassName(m_publishModel.getQualifiedClassName());

      if (pkg.length() > 0)
      { 
        sb.append(pkg);
        sb.append('/');
      }

      sb.append('I');
      sb.append(URIUtil.uriToJava(m_publishModel.getWebServiceURI()));
      sb.append(".xsd");

      String qualifiedName = sb.toString();
      // Dots become underscores, so a.b.Point gives the qname x:a_b_Point under the namespace
      // bound to the x prefix.
      String localpart = utm.getJavaType().replace('.', '_');
      XMLElement mapElem = (XMLElement) ddDocument.createElementNS(ISD_NS_URI, "isd:map");
      mapElem.setAttribute("encodingStyle", "http://schemas.xmlsoap.org/soap/encoding/");
      mapElem.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:x", qualifiedName);
      mapElem.setAttribute("qname", "x:" +  localpart );
      mapElem.setAttribute("javaType", utm.getJavaType());
      mapElem.setAttribute("java2XMLClassName", utm.getSerialiser());
      mapElem.setAttribute("xml2JavaClassName", utm.getDeserialiser());

      return mapElem;
    }
    else return null;
  }

  void initFields()
  { 
    m_publishModel = null;
    m_javaXSDTypeMap = null;
    m_generatedMapElems = new HashSet();
    ddDocument = null;
    m_owner = null;
  }


  /**
   * A missing class is turned into NoClassDefFoundError, so callers get an Error rather than a
   * checked exception.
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

  private PublishModel m_publishModel;
  private JavaXSDTypeMap m_javaXSDTypeMap;
  private HashSet m_generatedMapElems;
  private XMLDocument ddDocument;
  private Component m_owner;
  /**
   * Set by each call to generate, and shared by all instances.
   */
  private static String ISD_NS_URI = null;
  private static Class xmlDataNodeClass = null;
  private static Class ddArtifactNodeClass = null;
}
