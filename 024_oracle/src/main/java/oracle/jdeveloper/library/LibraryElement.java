package oracle.jdeveloper.library;

/**
 * An entry of a library list as a library file stores it (the base of the entry kinds read from
 * such files, each a bean of its properties).
 */
public class LibraryElement
{
}
