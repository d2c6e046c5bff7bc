package oracle.jdeveloper.webservices.model.security;

/**
 * The typed view of the reply-to-url element.
 */
public interface ReplyToUrlType
{
}
