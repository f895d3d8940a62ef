/*
 * Holds one video phrase: voice, video and image names, original, translated and transcribed text,
 * unit name, plus image and video URLs. Fields are public and mutable. detailVideoUrl is the only
 * one with a setter, and detailImageUrl has no accessor at all.
 */
package app.model;

public class VideoPhrasesModel {
    public int id;
    public String detailVoice;
    public String detailVideo;
    public String detailImage;
    public String detailOriginalText;
    public String detailTranslateText;
    public String detailTranscriptionText;
    public String unitName;
    public String detailImageUrl;
    public String detailVideoUrl;

    /**
     * The three name arguments come as voice, video, image, the reverse of DailyPhrasesModel's
     * image, video, voice order. Copying between the two models therefore needs that order
     * swapped. All nine arguments after id are Strings, so a mix-up still compiles.
     */
    public VideoPhrasesModel(int id, String detailVoice, String detailVideo, String detailImage, String detailOriginalText, String detailTranslateText, String detailTranscriptionText, String unitName, String detailImageUrl, String detailVideoUrl) {
        this.id = id;
        this.detailVoice = detailVoice;
        this.detailVideo = detailVideo;
        this.detailImage = detailImage;
        this.detailOriginalText = detailOriginalText;
        this.detailTranslateText = detailTranslateText;
        this.detailTranscriptionText = detailTranscriptionText;
        this.unitName = unitName;
        this.detailImageUrl = detailImageUrl;
        this.detailVideoUrl = detailVideoUrl;
    }

    /**
     * Replaces the video URL given at construction; no other field here has a setter.
     */
    public void setDetailVideoUrl(String detailVideoUrl) {
        this.detailVideoUrl = detailVideoUrl;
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

    public String getDetailVideo() {
        return detailVideo;
    }

    @Override
    public String toString() {
        // Prints all ten fields in declaration order, with nulls shown as 'null'.
        return "VideoPhrasesModel{" +
                "id=" + id +
                ", detailVoice='" + detailVoice + '\'' +
                ", detailVideo='" + detailVideo + '\'' +
                ", detailImage='" + detailImage + '\'' +
                ", detailOriginalText='" + detailOriginalText + '\'' +
                ", detailTranslateText='" + detailTranslateText + '\'' +
                ", detailTranscriptionText='" + detailTranscriptionText + '\'' +
                ", unitName='" + unitName + '\'' +
                ", detailImageUrl='" + detailImageUrl + '\'' +
                ", detailVideoUrl='" + detailVideoUrl + '\'' +
                '}';
    }

    public String getDetailImage() {
        return detailImage;
    }
}
