-- The three examples of each vowel and consonant that its detail page shows: syllables of the charts
-- that hold it. A vowel takes its syllables with ㄱ, ㄴ and ㄷ (the rows below it: 11 cells a row in
-- chart 1, 12 in chart 2), a consonant its syllables with the first, third and fifth vowel of its row.
CREATE TEMP TABLE LetterExample AS
  SELECT l.id AS letterId, n.n AS n, s.letter AS original, s.letterExamplesOriginalVoice AS voice,
    s.letterExamplesTranslate AS translate
  FROM LettersModel l, (SELECT 1 AS n UNION SELECT 2 UNION SELECT 3) n
  JOIN LettersModel s ON s.id = l.id + CASE WHEN l.id <= 10 THEN 11 * n.n
    WHEN l.id BETWEEN 220 AND 230 THEN 12 * n.n ELSE 2 * n.n - 1 END
  WHERE l.letterFVoice IS NULL;
UPDATE LettersModel SET
  letterExamplesOriginal = (SELECT original FROM LetterExample WHERE letterId = LettersModel.id AND n = 1),
  letterExamplesOriginalVoice = (SELECT voice FROM LetterExample WHERE letterId = LettersModel.id AND n = 1),
  letterExamplesTranslate = (SELECT translate FROM LetterExample WHERE letterId = LettersModel.id AND n = 1),
  letterExamplesOriginal2 = (SELECT original FROM LetterExample WHERE letterId = LettersModel.id AND n = 2),
  letterExamplesOriginalVoice2 = (SELECT voice FROM LetterExample WHERE letterId = LettersModel.id AND n = 2),
  letterExamplesTranslate2 = (SELECT translate FROM LetterExample WHERE letterId = LettersModel.id AND n = 2),
  letterExamplesOriginal3 = (SELECT original FROM LetterExample WHERE letterId = LettersModel.id AND n = 3),
  letterExamplesOriginalVoice3 = (SELECT voice FROM LetterExample WHERE letterId = LettersModel.id AND n = 3),
  letterExamplesTranslate3 = (SELECT translate FROM LetterExample WHERE letterId = LettersModel.id AND n = 3)
WHERE id IN (SELECT letterId FROM LetterExample);
DROP TABLE LetterExample;
