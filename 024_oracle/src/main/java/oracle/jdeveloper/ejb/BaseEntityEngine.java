package oracle.jdeveloper.ejb;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IdeProfile;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaTypeVariable;
import oracle.javatools.parser.java.v2.model.SourceAnnotation;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFieldDeclaration;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceListExpression;
import oracle.jdeveloper.engine.CallMode;
import oracle.jdeveloper.engine.EngineException;
import oracle.jdeveloper.engine.EngineUtils;
import oracle.jdeveloper.engine.MethodEngine;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.resource.EJBArb;
import oracle.jdeveloper.xml.j2ee.ejb.CmpField;
import oracle.jdeveloper.xml.j2ee.ejb.CmrField;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarHelper;
import oracle.jdeveloper.xml.j2ee.ejb.Entity;
import oracle.jdeveloper.xml.oc4j.ejb.CmpFieldMapping;
import oracle.jdeveloper.xml.oc4j.ejb.EntityDeployment;
import oracle.jdeveloper.xml.oc4j.ejb.EntityRef;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarHelper;
import oracle.jdevimpl.ejb.codegen.EjbPkGenerator;

/**
 * A collection of <code>BaseEjbEngine</code> methods specific to
 * EJB 1.x CMP/BMP and EJB 2.x CMP/BMP Entity EJB's.
 *
 */

class BaseEntityEngine extends BaseEjbEngine
implements EntityEngine
{

  BaseEntityEngine( BaseEjbModuleEngine ejbModuleEngine,
                    String ejbId,
                    String ejbName )
  {
    super( ejbModuleEngine, ejbId, ejbName, 2 );
  }

  BaseEntityEngine( BaseEjbModuleEngine ejbModuleEngine, String ejbClassName )
  {
    super( ejbModuleEngine, ejbClassName, 2 );
  }

  // ---------------------------------------------------------------------
  // Methods inherited from EntityEngine

  /**
   * Returns true if the entity is CMP; false if BMP.
   */

  public boolean isCmp()
  {
    return EjbJarHelper.isCmp( getEntity() );
  }

  /**
   * Returns true if the entity is 2.x CMP
   */

  public boolean isCmp20()
  {
    // This is true only for a 2.x EJB that is CMP and whose cmp-version is not "1.x". A missing
    // cmp-version counts as 2.x.
    return EjbUtils.isEjb2x( getEjbVersion() ) &&
           isCmp() && !( "1.x".equals(getEntity().getCmpVersion()) );
  }

  /**
   * Adds a "Home" version of the specified EjbMethodInfo to the appropriate
   * home interface.
   */

  public EjbMethodInfo addEjbMethodImpl( EjbMethodInfo emi, CallMode callMode )
    throws EngineException
  {
    // reject the method if its home variant already exists in a home
    // interface selected by the class mask.
    if ( callMode.validate() )
    {
      // The check runs on a separate info renamed to its home form; emi, passed on to super below,
      // keeps its bean-side name.
      EjbMethodInfo hemi = new EjbMethodInfo( emi );
      hemi.name = EjbUtils.beanToHomeMethodName( emi.name );

      int classMask = hemi.getClassMask();

      if ( (classMask & 4 ) > 0
        && MethodEngine.findSourceMethod( getHomeEngine(),
                                          hemi.name, hemi.parameters )
        != null )
        throw new EngineException
          ( EJBArb.format(435, hemi.render()) );

      if ( (classMask & 0x10) > 0
        && MethodEngine.findSourceMethod( getLocalHomeEngine(),
                                          hemi.name, hemi.parameters )
        != null )
        throw new EngineException
          ( EJBArb.format(435, hemi.render()) );
    }

    return super.addEjbMethodImpl( emi, callMode );
  }

  /**
   * Returns the primary key class of this entity.
   */

  public String getPrimKeyClass()
  {
    Entity entity = getEntity();
    return entity != null ? entity.getPrimKeyClass() : null;
  }

  public String getPersistenceType()
  {
    Entity entity = getEntity();
    if ( entity != null )
      return entity.getPersistenceType();
    
    // Without a deployment descriptor, only version id 4 reads the entityType annotation. Every
    // other version reports container persistence.
    if ( 4 == getEjbVersionId() )
    {
      // Without a deployment descriptor, read the entityType annotation
      // attribute; it defaults to CMP.
      if ( "javax.persistence.EntityType.BMP".equals
           ( EngineUtils.getAnnotationAttr( getBeanEngine().getSourceClass(),
                                            "javax.persistence.Entity",
                                            "entityType", // NOT L10N
                                            "javax.persistence.EntityType.CMP" ) ) )
      {
        // These are the same "Bean" and "Container" values that persistence-type holds in
        // ejb-jar.xml, so callers get one vocabulary whether or not a descriptor exists.
        return "Bean";
      }
      else
      {
        return "Container";
      }
    }
    else
    {
      return "Container";
    }
  }

  /**
   * Removes a bean method.
   *
   * @param ejbMethodInfo callback method metadata
   * @param callMode callback execution/validation phases.
   */

  public void removeEjbMethodImpl
    ( EjbMethodInfo ejbMethodInfo, CallMode callMode )
    throws EngineException
  {
    super.removeEjbMethodImpl( ejbMethodInfo, callMode );

    // The query entry is removed only after the method itself is gone, and only in the execute
    // phase. Finder and select methods are the ones with descriptor queries.
    if (  callMode.execute() &&
          (  ejbMethodInfo.name.startsWith( "find" ) ||
             ejbMethodInfo.name.startsWith( "ejbSelect" )
          )
       )
    {
      EjbJarHelper.removeQuery( getEntity(), ejbMethodInfo );
    }
  }

  /**
   * Returns all persistence fields for this entity including both
   * Cmp fields and non Cmp fields (transient fields).
   */

  public EjbFieldInfo[] getFields()
  {
    // The profiling handle is -1 when profiling is off; endEvent below is guarded by the same
    // flag.
    int handle = ENTITY_ENGINE_GET_FIELDS_ENABLED
                 ?  IdeProfile.startEvent
                      ( 3600,
                        _ejbName )
                 : -1;

    // Keyed by field name, as the mark methods look fields up by name; values come back in name
    // order.
    Map fieldMap = new TreeMap();
    gatherEjbFields( fieldMap );

    // Get all the CMP fields if CMP.
    Entity entity = getEntity();
    // Flags are applied only for CMP entities with at least one field. For BMP the gathered infos
    // are returned unchanged.
    if ( fieldMap.size() > 0 && isCmp() )
    {
      markCmpFields( fieldMap, entity );
      markPkFields( fieldMap, entity );
      markCmrFields( fieldMap, entity );
    }

    if ( ENTITY_ENGINE_GET_FIELDS_ENABLED )
      IdeProfile.endEvent( handle, fieldMap.size() + " fields" );

    EjbFieldInfo[] efis = new EjbFieldInfo[ fieldMap.size() ];
    fieldMap.values().toArray( efis );
    return efis;
  }

  /**
   * Mark fields as being Cmp fields based on a querry of the Entity.
   *
   * @param fieldMap list of populated EjbFieldInfo objects to be marked
   * @param entity the Entity to query.
   */

  protected void markCmpFields( Map fieldMap, Entity entity )
  {
      // loop over all cmp-fields
      Iterator iter = entity.getCmpFields().iterator();
      while ( iter.hasNext() )
      {
        CmpField cmpField = (CmpField) iter.next();
        // Descriptor cmp-fields that have no matching source field are ignored.
        EjbFieldInfo efi = (EjbFieldInfo) fieldMap.get( cmpField.getFieldName() );
        if ( efi != null )
          efi.setCmpField( true );
      }
  }

  /**
   * Mark fields as being Primary Key fields based on a querry of the Entity.
   *
   * @param fieldMap list of populated EjbFieldInfo objects to be marked
   * @param entity the Entity to query.
   */

  protected void markPkFields( Map fieldMap, Entity entity )
  {
    // A non-empty primkey-field means a single-field key. Otherwise every field declared in the
    // custom pk class marks the bean field with the same name.
    String primkeyField = entity.getPrimkeyField();
    if ( primkeyField != null && primkeyField.length() > 0 )
    {
      EjbFieldInfo efi = (EjbFieldInfo) fieldMap.get( primkeyField );
      if ( efi != null )
        efi.setPkField( true );
    }
    else
    {
      EjbPkEngine pkEngine = getPkEngine();
      if ( pkEngine != null )
      {
        JavaClass pkClass = pkEngine.getJavaClass();
        if ( pkClass != null )
        {
          SourceElement srcElem = pkClass.getSourceElement();
          // The source model is used when the class has one; otherwise the declared fields of the
          // class are used.
          Collection pkFields = srcElem != null ?
              ((SourceClass) srcElem).getSourceFieldVariables()
            : pkClass.getDeclaredFields();

          Iterator iter = pkFields.iterator();
          while ( iter.hasNext() )
          {
            JavaField field = (JavaField) iter.next();
            EjbFieldInfo efi = (EjbFieldInfo) fieldMap.get( field.getName() );
            if ( efi != null )
            {
              efi.setPkField( true );
            }
          }
        }
      }
    }
  }

  /**
   * Mark fields as being Cmr fields based on a querry of the Entity.
   *
   * @param fieldMap list of populated EjbFieldInfo objects to be marked
   * @param entity the Entity to query.
   */

  protected void markCmrFields( Map fieldMap, Entity entity )
  {
    // CMR fields exist only for 2.x CMP; otherwise no field is marked CMR.
    if ( isCmp20() )
    {
      CmrField[] cmrFields = EjbJarHelper.getCmrFields
        ( getEjbJar(), entity );

      for( int i = 0; i < cmrFields.length;  i++ )
      {
        EjbFieldInfo efi = (EjbFieldInfo)
          fieldMap.get( cmrFields[ i ].getCmrFieldName() );

        if ( efi != null )
          efi.setCmrField( true );
      }
    }
  }

  /**
   * Returns all persistence fields for this entity which have cmp-field
   * entries in the deployment descriptors.
   */

  public EjbFieldInfo[] getCmpFields()
  {
    List list = new ArrayList();
    EjbFieldInfo efis[] = getFields();
    for ( int i = 0; i < efis.length;  i++ )
    {
      if ( efis[i].isCmpField() )
        list.add( new EjbFieldInfo( efis[i] ) );
    }
    EjbFieldInfo[] ejbFieldInfos = new EjbFieldInfo[ list.size() ];
    list.toArray( ejbFieldInfos );
    return ejbFieldInfos;
  }

  /**
   * Adds the specified field to all the required interfaces, classes and
   * deployment descriptors of this EJB.
   *
   * @param efi field metadata
   * @param callMode callback execution/validation phases.
   */

  protected EjbFieldInfo addFieldImpl( EjbFieldInfo efi, CallMode callMode )
    throws EngineException
  {
    // For EJB 3.0 the whole add is delegated, and the validation, descriptor and pk steps below
    // are not used.
    sanitizeEjbFieldInfo( efi );
    if ( EjbUtils.isEjb30( getEjbVersion() ) )
    {
      Entity30Helper.addField( this, efi );
    }
    else
    {

    // validate new field
    if ( callMode.validate() )
    {
      // The pk check runs here in VALIDATE_ONLY mode. Its execute step runs only after the field
      // itself has been added, so the key refers to an existing field.
      validateEjbFieldInfo( efi, null );
      if ( efi.isPkField() )
        addPkFieldImpl( efi.type, efi.name, VALIDATE_ONLY );
    }

    // CMP field
    if ( efi.isCmpField() )
    {
      // add non-static entry to ejb-jar.xml, CMP version only
      if ( callMode.execute() )
      {
        Entity entity = getEntity();
        CmpField cmpField = entity.createCmpField();
        cmpField.setFieldName( efi.name );
        EjbJarHelper.addCmpField( entity, cmpField );
      }
      // if 2.x then only add get/set accessors, otherwise for 1.1 CMP
      // we have to add also add actual fields
      if ( EjbUtils.isEjb2x( getEjbVersion() ) )
      {
        efi.accessorModifiers = 1025;
        getBeanEngine().addAccessorsImpl( efi, callMode );
      }
      else
      {
        efi.accessorModifiers = 1;
        efi.modifiers = 1;
        efi = super.addFieldImpl( efi, callMode );
      }
    }
    // CMR field
    else if ( efi.isCmrField() )
    {
      // only add get/set accessors
      efi.accessorModifiers = 1025;
      getBeanEngine().addAccessorsImpl( efi, callMode );     
    }
    else
    {
      // efi is reassigned because super returns the info that was actually added.
      efi = super.addFieldImpl( efi, callMode );
    }

    if ( callMode.execute() )
    {
      // set the primary key field
      if ( efi.isPkField() )
        addPkFieldImpl( efi.type, efi.name, EXECUTE_ONLY );
    }
    }
    return efi;
  }

  void sanitizeEjbFieldInfo( EjbFieldInfo efi )
  {
    super.sanitizeEjbFieldInfo( efi );
    // pk fields expose their setters for 2.x CMP entities
    if ( efi.isPkField() && isCmp20() )
      efi.setExposeSetters( 1 );

    // CMP and CMR both require abstract getter and setter methods
    if ( isCmp20() && (efi.isCmpField() || efi.isCmrField()) )
      efi.modifiers |= 0x400;
    else
      efi.modifiers &= ~0x400;
  }

  void validateEjbFieldInfo( EjbFieldInfo newEfi, EjbFieldInfo oldEfi )
    throws EngineException
  {
    super.validateEjbFieldInfo( newEfi, oldEfi );

    // illegal to have CMP/CMR field names which begin with a capital letter
    if (  ( newEfi.isCmpField() || newEfi.isCmrField() ) &&
          Character.isUpperCase( newEfi.name.charAt(0) ) )
    {
      throw new EngineException( EJBArb.getString(434) );
    }
  }

  /**
   * Removes specified field from all interfaces, classes and deployment
   * descriptors of this EJB.
   *
   * @param name field name
   * @param removeCmrFieldMapping True if removing the cmp-field-mapping in an
   * OracleAS deployment descriptor should be attempted. False otherwise.
   * @param callMode callback execution/validation phases.
   */

  public void removeField( String name, boolean removeCmrFieldMapping, CallMode callMode )
    throws EngineException
  {
    // An unknown field name is a no-op.
    EjbFieldInfo field = getField( name );
    if ( field != null )
      removeFieldImpl( field, removeCmrFieldMapping, callMode );
  }

  /**
   * Removes specified field from all interfaces, classes and deployment
   * descriptors of this EJB.
   *
   * @param efi field metadata
   * @param removeCmrFieldMapping True if removing the cmp-field-mapping in an
   * OracleAS deployment descriptor should be attempted. False otherwise.
   * @param callMode callback execution/validation phases.
   */

  public void removeField( EjbFieldInfo efi, boolean removeCmrFieldMapping, CallMode callMode )
    throws EngineException
  {
    removeFieldImpl( efi, removeCmrFieldMapping, callMode );
  }

  /**
   * Removes specified field from all interfaces, classes and deployment
   * descriptors of this EJB.
   *
   * @param efi field metadata
   * @param callMode callback execution/validation phases.
   */

  protected void removeFieldImpl( EjbFieldInfo efi, CallMode callMode )
    throws EngineException
  {
    // The two-argument form always attempts to remove the OracleAS cmp-field-mapping.
    removeField(efi, true, callMode);
  }

  /**
   * Removes specified field from all interfaces, classes and deployment
   * descriptors of this EJB.
   *
   * @param efi field metadata
   * @param removeCmrFieldMapping True if removing the cmp-field-mapping in an
   * OracleAS deployment descriptor should be attempted. False otherwise.
   * @param callMode callback execution/validation phases.
   */
  protected void removeFieldImpl(EjbFieldInfo efi, boolean removeCmrFieldMapping,
    CallMode callMode )
    throws EngineException
  {
    // expand type before calling super class or get/set methods are not
    // properly located.
    EjbUtils.expandType( getBeanEngine().getSourceFile(), efi );
    // The type is expanded first so that super finds the accessors.
    super.removeFieldImpl( efi, callMode );

    if ( callMode.execute() )
    {
      // remove from ejb-jar.xml: static: only cmp fields are in ejb-jar.xml
      Entity entity = getEntity();
      // This runs for every removed field, not only CMP ones.
      EjbJarHelper.removeCmpField( entity, efi.name );

      // remove the cmp-field-mapping from the OracleAS descriptor
      if (removeCmrFieldMapping)
      {
        EntityDeployment entityDeployment = getEntityDeployment();
        if( entityDeployment != null )
          OrionEjbJarHelper.removeCmpFieldMapping( entityDeployment, efi.name );
      }
    }

    // if this is the primkey field then reset the primkey
    if ( efi.isPkField() )
      removePkFieldImpl( efi.name, callMode );
  }

  /**
   * Updates the specified field in all interfaces, classes and deployment
   * descriptors of this EJB.
   *
   * @param oldEfi previous field metadata
   * @param newEfi new field metadata
   * @param callMode callback execution/validation phases.
   */

  public EjbFieldInfo updateFieldImpl
    ( EjbFieldInfo oldEfi, EjbFieldInfo newEfi, CallMode callMode )
    throws EngineException
  {
    // Both infos are sanitized before anything else so that the abstract bit on oldEfi reflects
    // the current CMP/CMR state. The remove-and-add test below depends on that bit.
    sanitizeEjbFieldInfo( oldEfi );
    sanitizeEjbFieldInfo( newEfi );
    // validate new field
    if ( callMode.validate() )
    {
      validateEjbFieldInfo( newEfi, oldEfi );

      if ( oldEfi.isPkField() && !newEfi.isPkField() )
        removePkFieldImpl( oldEfi.name, VALIDATE_ONLY );
      else if ( !oldEfi.isPkField() && newEfi.isPkField() )
        addPkFieldImpl( newEfi.type, newEfi.name, VALIDATE_ONLY );
      else if ( newEfi.isPkField() )
      {
        updatePkFieldImpl(oldEfi.type, newEfi.type,
          oldEfi.name, newEfi.name, VALIDATE_ONLY );
      }
    }

    // For 2.x CMP, moving a field into or out of CMP changes its shape: abstract accessors become
    // a real field, or the reverse. That cannot be done as an in-place update, so the old form is
    // removed and the new one added. A CMR field (already abstract) becoming CMP does not match
    // either case and goes through the normal update path.
    if (  isCmp20() &&
          (
              (oldEfi.isCmpField() && !newEfi.isCmpField() && EngineUtils.isAbstract(oldEfi.modifiers)) ||
              (!oldEfi.isCmpField() && newEfi.isCmpField() && !EngineUtils.isAbstract(oldEfi.modifiers))
          )
        )
    {
      // The remove-and-add runs only in the execute phase; validation already ran above.
      // Primary-key changes in this branch are handled inside removeFieldImpl and addFieldImpl,
      // not by the pk block further down.
      if (callMode.execute())
      {
        removeFieldImpl(oldEfi, callMode);
        addFieldImpl(newEfi, callMode);
      }
    }
    else
    {
      newEfi = super.updateFieldImpl( oldEfi, newEfi, callMode );
      if ( callMode.execute() )
      {
        // update jar.xml: static: only cmp fields are in ejb-jar.xml
        if ( oldEfi.isCmpField() && !newEfi.isCmpField() )
        {
          EjbJarHelper.removeCmpField( getEntity(), oldEfi.name );

          // Remove from OPAS DD as well.
          EntityDeployment entityDeployment = getEntityDeployment();
          if( entityDeployment != null )
            OrionEjbJarHelper.removeCmpFieldMapping( entityDeployment, oldEfi.name );
        }
        else if ( !oldEfi.isCmpField() && newEfi.isCmpField() )
        {
          Entity entity = getEntity();
          CmpField cmpField = entity.createCmpField();
          cmpField.setFieldName( newEfi.name );
          EjbJarHelper.addCmpField( entity, cmpField );
        }
        else if (newEfi.isCmpField())
        {
          EjbJarHelper.renameCmpField( getEntity(), oldEfi.name, newEfi.name );

          // Rename the field in OPAS DD as well.
          EntityDeployment entityDeployment = getEntityDeployment();
          if( entityDeployment != null )
            OrionEjbJarHelper.renameCmpFieldMapping
              ( entityDeployment, oldEfi.name, newEfi.name );
        }
        else if (newEfi.isCmrField())
        {
          EjbJarHelper.renameCmrField( getEjbJar(), getEntity(), oldEfi.name, newEfi.name );

          // Rename the field in OPAS DD as well.
          EntityDeployment entityDeployment = getEntityDeployment();
          if( entityDeployment != null )
            OrionEjbJarHelper.renameCmpFieldMapping
              ( entityDeployment, oldEfi.name, newEfi.name );
        }

// if the primkey field has changed or been renamed then reset the
        // primkey
        if ( oldEfi.isPkField() && !newEfi.isPkField() )
          removePkFieldImpl( oldEfi.name, EXECUTE_ONLY );

        else if ( !oldEfi.isPkField() && newEfi.isPkField() )
          addPkFieldImpl( newEfi.type, newEfi.name, EXECUTE_ONLY );
        else if ( newEfi.isPkField() )
        {
          updatePkFieldImpl(oldEfi.type, newEfi.type,
            oldEfi.name, newEfi.name, EXECUTE_ONLY );
        }
      }
    }
    return newEfi;
  }

  /**
   * Set a new primary key field for this bean.
   *
   * @param fieldType the fully qualified
   * java type of the new primary key field.
   * @param fieldName the name of the new primary key field.
   */

  public void addPkField( String fieldType, String fieldName)
    throws EngineException
  {
    addPkFieldImpl( fieldType, fieldName, VALIDATE_AND_EXECUTE );
  }

  /**
   * Set a new primary key field for this bean.
   *
   * @param primkeyField CmpFieldMapping object
   */

  public void addPkField( CmpFieldMapping primkeyField )
    throws EngineException
  {
    String name = primkeyField.getName();
    String type = primkeyField.getPersistenceType();

    if ( type != null )
    {
      // Get the name.
      if ( name == null )
      {
        name = primkeyField.getPersistenceName();
        if ( name != null )
          name = name.toLowerCase(); // Convert to Java convention.
      }
    }
    else
    {
      // Get the type and name from the field-mapping's EntityRef.
      EntityRef entityRef = primkeyField.getEntityRef();
      if ( entityRef != null )
      {
        // There should be a CmpFieldMapping in the EntityRef.
        CmpFieldMapping entityRefMapping = entityRef.getCmpFieldMapping();
        if ( entityRefMapping != null )
        {
          type = entityRefMapping.getPersistenceType();

          // Get the name.
          if ( type != null )
          {
            name = entityRefMapping.getName();
            if ( name == null )
            {
              name = entityRefMapping.getPersistenceName();
              if ( name != null )
                name = name.toLowerCase(); // Convert to Java convention.
            }
          }
        }
      }
    }

    // A mapping that yields no type or no name is ignored silently.
    if ( type == null || name == null )
      return;

    type = EjbUtils.getJavaType( type );
    addPkField( type, name );
  }

  void addPkFieldImpl( String fieldType, String fieldName, CallMode callMode )
    throws EngineException
  {
    // expand the type on the way in as it might be native
    fieldType = EjbUtils.expandType( getBeanEngine().getSourceFile(), fieldType );

    Entity entity = getEntity();
    String prevPrimKeyClass = entity.getPrimKeyClass();
    // A basic key is recorded only in the descriptor (class plus primkey-field). A custom key
    // class is edited through the pk engine.
    if ( EjbUtils.isBasicPkClass(prevPrimKeyClass) )
    {
      if ( !prevPrimKeyClass.equals(fieldType) )
        updatePrimaryKeyClassImpl( fieldType, callMode );

      // make sure the entity deployment descriptor points to the primkey field
      // in the primkey java class
      if ( callMode.execute()
          && entity.getPersistenceType().equals("Container")
          && !fieldName.equals(entity.getPrimkeyField()) )
      {
        entity.setPrimkeyField( fieldName );
      }
    }
    else
    {
      // delegate validation/execution to primary key engine.
      if ( callMode.validate() )
        validateSources( 64 );

      if ( callMode.execute() )
        getPkEngine().addPkFieldImpl( fieldType, fieldName, callMode );
    }
    if ( callMode.execute() )
      invalidateCache();
  }

  void updatePkField
    ( String oldType, String newType, String oldName, String newName )
    throws EngineException
  {
    updatePkFieldImpl( oldType, newType, oldName, newName, VALIDATE_AND_EXECUTE );
  }

  void updatePkFieldImpl
    ( String oldType, String newType, String oldName, String newName,
      CallMode callMode )
    throws EngineException
  {
    // Any null or empty argument makes this a no-op in both phases. It is also a no-op when
    // neither the name nor the type changes.
    if (  newName == null || newName.length() == 0 ||
          newType == null || newType.length() == 0 ||
          oldName == null || oldName.length() == 0 ||
          oldType == null || oldType.length() == 0 )
    {
      return;
    }

    boolean renameField = !newName.equals( oldName );
    boolean retypeField = !newType.equals( oldType );
    if ( !renameField && !retypeField )
      return;

    Entity entity = getEntity();
    String prevPrimKeyClass = entity.getPrimKeyClass();
    if ( EjbUtils.isBasicPkClass(prevPrimKeyClass) )
    {
      if ( !prevPrimKeyClass.equals(newType) )
        updatePrimaryKeyClassImpl( newType, callMode );

      // make sure the entity deployment descriptor points to the primkey field
      // in the primkey java class
      if ( callMode.execute()
           && entity.getPersistenceType().equals("Container")
           && !newName.equals(entity.getPrimkeyField()) )
      {
        entity.setPrimkeyField( newName );
      }
    }
    else
    {
      // delegate validation/execution to primary key engine.
      if ( callMode.validate() )
        validateSources( 64 );

      if ( callMode.execute() )
        getPkEngine().updatePkFieldImpl
          ( oldType, newType, oldName, newName, callMode );
    }
    if ( callMode.execute() )
      invalidateCache();
  }

  void removePkField( String fieldName )
    throws EngineException
  {
    removePkFieldImpl( fieldName, VALIDATE_AND_EXECUTE );
  }

  void removePkFieldImpl( String fieldName, CallMode callMode )
    throws EngineException
  {
    Entity entity = getEntity();
    String primKeyClass = entity.getPrimKeyClass();
    if ( EjbJarHelper.isBasicPkClass(primKeyClass) )
    {
      if (  callMode.execute()
            && entity.getPersistenceType().equals("Container")
            && fieldName.equals(entity.getPrimkeyField()) )
      {
        // primkey-field is cleared only when it names this field.
        entity.setPrimkeyField( null );
      }
    }
    else // primary key is custom and source code based
    {
      // delegate validation/execution to primary key engine.
      if ( callMode.validate() )
        validateSources( 64 );

      if ( callMode.execute() )
        getPkEngine().removePkFieldImpl( fieldName, callMode );
    }
    if ( callMode.execute() )
      invalidateCache();
  }

  /**
   * Return true if the primary key class is one of the special basic
   * java types (int, long, string).
   */

  public boolean isBasicPkClass()
  {
    Entity entity = getEntity();
    return  ( entity == null )
            ? false : EjbUtils.isBasicPkClass( entity.getPrimKeyClass() );
  }

  /**
   * Returns a suggested name for the primary key class.
   */

  public String derivePkClassName()
  {
    JavaManager javaManager = getJavaManager();
    String className = null;
    if ( isLocal() )
    {
      className = getLocal();
      // For example, a local interface "EmpLocal" gives "Emp" plus the suffix, then "Emp1" plus
      // the suffix, "Emp2" plus the suffix, and so on, until JavaManager finds no class. The local
      // interface name is preferred; the remote name is used unchanged.
      if ( className.endsWith("Local") )
        className = className.substring(0, className.length() - "Local".length() );
    }
    else
    {
      className = getRemote();
    }
    int counter = 0;
    String pk = EJBArb.getString( 264 );
    String tmpClassName = className + pk;
    while ( javaManager.getClass(tmpClassName) != null )
    {
      tmpClassName = className + (++counter) + pk;
    }

    return tmpClassName;
  }

  /**
   * Updates the primary keyi class name in the bean class, home interfaces
   * and deployment descriptor files.
   *
   * @param newPrimaryKey new primary key class name
   */

  public void updatePrimaryKeyClass( String newPrimaryKey )
    throws EngineException
  {
    updatePrimaryKeyClass( newPrimaryKey, VALIDATE_AND_EXECUTE );
  }

  /**
   * Updates the primary key class name in the bean class, home interfaces
   * and deployment descriptor files.
   *
   * @param newPrimaryKey new primary key class name
   * @param callMode callback execution/validation phases.
   */

  public void updatePrimaryKeyClass( String newPrimaryKey, CallMode callMode )
    throws EngineException
  {
    updatePrimaryKeyClassImpl( newPrimaryKey, callMode );
  }

  void updatePrimaryKeyClassImpl( String newPrimaryKey, CallMode callMode )
    throws EngineException
  {
    Entity entity = getEntity();
    String oldPrimaryKey = entity.getPrimKeyClass();

    // The new name is trimmed and expanded against the bean's source before it is compared, so a
    // name that is already current is a no-op in both phases. newPrimaryKey must not be null.
    newPrimaryKey = EjbUtils.expandType
                      ( getBeanEngine().getSourceFile(), newPrimaryKey.trim() );

    if ( newPrimaryKey.equals( oldPrimaryKey ) )
      return;

    if ( callMode.validate() )
    {
      if ( !EngineUtils.isValidClassName( newPrimaryKey ) )
        throw new EngineException
          ( EJBArb.format(433, newPrimaryKey) );

      // verify that the class is Serializable
      if ( !"java.lang.Object".equals( newPrimaryKey ) )
      {
        JavaManager javaManager = getJavaManager();
        JavaClass pkClass = javaManager.getClass( newPrimaryKey );
        if ( pkClass != null )
        {
          JavaClass serClass = javaManager.getClass( "java.io.Serializable" );
          if ( !serClass.isAssignableFrom( pkClass) )
            throw new EngineException
              ( EJBArb.getString(436) );
        }
      }

      // if this checks out then validate against bean class
      getBeanEngine().updatePrimaryKeyClass( newPrimaryKey, CallMode.VALIDATE_ONLY );
    }

    boolean pkClassChanged = false;
    boolean dirty = false;
    Node pkNode = null;
    Project project = getProject();

    if ( callMode.execute() )
    {

      // delete the previous pk file
      if (  oldPrimaryKey != null &&
            !EjbJarHelper.isBasicPkClass(oldPrimaryKey) )
      {
        try
        {
          pkNode = NodeFactory.findOrCreate( getPkEngine().getSourceFile().getURL() );
        }
        catch ( Exception ex )
        {
          // If the old pk node cannot be found or created, the failure is rethrown as an
          // EngineException without changing the descriptor, the engines or the imports.
          throw new EngineException( ex );
        }

        // The old custom pk class is detached from the EJB container and the project, and its
        // import is removed from the bean and from each home. Each source file has a transaction
        // opened before it is edited.
        EjbModuleContainer ejbModuleContainer
          = EjbAppManager.getEjbModuleContainer( project );
        EjbContainer ejbContainer
          = ejbModuleContainer.getEjbContainerByName( getEjbName() );

        // remove the node from the container and project
        ejbContainer.remove( pkNode );
        UpdateMessage.fireChildRemoved( ejbContainer, pkNode );

        project.remove( pkNode );
        UpdateMessage.fireChildRemoved( project, pkNode );

        SourceFile srcFile = getBeanEngine().getSourceFile();
        EngineUtils.openTransaction( srcFile );
        EjbUtils.removeImport( srcFile, oldPrimaryKey );

        EjbHomeEngine homeEngine = getHomeEngine();
        if ( homeEngine != null )
        {
          srcFile = homeEngine.getSourceFile();
          EngineUtils.openTransaction( srcFile );
          EjbUtils.removeImport( srcFile, oldPrimaryKey );
        }

        homeEngine = getLocalHomeEngine();
        if ( homeEngine != null )
        {
          srcFile = homeEngine.getSourceFile();
          EngineUtils.openTransaction( srcFile );
          EjbUtils.removeImport( srcFile, oldPrimaryKey );
        }
      }

      pkClassChanged = true;
      entity.setPrimKeyClass( newPrimaryKey );

      if ( getPkEngine() != null ) // This may be null when adding pk class
        getPkEngine().setClassName( newPrimaryKey );

      // The primkey-field is cleared on every class change. Callers that want a single-field key
      // set it again afterwards, which is why addPkFieldImpl and updatePkFieldImpl change the
      // class first and set the field second.
      entity.setPrimkeyField( null );

      getBeanEngine().updatePrimaryKeyClass( newPrimaryKey,
                                             CallMode.EXECUTE_ONLY );

      EjbHomeEngine homeEngine = getHomeEngine();
      if ( homeEngine != null )
      {
        homeEngine.updatePrimaryKeyClass( newPrimaryKey );
      }

      homeEngine = getLocalHomeEngine();
      if ( homeEngine != null )
      {
        homeEngine.updatePrimaryKeyClass( newPrimaryKey );
      }

      // start new pk java file
      if ( !EjbJarHelper.isBasicPkClass(newPrimaryKey) )
        generateCustomPkClass( pkNode, project );

      invalidateCache();
    }
  }

  /**
   * Add a new primary key class to the project with standard code. It also creates
   * the corresponding Node object.
   */

  public void generateCustomPkClass( Node pkNode, Project project )
    throws EngineException
  {
    JavaClass pkJavaClass = getPkEngine().getJavaClass();
    URL pkUrl = (pkJavaClass != null) ? pkJavaClass.getURL() : null;
    EjbContainer ejbContainer = null;

    // A new pk class is generated when the pk engine has no URL, when no node exists for the URL,
    // or when the file is missing. pkNode is overwritten by the lookup only when pkUrl is not
    // null.
    if (  pkUrl == null  ||
          (pkNode = EngineUtils.findNode(null, pkUrl)) == null ||
          !URLFileSystem.exists(pkUrl) )
    {
      EjbPkGenerator pkGenerator = new EjbPkGenerator( this );
      pkNode = pkGenerator.getNode();
      EjbModuleContainer ejbModuleContainer
        = EjbAppManager.getEjbModuleContainer( project );
      project.add( pkNode, ejbModuleContainer.getEjbJarNode() );
      ejbContainer = ejbModuleContainer.getEjbContainerByName( getEjbName() );
      ejbContainer.add( pkNode );
      pkGenerator.generate();
      pkUrl = pkGenerator.getURL();
      URLFileSystem.mkdirs( URLFileSystem.getParent(pkUrl) );
      // For EJB 3.0 the bean class is also pointed at the generated class as its IdClass.
      if ( EjbUtils.isEjb30( getEjbVersion() ) )
        Entity30Helper.setIdClass( getBeanEngine().getSourceClass(),
                                   pkGenerator.getName() );
    }
    // This is the fallback when neither the lookup nor the generator produced a node. A lookup
    // failure is rethrown as an EngineException.
    if ( pkNode == null )
    {
      try
      {
        pkNode = NodeFactory.findOrCreate( pkUrl );
      }
      catch ( Exception ex )
      {
        throw new EngineException( ex );
      }
    }
    UpdateMessage.fireChildAdded( project, pkNode );
    // ejbContainer is set only on the generation path, so the container is notified only when the
    // node was added to it above.
    if ( ejbContainer != null )
      UpdateMessage.fireChildAdded( ejbContainer, pkNode );
  }


  /**
   * Add a custom ejbCreate method.
   */

  public boolean addCustomEjbCreate
  ( List notNullFieldMappings, List primkeyFieldMappings, int classMask )
    throws EngineException
  {
    return addCustomEjbCreateImpl
      ( notNullFieldMappings, primkeyFieldMappings, classMask, VALIDATE_AND_EXECUTE );
  }

  /**
   * Add a custom ejbCreate method.
   */

  public boolean addCustomEjbCreateImpl
  ( List notNullFieldMappings, List primkeyFieldMappings, int classMask,
    CallMode callMode )
    throws EngineException
  {
    // A null or empty list adds nothing and returns false.
    if ( notNullFieldMappings == null || notNullFieldMappings.size() == 0 )
      return false;

    EjbMethodInfo emi = createCustomCreate( notNullFieldMappings, classMask );
    // The mask is read back because createCustomCreate clears the remote-home bit when any
    // parameter is a CMR field.
    classMask = emi.getClassMask();

    // The same emi goes to the remote home (returning the remote interface), then the local home
    // (returning the local interface), and last to the bean as ejbCreate returning the pk class.
    // Each step changes name and type in place.
    if ( (classMask & 4) > 0 && isRemote())
    {
      emi.type = getRemote();
      emi = getHomeEngine().addEjbMethodImpl( emi, callMode );
    }
    if ( (classMask & 0x10) > 0 && isLocal() )
    {
      emi.type = getLocal();
      emi = getLocalHomeEngine().addEjbMethodImpl( emi, callMode );
    }

    emi.name = "ejbCreate";
    emi.type = getEntity().getPrimKeyClass();
    getBeanEngine().addCustomEjbCreateImpl
      ( emi, notNullFieldMappings, primkeyFieldMappings, callMode );

    if ( callMode.execute() )
      invalidateCache();

    return true;
  }

  private EjbMethodInfo createCustomCreate
  ( List notNullFieldMappings, int classMask )
  {
    EjbMethodInfo emi = new EjbMethodInfo();
    emi.name = "create";

    Iterator iter = notNullFieldMappings.iterator();
    while ( iter.hasNext() )
    {
      CmpFieldMapping fieldMapping = (CmpFieldMapping) iter.next();
      String paramName = fieldMapping.getName();
      String paramType;

      EntityRef entityRef = fieldMapping.getEntityRef();
      if ( entityRef != null )
      {
        // CMR field
        paramType = _ejbModuleEngine.getEjbEngine( entityRef.getHome() )
                      .getLocal();

        // The parameter type in this case must be that of the local interface
        // of the related entity bean, so the remote home can't declare it.
        classMask &= ~4;
      }
      else
        // CMP field
        paramType = EjbUtils.getJavaType( fieldMapping.getPersistenceType() );

      emi.addParameter( paramType, paramName );
    }
    emi.setClassMask( classMask );
    return emi;
  }

  /**
   * Returns a list of Ejb3RelInfos from source.
   *
   * Supports 1M; M1; 11; MM.
   * Note that one-to-one is really the same as many-to-one.
   * Also note that if the mappedBy attribute of the annotation is valid then
   * target entity/type is not necessary.
   */

  public Ejb3RelInfo[] getEjb3Relationships()
  {
    EjbFieldInfo efis[] = getFields();
    List list = new ArrayList();
    if ( efis != null )
    {
      SourceClass srcClass = getBeanEngine().getSourceClass();

      for ( int i = 0; i < efis.length;  i++ )
      {
        Ejb3RelInfo eri = null;

        // The getter's annotations are checked first, then the field declaration's. If the getter
        // exists but its type does not resolve, the field is skipped entirely and the field
        // declaration is never tried.
        SourceMethod srcMeth = srcClass.getSourceMethod
          ( efis[i].makeGetter().name, JavaType.EMPTY_ARRAY );
        if ( srcMeth != null )
        {
          JavaType javaType = srcMeth.getResolvedType();
          if ( javaType == null )
            continue;
          List srcAnnos = srcMeth.getSourceAnnotations();
          eri = _deriveCmrFieldInfo( srcClass, javaType, srcAnnos, efis[i] );
        }
        if ( eri == null )
        {
          SourceFieldVariable srcFieldVar
            = srcClass.getSourceFieldVariable( efis[i].name );
          if ( srcFieldVar != null )
          {
            SourceFieldDeclaration srcFieldDecl
              = (SourceFieldDeclaration) srcFieldVar.getOwningDeclaration();
            JavaType javaType = srcFieldDecl.getResolvedType();
            List srcAnnos = srcFieldDecl.getSourceAnnotations();
            eri = _deriveCmrFieldInfo( srcClass, javaType, srcAnnos, efis[i] );
          }
        }
        if ( eri != null)
          list.add( eri );
      }
    }
    Ejb3RelInfo[] eris = new Ejb3RelInfo[ list.size() ];
    list.toArray( eris );
    return eris;
  }

  private Ejb3RelInfo
    _deriveCmrFieldInfo( SourceClass srcClass, JavaType javaType, List srcAnnos, EjbFieldInfo efi )
  {
    Ejb3RelInfo eri = null;
    Iterator annoIter = srcAnnos.iterator();
    while ( annoIter.hasNext() )
    {
      SourceAnnotation anno = (SourceAnnotation) annoIter.next();
      String annoName = null;
      if ( anno != null )
      {
        JavaType resType = anno.getResolvedType();
        if ( resType != null )
          annoName = resType.getQualifiedName();
      }
      // Only these four relationship annotations produce an Ejb3RelInfo. An annotation whose type
      // does not resolve has a null name and is skipped.
      if (  "javax.persistence.OneToMany".equals(annoName) ||
            "javax.persistence.OneToOne".equals(annoName)  ||
            "javax.persistence.ManyToOne".equals(annoName) ||
            "javax.persistence.ManyToMany".equals(annoName))
      {
        eri = new Ejb3RelInfo();
        eri.relType = annoName;
        eri.thisEndBeanClass = srcClass.getQualifiedName();
        eri.thisEndFieldInfo = efi;

        // This do/while(false) loop runs once. Each break ends the search for the target entity
        // early, and control goes on to the fallback check and the mappedBy scan.
        do
        {
          // Spec text: If the relationship is bi-directional, the mappedBy
          // attribute is required...The target entity and cardinality defaults
          // do not need to be specified...if they can be inferred from the
          // field or property' type.
          //
          // So only check for annotation target entity attribute if our field
          // is not a reference to the other entity, i.e. cardinality is *:*.
          if (  "javax.persistence.OneToOne".equals(annoName) ||
                "javax.persistence.ManyToOne".equals(annoName) )
          {
            // For M1 and 11; use the cmr field's type.
            eri.thatEndBeanClass = efi.type;
            break;
          }
          if ( EngineUtils.isCollection( getJavaManager(), efi.type ) )
          {
            eri.thatEndBeanClass = EngineUtils.getGenericCollectionType( efi.type );
            break;
          }
          // NOT sure about arrays...
          if ( EngineUtils.isArray(efi.type) )
          {
            eri.thatEndBeanClass = EngineUtils.trimClass( efi.type );
            break;
          }
          // Only check for explicit <target entity> if necessary.
          SourceListExpression srcListExpr = anno.getArgumentList();
          if ( srcListExpr != null )
          {
            for (  Iterator operIter = srcListExpr.getOperands().iterator();
                   operIter.hasNext(); )
            {
              SourceExpression srcExpr = (SourceExpression) operIter.next();
              if ( "targetEntity".equals( srcExpr.getFirstOperand().getText() ) ) // NOT L10N
              {
                eri.thatEndBeanClass = srcExpr.getSecondOperand().getText();
                // The attribute text is taken as written and only the ".class" suffix is removed.
                // For example, "Dept.class" becomes "Dept", which is not resolved to a qualified
                // name.
                eri.thatEndBeanClass = eri.thatEndBeanClass.substring(
                  0, eri.thatEndBeanClass.length() - ".class".length() );
                break;
              }
            }
          }
        } while ( false );
        // This is the fallback when no rule above set a target. It uses the first type parameter
        // of the declared type, then the component of an array type, then the declared type
        // itself.
        if ( eri.thatEndBeanClass == null )
        {
          // Maybe the generic parameter field type is the other end bean class.
          if ( javaType.hasTypeParameters() )
          {
            Iterator javaTypeVars = javaType.getTypeParameters().iterator();
            if ( javaTypeVars.hasNext() )
            {
              JavaTypeVariable javaTypeVar = (JavaTypeVariable) javaTypeVars.next();
              eri.thatEndBeanClass = javaTypeVar.getResolvedType().getQualifiedName();
            }
          }
          else if ( javaType.isArray() )
          {
            eri.thatEndBeanClass = EngineUtils.trimClass( javaType.getQualifiedName() );                  
          }
          else
            eri.thatEndBeanClass = javaType.getQualifiedName();
        }
        // Look for the mappedBy attribute.
        SourceListExpression srcListExpr = anno.getArgumentList();
        // With no annotation arguments there is no mappedBy, so the relationship is returned as
        // one-directional and thatEndFieldInfo stays null.
        if ( srcListExpr == null )
        {
          // Expected other side to be mappedBy...
          // Although it is possible to find the other side by searching for
          // similar types.
          // Can treat as uni-directional. That presumes, however, that it isn't
          // an error when the annotations don't match, ie. 11 vs MM.
          break;
        }
        for (  Iterator operIter = srcListExpr.getOperands().iterator();
               operIter.hasNext(); )
        {
          SourceExpression srcExpr = (SourceExpression) operIter.next();
          if ( "mappedBy".equals( srcExpr.getFirstOperand().getText() ) )
          {
            String otherEndFieldName = srcExpr.getSecondOperand().getText();
            // This strips the first and last characters, which assumes the value is a quoted
            // string literal. For example, "\"employees\"" becomes "employees".
            otherEndFieldName = otherEndFieldName.substring(
              1, otherEndFieldName.length() - 1 ); // NOT L10N

            eri.thatEndFieldInfo = new EjbFieldInfo();
            eri.thatEndFieldInfo.name = otherEndFieldName;
            // Luckily, the other end field is also a CMR, so we know if it is
            // a MV or SV; the other end class is easily derived from the 
            // other side field type.
            //
            // class GrandParent {
            //   section0: List GrandChildren;
            //   section1: List GrandChildren; // MV
            //   GrandChild grandChild;        // SV
            // }
            // class GrandChildren {
            //   GrandParent grandParent;
            // }
            
            if (  "javax.persistence.OneToMany".equals(annoName) ||
                  "javax.persistence.OneToOne".equals(annoName) )
            {
              eri.thatEndFieldInfo.type = eri.thisEndBeanClass;
            }
            else
            {
              // The other end is multi-valued; use a generic Collection
              eri.thatEndFieldInfo.type = new StringBuffer().
                append("java.util.Collection"). // NOT L10N
                append('<').
                append(eri.thisEndBeanClass).
                append('>').toString();
            }

            break;
          }
        }
        // Only the first relationship annotation on a member is used; any later ones are ignored.
        break;
      }
    }
    return eri;
  }
}
