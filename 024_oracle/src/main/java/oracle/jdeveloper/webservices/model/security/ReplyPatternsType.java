package oracle.jdeveloper.webservices.model.security;

/**
 * The typed view of the reply-pattern element.
 */
public interface ReplyPatternsType
{
}
