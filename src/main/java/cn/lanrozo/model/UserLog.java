/*
 * Holds one stored visit line with its id and date. Only log has accessors, so logId and date are
 * read only by toString.
 */
package cn.lanrozo.model;

public final class UserLog
{
    private String date;

    private String log;

    private int logId;

    public final String getLog()
    {
        return log;
    }

    public final void setLog(String s)
    {
        log = s;
    }

    public final String toString()
    {
        // The output is headed Log, not UserLog, and log is labelled lod.
        return (new StringBuilder("Log [id=")).append(logId).append(", lod=").append(log).append(", date=")
                .append(date).append("]").toString();
    }
}
