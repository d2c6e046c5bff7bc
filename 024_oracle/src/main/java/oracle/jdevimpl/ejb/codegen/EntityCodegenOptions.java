/*
 * Reads and writes two entity code generation settings stored under string keys in a
 * caller-supplied Namespace. Every getter reads the namespace again on each call and supplies a
 * default when nothing usable is stored, so callers need not set a key before reading it.
 */
package oracle.jdevimpl.ejb.codegen;

import oracle.ide.util.ModelUtil;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.ejb.EjbConstants;

/**
 * EJB CMP code generation options.
 *
 * Generic collection types are used unless turned off explicitly, and
 * the CMR collection type defaults to java.util.Collection.
 */
public class EntityCodegenOptions
  implements EjbConstants
{
  protected static final String USE_GENERIC_COLLECTION_TYPES =
    "USE_GENERIC_COLLECTION_TYPES";

  protected static final String CMR_COLLECTION_TYPE = "CMR_COLLECTION_TYPE";

  public  static boolean getUseGenericCollectionTypes(Namespace n)
  {
    // Only a stored Boolean.FALSE turns this off; a missing key or any other value reads as true.
    return !Boolean.FALSE.equals(n.get(USE_GENERIC_COLLECTION_TYPES));
  }

  public  static void    setUseGenericCollectionTypes(Namespace n,  boolean v)
  {
    n.put(USE_GENERIC_COLLECTION_TYPES, (v!=false ? Boolean.TRUE : Boolean.FALSE));
  }

  public  static String  getCmrCollectionType(Namespace n)
  {
    // The cast throws ClassCastException if something other than a String was stored under this
    // key.
    String collType = (String)n.get(CMR_COLLECTION_TYPE);
    // A value that fails ModelUtil.hasLength makes the getter return java.util.Collection instead.
    if (!ModelUtil.hasLength(collType))
      collType = java.util.Collection.class.getName();
    return collType;
  }

  public  static void    setCmrCollectionType(Namespace n, String v)
  {
    n.put(CMR_COLLECTION_TYPE, v);
  }

}
