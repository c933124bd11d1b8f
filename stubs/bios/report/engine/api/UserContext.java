/*
 * Stand-in for the BIOS report engine's UserContext (the engine itself is not in this project):
 * the web app's servlet context, and the context of the user whose request is being served.
 */
package bios.report.engine.api;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

public class UserContext {

    private static ServletContext servletContext;

    private static final ThreadLocal current = new ThreadLocal();

    private final HttpServletRequest request;

    public UserContext(HttpServletRequest request) {
        this.request = request;
    }

    public HttpServletRequest getRequest() {
        return request;
    }

    public static ServletContext getServletContext() {
        return servletContext;
    }

    public static void setServletContext(ServletContext context) {
        servletContext = context;
    }

    /** null while no user is being served */
    public static UserContext getCurrentUserContext() {
        return (UserContext) current.get();
    }

    public static void setCurrentUserContext(UserContext context) {
        current.set(context);
    }
}
