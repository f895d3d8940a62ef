/*
 * Holds everything shown for one letter: the letter, its image, spelling, voice names, name and
 * name voice, spelling skill, and three example sets. Each example set is made of original text,
 * its voice and a translation. The constructor fills all nineteen public fields from nineteen
 * positional arguments, and toString prints them in the same order. Getters cover most fields but
 * not letterSpell, letterVoice or letterName, which are read through the fields.
 */
package app.model;

public class LettersModel {
    public int id;
    public String letter;
    public String letterImage;
    public String letterSpell;
    public String letterFVoice;
    public String letterSVoice;
    public String letterVoice;
    /**
     * This is the first example set. The second and third copies carry the suffixes 2 and 3 and
     * follow the same original, voice, translate pattern.
     */
    public String letterExamplesOriginal;
    public String letterExamplesOriginalVoice;
    public String letterExamplesTranslate;
    public String letterSpellSkill;
    public String letterNameVoice;
    public String letterName;
    public String letterExamplesOriginal2;
    public String letterExamplesOriginalVoice2;
    public String letterExamplesTranslate2;
    public String letterExamplesOriginal3;
    public String letterExamplesOriginalVoice3;
    public String letterExamplesTranslate3;

    /**
     * After id come eighteen String arguments, matched only by position. For example, the last
     * three must be the third example's original text, voice and translation, in that order.
     */
    public LettersModel(int id, String letter, String letterImage, String letterSpell, String letterFVoice, String letterSVoice, String letterVoice, String letterExamplesOriginal, String letterExamplesOriginalVoice, String letterExamplesTranslate, String letterSpellSkill, String letterNameVoice, String letterName, String letterExamplesOriginal2, String letterExamplesOriginalVoice2, String letterExamplesTranslate2, String letterExamplesOriginal3, String letterExamplesOriginalVoice3, String letterExamplesTranslate3) {
        this.id = id;
        this.letter = letter;
        this.letterImage = letterImage;
        this.letterSpell = letterSpell;
        this.letterFVoice = letterFVoice;
        this.letterSVoice = letterSVoice;
        this.letterVoice = letterVoice;
        this.letterExamplesOriginal = letterExamplesOriginal;
        this.letterExamplesOriginalVoice = letterExamplesOriginalVoice;
        this.letterExamplesTranslate = letterExamplesTranslate;
        this.letterSpellSkill = letterSpellSkill;
        this.letterNameVoice = letterNameVoice;
        this.letterName = letterName;
        this.letterExamplesOriginal2 = letterExamplesOriginal2;
        this.letterExamplesOriginalVoice2 = letterExamplesOriginalVoice2;
        this.letterExamplesTranslate2 = letterExamplesTranslate2;
        this.letterExamplesOriginal3 = letterExamplesOriginal3;
        this.letterExamplesOriginalVoice3 = letterExamplesOriginalVoice3;
        this.letterExamplesTranslate3 = letterExamplesTranslate3;
    }

    /**
     * id is the only int field and holds whatever the constructor received; only a direct write to
     * the public field changes it.
     */
    public int getId() {
        return id;
    }

    public String getLetter() {
        return letter;
    }

    /**
     * The three example getters differ only by suffix. There is no indexed accessor, so a caller
     * picking example n must choose among them itself.
     */
    public String getLetterExamplesOriginal() {
        return letterExamplesOriginal;
    }

    public String getLetterExamplesOriginal2() {
        return letterExamplesOriginal2;
    }

    public String getLetterExamplesOriginal3() {
        return letterExamplesOriginal3;
    }

    public String getLetterExamplesOriginalVoice() {
        return letterExamplesOriginalVoice;
    }

    public String getLetterExamplesOriginalVoice2() {
        return letterExamplesOriginalVoice2;
    }

    public String getLetterExamplesOriginalVoice3() {
        return letterExamplesOriginalVoice3;
    }

    public String getLetterExamplesTranslate() {
        return letterExamplesTranslate;
    }

    public String getLetterExamplesTranslate2() {
        return letterExamplesTranslate2;
    }

    public String getLetterExamplesTranslate3() {
        return letterExamplesTranslate3;
    }

    /**
     * letterFVoice and letterSVoice are fields separate from letterVoice and letterNameVoice; each
     * has its own getter, while letterVoice has none.
     */
    public String getLetterFVoice() {
        return letterFVoice;
    }

    public String getLetterImage() {
        return letterImage;
    }

    public String getLetterNameVoice() {
        return letterNameVoice;
    }

    public String getLetterSVoice() {
        return letterSVoice;
    }

    /**
     * Returns the spelling skill text, which is a different field from letterSpell, the one
     * without a getter.
     */
    public String getLetterSpellSkill() {
        return letterSpellSkill;
    }

    @Override
    public String toString() {
        // Prints nineteen entries in declaration order, with strings in single quotes and nulls as
        // 'null'. A missing example therefore shows as, for example,
        // letterExamplesOriginal3='null'.
        return "LettersModel{" +
                "id=" + id +
                ", letter='" + letter + '\'' +
                ", letterImage='" + letterImage + '\'' +
                ", letterSpell='" + letterSpell + '\'' +
                ", letterFVoice='" + letterFVoice + '\'' +
                ", letterSVoice='" + letterSVoice + '\'' +
                ", letterVoice='" + letterVoice + '\'' +
                ", letterExamplesOriginal='" + letterExamplesOriginal + '\'' +
                ", letterExamplesOriginalVoice='" + letterExamplesOriginalVoice + '\'' +
                ", letterExamplesTranslate='" + letterExamplesTranslate + '\'' +
                ", letterSpellSkill='" + letterSpellSkill + '\'' +
                ", letterNameVoice='" + letterNameVoice + '\'' +
                ", letterName='" + letterName + '\'' +
                ", letterExamplesOriginal2='" + letterExamplesOriginal2 + '\'' +
                ", letterExamplesOriginalVoice2='" + letterExamplesOriginalVoice2 + '\'' +
                ", letterExamplesTranslate2='" + letterExamplesTranslate2 + '\'' +
                ", letterExamplesOriginal3='" + letterExamplesOriginal3 + '\'' +
                ", letterExamplesOriginalVoice3='" + letterExamplesOriginalVoice3 + '\'' +
                ", letterExamplesTranslate3='" + letterExamplesTranslate3 + '\'' +
                '}';
    }
}
