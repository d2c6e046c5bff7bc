package oracle.jdeveloper.compiler;

/**
 * Names shared by the compiler settings (OjcConfiguration implements it).
 */
public interface OjcConfigurationConstants
{
}
