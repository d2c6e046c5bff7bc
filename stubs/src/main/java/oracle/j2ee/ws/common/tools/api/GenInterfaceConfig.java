// Stand-in for the web-service assembler's interface-generation options (overwrite beans, unwrap parameters, data binding, headers as parameters, schema search).
package oracle.j2ee.ws.common.tools.api;

public class GenInterfaceConfig
{
  private boolean overwriteBeans = true;
  private boolean unwrapParameters = true;
  private boolean dataBinding = true;
  private boolean mapHeadersToParameters = true;
  private Boolean searchSchema;

  public void setOverwriteBeans(boolean overwriteBeans)
  {
    this.overwriteBeans = overwriteBeans;
  }

  public boolean getOverwriteBeans()
  {
    return overwriteBeans;
  }

  public void setUnwrapParameters(boolean unwrapParameters)
  {
    this.unwrapParameters = unwrapParameters;
  }

  public boolean getUnwrapParameters()
  {
    return unwrapParameters;
  }

  public void setDataBinding(boolean dataBinding)
  {
    this.dataBinding = dataBinding;
  }

  public boolean getDataBinding()
  {
    return dataBinding;
  }

  public void setMapHeadersToParameters(boolean mapHeadersToParameters)
  {
    this.mapHeadersToParameters = mapHeadersToParameters;
  }

  public boolean getMapHeadersToParameters()
  {
    return mapHeadersToParameters;
  }

  public void setSearchSchema(Boolean searchSchema)
  {
    this.searchSchema = searchSchema;
  }

  public Boolean getSearchSchema()
  {
    return searchSchema;
  }
}
