package oracle.jdeveloper.webservices.model.security;

import oracle.javatools.data.HashStructure;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLElement;

/**
 * Editing model for the security of one operation. It wraps a SecurityOperationConfigType and
 * keeps m_in/m_out pointing at its inbound and outbound sections; m_storage holds the values the
 * editors keep beside the descriptor (PortSecurityModel's keys).
 */
public class OperationSecurityModel
{
  protected HashStructure m_storage = HashStructure.newInstance();
  protected InboundConfigType m_in;
  protected OutboundConfigType m_out;

  private SecurityOperationConfigType m_secureOperation;
  private boolean m_isForProxy;

  public OperationSecurityModel()
  {
  }

  /**
   * A new model for a proxy or a service; an operation model (not a port's) starts from a new
   * secure operation with empty inbound and outbound sections.
   */
  OperationSecurityModel(boolean isForProxy, boolean isPort)
  {
    m_isForProxy = isForProxy;
    if (!isPort)
    {
      ObjectFactory objFac = new ObjectFactory();
      SecurityOperationConfigType op = objFac.createSecurityOperationConfigType();
      op.setInbound(objFac.createInboundConfigType());
      op.setOutbound(objFac.createOutboundConfigType());
      setSecureOperation(op);
    }
  }

  public OperationSecurityModel(SecurityOperationConfigType secureOperation)
  {
    setSecureOperation(secureOperation);
  }

  public void setSecureOperation(SecurityOperationConfigType secureOperation)
  {
    m_secureOperation = secureOperation;
    m_in = secureOperation.getInbound();
    m_out = secureOperation.getOutbound();
  }

  public SecurityOperationConfigType getSecureOperation()
  {
    return m_secureOperation;
  }

  /**
   * A copy of an inbound section, with everything it holds; null copies to null.
   */
  public static InboundConfigType copyInbound(InboundConfigType inbound)
  {
    if (inbound == null)
      return null;
    return new InboundConfigTypeImpl((XMLElement) ((JaxbNode) inbound).getNode().cloneNode(true));
  }

  /**
   * A copy of an outbound section, with everything it holds; null copies to null.
   */
  public static OutboundConfigType copyOutbound(OutboundConfigType outbound)
  {
    if (outbound == null)
      return null;
    return new OutboundConfigTypeImpl((XMLElement) ((JaxbNode) outbound).getNode().cloneNode(true));
  }

  /**
   * The encryption of the outbound messages, or null.
   */
  public EncryptConfigType getEncryption()
  {
    return m_out == null ? null : m_out.getEncrypt();
  }
}
