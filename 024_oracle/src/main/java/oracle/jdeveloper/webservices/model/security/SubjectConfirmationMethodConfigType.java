/*
 * Gets and sets the single confirmation method string of a subject confirmation configuration.
 */
package oracle.jdeveloper.webservices.model.security;

public interface SubjectConfirmationMethodConfigType {
   void setConfirmationMethod(String confirmationMethod);

   String getConfirmationMethod();
}
