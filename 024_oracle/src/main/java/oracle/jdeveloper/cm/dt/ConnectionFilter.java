package oracle.jdeveloper.cm.dt;

/**
 * A filter on what a connection-browser folder lists (object names, object types, public
 * synonyms). A folder keeps one; the connection options cache it per folder URL.
 */
public interface ConnectionFilter
{
}
