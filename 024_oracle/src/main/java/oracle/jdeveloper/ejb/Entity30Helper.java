/*
 * Reads and writes JPA annotations in the source model of an EJB 3.0 entity bean.
 * gatherEntity30Fields scans the field declarations into a name-keyed map of EjbFieldInfo, marking
 * Id fields as key fields and Transient fields as non-persistent. addField creates a field through
 * the bean engine. It then annotates either the getter or the field, depending on the entity's
 * access type, with Transient, Id and Column as the info requires. assignBeanAnnotations adds the
 * class-level NamedQuery, IdClass, Table and Entity access annotations, and getTable reads the
 * table name back.
 */
package oracle.jdeveloper.ejb;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.ide.util.ModelUtil;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceAnnotation;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFieldDeclaration;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.jdeveloper.engine.CallMode;
import oracle.jdeveloper.engine.ClassEngine;
import oracle.jdeveloper.engine.EngineException;
import oracle.jdeveloper.engine.EngineUtils;
import oracle.jdeveloper.engine.db.DBColumn;
import oracle.jdeveloper.engine.db.DBTable;

/**
 * EJB 3.0 Entity <code>EntityEngine</code> helper methods.
 */
public class Entity30Helper implements EjbConstants
{

  // -------------------------------------------------------------------------
  // CONSTANTS
  // -------------------------------------------------------------------------

  private static final boolean WORKAROUND_USE_QUALIFIED_PKCLASSNAME = true;

  private static final boolean CHECK_ALWAYS_ANNOTATE_COLUMN_NAME = false;
  private static final boolean CHECK_ALWAYS_ANNOTATE_TABLE_NAME  = false;

  private static final boolean INCLUDE_SCHEMA_NAME_GEN = false;


  // -------------------------------------------------------------------------
  // METHODS
  // -------------------------------------------------------------------------

  /**
   * Iterates over the member fields of this entity bean and
   * populates the map with entity field information.
   */
  static void gatherEntity30Fields(SourceClass srcClass, Map fieldMap)
  {
    Iterator iter = srcClass.getSourceFieldDeclarations().iterator();
    while (iter.hasNext())
    {
      SourceFieldDeclaration          fieldDecl = (SourceFieldDeclaration)iter.next();
      List                            annos     = fieldDecl.getSourceAnnotations();
      // One declaration may declare several variables, and its annotations belong to the
      // declaration, so each variable receives all of them.
      Iterator                        varIter   = fieldDecl.getVariables().iterator();
      while (varIter.hasNext()) {
        SourceVariable field = (SourceVariable)varIter.next();
        // Entries already in the map are reused with their flags kept; only new entries start as
        // persistent (CMP) fields.
        EjbFieldInfo   efi   = (EjbFieldInfo)fieldMap.get(field.getName());
        if (efi == null) {
          efi = new EjbFieldInfo(field);
          fieldMap.put(efi.name, efi);
          efi.setCmpField(true);
        }

        Iterator i2 = annos.iterator();
        while(i2.hasNext()) {
          SourceAnnotation anno = (SourceAnnotation)i2.next();
          String  name = anno.getName();
          // Names are compared as getName returns them, against Id and Transient. Transient only
          // ever clears the persistent flag, and Id only ever sets the key flag.
          if ("Id".equals(name)) {
            efi.setPkField(true);
          } else if ("Transient".equals(name)) {
            efi.setCmpField(false);
          }
        }
      }
    }
  }

  /**
   * Adds the field to the entity bean represented by the specified
   * engine and annotates it according to the
   * <code>EjbFieldInfo</code> instance passed in.
   */
  public static EjbFieldInfo addField(EntityEngine engine, EjbFieldInfo efi)
                                              throws EngineException
  {
    EjbBeanEngine beanEngine = engine.getBeanEngine();
    // The info returned by addFieldImpl replaces the argument and is also the value this method
    // returns.
    efi = beanEngine.addFieldImpl(efi, CallMode.EXECUTE_ONLY);
    DBColumn      dbColumn = efi.getDBColumn();
    SourceClass       srcClass = beanEngine.getSourceClass();
    // The access attribute of the Entity annotation decides where annotations go, and it defaults
    // to PROPERTY when absent.
    String            accessType = EngineUtils.getAnnotationAttr(srcClass, "javax.persistence.Entity", "access", "javax.persistence.AccessType.PROPERTY");
    SourceElement     srcElem  = getSourceProperty(srcClass, efi, accessType);

    // Opened before any annotation edit below, so those edits run inside the bean engine's
    // transaction.
    beanEngine.openTransaction();
    SourceFile                    srcFile = beanEngine.getSourceFile();
    beanEngine.getFactory();

    // CMR field
    if (efi.isCmrField()) {
      String cmrFieldType = efi.getCmrFieldType();
      // A relationship field gets its relationship annotation only when getCmrFieldType is
      // non-empty.
      if (ModelUtil.hasLength(cmrFieldType)) {
        EngineUtils.addAnnotation(srcElem, cmrFieldType, null);
      }
    }

    // CMP field
    else if (!efi.isCmpField()) {
      // Because this is an else branch, a relationship field is never marked Transient; only
      // non-relationship fields that are not persistent get it.
      EngineUtils.addAnnotation(srcElem, "javax.persistence.Transient", null);
    }

    // Primary Key field
    if(efi.isPkField()) {
      // Id is applied independently of the relationship and Transient branch above.
      EngineUtils.addAnnotation(srcElem, "javax.persistence.Id", null);
    }

    // Column specification
    if (dbColumn != null) {
      List   exprs   = new ArrayList();
      // Column FIRST_NAME with field firstName yields name="FIRST_NAME", while column NAME with
      // field name matches ignoring case and adds no name attribute.
      if (!dbColumn.COLUMN_NAME.equalsIgnoreCase(efi.name)) {
        StringBuffer buf = new StringBuffer();
        buf.append("name=\"");
        buf.append(dbColumn.COLUMN_NAME);
        buf.append("\"");
        exprs.add(buf.toString());
      }
      // Only an IS_NULLABLE value of NO, in any case, adds nullable=false.
      if ("NO".equalsIgnoreCase(dbColumn.IS_NULLABLE)) {
        exprs.add("nullable=false");
      }
      // The Column annotation and its import are added only if some attribute was collected, so a
      // same-named nullable column leaves the field without Column.
      if (exprs.size() > 0) {
        EngineUtils.addImport("javax.persistence.Column",
          srcFile);
        EngineUtils.addAnnotation(srcElem, "javax.persistence.Column", exprs);
      }
    }
    return efi;
  }


  // Table, Named Queries, IdClass
  public static void assignBeanAnnotations(EntityEngine   entityEngine,
                                           DBTable        dbTable,
                                           String         accessType,
                                           String         pkClass)
  {
    ClassEngine     beanEngine = entityEngine.getBeanEngine();
    SourceClass         srcClass = beanEngine.getSourceClass();
    String              entityName = entityEngine.getEjbName();

    StringBuffer        strBuf = new StringBuffer();
    List                exprList = new ArrayList();

    strBuf.setLength(0);
    // For entity Emp this gives name="findAllEmp" and query="select object(o) from Emp o".
    strBuf.append("name=\"findAll");
    strBuf.append(entityName);
    strBuf.append("\"");
    exprList.add(strBuf.toString());
    strBuf.setLength(0);
    strBuf.append("query=\"select object(o) from ");
    strBuf.append(entityName);
    strBuf.append(" o\"");
    exprList.add(strBuf.toString());
    EngineUtils.addAnnotation(srcClass, "javax.persistence.NamedQuery", exprList);

    // IdClass
    if(ModelUtil.hasLength(pkClass)) {
      setIdClass(srcClass, pkClass);
    }

    // Table
    if (dbTable != null) {
      // Table is written only when the table name differs from the entity name ignoring case;
      // table EMP with entity Emp gets none.
      if (!dbTable.table.equalsIgnoreCase(entityName)) {
        // The list is reused, so it is cleared to keep the NamedQuery attributes out of Table.
        exprList.clear();
        strBuf.setLength(0);
        strBuf.append("name=\"");
        strBuf.append(dbTable.table);
        strBuf.append("\"");
        exprList.add(strBuf.toString());
        EngineUtils.addAnnotation(srcClass, "javax.persistence.Table", exprList);
      }
    }

    // AccessType
    if (ModelUtil.hasLength(accessType) &&
        !"javax.persistence.AccessType.PROPERTY".equals(accessType)) {
      // Only a non-empty access type other than PROPERTY is written, so PROPERTY stays implicit;
      // the full type is imported before the attribute is built from its short name.
      EngineUtils.addImport(accessType, srcClass.getOwningSourceFile(), true);
      exprList.clear();
      exprList.add("access=" + EngineUtils.getShortName(accessType));
      EngineUtils.addAnnotation(srcClass, "javax.persistence.Entity", exprList);
    }
  }

  public static void setIdClass(SourceClass srcClass, String pkClassName)
  {
    List exprList = new ArrayList(1);
    // Class name Order yields the single attribute Order.class.
    exprList.add(pkClassName+".class");
    EngineUtils.addAnnotation(srcClass, "javax.persistence.IdClass", exprList);
  }


  public static String getTable(EntityEngine entityEngine)
  {
    ClassEngine     beanEngine = entityEngine.getBeanEngine();
    SourceClass         srcClass = beanEngine.getSourceClass();
    String              table;
    // Without a source class, or without a name on a Table annotation, the EJB name serves as the
    // table name.
    if (srcClass != null) {
      table = EngineUtils.getAnnotationAttr(srcClass, "javax.persistence.Table", "name", entityEngine.getEjbName());
    } else {
      table = entityEngine.getEjbName();
    }
    return table;
  }


  public static SourceElement getSourceProperty(SourceClass      srcClass,
                                                EjbFieldInfo     efi,
                                                String           accessType)
  {
    SourceElement srcElem = null;
    // property access annotates the getter, otherwise the field itself
    if ("javax.persistence.AccessType.PROPERTY".equals(accessType)) {
      // The getter is looked up with no parameters, under the name that makeGetter derives from
      // the field info.
      srcElem = srcClass.getSourceMethod(efi.makeGetter().name, JavaType.EMPTY_ARRAY);
    } else {
      srcElem = srcClass.getSourceFieldVariable(efi.name);
    }
    return srcElem;
  }
}
