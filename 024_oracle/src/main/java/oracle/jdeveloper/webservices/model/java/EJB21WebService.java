package oracle.jdeveloper.webservices.model.java;

import java.io.PrintWriter;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.ide.net.URLFactory;
import oracle.javatools.data.HashStructure;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.jdeveloper.ejb.EjbEngine;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.webservices.model.Binding;
import oracle.jdeveloper.webservices.model.GenerationException;
import oracle.jdeveloper.webservices.model.Generator;
import oracle.jdeveloper.webservices.model.GeneratorUI;
import oracle.jdeveloper.webservices.model.OperationBinding;
import oracle.jdeveloper.webservices.model.SOAPBinding;
import oracle.jdeveloper.webservices.model.Warning;
import oracle.jdeveloper.webservices.model.WebServiceException;
import oracle.jdeveloper.webservices.model.res.ModelArb;
import oracle.jdevimpl.webservices.util.PathUtils;

/**
 * The EJB21WebService tracks and manages the EJB 2.1 webservices and their deployment.
 */
public class EJB21WebService 
  extends JavaWebService 
{
 
  /**
   * Resolved lazily on first use of the no-argument constructor and then reused; classForName
   * turns a missing class into NoClassDefFoundError.
   */
  private static Class ejb21PortTypeClass;

  /**
   * Create a new EJB21WebService with an EJB21PortType as its port type class.
   */
  public EJB21WebService() 
  {
    // The port type class is looked up once and cached. There is no locking, so two first calls at
    // once may each resolve it, with the same result.
    super(((ejb21PortTypeClass != null) ? ejb21PortTypeClass : (ejb21PortTypeClass = classForName("oracle.jdeveloper.webservices.model.java.EJB21PortType"))));  
 
  }

  /**
   * Create an EJB21WebService from an open structure.
   * @param storage the contents of the Web Service
   */
  public EJB21WebService(HashStructure storage) 
  {
    super(storage);
  }

  /**
   * Prepare the service for editing.
   */
  public synchronized void beginEdit() 
    throws WebServiceException 
  {
    List portTypes = getPortTypes();
    for (int i = 0; i < portTypes.size(); i++)
    {
      EJB21PortType ejbpt = (EJB21PortType) portTypes.get(i);
      // Only the EJB ID property is checked here. If the check throws WebServiceException,
      // super.beginEdit is never reached. Every port type must be an EJB21PortType, or the cast
      // throws.
      ejbpt.validate(new String[] {"PT_EJB_ID"}, false);
    }
    super.beginEdit();
  }

  /**
   * Attach each port type to its container.
   */
  protected void setupObservers()
  {
    List portTypes = getPortTypes();
    for (int i = 0; i < portTypes.size(); i++) {
      EJB21PortType ejbPt = (EJB21PortType)portTypes.get(i);
      ejbPt.attachToContainer();
    }
  }

  /**
   * Return the URL for the local WSDL file
   * @return the URL pointing to the WSDL file

   */
  public URL getLocalWSDL()
  {
    // Without a URI there is no WSDL name, so no URL is built.
    if (getURI() == null)
    {
      return null;
    }
    StringBuffer buf = new StringBuffer();
    buf.append("wsdl/"); // NOT NLS 
    // For example, URI "Hello" gives "wsdl/Hello.wsdl", resolved against the deployment descriptor
    // root.
    buf.append(getURI().toString());
    buf.append(".wsdl"); // NOT NLS
    return URLFactory.newURL(getDDRoot(),buf.toString());  
  }

  /**
   * Return the URL for the webservices.xml
   * @return the URL webservices.xml file
   */
  public URL getWebservicesXMLFile()
  {
    return URLFactory.newURL(getDDRoot(),"webservices.xml");
  }

  /**
   * Return the URL for oracle-webservices.xml
   * @return the URL pointing to the oracle-webservices.xml
   */
  public URL getOracleWebservicesXMLFile()
  {
    return URLFactory.newURL(getDDRoot(),"oracle-webservices.xml");
  }
  
  /**
   * Refresh the web service from the corresponding source.
   */
  protected void refreshFromSource()
  {
    List portTypes = getPortTypes();

    // operation bindings hold onto operations.
    for (int i = portTypes.size() - 1; i >= 0; i--) 
    {
      EJB21PortType pt = (EJB21PortType) portTypes.get(i);
      pt.clearOperations();
    }
  }

  /**
   * Return the URL of the deployment descriptor root
   * @return the URL of the deployment descriptor root
   */
  public URL getDDRoot()
  {
    return PathUtils.getMetaInf(getTargetProject());
  }

  /**
   * Get the context root for this EJB 2.1 web service.
   * @return the default context root for an EJB client.
   */
  public String getDefaultContextRoot()
   {
     // For example, web context root "app" gives "/EJB-app".
     return "/EJB-" + J2eeSettings.getInstance(getTargetProject()).getJ2eeWebContextRoot(false);
   }

  /**
   * Instantiate and return the generator for this technology type.
   * @param openFiles a boolean to indicate the files to be opened in the editor after generation
   * @param generatorUI the generator UI implementation
   * @param sourcePath The source path to be used by the generator
   * @return the appropriate Generator instance.
   */
  protected Generator  newGenerator(boolean openFiles, GeneratorUI generatorUI, URL sourcePath)
  {
    return new EJB21Generator( this, openFiles, generatorUI, sourcePath );
  }

  /**
   * Get the corresponding operations contained by the corresponding bindings available for export.
   * @param portType the parent port type
   * @param binding the parent Binding we will use to getBinding of non-binded operations.
   * @return a list of available operation bindings for the the corresponding portType
   */
  public List getAvailableOperationBindings(JavaPortType portType, Binding binding) 
  {
    EJB21PortType ejbPortType = (EJB21PortType)portType;
    List availableOps = new ArrayList();

    EjbEngine ejb = ejbPortType.getEjbEngine();
    // Without an EJB engine no methods can be classified, so the result is empty.
    if (ejb == null)
      return availableOps;

    // Copied so that adding "ejbCreate" does not change the engine's own collection.
    Set reserved = new HashSet( ejb.getEjbReservedMethods());
    // copy the set of ejb reserved methods.
    reserved.add("ejbCreate"); // additional reserved names.
    
    // Get the available methods.
    Collection methods = null;
    JavaClass jc = ejbPortType.getClassJOT();
    JavaClass src = null;

    if (jc != null) 
    {
      methods = jc.getDeclaredMethods();
      src = jc;
    }
    else 
    {
      // Returning here also keeps methods non-null for the loop below.
      return availableOps; // if no src, then we are done, return nothing.
    }
    
    // Now, loop through all the JavaOperations' methods. Check each against 
    // the methods found in the source.
    // if a method is found, then it's operation binding should be enabled and we remove
    // that method.
    List opBindings = binding.getOperationBindings();
    // Parallel to opBindings by index. An entry is null when that operation's method is no longer
    // declared in the class.
    JavaMethod[] existing = new JavaMethod[opBindings.size()];
    Set usedNames = new HashSet(); // a known set of used names.
    for (int i = 0; i < opBindings.size(); i++)
    {
      OperationBinding opBd = (OperationBinding)opBindings.get(i);
      JavaOperation op = (JavaOperation)opBd.getOperation();
      // Bindings whose method is gone are left out of the result, and their names are not reserved
      // in usedNames.
      existing[i] = op.findMethod( src );

      if (existing[i] != null)
      {
        // turn on this thing.
        opBd.clearValidity();
        availableOps.add(opBd);
        usedNames.add(op.getName());
      }
    }
    
    // go through the list of qualifiable methods, and create additional operations for them that don't have operation bindings yet.
    Iterator it = methods.iterator();
    List newOps   = new ArrayList();
    while (it.hasNext())
    {
      JavaMethod method = (JavaMethod)it.next();
      boolean match = false;

      // compare against list of exported operations
      int j = 0;
      while (!match && j < existing.length) 
      {
        match = (existing[j] != null && method.equals(existing[j])) || match;
        j++;
      }
        
      // traversing the overriden classes.
      JavaMethod overridden = method;
      // Follows only the first overridden method at each level. Any method whose chain reaches a
      // java.lang.Object declaration is excluded.
      while (overridden != null) 
      {
        JavaClass decl = overridden.getOwningClass();
        if (decl.getQualifiedName().equals("java.lang.Object"))
        {
          match = true;
          break; 
        }

        Collection allOverridden = overridden.getOverriddenMethods();
        if (allOverridden.isEmpty())
          overridden = null; // terminate
        else overridden = (JavaMethod)allOverridden.iterator().next();
      }

      // Lets also check to see if this is a reserved name.
      match = match || reserved.contains(method.getName());

      // If no override, then create a new operation for it and add it to the list of available operations.
      if (!match)
      {
        JavaOperation newOp = new JavaOperation(method, ejbPortType);
        // Name clashes get a numeric suffix: if "getX" is taken, the new operation becomes
        // "getX_2", then "getX_3", and so on.
        int num = 2;
        String base = newOp.getName();
        while (usedNames.contains(newOp.getName()))
          newOp.setName(base + "_"+String.valueOf(num++));
        usedNames.add(newOp.getName());
        newOps.add(newOp);

        // The operation is added for now so that getBindingOf can produce a binding for it. It is
        // removed again below.
        ejbPortType.addOperation(newOp);
        OperationBinding newOpBd = binding.getBindingOf(newOp);
        availableOps.add(newOpBd);
      }
    }
 
    // make sure we mark the available op binds to be validated versus the current ops if they are different. Placing here
    // so if some of these contain an error, it is handled far away from the exception.
    for (int i = 0; i < availableOps.size(); i++)
      ((OperationBinding)availableOps.get(i)).isValid();

    // remove new operations.
    for (int i =0; i < newOps.size(); i++)
      ejbPortType.removeOperation((JavaOperation)newOps.get(i));

    return availableOps;
  }

  /**
   * This method takes a URI and an ejbID as input parameters, then creates and validates a WebService based on these inputs.
   * @param uri The URI to uniquely identify this port
   * @param ejbID The name of the ejbJAR file to be published
   * @param openFiles used to indicate that the generator should leave the generated files opened in the IDE
   * @param sourceRoot the source root where generated files should reside.
   * @param errorWriter PrintWriter object to be used to send messages for invalid operations
   * @return a JavaWebService object, or null if a warning was not approved
   * @throws GenerationException raised if an error occurs during generation
   * @throws WebServiceException exception is raised if validation or generation errors occur.
   */  
  public static JavaWebService createWebServiceFromClass(URI uri, 
                                                        String ejbID, 
                                                        boolean openFiles, 
                                                        URL sourceRoot, 
                                                        PrintWriter errorWriter)
   throws GenerationException, 
          WebServiceException 
  {
    EJB21WebService svc = configureDefaultService(uri, ejbID);

    try
    {
      // On failure, every message is logged to errorWriter, grouped by operation binding, and one
      // generic WebServiceException is thrown in its place.
      svc.validate(null,false);
    }
    catch (WebServiceException ex)
    {
      List allErrors = new ArrayList();
      String[] msgs = ex.getAllMessages();
      for (int i = 0; i < msgs.length; i++)
      {
        allErrors.add(msgs[i]);
      }
      List opBds = svc.getDefaultSOAPBinding().getOperationBindings();
      logErrorsInGroups(errorWriter, allErrors, opBds );
      throw new WebServiceException( ModelArb.getString(ModelArb.WS_CANNOT_FAST_CREATE));
    }
    
    // detect warnings.
    BottomUpWarningChecker wc = new BottomUpWarningChecker(svc);
    List warnings = wc.getWarnings();
    for (int i = 0; i < warnings.size(); i++)
    {
      Warning warning = (Warning)warnings.get(i);
      // A single unapproved warning aborts the call: nothing is saved and null is returned.
      if (!warning.isApproved())
        return null;
    }

    // save out the file, with the validation step disabled.
    Map config = new HashMap();
    // Validation already passed above, so saving skips it.
    config.put("DO_VALIDATION", Boolean.FALSE);
    config.put("OPEN_FILES", openFiles);
    config.put("SOURCE_PATH",sourceRoot);
    svc.saveEdit(config, null);
    return svc;
  }

  /**
   * A JavaWebService to declare namespace information and binding style information. The operations are decided to be added and validated
   * WebService is generated, then saved.
   * @param uri URI indicating the namespace of the web service.
   * @param target ejbID of the ejb jar to be published
   * @return EJB21WebService
   * @throws WebServiceException
   */ 
  public static EJB21WebService configureDefaultService(URI uri, String target) 
    throws WebServiceException 
  {
    EJB21WebService svc = new EJB21WebService();
    // The service is left in edit mode. createWebServiceFromClass ends the edit with saveEdit.
    svc.beginEdit();
    svc.setURI(uri);
    
    EJB21PortType pt = (EJB21PortType) svc.getDefaultPortType();
    try
    {
      pt.setEjbID( (target) );
    } 
    catch (IllegalArgumentException ex)
    {
      // Rewrapped so callers only have to handle WebServiceException.
      throw new WebServiceException(ex.getMessage());
    }
    SOAPBinding binding = svc.getDefaultSOAPBinding();
    binding.setDefaultStyle( 1 );
    binding.setDefaultInputUse( 1 );
    binding.setDefaultOutputUse( 1 );
    
    // if an SEI exists, then validate its operation bindings. Otherwise, include all publishable methods.
    if (pt.seiExists())
    {
       // The isValid results are not checked here; failures are reported by the later validate
       // call.
       List opBds = svc.getDefaultSOAPBinding().getOperationBindings();
       for (int i = 0; i < opBds.size(); i++)
          ((OperationBinding)opBds.get(i)).isValid(); // validate it.
    }
    else 
      svc.addAllPublishableMethods(svc.getDefaultPortType(), svc.getDefaultSOAPBinding(), new HashMap());
 
    return svc;   
  }

  /**
   * Lookup failure becomes an Error, so callers see no checked exception.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  private static oracle.jdeveloper.webservices.model.Validator s_validator;

  protected oracle.jdeveloper.webservices.model.Validator getDefaultValidator()
  {
    if (s_validator == null)
      s_validator = new JavaWebServiceValidator();
    return s_validator;
  }
}
