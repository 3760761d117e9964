/*
 * Holds one comment in a forum thread: an int id, author id and name, content, timestamp and two
 * floor values, all but the id as strings. Only the author name, content, timestamp and
 * which-floor value can be read back. The id, author id and floor number can only be set, and
 * surface only in toString.
 */
package cn.lanrozo.model;

public final class ForumComment
{
    private int forumCommentId;

    private String forumCommentUserId;

    private String forumCommentUserName;

    private String forumCommentContent;

    private String forumCommentDatetime;

    /**
     * Both floor fields are text, and nothing here relates forumCommentWhichFloor to
     * forumCommentFloorNum or checks either for a number.
     */
    private String forumCommentWhichFloor;

    private String forumCommentFloorNum;

    public final String getForumCommentUserName()
    {
        return forumCommentUserName;
    }

    public final void setForumCommentId(int i)
    {
        forumCommentId = i;
    }

    public final void setForumCommentUserId(String s)
    {
        forumCommentUserId = s;
    }

    public final String getForumCommentContent()
    {
        return forumCommentContent;
    }

    public final void setForumCommentUserName(String s)
    {
        forumCommentUserName = s;
    }

    public final String getForumCommentDatetime()
    {
        return forumCommentDatetime;
    }

    public final void setForumCommentContent(String s)
    {
        forumCommentContent = s;
    }

    public final String getForumCommentWhichFloor()
    {
        return forumCommentWhichFloor;
    }

    public final void setForumCommentDatetime(String s)
    {
        forumCommentDatetime = s;
    }

    public final void setForumCommentWhichFloor(String s)
    {
        forumCommentWhichFloor = s;
    }

    public final void setForumCommentFloorNum(String s)
    {
        forumCommentFloorNum = s;
    }

    /**
     * Labels run in alphabetical order starting with content. The fields that have no getter
     * appear here too, with an unset id shown as 0 and unset strings as null.
     */
    public final String toString()
    {
        return (new StringBuilder("ForumComment [forumCommentContent=")).append(forumCommentContent)
                .append(", forumCommentDatetime=").append(forumCommentDatetime).append(", forumCommentFloorNum=")
                .append(forumCommentFloorNum).append(", forumCommentId=").append(forumCommentId)
                .append(", forumCommentUserId=").append(forumCommentUserId).append(", forumCommentUserName=")
                .append(forumCommentUserName).append(", forumCommentWhichFloor=").append(forumCommentWhichFloor)
                .append("]").toString();
    }
}
