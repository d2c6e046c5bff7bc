// Stand-in for the IDE's invokable (something the palette or gallery runs): the extension wizard only registers a generator under its name.
package oracle.ide.palette;

public interface Invokable
{
}
