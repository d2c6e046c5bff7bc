/*
 * Holds the JMS settings of a web service operation as keyed entries in the inherited m_storage
 * structure: connection factory, destination, destination type and expiration. Every getter and
 * setter reads or writes that storage directly, and unset int values read back as defaults.
 */
package oracle.jdeveloper.webservices.model.jms;

import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.webservices.model.Operation;
import oracle.jdeveloper.webservices.model.Validator;

public class JMSBaseOperation extends Operation
{
  public static final String OP_CONNECTION_FACTORY = "OP_CONNECTION_FACTORY";
  public static final String OP_DESTINATION = "OP_DESTINATION";
  public static final String OP_DESTINATION_TYPE = "OP_DESTINATION_TYPE";
  public static final String OP_EXPIRATION = "OP_EXPIRATION";
  /**
   * Values accepted by setDestinationType.
   */
  public static final int DESTINATION_TOPIC = 0;
  public static final int DESTINATION_QUEUE = 1;
  /**
   * DEFAULT is what getExpiration returns when no expiration has been stored.
   */
  public static final int DEFAULT = -1;
  public static final int NOT_DEFAULT = 0;

  private static Validator s_validator;

  public JMSBaseOperation(String name)
  {
    super(name);
  }

  public JMSBaseOperation(HashStructure storage)
  {
    super(storage);
  }

  public void setConnectionFactory(String connectionFactory)
  {
    m_storage.putString(OP_CONNECTION_FACTORY, connectionFactory);
  }

  public String getConnectionFactory()
  {
    return m_storage.getString(OP_CONNECTION_FACTORY);
  }

  public void setDestination(String destination)
  {
    m_storage.putString(OP_DESTINATION, destination);
  }

  public String getDestination()
  {
    return m_storage.getString(OP_DESTINATION);
  }

  public void setDestinationType(int destinationType)
  {
    m_storage.putInt(OP_DESTINATION_TYPE, destinationType);
  }

  /**
   * Returns DESTINATION_QUEUE when no type has been stored.
   */
  public int getDestinationType()
  {
    return m_storage.getInt(OP_DESTINATION_TYPE, DESTINATION_QUEUE);
  }

  public void setExpiration(int expiration)
  {
    m_storage.putInt(OP_EXPIRATION, expiration);
  }

  public int getExpiration()
  {
    return m_storage.getInt(OP_EXPIRATION, DEFAULT);
  }

  /**
   * Gives other classes in this package access to the backing storage.
   */
  HashStructure getStorage()
  {
    return m_storage;
  }

  /**
   * One JMSOperationValidator is created on the first call, and every instance shares it.
   */
  public Validator getDefaultValidator()
  {
    if (s_validator == null)
    {
      s_validator = new JMSOperationValidator();
    }
    return s_validator;
  }
}
