/*
 * Mutable holder for one lesson word: its text in original, translated and transliterated form,
 * its order, its start and end times, and the lesson's words tag. No constructor is declared, so
 * it starts empty and is filled through setters. The id field has no setter and stays 0 unless the
 * public field is assigned.
 */
package app.model;

public class LessonWordsModel {
    public int id;
    public String originalText;
    public String wordOrder;
    /**
     * Times are kept as strings; nothing here parses or compares them.
     */
    public String startTime;
    public String endTime;
    public String translateText;
    public String transliterateText;
    public String wordsTag;

    public String getEndTime() {
        return endTime;
    }

    public String getOriginalText() {
        return originalText;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTranslateText() {
        return translateText;
    }

    public String getTransliterateText() {
        return transliterateText;
    }

    /** The lesson's tag; its words audio (the catalogue's lesson_words_audio_url) adds "words". */
    public String getAudioPath() {
        return wordsTag;
    }

    public String getWordsTag() {
        return wordsTag;
    }

    public void setWordsTag(String wordsTag) {
        this.wordsTag = wordsTag;
    }

    @Override
    public String toString() {
        // Fields print in a different order from their declaration, with wordsTag right after id.
        return "LessonWordsModel{" +
                "id=" + id +
                ", wordsTag='" + wordsTag + '\'' +
                ", originalText='" + originalText + '\'' +
                ", translateText='" + translateText + '\'' +
                ", transliterateText='" + transliterateText + '\'' +
                ", wordOrder='" + wordOrder + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                '}';
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setOriginalText(String originalText) {
        this.originalText = originalText;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTranslateText(String translateText) {
        this.translateText = translateText;
    }

    public void setTransliterateText(String transliterateText) {
        this.transliterateText = transliterateText;
    }

    /**
     * wordOrder can be set but has no getter, so it has to be read through the public field.
     */
    public void setWordOrder(String wordOrder) {
        this.wordOrder = wordOrder;
    }
}
