// Stand-in for the web-service assembler's deployment-descriptor generation options: context root, stateful setting, custom type mappings and flags.
package oracle.j2ee.ws.common.tools.api;

public class GenDeploymentDescriptorConfig
{
  private final String contextRoot;
  private final StatefulConfig statefulConfig;
  private final CustomTypeMapping[] customTypeMappings;

  public GenDeploymentDescriptorConfig(String contextRoot, StatefulConfig statefulConfig, Boolean flag1,
                                       CustomTypeMapping[] customTypeMappings, Boolean flag2, Object reserved,
                                       boolean flag3, boolean flag4)
  {
    this.contextRoot = contextRoot;
    this.statefulConfig = statefulConfig;
    this.customTypeMappings = customTypeMappings;
  }

  public String getContextRoot()
  {
    return contextRoot;
  }

  public StatefulConfig getStatefulConfig()
  {
    return statefulConfig;
  }

  public CustomTypeMapping[] getCustomTypeMappings()
  {
    return customTypeMappings;
  }
}
