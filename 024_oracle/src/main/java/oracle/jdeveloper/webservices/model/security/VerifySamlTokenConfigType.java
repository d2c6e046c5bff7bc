/*
 * Declares access to a subject confirmation methods child and a list of property entries.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.List;

public interface VerifySamlTokenConfigType
{
  public void setSubjectConfirmationMethods(SubjectConfirmationMethodsConfigType subjectConfirmationMethods);
  public SubjectConfirmationMethodsConfigType getSubjectConfirmationMethods();

  public List getProperty();
}
