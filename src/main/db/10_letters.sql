-- Rows of table LettersModel (the hangul and practice issues add the rest of the alphabet).
INSERT INTO LettersModel (id, letter, letterImage, letterSpell, letterVoice, letterExamplesOriginal, letterExamplesOriginalVoice, letterExamplesTranslate, letterNameVoice, letterName)
VALUES (1, 'ㅏ', 'a', 'a', 'korean1', '아이', 'korean_aiyi', 'child', 'korean1', 'a');
