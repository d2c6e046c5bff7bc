package oracle.jdeveloper.webservices.model.security;

/**
 * The typed view of the group-max-idle-time element.
 */
public interface GroupMaxIdleTimeType
{
}
