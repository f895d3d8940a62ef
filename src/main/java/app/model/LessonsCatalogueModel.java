/*
 * Public, mutable fields describing one lesson in the catalogue: titles, image, audio URLs and
 * four tags. No constructor is declared, so instances start with null strings and id 0 and are
 * filled by writing the fields directly. lessonImage is the only field with a setter.
 */
package app.model;

public class LessonsCatalogueModel {
    public int id;
    public String chapterTitle;
    public String lessonImage;
    public String lessonTitle;
    public String lessonGrammarTitle;
    public String lessonDialogueAudioUrl;
    public String lessonWordsAudioUrl;
    public String lessonDialogTag;
    public String lessonExerciseTag;
    public String lessonWordsTag;
    public String lessonGrammarTag;

    /**
     * Only four fields have getters: chapter title, dialog tag, grammar title and lesson title.
     * The rest are read directly.
     */
    public String getChapterTitle() {
        return chapterTitle;
    }

    public String getLessonDialogTag() {
        return lessonDialogTag;
    }

    public String getLessonGrammarTitle() {
        return lessonGrammarTitle;
    }

    public String getLessonTitle() {
        return lessonTitle;
    }

    @Override
    public String toString() {
        // Prints all eleven fields in declaration order, with nulls shown as 'null'.
        return "LessonsCatalogueModel{" +
                "id=" + id +
                ", chapterTitle='" + chapterTitle + '\'' +
                ", lessonImage='" + lessonImage + '\'' +
                ", lessonTitle='" + lessonTitle + '\'' +
                ", lessonGrammarTitle='" + lessonGrammarTitle + '\'' +
                ", lessonDialogueAudioUrl='" + lessonDialogueAudioUrl + '\'' +
                ", lessonWordsAudioUrl='" + lessonWordsAudioUrl + '\'' +
                ", lessonDialogTag='" + lessonDialogTag + '\'' +
                ", lessonExerciseTag='" + lessonExerciseTag + '\'' +
                ", lessonWordsTag='" + lessonWordsTag + '\'' +
                ", lessonGrammarTag='" + lessonGrammarTag + '\'' +
                '}';
    }

    public void setLessonImage(String lessonImage) {
        this.lessonImage = lessonImage;
    }
}
