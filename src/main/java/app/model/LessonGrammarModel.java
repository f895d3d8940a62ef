/*
 * Holds one grammar point of a lesson as plain public fields, with two example sets that are each
 * text, translation, transliteration and audio. toString prints only the summary fields.
 */
package app.model;

/**
 * One grammar point of a lesson (a row of table LessonGrammarModel) with two example sets, suffixes
 * 1 and 2. Built with the default constructor and filled field by field.
 */
public class LessonGrammarModel {
    public int id;
    public String title;
    public String desc;
    public String exampleOriginalText1;
    public String exampleTranslateText1;
    public String exampleTransliterateText1;
    /**
     * Each example has its own audio field; the second set is at exampleAudioUrl2.
     */
    public String exampleAudioUrl1;
    public String exampleOriginalText2;
    public String exampleTranslateText2;
    public String exampleTransliterateText2;
    public String exampleAudioUrl2;
    /**
     * Text, like the dialogue order, so comparing it is text comparison.
     */
    public String order;
    public String lessonGrammarTag;

    @Override
    public String toString() {
        // The example fields are left out, so a logged model shows only the title, desc, order and
        // tag.
        return "LessonGrammarModel{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", order='" + order + '\'' +
                ", lessonGrammarTag='" + lessonGrammarTag + '\'' +
                '}';
    }
}
