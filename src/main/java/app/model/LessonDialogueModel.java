/*
 * Holds one line of a lesson dialogue as plain public fields. Times, order and role are kept as
 * raw text, so a caller that sorts or times the lines must parse them itself. getAudioPath returns
 * the tag, and toString prints every field for logging.
 */
package app.model;

/**
 * One dialogue line of a lesson (a row of table LessonDialogueModel), built with the default
 * constructor and filled field by field. Times and order are the raw column text.
 */
public class LessonDialogueModel {
    /**
     * The row id; every other field is a string and may be null if the column was not filled.
     */
    public int id;
    public String originalText;
    public String translateText;
    public String transliterateText;
    /**
     * Kept as text as read; this class does no parsing of it.
     */
    public String startTime;
    public String endTime;
    public String roleFlag;
    /**
     * Because this is a string, ordering by it compares text, where "10" comes before "2".
     */
    public String dialogOrder;
    public String lessonDialogTag;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /** The lesson's dialogue audio is named after its tag (the catalogue's lesson_dialog_audio_url). */
    public String getAudioPath() {
        return lessonDialogTag;
    }

    @Override
    public String toString() {
        // Every field is printed, null ones as the word null.
        return "LessonDialogueModel{" +
                "id=" + id +
                ", originalText='" + originalText + '\'' +
                ", translateText='" + translateText + '\'' +
                ", transliterateText='" + transliterateText + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", roleFlag='" + roleFlag + '\'' +
                ", dialogOrder='" + dialogOrder + '\'' +
                ", lessonDialogTag='" + lessonDialogTag + '\'' +
                '}';
    }
}
