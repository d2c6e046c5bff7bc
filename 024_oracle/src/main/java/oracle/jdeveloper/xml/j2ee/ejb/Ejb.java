package oracle.jdeveloper.xml.j2ee.ejb;

import oracle.javatools.xml.bind.ChoiceType;
import oracle.jdeveloper.xml.j2ee.Describable13;
import oracle.jdeveloper.xml.j2ee.DescriptionGroup;
import oracle.jdeveloper.xml.j2ee.JndiEnvironmentRefsGroup;

/**
 * This class defines an individual Enterprise JavaBean.
 */
public interface Ejb extends
                JndiEnvironmentRefsGroup,
                DescriptionGroup,
                Describable13,
                ChoiceType {

  /**
   * Constants denoting the bean type
   */

  /** Session bean */
  int SESSION = 1;
  /** Entity bean */
  int ENTITY = 1 << 1;
  /** MessageDriven bean */
  int MESSAGE_DRIVEN = 1 << 2;

  /**
   * String forms of the three bean types. SESSION (1), ENTITY (2) and MESSAGE_DRIVEN (4) are
   * separate bits, so a mask such as SESSION | ENTITY (3) can select several types.
   */
  String SESSION_STR = "Session";
  String ENTITY_STR = "Entity";
  String MESSAGE_DRIVEN_STR = "MessageDriven";

  /**
   * Sets the name of the Ejb.
   * @param value New value to set.
   */
  void setEjbName(String value);
  /**
   * @return EJB name.
   */
  String getEjbName();

  /**
   * Sets the fully-qualified name of the enterprise bean's implementation class
   * @param value New value to set.
   */
  void setEjbClass(String value);
  /**
   * @return Fully-qualified name of the enterprise bean's implementation class.
   */
  String getEjbClass();

  /**
   * @return Nature of Ejb.
   */
  int getEjbType();

  /**
   * @return Nature of Ejb as a String.
   */
  String getEjbTypeAsString();

  /**
   * Sets the security identity element.
   * @param value New value to set.
   */
  void setSecurityIdentity(SecurityIdentity value);
  /**
   * @return Security Identity element associated to this bean. It may be null if
   * no such child exists.
   */
  SecurityIdentity getSecurityIdentity();
  /**
   * Creates the SecurityIdentity bean child node of this Ejb.
   */
  SecurityIdentity createSecurityIdentity();
  /**
   * Returns the SecurityIdentity bean child node or creates the bean. Useful for
   * implementations which always return a non-null bean.
   */
  SecurityIdentity getOrCreateSecurityIdentity();
}
