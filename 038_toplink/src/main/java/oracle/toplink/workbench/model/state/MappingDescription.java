package oracle.toplink.workbench.model.state;

import oracle.toplink.workbench.model.mappings.MWMapping;

/**
 * This interface is an adapter of the MWMapping.
 * 
 * Each mapping (subclass of mapping) must have a mapping description
 * (implement this interface).
 */
public interface MappingDescription {
	
/**
 * Automap for both direct and tablereference mappings
 */
public void automap();

/**
 * Return the key that identifies the specific mapping type.
 */
public String getMappingType();

/**
 * Return whether this mapping description represents a direct mapping type.
 */
public boolean isDirectMapping();

/**
 * Determine if this mapping description represents a valid mapping
 */
public boolean isFullyMapped();

/**
 * Return whether this mapping description represents a reference mapping type.
 */
public boolean isReferenceMapping();

/**
 * Return whether this mapping description represents a table reference mapping type.
 */
public boolean isTableReferenceMapping();

/**
 * Return true if this mapping state represents a unmapped mapping, otherwise false
 */
public boolean isUnmapped();

/**
 * Handle any updating of the mapping description to notify the mapping
 * description of its new state
 */
public void stateChanged();

/**
 * Update this mapping state's mapping with its state
 */
public MWMapping updateMapping();

}
