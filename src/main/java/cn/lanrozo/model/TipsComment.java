/*
 * Holds one comment on a tip: an int id, the commenting user as a string, a timestamp string and
 * the text. Every field has a getter and setter with no checks, so the timestamp is stored as
 * given and never parsed.
 */
package cn.lanrozo.model;

//tips comment
public final class TipsComment
{
    private int tipsCommentId;
    private String tipsCommentUser;
    private String tipsCommentDatetime;
    private String tipsCommentContent;

    public final int getTipsCommentId()
    {
        return tipsCommentId;
    }

    public final void setTipsCommentId(int i)
    {
        tipsCommentId = i;
    }

    public final void setTipsCommentUser(String s)
    {
        tipsCommentUser = s;
    }

    public final String getTipsCommentUser()
    {
        return tipsCommentUser;
    }

    public final void setTipsCommentDatetime(String s)
    {
        tipsCommentDatetime = s;
    }

    public final String getTipsCommentDatetime()
    {
        return tipsCommentDatetime;
    }

    public final void setTipsCommentContent(String s)
    {
        tipsCommentContent = s;
    }

    public final String getTipsCommentContent()
    {
        return tipsCommentContent;
    }

    /**
     * Labels are capitalised (TipsCommentContent and so on) and ordered alphabetically, so the
     * output starts with the content rather than the id.
     */
    public final String toString()
    {
        return (new StringBuilder("TipsComment [TipsCommentContent=")).append(tipsCommentContent)
                .append(", TipsCommentDatetime=").append(tipsCommentDatetime).append(", TipsCommentId=")
                .append(tipsCommentId).append(", TipsCommentUser=").append(tipsCommentUser).append("]").toString();
    }
}
