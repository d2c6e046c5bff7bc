package oracle.jdeveloper.webservices.model.security;

/**
 * The typed view of the async-poll-reply-to-url element. Holds its setting in the value attribute.
 */
public interface AsyncPollReplyToUrlType
{
  public void setValue(String value);
  public String getValue();
}
