package oracle.jdeveloper.xml.j2ee;

/**
 * The text of a <code>description</code> element, in the language its xml:lang attribute names.
 */
public interface Description extends TranslatablePcdata
{
}
