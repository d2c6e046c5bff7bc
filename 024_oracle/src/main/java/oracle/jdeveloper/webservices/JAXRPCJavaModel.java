package oracle.jdeveloper.webservices;

import java.util.HashMap;
import java.util.Map;

/**
 * The JAX-RPC view of a Java web service. Schema primitive names that are no Java type are
 * mapped to the Java type JAX-RPC binds them to.
 */
public class JAXRPCJavaModel
{
  private static final Map s_primitives = new HashMap();

  static
  {
    // JAX-RPC 1.1 mapping of the XML Schema unsigned types
    s_primitives.put("unsignedByte", "short");
    s_primitives.put("unsignedShort", "int");
    s_primitives.put("unsignedInt", "long");
    s_primitives.put("unsignedLong", "java.math.BigInteger");
  }

  /** The Java type a schema primitive name stands for; any other name unchanged. */
  public static String resolvePrimitives(String typeName)
  {
    String resolved = (String) s_primitives.get(typeName);
    return resolved != null ? resolved : typeName;
  }
}
