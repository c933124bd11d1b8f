/*
 * Supplies a small two-column data set whose rows pair the row index with one character of the
 * code string. If a user context exists, the character is tagged with the current session id.
 * applyParams must run first, since it sets both the row limit and the header language.
 */
package bios.report.user.demo.dataset;

import bios.report.engine.api.CustomDataSet;
import bios.report.engine.api.UserContext;

public class CustomDataSet2 implements CustomDataSet {
    private String code = "零一二三四五"; //$NON-NLS-1$
    
    private int count;
    
    private boolean cn;
    
    /**
     * 返回数据集元数据, 数组长度即数据集列数.
     */
    public String[] getMetaData() {
        if (cn) {
            return new String[]{"代码", "名称"};
        } else {
            return new String[]{"CODE", "NAME"};
        }
    }

    /**
     * 返回数据集记录数
     */
    public int getRowCount() {
        // Caps the row count at the string length: with count 10 and six characters, six rows
        // result.
        if (count < code.length())
            return count;
        return code.length();
    }
    
    /**
     * 获得某行的数据, 数组长度必须与元数据长度相同.
     */
    public Object[] getRowData(int rowIndex) {
        Object[] row = new Object[2];
        row[0] = new Integer(rowIndex);
        
        // charAt throws for indexes at or past the string length, so rowIndex must stay below
        // getRowCount().
        String str = code.charAt(rowIndex) + ""; //$NON-NLS-1$
        UserContext uc = UserContext.getCurrentUserContext();
		if (uc != null) {
			str += " : " + uc.getRequest().getSession().getId(); //$NON-NLS-1$
		}
		row[1] = str;
        return row;
    }

    public void applyParams(Object[] params) {
        count = (Integer) params[0];
        cn = "CN".equals(params[1]); //$NON-NLS-1$
    }
}
