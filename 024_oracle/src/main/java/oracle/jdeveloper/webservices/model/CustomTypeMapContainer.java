package oracle.jdeveloper.webservices.model;

import java.net.URL;
import java.util.List;

import oracle.ide.model.Project;

/**
 * Interface for model classes that hold custom type mappings and
 * custom type mapping schemas.
 */
public interface CustomTypeMapContainer
{
  void addCustomTypeMapping(CustomTypeMapping m);
  /**
   * Schemas may be added singly or as an array, and mappings singly or as a List.
   */
  void addCustomTypeMappingSchema(URL u);
  void addCustomTypeMappingSchemas(URL[] u);
  void addCustomTypeMappings(List m);
  URL[] getCustomTypeMappingSchemaURLs();
  List getCustomTypeMappingSchemas();
  CustomTypeMapping[] getCustomTypeMappings();
  List getCustomTypeMappingsList();
  void removeCustomTypeMapping(CustomTypeMapping m);
  Project getTargetProject();
  PropertyGroup getPropertyGroup(String s);
}
