package cn.lanrozo.model;

public final class Log2
{
    private String date;

    private String level;

    private int logId;

    public final String getLevel()
    {
        return level;
    }

    public final void setLevel(String s)
    {
        level = s;
    }

    public final String toString()
    {
        // The output is headed Log, not Log2, and level is labelled lod.
        return (new StringBuilder("Log [id=")).append(logId).append(", lod=").append(level).append(", date=")
                .append(date).append("]").toString();
    }
}
