/*
 * Exposes the list of confirmation method strings held by a subject confirmation configuration.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.List;

public interface SubjectConfirmationMethodsConfigType {
   List getConfirmationMethod();
}
