/*
 * Declares accessors for a bean definition: its class, message bundle class, package, id and
 * version, and five child lists of attributes, accessors and operations.
 */
package oracle.adfm.meta;

/**
 * The typed view of the element bound by JavaBeanTypeImpl.
 */
public interface JavaBeanType
{
  public void setBeanClass(String value);
  public String getBeanClass();
  public void setMsgBundleClass(String value);
  public String getMsgBundleClass();
  public void setPackage(String value);
  public String getPackage();
  /**
   * The property is named IsJavaBased, so the boolean getter becomes isIsJavaBased.
   */
  public void setIsJavaBased(boolean value);
  public boolean isIsJavaBased();
  public void setId(String value);
  public String getId();
  public void setVersion(String value);
  public String getVersion();
  /**
   * These five getters return raw Lists, so the compiler does not check what their items are.
   */
  public java.util.List getAttribute();
  public java.util.List getAccessorAttribute();
  public java.util.List getMethodAccessor();
  public java.util.List getBuiltinOperation();
  public java.util.List getConstructorMethod();
}
