/*
 * Stand-in for the BIOS report engine's part in running a plug-in (the engine itself is not in this project):
 * creates the class named by the first argument, hands it the web app and a user's request, and calls it
 * with the remaining arguments as a report would pass them.
 */
package bios.report.engine;

import bios.report.engine.api.ArrayDataSet;
import bios.report.engine.api.CustomDataSet;
import bios.report.engine.api.CustomFunction;
import bios.report.engine.api.UserContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockServletContext;

public class Runner {

    public static void main(String[] args) throws Exception {
        Object plugin = Class.forName(args[0]).newInstance();
        Object[] params = new Object[args.length - 1];
        for (int i = 1; i < args.length; i++) {
            params[i - 1] = parse(args[i]);
        }

        UserContext.setServletContext(new MockServletContext("src/main/webapp", new FileSystemResourceLoader()));
        UserContext.setCurrentUserContext(new UserContext(new MockHttpServletRequest()));

        if (plugin instanceof CustomFunction) {
            CustomFunction function = (CustomFunction) plugin;
            function.setCellSize(400, 300);
            Object result = function.calc(params);
            if (result instanceof byte[]) {
                byte[] image = (byte[]) result;
                File dir = new File("target");
                dir.mkdirs();
                File file = File.createTempFile(plugin.getClass().getSimpleName() + "-", ".png", dir);
                OutputStream out = new FileOutputStream(file);
                out.write(image);
                out.close();
                System.out.println(file.getPath() + " (" + image.length + " bytes)");
            } else {
                System.out.println(result);
            }
        } else if (plugin instanceof CustomDataSet) {
            CustomDataSet dataSet = (CustomDataSet) plugin;
            dataSet.applyParams(params);
            System.out.println(Arrays.toString(dataSet.getMetaData()));
            for (int i = 0; i < dataSet.getRowCount(); i++) {
                System.out.println(Arrays.toString(dataSet.getRowData(i)));
            }
        } else if (plugin instanceof ArrayDataSet) {
            ArrayDataSet dataSet = (ArrayDataSet) plugin;
            dataSet.applyParams(params);
            Object[][] rows = dataSet.getDataArray();
            for (int i = 0; i < rows.length; i++) {
                System.out.println(Arrays.toString(rows[i]));
            }
        }
    }

    /** [a,b,c] a List, 12 an Integer, 1.5 a Double, yyyy-MM-dd a Date, else a String */
    static Object parse(String arg) throws Exception {
        if (arg.startsWith("[") && arg.endsWith("]")) {
            List list = new ArrayList();
            String items = arg.substring(1, arg.length() - 1);
            if (items.length() > 0) {
                for (String item : items.split(",")) {
                    list.add(parse(item.trim()));
                }
            }
            return list;
        } else if (arg.matches("-?\\d+")) {
            return Integer.valueOf(arg);
        } else if (arg.matches("-?\\d+\\.\\d+")) {
            return Double.valueOf(arg);
        } else if (arg.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return new SimpleDateFormat("yyyy-MM-dd").parse(arg);
        }
        return arg;
    }
}
