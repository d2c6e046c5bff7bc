// Stand-in for the IDE's external-tools macro API: a component from which a user picks a macro to insert.
package oracle.jdeveloper.externaltools.macro;

public interface MacroPicker
{
}
