package oracle.jdevimpl.webapp.grammar;

import java.util.HashMap;
import java.util.Map;

import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.SimpleType;
import oracle.bali.xml.grammar.util.JavaTypeManager;
import oracle.bali.xml.grammar.util.SimpleTypeConverter;

/**
 * Factory to get information about grammars and grammar components.
 */
public class
  GrammarFactory
extends oracle.jdeveloper.xml.dtd.grammar.GrammarFactory {

/**
 * Lets the EL types in this package extend the inherited base through this factory's own name.
 */
protected static abstract class
  AbstractBuiltInSimpleType
extends
  oracle.jdeveloper.xml.dtd.grammar.GrammarFactory.AbstractBuiltInSimpleType {
     protected
     AbstractBuiltInSimpleType(String pName, SimpleType pBaseType) {
       super(pName, pBaseType);
     }
}

  /**
   * Returns a well-known type. The following types are recognized:
   * <ul>
   * <li> {@link GrammarTypeConstants#TYPE_EL EL}</li>
   * <li> {@link GrammarTypeConstants#TYPE_JSP_EL JSP EL}</li>
   * <li> {@link GrammarTypeConstants#TYPE_JSF_EL JSF EL}</li>
   * </ul>
   *
   * @param pTypeID constant identifying the XML type.
   *
   * @return the XML type.
   */
  public static SimpleType
  getWellKnownType(int pTypeID) {
    // Ids the inherited factory knows take priority; only ids it returns null for reach this
    // module's EL types.
    SimpleType retType =
      oracle.jdeveloper.xml.dtd.grammar.GrammarFactory.getBuiltInType(pTypeID);
    if (retType == null) {
      retType = _getWellKnownType(pTypeID);
    }
    return retType;
  }

  /**
   * returns a union simple type
   * @param pBaseType the non-runtime available base type
   * @return the union type
   */
  public static SimpleType getElUnion(SimpleType pBaseType) {
    // The union takes both the base type and the EL type, so an attribute can hold either a
    // literal value or an expression.
    pBaseType = new ValidatingUnionSimpleType(
                    new SimpleType[] {
                      pBaseType, 
                      getWellKnownType(GrammarTypeConstants.TYPE_EL)}
                        );

    return pBaseType;
  }

  /**
   * returns a union simple type
   * @param pBaseType the (non-runtime available) base type
   * @return the union type
   */
  public static SimpleType getJsfElUnion(SimpleType pBaseType) {
    // Same as getElUnion, but the second member is the JSF EL type.
    pBaseType = new ValidatingUnionSimpleType(
                    new SimpleType[] {
                      pBaseType, 
                      getWellKnownType(GrammarTypeConstants.TYPE_JSF_EL)}
                        );

    return pBaseType;
  }

  /**
   * Returns the simple type for a Java class name. Each trailing "[]"
   * wraps the type in a list type.
   *
   * @param pJavaClass the Java class name
   *
   * @return SimpleType
   */
  public static SimpleType
  getJavaType(String pJavaClass) {
    // check for arrays
    int dims = 0;
    // Only the first "[]" and the pairs directly after it count; "int[][]" gives class "int" with
    // 2 dimensions, and any text after that run is dropped.
    int i = pJavaClass.indexOf("[]");
    if (i != -1) {
      String arrayPart = pJavaClass.substring(i);
      pJavaClass = pJavaClass.substring(0, i);
      while (arrayPart.startsWith("[]")) {
        arrayPart = arrayPart.substring(2);
        ++dims;
      }
    }

    // The cache key is the element type's name; list wrappers for arrays are built anew on every
    // call.
    QualifiedName typeName = getJavaTypeQName(pJavaClass);
    SimpleType retType = (SimpleType)qnameToJavaClassTypeMap.get(typeName);
    if (retType == null) {
       if (
           "http://www.w3.org/2001/XMLSchema".equals(
             typeName.getNamespace()
           )
        ) {
         // found a built-in xml type, find its base Java type
        String xmlTypeName = (String)builtInTypeNameToBaseJavaTypeMap.get(
                                  typeName.getName());
        // Built-in XML types take a base type by recursion, e.g. "java.lang.Byte" maps to "byte",
        // based on short, int, long, then decimal, which has no entry and ends the chain.
        if (xmlTypeName != null) {
          SimpleType baseType = getJavaType(xmlTypeName);
          retType = new JavaClassSimpleType(typeName.getName(), 
                            baseType);
        } else {
          retType = new JavaClassSimpleType(typeName.getName());
        }
      } else {
        // Any other class becomes a type in the webapp namespace derived from the string type.
        SimpleType baseType = getJavaType("java.lang.String");
        retType = new JavaClassSimpleType(typeName.getName(), 
                            typeName.getNamespace(), baseType);
      }

      // Cached so later calls for the same name return the same instance.
      qnameToJavaClassTypeMap.put(typeName, retType);
    }

    // for arrays build an ListSimpleTypes
    for (i=0;i<dims;++i) {
      // One list type per dimension; "int[][]" gives a list of lists of the int type.
      retType = new SimpleListType(retType);
    }

    return retType;
  }

  private static SimpleType
  _getWellKnownType(int pTypeID) {
    // Maps TYPE_EL to TYPE_JSF_EL onto slots 0 to nWellKnowns - 1, e.g. 16 - 14 = 2; any other id
    // gives null.
    int idx = pTypeID - GrammarTypeConstants.TYPE_EL;
    if (idx < 0 || idx >= GrammarTypeConstants.nWellKnowns) {
      return null;
    }

    if (wellKnownTypes == null) {
      wellKnownTypes = new SimpleType[GrammarTypeConstants.nWellKnowns];
    }

    // Each type is created on first request and reused afterwards.
    if (wellKnownTypes[idx] == null) {
      AbstractBuiltInSimpleType type = null;
      switch (pTypeID) {
      case GrammarTypeConstants.TYPE_EL     :
        type = new ElSympleType();
      break;
      case GrammarTypeConstants.TYPE_JSP_EL :
        type = new JspElSympleType();
      break;
      case GrammarTypeConstants.TYPE_JSF_EL:
        type = new JsfElSimpleType();
      break;
      }
      wellKnownTypes[idx] = type;
    }
    return wellKnownTypes[idx];
  }

  private static QualifiedName
  getJavaTypeQName(String pJavaClass) {
    String typeName = (String)javaToXsdTypeMap.get(pJavaClass);
    if (typeName != null) {
      return QualifiedName.getQualifiedName("http://www.w3.org/2001/XMLSchema", typeName);
    }
    return QualifiedName.getQualifiedName(GrammarTypeConstants.WEBAPP_GRAMMAR_NAMESPACE, pJavaClass);
  }

  static Class
  loadClass(String pName) {
    try {
      return Class.forName(pName);
    } catch (ClassNotFoundException cnfe) {
      // Turns the checked failure into an Error, so callers need no catch clause.
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

  private static SimpleType[]  wellKnownTypes;
  private static Map           javaToXsdTypeMap = new HashMap();
  /**
   * Built-in type name to the Java class whose type becomes its base, giving the chain byte,
   * short, int, long, decimal.
   */
  private static Map           builtInTypeNameToBaseJavaTypeMap;
  private static Map           qnameToJavaClassTypeMap;

  private static Class         charEditorClass;

  static {
    javaToXsdTypeMap.put("java.lang.Boolean","boolean");
    javaToXsdTypeMap.put("java.lang.String","string");
    javaToXsdTypeMap.put("java.lang.Float","float");
    javaToXsdTypeMap.put("java.lang.Double","double");
    javaToXsdTypeMap.put("java.lang.Number","decimal");
    javaToXsdTypeMap.put("java.lang.Long","long");
    javaToXsdTypeMap.put("java.lang.Integer","int");
    javaToXsdTypeMap.put("java.lang.Short","short");
    javaToXsdTypeMap.put("java.lang.Byte","byte");

    builtInTypeNameToBaseJavaTypeMap = new HashMap();
    builtInTypeNameToBaseJavaTypeMap.put("byte",  "java.lang.Short");
    builtInTypeNameToBaseJavaTypeMap.put("short", "java.lang.Integer");
    builtInTypeNameToBaseJavaTypeMap.put("int",   "java.lang.Long");
    builtInTypeNameToBaseJavaTypeMap.put("long",  "java.lang.Number");

    // Must be assigned before the block below calls getJavaType, which reads and writes this map.
    qnameToJavaClassTypeMap = new HashMap();

    // to enable editing of the Character datatype it needs:
    //
    // 1.) a Character type derived from string.
    // 2.) a SimpleTypeConverter for Character datatype.
    // 3.) a property editor for Character datatype.

   class CharConverter implements SimpleTypeConverter {
     public Object
     convertToJavaType(
       String pString,
       SimpleType type
     )
     throws GrammarException {
       // Null passes through as null rather than failing.
       if (pString == null)
         return null;

       // Exactly one character is required; "" or "ab" throws.
       if (pString.length() == 1)
         return new Character(pString.charAt(0));
       else
         throw new GrammarException(pString+" must be a single character.");
     }

      private static Class characterClass;

      public Class getJavaClass(SimpleType st) throws GrammarException {
        // The class is loaded on the first call and kept for later calls.
        Class c = characterClass;
        if ( c == null ) {
         c = loadClass("java.lang.Character");
         characterClass = c;
        }
        return c;
      }

      static Class
      loadClass(String pName) {
        try {
          return Class.forName(pName);
        } catch (ClassNotFoundException cnfe) {
          throw new NoClassDefFoundError(cnfe.getMessage());
        }
      }      
    }

    {
      // create a simple character type, as a derivation from string, targeted to our namespace.
      SimpleType stringSubtype = GrammarFactory.getJavaType("java.lang.String");
      // Named by the class name in the webapp namespace, the same pair getJavaType computes for
      // "java.lang.Character", so that call can return this type from the cache.
      SimpleType stringToCharType = new JavaClassSimpleType("java.lang.Character", 
                                                                            GrammarTypeConstants.WEBAPP_GRAMMAR_NAMESPACE,
                                                                            stringSubtype);
      // qualified name of that type, under which the property editor is registered
      QualifiedName typeName = QualifiedName.getQualifiedName(stringToCharType.getTargetNamespace(),
                                                              stringToCharType.getName());

      // register the converter, then the custom property editor
      SimpleTypeConverter stc = new CharConverter();
      // Converter and editor are registered under the same namespace and name as the type.
      JavaTypeManager.getInstance().registerSimpleTypeConverter(stringToCharType.getTargetNamespace(),
                                                     stringToCharType.getName(),
                                                     stc);
      // The editor class is loaded by name; if it is absent, NoClassDefFoundError ends class
      // initialization.
      JavaTypeManager.getInstance().registerPropertyEditor(
                                      typeName, (charEditorClass != null)?
                                                charEditorClass : (charEditorClass = loadClass("oracle.bali.xml.gui.base.inspector.CharEditor")));

      // store simple type for later retrieval
      qnameToJavaClassTypeMap.put(typeName, stringToCharType);
    }
  }
}
