package oracle.jdeveloper.xml.j2ee;

/**
 * The text of a <code>display-name</code> element, in the language its xml:lang attribute names.
 */
public interface DisplayName extends TranslatablePcdata
{
}
