/*
 * Serves one of two fixed tables through the ArrayDataSet base class. init fills both arrays,
 * applyParams picks one by its first parameter, and getDataArray returns the picked table. The
 * first table has fourteen five-column rows, with a Float in the fourth column and strings
 * elsewhere. The second has five three-column rows of plain strings. init must have run before
 * getDataArray, or it returns null.
 */
package bios.report.user.demo.dataset;

import bios.report.engine.api.ArrayDataSet;

public class MyArrayDataSet extends ArrayDataSet {
    private Object data1[][];
    private Object data2[][];
    /**
     * Only the value 1 selects data1, so the default 0 and any other number select data2.
     */
    private int flag;
    
    @Override
    public Object[][] getDataArray() {
        // Example: params {1} yields the fourteen-row table, while params {0} or {2} yields the
        // five-row letter table.
        if (flag == 1)
            return data1;
        else
            return data2;
    }
    
    @Override
    protected void init() {
        // Jagged allocation: only the outer array is created here, and each row array is assigned
        // separately below.
        data1 = new Object[14][];
        data1[0] = new Object[]{"\u73b0\u4ee3\u97f3\u54cd\u5de5\u7a0b(\u4fee\u8ba2\u7248)", "\u5b59\u5efa\u4eac", "\u4eba\u6c11\u90ae\u7535\u51fa\u7248\u793e", new Float(45.0f), "9787115170958"};

        data1[1] = new Object[]{"\u8f6f\u4ef6\u6d4b\u8bd5", "\u738b\u7231\u5e73", "\u6e05\u534e\u5927\u5b66\u51fa\u7248\u793e", new Float(17.0f), "9787811232301"};

        data1[2] = new Object[]{"MAYA 8.5\u4ece\u5165\u95e8\u5230\u7cbe\u901a", "(\u7f8e)JOHN KUNDERT-GIBBS", "\u7535\u5b50\u5de5\u4e1a\u51fa\u7248\u793e", new Float(74.0f), "9787121060199"};

        data1[3] = new Object[]{"UG NX 5\u4e2d\u6587\u7248\u4ece\u5165\u95e8\u5230\u7cbe\u901a", "\u66b4\u98ce\u521b\u65b0\u79d1\u6280", "\u4eba\u6c11\u90ae\u7535\u51fa\u7248\u793e", new Float(52.0f), "9787115173003"};

        data1[4] = new Object[]{"JAVA\u8bed\u8a00\u5bfc\u5b66(\u7b2c4\u7248)(\u82f1\u6587\u7248)", "(\u7f8e)SHARON ZAKHOUR", "\u4eba\u6c11\u90ae\u7535\u51fa\u7248\u793e", new Float(69.0f), "9787115173072"};

        data1[5] = new Object[]{"WINDOWS VISTA ULTIMATE\u5b9d\u5178", "(\u7f8e)JOEL\uff0cJR.DURHAM", "\u4eba\u6c11\u90ae\u7535\u51fa\u7248\u793e", new Float(59.0f), "9787115172600"};

        data1[6] = new Object[]{"ADOBE AFTER EFFECTS CS3\u7ecf\u5178\u6559\u7a0b", "(\u7f8e)ADOBE\u516c\u53f8", "\u4eba\u6c11\u90ae\u7535\u51fa\u7248\u793e", new Float(55.0f), "9787115174611"};

        data1[7] = new Object[]{"VERILOG HDL\u7a0b\u5e8f\u8bbe\u8ba1\u5b9e\u4f8b\u8be6\u89e3", "\u5f20\u5ef6\u4f1f", "\u4eba\u6c11\u90ae\u7535\u51fa\u7248\u793e", new Float(48.0f), "9787115176325"};

        data1[8] = new Object[]{"PHP 5\u9ad8\u7ea7\u5e94\u7528\u5f00\u53d1\u5b9e\u8df5", "(\u7f8e)LARRY ULLMAN", "\u4eba\u6c11\u90ae\u7535\u51fa\u7248\u793e", new Float(55.0f), "9787115173287"};

        // The literal 37.50 is a double and goes through the Float(double) constructor, which
        // narrows it to float. Values such as 12.75 and 41.25 are exact in binary, but 19.80 is
        // stored as the nearest float.
        data1[9] = new Object[]{"\u65b0\u7f16\u9ed1\u5ba2\u653b\u9632\u4ece\u5165\u95e8\u5230\u7cbe\u901a", "\u5b59\u8fde\u4e09", "\u4eba\u6c11\u90ae\u7535\u51fa\u7248\u793e", new Float(37.50), "9787115175717"};

        data1[10] = new Object[]{"CAXA\u5236\u9020\u5de5\u7a0b\u5e082006\u57fa\u7840\u6559\u7a0b", "\u6210\u632f\u6d0b", "\u4eba\u6c11\u90ae\u7535\u51fa\u7248\u793e", new Float(12.75), "9787115171047"};

        data1[11] = new Object[]{"\u4f8b\u8bf451\u5355\u7247\u673a(C\u8bed\u8a00\u7248)", "\u5f20\u4e49\u548c", "\u4eba\u6c11\u90ae\u7535\u51fa\u7248\u793e", new Float(41.25), "9787115173263"};

        data1[12] = new Object[]{"\u8ba1\u7b97\u673a\u7f51\u7edc\u5b9e\u7528\u6280\u672f", "\u4ed8\u6377", "\u4eba\u6c11\u90ae\u7535\u51fa\u7248\u793e", new Float(19.80), "9787115171320"};

        data1[13] = new Object[]{"FLEX\u7a0b\u5e8f\u8bbe\u8ba1", "(\u7f8e)CHARLES E BROWN", "\u4eba\u6c11\u90ae\u7535\u51fa\u7248\u793e", new Float(41.25), "9787115176233"};

        // The second table has three columns instead of five, so switching the flag also changes
        // the column count the report sees.
        data2 = new Object[5][];
        data2[0] = new Object[]{"AAA", "BBB", "CCC"};
        data2[1] = new Object[]{"DDD", "EEE", "FFF"};
        data2[2] = new Object[]{"GGG", "HHH", "III"};
        data2[3] = new Object[]{"JJJ", "KKK", "LLL"};
        data2[4] = new Object[]{"MMM", "NNN", "OOO"};
    }

    @Override
    public void applyParams(Object[] params) {
        // Unboxes the first parameter: a null value throws NullPointerException, and a non-Integer
        // throws ClassCastException.
        flag = (Integer) params[0];
    }

}
