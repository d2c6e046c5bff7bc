<%@ page contentType="text/html; charset=UTF-8" %>
<%! static String h(Object o) { return o == null ? "" : String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;"); } %>
<jsp:useBean id="bean" class="oracle.security.sso.server.pages.LogoutPageBean" scope="request"/>
<%
    bean.init(request, response);
    if (response.isCommitted()) return;
    String[] names = bean.getLoggedOutPappNames(request, response);
    String[] logoutUrls = bean.getLoggedOutPappUrls(request, response);
    String[] homeUrls = bean.getPappHomeUrls(request, response);
%>
<html><head><title>Single Sign-Off</title></head>
<body>
<h1>Single Sign-Off</h1>
<p>You have been signed off from these applications:</p>
<ul id="apps">
<% for (int i = 0; names != null && i < names.length; i++) { %>
<li><a href="<%= h(homeUrls != null && i < homeUrls.length ? homeUrls[i] : "") %>"><%= h(names[i]) %></a>
<img src="<%= h(logoutUrls != null && i < logoutUrls.length ? logoutUrls[i] : "") %>" alt="" width="1" height="1"></li>
<% } %>
</ul>
<form method="POST" action="logout.jsp">
<input type="hidden" name="p_done_url" value="<%= h(bean.getParameterValue(request, "p_done_url")) %>">
<button type="submit" name="p_action" value="RETURN">Return</button>
</form>
</body></html>
