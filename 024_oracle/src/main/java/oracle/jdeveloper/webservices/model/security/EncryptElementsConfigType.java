/*
 * Contract exposing a list of TbeElementType entries, each describing an element by namespace,
 * local part and mode strings.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.List;

public interface EncryptElementsConfigType 
{ 
    interface TbeElementType 
    { 
        void setNameSpace(String nameSpace);
        String getNameSpace();
        void setLocalPart(String localPart);
        String getLocalPart();
        void setMode(String mode);
        String getMode();
    }
    List getTbeElement();

}
