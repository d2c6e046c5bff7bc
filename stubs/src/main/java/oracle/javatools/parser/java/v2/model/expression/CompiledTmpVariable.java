// Stand-in for the IDE's Java model temporary variable a compiler makes (never a declared parameter); this model makes none.
package oracle.javatools.parser.java.v2.model.expression;

public interface CompiledTmpVariable
{
}
