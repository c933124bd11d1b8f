/*
 * Looks up a localised string. calc takes a key and an optional language code, and getI18nString
 * reads /i18n/info.properties or /i18n/info_<lan>.properties from the servlet context and returns
 * the key's value. The file is loaded again on every call and closed afterwards.
 */
package bios.report.user.demo.function;

import bios.report.core.log.ReportLog;
import bios.report.engine.api.CustomFunction;
import bios.report.engine.api.UserContext;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** 国际化处理
 */
public class I18N extends CustomFunction {

    public Object calc(Object[] args) {

        String key = (String) args[0];

        // A second argument selects the language file; with a single argument the base file is
        // used.
        return getI18nString(key, args.length > 1 ? (String) args[1] : null);
    }


    /**
     * Returns null when the file is absent, the key is missing or loading fails; e.g. lan "en"
     * reads /i18n/info_en.properties.
     */
    private String getI18nString(String key, String lan) {
        String file = "info";
        if (lan != null) {
            file += ("_" + lan);
        }
        InputStream in = UserContext.getServletContext().getResourceAsStream(new StringBuffer("/i18n/").append(file).append(".properties").toString());
        if (in == null) {
            return null;
        }
        Properties properties = new Properties();

        try {
            properties.load(in);
            return properties.getProperty(key);
        } catch (IOException e) {
            ReportLog.error(new StringBuffer("读取国际化文件出错[").append(e.getMessage()).append("]").toString());
            return null;
        } finally {
            // Errors from close are ignored so they cannot replace the value or null already
            // chosen.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }
        }
    }
}
