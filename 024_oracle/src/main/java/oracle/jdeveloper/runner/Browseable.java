package oracle.jdeveloper.runner;

/**
 * A node that is run by browsing it: the embedded server serves it and a browser opens on it
 * (web pages, JNLP and XSL files under the project's HTML root).
 */
public interface Browseable
{
}
