/*
 * Maps the methods and XML element names of a set of descriptor interfaces rooted at
 * WeblogicRdbmsJar onto binding information for the XMLBinding base class. getBindingInfo walks a
 * fixed chain of interface checks. For the matching interface it turns a method name into getter,
 * setter, create or list info for one named child element, and falls back to the utility class
 * when no method name matches. elem2intImpl walks the same chain and turns a child element's local
 * name into a small number per interface; two of those numbers also appear as the index passed to
 * listItem. Both methods share static Class caches that loadClass fills on first use.
 */
package oracle.jdeveloper.xml.wl.ejb.cmp;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.javatools.xml.bind.XMLBindingInfo;

/**
 * XML binding for the WeblogicRdbmsJar interfaces.
 */
public final class WeblogicRdbmsJarBinding extends XMLBinding
{
  /**
   * Lazily filled Class caches shared by the methods below. Each starts null and is set the first
   * time a branch needs it, so later calls compare against the stored object instead of calling
   * Class.forName again. A field is only ever written with the result of loadClass, which either
   * returns a class or throws, so once set it does not go back to null.
   */
  private static Class automaticKeyGenerationClass;
  private static Class cachingElementClass;
  private static Class columnMapClass;
  private static Class compatibilityClass;
  private static Class fieldGroupClass;
  private static Class fieldMapClass;
  private static Class methodParamsClass;
  private static Class queryMethodClass;
  private static Class relationshipCachingClass;
  private static Class relationshipRoleMapClass;
  private static Class tableMapClass;
  private static Class weblogicQueryClass;
  private static Class weblogicRdbmsBeanClass;
  private static Class weblogicRdbmsJarClass;
  private static Class weblogicRdbmsRelationClass;
  private static Class weblogicRelationshipRoleClass;
  /**
   * These two classes are used only as list item types in the FieldGroup getFields branch, never
   * as parent interfaces in either dispatch chain.
   */
  private static Class cmpFieldClass;
  private static Class cmrFieldClass;
  /**
   * Item type for the method-param list of MethodParams. It is loaded as java.lang.String through
   * the same lazy path as the descriptor classes.
   */
  private static Class stringClass;
  /**
   * Cache for the class returned by getUtilClass, which getBindingInfo hands to utilMethod as its
   * fallback.
   */
  private static Class weblogicRdbmsJarUtilClass;

  // Root interface of this XML binding.
  protected Class getRootInterface()
  {
    // The cache is read into a local first so the null test and the return use one value; the
    // class is loaded only by a call that finds the field still empty.
    Class cls = weblogicRdbmsJarClass;
    if (cls == null)
    {
      cls = loadClass(
               "oracle.jdeveloper.xml.wl.ejb.cmp.WeblogicRdbmsJar");
      // weblogicRdbmsJarClass is also used by both dispatch chains, so whichever runs first does
      // the load and the others reuse the stored class.
      weblogicRdbmsJarClass = cls;
    }
    return cls;
  }

  // Utility class for this XML binding.
  protected Class getUtilClass()
  {
    // Same lazy pattern as getRootInterface. getBindingInfo passes this class to utilMethod when
    // it recognises the interface but not the method name.
    Class cls = weblogicRdbmsJarUtilClass;
    if (cls == null)
    {
      cls = loadClass(
               "oracle.jdeveloper.xml.wl.ejb.cmp.WeblogicRdbmsJarUtil");
      weblogicRdbmsJarUtilClass = cls;
    }
    return cls;
  }

  // Finds binding info for a given Java method and its element representation.
  protected XMLBindingInfo getBindingInfo(Class parentIntf, String methodName, Object[] args)
  {
    // Dispatch rests on parentIntf and methodName alone; args is never read. Interfaces are tested
    // in a fixed order, and each candidate class is loaded only after every earlier test has
    // failed. So the first lookup for an interface late in the chain loads the classes tested
    // before it. For example, parentIntf WeblogicRelationshipRole with getDbCascadeDelete fails
    // fifteen interface tests, matches the sixteenth, then returns getter info for
    // db-cascade-delete.
    Class cls = automaticKeyGenerationClass;
    if (cls == null)
    {
      cls = loadClass("oracle.jdeveloper.xml.wl.ejb.cmp.AutomaticKeyGeneration");
      automaticKeyGenerationClass = cls;
    }
    // Identity comparison of Class objects: parentIntf must be the very class that loadClass
    // returned, which is what the caches hold.
    if (parentIntf == cls)
    {
      // Method names are compared with ==, so a branch matches only when methodName is the same
      // String instance as the literal, such as an interned name. An equal but distinct String
      // matches no branch and ends in the utility fallback below.
      if (methodName == "getGeneratorType")
      {
        return getterElem("generator-type");
      }
      else
      if (methodName == "setGeneratorType")
      {
        // Getter and setter branches pass the same element name, so get and set for one property
        // address the same child element.
        return setterElem("generator-type");
      }
      else
      if (methodName == "getGeneratorName")
      {
        return getterElem("generator-name");
      }
      else
      if (methodName == "setGeneratorName")
      {
        return setterElem("generator-name");
      }
      else
      if (methodName == "getKeyCacheSize")
      {
        return getterElem("key-cache-size");
      }
      else
      if (methodName == "setKeyCacheSize")
      {
        return setterElem("key-cache-size");
      }
    }
    else
    {
      // Each else level tests one more interface. Its class comes from the cache or is loaded
      // here, so only a parentIntf that failed every earlier test triggers these loads.
      cls = cachingElementClass;
      if (cls == null)
      {
        cls = loadClass("oracle.jdeveloper.xml.wl.ejb.cmp.CachingElement");
        cachingElementClass = cls;
      }
      if (parentIntf == cls)
      {
        // CachingElement lists caching-element among its own children, so caching elements can
        // nest inside one another.
        if (methodName == "getCmrField")
        {
          return getterElem("cmr-field");
        }
        else
        if (methodName == "setCmrField")
        {
          return setterElem("cmr-field");
        }
        else
        if (methodName == "getGroupName")
        {
          return getterElem("group-name");
        }
        else
        if (methodName == "setGroupName")
        {
          return setterElem("group-name");
        }
        else
        if (methodName == "getCachingElement")
        {
          return getterElem("caching-element");
        }
        else
        if (methodName == "setCachingElement")
        {
          return setterElem("caching-element");
        }
        else
        if (methodName == "createCachingElement")
        {
          // The create branch reuses the element name of the get and set pair above, so all three
          // refer to one child.
          return createElem("caching-element");
        }
      }
      else
      {
        cls = columnMapClass;
        if (cls == null)
        {
          cls = loadClass("oracle.jdeveloper.xml.wl.ejb.cmp.ColumnMap");
          columnMapClass = cls;
        }
        if (parentIntf == cls)
        {
          // ColumnMap pairs a foreign-key-column with a key-column. Any other method name on this
          // interface ends in the utilMethod fallback.
          if (methodName == "getForeignKeyColumn")
          {
            return getterElem("foreign-key-column");
          }
          else
          if (methodName == "setForeignKeyColumn")
          {
            return setterElem("foreign-key-column");
          }
          else
          if (methodName == "getKeyColumn")
          {
            return getterElem("key-column");
          }
          else
          if (methodName == "setKeyColumn")
          {
            return setterElem("key-column");
          }
        }
        else
        {
          cls = compatibilityClass;
          if (cls == null)
          {
            cls = loadClass("oracle.jdeveloper.xml.wl.ejb.cmp.Compatibility");
            compatibilityClass = cls;
          }
          if (parentIntf == cls)
          {
            // Compatibility exposes two child elements. Each has a getter and setter pair, and
            // neither has a create branch.
            if (methodName == "getSerializeByteArrayToOracleBlob")
            {
              return getterElem("serialize-byte-array-to-oracle-blob");
            }
            else
            if (methodName == "setSerializeByteArrayToOracleBlob")
            {
              return setterElem("serialize-byte-array-to-oracle-blob");
            }
            else
            if (methodName == "getAllowReadonlyCreateAndRemove")
            {
              return getterElem("allow-readonly-create-and-remove");
            }
            else
            if (methodName == "setAllowReadonlyCreateAndRemove")
            {
              return setterElem("allow-readonly-create-and-remove");
            }
          }
          else
          {
            cls = fieldGroupClass;
            if (cls == null)
            {
              cls = loadClass("oracle.jdeveloper.xml.wl.ejb.cmp.FieldGroup");
              fieldGroupClass = cls;
            }
            if (parentIntf == cls)
            {
              // FieldGroup offers a combined getFields view of its fields, plus single-element
              // accessors for cmp-field and cmr-field.
              if (methodName == "getGroupName")
              {
                return getterElem("group-name");
              }
              else
              if (methodName == "setGroupName")
              {
                return setterElem("group-name");
              }
              else
              if (methodName == "getFields")
              {
                // getFields returns one list that mixes two element kinds, so it builds one
                // XMLBindingInfo per kind, in the order cmp-field then cmr-field.
                XMLBindingInfo[] infos = new XMLBindingInfo[2];
                cls = cmpFieldClass;
                if (cls == null)
                {
                  cls = loadClass("oracle.jdeveloper.xml.wl.ejb.cmp.CmpField");
                  cmpFieldClass = cls;
                }
                // The third argument 2 is the number elem2intImpl gives cmp-field under
                // FieldGroup.
                infos[0] = listItem("cmp-field", cls, 2);
                cls = cmrFieldClass;
                if (cls == null)
                {
                  cls = loadClass("oracle.jdeveloper.xml.wl.ejb.cmp.CmrField");
                  cmrFieldClass = cls;
                }
                // Likewise, 3 is the number elem2intImpl gives cmr-field under FieldGroup. The two
                // methods number these elements the same way.
                infos[1] = listItem("cmr-field", cls, 3);
                // The two item infos are combined into a single list binding, so one call returns
                // both cmp-field and cmr-field children.
                return listElems(infos);
              }
              else
              if (methodName == "getCmpField")
              {
                // Besides the mixed list, the single cmp-field and cmr-field children each have
                // plain getter and setter info.
                return getterElem("cmp-field");
              }
              else
              if (methodName == "setCmpField")
              {
                return setterElem("cmp-field");
              }
              else
              if (methodName == "getCmrField")
              {
                return getterElem("cmr-field");
              }
              else
              if (methodName == "setCmrField")
              {
                return setterElem("cmr-field");
              }
            }
            else
            {
              cls = fieldMapClass;
              if (cls == null)
              {
                cls = loadClass("oracle.jdeveloper.xml.wl.ejb.cmp.FieldMap");
                fieldMapClass = cls;
              }
              if (parentIntf == cls)
              {
                // FieldMap binds four children, cmp-field, dbms-column, dbms-column-type and
                // group-name, each with getter and setter branches only.
                if (methodName == "getCmpField")
                {
                  return getterElem("cmp-field");
                }
                else
                if (methodName == "setCmpField")
                {
                  return setterElem("cmp-field");
                }
                else
                if (methodName == "getDbmsColumn")
                {
                  return getterElem("dbms-column");
                }
                else
                if (methodName == "setDbmsColumn")
                {
                  return setterElem("dbms-column");
                }
                else
                if (methodName == "getDbmsColumnType")
                {
                  return getterElem("dbms-column-type");
                }
                else
                if (methodName == "setDbmsColumnType")
                {
                  return setterElem("dbms-column-type");
                }
                else
                if (methodName == "getGroupName")
                {
                  return getterElem("group-name");
                }
                else
                if (methodName == "setGroupName")
                {
                  return setterElem("group-name");
                }
              }
              else
              {
                cls = methodParamsClass;
                if (cls == null)
                {
                  cls = loadClass("oracle.jdeveloper.xml.wl.ejb.cmp.MethodParams");
                  methodParamsClass = cls;
                }
                if (parentIntf == cls)
                {
                  // MethodParams has a single bound method; other names on this interface reach
                  // the utility fallback.
                  if (methodName == "getMethodParams")
                  {
                    // stringClass is written only in this branch, so the first getMethodParams
                    // call on a MethodParams parent is what loads it.
                    cls = stringClass;
                    if (cls == null)
                    {
                      cls = loadClass("java.lang.String");
                      stringClass = cls;
                    }
                    // The list items are String values under method-param elements, not a
                    // descriptor interface.
                    return listElems("method-param", cls);
                  }
                }
                else
                {
                  cls = queryMethodClass;
                  if (cls == null)
                  {
                    cls = loadClass("oracle.jdeveloper.xml.wl.ejb.cmp.QueryMethod");
                    queryMethodClass = cls;
                  }
                  if (parentIntf == cls)
                  {
                    // QueryMethod binds method-name and method-params. Only method-params also has
                    // a create branch, so it is handled as a nested element rather than a plain
                    // value.
                    if (methodName == "getMethodName")
                    {
                      return getterElem("method-name");
                    }
                    else
                    if (methodName == "setMethodName")
                    {
                      return setterElem("method-name");
                    }
                    else
                    if (methodName == "getMethodParams")
                    {
                      return getterElem("method-params");
                    }
                    else
                    if (methodName == "setMethodParams")
                    {
                      return setterElem("method-params");
                    }
                    else
                    if (methodName == "createMethodParams")
                    {
                      // createMethodParams uses the same element name as the get and set branches
                      // just above.
                      return createElem("method-params");
                    }
                  }
                  else
                  {
                    cls = relationshipCachingClass;
                    if (cls == null)
                    {
                      cls = loadClass(
                               "oracle.jdeveloper.xml.wl.ejb.cmp.RelationshipCaching");
                      relationshipCachingClass = cls;
                    }
                    if (parentIntf == cls)
                    {
                      // RelationshipCaching holds a caching-name and a list of caching-element
                      // children.
                      if (methodName == "getCachingName")
                      {
                        return getterElem("caching-name");
                      }
                      else
                      if (methodName == "setCachingName")
                      {
                        return setterElem("caching-name");
                      }
                      else
                      if (methodName == "getCachingElements")
                      {
                        // Reaching this branch means the CachingElement test near the top of the
                        // chain has already run and filled cachingElementClass, so this check
                        // finds the cache set and reuses it.
                        cls = cachingElementClass;
                        if (cls == null)
                        {
                          cls = loadClass(
                                   "oracle.jdeveloper.xml.wl.ejb.cmp.CachingElement");
                          cachingElementClass = cls;
                        }
                        // The list items use the CachingElement interface, the same class tested
                        // as a parent earlier in the chain.
                        return listElems("caching-element", cls);
                      }
                      else
                      if (methodName == "createCachingElement")
                      {
                        // The create branch uses the same element name as the list returned by
                        // getCachingElements.
                        return createElem("caching-element");
                      }
                    }
                    else
                    {
                      cls = relationshipRoleMapClass;
                      if (cls == null)
                      {
                        cls = loadClass(
                                 "oracle.jdeveloper.xml.wl.ejb.cmp.RelationshipRoleMap");
                        relationshipRoleMapClass = cls;
                      }
                      if (parentIntf == cls)
                      {
                        // RelationshipRoleMap names two tables and lists its column-map children.
                        if (methodName == "getForeignKeyTable")
                        {
                          return getterElem("foreign-key-table");
                        }
                        else
                        if (methodName == "setForeignKeyTable")
                        {
                          return setterElem("foreign-key-table");
                        }
                        else
                        if (methodName == "getPrimaryKeyTable")
                        {
                          return getterElem("primary-key-table");
                        }
                        else
                        if (methodName == "setPrimaryKeyTable")
                        {
                          return setterElem("primary-key-table");
                        }
                        else
                        if (methodName == "getColumnMaps")
                        {
                          // columnMapClass was filled by the ColumnMap test earlier in this chain,
                          // so this lookup reuses it.
                          cls = columnMapClass;
                          if (cls == null)
                          {
                            cls = loadClass(
                                     "oracle.jdeveloper.xml.wl.ejb.cmp.ColumnMap");
                            columnMapClass = cls;
                          }
                          // The list is typed by ColumnMap, which also appears above as a parent
                          // interface with its own children.
                          return listElems("column-map", cls);
                        }
                        else
                        if (methodName == "createColumnMap")
                        {
                          return createElem("column-map");
                        }
                      }
                      else
                      {
                        cls = tableMapClass;
                        if (cls == null)
                        {
                          cls = loadClass(
                                   "oracle.jdeveloper.xml.wl.ejb.cmp.TableMap");
                          tableMapClass = cls;
                        }
                        if (parentIntf == cls)
                        {
                          // TableMap names one table and carries a field-map list plus three
                          // settings, verify-rows, verify-columns and optimistic-column.
                          if (methodName == "getTableName")
                          {
                            return getterElem("table-name");
                          }
                          else
                          if (methodName == "setTableName")
                          {
                            return setterElem("table-name");
                          }
                          else
                          if (methodName == "getFieldMaps")
                          {
                            // fieldMapClass was set by the FieldMap test earlier in this chain, so
                            // the same Class object types these list items.
                            cls = fieldMapClass;
                            if (cls == null)
                            {
                              cls = loadClass(
                                       "oracle.jdeveloper.xml.wl.ejb.cmp.FieldMap");
                              fieldMapClass = cls;
                            }
                            return listElems("field-map", cls);
                          }
                          else
                          if (methodName == "createFieldMap")
                          {
                            // createFieldMap shares the field-map element name with the list
                            // above.
                            return createElem("field-map");
                          }
                          else
                          if (methodName == "getVerifyRows")
                          {
                            return getterElem("verify-rows");
                          }
                          else
                          if (methodName == "setVerifyRows")
                          {
                            return setterElem("verify-rows");
                          }
                          else
                          if (methodName == "getVerifyColumns")
                          {
                            return getterElem("verify-columns");
                          }
                          else
                          if (methodName == "setVerifyColumns")
                          {
                            return setterElem("verify-columns");
                          }
                          else
                          if (methodName == "getOptimisticColumn")
                          {
                            return getterElem("optimistic-column");
                          }
                          else
                          if (methodName == "setOptimisticColumn")
                          {
                            return setterElem("optimistic-column");
                          }
                        }
                        else
                        {
                          cls = weblogicQueryClass;
                          if (cls == null)
                          {
                            cls = loadClass(
                                     "oracle.jdeveloper.xml.wl.ejb.cmp.WeblogicQuery");
                            weblogicQueryClass = cls;
                          }
                          if (parentIntf == cls)
                          {
                            // WeblogicQuery binds eight child elements. Only query-method also has
                            // a create branch; the rest are getter and setter pairs.
                            if (methodName == "getDescription")
                            {
                              return getterElem("description");
                            }
                            else
                            if (methodName == "setDescription")
                            {
                              return setterElem("description");
                            }
                            else
                            if (methodName == "getQueryMethod")
                            {
                              return getterElem("query-method");
                            }
                            else
                            if (methodName == "setQueryMethod")
                            {
                              return setterElem("query-method");
                            }
                            else
                            if (methodName == "createQueryMethod")
                            {
                              // query-method has get, set and create branches, so it is a single
                              // nested child rather than a list.
                              return createElem("query-method");
                            }
                            else
                            if (methodName == "getWeblogicQl")
                            {
                              return getterElem("weblogic-ql");
                            }
                            else
                            if (methodName == "setWeblogicQl")
                            {
                              return setterElem("weblogic-ql");
                            }
                            else
                            if (methodName == "getGroupName")
                            {
                              return getterElem("group-name");
                            }
                            else
                            if (methodName == "setGroupName")
                            {
                              return setterElem("group-name");
                            }
                            else
                            if (methodName == "getCachingName")
                            {
                              return getterElem("caching-name");
                            }
                            else
                            if (methodName == "setCachingName")
                            {
                              return setterElem("caching-name");
                            }
                            else
                            if (methodName == "getMaxElements")
                            {
                              return getterElem("max-elements");
                            }
                            else
                            if (methodName == "setMaxElements")
                            {
                              return setterElem("max-elements");
                            }
                            else
                            if (methodName == "getIncludeUpdates")
                            {
                              return getterElem("include-updates");
                            }
                            else
                            if (methodName == "setIncludeUpdates")
                            {
                              return setterElem("include-updates");
                            }
                            else
                            if (methodName == "getSqlSelectDistinct")
                            {
                              return getterElem("sql-select-distinct");
                            }
                            else
                            if (methodName == "setSqlSelectDistinct")
                            {
                              return setterElem("sql-select-distinct");
                            }
                          }
                          else
                          {
                            cls = weblogicRdbmsBeanClass;
                            if (cls == null)
                            {
                              cls = loadClass(
                                       "oracle.jdeveloper.xml.wl.ejb.cmp.WeblogicRdbmsBean");
                              weblogicRdbmsBeanClass = cls;
                            }
                            if (parentIntf == cls)
                            {
                              // WeblogicRdbmsBean has four list-valued children, each with a
                              // create branch, alongside single-valued settings. The four list
                              // types reuse classes already cached by the tests above this one.
                              if (methodName == "getEjbName")
                              {
                                return getterElem("ejb-name");
                              }
                              else
                              if (methodName == "setEjbName")
                              {
                                return setterElem("ejb-name");
                              }
                              else
                              if (methodName == "getDataSourceName")
                              {
                                return getterElem("data-source-name");
                              }
                              else
                              if (methodName == "setDataSourceName")
                              {
                                return setterElem("data-source-name");
                              }
                              else
                              if (methodName == "getTableMaps")
                              {
                                // tableMapClass is already set here by the TableMap test that
                                // preceded this branch.
                                cls = tableMapClass;
                                if (cls == null)
                                {
                                  cls = loadClass(
                                           "oracle.jdeveloper.xml.wl.ejb.cmp.TableMap");
                                  tableMapClass = cls;
                                }
                                // Items of this list use TableMap, whose own children are bound in
                                // the TableMap branch above.
                                return listElems("table-map", cls);
                              }
                              else
                              if (methodName == "createTableMap")
                              {
                                return createElem("table-map");
                              }
                              else
                              if (methodName == "getFieldGroups")
                              {
                                cls = fieldGroupClass;
                                if (cls == null)
                                {
                                  cls = loadClass(
                                           "oracle.jdeveloper.xml.wl.ejb.cmp.FieldGroup");
                                  fieldGroupClass = cls;
                                }
                                return listElems("field-group", cls);
                              }
                              else
                              if (methodName == "createFieldGroup")
                              {
                                return createElem("field-group");
                              }
                              else
                              if (methodName == "getRelationshipCachings")
                              {
                                cls = relationshipCachingClass;
                                if (cls == null)
                                {
                                  cls = loadClass(
                                           "oracle.jdeveloper.xml.wl.ejb.cmp.RelationshipCaching");
                                  relationshipCachingClass = cls;
                                }
                                return listElems("relationship-caching", cls);
                              }
                              else
                              if (methodName == "createRelationshipCaching")
                              {
                                return createElem("relationship-caching");
                              }
                              else
                              if (methodName == "getWeblogicQueries")
                              {
                                cls = weblogicQueryClass;
                                if (cls == null)
                                {
                                  cls = loadClass(
                                           "oracle.jdeveloper.xml.wl.ejb.cmp.WeblogicQuery");
                                  weblogicQueryClass = cls;
                                }
                                // weblogicQueryClass comes from the WeblogicQuery test just before
                                // this branch.
                                return listElems("weblogic-query", cls);
                              }
                              else
                              if (methodName == "createWeblogicQuery")
                              {
                                return createElem("weblogic-query");
                              }
                              else
                              if (methodName == "getDelayDatabaseInsertUntil")
                              {
                                return getterElem("delay-database-insert-until");
                              }
                              else
                              if (methodName == "setDelayDatabaseInsertUntil")
                              {
                                return setterElem("delay-database-insert-until");
                              }
                              else
                              if (methodName == "getUseSelectForUpdate")
                              {
                                return getterElem("use-select-for-update");
                              }
                              else
                              if (methodName == "setUseSelectForUpdate")
                              {
                                return setterElem("use-select-for-update");
                              }
                              else
                              if (methodName == "getLockOrder")
                              {
                                return getterElem("lock-order");
                              }
                              else
                              if (methodName == "setLockOrder")
                              {
                                return setterElem("lock-order");
                              }
                              else
                              if (methodName == "getInstanceLockOrder")
                              {
                                return getterElem("instance-lock-order");
                              }
                              else
                              if (methodName == "setInstanceLockOrder")
                              {
                                return setterElem("instance-lock-order");
                              }
                              else
                              if (methodName == "getAutomaticKeyGeneration")
                              {
                                // automatic-key-generation is a single nested child with get, set
                                // and create branches, not a list.
                                return getterElem("automatic-key-generation");
                              }
                              else
                              if (methodName == "setAutomaticKeyGeneration")
                              {
                                return setterElem("automatic-key-generation");
                              }
                              else
                              if (methodName == "createAutomaticKeyGeneration")
                              {
                                return createElem("automatic-key-generation");
                              }
                              else
                              if (methodName == "getCheckExistsOnMethod")
                              {
                                return getterElem("check-exists-on-method");
                              }
                              else
                              if (methodName == "setCheckExistsOnMethod")
                              {
                                return setterElem("check-exists-on-method");
                              }
                            }
                            else
                            {
                              cls = weblogicRdbmsJarClass;
                              if (cls == null)
                              {
                                cls = loadClass(
                                         "oracle.jdeveloper.xml.wl.ejb.cmp.WeblogicRdbmsJar");
                                weblogicRdbmsJarClass = cls;
                              }
                              if (parentIntf == cls)
                              {
                                // WeblogicRdbmsJar is the class returned by getRootInterface. Its
                                // two lists hold beans and relations. The remaining children are
                                // getter and setter pairs, and compatibility can also be created.
                                if (methodName == "getWeblogicRdbmsBeans")
                                {
                                  // weblogicRdbmsBeanClass was filled by the bean test just before
                                  // this one, so no load happens here.
                                  cls = weblogicRdbmsBeanClass;
                                  if (cls == null)
                                  {
                                    cls = loadClass(
                                             "oracle.jdeveloper.xml.wl.ejb.cmp.WeblogicRdbmsBean");
                                    weblogicRdbmsBeanClass = cls;
                                  }
                                  // Each weblogic-rdbms-bean item is typed by WeblogicRdbmsBean,
                                  // whose children are bound in the branch above.
                                  return listElems("weblogic-rdbms-bean", cls);
                                }
                                else
                                if (methodName == "createWeblogicRdbmsBean")
                                {
                                  return createElem("weblogic-rdbms-bean");
                                }
                                else
                                if (methodName == "createWeblogicRdbmsBean")
                                {
                                  return createElem("weblogic-rdbms-bean");
                                }
                                else
                                if (methodName == "getWeblogicRdbmsRelations")
                                {
                                  // Unlike the other list types here, weblogicRdbmsRelationClass
                                  // may still be empty at this point, because the
                                  // WeblogicRdbmsRelation test comes after this branch. This load
                                  // fills the cache for that later test.
                                  cls = weblogicRdbmsRelationClass;
                                  if (cls == null)
                                  {
                                    cls = loadClass(
                                             "oracle.jdeveloper.xml.wl.ejb.cmp.WeblogicRdbmsRelation");
                                    weblogicRdbmsRelationClass = cls;
                                  }
                                  return listElems("weblogic-rdbms-relation", cls);
                                }
                                else
                                if (methodName == "createWeblogicRdbmsRelation")
                                {
                                  // createWeblogicRdbmsRelation uses the same element name as the
                                  // relation list.
                                  return createElem("weblogic-rdbms-relation");
                                }
                                else
                                if (methodName == "getOrderDatabaseOperations")
                                {
                                  return getterElem("order-database-operations");
                                }
                                else
                                if (methodName == "setOrderDatabaseOperations")
                                {
                                  return setterElem("order-database-operations");
                                }
                                else
                                if (methodName == "getEnableBatchOperations")
                                {
                                  return getterElem("enable-batch-operations");
                                }
                                else
                                if (methodName == "setEnableBatchOperations")
                                {
                                  return setterElem("enable-batch-operations");
                                }
                                else
                                if (methodName == "getCreateDefaultDbmsTables")
                                {
                                  return getterElem(
                                           "create-default-dbms-tables");
                                }
                                else
                                if (methodName == "setCreateDefaultDbmsTables")
                                {
                                  return setterElem(
                                           "create-default-dbms-tables");
                                }
                                else
                                if (methodName == "getValidateDbSchemaWith")
                                {
                                  return getterElem("validate-db-schema-with");
                                }
                                else
                                if (methodName == "setValidateDbSchemaWith")
                                {
                                  return setterElem("validate-db-schema-with");
                                }
                                else
                                if (methodName == "getDatabaseType")
                                {
                                  return getterElem("database-type");
                                }
                                else
                                if (methodName == "setDatabaseType")
                                {
                                  return setterElem("database-type");
                                }
                                else
                                if (methodName == "getDefaultDbmsTablesDdl")
                                {
                                  return getterElem("default-dbms-tables-ddl");
                                }
                                else
                                if (methodName == "setDefaultDbmsTablesDdl")
                                {
                                  return setterElem("default-dbms-tables-ddl");
                                }
                                else
                                if (methodName == "getCompatibility")
                                {
                                  return getterElem("compatibility");
                                }
                                else
                                if (methodName == "setCompatibility")
                                {
                                  return setterElem("compatibility");
                                }
                                else
                                if (methodName == "createCompatibility")
                                {
                                  // compatibility has get, set and create branches, and its own
                                  // children are bound in the Compatibility branch.
                                  return createElem("compatibility");
                                }
                              }
                              else
                              {
                                cls = weblogicRdbmsRelationClass;
                                if (cls == null)
                                {
                                  cls = loadClass(
                                           "oracle.jdeveloper.xml.wl.ejb.cmp.WeblogicRdbmsRelation");
                                  weblogicRdbmsRelationClass = cls;
                                }
                                if (parentIntf == cls)
                                {
                                  // WeblogicRdbmsRelation names a relation and a table and lists
                                  // its relationship roles.
                                  if (methodName == "getRelationName")
                                  {
                                    return getterElem("relation-name");
                                  }
                                  else
                                  if (methodName == "setRelationName")
                                  {
                                    return setterElem("relation-name");
                                  }
                                  else
                                  if (methodName == "getTableName")
                                  {
                                    return getterElem("table-name");
                                  }
                                  else
                                  if (methodName == "setTableName")
                                  {
                                    return setterElem("table-name");
                                  }
                                  else
                                  if (methodName == "getWeblogicRelationshipRoles")
                                  {
                                    // weblogicRelationshipRoleClass is otherwise loaded only by
                                    // the last test of the chain, so this list lookup may be the
                                    // first to load it.
                                    cls = weblogicRelationshipRoleClass;
                                    if (cls == null)
                                    {
                                      cls = loadClass(
                                               "oracle.jdeveloper.xml.wl.ejb.cmp.WeblogicRelationshipRole");
                                      weblogicRelationshipRoleClass = cls;
                                    }
                                    // Items are WeblogicRelationshipRole objects, which the next
                                    // and final test handles as parents.
                                    return listElems("weblogic-relationship-role", cls);
                                  }
                                  else
                                  if (methodName == "createWeblogicRelationshipRole")
                                  {
                                    return createElem("weblogic-relationship-role");
                                  }
                                }
                                else
                                {
                                  cls = weblogicRelationshipRoleClass;
                                  if (cls == null)
                                  {
                                    cls = loadClass(
                                             "oracle.jdeveloper.xml.wl.ejb.cmp.WeblogicRelationshipRole");
                                    weblogicRelationshipRoleClass = cls;
                                  }
                                  if (parentIntf == cls)
                                  {
                                    // WeblogicRelationshipRole is the last interface tested. A
                                    // miss on this test returns null instead of using the utility
                                    // fallback. So an unknown interface yields null, while a known
                                    // interface with an unknown method yields utilMethod info.
                                    if (methodName == "getRelationshipRoleName")
                                    {
                                      return getterElem("relationship-role-name");
                                    }
                                    else
                                    if (methodName == "setRelationshipRoleName")
                                    {
                                      return setterElem("relationship-role-name");
                                    }
                                    else
                                    if (methodName == "getGroupName")
                                    {
                                      return getterElem("group-name");
                                    }
                                    else
                                    if (methodName == "setGroupName")
                                    {
                                      return setterElem("group-name");
                                    }
                                    else
                                    if (methodName == "getRelationshipRoleMap")
                                    {
                                      return getterElem("relationship-role-map");
                                    }
                                    else
                                    if (methodName == "setRelationshipRoleMap")
                                    {
                                      return setterElem("relationship-role-map");
                                    }
                                    else
                                    if (methodName == "createRelationshipRoleMap")
                                    {
                                      // relationship-role-map has a create branch as well as get
                                      // and set, so it is a single nested child.
                                      return createElem("relationship-role-map");
                                    }
                                    else
                                    if (methodName == "getDbCascadeDelete")
                                    {
                                      // db-cascade-delete also has get, set and create branches.
                                      return getterElem("db-cascade-delete");
                                    }
                                    else
                                    if (methodName == "setDbCascadeDelete")
                                    {
                                      return setterElem("db-cascade-delete");
                                    }
                                    else
                                    if (methodName == "createDbCascadeDelete")
                                    {
                                      return createElem("db-cascade-delete");
                                    }
                                  }
                                  else
                                  {
                                    // Not an interface of this binding.
                                    return null;
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Fall back to the binding's utility class
    return utilMethod(getUtilClass());
  }

  // Converts namespace/element name to element ID.
  protected int elem2intImpl(Class parentIntf, String nsURI, String localName)
  {
    // Walks the same interface chain as getBindingInfo, in the same order and with the same
    // caches, but returns a number instead of binding info. nsURI is never read, so an element is
    // identified by its local name and parent interface alone. Numbers start at 1 within each
    // interface and, in most interfaces, follow the order in which getBindingInfo handles the same
    // elements. Every branch returns a positive number, so 0 is left to mean no match.
    Class cls = automaticKeyGenerationClass;
    if (cls == null)
    {
      cls = loadClass("oracle.jdeveloper.xml.wl.ejb.cmp.AutomaticKeyGeneration");
      automaticKeyGenerationClass = cls;
    }
    // localName is compared with ==, so a branch matches only when localName is the same String
    // instance as the literal, such as an interned name.
    if (parentIntf == cls)
    {
      if (localName == "generator-type")
      {
        // Example: parentIntf AutomaticKeyGeneration with key-cache-size fails the first two name
        // tests and returns 3.
        return 1;
      }
      else
      if (localName == "generator-name")
      {
        return 2;
      }
      else
      if (localName == "key-cache-size")
      {
        return 3;
      }
    }
    else
    {
      cls = cachingElementClass;
      if (cls == null)
      {
        cls = loadClass("oracle.jdeveloper.xml.wl.ejb.cmp.CachingElement");
        cachingElementClass = cls;
      }
      if (parentIntf == cls)
      {
        // caching-element is 3 here, matching its place after cmr-field and group-name in the
        // CachingElement branch of getBindingInfo.
        if (localName == "cmr-field")
        {
          return 1;
        }
        else
        if (localName == "group-name")
        {
          return 2;
        }
        else
        if (localName == "caching-element")
        {
          return 3;
        }
      }
      else
      {
        cls = columnMapClass;
        if (cls == null)
        {
          cls = loadClass("oracle.jdeveloper.xml.wl.ejb.cmp.ColumnMap");
          columnMapClass = cls;
        }
        if (parentIntf == cls)
        {
          // Under ColumnMap, foreign-key-column is 1 and key-column is 2. Any other name drops out
          // of the chain to the final return 0.
          if (localName == "foreign-key-column")
          {
            return 1;
          }
          else
          if (localName == "key-column")
          {
            return 2;
          }
        }
        else
        {
          cls = compatibilityClass;
          if (cls == null)
          {
            cls = loadClass("oracle.jdeveloper.xml.wl.ejb.cmp.Compatibility");
            compatibilityClass = cls;
          }
          if (parentIntf == cls)
          {
            // Compatibility numbers its two children 1 and 2.
            if (localName == "serialize-byte-array-to-oracle-blob")
            {
              return 1;
            }
            else
            if (localName == "allow-readonly-create-and-remove")
            {
              return 2;
            }
          }
          else
          {
            cls = fieldGroupClass;
            if (cls == null)
            {
              cls = loadClass("oracle.jdeveloper.xml.wl.ejb.cmp.FieldGroup");
              fieldGroupClass = cls;
            }
            if (parentIntf == cls)
            {
              // cmp-field is 2 and cmr-field is 3 here, the same numbers getBindingInfo passes to
              // listItem for the mixed getFields list.
              if (localName == "group-name")
              {
                return 1;
              }
              else
              if (localName == "cmp-field")
              {
                return 2;
              }
              else
              if (localName == "cmr-field")
              {
                return 3;
              }
              else
              if (localName == "")
              {
                return 4;
              }
            }
            else
            {
              cls = fieldMapClass;
              if (cls == null)
              {
                cls = loadClass("oracle.jdeveloper.xml.wl.ejb.cmp.FieldMap");
                fieldMapClass = cls;
              }
              if (parentIntf == cls)
              {
                // FieldMap numbers its four children 1 to 4. group-name is 4 here but 1 under
                // FieldGroup, because numbers are local to the parent interface.
                if (localName == "cmp-field")
                {
                  return 1;
                }
                else
                if (localName == "dbms-column")
                {
                  return 2;
                }
                else
                if (localName == "dbms-column-type")
                {
                  return 3;
                }
                else
                if (localName == "group-name")
                {
                  return 4;
                }
              }
              else
              {
                cls = methodParamsClass;
                if (cls == null)
                {
                  cls = loadClass(
                           "oracle.jdeveloper.xml.wl.ejb.cmp.MethodParams");
                  methodParamsClass = cls;
                }
                if (parentIntf == cls)
                {
                  // MethodParams has one child name, method-param, numbered 1.
                  if (localName == "method-param")
                  {
                    return 1;
                  }
                }
                else
                {
                  cls = queryMethodClass;
                  if (cls == null)
                  {
                    cls = loadClass(
                             "oracle.jdeveloper.xml.wl.ejb.cmp.QueryMethod");
                    queryMethodClass = cls;
                  }
                  if (parentIntf == cls)
                  {
                    // QueryMethod numbers method-name 1 and method-params 2.
                    if (localName == "method-name")
                    {
                      return 1;
                    }
                    else
                    if (localName == "method-params")
                    {
                      return 2;
                    }
                  }
                  else
                  {
                    cls = relationshipCachingClass;
                    if (cls == null)
                    {
                      cls = loadClass(
                               "oracle.jdeveloper.xml.wl.ejb.cmp.RelationshipCaching");
                      relationshipCachingClass = cls;
                    }
                    if (parentIntf == cls)
                    {
                      // caching-element is 2 under RelationshipCaching and 3 under CachingElement;
                      // the parent interface matched earlier decides which number applies.
                      if (localName == "caching-name")
                      {
                        return 1;
                      }
                      else
                      if (localName == "caching-element")
                      {
                        return 2;
                      }
                    }
                    else
                    {
                      cls = relationshipRoleMapClass;
                      if (cls == null)
                      {
                        cls = loadClass(
                                 "oracle.jdeveloper.xml.wl.ejb.cmp.RelationshipRoleMap");
                        relationshipRoleMapClass = cls;
                      }
                      if (parentIntf == cls)
                      {
                        // column-map is numbered 3, after the two table names.
                        if (localName == "foreign-key-table")
                        {
                          return 1;
                        }
                        else
                        if (localName == "primary-key-table")
                        {
                          return 2;
                        }
                        else
                        if (localName == "column-map")
                        {
                          return 3;
                        }
                      }
                      else
                      {
                        cls = tableMapClass;
                        if (cls == null)
                        {
                          cls = loadClass(
                                   "oracle.jdeveloper.xml.wl.ejb.cmp.TableMap");
                          tableMapClass = cls;
                        }
                        if (parentIntf == cls)
                        {
                          // Example: parentIntf TableMap with verify-columns fails the ten earlier
                          // interface tests and matches the eleventh. Inside it, table-name,
                          // field-map and verify-rows fail, and verify-columns returns 4.
                          if (localName == "table-name")
                          {
                            return 1;
                          }
                          else
                          if (localName == "field-map")
                          {
                            return 2;
                          }
                          else
                          if (localName == "verify-rows")
                          {
                            return 3;
                          }
                          else
                          if (localName == "verify-columns")
                          {
                            return 4;
                          }
                          else
                          if (localName == "optimistic-column")
                          {
                            return 5;
                          }
                        }
                        else
                        {
                          cls = weblogicQueryClass;
                          if (cls == null)
                          {
                            cls = loadClass(
                                     "oracle.jdeveloper.xml.wl.ejb.cmp.WeblogicQuery");
                            weblogicQueryClass = cls;
                          }
                          if (parentIntf == cls)
                          {
                            // WeblogicQuery numbers its eight children 1 to 8, in the same order
                            // as its getter branches in getBindingInfo.
                            if (localName == "description")
                            {
                              return 1;
                            }
                            else
                            if (localName == "query-method")
                            {
                              return 2;
                            }
                            else
                            if (localName == "weblogic-ql")
                            {
                              return 3;
                            }
                            else
                            if (localName == "group-name")
                            {
                              return 4;
                            }
                            else
                            if (localName == "caching-name")
                            {
                              return 5;
                            }
                            else
                            if (localName == "max-elements")
                            {
                              return 6;
                            }
                            else
                            if (localName == "include-updates")
                            {
                              return 7;
                            }
                            else
                            if (localName == "sql-select-distinct")
                            {
                              return 8;
                            }
                          }
                          else
                          {
                            cls = weblogicRdbmsBeanClass;
                            if (cls == null)
                            {
                              cls = loadClass(
                                       "oracle.jdeveloper.xml.wl.ejb.cmp.WeblogicRdbmsBean");
                              weblogicRdbmsBeanClass = cls;
                            }
                            if (parentIntf == cls)
                            {
                              // WeblogicRdbmsBean has the longest range, 1 to 12. lock-order is 9
                              // and instance-lock-order is 10; the comparison is on the whole
                              // name, so neither matches the other.
                              if (localName == "ejb-name")
                              {
                                return 1;
                              }
                              else
                              if (localName == "data-source-name")
                              {
                                return 2;
                              }
                              else
                              if (localName == "table-map")
                              {
                                return 3;
                              }
                              else
                              if (localName == "field-group")
                              {
                                return 4;
                              }
                              else
                              if (localName == "relationship-caching")
                              {
                                return 5;
                              }
                              else
                              if (localName == "weblogic-query")
                              {
                                return 6;
                              }
                              else
                              if (localName == "delay-database-insert-until")
                              {
                                return 7;
                              }
                              else
                              if (localName == "use-select-for-update")
                              {
                                return 8;
                              }
                              else
                              if (localName == "lock-order")
                              {
                                return 9;
                              }
                              else
                              if (localName == "instance-lock-order")
                              {
                                return 10;
                              }
                              else
                              if (localName == "automatic-key-generation")
                              {
                                return 11;
                              }
                              else
                              if (localName == "check-exists-on-method")
                              {
                                return 12;
                              }
                            }
                            else
                            {
                              cls = weblogicRdbmsJarClass;
                              if (cls == null)
                              {
                                cls = loadClass(
                                         "oracle.jdeveloper.xml.wl.ejb.cmp.WeblogicRdbmsJar");
                                weblogicRdbmsJarClass = cls;
                              }
                              if (parentIntf == cls)
                              {
                                // For the root interface, the bean and relation lists take 1 and
                                // 2. The settings follow, from order-database-operations at 3 to
                                // compatibility at 9.
                                if (localName == "weblogic-rdbms-bean")
                                {
                                  return 1;
                                }
                                else
                                if (localName == "weblogic-rdbms-relation")
                                {
                                  return 2;
                                }
                                else
                                if (localName == "order-database-operations")
                                {
                                  return 3;
                                }
                                else
                                if (localName == "enable-batch-operations")
                                {
                                  return 4;
                                }
                                else
                                if (localName == "create-default-dbms-tables")
                                {
                                  return 5;
                                }
                                else
                                if (localName == "validate-db-schema-with")
                                {
                                  return 6;
                                }
                                else
                                if (localName == "database-type")
                                {
                                  return 7;
                                }
                                else
                                if (localName == "default-dbms-tables-ddl")
                                {
                                  return 8;
                                }
                                else
                                if (localName == "compatibility")
                                {
                                  return 9;
                                }
                              }
                              else
                              {
                                cls = weblogicRdbmsRelationClass;
                                if (cls == null)
                                {
                                  cls = loadClass(
                                           "oracle.jdeveloper.xml.wl.ejb.cmp.WeblogicRdbmsRelation");
                                  weblogicRdbmsRelationClass = cls;
                                }
                                if (parentIntf == cls)
                                {
                                  // WeblogicRdbmsRelation numbers relation-name 1, table-name 2
                                  // and weblogic-relationship-role 3.
                                  if (localName == "relation-name")
                                  {
                                    return 1;
                                  }
                                  else
                                  if (localName == "table-name")
                                  {
                                    return 2;
                                  }
                                  else
                                  if (localName == "weblogic-relationship-role")
                                  {
                                    return 3;
                                  }
                                  else
                                  if (localName == "weblogic-relationship-role")
                                  {
                                    return 4;
                                  }
                                }
                                else
                                {
                                  cls = weblogicRelationshipRoleClass;
                                  if (cls == null)
                                  {
                                    cls = loadClass(
                                             "oracle.jdeveloper.xml.wl.ejb.cmp.WeblogicRelationshipRole");
                                    weblogicRelationshipRoleClass = cls;
                                  }
                                  if (parentIntf == cls)
                                  {
                                    // WeblogicRelationshipRole is the last interface tested. If it
                                    // fails as well, control leaves every nested else and reaches
                                    // the final return 0.
                                    if (localName == "relationship-role-name")
                                    {
                                      return 1;
                                    }
                                    else
                                    if (localName == "group-name")
                                    {
                                      return 2;
                                    }
                                    else
                                    if (localName == "relationship-role-map")
                                    {
                                      return 3;
                                    }
                                    else
                                    if (localName == "db-cascade-delete")
                                    {
                                      return 4;
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached when parentIntf matched no interface, or matched one but localName fit none of its
    // branches; callers get 0 in both cases.
    return 0;
  }

  /**
   * Resolves a class by its fully qualified name for the lazy caches above. It is static and
   * package-private, so every method of the binding uses it.
   */
  static Class loadClass(String className)
  {
    Class cls;
    // Class.forName uses the class loader that defined this binding and initializes the class. A
    // missing class is rethrown as a NoClassDefFoundError that carries the original message;
    // because that is an Error, callers are not forced to handle a checked exception.
    try { cls = Class.forName(className); }
    catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
    return cls;
  }
}
