/*
 * Declares a client's per-operation reliability settings, each as a typed getter and setter pair.
 * They cover guaranteed delivery, duplicate elimination, group idle and expiry times, expiry,
 * reply pattern and reply-to URL.
 */
package oracle.jdeveloper.webservices.model.security;

public interface ReliabilityClientOperationType
{
  
  public void setGuaranteedDelivery(GuaranteedDeliveryType guaranteedDelivery);
  public GuaranteedDeliveryType getGuaranteedDelivery();

  public void setDuplicateElimination(DuplicateEliminationType duplicateElimination);
  public DuplicateEliminationType getDuplicateElimination();
   
  public void setGroupMaxIdleTime(GroupMaxIdleTimeType groupMaxIdleTime);
  public GroupMaxIdleTimeType getGroupMaxIdleTime();
  
  public void setGroupExpiryTime(GroupExpiryTimeType groupExpiryTime);
  public GroupExpiryTimeType getGroupExpiryTime();

  public void setExpiry(ExpiryType expiry);
  public ExpiryType getExpiry();

  public void setReplyPattern(ReplyPatternsType replyPattern);
  public ReplyPatternsType getReplyPattern();

  public void setReplyToUrl(ReplyToUrlType replyToUrl);
  public ReplyToUrlType getReplyToUrl();

  /**
   * Both nested types carry only an on or off flag, read through isEnabled.
   */
  interface GuaranteedDeliveryType
  {
    void setEnabled(boolean enabled);
    boolean isEnabled();
  }

  interface DuplicateEliminationType
  {
    public void setEnabled(boolean enabled);
    public boolean isEnabled();
  }
}
