/*
 * Static helpers over the Java parser model. They turn type names and parameters into JavaType
 * arrays, find methods, fields and classes by name, test offset containment and find the innermost
 * element at an offset. They also choose how short a type name can be written given a file's
 * imports, read an element's text from its buffer, and find classes that extend or implement a
 * given class through a project search. The only shared state is a lazily filled cache of the
 * SourceMethod Class used by getOwningBlockStatement.
 */
package oracle.jdevimpl.refactoring.jotpatch;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.BitField;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaHasName;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceHasModifiers;
import oracle.javatools.parser.java.v2.model.SourceHasName;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.javatools.parser.java.v2.model.SourceInterfacesClause;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceSuperclassClause;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceInvokeExpression;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.refactoring.criteria.SearchClassCriteria;
import oracle.jdeveloper.refactoring.model.ClassDescription;
import oracle.jdeveloper.refactoring.model.SearchResults;
import oracle.jdeveloper.refactoring.model.UsageEntry;
import oracle.jdeveloper.refactoring.model.UsageModel;
import oracle.jdeveloper.refactoring.util.Util;
import oracle.jdevimpl.refactoring.model.SearchOperationImpl;
import oracle.jdevimpl.refactoring.util.Visitor;

public class Patch
{
  /**
   * Fills an array the size of the collection in iteration order, each slot holding
   * getResolvedType of that element, so getParameterTypes gets the types in the order
   * getParameters returns them.
   */
  public static JavaType[] javaHasTypes2JavaTypes(Collection javaHasTypes)
  {
    JavaType[] ret = new JavaType[javaHasTypes.size()];
    Iterator it = javaHasTypes.iterator();
    int i = 0;

    while (it.hasNext())
    {
      JavaHasType javaHasType = (JavaHasType)it.next();
      ret[i] = javaHasType.getResolvedType();
      i++;
    }

    return ret;
  }

  /**
   *
   * @param javaProvider JavaProvider.getJavaProvider(JavaManager.getJavaManager(Project))
   * @param typeNames {"java.lang.String" , "double" ...}
   * @return JavaType[]
   */
  public static JavaType[] typeNames2JavaTypes(JavaProvider javaProvider , String[] typeNames)
  {
    // Slot i of the result corresponds to typeNames[i]; names are passed unchanged, so primitive
    // names like double go through getClass as well.
    JavaType[] paramTypes = new JavaType[typeNames.length];
    for(int i = 0 ; i < typeNames.length ; i++)
    {
      String paramTypeName = typeNames[i];
      paramTypes[i] = javaProvider.getClass(paramTypeName);
    }
    return paramTypes;

  }

  /**
   *
   * @param method
   * @return return the parameter types of this method
   */
  public static JavaType[] getParameterTypes(JavaMethod method)
  {
    Collection parameters = method.getParameters();
    return javaHasTypes2JavaTypes(parameters);
  }

  /**
   *
   * @param javaType
   * @param name
   * @param javaTypes  Param Types
   * @return The JavaMethod from this Type otherwise null
   */
  public static JavaMethod getJavaMethod(JavaType javaType , String name , JavaType [] javaTypes)
  {
    /****** search the declared methods first **/
    JavaMethod ret = getDeclaredJavaMethod(javaType , name , javaTypes );
    if(ret != null)
    {
      return ret;
    }
    else
    {
      // When the type itself declares no match, the first type in getHierarchy's iteration order
      // that declares one wins; null when none does.
      Collection hierarchy = javaType.getHierarchy();
      Iterator it = hierarchy.iterator();
      while(it.hasNext())
      {
        JavaType type = (JavaType) it.next();
        ret = getDeclaredJavaMethod(type , name , javaTypes );
        if(ret != null)
        {
          return ret;
        }
      }
      return null;
    }

  }

  public static JavaMethod getDeclaredJavaMethod(JavaType javaType , String name , JavaType [] javaTypes)
  {
    // Only methods declared on this type are scanned; the first with the exact name whose
    // parameters CommonUtilities.matchMethod accepts for javaTypes is returned, else null.
    Collection javaMethods = javaType.getDeclaredMethods();
    Iterator itMethods = javaMethods.iterator();
    while(itMethods.hasNext())
    {
      JavaMethod javaMethod = (JavaMethod) itMethods.next();
      String thisName = javaMethod.getName();
      if(name.equals(thisName))
      {
        if(CommonUtilities.matchMethod(javaMethod , javaTypes))
        {
          return javaMethod;
        }
      }
    }
    return null;
  }

  /**
   *
   * @param sourceElement
   * @param position
   * @return true if the position is contained by this element otherwise false
   */
  public static boolean contains(SourceElement sourceElement , int position)
  {
    // Both bounds are inclusive: for an element spanning offsets 10 to 20, positions 10 and 20
    // give true, while 9 and 21 give false; a null element gives false.
    boolean ret = false;
    if(sourceElement != null)
    {
      if(sourceElement.getStartOffset() <= position)
      {
        if(position <= sourceElement.getEndOffset())
        {
          ret = true;
        }
      }
    }
    return ret;
  }

  /**
   * parentSourceElement.contains(childSourceElement) otherwise false
   * @param parentSourceElement
   * @param childSourceElement
   * @return true if the childSourceElement is contained by the parentSourceElement otherwise false
   */
  public static boolean contains(SourceElement parentSourceElement , SourceElement childSourceElement)
  {
    // Only the child's start offset is tested, and both must share one owning source file;
    // parentSourceElement must be non-null, while a null child or a parent with no source file
    // yields false.
    boolean ret = false;
    if(childSourceElement != null)
    {
      SourceFile parentFile = parentSourceElement.getOwningSourceFile();
      if(parentFile != null)
      {
        SourceFile childFile = childSourceElement.getOwningSourceFile();
        if(parentFile.equals(childFile))
        {
          if(contains(parentSourceElement , childSourceElement.getStartOffset()))
          {
            ret = true;
          }
        }
      }

    }
    return ret;
  }

  public static JavaField getJavaField(JavaType javaType , String fieldName)
  {
    // Looks only at fields declared on this type, not inherited ones; returns the first with that
    // name, or null.
    Collection declaredFields = javaType.getDeclaredFields();
    JavaField javaField = (JavaField)getJavaNamedObject(declaredFields , fieldName);
    return javaField;
  }

  private static JavaHasName getJavaNamedObject(Collection javaHasNames , String name)
  {
    Iterator it = javaHasNames.iterator();
    while(it.hasNext())
    {
      JavaHasName javaHasName = (JavaHasName) it.next();
      if(name.equals(javaHasName.getName()))
      {
        return javaHasName;
      }
    }
    return null;
  }

  /**
   *
   * @param sourceFile
   * @param className
   * @return return the SourceClass that has this name otherwise null
   */
  public static SourceClass getSourceClass(SourceFile sourceFile , String className)
  {
    return (SourceClass)getNamedObject(sourceFile.getSourceClasses() , className );
  }

  /**
   * Linear scan returning the first element whose name equals searchedName, or null; searchedName
   * must be non-null since equals is called on it, while element names may be null.
   */
  public static SourceHasName getNamedObject(Collection hasNameCollection , String searchedName)
  {
    Iterator it = hasNameCollection.iterator();
    while(it.hasNext())
    {
      SourceHasName sourceHasName = (SourceHasName) it.next();
      String name = sourceHasName.getName();
      if(searchedName.equals(name))
      {
        return sourceHasName;
      }
    }
    return null;
  }

  /**
   * return the minimum reference to access this type within this SourceFile, can be:
   * -> qualified name
   * -> simple name if the import java.type.* && package java.type is imported
   * -> simple name if import java.type.SimpleName
   * @param sourceFile
   * @param type
   * @return minimum reference to access this type within this SourceFile
   */
  public static String getMinimumReferenceName(SourceFile sourceFile , String type)
  {
    // The type is looked up through the file's own provider; a name it cannot resolve, or a
    // primitive, is returned unchanged.
    JavaProvider provider = sourceFile.getProvider();
    JavaType javaType = provider.getClass(type);

    if(javaType != null && !javaType.isPrimitive())
    {
      String typePackageName = javaType.getPackageName();
      // A type in the file's own package needs no import; otherwise the non-static imports are
      // checked. For java.util.List in another package, import java.util.* or import
      // java.util.List both give List, and with neither the qualified name is returned.
      if (!typePackageName.equals(sourceFile.getPackageName()))
      {
        Collection imports = sourceFile.getSourceImports();
        Iterator it = imports.iterator();
        while (it.hasNext())
        {
          SourceImport sourceImport = (SourceImport)it.next();
          if (!sourceImport.isStatic())
          {
            String name = sourceImport.getName();
            if (name.endsWith(".*"))
            {
              // Strips the trailing .* so java.util.* becomes java.util for comparison with the
              // type's package.
              String importedPackage = name.substring(0, name.length() - 2);
              if (typePackageName.equals(importedPackage))
              {
                return javaType.getName();
              }
            }
            else
            {
              if (type.equals(name))
              {
                return javaType.getName();
              }
            }
          }
        }
        return type;
      }
      else
      {
        return javaType.getName();
      }
    }
    else
    {
      return type;
    }

  }

  /**
   *
   * @param sourceElement
   * @return extract the source from the file
   */
  public static String getText(SourceElement sourceElement)
  {
    SourceFile sourceFile = sourceElement.getOwningSourceFile();
    URL url = sourceFile.getURL();
    TextNode textNode = (TextNode)NodeFactory.find(url);
    // The buffer is acquired for the read and released in finally, even if getString throws; the
    // length passed is end minus start, so an element from offset 100 to 130 yields 30 characters.
    TextBuffer textBuffer = textNode.acquireTextBuffer();
    try
    {
      int startOffset = sourceElement.getStartOffset();
      return textBuffer.getString(startOffset , sourceElement.getEndOffset() - startOffset);
    }
    finally
    {
      textNode.releaseTextBuffer();
    }
  }

  /**
   *
   * @param operatorCode
   * @return true is an assignement type like +=, -=
   */
  public static boolean isAssignment(int operatorCode)
  {
    switch (operatorCode)
    {
      case 2:
      case 6:
      case 8:
      case 11:
      case 13:
      case 18:
      case 29:
      case 32:
      case 34:
      case 36:
      case 52:
      case 57:
        {
          return true;
        }
      default:
        {
          return false;
        }
    }

  }

  /**
   * Arrays recurse on the component type and append [] per level, so a two-level int array gives
   * int[][] and a String array gives String[]; non-primitive element types use getName, primitives
   * getQualifiedName.
   */
  public static String getShortName(JavaType javaType)
  {
    String paramType;
    if (!javaType.isArray())
    {
      if (!javaType.isPrimitive())
      {
        paramType = javaType.getName();
      }
      else
      {
        paramType = javaType.getQualifiedName();
      }
    }
    else
    {
      JavaType componentTypeInfo = javaType.getComponentType();
      paramType = getShortName(componentTypeInfo) + "[]";
    }
    return paramType;
  }

  public static String getTypeName(SourceTypeReference sourceType)
  {
    String name = sourceType.getName();

    // Appends one [] per array dimension to the name as written, so String with dimension 2
    // becomes String[][]; dimension 0 leaves it unchanged.
    int arrayDimension = sourceType.getArrayDimension();
    for(int i = 0 ; i < arrayDimension ; i++)
    {
      name += "[]";
    }
    return name;

  }

  /**
   *
   * @param sourceFile
   * @return the SourceClass that has the same name as the file
   */
  public static SourceClass getMainClass(SourceFile sourceFile)
  {
    Collection classes = sourceFile.getSourceClasses();
    URL sourceURL = sourceFile.getURL();
    // Each class name is compared with the name URLFileSystem gives for the file's URL; the first
    // equal one is returned, null if none.
    String baseName = URLFileSystem.getName(sourceURL);

    Iterator it = classes.iterator();
    while(it.hasNext())
    {
      SourceClass sourceClass = (SourceClass) it.next();
      String name = sourceClass.getName();
      if(baseName.equals(name))
      {
        return sourceClass;
      }
    }
    return null;

  }
  /**
   * Cache of the SourceMethod Class for getOwningBlockStatement, loaded by name on first use.
   */
  static private Class sourceMethodClass;


  /**
   *
   * @param context
   * @param sourceClass
   * @return loop through all SourceFiles to find the implementation of the sourceClass
   */
  public static SourceClass[] getSubClasses(Context context , final SourceClass sourceClass)
  {
    // Filled across all searched files by the anonymous visitor below.
    final ArrayList implementingClasses = new ArrayList();

    // The criteria describe sourceClass; the usage entries the search returns give the files to
    // inspect, and only those files are parsed and walked.
    SearchClassCriteria searchClassCriteria = new SearchClassCriteria(ClassDescription.createClassDescription(sourceClass)  , false , false);
    searchClassCriteria.setInclude(false , false , false , false , false , true);

    Project project = context.getProject();
    JavaManager javaManager =JavaManager.getJavaManager(project);

    SearchOperationImpl searchOperation = new SearchOperationImpl(context , searchClassCriteria );
    SearchResults searchResults = searchOperation.search();
    UsageModel usageModel = searchResults.getUsageModel();

    ArrayList usageEntries = usageModel.getUsageEntries();
    // A set, so a file with several usages is walked only once; its iteration order, and so the
    // order of the result, is unspecified.
    HashSet urls = new HashSet();
    for(int i=0 ; i < usageEntries.size() ; i ++)
    {
      UsageEntry usageEntry = (UsageEntry) usageEntries.get(i);
      TextNode textNode = usageEntry.getTextNode();
      URL url = textNode.getURL();
      urls.add(url);
    }

    Iterator it = urls.iterator();
    while(it.hasNext())
    {
      URL url = (URL) it.next();
      SourceFile sourceFile = javaManager.getSourceFile(url);
      Visitor visitor = new Visitor()
      {
        // Innermost class being visited, saved and restored around each class declaration so a
        // nested class reports itself and the outer class is back in place afterwards.
        private SourceClass _sourceClass;

        public void visit(SourceElement sourceElement)
        {
          int nodeID = sourceElement.getSymbolKind();
          switch (nodeID)
          {
            // class declaration
            case 3:
              {
                SourceClass lastSourceClass = _sourceClass;
                _sourceClass = (SourceClass)sourceElement;
                visitChildren(sourceElement);
                _sourceClass = lastSourceClass;
                break;
              }
            default:
              {
                super.visit(sourceElement);
              }
          }
        }

        protected void whenEnterTypeRef(SourceTypeReference sourceType)
        {
          SourceElement parent = sourceType.getParent();
          int parentSymbolKind = parent.getSymbolKind();

          // type reference inside an extends or implements clause
          switch (parentSymbolKind)
          {
            case 22:
            case 15:
            {
              whenEnterSupeType(sourceType);
              break;
            }
          }
        }
        private void whenEnterSupeType(SourceTypeReference sourceType)
        {
          JavaType resolvedType = sourceType.getResolvedType();
          if(resolvedType != null)
          {
            // When the supertype reference resolves to an object equal to sourceClass, the class
            // currently being visited is recorded.
            if(sourceClass.equals(resolvedType))
            {
              implementingClasses.add(_sourceClass);
            }
          }
        }
      };
      visitor.visit(sourceFile);
    }

    // Array of the recorded classes; empty when no walked file has a matching extends or
    // implements clause.
    return (SourceClass[])implementingClasses.toArray(new SourceClass[implementingClasses.size()]);
  }

  /**
   * any body block, can be <li> method block <li>
   * @param sourceVariable
   * @return
   */
  public static SourceElement getOwningBlockStatement(SourceVariable sourceVariable)
  {
    SourceBlock ret = null;

    // Any symbol kind other than the two below returns null.
    switch (sourceVariable.getSymbolKind())
    {
      // local variable
      case 17:
        {
          SourceLocalVariable sourceLocalVariable = (SourceLocalVariable)sourceVariable;
          ret = sourceLocalVariable.getOwningBlock();
          break;
        }
      // formal parameter: the block of the enclosing method
      case 13:
        {
          // Loads and caches the class on first use; loadClass turns a missing class into
          // NoClassDefFoundError.
          Class methodClass = sourceMethodClass;
          if (methodClass == null)
          {
            methodClass = loadClass("oracle.javatools.parser.java.v2.model.SourceMethod");
            sourceMethodClass = methodClass;
          }
          // The parameter must sit inside a method: its nearest SourceMethod ancestor supplies the
          // block.
          SourceMethod sourceMethod = (SourceMethod)Util.getAncestorOfClass(methodClass, sourceVariable);
          ret = sourceMethod.getBlock();
          break;
        }
    }
    return ret;
  }

  static Class loadClass(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch (ClassNotFoundException classnotfoundexception)
    {
      throw new NoClassDefFoundError(classnotfoundexception.getMessage());
    }
  }

  public static boolean isPrivate(SourceHasModifiers sourceHasModifiers)
  {
    // bit of the private modifier
    return BitField.isSet(sourceHasModifiers.getModifiers() , 2);
  }

  public static int getArgumentPos(SourceInvokeExpression sourceInvokeExpression  , SourceElement sourceElement)
  {
    int argumentCount = sourceInvokeExpression.getArgumentCount();
    // Returns the zero-based index of the first argument whose span holds the element's start, or
    // -1; for a.m(x, y + 1) with the element inside y + 1 the result is 1.
    for(int i = 0; i < argumentCount ; i++)
    {
      SourceExpression argumentAt = sourceInvokeExpression.getArgumentAt(i);
      if(contains(argumentAt , sourceElement))
      {
        return i;
      }
    }
    return -1;
  }

  /**
   *
   * @param sourceClass
   * @return extends null if not implemented, othwise a SourceSuperclassClause
   */
  public static SourceSuperclassClause getSuperclassClause(SourceClass sourceClass)
  {
    SourceSuperclassClause ret = sourceClass.getSuperclassClause();
    // A -1 offset at either end is taken to mean the clause is not written in the source, and null
    // is returned.
    if (ret.getStartOffset() != -1 && ret.getEndOffset() != -1)
    {
      return ret;
    }
    return null;
  }

  /**
  *
  * @param sourceClass
  * @return implements null if not implemented, othwise a SourceInterfacesClause
  */
  public static SourceInterfacesClause getInterfacesClause(SourceClass sourceClass)
  {
    // Same -1 offset test as getSuperclassClause.
    SourceInterfacesClause ret = sourceClass.getInterfacesClause();
    if (ret.getStartOffset() != -1 && ret.getEndOffset() != -1)
    {
      return ret;
    }
    return null;
  }

  public static void add(SourceElement parent , SourceElement child)
  {
    parent.getChildren().add(child);
  }

  public static SourceElement getElementAt(SourceElement sourceElement , int position)
  {
    // Depth-first: the first child containing the position is searched further, so the deepest
    // such element is returned; the element itself when no child contains it, null when the
    // position is outside it.
    if(contains(sourceElement , position ) )
    {
      List children = sourceElement.getChildren();
      for(int i = 0 ; i < children.size() ; i++)
      {
        SourceElement childElement = (SourceElement) children.get(i);
        SourceElement ret = getElementAt(childElement , position);
        if(ret != null)
        {
          return ret;
        }
      }
      return sourceElement;
    }
    else
    {
      return null;
    }
  }

}
