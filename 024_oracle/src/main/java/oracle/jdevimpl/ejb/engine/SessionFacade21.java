/*
 * Generates session-facade code for EJB 2.x entity beans into the session bean's source class.
 * generateSessionFacadeMethods walks the project's EJB module. For each entity bean whose DTO
 * class has source, it emits public new, retrieveAll, update and refresh methods, a private
 * retrieve<Intf>ByDTO lookup, and an EJB reference on the session. Afterwards it adds a shared
 * removeEntity and the private getEntityByDTO dispatcher over the collected entities. All edits go
 * through the bean ClassEngine between openTransaction and apply, and the generated bodies call
 * each other by name: update, refresh, new and getEntityByDTO rely on the retrieve...ByDTO
 * methods, and removeEntity relies on getEntityByDTO.
 */
package oracle.jdevimpl.ejb.engine;

import java.beans.Introspector;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.ide.util.IdeUtil;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.Namespace;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.statement.SourceIfStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceWhileStatement;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.ejb.EjbContainer;
import oracle.jdeveloper.ejb.EjbEngine;
import oracle.jdeveloper.ejb.EjbFieldInfo;
import oracle.jdeveloper.ejb.EjbMethodInfo;
import oracle.jdeveloper.ejb.EjbPkEngine;
import oracle.jdeveloper.ejb.EntityEngine;
import oracle.jdeveloper.ejb.SessionEngine;
import oracle.jdeveloper.engine.ClassEngine;
import oracle.jdeveloper.engine.EngineException;
import oracle.jdeveloper.engine.EngineUtils;
import oracle.jdeveloper.engine.MethodInfo;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.xml.j2ee.BaseEjbRef;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarHelper;
import oracle.jdeveloper.xml.j2ee.ejb.Session;

/**
 * Shares _sessionEngine, _collectionType and the collection helpers with AbstractSessionFacade;
 * most generators read the source file, class and factory from the session's bean engine and
 * append one method to that class.
 */
public class SessionFacade21 extends AbstractSessionFacade
{
  /**
   * Constructor
   */
  public SessionFacade21(SessionEngine engine, Namespace context)
  {
    super(engine, context);
  }

  /**
   * Implementation of AbstractSessionFacade main interface method to
   * generate session facade code.
   */
  public void generateSessionFacadeMethods()
    throws IllegalAccessException, InstantiationException, EngineException
  {
    // The bean engine owns the source being edited; every generated method is added to its
    // SourceClass.
    ClassEngine be = _sessionEngine.getBeanEngine();
    SourceFile srcFile = be.getSourceFile();
    // Without a source file there is nothing to add methods to, so the method returns before any
    // transaction is opened.
    if(srcFile == null)
    {
      return;
    }
    SourceClass srcClass = be.getSourceClass();
    SourceFactory factory = be.getFactory();
    List entityList = new ArrayList();

    // Set before the loop because gen2xRetrieveAllEntityMethod reads it for both the import and
    // the declared return type.
    _collectionType = "java.util.Collection";
    // Opens the edit transaction that apply() below commits; an exception from any generator
    // propagates out before apply() runs.
    be.openTransaction();
    // Each child container wraps one EJB; containers whose engine is null are skipped by the check
    // below.
    for(Iterator iter = EjbAppManager.getEjbModuleContainer(_sessionEngine.getProject()).getChildren();iter.hasNext();)
    {
      EjbContainer ejbCon = (EjbContainer)iter.next();
      EjbEngine ee = ejbCon.getEjbEngine();
      // only entity beans
      if(ee != null && ee.getEjbType() == 2)
      {
        boolean isLocal = ee.isLocal();
        // The DTO name is the component interface name plus DTO, local or remote by the entity's
        // own setting; e.g. a local interface com.acme.Emp gives com.acme.EmpDTO.
        String dtoName = isLocal ? ee.getLocal() + "DTO" : ee.getRemote() + "DTO";
        ClassEngine dtoEngine = new ClassEngine(_sessionEngine.getProject(),dtoName);
        // An entity whose DTO class has no source gets no facade methods and is left out of
        // entityList, so getEntityByDTO will not dispatch on it.
        if(dtoEngine.getSourceClass() != null)
        {
          entityList.add(ee);
          gen2xNewEntityMethod(ee, dtoEngine);
          gen2xRetrieveAllEntityMethod(ee);
          gen2xUpdateEntity(ee);
          gen2xRefreshEntity(ee);
          gen2xBaseEjbRef(ee);
          // gen2xRetrieveByDTO needs the EntityEngine view for the prim-key-field and the primary
          // key class.
          gen2xRetrieveByDTO((EntityEngine) ee);
        }
      }
    }
    //Generate a removeEntity() method for this bean
    gen2xRemoveEntityMethod(srcFile, srcClass, factory);
    //Generate the getEntityByDTO(Object) method
    get2xGetEntityByDTOMethod(entityList, srcFile, srcClass, factory);
    // Commits every source change made since openTransaction, including the two shared methods
    // added after the loop.
    be.apply();
  }

  /**
   * Generate base-ejb-ref for the entity.
   * @param ejbEngine
   * @throws EngineException
   */
  private void gen2xBaseEjbRef(EjbEngine ejbEngine)
    throws EngineException
  {
    // Chooses a local or a remote reference by the entity's own setting, matching the interface
    // the generated methods use.
    boolean isLocal = ejbEngine.isLocal();
    Session session = _sessionEngine.getSession();
    BaseEjbRef baseEjbRef;
    if(isLocal)
    {
      // Reference names follow the EJB name, e.g. EJB Emp gives ejb/local/Emp here and ejb/Emp in
      // the remote branch.
      baseEjbRef = oracle.jdeveloper.xml.j2ee.J2eeUtil.createEjbLocalRef(session, "ejb/local/" + ejbEngine.getEjbName(),
                                             "Entity",
                                             ejbEngine.getLocalHome(),
                                             ejbEngine.getLocal(),
                                             ejbEngine.getEjbName());
    }
    else
    {
      baseEjbRef = oracle.jdeveloper.xml.j2ee.J2eeUtil.createEjbRef(session, "ejb/" + ejbEngine.getEjbName(),
                                        "Entity",
                                        ejbEngine.getHome(),
                                        ejbEngine.getRemote(),
                                        ejbEngine.getEjbName());
    }
    _sessionEngine.invalidateCache();
    // The reference is recorded in the session's descriptor and then handed to the bean engine's
    // addHomeAccessor; the generated bodies call get<Intf>Home() for this entity.
    EjbJarHelper.addBaseEjbRef(_sessionEngine.getEjb(), baseEjbRef);
    _sessionEngine.getBeanEngine().addHomeAccessor(baseEjbRef);
  }

  /**
   * Generate retrieveByDTO facade method for the entity.
   */

  private void gen2xRetrieveByDTO(EntityEngine entityEngine)
  {
    boolean isLocal;
    // Builds the private lookup that turns a DTO back into an entity through the home's
    // findByPrimaryKey; three key shapes are handled below, and any case that adds no statement
    // falls through to the warning body.
    ClassEngine engine = _sessionEngine.getBeanEngine();
    SourceFile srcFile = engine.getSourceFile();
    SourceClass srcClass = engine.getSourceClass();
    SourceFactory factory = engine.getFactory();
    SourceBlock srcBody = factory.createBlock();
    List srcStmt = srcBody.getCodeElements();
    isLocal = entityEngine.isLocal();

    String intf = isLocal ? entityEngine.getLocal() : entityEngine.getRemote();
    String intfShortName = EngineUtils.getShortName(intf);
    String dtoClassName = intf + "DTO";
    String dtoObjName = intfShortName +"DTO";
    // Names for an interface com.acme.Emp: intfShortName Emp, dtoClassName com.acme.EmpDTO,
    // dtoObjName EmpDTO, dtoVarOnlyName empDTO.
    String dtoVarOnlyName = Introspector.decapitalize(dtoObjName);

    // add import for the DTO class
    EngineUtils.addImport(dtoClassName, srcFile);
    // Statement
    StringBuffer buf = new StringBuffer();
    String prim_klass_field = entityEngine.getEntity().getPrimkeyField();
    // if the bean has a prim-key-field in the deployment descriptor we take that
    if(ModelUtil.hasLength(prim_klass_field))
    {
      buf.setLength(0);
      // With prim-key-field id this emits return getEmpHome().findByPrimaryKey(empDTO.getId()); so
      // the DTO must expose a getter for that field.
      buf.append("\nreturn get");
      buf.append(intfShortName);
      buf.append("Home().findByPrimaryKey(");
      buf.append(dtoVarOnlyName);
      buf.append(".get");
      buf.append(EngineUtils.capitalize(prim_klass_field));
      buf.append("());");
      srcStmt.add(factory.createStatement(buf.toString()));
    }
    else
    {
      // A non-basic key class is rebuilt field by field from the DTO; if there is no key engine,
      // nothing is emitted here.
      if(!entityEngine.isBasicPkClass())
      {
        EjbPkEngine pkEngine = entityEngine.getPkEngine();
        if(pkEngine != null)
        {
          // get a list of the fields on the prim key class
          // and initialize each of them with data from the DTO.
          Collection srcFldList = null;
          SourceClass cEngine = pkEngine.getSourceClass();
          srcFldList = cEngine.getSourceFieldVariables();
          // A null or empty field list also emits nothing, which the empty check after the
          // branches turns into the warning body.
          if(srcFldList != null && srcFldList.size() > 0)
          {
            String pk_intf = pkEngine.getClassName();
            String pk_intf_shortName = EngineUtils.getShortName(pk_intf);
            String pk_only_name = Introspector.decapitalize(pk_intf_shortName);
            //add imports for primary key class
            EngineUtils.addImport(pk_intf, srcFile);
            //variable declaration and instance creation
            buf.setLength(0);
            buf.append("new ");
            buf.append(pk_intf_shortName);
            buf.append("();");
            // Emits, for key class EmpPK, final EmpPK empPK = new EmpPK(); so the generated code
            // needs a no-argument constructor on the key class.
            srcStmt.add(factory.createLocalVariableDeclaration(Modifier.FINAL,
                                                               factory.createType(pk_intf_shortName),
                                                               pk_only_name,
                                                               factory.createExpression(buf.toString())));
            //properties initialization into primary key class
            for(Iterator itBooks = srcFldList.iterator(); itBooks.hasNext();)
            {
              SourceFieldVariable svField = (SourceFieldVariable) itBooks.next();
              // Static fields are not part of the key value, so they get no assignment.
              if(Modifier.isStatic(svField.getModifiers())) continue;
              // Each instance field is assigned directly, e.g. empPK.id = empDTO.getId(); so the
              // key fields must be writable from the session bean and the DTO must have a matching
              // getter.
              buf.setLength(0);
              buf.append(pk_only_name);
              buf.append('.');
              buf.append(svField.getName());
              buf.append(" = ");
              buf.append(dtoVarOnlyName);
              buf.append(".get");
              buf.append(EngineUtils.capitalize(svField.getName()));
              buf.append("();");
              srcStmt.add(factory.createStatement(buf.toString()));
            }
            // Emits return getEmpHome().findByPrimaryKey(empPK); after all the assignments.
            buf.setLength(0);
            buf.append("return get");
            buf.append(intfShortName);
            buf.append("Home().findByPrimaryKey(");
            buf.append(pk_only_name);
            buf.append(");");
            srcStmt.add(factory.createStatement(buf.toString()));
          }
        }
      }
      else
      {
      // Reaching this branch means that we have a basic primary key class
      // but the prim-key-field in the deployment descriptor was not specified,
      // so a warning is generated for the user.
        srcStmt.add(factory.createComment("// Warning:  No primary key fields were found on this entity"));
        srcStmt.add(factory.createStatement("return null;"));
      }
    }
    // a key class without fields gives nothing to look the entity up by: the same warning
    if (srcStmt.isEmpty())
    {
      // This also covers the case where the entity has no primary key engine.
      srcStmt.add(factory.createComment("// Warning:  No primary key fields were found on this entity"));
      srcStmt.add(factory.createStatement("return null;"));
    }
    // method info
    EjbMethodInfo emi = new EjbMethodInfo();
    emi.name = "retrieve" + intfShortName +"ByDTO";
    emi.type = intf;
    // Private, and no interface method is generated, so this lookup is reachable only from the
    // other generated methods.
    emi.modifiers = Modifier.PRIVATE;
    emi.addException("javax.ejb.FinderException");
    emi.addException("javax.naming.NamingException");
    if (!isLocal)
      emi.addException("java.rmi.RemoteException");
    emi.setEjbMethodType(1);
    // The parameter uses the DTO's short name, which resolves through the import added earlier.
    emi.addParameter(dtoObjName ,dtoVarOnlyName);
    srcClass.getSourceMethods().add(emi.createSourceMethod(srcFile, srcBody));

  }


  /**
   * Generate retrieveAllEntity facade method for the given entity.
   * @param entityEngine entity engine
   */
  private void gen2xRetrieveAllEntityMethod(EjbEngine entityEngine)
  {
    boolean isLocal;
    ClassEngine   engine   = _sessionEngine.getBeanEngine(); // for bean implementation
    SourceFile    srcFile  = engine.getSourceFile();
    SourceClass   srcClass = engine.getSourceClass();
    SourceFactory factory  = engine.getFactory();

    // Builds a public method that returns one DTO per entity found by the home's findAll().
    SourceBlock srcBody = factory.createBlock();
    List srcStmt = srcBody.getCodeElements();

    isLocal = entityEngine.isLocal();

    String intf = isLocal ? entityEngine.getLocal() : entityEngine.getRemote();
    String intfShortName = EngineUtils.getShortName(intf);
    String intfOnlyName = Introspector.decapitalize(intfShortName);
    String dtoClassName = intf + "DTO";
    String dtoObjName = intfShortName +"DTO";
    // The local collection variable is the decapitalized interface name followed by
    // getCollSuffix().
    String collOnlyName = intfOnlyName + getCollSuffix();

    // add imports for the collection type, its implementation and Iterator
    EngineUtils.addImport(_collectionType, srcFile);
    EngineUtils.addImport(getCollImpl(), srcFile);
    EngineUtils.addImport("java.util.Iterator", srcFile);

    // Emits the result collection declaration, typed by getCollShort() and created with the
    // no-argument constructor of getCollImpl()'s short name.
    srcStmt.add(factory.createLocalVariableDeclaration(Modifier.FINAL, factory.createType(getCollShort())
                                                       ,collOnlyName
                                                       ,factory.createExpression("new " + EngineUtils.getShortName(getCollImpl()) + "()")));
    srcStmt.add(factory.createLocalVariableDeclaration(Modifier.FINAL, factory.createType("Iterator")
                                                       ,"iter"
                                                       ,factory.createExpression("get"+intfShortName+"Home().findAll().iterator()")));
    SourceBlock sbodyWhile = factory.createBlock();
    // Each element from findAll() is cast to the component interface and wrapped in a new DTO,
    // e.g. new EmpDTO((Emp) iter.next()), so the DTO class needs a constructor taking that
    // interface.
    sbodyWhile.getCodeElements().add(factory.createStatement(collOnlyName + ".add(new "+dtoObjName+"(("+intfShortName+") iter.next()));"));
    SourceWhileStatement lwhile = factory.createWhileStatement(factory.createExpression("iter.hasNext()")
                                                               ,factory.createBlockStatement(sbodyWhile));
    srcStmt.add(lwhile);

    srcStmt.add(factory.createStatement("return " + collOnlyName + ';'));

    // method info
    EjbMethodInfo emi = new EjbMethodInfo();
    // The method name comes from the EJB name, not the interface, e.g. EJB name Emp gives
    // retrieveAllEmp.
    emi.name = "retrieveAll"+createValidJavaIdentifier(entityEngine.getEjbName());
    emi.type = _collectionType;
    // With generic types on, the return type becomes e.g. java.util.Collection<com.acme.EmpDTO>.
    if(_useGenericCollectionTypes)
    {
      emi.type = emi.type + '<' + dtoClassName + '>';
    }
    emi.modifiers = Modifier.PUBLIC;
    emi.addException("javax.ejb.FinderException");
    emi.addException("javax.naming.NamingException");
    if (!isLocal)
      emi.addException("java.rmi.RemoteException");
    emi.setEjbMethodType(1);
    srcClass.getSourceMethods().add(emi.createSourceMethod(srcFile, srcBody));
    // Unlike the private lookup, this method is also passed to genInterfaceMethod.
    genInterfaceMethod(emi,true);
  }

  /**
   * Replace all invalid java characters in a name with an underscore.
   * @param name Name to be converted to a java identifier.
   *
   * @return a valid java identifier based on name.
   */
  protected String createValidJavaIdentifier(String name)
  {
    // Works on a char copy so each invalid character can be replaced in place; names the IDE check
    // accepts are returned unchanged.
    char[] chars = name.toCharArray();

    //then check if we are ok
    if (!IdeUtil.isJavaIdentifier(name))
    {
      //start with the end
      for (int i=chars.length-1; i>=0; i--)
      {
        //if first, need to test this differently
        if (i == 0 && !Character.isJavaIdentifierStart(chars[i]))
        {
          // Only the first character uses the stricter start rule, e.g. 1Bean becomes _Bean.
          chars[i] = '_';
        }
        else if (!Character.isJavaIdentifierPart(chars[i]))
        {
          // Other invalid characters, such as the hyphen in Emp-Bean, become underscores, giving
          // Emp_Bean.
          chars[i] = '_';
        }
      }
    }
    return new String(chars);
  }

  /**
   * Generate newEntity facade method for the entity.
   */
  private void gen2xNewEntityMethod(EjbEngine  entityEngine, ClassEngine dtoEngine)
  {
    // Builds a public method that creates an entity from a DTO: the first create method with
    // parameters supplies the arguments, copyToEntity copies the DTO, and complex fields are
    // looked up from nested DTOs.
    ClassEngine   engine   = _sessionEngine.getBeanEngine(); // for bean implementation
    SourceFile    srcFile  = engine.getSourceFile();
    SourceClass   srcClass = engine.getSourceClass();
    SourceFactory factory  = engine.getFactory();
    SourceBlock srcBody = factory.createBlock();
    List srcStmt = srcBody.getCodeElements();

    boolean isLocal = entityEngine.isLocal();

    String intf = isLocal ? entityEngine.getLocal() : entityEngine.getRemote();
    String intfShortName = EngineUtils.getShortName(intf);
    String intfOnlyName = Introspector.decapitalize(intfShortName);
    String dtoClassName = intf + "DTO";
    String dtoObjName = intfShortName +"DTO";
    // Built from intfOnlyName, e.g. Emp gives empDTO, the same name the method parameter gets
    // below.
    String dtoVarOnlyName = intfOnlyName +"DTO";
    // The entity's own bean source, used only to expand field type names; it may be null.
    SourceFile entSrcFile = entityEngine.getBeanEngine().getSourceFile();

    EngineUtils.addImport(intf, srcFile);
    EngineUtils.addImport(dtoClassName, srcFile);

    // first find the create method from the Entity Bean
    EjbMethodInfo[] methods = entityEngine.getMethods(isLocal ? 16 : 4);
    MethodInfo[] dtoGetMethods = dtoEngine.getMethods(false, null);
    Set getMethodNames = new HashSet();
    //just make a bank of valid methods on this DTO
    if (dtoGetMethods != null)
    {
      for (int i = 0; i < dtoGetMethods.length; i++)
      {
        // Only DTO methods whose names start with get are kept, so a create parameter can be
        // matched to a getter by name.
        if (dtoGetMethods[i].name.startsWith("get"))
        {
          getMethodNames.add(dtoGetMethods[i].name);
        }
      }
    }

    List consParamsList = new ArrayList();
    String nameCreateParam = null;
    if(methods != null)
    {
      for(int i = 0; i < methods.length; i++)
      {
        //make sure its the right methods
        if("create".equals(methods[i].name) && methods[i].parameters != null && methods[i].parameters.size() > 0)
        {
          // Parameter entries that are lists carry the name at index 1; others get a generated
          // name p0, p1 and so on, counted only over those entries.
          int index = 0;
          for(Iterator it = methods[i].parameters.iterator();it.hasNext();)
          {
            Object o = it.next();
            if(o instanceof List)
            {
              List m = (List)o;
              nameCreateParam = (String)m.get(1); // Name of the parameter
            }
            else
            {
              nameCreateParam = "p" + index++;
            }
            consParamsList.add(nameCreateParam);
          }
          // Only the first create method with parameters is used; a no-argument create is never
          // chosen here.
          break;
        }
      }
    }

    // Emits e.g. final Emp emp = getEmpHome().create(empDTO.getId(), null); for create(id, name)
    // when the DTO has getId but no getName.
    StringBuffer buf = new StringBuffer();
    buf.append("get");
    buf.append(intfShortName);
    buf.append("Home().create(");
    for(Iterator it = consParamsList.iterator();it.hasNext();)
    {
      String nt = (String) it.next();
      String getTarget = "get" + EngineUtils.capitalize(nt);
      // A create parameter with no matching DTO getter is passed as the literal null.
      if (!getMethodNames.contains(getTarget))
      {
        buf.append("null");
      }
      else
      {
        buf.append(dtoVarOnlyName);
        buf.append('.');
        buf.append(getTarget);
        buf.append("()");
      }
      if(it.hasNext()) buf.append(", ");
    }
    buf.append(");");
    srcStmt.add(factory.createLocalVariableDeclaration(Modifier.FINAL, factory.createType(intfShortName), intfOnlyName
                                                       ,factory.createExpression(buf.toString())));

    // copy the DTO properties to the new entity
    srcStmt.add(factory.createStatement(dtoVarOnlyName + ".copyToEntity(" + intfOnlyName + ");"));

    // find properties on the entity bean and treat them sort of like nested beans
    boolean bHasDTOAttrib = false;
    // Each entity field is a candidate nested DTO attribute, subject to the three filters below.
    EjbFieldInfo[] fields = entityEngine.getFields();
    if(fields != null && fields.length > 0)
    {
      JavaManager jMgr = _sessionEngine.getJavaManager();
      for(int i = 0;i < fields.length; i++)
      {
        String fieldType = fields[i].type;
        // if this source open fine then expand the fieldType to full type
        // this happens on empty EJBs with no code generated (make sure)
        if(entSrcFile != null)
        {
         // When the entity source is missing, the field type stays as written for the collection,
         // array and complex checks.
         fieldType = EngineUtils.expandType(entSrcFile, fieldType);
        }

        if(EngineUtils.isCollection(jMgr, fieldType)) continue; // No Collections or Maps .. Only properties

        // create parameters are already passed to the create call
        String varName = fields[i].name;

        // List.remove returns true only for a field that was a create parameter, and removes that
        // name; such a field is skipped because create already set it.
        if(consParamsList.remove(varName)) continue;

        // if none of the above then we have found a DTO Attrib
        // must be complex and not an array
        if(EngineUtils.isArray(fieldType) || !EngineUtils.isComplex(fieldType))
          continue;

        bHasDTOAttrib = true; // probably not needed
        // For a field dept this reads empDTO.getDeptDTO(), so the DTO needs a nested-DTO getter
        // for each such field.
        String dtoAttribName = dtoVarOnlyName + ".get" + EngineUtils.capitalize(varName)+ "DTO()";
        // IF DTO File -> != null Block
        SourceBlock sifBody = factory.createBlock();
        // The nested lookup and setter run only when the nested DTO is present.
        SourceIfStatement lif = factory.createIfStatement(factory.createExpression("( " + dtoAttribName + " != null )")
                                                         ,factory.createBlockStatement(sifBody));
        srcStmt.add(lif);
        List srcIfStmt = sifBody.getCodeElements();

          // Emits e.g. final com.acme.Dept dept = retrieveDeptByDTO( empDTO.getDeptDTO() ); which
          // relies on a retrieve method generated for that field type's entity.
          buf.setLength(0);
          buf.append("retrieve");
          buf.append(EngineUtils.getShortName(fieldType));
          buf.append("ByDTO( ");
          buf.append(dtoAttribName);
          buf.append(" );");
        srcIfStmt.add(factory.createLocalVariableDeclaration(Modifier.FINAL, factory.createType(fieldType), varName
                                                             ,factory.createExpression(buf.toString())));
        // Then emp.setDept(dept); links the looked-up entity to the new one.
        srcIfStmt.add(factory.createStatement(intfOnlyName + ".set" + EngineUtils.capitalize(varName) + '(' + varName + ");"));

      }
    }
    // method info
    EjbMethodInfo emi = new EjbMethodInfo();
    // E.g. EJB name Emp gives newEmp.
    emi.name = "new" + createValidJavaIdentifier(entityEngine.getEjbName());
    emi.type = "void";
    emi.modifiers = Modifier.PUBLIC;
    emi.addParameter(dtoObjName ,dtoVarOnlyName);
    emi.addException("javax.ejb.CreateException");
    emi.addException("javax.naming.NamingException");
    // FinderException is declared because the body may call retrieve...ByDTO for nested DTOs.
    emi.addException("javax.ejb.FinderException");
    if (!isLocal)
      emi.addException("java.rmi.RemoteException");
    emi.setEjbMethodType(1);
    srcClass.getSourceMethods().add(emi.createSourceMethod(srcFile, srcBody));

    genInterfaceMethod(emi, true);
  }

  /**
   * Generate updateEntity facade method for the entity.
   */
  private void gen2xUpdateEntity(EjbEngine entityEngine)
  {
    // Builds a public method that finds the entity for a DTO and copies the DTO's values into it.
    ClassEngine   engine   = _sessionEngine.getBeanEngine(); // for bean implementation
    SourceFile    srcFile  = engine.getSourceFile();
    SourceClass   srcClass = engine.getSourceClass();
    SourceFactory factory  = engine.getFactory();
    SourceBlock srcBody = factory.createBlock();
    List srcStmt = srcBody.getCodeElements();

    boolean isLocal;
    isLocal = entityEngine.isLocal();

    String intf = isLocal ? entityEngine.getLocal() : entityEngine.getRemote();
    String intfShortName = EngineUtils.getShortName(intf);
    String intfOnlyName = Introspector.decapitalize(intfShortName);
    String dtoClassName = intf + "DTO";
    String dtoObjName = intfShortName +"DTO";
    String dtoVarOnlyName = Introspector.decapitalize(dtoObjName);

    // add imports for the collection implementation, Iterator and the DTO
    EngineUtils.addImport(getCollImpl(), srcFile);
    EngineUtils.addImport("java.util.Iterator", srcFile);
    EngineUtils.addImport(dtoClassName, srcFile);

    // Statement
    StringBuffer buf = new StringBuffer();
    // look up the entity for the DTO
    buf.append("retrieve");
    // Emits e.g. final Emp emp = retrieveEmpByDTO(empDTO); this name must match the one
    // gen2xRetrieveByDTO gives the lookup.
    buf.append(intfShortName);
    buf.append("ByDTO(");
    buf.append(dtoVarOnlyName);
    buf.append(");");
    srcStmt.add(factory.createLocalVariableDeclaration(Modifier.FINAL, factory.createType(intfShortName), intfOnlyName
                                                       ,factory.createExpression(buf.toString())));
    // copy the DTO properties to the entity
    buf.setLength(0);
    // Then empDTO.copyToEntity(emp); so the DTO class must provide copyToEntity.
    buf.append(dtoVarOnlyName);
    buf.append(".copyToEntity(");
    buf.append(intfOnlyName);
    buf.append(");");
    srcStmt.add(factory.createStatement(buf.toString()));

    // method info
    EjbMethodInfo emi = new EjbMethodInfo();
    // E.g. EJB name Emp gives updateEmp, exposed through genInterfaceMethod below.
    emi.name = "update" + createValidJavaIdentifier(entityEngine.getEjbName());
    emi.type = "void";
    emi.modifiers = Modifier.PUBLIC;
    // FinderException comes from the generated lookup call.
    emi.addException("javax.ejb.FinderException");
    emi.addException("javax.naming.NamingException");
    if (!isLocal)
      emi.addException("java.rmi.RemoteException");
    emi.setEjbMethodType(1);
    emi.addParameter(dtoObjName ,dtoVarOnlyName);
    srcClass.getSourceMethods().add(emi.createSourceMethod(srcFile, srcBody));

    genInterfaceMethod(emi,true);
  }

  /**
   * Generate refreshEntity facade method for the entity.
   */
  private void gen2xRefreshEntity(EjbEngine entityEngine)
  {
    // Builds the reverse of update: finds the entity for a DTO, copies its current values into
    // that DTO and returns it.
    ClassEngine   engine   = _sessionEngine.getBeanEngine(); // for bean implementation
    SourceFile    srcFile  = engine.getSourceFile();
    SourceClass   srcClass = engine.getSourceClass();
    SourceFactory factory  = engine.getFactory();
    SourceBlock srcBody = factory.createBlock();
    List srcStmt = srcBody.getCodeElements();
    boolean isLocal;
    isLocal = entityEngine.isLocal();

    String intf = isLocal ? entityEngine.getLocal() : entityEngine.getRemote();
    String intfShortName = EngineUtils.getShortName(intf);
    String intfOnlyName = Introspector.decapitalize(intfShortName);
    String dtoClassName = intf + "DTO";
    String dtoObjName = intfShortName +"DTO";
    String dtoVarOnlyName = Introspector.decapitalize(dtoObjName);

    // add imports for the collection implementation, Iterator and the DTO
    EngineUtils.addImport(getCollImpl(), srcFile);
    EngineUtils.addImport("java.util.Iterator", srcFile);
    EngineUtils.addImport(dtoClassName, srcFile);

    // Statement
    StringBuffer buf = new StringBuffer();
    // look up the entity for the DTO
    buf.append("retrieve");
    // Same lookup call as in update, e.g. retrieveEmpByDTO(empDTO).
    buf.append(intfShortName);
    buf.append("ByDTO(");
    buf.append(dtoVarOnlyName);
    buf.append(");");
    srcStmt.add(factory.createLocalVariableDeclaration(Modifier.FINAL, factory.createType(intfShortName), intfOnlyName
                                                       ,factory.createExpression(buf.toString())));
    // copy the entity properties into the DTO
    buf.setLength(0);
    // copyFromEntity fills the passed DTO itself, so the caller's object is updated and also
    // returned.
    buf.append(dtoVarOnlyName);
    buf.append(".copyFromEntity(");
    buf.append(intfOnlyName);
    buf.append(");");

    srcStmt.add(factory.createStatement(buf.toString()));

    srcStmt.add(factory.createStatement("return "+dtoVarOnlyName+';'));

    // method info
    EjbMethodInfo emi = new EjbMethodInfo();
    emi.name = "refresh" + createValidJavaIdentifier(entityEngine.getEjbName());
    // Returns the fully qualified DTO class, e.g. com.acme.EmpDTO.
    emi.type = dtoClassName;
    emi.modifiers = Modifier.PUBLIC;
    emi.addException("javax.ejb.FinderException");
    emi.addException("javax.naming.NamingException");
    if (!isLocal)
      emi.addException("java.rmi.RemoteException");
    emi.setEjbMethodType(1);
    emi.addParameter(dtoObjName ,dtoVarOnlyName);
    srcClass.getSourceMethods().add(emi.createSourceMethod(srcFile, srcBody));

    genInterfaceMethod(emi,true);
 }

  /**
   * Generate removeEntity facade method.
   */
   private void gen2xRemoveEntityMethod(SourceFile  srcFile,
                                        SourceClass srcClass,
                                        SourceFactory factory)
   {
     // Builds one public removeEntity(Object) shared by all entities; it resolves the DTO with
     // getEntityByDTO and removes whatever entity comes back.
     SourceBlock methodBody = factory.createBlock();
     List sList = methodBody.getCodeElements();

     sList.add(factory.createLocalVariableDeclaration(Modifier.FINAL, factory.createType("Object"), "obj",
                                                      factory.createExpression("getEntityByDTO(entityDTO)")));

     // The else-if branch is built first because the outer if takes it as its else clause.
     SourceBlock selseifBody = factory.createBlock();
     SourceIfStatement lelseif = factory.createIfStatement( factory.createExpression("(obj instanceof EJBObject)")
                                                          ,factory.createBlockStatement( selseifBody ));
     List esList = selseifBody.getCodeElements();
     esList.add(factory.createStatement("((EJBObject)obj).remove();"));
     EngineUtils.addImport("javax.ejb.EJBObject", srcFile);

     SourceBlock sifBody = factory.createBlock();
     // Local objects are tested first, then remote; a null result or any other type matches
     // neither branch and nothing is removed.
     SourceIfStatement lif = factory.createIfStatement( factory.createExpression("(obj instanceof EJBLocalObject)")
                                                       ,factory.createBlockStatement(sifBody)
                                                       ,factory.createElseClause(lelseif) );
     sList.add(lif);
     List ifSList = sifBody.getCodeElements();
     ifSList.add(factory.createStatement("((EJBLocalObject)obj).remove();"));
     EngineUtils.addImport("javax.ejb.EJBLocalObject", srcFile);

     EjbMethodInfo emi = new EjbMethodInfo();
      emi.name = "removeEntity";
      emi.type = "void";
      emi.modifiers = Modifier.PUBLIC;
      emi.addException("javax.ejb.FinderException");
      emi.addException("javax.ejb.RemoveException");
      emi.addException("javax.naming.NamingException");
      // RemoteException is always declared, since the remote branch calls EJBObject.remove(),
      // which throws it.
      emi.addException("java.rmi.RemoteException");
      emi.setEjbMethodType(1);
      // The parameter is Object so one method serves every DTO type; dispatch happens in
      // getEntityByDTO.
      emi.addParameter("java.lang.Object", "entityDTO");
     srcClass.getSourceMethods().add(emi.createSourceMethod(srcFile, methodBody));
     //generate for removeEntity the interface method
     genInterfaceMethod(emi,true);
   }

   /**
    * Generates the getEntityByDTO helper method used by removeEntity method.
    *
    * @param entityList   the entity engines with a DTO
    * @param srcFile      the session source file
    * @param srcClass     the session source class
    * @param factory      session source factory
    */
  private void get2xGetEntityByDTOMethod(List entityList,
                                         SourceFile  srcFile,
                                         SourceClass srcClass,
                                         SourceFactory factory)
  {
    // Builds a chain of independent if statements, one per entity in entityList, each returning
    // the lookup for its DTO type, so the first matching instanceof wins.
    SourceBlock methodBody = factory.createBlock();
    List sList = methodBody.getCodeElements();

    // Set once any entity is remote, because that entity's retrieve method declares
    // RemoteException.
    boolean remote = false;
    for(Iterator iter = entityList.iterator();iter.hasNext();)
    {
      EntityEngine ee = (EntityEngine) iter.next();
      boolean isLocal = ee.isLocal();
      // the lookup of a remote entity throws RemoteException
      remote |= !isLocal;
      String intf = isLocal ? ee.getLocal() : ee.getRemote();
      String intfShortName = EngineUtils.getShortName(intf);
      SourceBlock sbodyA = factory.createBlock();
      // Emits e.g. if (entityDTO instanceof EmpDTO) { return retrieveEmpByDTO((EmpDTO) entityDTO);
      // }
      sList.add(factory.createIfStatement( factory.createExpression("(entityDTO instanceof " + intfShortName + "DTO)")
                                          ,factory.createBlockStatement( sbodyA )));
      List sbList = sbodyA.getCodeElements();
      StringBuffer buf = new StringBuffer();
      buf.append("return retrieve");
      buf.append(intfShortName);
      buf.append("ByDTO((");
      buf.append(intfShortName);
      buf.append("DTO) entityDTO);");
      sbList.add(factory.createStatement(buf.toString()));
    }
    // Reached when the argument matches no DTO, including when entityList is empty; removeEntity
    // then does nothing.
    sList.add(factory.createStatement("return null;"));

    EjbMethodInfo emi = new EjbMethodInfo();
     emi.name = "getEntityByDTO";
     emi.type = "java.lang.Object";
     // Private and not passed to genInterfaceMethod, so among the generated methods only
     // removeEntity calls it.
     emi.modifiers = Modifier.PRIVATE;
     emi.addException("javax.ejb.FinderException");
     emi.addException("javax.naming.NamingException");
     if (remote)
       emi.addException("java.rmi.RemoteException");
     emi.setEjbMethodType(1);
     emi.addParameter("java.lang.Object", "entityDTO");
    srcClass.getSourceMethods().add(emi.createSourceMethod(srcFile, methodBody));
  }
}
