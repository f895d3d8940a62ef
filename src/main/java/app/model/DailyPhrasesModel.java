/*
 * Plain holder for one daily phrase: image, video and voice names, original, translated and
 * transcribed text, and its unit name. All fields are public and mutable. Getters exist for four
 * of them, and toString prints all eight.
 */
package app.model;

public class DailyPhrasesModel {
    public int id;
    public String detailImage;
    public String detailVideo;
    public String detailVoice;
    public String detailOriginalText;
    public String detailTranslateText;
    public String detailTranscriptionText;
    public String unitName;

    /**
     * Every argument after id is a String. The order image, video, voice, original, translate,
     * transcription, unit is therefore checked only by position, and swapped arguments still
     * compile.
     */
    public DailyPhrasesModel(int id, String detailImage, String detailVideo, String detailVoice, String detailOriginalText, String detailTranslateText, String detailTranscriptionText, String unitName) {
        this.id = id;
        this.detailImage = detailImage;
        this.detailVideo = detailVideo;
        this.detailVoice = detailVoice;
        this.detailOriginalText = detailOriginalText;
        this.detailTranslateText = detailTranslateText;
        this.detailTranscriptionText = detailTranscriptionText;
        this.unitName = unitName;
    }

    public String getDetailOriginalText() {
        return detailOriginalText;
    }

    public String getDetailTranscriptionText() {
        return detailTranscriptionText;
    }

    public String getDetailTranslateText() {
        return detailTranslateText;
    }

    public String getDetailVoice() {
        return detailVoice;
    }

    @Override
    public String toString() {
        // Strings are printed in single quotes and null ones as 'null'; for example, a missing
        // unit shows unitName='null'.
        return "DailyPhrasesModel{" +
                "id=" + id +
                ", detailImage='" + detailImage + '\'' +
                ", detailVideo='" + detailVideo + '\'' +
                ", detailVoice='" + detailVoice + '\'' +
                ", detailOriginalText='" + detailOriginalText + '\'' +
                ", detailTranslateText='" + detailTranslateText + '\'' +
                ", detailTranscriptionText='" + detailTranscriptionText + '\'' +
                ", unitName='" + unitName + '\'' +
                '}';
    }
}
