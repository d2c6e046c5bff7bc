/*
 * Type-safe enumeration of three signature method strings, each held by one shared instance that
 * fromValue looks up by exact string.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.HashMap;
import java.util.Map;

public class SignatureMethodEnum {
   /**
    * Declared before the constants so the map exists when their constructors register themselves;
    * if it were moved below them, the first put would hit a null map.
    */
   private static final Map valueMap = new HashMap();
   private final String value;
   public static final String _RSA_SHA_1 = "RSA-SHA1";
   public static final SignatureMethodEnum RSA_SHA_1 = new SignatureMethodEnum("RSA-SHA1");
   public static final String _RSA_MD_5 = "RSA-MD5";
   public static final SignatureMethodEnum RSA_MD_5 = new SignatureMethodEnum("RSA-MD5");
   public static final String _DSA_SHA_1 = "DSA-SHA1";
   public static final SignatureMethodEnum DSA_SHA_1 = new SignatureMethodEnum("DSA-SHA1");

   protected SignatureMethodEnum(String value) {
      this.value = value;
      valueMap.put(value, this);
   }

   public String toString() {
      return this.value;
   }

   public String getValue() {
      return this.value;
   }

   /**
    * Final and identity-based, so two values are equal only if they are the same instance.
    */
   public final int hashCode() {
      return super.hashCode();
   }

   public final boolean equals(Object o) {
      return super.equals(o);
   }

   public static SignatureMethodEnum fromValue(String value) {
      // The lookup is exact and case-sensitive: "RSA-MD5" gives RSA_MD_5, while "rsa-md5", null or
      // any other string throws IllegalArgumentException.
      SignatureMethodEnum obj = (SignatureMethodEnum)valueMap.get(value);
      if(obj == null) {
         throw new IllegalArgumentException();
      } else {
         return obj;
      }
   }

   public static SignatureMethodEnum fromString(String str) {
      return fromValue(str);
   }
}
