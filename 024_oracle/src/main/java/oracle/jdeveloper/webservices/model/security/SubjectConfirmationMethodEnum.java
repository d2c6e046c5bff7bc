/*
 * Type-safe enumeration of three subject confirmation method strings. Each is a single shared
 * instance that registers itself in valueMap when constructed, so fromValue can map a string back
 * to its constant. valueMap is declared first so it exists before those constructors run.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.HashMap;
import java.util.Map;

public class SubjectConfirmationMethodEnum {
   private static final Map valueMap = new HashMap();
   public static final String _SENDER_VOUCHES = "SENDER-VOUCHES";
   public static final SubjectConfirmationMethodEnum SENDER_VOUCHES = new SubjectConfirmationMethodEnum("SENDER-VOUCHES");
   public static final String _SENDER_VOUCHES_UNSIGNED = "SENDER-VOUCHES-UNSIGNED";
   public static final SubjectConfirmationMethodEnum SENDER_VOUCHES_UNSIGNED = new SubjectConfirmationMethodEnum("SENDER-VOUCHES-UNSIGNED");
   public static final String _HOLDER_OF_KEY = "HOLDER-OF-KEY";
   public static final SubjectConfirmationMethodEnum HOLDER_OF_KEY = new SubjectConfirmationMethodEnum("HOLDER-OF-KEY");
   /**
    * Lists the three values in declaration order; this array is kept separately from valueMap, so
    * a new constant must be added here as well.
    */
   private static String[] _enumValues = new String[]{"SENDER-VOUCHES", "SENDER-VOUCHES-UNSIGNED", "HOLDER-OF-KEY"};
   private final String value;

   protected SubjectConfirmationMethodEnum(String value) {
      this.value = value;
      valueMap.put(value, this);
   }

   public String toString() {
      return this.value;
   }

   public String getValue() {
      return this.value;
   }

   public final int hashCode() {
      return super.hashCode();
   }

   public final boolean equals(Object o) {
      return super.equals(o);
   }

   /**
    * The lookup is exact and case-sensitive: "HOLDER-OF-KEY" gives HOLDER_OF_KEY, while an unknown
    * string or null throws IllegalArgumentException.
    */
   public static SubjectConfirmationMethodEnum fromValue(String value) {
      SubjectConfirmationMethodEnum obj = (SubjectConfirmationMethodEnum)valueMap.get(value);
      if(obj == null) {
         throw new IllegalArgumentException();
      } else {
         return obj;
      }
   }

   public static SubjectConfirmationMethodEnum fromString(String str) {
      return fromValue(str);
   }

   /**
    * Returns the array field itself, so all callers share one array and must not modify it.
    */
   public static String[] getEnumValues() {
      return _enumValues;
   }
}
