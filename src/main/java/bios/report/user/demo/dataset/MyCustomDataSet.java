/*
 * Builds an in-memory list of book records when parameters are applied, then serves them row by
 * row. Each row has six columns: title, author, publisher, publication date, price and ISBN.
 * applyParams ignores its argument and must be called before the getters, which otherwise see null
 * fields and throw. Every call rebuilds both the headers and the list from scratch.
 */
package bios.report.user.demo.dataset;

import bios.report.engine.api.CustomDataSet;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MyCustomDataSet implements CustomDataSet { 
    
    /**
     * Raw list of Object[] rows; getRowData casts each element back to Object[].
     */
    private List data;
    private String[] metaData;

    /**
     * 返回数据集元数据, 数组长度即数据集列数.
     */
    public String[] getMetaData() {
        return metaData;
    }

    /**
     * 返回数据集记录数
     */
    public int getRowCount() {
        return data.size();
    }
    
    /**
     * 获得某行的数据, 数组长度必须与元数据长度相同.
     */
    public Object[] getRowData(int rowIndex) {
        // Valid indexes run from 0 to 13; any other index makes the list throw
        // IndexOutOfBoundsException.
        return (Object[]) data.get(rowIndex);
    }

    public void applyParams(Object[] params) {
        metaData = new String[] {"书名","作者","出版社","出版日期","价格","ISBN"};
        data = new ArrayList();
        // The pattern accepts one- or two-digit month and day fields and parses in the JVM's
        // default time zone.
        DateFormat df = new SimpleDateFormat("yyyy-M-d");
        // All rows are added inside one try block, so a parse failure stops at that row and keeps
        // only the rows before it.
        try {
            data.add(new Object[]{"现代音响工程(修订版)", "孙建京", "人民邮电出版社", df.parse("2008-4-1"), new Float(45.0f), "9787115170958"});  
            data.add(new Object[]{"软件测试", "王爱平", "清华大学出版社", df.parse("2008-4-1"), new Float(17.0f), "9787811232301"});  
            data.add(new Object[]{"MAYA 8.5从入门到精通", "(美)JOHN KUNDERT-GIBBS", "电子工业出版社", df.parse("2008-4-1"), new Float(74.0f), "9787121060199"});  
            data.add(new Object[]{"UG NX 5中文版从入门到精通", "暴风创新科技", "人民邮电出版社", df.parse("2008-3-21"), new Float(52.0f), "9787115173003"});  
            data.add(new Object[]{"JAVA语言导学(第4版)(英文版)", "(美)SHARON ZAKHOUR", "人民邮电出版社", df.parse("2008-3-21"), new Float(69.0f), "9787115173072"});  
            data.add(new Object[]{"WINDOWS VISTA ULTIMATE宝典", "(美)JOEL，JR.DURHAM", "人民邮电出版社", df.parse("2008-3-21"), new Float(59.0f), "9787115172600"});  
            data.add(new Object[]{"ADOBE AFTER EFFECTS CS3经典教程", "(美)ADOBE公司", "人民邮电出版社", df.parse("2008-3-21"), new Float(55.0f), "9787115174611"});  
            data.add(new Object[]{"VERILOG HDL程序设计实例详解", "张延伟", "人民邮电出版社", df.parse("2008-3-21"), new Float(48.0f), "9787115176325"});  
            data.add(new Object[]{"PHP 5高级应用开发实践", "(美)LARRY ULLMAN", "人民邮电出版社", df.parse("2008-3-21"), new Float(55.0f), "9787115173287"});  
            // A double literal here goes through Float(double) and is narrowed to float.
            data.add(new Object[]{"新编黑客攻防从入门到精通", "孙连三", "人民邮电出版社", df.parse("2008-3-21"), new Float(37.50), "9787115175717"});  
            data.add(new Object[]{"CAXA制造工程师2006基础教程", "成振洋", "人民邮电出版社", df.parse("2008-3-10"), new Float(12.75), "9787115171047"});  
            data.add(new Object[]{"例说51单片机(C语言版)", "张义和", "人民邮电出版社", df.parse("2008-3-10"), new Float(41.25), "9787115173263"});  
            data.add(new Object[]{"计算机网络实用技术", "付捷", "人民邮电出版社", df.parse("2008-3-10"), new Float(19.80), "9787115171320"});  
            data.add(new Object[]{"FLEX程序设计", "(美)CHARLES E BROWN", "人民邮电出版社", df.parse("2008-3-10"), new Float(41.25), "9787115176233"});  
        } catch (ParseException e) {
            // The exception is only printed, so applyParams still returns normally with whatever
            // rows were added.
            e.printStackTrace();
        }
    }
}
