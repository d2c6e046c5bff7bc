/*
 * Builds a facade finder method that runs a JPA named query. _parseEjbql scans the query text for
 * the entity named after FROM, for indexed ?n parameters and for named :name parameters.
 * getMethodInfoImpl calls it and turns the results into a signature returning a List of that
 * entity, with one Object parameter for each query parameter. generateImpl reuses those parsed
 * fields, which are set only through getMethodInfoImpl, and builds one return statement that
 * chains createNamedQuery, setParameter calls and the result fetch. The query text becomes the
 * method's doc comment.
 */
package oracle.jdevimpl.ejb.facade.ejb30;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import oracle.ide.util.ModelUtil;
import oracle.ide.util.Namespace;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.ejb.EjbEngine;
import oracle.jdeveloper.ejb.EjbMethodInfo;
import oracle.jdeveloper.ejb.EntityEngine;
import oracle.jdeveloper.ejb.SessionEngine;
import oracle.jdeveloper.engine.EngineUtils;
import oracle.jdevimpl.ejb.facade.AbstractMethodBuilder;
import oracle.jdevimpl.ejb.facade.SessionFacadeBuilder;

/**
 * Generator for an EJB 3.0 Entity finder method on a Session facade
 * which performs a JPA NamedQuery lookup and type-casts the result.
 */
class Ejb30NamedQueryMethodBuilder
    extends AbstractMethodBuilder {
    /**
     * The name is both the Java method name and the named query passed to createNamedQuery; the
     * query string is parsed for parameters.
     */
    Ejb30NamedQueryMethodBuilder(EntityEngine entityEngine,
                                 SessionEngine existingSessionEngine,
                                 String name,
                                 String queryString) {
        super(existingSessionEngine);
        _entityEngine = entityEngine;
        _name = name;
        _queryString = queryString;
    }

    /**
     * A builder named findAll with query select o from Dept o gives "findAll [select o from Dept
     * o]".
     */
    public String getMethodSignature() {
        return _name + " [" + _queryString + "]";
    }

    protected EjbMethodInfo getMethodInfoImpl() {
        // Parsing runs on every call, so the parameter lists and the selected entity reflect the
        // current query string.
        _parseEjbql();

        EjbMethodInfo emi = new EjbMethodInfo();

        emi.name = _name;

        // The entity is looked up by the token after FROM, for example Dept in select o from Dept
        // o; a null result falls back to this builder's own entity.
        EjbEngine ejbEngine =
            _entityEngine.getEjbModuleEngine().getEjbEngine(_selectedEntity);

        if (ejbEngine == null)
            ejbEngine = _entityEngine;
        EntityEngine entityEngine = ejbEngine.getEntityEngine();
        String entityClass = entityEngine.getBean();

        // With a bean class a.b.Dept the return type text is java.util.List<a.b.Dept>.
        emi.type = "java.util.List" + '<' + entityClass + '>';
        emi.modifiers = Modifier.PUBLIC;
        emi.setClassMask(11);
        emi.setEjbMethodType(1);
        // Clients will be forced to unwrap this.

        Iterator iter = _indexedParams.iterator();

        // Indexed parameters become p1, p2 and so on in ascending numeric order, followed by named
        // parameters. _parseEjbql collects named ones only when there are no indexed ones, so at
        // most one of these loops adds anything.
        while (iter.hasNext()) {
            Integer param = (Integer)iter.next();
            String paramName = "p" + param.toString();
            emi.addParameter("java.lang.Object", paramName);
        }

        iter = _namedParams.iterator();

        while (iter.hasNext()) {
            String paramName = (String)iter.next();
            emi.addParameter("java.lang.Object", paramName);
        }
        return emi;
    }

    protected void generateImpl(SessionFacadeBuilder sessionFacadeBuilder,
                                SessionEngine sessionEngine, Namespace namespace) {
        EjbMethodInfo emi = getEjbMethodInfo();

        // With no method info, nothing is added to the facade class.
        if (emi == null)
            return;

        // This repeats the entity lookup from getMethodInfoImpl, going through the session
        // engine's module engine instead.
        EjbEngine ejbEngine =
            sessionEngine.getEjbModuleEngine().getEjbEngine(_selectedEntity);

        if (ejbEngine == null)
            ejbEngine = _entityEngine;
        EntityEngine entityEngine = ejbEngine.getEntityEngine();
        String entityClass = entityEngine.getBean();

        Ejb30SessionFacadeBuilder esfb =
            (Ejb30SessionFacadeBuilder)sessionFacadeBuilder;
        SourceBlock srcBlock = esfb.factory.createBlock();
        List elems = srcBlock.getCodeElements();

        if (!_isDistinct)
            EngineUtils.addImport(List.class.getName(), esfb.srcFile);
        EngineUtils.addImport(entityClass, esfb.srcFile);
        entityClass = EngineUtils.getShortName(entityClass);

        StringBuffer strBuf = new StringBuffer();

        strBuf.append("return ");

        if (_isDistinct) {
            strBuf.append('(');
            strBuf.append(entityClass);
            strBuf.append(')');
        }

        // For query Dept.findById with text select o from Dept o where o.id = ?1 this builds
        // return <lookup>.createNamedQuery("Dept.findById").setParameter(1, p1).getResultList();
        strBuf.append(esfb.getEntityManagerLookupStmt() +
                      ".createNamedQuery(\"");
        strBuf.append(_name);
        strBuf.append("\").");

        Iterator iter = _indexedParams.iterator();

        while (iter.hasNext()) {
            Integer param = (Integer)iter.next();
            String paramName = "p" + param.toString();
            strBuf.append("setParameter(");
            // The query index is used as is, so ?1 becomes setParameter(1, p1).
            strBuf.append(param.intValue());
            strBuf.append(", ");
            strBuf.append(paramName);
            strBuf.append(").");
        }

        iter = _namedParams.iterator();

        while (iter.hasNext()) {
            String paramName = (String)iter.next();
            // A named parameter :deptId becomes setParameter("deptId", deptId), matching the
            // parameter name in the signature.
            strBuf.append("setParameter(\"");
            strBuf.append(paramName);
            strBuf.append("\", ");
            strBuf.append(paramName);
            strBuf.append(").");
        }

        if (_isDistinct)
            strBuf.append("getSingleResult();");
        else
            strBuf.append("getResultList();");

        elems.add(esfb.factory.createStatement(strBuf.toString()));

        SourceMethod srcMethod = emi.createSourceMethod(esfb.srcFile, srcBlock);

        // The raw query text is wrapped in code tags and used as the method's doc comment.
        srcMethod.setDocComment(esfb.factory.
                                createDocComment("/** <code>" + _queryString +
                                                 "</code> */"));
        esfb.srcClass.getSourceMethods().add(srcMethod);
    }

    private void _parseEjbql() {
        // Reset on each parse so that no value from an earlier call carries over.
        _isDistinct = false;

        String qs = _queryString;

        StringTokenizer st = new StringTokenizer(qs);
        // An empty or all-whitespace query makes nextToken throw NoSuchElementException.
        String token = st.nextToken();

        _selectedEntity = null;
        // The match is case-insensitive and works on whitespace-separated tokens. If from is the
        // last token, the loop ends and the entity stays null.
        while (ModelUtil.hasLength(token) && st.hasMoreTokens()) {
            if ("from".equalsIgnoreCase(token)) {
                _selectedEntity = st.nextToken();
                break;
            } else
                token = st.nextToken();
        }


        qs = _queryString;

        int index;

        _indexedParams = new ArrayList();
        // For each ?, the following token, delimited by whitespace, commas or parentheses, is
        // parsed as an integer. Tokens
        // that do not parse are skipped, and each number is kept once. "?2 and ?1 or ?2" gives [1,
        // 2] after the sort.
        while ((index = qs.indexOf('?')) >= 0) {
            st = new StringTokenizer(qs.substring(index + 1), " \t\n\r\f,()");
            if (st.hasMoreTokens()) {
                token = st.nextToken();
                try {
                    Integer integer = new Integer(token);

                    if (!_indexedParams.contains(integer))
                        _indexedParams.add(integer);
                } catch (Exception e) {
                    // Blithely ignore
                }
            }
            // Moving past this question mark lets the next indexOf find the following one.
            qs = qs.substring(index + 1);
        }
        // Sorting gives the ascending order that fixes the p1, p2 parameter order in the
        // signature.
        Collections.sort(_indexedParams);

        _namedParams = new ArrayList();
        // Named parameters are collected only when there are no indexed ones. The whole token
        // after each colon, up to whitespace, a comma or a parenthesis, is taken, and each name
        // is kept once.
        if (_indexedParams.size() == 0)
            for (qs = _queryString; (index = qs.indexOf(':')) >= 0;
                 qs = qs.substring(index + 1)) {
                // For :name and :id this gives [name, id], in order of first appearance and
                // without sorting.
                st = new StringTokenizer(qs.substring(index + 1), " \t\n\r\f,()");
                if (st.hasMoreTokens()) {
                    token = st.nextToken();
                    if (!_namedParams.contains(token))
                        _namedParams.add(token);
                }
            }
    }

    private EntityEngine _entityEngine;
    private String _name;
    private String _queryString;
    private boolean _isDistinct;
    /**
     * The token after FROM, or null when there is none.
     */
    private String _selectedEntity;
    private List _namedParams;
    /**
     * Both lists stay null until _parseEjbql runs.
     */
    private List _indexedParams;
}
