/*
 * Exposes the list of tbs-element entries, each a namespace and local-part pair held in
 * attributes.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.List;

public interface SignElementsConfigType {
   List getTbsElement();

   public interface TbsElementType {
      void setNameSpace(String nameSpace);

      String getNameSpace();

      void setLocalPart(String localPart);

      String getLocalPart();
   }
}
