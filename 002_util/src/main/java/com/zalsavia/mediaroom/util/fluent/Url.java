/*
 * Builds a full request URL by joining a module prefix, looked up from a shared UrlLocation, with
 * the relative path. The module is either given or inferred from the path.
 */
package com.zalsavia.mediaroom.util.fluent;

public class Url {

    private ApplicationEnum application;
    private String url;
    /**
     * Static, so every Url uses the one set by RequestUtil.init.
     */
    private static UrlLocation urlLocation;

    protected Url(ApplicationEnum application, String url) {
        this.application = application;
        this.url = url;
    }

    /**
     * Computed on each call, so it reflects the current UrlLocation.
     */
    public String url() {
        return getPrefix(application) + url;
    }

    /**
     * Checks the path first, then picks the module name, then requires a configured UrlLocation
     * and a non-null prefix for that module.
     */
    private String getPrefix(ApplicationEnum application) {
        Args.notNull(url, "url");
        String applicationName = null;
        if (application == null) {
            applicationName = autoChooseApplication();
        } else {
            applicationName = application.getName();
        }

        Args.checkConfig(urlLocation != null, "未配置[UrlLocation]的实现类，请用[RequestUtil.init]配置相关信息!");

        String prefix = urlLocation.get(applicationName);
        Args.checkConfig(prefix != null, "未配置此模块[{}]的url前缀!", applicationName);
        return prefix;
    }

    /**
     * The first constant, in declaration order, whose "/name/" appears in the path wins. For
     * example, "/multimedia/test/list/" gives "multimedia". A path like "/multimedia" without a
     * trailing slash matches nothing.
     */
    private String autoChooseApplication() {
        String applicationName = null;
        for (ApplicationEnum applicationEnum : ApplicationEnum.values()) {
            if (url.contains("/" + applicationEnum.getName() + "/")) {
                applicationName = applicationEnum.getName();
                break;
            }
        }
        Args.check(applicationName != null, "不能识别此url[{}]所属模块!", url);
        return applicationName;
    }

    public static void setUrlLocation(UrlLocation urlLocation) {
        Url.urlLocation = urlLocation;
    }
}
