package oracle.jdeveloper.ejb;

import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.ide.util.ModelUtil;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFieldDeclaration;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceFormalParameterList;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceLocalVariableDeclaration;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.statement.SourceBlockStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceIfStatement;
import oracle.jdeveloper.engine.CallMode;
import oracle.jdeveloper.engine.EngineException;
import oracle.jdeveloper.engine.EngineUtils;
import oracle.jdeveloper.engine.FieldEngine;
import oracle.jdeveloper.engine.FieldInfo;
import oracle.jdeveloper.engine.MethodEngine;
import oracle.jdeveloper.java.JavaManager;

/**

 Engine for an EJB entity primary key class.  It keeps the primary key fields, the
 primary key constructor and the equals method of the class in step with each other.

*/
public class EjbPkEngine
  extends EjbClassEngine
{
  /**
   Create an entity primary key engine with the specified parent and primary key class name to
   be parsed.

   @param parent        Parent EJB engine that holds the common behaviours and model
   @param pkClassName   the qualified primary key class name to parse
  */
  EjbPkEngine(EjbEngine parent, String pkClassName)
  {
    super(parent, pkClassName, 64);
  }

  /**
   To be used by the EntityEngine to add a new primary key field.  If the field exists, then it
   is replaced, and the primary key constructor will be updated.

   @param newType  the new type
   @param newName  the new name

   @exception EngineException  if the primary key class does not exist, or if the field could not be added.

   Facts to verify that these are not programming errors:
   1.  Primary key class exists
   2.  The field does not exist
  */
  public void addPkField(String newType,
                         String newName)
    throws EngineException
  {
    addPkFieldImpl(newType, newName, EjbEngine.VALIDATE_AND_EXECUTE);
  }

  /**
   * The existing field is removed and the constructor is extended before the new field is added.
   * addToPkConstructor looks for a constructor whose parameter types match the current fields, so
   * the field being added must not be among them yet.
   */
  void addPkFieldImpl(String newType,
                      String newName,
                      CallMode callMode)
    throws EngineException
  {
    SourceClass srcClass = getSourceClass();
    SourceFile  srcFile = getSourceFile();

    // Opened before the first edit, so that the field removal, the constructor change and the new
    // field all fall within the file's transaction.
    EngineUtils.openTransaction(srcFile);
    SourceFieldVariable srcField = srcClass.getSourceFieldVariable(newName);
    if (srcField != null)
    {
      srcField.removeSelf();
    }
    addToPkConstructor(newType, newName);

    FieldInfo fi = new FieldInfo();

    fi.name      = newName;
    fi.type      = newType;
    fi.modifiers = Modifier.PUBLIC;

    FieldEngine.addField(this, fi);

    // Refresh the equals method for the changed fields.
    updatePkEquals();
  }

  /**
   To be used by the EntityEngine to update an existing primary key field.

   @param oldType  the old type
   @param newType  the new type
   @param oldName  the old name
   @param newName  the new name

   @exception EngineException  if the primary key class does not exist, or if the field could not be updated.

   Facts to verify that these are not programming errors:
   1.  Primary key class exists
   2.  The field does already exists
  */
  void updatePkField(String oldType,
                     String newType,
                     String oldName,
                     String newName)
    throws EngineException
  {
    updatePkFieldImpl(oldType, newType, oldName, newName, EjbEngine.VALIDATE_AND_EXECUTE);
  }

  /**
   * The field is removed and added again rather than renamed, so it always comes back public with
   * newType. If no field is named oldName, a field named newName is still added.
   */
  void updatePkFieldImpl(String oldType,
                         String newType,
                         String oldName,
                         String newName,
                         CallMode callMode)
    throws EngineException
 {
    SourceFile  srcFile = getSourceFile();
    SourceClass srcClass = getSourceClass();

    EngineUtils.openTransaction(srcFile);
    updatePkConstructor(srcFile, srcClass, oldType, newType, oldName, newName);
    SourceFieldVariable srcField = srcClass.getSourceFieldVariable(oldName);
    if(srcField!=null)
    {
      srcField.removeSelf();
    }
    FieldInfo fi = new FieldInfo();

    fi.name      = newName;
    fi.type      = newType;
    fi.modifiers = Modifier.PUBLIC;

    FieldEngine.addField(this, fi);

    // Refresh the equals method for the changed fields.
    updatePkEquals();
  }

  /**
   To be used by the EntityEngine to remove an existing primary key field. If the field does not exist,
   then nothing is done.

   @param name  the name

   @exception EngineException  if the primary key class does not exist, or if the field could not be removed.

   Facts to verify that these are not programming errors:
   1.  Class exists
   2.  The field does exist
  */
  void removePkField(String name)
    throws EngineException
  {
    removePkFieldImpl(name, EjbEngine.VALIDATE_AND_EXECUTE);
  }

  /**
   * When no field has this name, nothing is touched and no transaction is opened. Otherwise the
   * constructor parameter and assignment go first, then the field.
   */
  void removePkFieldImpl(String name,
                         CallMode callMode)
    throws EngineException
  {
    SourceClass srcClass = getSourceClass();

    SourceFieldVariable srcField = srcClass.getSourceFieldVariable(name);
    if (srcField == null)
    {
      return;
    }

    SourceFile    srcFile = getSourceFile();

    EngineUtils.openTransaction(srcFile);
    removeFromPkConstructor(srcFile, srcClass, name);

    srcField.removeSelf();

    // Refresh the equals method for the changed fields.
    updatePkEquals();
  }

  /**
   Add a new parameter and its field assignment to the primary key constructor.  The assignment
   is added at the end of all code elements.  If no field exists yet, or no constructor takes
   the types of the existing fields, a new constructor is created.

   @param newType   the type of the parameter
   @param newName   the name of the parameter and field

   @exception EngineException  if the primary key class does not exist,  or
                               the source could not be parsed.
   Facts to verify that these are not programming errors:
   1.  Primary key class exists
  */
  private void addToPkConstructor(String newType,
                                  String newName)
    throws EngineException
  {
    addToPkConstructorImpl(newType, newName, EjbEngine.VALIDATE_AND_EXECUTE);
  }

  /**
   * There are three cases. With no fields yet, a new one-argument constructor is added. If a
   * constructor takes exactly the field types, the new parameter is appended to it. Otherwise a
   * new constructor takes all fields plus the new one. In every case "this.newName = newName;" is
   * then appended to the body. Example: with fields String a and int b and no (String, int)
   * constructor, adding Long c gives public X(String a, int b, Long c) { this.a = a; this.b = b;
   * this.c = c; }.
   */
  private void addToPkConstructorImpl(String newType,
                                      String newName,
                                      CallMode callMode)
    throws EngineException
  {
    SourceClass   srcClass = getSourceClass();
    SourceFile    srcFile  = getSourceFile();
    SourceFactory factory  = srcFile.getFactory();

    EngineUtils.openTransaction(srcFile);

    Collection fields = srcClass.getSourceFieldVariables();

    // The types follow the field iteration order, so a matching constructor must declare its
    // parameters in that same order.
    JavaType[] params = new JavaType[fields.size()];
    if(fields.size()>0)
    {
      int count = 0;
      for (Iterator iter = fields.iterator(); iter.hasNext(); count++)
      {
        SourceFieldVariable field = (SourceFieldVariable)iter.next();
        params[count] = field.getResolvedType();
      }
    }
    SourceMethod srcConstructor;
    List         constructors = srcClass.getSourceConstructors();

    // With no fields, the existing constructors are not examined and a new public constructor is
    // always added.
    if (fields.size() == 0)
    {
      // Construct a new primary key constructor
      SourceFormalParameterList formalParams;

      formalParams =
        factory.createFormalParameterList(factory.
                                          createLocalVariable(factory.
                                                              createType(EngineUtils.getShortName(newType)),
                                                              newName));

      srcConstructor = factory.createConstructor(formalParams, null,
                                                 factory.createBlock(new SourceElement[0]));
      srcConstructor.setModifiers(Modifier.PUBLIC);
      // The constructor joins the class through the list returned by getSourceConstructors.
      constructors.add(srcConstructor);
    }
    else
    {
      // Find an existing constructor with the same types as the fields.
      srcConstructor = srcClass.getSourceConstructor(params);

      if (srcConstructor == null)
      {
        // Warning: should really use the existing constructor parameter names; not PK field names
        SourceLocalVariable[] paramVars =
          new SourceLocalVariable[params.length + 1];

        int count = 0;

        for (Iterator iter = fields.iterator(); iter.hasNext(); count++)
        {
          // Add constructor parameter with same name and type as the field
          SourceFieldVariable field = (SourceFieldVariable)iter.next();
          JavaType javaType = field.getResolvedType();
          // The import uses the qualified name while the parameter uses the short name, so the
          // short name resolves in the file.
          EngineUtils.addImport(javaType.getQualifiedName(), srcFile);
          paramVars[count] =
            factory.createLocalVariable(factory.createType(javaType.getName()),
                                        field.getName());
        }
        EngineUtils.addImport(newType, srcFile);
        paramVars[count] =
          factory.createLocalVariable(factory.createType(EngineUtils.getShortName(newType)),
                                      newName);
        SourceFormalParameterList formalParams =
          factory.createFormalParameterList(paramVars);
        // Holds only the existing fields' assignments; the new field's assignment is appended
        // below, as in the other two cases.
        SourceElement[]           srcElems = new SourceElement[fields.size()];

        int i = 0;

        for (Iterator iter = fields.iterator(); iter.hasNext(); i++)
        {
          // Add statement for each field: this.name = name;
          SourceFieldVariable field = (SourceFieldVariable)iter.next();
          String fieldName = field.getName();
          srcElems[i] =
              factory.createStatement("this." + fieldName + " = " + fieldName + ';');
        }
        srcConstructor =
            factory.createConstructor(formalParams, null, factory.createBlock(srcElems));
        srcConstructor.setModifiers(Modifier.PUBLIC);
        constructors.add(srcConstructor);
      }
      else
      {
        // Add a new constructor parameter
        srcConstructor.getFormalParameterList().getSourceParameters().
          add(factory.
              createLocalVariable(factory.
                                  createType(EngineUtils.getShortName(newType)),
                                  newName));
      }
    }

    // Add the assignment at the end of the constructor
    List srcElems = srcConstructor.getBlock().getCodeElements();
    // The exact text "this.<name> = <name>;" is what updatePkConstructor and
    // removeFromPkConstructor compare against. Any change in spacing here stops them from finding
    // the statement.
    srcElems.add(factory.createStatement("this." + newName + " = " +
                                         newName + ';'));
  }

  /**
   Update a code element in every constructor matching the property type and name within
   the specified transaction.

   @param srcFile  parsed source file containing the constructors
   @param srcClass    parsed source class containing the constructors
   @param oldType  the old type
   @param newType  the new type
   @param oldName  the old name
   @param newName  the new name

   @exception EngineException  if the primary key class does not exist, or
                               the source could not be parsed.
  */
  private void updatePkConstructor(SourceFile  srcFile,
                                   SourceClass srcClass,
                                   String oldType,
                                   String newType,
                                   String oldName,
                                   String newName)
    throws EngineException
  {
    updatePkConstructor(srcFile, srcClass, oldType, newType, oldName, newName, EjbEngine.VALIDATE_AND_EXECUTE);
  }

  /**
   * Every constructor is visited, not only the primary key one. The assignment text is rewritten
   * only when the name changes; a type-only change leaves constructor bodies alone. Only the first
   * statement that matches the text exactly is replaced in each constructor.
   */
  private void updatePkConstructor(SourceFile  srcFile,
                                   SourceClass srcClass,
                                   String oldType,
                                   String newType,
                                   String oldName,
                                   String newName,
                                   CallMode callMode)
    throws EngineException
  {
    boolean nameModified = !newName.equals(oldName);
    // The import is added even when no constructor has the parameter.
    EngineUtils.addImport(newType, srcFile);
    SourceFactory        factory  = srcFile.getFactory();
    Iterator  iter = srcClass.getSourceConstructors().iterator();

    while (iter.hasNext())
    {
      SourceMethod srcConstructor = (SourceMethod)iter.next();
      boolean foundParam = MethodEngine.updateParamInMethod(this, srcConstructor, oldType, oldName, newType, newName);

      // If a parameter variable name was updated, then update the statement
      // that sets the member variable.
      if (foundParam && nameModified)
      {
        String oldExpr =
          "this." + oldName + " = " + oldName + ';';
        String newExpr =
          "this." + newName + " = " + newName + ';';

        Iterator iter2 =
          srcConstructor.getBlock().getCodeElements().iterator();

        while (iter2.hasNext())
        {
          SourceElement elem = (SourceElement)iter2.next();
          if (!oldExpr.equals(elem.getText()))
          {
            continue;
          }
          srcFile.getTransaction().savepoint();
          elem.replaceSelf(factory.createStatement(newExpr));
          break;
        }
      }
    }
  }
  private void removeFromPkConstructor(SourceFile  srcFile,
		  							   SourceClass srcClass,
		                               String      fieldName)
    throws EngineException
  {
  	removeFromPkConstructor(srcFile, srcClass, fieldName, EjbEngine.VALIDATE_AND_EXECUTE);
  }
  
  /**
   * Parameters are matched by name only, whatever their type. In each constructor the first
   * matching parameter is removed, then the first statement whose text is exactly "this.<name> =
   * <name>;". Constructors without the parameter are left unchanged.
   */
  private void removeFromPkConstructor(SourceFile  srcFile,
                                       SourceClass srcClass,
                                       String      fieldName,
                                       CallMode	  callMode)
    throws EngineException
  {
    srcFile.getFactory();
    Iterator iter = srcClass.getSourceConstructors().iterator();

    while (iter.hasNext())
    {
      SourceMethod srcConstructor = (SourceMethod)iter.next();

      // Find the field parameter and remove it from the constructor
      boolean foundParam = false;
      Iterator  iter2 = srcConstructor.getSourceParameters().iterator();

      while (iter2.hasNext())
      {
        SourceVariable param = (SourceVariable)iter2.next();
        if (fieldName.equals(param.getName()))
        {
          foundParam = true;
          param.removeSelf();
          break;
        }
      }

      // If the parameter was found, then remove the statement
      // that sets the field from the constructor.
      if (foundParam)
      {
        String expr = "this." + fieldName + " = " + fieldName + ';';

        Iterator  iter3 =
          srcConstructor.getBlock().getCodeElements().iterator();

        while (iter3.hasNext())
        {
          SourceElement elem = (SourceElement)iter3.next();
          if (!expr.equals(elem.getText()))
          {
            continue;
          }
          elem.removeSelf();
          break;
        }
      }
    }
  }

  /**
   * Only an equals(Object) of a fixed shape is rewritten. Its first statement must be "if (other
   * instanceof <ShortName>)", and its block must declare a single boolean named areEqual, whose
   * initializer is replaced. Any other shape leaves equals unchanged. So does any exception, for
   * instance when there is no equals or the first statement is not an if.
   */
  private void updatePkEquals()
    throws EngineException
  {
    JavaManager javaManager = getJavaManager();
    // The Class for java.lang.Object is looked up once and kept in a static field shared by all
    // engines.
    Class objectClass = cachedObjectClass;
    if (objectClass == null)
    {
      objectClass = classForName("java.lang.Object");
      cachedObjectClass = objectClass;
    }
    // The parameter type is java.lang.Object as the project sees it; it has no source here, so
    // it is the project's class of that name, not a source class.
    JavaType        equalsJavaClass =
      javaManager.getClass(objectClass.getName());
    SourceMethod    srcMethod =
      getSourceClass().getSourceMethod("equals",
                                       new JavaType[]{equalsJavaClass.getResolvedType()});
    SourceIfStatement ifStmt;
    try
    {
      ifStmt =
          (SourceIfStatement)srcMethod.getBlock().getCodeElements().get(0);
      // The control text is compared exactly, parentheses included. Example: for class a.b.FooPK
      // it must read "(other instanceof FooPK)".
      if (!("(other instanceof " + EngineUtils.getShortName(getClassName()) +
            ")").equals(ifStmt.getControlExpression().getText()))
      {
        return;
      }
      List            ifElems =
        ((SourceBlockStatement)ifStmt.getPrimaryClause()).getBlock().getCodeElements();
      SourceElement   srcElem;
      Iterator  iter = ifElems.iterator();

      while (iter.hasNext())
      {
        srcElem = (SourceElement)iter.next();

        if (srcElem instanceof SourceLocalVariableDeclaration)
        {
          SourceLocalVariableDeclaration localDecl =
            (SourceLocalVariableDeclaration)srcElem;
          if ("boolean".equals(localDecl.getSourceType().getName()) &&
              localDecl.getVariables().size() == 1)
          {
            SourceLocalVariable areEqualVar =
              (SourceLocalVariable)localDecl.getVariables().get(0);
            if ("areEqual".equals(areEqualVar.getName()))
            {
              areEqualVar.setInitializer(getFactory().createExpression(calcEqualsAssignmentStmt()));
              return;
            }
          }
        }
      }
    }
    catch (Exception e)
    {
      // Failed to process equals method properly.
    }
  }

  /**
   * Builds the areEqual initializer from the field declarations. Arrays compare with
   * Arrays.equals, primitives with ==, and everything else with equals. A declaration is skipped
   * if its type is unresolved, it declares several variables (int a, b;) or its variable has no
   * name. Example: FooPK with int id and String name gives "(otherFooPK.id == id &&
   * otherFooPK.name.equals(name))". With no declarations the result is "true".
   */
  private String calcEqualsAssignmentStmt()
  {
    List fields = getSourceClass().getSourceFieldDeclarations();
    if (fields.size() > 0)
    {
      StringBuffer strBuf = new StringBuffer();
      strBuf.append("(");
      String otherName = "other" + EngineUtils.getShortName(getClassName());
      boolean         first = true;
      Iterator iter = fields.iterator();
      while (iter.hasNext())
      {
        SourceFieldDeclaration fieldDecl =
          (SourceFieldDeclaration)iter.next();
        String         name;
        JavaType type = fieldDecl.getSourceType().getResolvedType();
        List     srcVars = fieldDecl.getVariables();
        if (type != null && srcVars.size() == 1 &&
            ModelUtil.hasLength(name = ((SourceVariable)srcVars.get(0)).getName()))
        {
          if (first)
          {
            first = false;
          }
          else
          {
            strBuf.append(" && ");
          }
          if (type.isArray())
          {
            strBuf.append("Arrays.equals(" + otherName + "." + name + ", " +
                          name + ")");
          }
          else if (type.isPrimitive())
          {
            strBuf.append(otherName + "." + name + " == " + name);
          }
          else
          {
            strBuf.append(otherName + "." + name + ".equals(" + name + ")");
          }
        }
      }
      strBuf.append(")");
      return strBuf.toString();
    }
    return Boolean.TRUE.toString();
  }

  /**
   * A missing class becomes a NoClassDefFoundError with the same message, so callers need no
   * checked catch.
   */
  static Class classForName(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e)
    {
      NoClassDefFoundError cnfe = new NoClassDefFoundError(e.getMessage());
      throw cnfe;
    }
  }

  private static Class cachedObjectClass;
}
