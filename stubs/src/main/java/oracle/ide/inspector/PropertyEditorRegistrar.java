// Stand-in for the IDE host's property-editor registrar: registers property editors for the inspector.
package oracle.ide.inspector;

public interface PropertyEditorRegistrar
{
  void registerPropertyEditors();
}
