/*
 * Defines the settings of a SAML token: name format, name, callback handler name and issuer name
 * as text values, plus a subject confirmation method, an attribute, a SAML authority and a list of
 * properties.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.List;

public interface SamlTokenConfigType
{
    void setNameFormat(String nameFormat);
    String getNameFormat();
    
    void setName(String name);
    String getName();
    
    void setCbhandlerName(String cbhandlerName);
    String getCbhandlerName();
    
    void setIssuerName(String issuerName);
    String getIssuerName();
    
    void setSubjectConfirmationMethod(SubjectConfirmationMethodConfigType subjectConfirmationMethod);
    SubjectConfirmationMethodConfigType getSubjectConfirmationMethod();
    
    void setAttribute(AttributeConfigType attribute);
    AttributeConfigType getAttribute();
    
    List getProperty();
    
    void setSamlAuthority(SamlAuthorityConfigType samlAuthority);
    SamlAuthorityConfigType getSamlAuthority();
}
