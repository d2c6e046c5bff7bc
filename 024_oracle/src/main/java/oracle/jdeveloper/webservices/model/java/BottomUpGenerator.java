package oracle.jdeveloper.webservices.model.java;

import java.awt.EventQueue;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.NodeUtil;
import oracle.ide.model.Project;
import oracle.ide.net.JarUtil;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFilter;
import oracle.ide.net.URLPath;
import oracle.ide.util.ModelUtil;
import oracle.j2ee.ws.common.tools.api.MessageFormat;
import oracle.j2ee.ws.common.tools.api.Port;
import oracle.j2ee.ws.common.tools.api.PortType;
import oracle.j2ee.ws.common.tools.api.WsdlConfig;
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
import oracle.jdeveloper.compiler.JCompiler;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdeveloper.java.util.SourceUtils;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.refactoring.RefactoringManager;
import oracle.jdeveloper.webservices.Assembler;
import oracle.jdeveloper.webservices.model.GenerationException;
import oracle.jdeveloper.webservices.model.GeneratorUI;
import oracle.jdeveloper.webservices.model.SOAPBinding;
import oracle.jdeveloper.webservices.model.WebService;
import oracle.jdeveloper.webservices.model.res.GeneratorArb;
import oracle.xml.parser.v2.NSResolver;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLText;

import org.w3c.dom.NodeList;

/**
 * This class is a Bottom-Up generator of a Web Service.
 */
class BottomUpGenerator extends BaseJavaGenerator
{

  private JavaType m_holderType;

  public BottomUpGenerator(JavaWebService model, boolean openFiles,
                           GeneratorUI generatorUI, URL sourcePath)
    {
    super(model, openFiles, generatorUI, sourcePath); // ensure that model and ui are set

    // get the holder type
    final JavaClass holderClass = model.getJavaManager().getClass("javax.xml.rpc.holders.Holder");
    // The Holder class may not be on the project's class path, in which case m_holderType stays
    // null.
    if (holderClass != null)
      {
      m_holderType = holderClass.getResolvedType();
      }
    }

  /**
   * The specific bottom-up generation steps relevent to this generator.
   *
   * @param svcNodes a List of nodes that should canonicalized as a result of this
   * service's generation.
   *
   * @param projNodes a List of nodes that should canonicalized as a result of this
   * service's generation and should also be added as files to the target project.
   *
   * @throws GenerationException
   */
  protected boolean doSpecificGeneration(List svcNodes, List projNodes)
    throws GenerationException
    {
    final List portTypes = m_model.getPortTypes();

    int num = portTypes.size();
    JavaPortType jpt;
    List operations;

    // The property group is removed once read, so the add or remove choice applies to this
    // generation only.
    final AnnotationProperties props = (AnnotationProperties)m_model.getPropertyGroup("ADD_ANNOTATIONS");
    final AnnotationProcessor proc = new AnnotationProcessor();
    if (props != null)
      {
      m_model.removePropertyGroup("ADD_ANNOTATIONS");
      }

    // With no property group both flags are false and existing annotations are left as they are;
    // otherwise exactly one of them is true.
    final boolean addAnnotations = props == null ? false : props.getAddAnnotations();
    final boolean removeAnnotations = props == null ? false : !props.getAddAnnotations();

    // If the source is being written to the project source folder then
    // keep a reference to it to test if the implementation classes
    // should be updated.
    final URLPath srcPath = PathsConfiguration.getInstance(m_model.getTargetProject()).getProjectSourcePath();

    // iterate over the port types
    for (int i = 0; i < num; i++)
      {
      jpt = (JavaPortType) portTypes.get(i);
      // determine the operations for the port type
      operations = jpt.getOperations();
      // get the class
      JavaClass jc = jpt.getClassJOT();
      // Only classes with source, and lying under the project source path, get updated and
      // canonicalized; classes from libraries are left alone.
      if (jc.isSourceElement())
        {
        URL classURL = jc.getURL();
        // toRelativePath gives null for a URL outside the project source path.
        if (srcPath.toRelativePath(classURL) != null)
          {
          // update the implementation class.
          updateImplementationClass(jpt);
          Node implNode = NodeFactory.find(classURL);
          svcNodes.add(implNode);
          }
        }
      // rename the Service Interface class if required.
      renameSEIIfRequired(jpt);

      // create the service interface class
      createOrUpdateSEI(jpt, operations, addAnnotations, removeAnnotations, svcNodes, projNodes);
      }

    // update or add the annotations if either the service is already annotated
    // or the user has selected the "add annotations" option.
    if (AnnotationProcessor.serviceSuitableForAnnotation(m_model) &&
        (addAnnotations || (!removeAnnotations && AnnotationProcessor.isServiceAnnotated(m_model))))
      {
      final Project proj = m_model.getTargetProject();
      // The JSR-181 library is added to the project before the annotations that refer to it are
      // written.
      proj.applyBatchChanges(
        new Runnable()
          {
          public void run()
            {
            JProjectLibraries.getInstance(proj).addLibrary("JSR-181 Web Services");
            }
          });

      try
        {
        // Annotations are written on the event dispatch thread, and this call blocks until they
        // are done, so compilation below sees them.
        EventQueue.invokeAndWait(
          new Runnable()
            {
            public void run()
              {
              proc.writeAnnotations(m_model, null, null);
              }
            });
        }
      catch(InvocationTargetException e)
        {
        // ignore
        }
      catch(Exception ex)
        {
        // ignore
        }
      }


    // if we are removing the annotations ensure the service is annotated
    if (removeAnnotations && AnnotationProcessor.isServiceAnnotated(m_model))
      {
      try
        {
        EventQueue.invokeAndWait(
          new Runnable()
            {
            public void run()
              {
              proc.removeAnnotations(m_model);
              }
            });
        }
      catch(InvocationTargetException e)
        {
        // ignore
        }
      catch(Exception ex)
        {
        // ignore
        }
      }

    // compile the SOURCE that we just created
    doCompilation(svcNodes, m_model.getTargetProject());

    boolean cancelled = false;
    boolean canBeAnnotated = AnnotationProcessor.serviceSuitableForAnnotation(m_model);
    // These are read after the annotation steps above, so WSDL generation sees the annotations as
    // they now stand.
    boolean isAnnotated = AnnotationProcessor.isServiceAnnotated(m_model);

    // now do the actual WSDL generation
    cancelled = !generateWSDL(svcNodes, (canBeAnnotated && isAnnotated));
    if (cancelled)
      {
      return false;
      }

    return true;
    }


  /**
   * Create (or update) the Java source code for a Service Interface
   * bean for the specified port type.
   *
   * @param jpt the JavaPortType for which the bean is to be created
   * or updated.
   * @param operations the list of JavaOperations for which code is to be
   * created or updated.
   * @param svcNodes a list of nodes that should be canonicalized if any
   * source files are updated as a result of this service's code generation.
   * @param projNodes a List of nodes that should canonicalized as a result of this
   * service's Java generation and should also be added as files to the target project.
   */
  protected boolean createOrUpdateSEI(JavaPortType jpt, List operations,
                                   boolean addAnnotations,
                                   boolean removeAnnotations,
                                   List svcNodes,
                                   List projNodes)
    {
    String seiName = jpt.getServiceInterface();
    if (seiName == null)
      {

      // While annotations exist or are being added, the name stored on an earlier run is reused so
      // the annotated SEI keeps its name. Otherwise a new name is derived and stored.
      if (!removeAnnotations && (AnnotationProcessor.isServiceAnnotated(m_model) || addAnnotations))
        {
        // service is annotated or we are adding annotations
        // therefore get the service interface name from the 
        // previously automatically generated name.
        seiName = jpt.getAutoGeneratedServiceInterface();
        }
      else
        {
        // find a suitable name.
        seiName = jpt.deriveSEIName();
        jpt.setAutoGeneratedServiceInterface(seiName); // keep this name for next time.
        }

      // generateSEI returns null when the source file cannot be created or the node cannot be
      // saved; nothing is then added to either list.
      JavaSourceNode seiNode = generateSEI(m_sourcePath, seiName, operations);
      if (seiNode == null)
        {
        return false;
        }
     
      svcNodes.add(seiNode);
      projNodes.add(seiNode);
      }
    else
      {
      // No node is found when the SEI lies outside the target project; nothing is then added.
      Node seiNode = NodeFactory.findInFolder(m_model.getTargetProject(),
                                              jpt.getServiceInterfaceJOT().getURL());
      if (seiNode != null)
        {
        svcNodes.add(seiNode);
        projNodes.add(seiNode);
        }
      }


    return true;
    }

  /**
   * Rename the Service Interface class for this Port Type if its
   * name differs from the one of the previous state.
   *
   * @param jpt the JavaPortType whose Service Interface may be renamed.
   */
  protected void renameSEIIfRequired(JavaPortType jpt)
    throws GenerationException
    {
    if (!m_model.isNewModel())
      {
      // A model that is not new must have a previous state for this port type.
      final JavaPortType prev_jpt = (JavaPortType)jpt.getPreviousState();

      final String oldSei = prev_jpt.getServiceInterface() != null ?
                            prev_jpt.getServiceInterface() :
                            prev_jpt.getAutoGeneratedServiceInterface();
      final String newSei = jpt.getServiceInterface() != null ?
                            jpt.getServiceInterface() :
                            jpt.deriveSEIName();
      final SourceClass oldSeiJOT = (SourceClass)m_model.getJavaManager().getSourceClass(oldSei);
      final JavaClass newSeiJOT = (JavaClass)m_model.getJavaManager().getClass(newSei);

      // The rename happens only when the name changed, no class already has the new name, and the
      // old SEI exists as source.
      if ((newSei != null) && (!oldSei.equals(newSei)) && 
          (newSeiJOT == null) && (oldSeiJOT !=null))
        {
        // rename using the refactoring manager
        try
          {

          // The refactoring runs on the event dispatch thread, and the save below waits until it
          // has finished.
          EventQueue.invokeAndWait(
            new Runnable()
              {
              public void run()
                {
                Map m = new HashMap();
                m.put(oldSei, newSei);
                RefactoringManager.getRefactoringManager().renameClasses(Context.newIdeContext(), m);
                }
              }
            );

          // now save the node to ensure that the model does not get changed later.
          Node node = NodeFactory.find(m_model.getJavaManager().getSourceClass(newSei).getURL());
          node.save();
          }
        catch (Exception ex)
          {
          throw new GenerationException(GeneratorArb.getString(GeneratorArb.LOG_JAVAWS_SEI_GENERATION_ERROR), ex);
          }
        }
      }
    }

  /**
   * Returns a list of jar files that need to be added to the
   * project such as a jar containing the bean classes used.
   */
  public List getJarFiles()
    {
    // A jar is added once for each bean found in it, so the list may hold the same jar more than
    // once.
    final List jarFiles = new ArrayList();

    List portTypes = m_model.getPortTypes();
    for (int i = 0; i < portTypes.size(); i++)
      {
      JavaPortType jpt = (JavaPortType) portTypes.get(i);
      String[] beans = jpt.getBeansFound();
      final JavaManager jm = m_model.getJavaManager();
      for (int j = 0; j < beans.length; j++)
        {
        final JavaClass jc = (JavaClass) jm.getClass(beans[j]);
        if (jc != null)
          {
          final URL fileURL = jc.getURL();
          if (JarUtil.isJarURL(fileURL))
            {
            // The jar entry URL is reduced to the URL of the jar file itself, for example
            // jar:file:/lib/b.jar!/p/B.class gives file:/lib/b.jar.
            jarFiles.add(JarUtil.getJarFileURL(fileURL).toExternalForm());
            }
          }
        }
      }

    return jarFiles;
    }

  /**
   * Make any required updates to the implementation
   * class for this port type.
   */
  private void updateImplementationClass(JavaPortType jpt)
    {
    // no updates
    }

  /**
   * Generate a Java Service Interface from the given implementation
   * class and list of methods.
   *
   * @param seiName the full name of the service interface to be generated.
   *
   * @param implClass the JavaJC object defining the class that implements the
   * required service.
   *
   * @param allOps an (initially) empty list that, on return, contains
   * JavaOperations for the generated SEI.
   *
   * @return the JavaSourceNode of the generated SEI or null if nothing
   * was generated
   *
   @throws GenerationException
   */
  JavaSourceNode generateSEIFromClass(URL srcRoot, String seiName,  JavaClass implClass,
                                      List allOps) throws GenerationException
    {
    // Only methods declared on the class itself are considered; inherited methods never become
    // operations.
    final Collection methods = implClass.getDeclaredMethods();
    Iterator it = methods.iterator();
    final JavaClass objectClass = (JavaClass)m_model.getJavaManager().getClass("java.lang.Object");

    while (it.hasNext())
      {
      JavaMethod method = (JavaMethod) it.next();
      int mods = method.getModifiers();
      // skip static methods and any methods that override Object
      if (Modifier.isPublic(mods) &&
          ! Modifier.isStatic(mods) &&
          objectClass.getMethod(method.getName(), method.getParameterTypes()) == null)
        {
        JavaOperation op = new JavaOperation();
        boolean allTypesFound = true;
        op.setJavaName(method.getName());
        op.setName(method.getName());
        // set the params
        final Collection params = method.getParameters();
        Iterator pit = params.iterator();
        int j = 0;
        while (pit.hasNext())
          {
          final JavaVariable next = (JavaVariable)pit.next();
          // Parameter positions start at 1: the first parameter gets 1, the second 2.
          op.addJavaParameter(new JavaParameter(op, next, j + 1));
          allTypesFound = allTypesFound && (next.getResolvedType() != null);
          j++;
          }


        final JavaType rtnType = method.getReturnType();

        // handle the return type
        if (rtnType != null)
          {
          op.setJavaReturnType(rtnType.getQualifiedName());
          }
        else
          {
          if (method.isSourceElement())
            {
            op.setJavaReturnType(((SourceMethod)method.getSourceElement()).getSourceReturnType().getName());
            }
          else
            {
            // note source file may not have compiled
            op.setJavaReturnType("UnknownType");
            }
          // This is set even when a return type name was recovered from source, so such methods
          // never reach the SEI.
          allTypesFound = false;
          }


        // now handle the exceptions
        final Collection excepts = method.getExceptions();
        Iterator eit = excepts.iterator();
        while (eit.hasNext())
          {
          final JavaType next = (JavaType)eit.next();
          if (next.getResolvedType() != null)
            {
            // Subtypes of RuntimeException are unchecked and are not declared on the SEI.
            if (! next.isSubtypeOf((JavaClass)m_model.getJavaManager().getClass("java.lang.RuntimeException")))
              {
              op.addJavaException(next.getResolvedType().getQualifiedName());
              }
            }
          else
            {
            allTypesFound = false;
            }
          }



        // An operation is kept only if every parameter, return and checked exception type
        // resolved. Any other method is left out of the SEI entirely, and allOps then holds only
        // the kept operations.
        if (allTypesFound)
          {
          allOps.add(op);
          }
        }
      }


    return generateSEI(srcRoot, seiName, allOps);
    }


  /**
   * Generate a Java Service Interface from the given list of methods.
   *
   * @param seiName the full name of the service interface to be generated.
   */
  JavaSourceNode generateSEI(URL srcRoot,
                             String seiName, 
                             List ops)
    {
    // The qualified name maps to a path under srcRoot, for example "pkg.sub.Foo" becomes
    // "pkg/sub/Foo.java".
    final URL seiURL = URLFactory.newURL(srcRoot, seiName.replace('.','/') + ".java");
    final JavaManager manager = m_model.getJavaManager();

    SourceFile sourceFile = manager.getSourceFile(seiURL);
    if (sourceFile == null)
      {
      // try creating a new source model
      try
        {
        sourceFile = m_model.getJavaManager().createSourceFile(seiURL);
        }
      catch (IOException ex)
        {
        return null;
        }
      }
    
    SourceTransaction txn = sourceFile.beginTransaction();
    try
      {
      sourceFile.setPackageName(JotNames.getPackageFromFullClassName(seiName));
      // remove any previous type declaration
      SourceClass jc = sourceFile.getSourcePrimaryClass();
      if (jc != null)
        {
        jc.removeSelf();
        }

      jc = SourceUtils.addInterface(sourceFile, JotNames.getShortClassName(seiName), Modifier.PUBLIC);
      // add Remote
      SourceUtils.addSuperInterface(jc, "java.rmi.Remote");

      for (int i = 0; i < ops.size(); i++)
        {
        JavaOperation op = (JavaOperation) ops.get(i);
        SourceMethod jm = SourceUtils.addMethod(jc, 
                                                op.getJavaReturnType(),
                                                op.getJavaName(),
                                                Modifier.PUBLIC,
                                                null,
                                                false);
        List excepts = op.getJavaExceptions();
        for (int j = 0; j < excepts.size(); j++)
          {
          String except = (String) excepts.get(j);
          // RemoteException is skipped here and added once below, so each method declares it
          // exactly once.
          if ( ! except.equals("java.rmi.RemoteException"))
            {
            SourceUtils.addThrows(jm, except);
            }
          }
        // add RemoteException always
        SourceUtils.addThrows(jm, "java.rmi.RemoteException");

        List params = op.getJavaParameters();
        for (int k = 0; k < params.size(); k++ )
          {
          JavaParameter param = (JavaParameter) params.get(k);
          SourceUtils.addMethodParameter(jm, param.getType(), param.getName());
          }
        }
      // On a RuntimeException the transaction is aborted so no partial interface is left, and the
      // exception is rethrown.
      manager.commitTransaction(txn);
      }
    catch(RuntimeException ex)
      {
      txn.abort();
      throw ex;
      }

    // note that this form of node creation will trigger an open of
    // the source editor.
    try
      {
      JavaSourceNode jsn = (JavaSourceNode)NodeFactory.findOrCreate(seiURL);
      jsn.save(); // if we don't have this then model changes wipe this out
      return jsn;
      }
    catch (Exception ex)
      {
      m_generatorUI.println(GeneratorArb.getString(GeneratorArb.LOG_JAVAWS_SEI_GENERATION_ERROR));
      ex.printStackTrace(m_generatorUI.getLogWriter());
      return null;
      }
    }

  boolean doCompilation(List nodes, Project project)
    {
    // nodes must hold at least one node; the first becomes the context node and all of them become
    // the selection.
    final Context context = new Context((Node)nodes.get(0));
    context.setSelection((Element[])nodes.toArray(new Element[nodes.size()]));
    context.setProject(project);
    try
      {
      return JCompiler.getInstance().internalJavaCompile(context, new ArrayList());
      }
    catch (Exception ex)
      {
      return false;
      }
    }

  boolean doCompilation(final JavaSourceNode node, Project project)
    {
    return doCompilation(Collections.singletonList(node), project);
    }

  private boolean generateWSDL(List svcNodes, boolean generateFromAnnotations)
    throws GenerationException
    {
    m_generatorUI.setProgressText(GeneratorArb.getString(GeneratorArb.DLG_BASEGEN_GENERATING_WSDL_AND_MAPPING_FILE), "");
    m_generatorUI.println(GeneratorArb.getString(GeneratorArb.LOG_BASEGEN_GENERATING_WSDL_AND_MAPPING_FILE));

    SOAPBinding bd =  m_model.getDefaultSOAPBinding();
    final MessageFormat mf = new MessageFormat();
    if (bd != null)
      {
      // A default style of 0 gives "rpc" and any other value a document style; an input use of 1
      // gives "literal" and any other value "encoded". With no SOAP binding, mf keeps its
      // defaults.
      if (bd.getDefaultStyle() == 0)
        mf.setStyle("rpc");
      else
        mf.setStyle(bd.isDefaultDocumentWrapped() ? "document-wrapped" : "document-bare");
      mf.setUse(bd.getDefaultInputUse() == 1 ? "literal" : "encoded");
      }

    final PortType[] pts = createPortTypes(generateFromAnnotations);

    final URL mappingFileURL = m_model.getMappingFile();
    // mappingFile is null when the mapping URL does not exist, and it is then not passed to
    // createWSDL.
    final File mappingFile = !URLFileSystem.exists(mappingFileURL) ? null :
                              new File(URLFileSystem.getPlatformPathName(mappingFileURL));  //! consider caching

    WebService oldSvc = (WebService) m_model.getPreviousState();
    if ((mappingFile != null) && !m_model.isNewModel() && 
         ModelUtil.areDifferent(m_model.getURI(), oldSvc.getURI()) &&
         ModelUtil.areEqual(mappingFileURL, oldSvc.getMappingFile()))  //! consider caching
      {
      // The service descriptor (java-wsdl moduel) has been modified, but not the
      // mapping. We need to update the mapping file as well.
      updateMappingFile();
      }

    // Store any unsaved java changes in memory map for restoring after WSDL generation.
    // Also refresh any changes from file system for node backed by the same URL.
    Map timestampMap = new HashMap();
    NodeUtil.storeAllTimestamps(timestampMap);
    
    File[] files = null;
    try
      {
      WsdlConfig wsdlCfg = new WsdlConfig();
      // When generating from annotations, the one-way setting, the target namespace and the
      // mapping file are all passed as null.
      wsdlCfg.setCreateOneWayOperations(generateFromAnnotations ? null : Boolean.valueOf(m_model.isCreateOnewayOperations()));
      wsdlCfg.setCreateWsdlCapabilityAssertions(null);
      wsdlCfg.setDependentValueTypes((String[])m_model.getDependentValueTypes().toArray(
        new String[m_model.getDependentValueTypes().size()]));
      wsdlCfg.setEmptySoapAction(null);
      wsdlCfg.setMessageFormat(mf);
      wsdlCfg.setQualifiedElement(m_model.getQualifiedSchemaElements());
      wsdlCfg.setServiceName(m_model.getURI().toString());
      wsdlCfg.setStrictJaxrpcValidation(Boolean.TRUE);
      wsdlCfg.setTargetNamespace(generateFromAnnotations ? null : m_model.getTargetNamespace().toString());
      wsdlCfg.setTypeNamespace(m_model.getTypeNamespace().toString());
      files = Assembler.getAssembler().createWSDL(wsdlCfg,
        PathsConfiguration.getInstance(m_model.getTargetProject()).getClassPath().toString(), pts,
        getStateConfig(), generateFromAnnotations ? null : mappingFile, m_model.getWSACustomTypeMappingsArray(),
        m_model.getCustomTypeMappingSchemaURLs(), getWSDLFileRoot(), null);

      // now add the generated files to the canonicalization list.
      ArrayList list = new ArrayList();
      // Null entries are dropped so every later loop can use each file directly.
      for (int i = 0; i < files.length; ++i)
        {
        if (files[i]  == null)
          {
          continue;
          }
        list.add(files[i]);
        }
      files = new File[list.size()];
      list.toArray(files);
      for (int i = 0; i < files.length; ++i)
        {
        if (files[i].getName().endsWith("-java-wsdl-mapping.xml"))
          {
          // we have to do a copy and delete rather than rename
          // in case anyone else has done a getLocalMappingFile() 
          // and is depending on the name staying the same. and we
          // want to keep the names in both the model and the xml file
          // the same.
          URL rtnMappingFile = URLFactory.newFileURL(files[i]);
          URL realMappingFile = m_model.getLocalMappingFile();           
          if (!rtnMappingFile.equals(realMappingFile))
            renameByCopying(rtnMappingFile, realMappingFile);
              
          files[i] = new File(URLFileSystem.getPlatformPathName(realMappingFile));
          
          // must set the mapping file as it may have changed
          m_model.setMappingFile(realMappingFile);
          }
        else if (files[i].getName().endsWith(".wsdl"))
          {
          // we have to do a copy and delete rather than rename
          // in case anyone else has done a getLocalWSDL() 
          // and is depending on the name staying the same. 
          URL rtnWSDL = URLFactory.newFileURL(files[i]);
          URL realWSDL = m_model.getLocalWSDL();
          // A copy onto the same URL followed by the delete in renameByCopying would remove the
          // file, so the copy happens only when the two URLs differ.
          if (!rtnWSDL.equals(realWSDL))            
            renameByCopying(rtnWSDL, realWSDL);
          files[i] = new File(URLFileSystem.getPlatformPathName(realWSDL));
          // update the generated wsdl with the correct endpoint addresses.
          try
            {
            // A failure to update endpoints is only reported; the WSDL is still added to the node
            // list.
            updateEndpointsInWSDL(m_model.getLocalWSDL());
            }
          catch(Exception wsdlEx)
            {
            m_generatorUI.println(GeneratorArb.getString(GeneratorArb.LOG_FAILED_UPDATING_WSDL_ENDPOINTS));
            }
          }
        }
      for (int i = 0; i < files.length; ++i)
        {
        svcNodes.add(NodeFactory.findOrCreate(URLFactory.newFileURL(files[i])));
        }

      // delete any unwanted directories
      deleteUnwantedDirectories();
      return true;
      }
    catch (Exception ex)
      {
      throw new GenerationException(ex.getMessage());
      }
    finally
      {
      // This runs on success and on failure, so buffers stored above are reloaded even when
      // createWSDL throws.
      NodeUtil.reloadBuffers(timestampMap);
      }
    }


  /**
   * Every subdirectory of the folder holding the local WSDL is removed, whatever it contains.
   */
  private void deleteUnwantedDirectories()
    {
    URL[] directories = URLFileSystem.list(URLFileSystem.getParent(m_model.getLocalWSDL()),
      new URLFilter()
        {
        public boolean accept(final URL url)
          {
          return URLFileSystem.isDirectory(url);
          }
        });

    for (int i = 0; i < directories.length; i++)
      {
      deleteAll(directories[i]);
      URLFileSystem.delete(directories[i]);
      }

    }

  /**
   * Children are deleted before their parent, depth first, so each directory is empty when it is
   * deleted.
   */
  private void deleteAll(URL directory)
    {
    final URL[] contents = URLFileSystem.list(directory);
    for (int i = 0; i < contents.length; i++)
      {
      if (URLFileSystem.isDirectory(contents[i]))
        {
        deleteAll(contents[i]);
        }
      URLFileSystem.delete(contents[i]);
      }
    }

  /**
   * Simulate a rename operation by copying the source URL to the
   * destination location and then finally deleting the source.
   *
   * This may not be a simple copy operation if the underlying file system is a Zip file.
   */
  private void renameByCopying(final URL srcURL, final URL destURL)
    throws InterruptedException, InvocationTargetException
    {
    // The copy runs on the event dispatch thread and this call blocks until it finishes. A copy
    // failure comes back wrapped in an InvocationTargetException, so the source is deleted only
    // after a successful copy.
    EventQueue.invokeAndWait(
      new Runnable()
        {
        public void run()
          {
          try
            {
            // we have to do a copy and delete rather than rename
            // in case anyone else has done a getLocalMappingFile() 
            // and is depending on the name staying the same. and we
            // want to keep the names in both the model and the xml file
            // the same.
            URLFileSystem.copy(srcURL, destURL);
            }
          catch (Exception ex)
            {
            throw new RuntimeException(ex);
            }
          }
        });
        URLFileSystem.delete(srcURL);
    }

  /**
   * Override of super class method.
   *
   * When generating from annotations we do not need to supply the port type names
   * and port handlers.
   */
  protected PortType[] createPortTypes(boolean generateFromAnnotations)
    {
    PortType[] pts = super.createPortTypes();

    if (generateFromAnnotations)
      {
      for (int i = 0; i < pts.length; i++)
        {
        pts[i].setName(null);
        final Port[] sps = pts[i].getPorts();
        for (int j = 0; j < sps.length; j++)
          {
          sps[j].setHandlers(null);
          }
        }
      return pts;
      }
    else
      {
      return pts;
      }
    }

  /**
    * Create a skeleton implementation class for the given SEI.
    * @param seiClass the JavaJC class representing the SEI
    * @param className the name of the implementation class to be created
    * @param srcPath the destination location of this source code
    * @return the SourceClass of the newly created skeleton implementation class
    */ 
  protected SourceClass generateClassFromSEI(JavaClass seiClass,
                                             String className, URL srcPath)
    throws IOException
    {
    if (className == null)
      {
      // With no className, the implementation takes the SEI's own qualified name and therefore the
      // same file path.
      className = seiClass.getQualifiedName();
      }
    String pkg = JotNames.getPackageFromFullClassName(className);
   
    URL fileURL = URLFactory.newURL(srcPath, className.replace('.','/') + ".java");
    SourceFile sf = m_model.getJavaManager().getSourceFile(fileURL);
    if (sf == null)
      {
      sf = m_model.getJavaManager().createSourceFile(fileURL);
      }
    SourceTransaction txn = sf.beginTransaction();
    SourceFactory fac = sf.getFactory();
    SourceClass jc;
    try
      {
      sf.setPackageName(pkg);

      jc = (SourceClass)fac.createClass(0,
                                        JotNames.getShortClassName(className));
      jc.addModifiers(Modifier.PUBLIC);
      jc.addSelf(sf);

      SourceClassBody body = jc.getSourceBody();

      final Collection methods = seiClass.getDeclaredMethods();
      Iterator it = methods.iterator();
      while (it.hasNext())
        {
        JavaMethod method = (JavaMethod) it.next();

        // find the params
        final Collection params = method.getParameters();
        final SourceLocalVariable[] vars = new SourceLocalVariable[params.size()];
        Iterator pit = params.iterator();
        int i = 0;
        while (pit.hasNext())
          {
          final JavaVariable next = (JavaVariable)pit.next();
          // Every parameter type of each SEI method must resolve here, as must every return type
          // below.
          vars[i++] = 
            fac.createLocalVariable(fac.createType(next.getResolvedType().getName()), next.getName());
          }
        // Each generated method gets an empty body.
        final SourceMethod nm = 
          fac.createMethod(fac.createType(method.getReturnType().getName()), 
                           method.getName(), fac.createFormalParameterList(vars), null, fac.createBlock());
        nm.addSelf(body);
        nm.setModifiers(Modifier.PUBLIC);
        }

    txn.commit();
    }
  catch (RuntimeException ex)
    {
    txn.abort();
    throw ex;
    }

    // we must do a save as the model changes wipe out everylast
    // bit, including whitespace, that has been added to the source.
    try 
      {
      Node node = NodeFactory.findOrCreate(sf.getURL());
      node.save(); 
    } 
    catch (IOException ex)
      {
      // An IOException from the save reaches the caller; any other failure still returns the
      // class.
      throw ex;
      } 
    catch (Exception ex)
      {
      // ignore
      }

    return jc;
    }

  
  private void updateMappingFile()
    {
    // Without a node for the mapping file nothing is updated.
    XMLSourceNode mapFile = (XMLSourceNode)NodeFactory.find(m_model.getMappingFile());
    if (mapFile == null) 
      {
      return;
      }
    
    XmlModel mapModel = (XmlModel)mapFile.getModel(m_model.getTargetProject());
    mapModel.startTransaction(GeneratorArb.getString(GeneratorArb.JAVAWS_UPDATE_MAPPING_FILE_UNDO_LABEL));
    
    try 
      {
      XMLDocument doc = (XMLDocument)mapModel.getDocument();
      XMLElement root = (XMLElement)doc.getDocumentElement();
      // Only wsdl-service-name elements under service-interface-mapping children of the root are
      // visited; the j2ee prefix resolves to the J2EE namespace.
      NodeList svcs = root.selectNodes("j2ee:service-interface-mapping/j2ee:wsdl-service-name", new NSResolver () {
        public String resolveNamespacePrefix (String prefix)
          {
          if (prefix.equals("j2ee"))
            return "http://java.sun.com/xml/ns/j2ee";
          
          return null;
          }
      });
      
      String oldName = m_model.getPreviousState().getURI().toString(); 
      for (int i=0; i<svcs.getLength(); i++)
        {
        XMLElement next = (XMLElement)svcs.item(i);
        String svcQName = next.getTextContent();
        String prefix = "";
        String localPart = "";
        
        // The value is split at its first colon, for example "ns1:OldSvc" gives prefix "ns1" and
        // local part "OldSvc". A value with no colon, or ending in one, keeps both parts empty.
        int colon = svcQName.indexOf(':');
        if (colon >= 0  && colon < svcQName.length() - 1) 
          {
          prefix = svcQName.substring(0, colon);
          localPart = svcQName.substring(colon + 1);
          }
        
        if (localPart.equals(oldName))
          {
          // The element's first child must be a text node.
          XMLText text = (XMLText)next.getFirstChild();         
          // keep the prefix and replace the local part only.
          text.setData(prefix + ":" + m_model.getURI().toString());
          System.out.println(text.getTextContent());
          }
        }
      
      mapModel.commitTransaction();
      }
    catch (Exception ex)
      {
      // On any failure the transaction is rolled back and the method returns before saving,
      // leaving the mapping file as it was.
      mapModel.rollbackTransaction();
      return;
      }
  
 try
    {   
    mapFile.save();
  }
    catch (IOException ex)
  {
    // ignore
  }
   
    
    
    }
  } // end class
