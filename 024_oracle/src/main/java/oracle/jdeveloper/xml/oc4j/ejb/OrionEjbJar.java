package oracle.jdeveloper.xml.oc4j.ejb;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface OrionEjbJar
{
  public EnterpriseBeans getEnterpriseBeans();
  public void setEnterpriseBeans(EnterpriseBeans value);
  public EnterpriseBeans createEnterpriseBeans();
  public EnterpriseBeans getOrCreateEnterpriseBeans();
  public AssemblyDescriptor getAssemblyDescriptor();
  public void setAssemblyDescriptor(AssemblyDescriptor value);
  public AssemblyDescriptor createAssemblyDescriptor();
  public AssemblyDescriptor getOrCreateAssemblyDescriptor();
  public String getDeploymentVersion();
  public void setDeploymentVersion(String value);
}
