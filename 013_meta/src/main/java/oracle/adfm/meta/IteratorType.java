/*
 * Declares the iterator binding contract: paired getters and setters for string attributes such as
 * RangeSize and DataControl, boolean flags ObjectType and CacheResults read through is-prefixed
 * methods, and one sortCriteria child; IteratorTypeImpl implements it.
 */
package oracle.adfm.meta;

public interface IteratorType extends oracle.adfm.meta.ExecutableType
{
    /**
     * RangeSize is declared as a String, not a number.
     */
    public void setRangeSize(String value);

    public String getRangeSize();

    public void setRSIName(String value);

    public String getRSIName();

    public void setObjectType(boolean value);

    public boolean isObjectType();

    public void setDataControl(String value);

    public String getDataControl();

    public void setBeanClass(String value);

    public String getBeanClass();

    public void setBinds(String value);

    public String getBinds();

    public void setViewdefName(String value);

    public String getViewdefName();

    public void setBindingClass(String value);

    public String getBindingClass();

    public void setDefClass(String value);

    public String getDefClass();

    public void setCacheResults(boolean value);

    public boolean isCacheResults();

    public void setSortCriteria(oracle.adfm.meta.SortCriteriaCollectionType value);

    public oracle.adfm.meta.SortCriteriaCollectionType getSortCriteria();

}
