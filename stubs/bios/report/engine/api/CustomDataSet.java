/*
 * Stand-in for the BIOS report engine's CustomDataSet (the engine itself is not in this project):
 * a data set that the engine reads row by row after applying the report's parameters.
 */
package bios.report.engine.api;

public interface CustomDataSet {

    String[] getMetaData();

    int getRowCount();

    Object[] getRowData(int rowIndex);

    void applyParams(Object[] params);
}
