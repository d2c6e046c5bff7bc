/*
 * Holds the settings of a JMS web-service publish wizard as plain fields with getters and setters,
 * and can snapshot and restore them. The constructor sets the deploy platform and web-service type
 * through inherited setters. makeBackup lets the superclass copy its part, then copies every JMS
 * field into a new JMSPublishModel held in the inherited m_backup. restoreBackup reverses this, so
 * makeBackup must run before restoreBackup. The two ...Available methods work out send and receive
 * support from the single available-operations value.
 */
package oracle.jdevimpl.webservices.wizard.publish;

import oracle.jdevimpl.webservices.wizard.connection.SOAPServerConnectionModel;

public class JMSPublishModel extends BasePublishModel {
  /**
   * Destination-type codes. The setters do not check values, so any int can be stored in the
   * destination-type fields.
   */
  public static final int TOPIC  = 0;
  public static final int QUEUE  = 1;
  public static final int DEFAULT= -1;
  
  /**
   * Delivery-mode codes. setJMSDeliveryMode accepts any int, not only these two.
   */
  public static final int PERSISTENT    = 0;
  public static final int NONPERSISTENT = 1;
  
  /**
   * Codes for m_availableOperations. sendOperationAvailable and receiveOperationAvailable compare
   * only against RECEIVE and SEND, so BOTH makes both return true.
   */
  public static final int SEND = 0;
  public static final int RECEIVE = 1;
  public static final int BOTH = 2;

  public JMSPublishModel() {
    super();
    setDeployPlatform( SOAPServerConnectionModel.ORACLE_J2EE_WS);
    setWebServiceType( 15 );
  }

  public void setAvailableOperations(int availableOperations){
    m_availableOperations = availableOperations;
   }

  public int getAvailableOperations(){
    return m_availableOperations;
   }

  public void setPrimaryConnectionFactory(String primaryConnectionFactory){
    m_primaryConnectionFactory = primaryConnectionFactory;
   }

  public String getPrimaryConnectionFactory(){
    return m_primaryConnectionFactory;
   }

  public void setPrimaryDestination(String primaryDestination){
    m_primaryDestination = primaryDestination;
   }

  public String getPrimaryDestination(){
    return m_primaryDestination;
   }  

  public void setPrimaryDestinationType(int primaryDestinationType){
    m_primaryDestinationType = primaryDestinationType;
   }

  public int getPrimaryDestinationType(){
    return m_primaryDestinationType;
   }  

  public void setJMSPriority(int jmsPriority){
    m_jmsPriority = jmsPriority;
   }

  public int getJMSPriority(){
    return m_jmsPriority;
   }  

  public void setJMSDeliveryMode(int jmsDeliveryMode){
    m_jmsDeliveryMode = jmsDeliveryMode;
   }

  public int getJMSDeliveryMode(){
    return m_jmsDeliveryMode;
   }    
  
  public void setJMSExpiration(long jmsExpiration){
    m_jmsExpiration = jmsExpiration;
   }

  public long getJMSExpiration(){
    return m_jmsExpiration;
   }
  
  public void setJMSType(String jmsType){
    m_jmsType = jmsType;
   }

  public String getJMSType(){
    return m_jmsType;
   }
  
  public void setReplyTo( boolean isReplyTo ){
    m_isReplyTo = isReplyTo;
   }

  public boolean isReplyTo(){
    return m_isReplyTo;
   }
  
  public void setReplyToConnectionFactory(String replyToConnectionFactory){
    m_replyToConnectionFactory = replyToConnectionFactory;
   }

  public String getReplyToConnectionFactory(){
    return m_replyToConnectionFactory;
   }
  
  public void setReplyToDestination(String replyToDestination){
    m_replyToDestination = replyToDestination;
   }

  public String getReplyToDestination(){
    return m_replyToDestination;
   }  
  
  public void setReplyToDestinationType(int replyToDestinationType){
    m_replyToDestinationType = replyToDestinationType;
   }

  public int getReplyToDestinationType(){
    return m_replyToDestinationType;
   }  
  
  /**
   * The backup is created as a JMSPublishModel before the superclass copies its fields. The cast
   * below relies on m_backup still holding that object afterwards. String fields are copied by
   * reference.
   */
  public void makeBackup() {
    m_backup = new JMSPublishModel();
    super.makeBackup();
    
    JMSPublishModel jmsBackup = (JMSPublishModel)m_backup;
    jmsBackup.setAvailableOperations(getAvailableOperations());
    jmsBackup.setJMSDeliveryMode(getJMSDeliveryMode());
    jmsBackup.setJMSExpiration(getJMSExpiration());
    jmsBackup.setJMSPriority(getJMSPriority());
    jmsBackup.setJMSType(getJMSType());
    jmsBackup.setPrimaryConnectionFactory(getPrimaryConnectionFactory());
    jmsBackup.setPrimaryDestination(getPrimaryDestination());
    jmsBackup.setPrimaryDestinationType(getPrimaryDestinationType());
    jmsBackup.setReplyTo(isReplyTo());
    jmsBackup.setReplyToConnectionFactory(getReplyToConnectionFactory());
    jmsBackup.setReplyToDestination(getReplyToDestination());
    jmsBackup.setReplyToDestinationType(getReplyToDestinationType());
    
  }

  /**
   * Requires an earlier makeBackup: a null m_backup fails at the first getter, and a backup that
   * is not a JMSPublishModel fails the cast. The superclass part is restored first, then the JMS
   * fields.
   */
  public void restoreBackup() {
    super.restoreBackup();
    
    JMSPublishModel jmsBackup = (JMSPublishModel)m_backup;
    setAvailableOperations(jmsBackup.getAvailableOperations());
    setJMSDeliveryMode(jmsBackup.getJMSDeliveryMode());
    setJMSExpiration(jmsBackup.getJMSExpiration());
    setJMSPriority(jmsBackup.getJMSPriority());
    setJMSType(jmsBackup.getJMSType());
    setPrimaryConnectionFactory(jmsBackup.getPrimaryConnectionFactory());
    setPrimaryDestination(jmsBackup.getPrimaryDestination());
    setPrimaryDestinationType(jmsBackup.getPrimaryDestinationType());
    setReplyTo(jmsBackup.isReplyTo());
    setReplyToConnectionFactory(jmsBackup.getReplyToConnectionFactory());
    setReplyToDestination(jmsBackup.getReplyToDestination());
    setReplyToDestinationType(jmsBackup.getReplyToDestinationType());
  }
  
  /**
   * True for any value except RECEIVE. Example: a new model has m_availableOperations 0 (SEND), so
   * send is available and receive is not. With 2 (BOTH), both methods return true.
   */
  public boolean sendOperationAvailable(){
    return m_availableOperations != RECEIVE;
  }
  
  public boolean receiveOperationAvailable() {
    return m_availableOperations != SEND;
  }
  

  /**
   * None of these is set by the constructor, so the ints and the long start at 0 and the strings
   * at null. Against the constants above, 0 reads as SEND, TOPIC and PERSISTENT.
   */
  private  int                m_availableOperations;
  private  String             m_primaryConnectionFactory;
  private  String             m_primaryDestination;
  private  int                m_primaryDestinationType;  
  private  int                m_jmsPriority;
  private  int                m_jmsDeliveryMode;
  private  long               m_jmsExpiration;
  private  String             m_jmsType;
  private  boolean            m_isReplyTo;
  private  String             m_replyToConnectionFactory;
  private  String             m_replyToDestination;
  private  int                m_replyToDestinationType;
}
