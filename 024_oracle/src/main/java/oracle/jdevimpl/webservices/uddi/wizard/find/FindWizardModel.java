/*
 * Holds the search criteria that the find wizard pages collect: search text, case-sensitive and
 * exact-match flags, registry, tModel, service, search type and taxonomy categories. Pages write
 * into it from their save methods, for example SearchKind sets the search type and
 * ChooseCategories sets the categories. The setters store values without any checks. The search
 * type starts as ST_NAME, set by initFields from the constructor.
 */
package oracle.jdevimpl.webservices.uddi.wizard.find;

import java.util.List;

import oracle.jdevimpl.webservices.uddi.model.UDDIBusinessService;
import oracle.jdevimpl.webservices.uddi.model.UDDIRegistry;
import oracle.jdevimpl.webservices.uddi.model.UDDITModel;

final class FindWizardModel
{
    private String m_searchFor;
    /**
     * Both flags default to false until their setters are called.
     */
    private boolean m_caseSensitive, m_exactMatch;
    private UDDIRegistry m_registry;
    private UDDITModel m_tmodel;
    private UDDIBusinessService m_service;
    private SearchType m_searchType;

    void initFields()
    {
        m_searchType = ST_NAME;
    }
    
    /**
     * A type-safe enumeration: the private constructor means only ST_NAME and ST_CATEGORIES exist.
     * Instances can therefore be compared with ==, and toString supplies their text.
     */
    static final class SearchType
    {
        private String m_toString;
        private SearchType(String toString) { m_toString = toString; }
        public String toString() { return m_toString; }
    }

    static final SearchType
        ST_NAME            = new SearchType("by name")
        , ST_CATEGORIES       = new SearchType("by category")
    ;

    /**
     * Stays null until setTaxonomyCategories is called, for example when the search type is
     * ST_NAME and the categories page never saves.
     */
    private List m_taxonomyCategories;

    public FindWizardModel()
    {
        initFields();
    }

    void setService(UDDIBusinessService service)
    {
        m_service = service;
    }

    UDDIBusinessService getService()
    {
        return m_service;
    }

    void setTModel(UDDITModel tmodel) 
    {
        m_tmodel = tmodel;
    }
    void setSearchType(SearchType st)
    {
        m_searchType = st;
    }
    void setRegistry(UDDIRegistry reg)
    {
        m_registry = reg;
    }
    void setSearchFor(String searchFor)
    {
        m_searchFor = searchFor;
    }
    void setCaseSensitive(boolean isCaseSensitive)
    {
        m_caseSensitive = isCaseSensitive;
    }
    void setExactMatch(boolean isExactMatch)
    {
        m_exactMatch = isExactMatch;
    }
    void setTaxonomyCategories(List cats)
    {
        m_taxonomyCategories = cats;
    }
    UDDIRegistry getRegistry()
    {
        return m_registry;
    }
    UDDITModel getTModel() 
    {
        return m_tmodel;
    }
    String getSearchFor()
    {
        return m_searchFor;
    }
    boolean isCaseSensitive()
    {
        return m_caseSensitive;
    }
    boolean isExactMatch()
    {
        return m_exactMatch;
    }
    List getTaxonomyCategories()
    {
        return m_taxonomyCategories;
    }
    SearchType getSearchType()
    {
        return m_searchType;
    }
}
