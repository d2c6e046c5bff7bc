/*
 * Accessor contract for a servlet: its name, class or JSP file, load-on-startup, icon and run-as,
 * plus init parameter and security role ref lists with create methods and name-based find and add
 * helpers; Oc4jConfigAdmin works through these helpers to find or add the JSP servlet and set its
 * init parameters.
 */
package oracle.jdeveloper.xml.j2ee.war;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of a deployment descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface Servlet
{
  oracle.jdeveloper.xml.j2ee.Icon createIcon();
  ElementList getInitParams();
  oracle.jdeveloper.xml.j2ee.Param createInitParam();
  oracle.jdeveloper.xml.j2ee.RunAs createRunAs();
  ElementList getSecurityRoleRefs();
  oracle.jdeveloper.xml.j2ee.SecurityRoleRef createSecurityRoleRef();
  oracle.jdeveloper.xml.j2ee.Icon getIcon();
  void setIcon(oracle.jdeveloper.xml.j2ee.Icon value);
  String getServletName();
  void setServletName(String value);
  String getDisplayName();
  void setDisplayName(String value);
  String getDescription();
  void setDescription(String value);
  String getServletClass();
  void setServletClass(String value);
  String getJspFile();
  void setJspFile(String value);
  /**
   * Boxed Integer, so it can carry null as well as a number.
   */
  Integer getLoadOnStartup();
  void setLoadOnStartup(Integer value);
  oracle.jdeveloper.xml.j2ee.RunAs getRunAs();
  void setRunAs(oracle.jdeveloper.xml.j2ee.RunAs value);
  /**
   * Oc4jConfigAdmin.setInitParam treats a null result here as no parameter of that name and then
   * calls addInitParam; otherwise it changes the found parameter's value.
   */
  oracle.jdeveloper.xml.j2ee.Param findInitParam(String paramName);
  oracle.jdeveloper.xml.j2ee.Param addInitParam(String paramName, String paramValue);
  oracle.jdeveloper.xml.j2ee.SecurityRoleRef findSecurityRoleRef(String roleName);
  oracle.jdeveloper.xml.j2ee.SecurityRoleRef addSecurityRoleRef(String roleName, String roleLink);
  oracle.jdeveloper.xml.j2ee.Param removeInitParam(String paramName);
}
