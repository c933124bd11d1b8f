/*
 * Stand-in for the BIOS report engine's ReportLog (the engine itself is not in this project):
 * writes the message to standard error.
 */
package bios.report.core.log;

public class ReportLog {

    public static void error(String message) {
        System.err.println(message);
    }
}
