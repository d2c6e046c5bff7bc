package oracle.jdevimpl.webapp.design.support.http.utils;

import java.util.ArrayList;
import java.util.List;

import oracle.jdevimpl.webapp.design.support.http.DesignTimeFilterInfo;
import oracle.jdevimpl.webapp.design.support.http.DesignTimeServletContainerContext;
import oracle.jdevimpl.webapp.design.support.http.DesignTimeServletInfo;

public final class FilterUtils {
	/**
	 * Lookup all the filters that are applicable to a given requestURI and servlet
	 * @param context the container context that knows about the filters
	 * @param requestURI to lookup filters applicable to the request URI
	 * @param servletInfo for the servlet lookup filters by servlet name
	 * @param dispatchType specify one of the REQUEST, INCLUDE, FORWARD, ERROR
	 * @return ArrayList of filters for the servlet and requestURI
	 */
	public static ArrayList getFilters(DesignTimeServletContainerContext context, String requestURI,
			DesignTimeServletInfo servletInfo, String dispatchType) {
		ArrayList filters = new ArrayList();
		// Path filters are added first, so they always come before servlet-name filters in the
		// result. A null requestURI skips path matching and leaves only servlet-name filters.
		if (requestURI!=null && context.getPathFilters().size() > 0) {
				for (int i = 0; i < context.getPathFilters().size(); i++) {
					DesignTimeFilterInfo filterInfo = (DesignTimeFilterInfo)context.getPathFilters().get(i);
					if (filterInfo.appliesTo(requestURI, DesignTimeFilterInfo.type(dispatchType)))
						filters.add(filterInfo);
				}
		}
		if (servletInfo!=null && context.getServletFilterMap().size() > 0) {
			// Each servlet name maps either to one filter or to a List of filters, so both shapes
			// are handled below.
			Object obj = context.getServletFilterMap().get(servletInfo.getServletName());
			// No entry for this servlet means only the path filters found above apply.
			if (obj == null) return filters;
			if (obj instanceof List) {
				List list = (List)obj;
				for (int i = 0; i < list.size(); i++) {
					DesignTimeFilterInfo filterInfo = (DesignTimeFilterInfo)list.get(i);
					// Servlet-name filters are matched on dispatch type alone; the URI plays no
					// part here.
					if (filterInfo.appliesTo(DesignTimeFilterInfo.type(dispatchType)))
						filters.add(filterInfo);
				}				
			} else {
				DesignTimeFilterInfo filterInfo = (DesignTimeFilterInfo)obj;
				if (filterInfo.appliesTo(DesignTimeFilterInfo.type(dispatchType)))
					filters.add(filterInfo);
			}
		}
		return filters;
	}
	private FilterUtils() {
	}
	
}
