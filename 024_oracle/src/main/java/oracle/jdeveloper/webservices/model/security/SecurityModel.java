package oracle.jdeveloper.webservices.model.security;

import java.util.HashMap;
import java.util.Iterator;

import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.webservices.model.PropertyGroup;
import oracle.jdeveloper.webservices.model.Validator;

/**
 * The "SECURITY" property group of a port of a service or of a proxy: whether security is
 * enabled, the security settings of the port (PortSecurityModel) and those of its operations
 * (OperationSecurityModel, by operation name; a proxy's as "port:operation").
 */
public class SecurityModel extends PropertyGroup
{
  public static final String GROUP_NAME = "SECURITY";

  private static final String SECURITY_ENABLED = "SECURITY_ENABLED";

  private static Validator s_validator;

  private PortSecurityModel m_portSecurityModel;
  private HashMap m_operationSecurityModels = new HashMap();

  public SecurityModel()
  {
    super();
  }

  public SecurityModel(HashStructure storage)
  {
    super(storage);
  }

  public boolean isSecurityEnabled()
  {
    return m_storage.getBoolean(SECURITY_ENABLED, false);
  }

  public void setSecurityEnabled(boolean enabled)
  {
    m_storage.putBoolean(SECURITY_ENABLED, enabled);
  }

  public PortSecurityModel getPortSecurityModel()
  {
    return m_portSecurityModel;
  }

  public void setPortSecurityModel(PortSecurityModel portSecurityModel)
  {
    m_portSecurityModel = portSecurityModel;
  }

  /**
   * The security settings of the operations, by operation name.
   */
  public HashMap getOperationSecurityModel()
  {
    return m_operationSecurityModels;
  }

  public void setOperationSecurityModel(String operationName, OperationSecurityModel operationSecurityModel)
  {
    m_operationSecurityModels.put(operationName, operationSecurityModel);
  }

  /**
   * Gives each operation without inbound or outbound settings of its own a copy of those of the
   * port.
   */
  public void inheritPortSettingsForOperations(PortSecurityModel portSecurityModel)
  {
    if (portSecurityModel == null || portSecurityModel.getSecurityPort() == null)
      return;
    SecurityConfigType port = portSecurityModel.getSecurityPort();
    for (Iterator i = m_operationSecurityModels.values().iterator(); i.hasNext(); )
    {
      OperationSecurityModel op = (OperationSecurityModel) i.next();
      SecurityOperationConfigType secure = op == null ? null : op.getSecureOperation();
      if (secure == null)
        continue;
      if (secure.getInbound() == null && port.getInbound() != null)
        secure.setInbound(OperationSecurityModel.copyInbound(port.getInbound()));
      if (secure.getOutbound() == null && port.getOutbound() != null)
        secure.setOutbound(OperationSecurityModel.copyOutbound(port.getOutbound()));
      op.setSecureOperation(secure);
    }
  }

  protected Validator getDefaultValidator()
  {
    if (s_validator == null)
      s_validator = new SecurityModelValidator();
    return s_validator;
  }
}
