/*
 * Creates empty typed nodes for the descriptor bindings, from reliability intervals to logging and
 * security sections. Every create method asks newElement for a fresh element of the shared
 * document m_doc, gives it a name and wraps it in the matching Impl through that Impl's element
 * constructor, returning it as the interface type. Nothing is added to the document tree, so each
 * node stays detached until a caller places it. The calls need no particular order and share only
 * m_doc.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * Makes new, empty nodes of the descriptor bindings: each a view of a new element of the
 * factory's own document, which a read descriptor takes over (under the name of the place it is
 * set in) when the node is set into it.
 */
public class ObjectFactory
{
  /**
   * There is one document per factory: all nodes made by the same ObjectFactory belong to it,
   * while nodes from two factories, such as those made by two OperationSecurityModel instances,
   * belong to different documents.
   */
  private final XMLDocument m_doc = new XMLDocument();

  /**
   * A null namespace gives an unqualified element, which is what the bindings' createJaxbNode and
   * populateNodeArray test for, after mapping a null namespace to empty; an element in a namespace
   * would not match those tests.
   */
  private XMLElement newElement(String name)
  {
    return (XMLElement) m_doc.createElementNS(null, name);
  }

  public AckIntervalType createAckIntervalType()
  {
    return new AckIntervalTypeImpl(newElement("ack-interval"));
  }

  public AckLimitType createAckLimitType()
  {
    return new AckLimitTypeImpl(newElement("ack-limit"));
  }

  public AsyncPollReplyToUrlType createAsyncPollReplyToUrlType()
  {
    return new AsyncPollReplyToUrlTypeImpl(newElement("async-poll-reply-to-url"));
  }

  public AuditingType createAuditingType()
  {
    return new AuditingTypeImpl(newElement("auditing"));
  }

  public CleanupIntervalType createCleanupIntervalType()
  {
    return new CleanupIntervalTypeImpl(newElement("cleanup-interval"));
  }

  /**
   * Client and server operation and port runtimes all get an element named runtime, so the element
   * name alone does not tell these four types apart; only the Impl class chosen here does.
   */
  public ClientOperationRuntimeType createClientOperationRuntimeType()
  {
    return new ClientOperationRuntimeTypeImpl(newElement("runtime"));
  }

  public ClientOperationType createClientOperationType()
  {
    return new ClientOperationTypeImpl(newElement("clientOperationType"));
  }

  public ClientOperationsType createClientOperationsType()
  {
    return new ClientOperationsTypeImpl(newElement("operations"));
  }

  public ClientPortRuntimeType createClientPortRuntimeType()
  {
    return new ClientPortRuntimeTypeImpl(newElement("runtime"));
  }

  /**
   * Client and server repositories likewise share the element name repository, and only the Impl
   * class tells them apart.
   */
  public ClientRepositoryType createClientRepositoryType()
  {
    return new ClientRepositoryTypeImpl(newElement("repository"));
  }

  /**
   * This name matches the one the Impl's document constructor uses, so a node made here and one
   * made with new DuplicationEliminationRequiredTypeImpl(doc) carry the same element name.
   */
  public DuplicationEliminationRequiredType createDuplicationEliminationRequiredType()
  {
    return new DuplicationEliminationRequiredTypeImpl(newElement("duplication-elimination-required"));
  }

  public GuaranteedDeliveryRequiredType createGuaranteedDeliveryRequiredType()
  {
    return new GuaranteedDeliveryRequiredTypeImpl(newElement("guaranteed-delivery-required"));
  }

  public InboundConfigType createInboundConfigType()
  {
    return new InboundConfigTypeImpl(newElement("inbound-config-type"));
  }

  public KeyConfigType createKeyConfigType()
  {
    return new KeyConfigTypeImpl(newElement("key-config-type"));
  }

  public KeyStoreConfigType createKeyStoreConfigType()
  {
    return new KeyStoreConfigTypeImpl(newElement("key-store-config-type"));
  }

  /**
   * This name and the namespace name below are the child names that LoggingAttributesTypeImpl and
   * LoggingNamespacesTypeImpl check in createJaxbNode, which would wrap such an element back into
   * the same Impl.
   */
  public LoggingAttributeType createLoggingAttributeType()
  {
    return new LoggingAttributeTypeImpl(newElement("attribute"));
  }

  public LoggingAttributesType createLoggingAttributesType()
  {
    return new LoggingAttributesTypeImpl(newElement("attributes"));
  }

  public LoggingMessageType createLoggingMessageType()
  {
    return new LoggingMessageTypeImpl(newElement("loggingMessageType"));
  }

  public LoggingNamespaceType createLoggingNamespaceType()
  {
    return new LoggingNamespaceTypeImpl(newElement("namespace"));
  }

  public LoggingNamespacesType createLoggingNamespacesType()
  {
    return new LoggingNamespacesTypeImpl(newElement("namespaces"));
  }

  public LoggingOperationType createLoggingOperationType()
  {
    return new LoggingOperationTypeImpl(newElement("loggingOperationType"));
  }

  public LoggingPortType createLoggingPortType()
  {
    return new LoggingPortTypeImpl(newElement("loggingPortType"));
  }

  public MaxAgeType createMaxAgeType()
  {
    return new MaxAgeTypeImpl(newElement("max-age"));
  }

  public NonceConfigType createNonceConfigType()
  {
    return new NonceConfigTypeImpl(newElement("nonce-config-type"));
  }

  public OrderIntervalType createOrderIntervalType()
  {
    return new OrderIntervalTypeImpl(newElement("order-interval"));
  }

  public OutboundConfigType createOutboundConfigType()
  {
    return new OutboundConfigTypeImpl(newElement("outbound-config-type"));
  }

  public PollIntervalType createPollIntervalType()
  {
    return new PollIntervalTypeImpl(newElement("poll-interval"));
  }

  public ReliabilityClientType createReliabilityClientType()
  {
    return new ReliabilityClientTypeImpl(newElement("reliability-clientType"));
  }

  public ReliabilityServerOperationType createReliabilityServerOperationType()
  {
    return new ReliabilityServerOperationTypeImpl(newElement("reliability-server-operationType"));
  }

  public ReliabilityServerType createReliabilityServerType()
  {
    return new ReliabilityServerTypeImpl(newElement("reliability-serverType"));
  }

  public RetryIntervalType createRetryIntervalType()
  {
    return new RetryIntervalTypeImpl(newElement("retry-interval"));
  }

  public RetryLimitType createRetryLimitType()
  {
    return new RetryLimitTypeImpl(newElement("retry-limit"));
  }

  /**
   * OperationSecurityModel calls this together with createInboundConfigType and
   * createOutboundConfigType, then passes the two section nodes to setInbound and setOutbound on
   * the new operation.
   */
  public SecurityOperationConfigType createSecurityOperationConfigType()
  {
    return new SecurityOperationConfigTypeImpl(newElement("security-operation-config-type"));
  }

  public SecurityPort createSecurityPort()
  {
    return new SecurityPortImpl(newElement("security"));
  }

  public ServerOperationRuntimeType createServerOperationRuntimeType()
  {
    return new ServerOperationRuntimeTypeImpl(newElement("runtime"));
  }

  public ServerOperationType createServerOperationType()
  {
    return new ServerOperationTypeImpl(newElement("serverOperationType"));
  }

  public ServerPortRuntimeType createServerPortRuntimeType()
  {
    return new ServerPortRuntimeTypeImpl(newElement("runtime"));
  }

  public ServerRepositoryType createServerRepositoryType()
  {
    return new ServerRepositoryTypeImpl(newElement("repository"));
  }

  public StandaloneListenerPortType createStandaloneListenerPortType()
  {
    return new StandaloneListenerPortTypeImpl(newElement("standalone-listener-port"));
  }

  public TimestampConfigType createTimestampConfigType()
  {
    return new TimestampConfigTypeImpl(newElement("timestamp-config-type"));
  }

  public VerifyUsernameTokenConfigType createVerifyUsernameTokenConfigType()
  {
    return new VerifyUsernameTokenConfigTypeImpl(newElement("verify-username-token-config-type"));
  }

  public SecurityConfigType createSecurityConfigType()
  {
    return new SecurityConfigTypeImpl(newElement("security-config-type"));
  }

  public VerifyX509TokenConfigType createVerifyX509TokenConfigType()
  {
    return new VerifyX509TokenConfigTypeImpl(newElement("verify-x509-token-config-type"));
  }

  /**
   * Each call yields a new element, so calling any create method twice gives two distinct nodes,
   * not a shared one.
   */
  public ReliabilityClientOperationType createReliabilityClientOperationType()
  {
    return new ReliabilityClientOperationTypeImpl(newElement("reliability-client-operationType"));
  }
}
