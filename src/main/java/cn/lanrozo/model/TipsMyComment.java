/*
 * Records a comment together with the object it was attached to: a type, the object's id and
 * title, the content, a timestamp and an int id. Only the object title, content and timestamp have
 * getters. The id, type and object id can be set but can be seen only through toString.
 */
package cn.lanrozo.model;

//tips my comment
public final class TipsMyComment
{
    private int tipsMyCommentId;

    private String tipsMyCommentType;

    /**
     * Held as text, unlike the int ids in the other model classes, so no number conversion happens
     * when it is set.
     */
    private String tipsMyCommentObjId;

    private String tipsMyCommentObjTitle;

    private String tipsMyCommentContent;

    private String tipsMyCommentDatetime;

    public final String getTipsMyCommentObjTitle()
    {
        return tipsMyCommentObjTitle;
    }

    public final void setTipsMyCommentId(int i)
    {
        tipsMyCommentId = i;
    }

    public final void setTipsMyCommentType(String s)
    {
        tipsMyCommentType = s;
    }

    public final String getTipsMyCommentContent()
    {
        return tipsMyCommentContent;
    }

    public final void setTipsMyCommentObjId(String s)
    {
        tipsMyCommentObjId = s;
    }

    public final String getTipsMyCommentDatetime()
    {
        return tipsMyCommentDatetime;
    }

    public final void setTipsMyCommentObjTitle(String s)
    {
        tipsMyCommentObjTitle = s;
    }

    public final void setTipsMyCommentContent(String s)
    {
        tipsMyCommentContent = s;
    }

    public final void setTipsMyCommentDatetime(String s)
    {
        tipsMyCommentDatetime = s;
    }

    public final String toString()
    {
        return (new StringBuilder("TipsMyComment [tipsMyCommentContent=")).append(tipsMyCommentContent)
                .append(", tipsMyCommentDatetime=").append(tipsMyCommentDatetime).append(", tipsMyCommentId=")
                .append(tipsMyCommentId).append(", tipsMyCommentObjId=").append(tipsMyCommentObjId)
                .append(", tipsMyCommentObjTitle=").append(tipsMyCommentObjTitle).append(", tipsMyCommentType=")
                .append(tipsMyCommentType).append("]").toString();
    }
}
