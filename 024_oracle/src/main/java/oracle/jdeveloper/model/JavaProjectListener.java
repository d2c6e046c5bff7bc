package oracle.jdeveloper.model;

/**
 * Listens to the Java settings of projects (registered with JavaProject).
 */
public interface JavaProjectListener extends java.util.EventListener
{
}
